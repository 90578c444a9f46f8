package com.cytetec.app.domain.controllers.communicator;

import android.view.View;

/**
 * Click callback that receives the clicked Android View.
 */
public interface OnItemClickListener {
    void onItemClick(View view);
}
