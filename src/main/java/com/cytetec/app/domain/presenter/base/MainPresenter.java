/*
 * Declares the base presenter lifecycle contract plus a callback for loading and connection
 * errors.
 */
package com.cytetec.app.domain.presenter.base;

/**
 * Base MainPresenter
 */
public interface MainPresenter extends LifeCyclePresenter {
    public interface PresenterCallBack {

        void showLoading(boolean active);

        void showConnectionError(Throwable throwable);
    }

}
