/*
 * Fetches attendances from the server and reports what comes back to a callback. Construction
 * builds the Retrofit controller, keeps the callback and parameters, and then starts the request
 * with the inherited execute and an inner subscriber. buildUseCaseObservable turns the parameters
 * into the call. The subscriber routes failures to showError and each result to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.attendance.AttendancesDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadAttendancesPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadAttendancesPresenterImpl.class.getSimpleName();

	Controller.AttendanceController controller;

	Callback callback;
	Parameters parameters;

	public DownloadAttendancesPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.AttendanceController.class);
		this.callback = callback;
		this.parameters = parameters;
		// Kept after the field assignments, since the observable built from controller and
		// parameters and the subscriber's use of callback depend on them.
		execute(new UploadClassroomsSubscriber());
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

	private final class UploadClassroomsSubscriber extends Subscriber<AttendancesDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// When the throwable has no cause, this logs "Network null". The callback still gets e
			// itself.
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(AttendancesDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// Both dates must be present and equal ignoring case, as in "ABC" against "abc".
				// The result then travels inside a DownloadResponse whose first argument is 1.
				callback.update(new DownloadResponse(1,result));
			} else {
				// Reached on a null result, a missing last sync date or a different server date.
				// The unwrapped result is passed on.
				callback.update(result);
			}
	}


	}

}
