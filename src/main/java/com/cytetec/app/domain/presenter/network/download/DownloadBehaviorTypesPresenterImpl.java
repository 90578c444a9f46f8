/*
 * Retrieves behavior types from the server and forwards the response to a callback. The
 * constructor creates the Retrofit controller, saves the callback and parameters, and kicks off
 * the request through the inherited execute. buildUseCaseObservable supplies the call from the
 * parameters, while the inner subscriber passes errors to showError and results to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.behavior.BehaviorTypesDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadBehaviorTypesPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadBehaviorTypesPresenterImpl.class.getSimpleName();

	Controller.BehaviorTypeController controller;

	Callback callback;
	Parameters parameters;

	public DownloadBehaviorTypesPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.BehaviorTypeController.class);
		this.callback = callback;
		this.parameters = parameters;
		// Placed after every field is set, because both the observable and the subscriber rely on
		// controller, parameters and callback.
		execute(new UploadClassroomsSubscriber());
	}

	@Override
	protected Observable buildUseCaseObservable() {
		// Object id, last sync date, skip and take are passed to the controller in exactly this
		// order.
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

	private final class UploadClassroomsSubscriber extends Subscriber<BehaviorTypesDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// e.getCause() may be null, giving "Network null" in the log.
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(BehaviorTypesDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// With "ABC" stored and "abc" returned, the case-insensitive check passes, so
				// update gets the result wrapped with 1 as the first DownloadResponse argument.
				callback.update(new DownloadResponse(1,result));
			} else {
				// Covers a null result, a null last sync date and mismatched dates. update
				// receives the raw result.
				callback.update(result);
			}
	}


	}

}
