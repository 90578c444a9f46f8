/*
 * Uploads a GradableItemsUpload body through a Retrofit-generated GradableItemController and
 * relays the server Response to a Presenter callback. The constructor builds the controller,
 * stores the body and callback, then starts the request by handing a private subscriber to the
 * inherited execute. The observable comes from controller.upload. Each emitted Response is
 * forwarded to update, and an error is forwarded to showError.
 */
package com.cytetec.app.domain.presenter.network.upload;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.grade.GradableItemsUpload;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import retrofit2.Retrofit;

import rx.Observable;
import rx.Subscriber;

public class UploadGradableItemsPresenterImpl extends UseCase implements Presenter {
	private static final String TAG = UploadGradableItemsPresenterImpl.class.getSimpleName();
	Controller.GradableItemController controller;
	Callback callback;
	GradableItemsUpload body;

	public UploadGradableItemsPresenterImpl(Retrofit retrofit, GradableItemsUpload body, Callback callback) {
		// Fields are filled before execute because buildUseCaseObservable reads both the
		// controller and the body.
		controller = retrofit.create(Controller.GradableItemController.class);
		this.callback = callback;
		this.body = body;
		execute(new UploadGradableItemssSubscriber());
	}

	@Override
	protected Observable buildUseCaseObservable() {
		return controller.upload(body);
	}

	@Override
	public void destroyed() {
		unsubscribe();
	}

	@Override
	public Subscriber getSubscriber() {
		return subscriber;
	}


	private final class UploadGradableItemssSubscriber extends Subscriber<Response> {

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
		public void onNext(Response response) {

			Log.i(TAG, "onNext: " + response);
			callback.update(response);
		}
	}
}
