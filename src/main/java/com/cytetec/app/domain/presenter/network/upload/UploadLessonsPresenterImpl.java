/*
 * Uploads a LessonsUpload through a LessonController that Retrofit generates and reports the
 * result to a Callback. The constructor creates the controller, keeps callback and body, and then
 * calls execute with an UploadClassroomsSubscriber, so the request starts as soon as the object
 * exists. buildUseCaseObservable returns controller.upload(body). Each Response goes to
 * callback.update, an error goes to callback.showError, and completion is only logged.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.lesson.LessonsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class UploadLessonsPresenterImpl extends UseCase implements Presenter {
    private static final String TAG = UploadLessonsPresenterImpl.class.getSimpleName();
    Controller.LessonController controller;
    Callback callback;
    LessonsUpload body;

    public UploadLessonsPresenterImpl(Retrofit retrofit, LessonsUpload body, Callback callback) {
        controller = retrofit.create(Controller.LessonController.class);
        this.callback = callback;
        this.body = body;
        // Comes after the field assignments because the observable is built from controller and
        // body.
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
        // Teardown hook. It only calls the inherited unsubscribe.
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
            // The callback receives the whole throwable. The log line shows only its cause, which
            // may print as "null".
            callback.showError(e);
        }

        @Override
        public void onNext(Response data) {
            Log.i(TAG, "onNext: " + data);
            callback.update(data);
        }
    }
}
