/*
 * Click callback that hands the implementer the DatabaseBackupModel that was clicked.
 */
package com.cytetec.app.domain.controllers.communicator;

import com.cytetec.app.domain.backup.model.DatabaseBackupModel;

public interface OnAutoBackupFrequencyClicked {
    void onClicked(DatabaseBackupModel model);
}
