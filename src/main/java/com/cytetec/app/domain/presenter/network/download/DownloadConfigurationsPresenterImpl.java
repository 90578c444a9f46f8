/*
 * Requests configurations from the server and reports the result to a callback. The constructor
 * builds the Retrofit controller, keeps the callback and parameters, and begins the request
 * through the inherited execute with an inner subscriber. buildUseCaseObservable forms the call
 * from the parameters. The subscriber forwards errors to showError and results to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.configuration.ConfigurationsDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadConfigurationsPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadConfigurationsPresenterImpl.class.getSimpleName();

	Controller.ConfigurationController controller;

	Callback callback;
	Parameters parameters;

	public DownloadConfigurationsPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.ConfigurationController.class);
		this.callback = callback;
		this.parameters = parameters;
		// Called last so that controller, parameters and callback are all set before the
		// observable and the subscriber need them.
		execute(new UploadClassroomsSubscriber());
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return controller.download(parameters.getObjectId(), parameters.getLastSyncDate(), parameters.getSkip(),parameters.getTake());
	}

	@Override
	public Subscriber getSubscriber() {
		return subscriber;
	}

	@Override
	public void destroyed() {
		unsubscribe();
	}

	private final class UploadClassroomsSubscriber extends Subscriber<ConfigurationsDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// If the throwable carries no cause, the log shows "Network null". The whole throwable
			// still goes to showError.
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(ConfigurationsDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// A stored "ABC" and a server "abc" pass this case-insensitive test, so the result
				// is wrapped with 1 as DownloadResponse's first argument.
				callback.update(new DownloadResponse(1,result));
			} else {
				// A null result, a null last sync date or a date mismatch leads here, and update
				// receives the plain result.
				callback.update(result);
			}
	}


	}

}
