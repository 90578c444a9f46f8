package com.cytetec.app.domain.controllers.communicator;

/**
 * Generic item-click callback passing the clicked item of type T and an int color.
 */
public interface OnItemAdapterClicked<T> {

    void onItemAdapterClicked(T item, int color);
}
