/*
 * Lists the entries under a Dropbox path in the background and hands them to a Presenter callback,
 * optionally narrowed by file-name suffix. The constructor stores the path and suffix list, then
 * starts the work through the inherited execute with a private subscriber. The observable emits
 * the result of DropBoxUtilities.getFiles once. onNext filters that result with
 * getFilteredMetaData before calling update, and errors go to showError.
 */
package com.cytetec.app.domain.presenter.network.dropbox;

import android.util.Log;

import com.dropbox.core.v2.files.Metadata;
import com.cytetec.app.domain.dropbox.DropBoxUtilities;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ListDropBoxFilesPresenterImpl extends UseCase implements Presenter {
	private static final String TAG = ListDropBoxFilesPresenterImpl.class.getSimpleName();
	private Callback callback;
	private String path;


	/**
	 * A null list means no filtering, while an empty list filters out every entry.
	 */
	List<String> postfixFilters = null;

	public ListDropBoxFilesPresenterImpl(String path, List<String> postfixFilters, Callback callback) {
		this.callback = callback;
		this.path = path;
		this.postfixFilters = postfixFilters;
		execute(new ListDropBoxFilesSubscriber());
	}



	@Override
	protected Observable buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<List<Metadata>>() {
			@Override
			public void call(Subscriber<? super List<Metadata>> subscriber) {
				try {
					// The whole listing is emitted as a single list. Any exception while fetching
					// it becomes onError, so update is not called in that case.
					subscriber.onNext(DropBoxUtilities.getFiles(path));
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		});
	}



	private final class ListDropBoxFilesSubscriber extends Subscriber<List<Metadata>> {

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
		public void onNext(List<Metadata> metadataList) {

			Log.i(TAG, "onNext: " + metadataList);
			callback.update(getFilteredMetaData(metadataList));
		}
	}


	/**
	 * With null filters the same list instance is returned unchanged. Otherwise each name is
	 * lowercased and tested against every postfix exactly as given, so Notes.TXT matches the
	 * postfix .txt. An entry that matches more than one postfix is added once per match, and the
	 * input order is kept.
	 */
	private List<Metadata> getFilteredMetaData(List<Metadata> metaDataList) {

		if (postfixFilters == null) {
			return metaDataList;
		} else {
			List<Metadata> filteredMetaData = new ArrayList<>();
			for (Metadata metadata : metaDataList) {
				for (String postfix : postfixFilters) {
					if (metadata.getName().toLowerCase().endsWith(postfix)) {
						filteredMetaData.add(metadata);
					}
				}
			}
			return filteredMetaData;
		}
	}

	@Override
	public Subscriber getSubscriber() {
		return subscriber;
	}

	@Override
	public void destroyed() {
		unsubscribe();
	}
}
