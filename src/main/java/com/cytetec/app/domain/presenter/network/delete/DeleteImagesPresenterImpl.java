/*
 * Sends a DeletedImages body to the image service's delete call and forwards the Response or the
 * error to a Callback. The constructor sets the service, callback and body before calling the
 * inherited execute with a DeleteImagesSubscriber, because buildUseCaseObservable reads those
 * fields. destroyed stops the request through the inherited unsubscribe.
 */
package com.cytetec.app.domain.presenter.network.delete;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.image.DeletedImages;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DeleteImagesPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = DeleteImagesPresenterImpl.class.getSimpleName();

    DeletedImages body;
    Controller.ImageController controller;
    Callback callback;

    public DeleteImagesPresenterImpl(Retrofit retrofit, DeletedImages body, Callback callback) {
        this.controller = retrofit.create(Controller.ImageController.class);
        this.callback = callback;
        this.body = body;
        execute(new DeleteImagesSubscriber());
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return controller.delete(body);
    }

    private final class DeleteImagesSubscriber extends Subscriber<Response> {

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // getCause is null when the error has no cause, so this log can read "Network null";
            // the full throwable still reaches the callback.
            Log.e("Error", "Network " + e.getCause());
            callback.showError(e);
        }

        @Override
        public void onNext(Response response) {
            Log.i(TAG, "onNext: " + response);
            // The Response is forwarded unchanged, so the callback has to cast it from Object.
            callback.update(response);
        }
    }
}
