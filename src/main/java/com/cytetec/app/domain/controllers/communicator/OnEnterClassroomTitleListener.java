package com.cytetec.app.domain.controllers.communicator;

import java.io.File;

/**
 * Receives a selected File with an entered classroom title, or a dismissal of that entry.
 */
public interface OnEnterClassroomTitleListener {
    void onEnterClassroomTitle(File selectedFile, String title);
    void onEnterClassroomDismiss();
}
