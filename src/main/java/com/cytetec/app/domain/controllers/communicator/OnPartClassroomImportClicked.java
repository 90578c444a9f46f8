package com.cytetec.app.domain.controllers.communicator;

import com.dropbox.core.v2.files.Metadata;

import java.io.File;

/**
 * Import into an existing classroom, given by id and title, from a Dropbox Metadata entry or a
 * local File; a no-argument form is also declared.
 */
public interface OnPartClassroomImportClicked {
    void onImport();
    void onImport(long classroomId, String title, Metadata selectedFile);
    void onImport(long classroomId, String title, File file);
}
