/*
 * Fetches sync configuration for a user and passes the resulting SyncConfigurationResponse to a
 * Callback. The constructor stores the service, the callback and the body, then starts the request
 * through the inherited execute with a SyncConfigurationSubscriber. buildUseCaseObservable reads
 * the body to form the call, and destroyed stops it through the inherited unsubscribe.
 */
package com.cytetec.app.domain.presenter.network;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.SyncConfigurationBody;
import com.cytetec.app.domain.model.SyncConfigurationResponse;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class SyncConfigurationPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = SyncConfigurationPresenterImpl.class.getSimpleName();
    SyncConfigurationBody body;
    Controller.SyncConfigurationController controller;
    Callback callback;

    public SyncConfigurationPresenterImpl(Retrofit retrofit, SyncConfigurationBody body, Callback callback) {
        controller = retrofit.create(Controller.SyncConfigurationController.class);
        this.callback = callback;
        this.body = body;
        // Called last, so that body and controller are already set when buildUseCaseObservable
        // reads them.
        this.execute(new SyncConfigurationSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // The body is split into four separate arguments, in this order: version, user id, unique
        // token and type.
        return controller.configuration(body.getVersion(), body.getUserId(), body.getUniqueToken(), body.getType());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    private final class SyncConfigurationSubscriber extends Subscriber<SyncConfigurationResponse> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            callback.showError(e);
        }

        @Override
        public void onNext(SyncConfigurationResponse response) {
            Log.i(TAG, "onNext: " + response);
            // The response is passed on as it arrived. Errors go to showError instead, and
            // showLoading is never called here.
            callback.update(response);
        }
    }
}
