/*
 * The tag lets one listener tell several invitation dialogs apart.
 */
package com.cytetec.app.ui.listener;

/**
 * Told when the student invitation dialog is dismissed, with the dialog's tag.
 */
public interface StudentInvitationDialogListener {

    void onInvitationDialogDismissed(String tag);
}
