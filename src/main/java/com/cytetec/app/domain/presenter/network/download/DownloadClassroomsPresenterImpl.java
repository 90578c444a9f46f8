/*
 * Downloads classrooms from the server and returns the response through a callback. The
 * constructor creates the Retrofit controller, stores the callback and parameters, and starts the
 * request via the inherited execute. buildUseCaseObservable assembles the call, and the inner
 * subscriber sends errors to showError and results to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.classroom.ClassroomsDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadClassroomsPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadClassroomsPresenterImpl.class.getSimpleName();

	Controller.ClassroomController controller;

	Callback callback;
	Parameters parameters;

	public DownloadClassroomsPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.ClassroomController.class);
		this.callback = callback;
		this.parameters = parameters;
		// It must follow the assignments above, because the observable and the subscriber both use
		// controller, parameters and callback.
		execute(new UploadClassroomsSubscriber());
	}

	@Override
	protected Observable buildUseCaseObservable() {
		// Unlike the plain date-and-paging calls, this one also passes the image last sync date
		// between the last sync date and skip.
		return controller.download(parameters.getObjectId(), parameters.getLastSyncDate(), parameters.getImageLastSyncDate(), parameters.getSkip(), parameters.getTake());
	}

	@Override
	public Subscriber getSubscriber() {
		return subscriber;
	}

	@Override
	public void destroyed() {
		unsubscribe();
	}

	private final class UploadClassroomsSubscriber extends Subscriber<ClassroomsDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// A null cause appears as "Network null" in the log.
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(ClassroomsDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// Only the general last sync date is compared with the server date, ignoring case
				// ("ABC" matches "abc"). On a match, update gets the result wrapped with 1 as its
				// first argument.
				callback.update(new DownloadResponse(1,result));
			} else {
				// Reached when the result or the last sync date is null or the dates differ. The
				// result goes through unwrapped.
				callback.update(result);
			}
	}


	}

}
