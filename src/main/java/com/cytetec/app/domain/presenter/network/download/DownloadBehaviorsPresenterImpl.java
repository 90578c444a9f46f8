/*
 * Pulls behaviors from the server and delivers the response to a callback. Construction wires the
 * Retrofit controller, stores the callback and parameters, and starts the request with the
 * inherited execute. buildUseCaseObservable creates the call from the parameters. The inner
 * subscriber hands errors to showError and results to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.behavior.BehaviorsDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadBehaviorsPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadBehaviorsPresenterImpl.class.getSimpleName();

	Controller.BehaviorController controller;

	Callback callback;
	Parameters parameters;

	public DownloadBehaviorsPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.BehaviorController.class);
		this.callback = callback;
		this.parameters = parameters;
		// This runs only once controller, callback and parameters hold values, since the
		// observable and the subscriber read them.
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

	private final class UploadClassroomsSubscriber extends Subscriber<BehaviorsDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// A throwable without a cause is logged as "Network null". showError is still given
			// the throwable.
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(BehaviorsDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// The equality ignores case, so "ABC" versus "abc" counts as a match, and the
				// result is sent wrapped in a DownloadResponse with 1 as its first argument.
				callback.update(new DownloadResponse(1,result));
			} else {
				// Any null result, null last sync date or differing server date ends here, and the
				// bare result goes to update.
				callback.update(result);
			}
	}


	}

}
