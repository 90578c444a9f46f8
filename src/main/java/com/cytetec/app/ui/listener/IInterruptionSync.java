/*
 * A single callback with no data. The host decides how to run the sync again.
 */
package com.cytetec.app.ui.listener;

/**
 * Host of the sync dialogs; asked to run the sync again.
 */
public interface IInterruptionSync {

    void onSyncAgain();
}
