/*
 * Sends a SeatsUpload through a Retrofit-created SeatController and passes the server's answer to
 * a Callback. Construction prepares the controller, stores callback and body, and then calls
 * execute with an inner subscriber, which starts the upload right away. buildUseCaseObservable
 * supplies controller.upload(body). The subscriber forwards each Response to callback.update and
 * any failure to callback.showError, and it only logs completion.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.seat.SeatsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class UploadSeatsPresenterImpl extends UseCase implements Presenter {
    private static final String TAG = UploadSeatsPresenterImpl.class.getSimpleName();
    Controller.SeatController controller;
    Callback callback;
    SeatsUpload body;

    public UploadSeatsPresenterImpl(Retrofit retrofit, SeatsUpload body, Callback callback) {
        controller = retrofit.create(Controller.SeatController.class);
        this.callback = callback;
        this.body = body;
        // controller and body must already be set here, because buildUseCaseObservable reads both.
        execute(new UploadSeatsSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return controller.upload(body);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    private final class UploadSeatsSubscriber extends Subscriber<Response> {
        @Override
        public void onCompleted() {
            // No callback call on completion, so callers see success only through update.
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            // showError gets the original throwable. getCause in the log above can be null.
            callback.showError(e);
        }

        @Override
        public void onNext(Response data) {
            Log.i(TAG, "onNext: " + data);
            callback.update(data);
        }
    }
}
