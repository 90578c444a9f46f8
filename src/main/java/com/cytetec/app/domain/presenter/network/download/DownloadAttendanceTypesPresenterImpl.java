/*
 * Downloads attendance types from the server and hands the outcome to a callback. The constructor
 * creates the Retrofit controller, stores the callback and parameters, and starts the request
 * through the inherited execute. buildUseCaseObservable builds the call from the parameters, and
 * the inner subscriber sends errors to showError and results to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.attendance.AttendanceTypesDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadAttendanceTypesPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadAttendanceTypesPresenterImpl.class.getSimpleName();

	Controller.AttendanceTypeController controller;

	Callback callback;
	Parameters parameters;

	public DownloadAttendanceTypesPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.AttendanceTypeController.class);
		this.callback = callback;
		this.parameters = parameters;
		// execute is called last because the built observable and the subscriber read controller,
		// parameters and callback.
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

	private final class UploadClassroomsSubscriber extends Subscriber<AttendanceTypesDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// A null cause logs as "Network null", but showError still receives the whole
			// throwable.
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(AttendanceTypesDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// The match ignores case, so a stored "ABC" and a server "abc" land here, and the
				// result is wrapped with 1 as DownloadResponse's first argument.
				callback.update(new DownloadResponse(1,result));
			} else {
				// A null result, a null last sync date or differing dates all reach this branch,
				// and the bare result, even null, goes to update.
				callback.update(result);
			}
		}


	}

}
