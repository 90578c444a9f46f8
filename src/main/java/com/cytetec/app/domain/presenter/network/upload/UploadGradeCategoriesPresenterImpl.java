/*
 * Sends a GradeCategoriesUpload to the server through a Retrofit-generated GradeCategoryController
 * and passes the outcome to a Callback. The constructor creates the controller, keeps the callback
 * and body, and then calls execute with an inner subscriber, so building the object is what starts
 * the upload. buildUseCaseObservable supplies controller.upload(body) as the stream. Each emitted
 * Response goes to callback.update, an error goes to callback.showError, and completion is only
 * logged.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.grade.GradeCategoriesUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class UploadGradeCategoriesPresenterImpl extends UseCase implements Presenter {
    private static final String TAG = UploadGradeCategoriesPresenterImpl.class.getSimpleName();
    Controller.GradeCategoryController controller;
    Callback callback;
    GradeCategoriesUpload body;

    public UploadGradeCategoriesPresenterImpl(Retrofit retrofit, GradeCategoriesUpload body, Callback callback) {
        controller = retrofit.create(Controller.GradeCategoryController.class);
        this.callback = callback;
        this.body = body;
        // Stays last because buildUseCaseObservable reads controller and body. If execute ran
        // before the assignments, the request could be built from null fields.
        execute(new UploadGradeCategoriesSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return controller.upload(body);
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    private final class UploadGradeCategoriesSubscriber extends Subscriber<Response> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            // getCause can be null, and then this logs "Network null". The full trace is printed
            // on the line above.
            Log.e("Error", "Network " + e.getCause());
            callback.showError(e);
        }

        @Override
        public void onNext(Response data) {
            Log.i(TAG, "onNext: " + data);
            callback.update(data);
        }
    }
}
