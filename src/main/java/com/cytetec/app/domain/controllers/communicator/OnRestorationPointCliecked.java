package com.cytetec.app.domain.controllers.communicator;

import java.io.File;

/**
 * Callback that receives the File of a selected restoration point.
 */
public interface OnRestorationPointCliecked {
    void restoration(File selectedFile);
}
