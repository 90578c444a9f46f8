/*
 * Callback contract for backup and restore work: it reports completion, loading state and errors,
 * and supplies the database name, owner id, directories and backup model.
 */
package com.cytetec.app.domain.backup;

import com.cytetec.app.domain.backup.model.DatabaseBackupModel;

import java.io.File;

public interface DatabaseListener {

    void onComplete(File backupFile);
    void onCompleteRestoration(File backupFile);
    void onComplete();
    void showLoadingIndicator();
    void hideLoadingIndicator();
    void showError(Throwable throwable);
    String getDatabaseName();
    String getObjectId();
    File getDatabaseDirectory();
    File getBackupDirectory();
    File getRestorationPointsDirectory();
    DatabaseBackupModel getBackupModel();
}
