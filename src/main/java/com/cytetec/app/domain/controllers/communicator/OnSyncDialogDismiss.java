package com.cytetec.app.domain.controllers.communicator;

/**
 * No-argument callback for the dismissal of the sync dialog.
 */
public interface OnSyncDialogDismiss {
    void onDismiss();
}
