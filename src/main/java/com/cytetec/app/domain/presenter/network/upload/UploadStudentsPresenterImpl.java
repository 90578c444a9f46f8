/*
 * Uploads a StudentsUpload through a StudentController that Retrofit implements at runtime, and
 * reports through a Callback. The constructor creates the controller, saves callback and body, and
 * then calls execute with an UploadClassroomsSubscriber, so constructing the object sends the
 * data. buildUseCaseObservable maps the body to controller.upload(body). Each Response reaches
 * callback.update, errors reach callback.showError, and completion is only logged.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.student.StudentsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class UploadStudentsPresenterImpl extends UseCase implements Presenter {
    private static final String TAG = UploadStudentsPresenterImpl.class.getSimpleName();
    Controller.StudentController controller;
    Callback callback;
    StudentsUpload body;

    public UploadStudentsPresenterImpl(Retrofit retrofit, StudentsUpload body, Callback callback) {
        controller = retrofit.create(Controller.StudentController.class);
        this.callback = callback;
        this.body = body;
        // Called after both fields are assigned, since the observable returned by
        // buildUseCaseObservable is built from them.
        execute(new UploadClassroomsSubscriber());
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
        // Delegates teardown to the inherited unsubscribe and does nothing else.
        unsubscribe();
    }

    private final class UploadClassroomsSubscriber extends Subscriber<Response> {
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
        public void onNext(Response data) {
            Log.i(TAG, "onNext: " + data);
            // The server's Response is passed through unchanged after being logged.
            callback.update(data);
        }
    }
}
