/*
 * A single callback carries the whole list of image strings at once.
 */
package com.cytetec.app.ui.listener;

import java.util.List;

/**
 * Receives the purchase images listed in the remote configuration; empty when none were found.
 */
public interface IPurchaseImgListView {

    void onListOfImageReturned(List<String> list);
}
