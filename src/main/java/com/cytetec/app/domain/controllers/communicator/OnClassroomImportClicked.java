/*
 * Classroom import callback overloaded for no source, a Dropbox Metadata entry, or a local File.
 */
package com.cytetec.app.domain.controllers.communicator;

import com.dropbox.core.v2.files.Metadata;

import java.io.File;

public interface OnClassroomImportClicked {
    void onClassroomImport();
    void onClassroomImport(Metadata selectedFile);
    void onClassroomImport(File file);
}
