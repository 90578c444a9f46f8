/*
 * Declares the teardown contract every interactor shares and the progress, failure and
 * authorization callbacks its callers implement.
 */
package com.cytetec.app.domain.interactors;

import android.view.View;

public interface MainInteractor {
    void onDestroy();
    interface CallbackStates {
        void showProgress();
        void hideProgress();
        void failure(String message, View.OnClickListener retryClick);
        void unAuthorized();
    }
}
