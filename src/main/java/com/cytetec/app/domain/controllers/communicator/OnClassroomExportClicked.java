/*
 * Export callback with a no-argument form and a form carrying an id, email, token and a list of
 * ExportModel entries.
 */
package com.cytetec.app.domain.controllers.communicator;

import com.cytetec.app.domain.model.ExportModel;

import java.util.List;

public interface OnClassroomExportClicked {
    void onExport();

    void onExport(long id, String email, String token, List<ExportModel> exportModels);
}
