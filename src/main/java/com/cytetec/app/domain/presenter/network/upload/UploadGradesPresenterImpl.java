/*
 * Posts a GradesUpload through a Retrofit-generated GradeController and relays the result to a
 * Callback. The constructor prepares the controller, saves the callback and body, and then starts
 * the work by passing an inner subscriber to execute. buildUseCaseObservable returns
 * controller.upload(body). The subscriber sends each Response to callback.update, sends errors to
 * callback.showError, and only logs completion.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.grade.GradesUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class UploadGradesPresenterImpl extends UseCase implements Presenter {
    private static final String TAG = UploadGradesPresenterImpl.class.getSimpleName();
    Controller.GradeController controller;
    Callback callback;
    GradesUpload body;

    public UploadGradesPresenterImpl(Retrofit retrofit, GradesUpload body, Callback callback) {
        controller = retrofit.create(Controller.GradeController.class);
        this.callback = callback;
        this.body = body;
        // The order matters: buildUseCaseObservable reads controller and body, so both are set
        // before execute is called.
        execute(new UploadGradesSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return controller.upload(body);
    }

    @Override
    public void destroyed() {
        // Teardown for the presenter. It only delegates to the inherited unsubscribe.
        unsubscribe();
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    private final class UploadGradesSubscriber extends Subscriber<Response> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            // showError receives the throwable itself. Its cause has already been logged, or
            // appears as "null" if it had none.
            callback.showError(e);
        }

        @Override
        public void onNext(Response data) {
            Log.i(TAG, "onNext: " + data);
            callback.update(data);
        }
    }
}
