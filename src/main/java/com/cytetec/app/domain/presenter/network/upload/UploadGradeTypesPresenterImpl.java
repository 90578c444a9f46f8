/*
 * Uploads a GradeTypesUpload through a GradeTypeController that Retrofit creates from the
 * interface, and reports back through a Callback. Construction wires the controller and stores
 * callback and body, then hands a new UploadGradeTypesSubscriber to execute.
 * buildUseCaseObservable turns the body into controller.upload(body). The subscriber forwards each
 * Response to callback.update and any failure to callback.showError.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.grade.GradeTypesUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class UploadGradeTypesPresenterImpl extends UseCase implements Presenter {
    private static final String TAG = UploadGradeTypesPresenterImpl.class.getSimpleName();
    Controller.GradeTypeController controller;
    Callback callback;
    GradeTypesUpload body;

    public UploadGradeTypesPresenterImpl(Retrofit retrofit, GradeTypesUpload body, Callback callback) {
        controller = retrofit.create(Controller.GradeTypeController.class);
        this.callback = callback;
        this.body = body;
        // Called only after controller and body are assigned, since the observable built from them
        // depends on both being non-null.
        execute(new UploadGradeTypesSubscriber());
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

    private final class UploadGradeTypesSubscriber extends Subscriber<Response> {
        @Override
        public void onCompleted() {
            // Only logs, so the callback learns of success solely through onNext.
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            // The callback gets the original throwable, not the cause that was logged.
            callback.showError(e);
        }

        @Override
        public void onNext(Response data) {
            Log.i(TAG, "onNext: " + data);
            callback.update(data);
        }
    }
}
