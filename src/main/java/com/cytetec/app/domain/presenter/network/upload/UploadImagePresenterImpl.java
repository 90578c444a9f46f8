/*
 * Shared base for image uploads. It builds a Retrofit ImageController, stores the ImageUpload body
 * and the callback, and starts the work with execute inside its constructor. Subclasses choose the
 * endpoint by overriding buildUseCaseObservable and shape what the callback sees by implementing
 * next. The inner subscriber logs each UploadImageResponse and passes it to next, sends failures
 * to callback.showError, and only logs completion.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.image.ImageUpload;
import com.cytetec.app.domain.model.network.image.UploadImageResponse;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Subscriber;

public abstract class UploadImagePresenterImpl extends UseCase implements Presenter {
    protected static final String TAG = UploadImagePresenterImpl.class.getSimpleName();
    Controller.ImageController controller;
    Callback callback;
    ImageUpload body;

    public UploadImagePresenterImpl(Retrofit retrofit, ImageUpload body, Callback callback) {
        controller = retrofit.create(Controller.ImageController.class);
        this.callback = callback;
        this.body = body;
        // This runs inside the superclass constructor, before any subclass constructor body or
        // field initializer. Overrides of buildUseCaseObservable or next therefore must not rely
        // on subclass fields.
        execute(new UploadImageSubscriber());
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    @Override
    public Subscriber getSubscriber() {
        return null;
    }

    /**
     * Receives every value from onNext, including null. Each subclass decides what reaches
     * callback.update.
     */
    public abstract void next(UploadImageResponse data);

    private final class UploadImageSubscriber extends Subscriber<UploadImageResponse> {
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
        public void onNext(UploadImageResponse data) {
            Log.i(TAG, "onNext: " + data);
            // Results go through next rather than straight to the callback, so each subclass can
            // repackage them.
            next(data);
        }
    }
}
