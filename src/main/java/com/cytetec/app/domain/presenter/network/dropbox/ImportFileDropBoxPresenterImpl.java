/*
 * Satisfies the UseCase and Presenter contracts without doing any work: buildUseCaseObservable and
 * getSubscriber return null, and destroyed has an empty body.
 */
package com.cytetec.app.domain.presenter.network.dropbox;

import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import rx.Observable;
import rx.Subscriber;

public class ImportFileDropBoxPresenterImpl extends UseCase implements Presenter {
	@Override
	protected Observable buildUseCaseObservable() {
		return null;
	}

	@Override
	public Subscriber getSubscriber() {
		return null;
	}

	@Override
	public void destroyed() {

	}
}
