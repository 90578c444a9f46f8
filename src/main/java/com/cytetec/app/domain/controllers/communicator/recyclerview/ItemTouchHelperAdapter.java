package com.cytetec.app.domain.controllers.communicator.recyclerview;

/**
 * This callback allows a notification when a change is made to the underlying data and handles
 * swipe and drag events.
 */
public interface ItemTouchHelperAdapter {

    /**
     * When recyclerview items position, changed
     */
    boolean onItemMove(int fromPosition, int toPosition);

    /**
     * right or left swipe on item
     */
    void onItemDismiss(int position);

}
