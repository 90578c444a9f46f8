package com.cytetec.app.domain.controllers.communicator.recyclerview;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Used by recyclerview callback for listen drag start
 */
public interface OnStartDragListener {

    /**
     * Called when a drag is started on the recyclerview
     */
    void onStartDrag(RecyclerView.ViewHolder viewHolder);

}
