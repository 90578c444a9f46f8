/*
 * Fetches the in-app message for an email and country code and updates its seen status, each
 * through a Retrofit-built controller, handing any returned InAppMessage to the configuration
 * listener. Both requests run on the IO scheduler and deliver on the Android main thread, and each
 * keeps its subscription in a field. destroyed cancels the fetch subscription once a fetch has
 * been started.
 */
package com.cytetec.app.domain.presenter.configuration;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.configuration.InAppMessage;
import com.cytetec.app.domain.model.network.in_app_message.InAppMessageRequest;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.ui.listener.ConfigurationListener;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class InAppMessagePresenter implements Presenter {

    private static final String TAG = InAppMessagePresenter.class.getSimpleName();

    private Retrofit retrofit;
    private ConfigurationListener configurationListener;

    private Controller.GetInAPPMessage getInAPPMessage;
    private Controller.SetAPPInMessage setInAPPMessage;

    /**
     * Each field holds only the latest subscription of its kind; a new call overwrites the
     * previous one.
     */
    private Subscription getInAppMessageObservable;
    private Subscription setInAppMessageObservable;

    public InAppMessagePresenter(Retrofit retrofit, ConfigurationListener configurationListener) {
        this.configurationListener = configurationListener;
        this.retrofit = retrofit;
    }

    /**
     * Reads email and country code from the request object, so the request must not be null.
     */
    public void getInAPPMessage(InAppMessageRequest inAppMessageRequest) {

        getInAPPMessage = retrofit.create(Controller.GetInAPPMessage.class);
        getInAppMessageObservable = getInAPPMessage.getAPPInMessage(inAppMessageRequest.getEmail(), inAppMessageRequest.getCountryCode())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InAppMessage>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The throwable only gets its stack refilled; the listener receives no
                        // callback when the fetch fails.
                        throwable.fillInStackTrace();
                    }

                    @Override
                    public void onNext(InAppMessage inAppMessage) {
                        configurationListener.onNewInAPPMessage(inAppMessage);
                    }
                });
    }

    /**
     * Sends the seen flag to the server; the reply is another InAppMessage, which goes to the same
     * onNewInAPPMessage callback as a fetch.
     */
    public void setInAPPMessage(String email, String countryCode, boolean seen) {

        setInAPPMessage = retrofit.create(Controller.SetAPPInMessage.class);
        setInAppMessageObservable = setInAPPMessage.setAPPInMessageSeenStatus(email, countryCode, seen)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<InAppMessage>() {
                    @Override
                    public void onCompleted() {
                        Log.i(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.fillInStackTrace();
                    }

                    @Override
                    public void onNext(InAppMessage inAppMessage) {
                        // The listener cannot tell whether a message came from this update or from
                        // a fetch, since both use the same callback.
                        configurationListener.onNewInAPPMessage(inAppMessage);
                    }
                });
    }

    @Override
    public void destroyed() {
        // getInAPPMessage is assigned just before getInAppMessageObservable, so its being non-null
        // means that subscription exists to cancel.
        if (getInAPPMessage != null) {
            if (!getInAppMessageObservable.isUnsubscribed()) {
                getInAppMessageObservable.unsubscribe();
            }
        }
    }

    @Override
    public Subscriber getSubscriber() {
        return null;
    }
}
