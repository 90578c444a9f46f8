/*
 * Fetches the list of QBStudent entries for a teacher and passes it to a Callback. The constructor
 * builds a ParentsController from the given Retrofit, stores the callback and teacherId, and calls
 * execute. buildUseCaseObservable requests parents by teacherId, and the subscriber forwards
 * whatever arrives.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.chat.QBStudent;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import java.util.List;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class ParentsPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = ParentsPresenterImpl.class.getSimpleName();

    Controller.ParentsController controller;
    Callback callback;
    String teacherId;

    public ParentsPresenterImpl(Retrofit retrofit, String teacherId, Callback callback) {
        controller = retrofit.create(Controller.ParentsController.class);
        this.callback = callback;
        this.teacherId = teacherId;
        // Started only once teacherId is stored, because the observable reads it.
        execute(new GetParentsSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // teacherId is sent as stored, with no check here for null or empty.
        return controller.parents(teacherId);
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    private final class GetParentsSubscriber extends Subscriber<List<QBStudent>> {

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
        public void onNext(List<QBStudent> students) {
            // The list is forwarded as received, null or empty included, with no DownloadResponse
            // wrapping. Errors go to showError instead.
            Log.i(TAG, "onNext: " + students);
            callback.update(students);
        }
    }
}
