/*
 * Callback that receives the chosen Constants.IMPORT_EXPORT_TYPE value for import or export.
 */
package com.cytetec.app.domain.controllers.communicator;

import com.cytetec.app.domain.utill.Constants;

public interface ImportExportTypesCallback {
    void onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE type);
}
