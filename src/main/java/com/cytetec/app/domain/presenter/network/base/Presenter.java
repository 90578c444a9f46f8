/*
 * The contract each network presenter meets: destroyed to stop its work, getSubscriber, and a
 * Callback that receives errors, loading state and results.
 */
package com.cytetec.app.domain.presenter.network.base;

import rx.Subscriber;

public interface Presenter {

    interface Callback {

        void showError(Throwable throwable);
        void showLoading(boolean showOrNot);
        void update(Object object);
    }

    void destroyed();
    Subscriber getSubscriber();

}
