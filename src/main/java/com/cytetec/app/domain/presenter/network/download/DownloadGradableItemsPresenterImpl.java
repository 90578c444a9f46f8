/*
 * Downloads gradable items from the server and passes the response to a callback. Construction
 * creates the Retrofit controller, saves the callback and parameters, and starts the request
 * through the inherited execute. buildUseCaseObservable builds the call from the parameters. The
 * inner subscriber directs errors to showError and results to update.
 */
package com.cytetec.app.domain.presenter.network.download;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.DownloadResponse;
import com.cytetec.app.domain.model.network.Parameters;
import com.cytetec.app.domain.model.network.grade.GradableItemsDownload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class DownloadGradableItemsPresenterImpl extends UseCase implements Presenter {

	private static final String TAG = DownloadGradableItemsPresenterImpl.class.getSimpleName();

	Controller.GradableItemController controller;

	Callback callback;
	Parameters parameters;

	public DownloadGradableItemsPresenterImpl(Retrofit retrofit, Parameters parameters, Callback callback) {
		controller = retrofit.create(Controller.GradableItemController.class);
		this.callback = callback;
		this.parameters = parameters;
		// Comes after the fields are assigned, since the observable built from controller and
		// parameters and the subscriber's callback calls need them.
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

	private final class UploadGradeTypesSubscriber extends Subscriber<GradableItemsDownload> {
		@Override
		public void onCompleted() {
			Log.i(TAG, "onCompleted: " );
		}

		@Override public void onError(Throwable e) {
			e.printStackTrace();
			// If the cause is null, the logged text is "Network null", and showError still gets e.
			Log.e("Error", "Network " + e.getCause() );
			callback.showError(e);
		}

		@Override public void onNext(GradableItemsDownload result) {
			Log.i(TAG, "onNext: " + result );

			// server sync date unchanged since the last sync
			if(result != null && parameters.getLastSyncDate()!= null && parameters.getLastSyncDate().equalsIgnoreCase(result.getServerLastSyncDate())) {
				// Dates are compared ignoring case, for example "ABC" against "abc", and a match
				// sends the result inside a DownloadResponse whose first argument is 1.
				callback.update(new DownloadResponse(1,result));
			} else {
				// Reached on a null result, a null last sync date or unequal dates, and the result
				// goes to update as it is.
				callback.update(result);
			}
	}


	}

}
