package com.cytetec.app.domain.controllers.communicator;

/**
 * Generic item-click callback that passes only the clicked item of type T.
 */
public interface OnItemAdapterExpandleClicked<T> {

    void onItemAdapterClicked(T item);
}
