/*
 * Uploads a TeacherModel through a Retrofit-generated TeacherController and tells a Callback how
 * it went. The constructor builds the controller, keeps callback and body, and then calls execute
 * with an UploadClassroomsSubscriber, so the request starts on construction.
 * buildUseCaseObservable returns controller.upload(body). Errors go to callback.showError. On
 * success the callback gets a fixed UploadResponse instead of the server's Response.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.teacher.TeacherModel;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class UploadTeacherPresenterImpl extends UseCase implements Presenter {
    private static final String TAG = UploadTeacherPresenterImpl.class.getSimpleName();
    Controller.TeacherController controller;
    Callback callback;
    TeacherModel body;

    public UploadTeacherPresenterImpl(Retrofit retrofit, TeacherModel body, Callback callback) {
        controller = retrofit.create(Controller.TeacherController.class);
        this.callback = callback;
        this.body = body;
        // Must follow the assignments, because buildUseCaseObservable reads controller and body.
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
            // The full throwable goes to the callback. The log shows only its cause, which may be
            // "null".
            callback.showError(e);
        }

        @Override
        public void onNext(Response data) {
            Log.i(TAG, "onNext: " + data);
            // The received Response appears only in the log above. Each time onNext fires, the
            // callback gets a new UploadResponse(true, false), whatever the payload holds.
            callback.update(new UploadResponse(true, false));
        }
    }
}
