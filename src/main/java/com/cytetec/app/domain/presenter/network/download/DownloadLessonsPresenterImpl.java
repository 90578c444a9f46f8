/*
 * Requests one page of lessons for an object and forwards the result to a Callback. The
 * constructor turns the shared Retrofit into a LessonController, stores the callback and
 * parameters, and then calls execute. buildUseCaseObservable forms the request from Parameters,
 * and the inner subscriber decides how the payload is reported.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.lesson.LessonsDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadLessonsPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = DownloadLessonsPresenterImpl.class.getSimpleName();

    Controller.LessonController controller;
    Callback callback;
    Parameters parameters;

    public DownloadLessonsPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
        controller = retrofit.create(Controller.LessonController.class);
        this.callback = callback;
        this.parameters = parameters;
        // Fields are set before this call because the observable and subscriber it starts depend
        // on them.
        execute(new UploadClassroomsSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // skip and take come from the caller and are never advanced here.
        return controller.download(parameters.getObjectId(), parameters.getLastSyncDate(), parameters.getSkip(), parameters.getTake());
    }

    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    private final class UploadClassroomsSubscriber extends Subscriber<LessonsDownload> {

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
        public void onNext(LessonsDownload lessonsDownload) {
            Log.i(TAG, "onNext: " + lessonsDownload);
            // Example: a request sent with lastSyncDate "abc" and a reply whose server date is
            // "ABC" match ignoring case, so the callback gets DownloadResponse code 1 wrapping the
            // lessons. A null request date or a null payload takes the else branch and is
            // forwarded as is.
            if (lessonsDownload != null && parameters.getLastSyncDate() != null && parameters.getLastSyncDate().equalsIgnoreCase(lessonsDownload.getServerLastSyncDate())) {
                DownloadResponse response = new DownloadResponse(1, lessonsDownload);
                callback.update(response);
            } else {
                callback.update(lessonsDownload);
            }
        }
    }
}
