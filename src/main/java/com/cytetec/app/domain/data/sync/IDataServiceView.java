/*
 * Screen-side contract to which the sync services report progress, errors and completion, and from
 * which they read an object id to pass to the download presenters.
 */
package com.cytetec.app.domain.data.sync;

public interface IDataServiceView {
    void currentOperation(int current, int mode);
    void currentOperation(int current, int total, int mode);
    void increaseProgress();
    void showError(Throwable throwable);
    void finishSync();
    void unAuthorized();
    String getObjectId();
}
