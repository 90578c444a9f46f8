/*
 * Fetches a page of seat data for an object and reports it to a Callback in one of three forms.
 * The constructor creates a SeatController from the given Retrofit, stores the callback and
 * parameters, and calls execute. buildUseCaseObservable builds the request from Parameters.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.seat.SeatsDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadSeatsPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = DownloadSeatsPresenterImpl.class.getSimpleName();
    Controller.SeatController controller;
    Callback callback;
    Parameters parameters;

    public DownloadSeatsPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
        controller = retrofit.create(Controller.SeatController.class);
        this.callback = callback;
        this.parameters = parameters;
        // Called after the fields are assigned, since the request and its subscriber read them.
        execute(new UploadSeatsSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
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

    private final class UploadSeatsSubscriber extends Subscriber<SeatsDownload> {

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
        public void onNext(SeatsDownload seats) {
            Log.i(TAG, "onNext: " + seats);
            // The date check runs first, so matching sync dates give code 1 even when the seat
            // list is empty.
            if (seats != null && parameters.getLastSyncDate() != null && parameters.getLastSyncDate().equalsIgnoreCase(seats.getServerLastSyncDate())) {
                DownloadResponse response = new DownloadResponse(1, seats);
                callback.update(response);
            } else if (seats == null || seats.getSeats() == null || seats.getSeats().isEmpty()) {
                DownloadResponse response = new DownloadResponse(2);
                callback.update(response);
            } else {
                callback.update(seats);
            }
        }
    }
}
