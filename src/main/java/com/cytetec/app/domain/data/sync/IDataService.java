/*
 * Callback a sync step uses to report that it is done. The MODE_ values label the progress sent to
 * the view, and the COMPLETE_ values, numbered the same way, are passed to complete.
 */
package com.cytetec.app.domain.data.sync;

public interface IDataService {
    static final int MODE_UPLOAD = 1;
    static final int MODE_DOWNLOAD = 2;
    static final int MODE_DELETE_IMAGES = 3;
    static final int MODE_UPLOAD_IMAGES = 4;
    static final int MODE_DOWNLOAD_IMAGES = 5;
    static final int COMPLETE_UPLOAD = 1;
    static final int COMPLETE_DOWNLOAD = 2;
    static final int COMPLETE_DELETE_IMAGES = 3;
    static final int COMPLETE_UPLOAD_IMAGES = 4;
    static final int COMPLETE_DOWNLOAD_IMAGES = 5;
    static final int FINISH = 1;
    void complete(int mode);
}
