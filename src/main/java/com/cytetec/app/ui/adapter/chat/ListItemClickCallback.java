/*
 * Receives a clicked list item as an Object, which the receiver must cast.
 */
package com.cytetec.app.ui.adapter.chat;

public interface ListItemClickCallback {
    void onListItemClickListener(Object object);
}
