package com.cytetec.app.domain.controllers.communicator;

import com.dropbox.core.v2.files.Metadata;

import java.io.File;

/**
 * Restore callback, overloaded for a Dropbox Metadata entry or a local File.
 */
public interface OnRestoreDataCliecked {
    void restore(Metadata selectedFile);

    void restore(File selectedFile);
}
