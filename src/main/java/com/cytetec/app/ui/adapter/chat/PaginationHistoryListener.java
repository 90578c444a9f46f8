/*
 * Callback interface whose single method, downloadMore, takes no arguments and returns nothing.
 */
package com.cytetec.app.ui.adapter.chat;

public interface PaginationHistoryListener {

    void downloadMore();
}
