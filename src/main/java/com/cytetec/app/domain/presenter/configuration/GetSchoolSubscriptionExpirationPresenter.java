/*
 * Asks the server, through a Retrofit-built controller, whether a school's subscription has
 * expired, and reports the Boolean answer or a failure to the listener.
 * getSchoolSubscriptionExpiration builds the controller and keeps the Rx subscription. destroyed
 * uses that subscription to cancel a request still in flight. Work runs on the IO scheduler and
 * results arrive on the Android main thread.
 */
package com.cytetec.app.domain.presenter.configuration;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.ui.listener.GetSchoolSubscriptionExpirationListener;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetSchoolSubscriptionExpirationPresenter implements Presenter {
    private static final String TAG = GetSchoolSubscriptionExpirationPresenter.class.getSimpleName();

    private Retrofit retrofit;
    private GetSchoolSubscriptionExpirationListener listener;
    private Controller.GetSchoolSubscriptionExpiration controller;
    /**
     * Holds only the latest request's subscription; each call overwrites it, so destroyed can
     * cancel just the most recent one.
     */
    private Subscription getSchoolSubscriptionExpiration;

    public GetSchoolSubscriptionExpirationPresenter(Retrofit retrofit, GetSchoolSubscriptionExpirationListener listener) {
        this.listener = listener;
        this.retrofit = retrofit;
    }

    public void getSchoolSubscriptionExpiration(String schoolId){
        // A fresh controller proxy is made on every call; its being non-null later tells destroyed
        // that a request was started.
        controller = retrofit.create(Controller.GetSchoolSubscriptionExpiration.class);
        // Network work runs on the IO scheduler while callbacks arrive on the main thread, so the
        // listener may update UI directly.
        getSchoolSubscriptionExpiration = controller.getSchoolSubscriptionExpiration(schoolId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // fillInStackTrace only records the current stack into the throwable;
                        // nothing is logged, and the listener gets a failure signal without the
                        // cause.
                        throwable.fillInStackTrace();
                        listener.onGetSchoolSubscriptionExpirationFailure();
                    }

                    @Override
                    public void onNext(Boolean subscriptionExpiration) {
                        listener.onGetSchoolSubscriptionExpirationComplete(subscriptionExpiration);
                    }
                });
    }

    @Override
    public void destroyed() {
        if (controller != null) {
            // controller is assigned just before this subscription, so a non-null controller means
            // the subscription exists to check.
            if (!getSchoolSubscriptionExpiration.isUnsubscribed()) {
                getSchoolSubscriptionExpiration.unsubscribe();
            }
        }
    }

    @Override
    public Subscriber getSubscriber() {
        return null;
    }
}
