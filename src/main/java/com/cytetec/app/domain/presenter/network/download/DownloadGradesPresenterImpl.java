/*
 * Fetches one page of grade records for an object since a given sync date and hands the result to
 * a Callback. The constructor builds a GradeController from the shared Retrofit, stores the
 * callback and parameters, then starts the request through UseCase.execute with a private
 * subscriber. buildUseCaseObservable forms that request from the stored Parameters.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.grade.GradesDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadGradesPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = DownloadGradesPresenterImpl.class.getSimpleName();

    Controller.GradeController controller;
    Callback callback;
    Parameters parameters;

    public DownloadGradesPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
        controller = retrofit.create(Controller.GradeController.class);
        this.callback = callback;
        this.parameters = parameters;
        // Runs last so that controller and parameters, which buildUseCaseObservable and the
        // subscriber read, are already set.
        execute(new UploadGradesSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        // objectId, lastSyncDate, skip and take are passed through unchanged, so the caller's
        // Parameters alone decide the page.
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

    private final class UploadGradesSubscriber extends Subscriber<GradesDownload> {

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
        public void onNext(GradesDownload grades) {
            Log.i(TAG, "onNext: " + grades);
            // When the request's last sync date equals the server's, ignoring case, the grades are
            // wrapped in DownloadResponse with code 1. Otherwise the raw object goes straight to
            // update, including a null payload or a null request date.
            if (grades != null && parameters.getLastSyncDate() != null && parameters.getLastSyncDate().equalsIgnoreCase(grades.getServerLastSyncDate())) {
                DownloadResponse response = new DownloadResponse(1, grades);
                callback.update(response);
            } else {
                callback.update(grades);
            }
        }
    }
}
