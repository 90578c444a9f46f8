/*
 * Fetches grade categories from the server and hands the response to a callback. The constructor
 * wires the Retrofit controller, stores the callback and parameters, and starts the request with
 * the inherited execute. buildUseCaseObservable produces the call from the parameters, and the
 * inner subscriber sends errors to showError and results to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.grade.GradeCategoriesDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadGradeCategoriesPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadGradeCategoriesPresenterImpl.class.getSimpleName();

	Controller.GradeCategoryController controller;

	Callback callback;
	Parameters parameters;

	public DownloadGradeCategoriesPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.GradeCategoryController.class);
		this.callback = callback;
		this.parameters = parameters;
		// Must stay after the assignments, because the observable and the subscriber read
		// controller, parameters and callback.
		execute(new UploadGradeCategoriesSubscriber());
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

	private final class UploadGradeCategoriesSubscriber extends Subscriber<GradeCategoriesDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// A missing cause is logged as "Network null". showError still receives the original
			// throwable.
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(GradeCategoriesDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// With both dates present and equal ignoring case ("ABC" and "abc" qualify),
				// update receives the result wrapped with 1 as the first DownloadResponse
				// argument.
				callback.update(new DownloadResponse(1,result));
			} else {
				// A null result, an absent last sync date or a differing server date ends here,
				// and the unwrapped result is passed on.
				callback.update(result);
			}
	}


	}

}
