/*
 * Retrieves grade types from the server and delivers the outcome to a callback. The constructor
 * creates the Retrofit controller, keeps the callback and parameters, and starts the request via
 * the inherited execute. buildUseCaseObservable builds the call from the parameters. The inner
 * subscriber routes errors to showError and results to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.grade.GradeTypesDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadGradeTypesPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadGradeTypesPresenterImpl.class.getSimpleName();

	Controller.GradeTypeController controller;

	Callback callback;
	Parameters parameters;

	public DownloadGradeTypesPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.GradeTypeController.class);
		this.callback = callback;
		this.parameters = parameters;
		// Runs after every field is set, because the observable and the subscriber depend on
		// controller, parameters and callback.
		execute(new UploadGradeTypesSubscriber());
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

	private final class UploadGradeTypesSubscriber extends Subscriber<GradeTypesDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// e.getCause() can be null, which prints "Network null".
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(GradeTypesDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// The check is case-insensitive, so "ABC" stored and "abc" returned count as
				// equal, and the result is wrapped with 1 as DownloadResponse's first argument.
				callback.update(new DownloadResponse(1,result));
			} else {
				// Any null result, null last sync date or different date comes here, and update
				// receives the result unchanged.
				callback.update(result);
			}
	}


	}

}
