package com.cytetec.app.domain.controllers.communicator;

/**
 * Item-click callback passing a typed item, a second untyped Object and an int specialMode.
 */
public interface OnItemAdapterGradableItemClicked<T> {
    void onItemAdapterClicked(T item, Object item2, int specialMode);
}
