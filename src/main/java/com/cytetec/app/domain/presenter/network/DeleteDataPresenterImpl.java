/*
 * Sends one delete request for an object, with a last-sync value, and reports the Boolean answer
 * to a Callback. The constructor stores its inputs and then hands a DeleteDataSubscriber to the
 * inherited execute. buildUseCaseObservable builds the request from those stored fields, and
 * destroyed cancels it through the inherited unsubscribe.
 */
package com.cytetec.app.domain.presenter.network;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DeleteDataResponse;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DeleteDataPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = DeleteDataPresenterImpl.class.getSimpleName();

    private String objectId;
    private String lastSyncData;
    private Controller.DeleteDataController controller;
    private Callback callback;

    public DeleteDataPresenterImpl(Retrofit retrofit, String objectId, String lastSyncData, Callback callback) {
        // The service and both strings are assigned before execute runs, because
        // buildUseCaseObservable reads them.
        this.controller = retrofit.create(Controller.DeleteDataController.class);
        this.callback = callback;
        this.objectId = objectId;
        this.lastSyncData = lastSyncData;
        this.execute(new DeleteDataSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return controller.delete(objectId, lastSyncData);
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    private final class DeleteDataSubscriber extends Subscriber<Boolean> {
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
        public void onNext(Boolean response) {
            Log.i(TAG, "onNext: " + response);
            // The server's Boolean is wrapped with a fixed second argument of true, so the
            // callback gets a DeleteDataResponse rather than the bare value.
            callback.update(new DeleteDataResponse(response, true));

        }
    }
}
