/*
 * Callback pair: a failure arrives as a Throwable, a success as a list of Dropbox FileMetadata.
 */
package com.cytetec.app.domain.controllers.communicator;

import com.dropbox.core.v2.files.FileMetadata;

import java.util.List;

public interface DropBoxCallback {
    void onDropBoxImportExportFailed(Throwable error);

    void onDropBoxFilesUploaded(List<FileMetadata> metadataList);
}
