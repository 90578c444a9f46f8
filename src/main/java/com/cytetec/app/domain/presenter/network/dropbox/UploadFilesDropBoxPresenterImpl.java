/*
 * Uploads one or more local files to a Dropbox path in the background and reports the outcome to a
 * DropBoxCallback. Construction only stores the callback. The work starts when uploadFiles or
 * uploadFile is called: that stores the files and target path, then passes a new subscriber to the
 * inherited execute. On success, the list returned by DropBoxUtilities.upload goes to
 * onDropBoxFilesUploaded, and on failure the error goes to onDropBoxImportExportFailed.
 */
package com.cytetec.app.domain.presenter.network.dropbox;

import android.util.Log;

import com.dropbox.core.v2.files.FileMetadata;
import com.cytetec.app.domain.controllers.communicator.DropBoxCallback;
import com.cytetec.app.domain.dropbox.DropBoxUtilities;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class UploadFilesDropBoxPresenterImpl extends UseCase implements Presenter {
	private static final String TAG = UploadFilesDropBoxPresenterImpl.class.getSimpleName();
	List<File> files;
	String path;
	DropBoxCallback callback;

	public UploadFilesDropBoxPresenterImpl(DropBoxCallback callback) {
		this.callback = callback;
	}

	/**
	 * The observable reads these fields when it runs, so they are set before execute. A later call
	 * overwrites them.
	 */
	public void uploadFiles(List<File> files, String path) {
		this.files = files;
		this.path = path;
		execute(new UploadFilesDropBoxSubscriber());

	}

	/**
	 * Wraps the single file in a one-element list so that both entry points share the same upload
	 * path.
	 */
	public void uploadFile(File file, String path) {
		List<File> files = new ArrayList<>();
		files.add(file);
		uploadFiles(files, path);
	}


	@Override
	protected Observable buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<List<FileMetadata>>() {
			@Override
			public void call(Subscriber<? super List<FileMetadata>> subscriber) {
				try {
					subscriber.onNext(DropBoxUtilities.upload(files, path));
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		});
	}



	private final class UploadFilesDropBoxSubscriber extends Subscriber<List<FileMetadata>> {


		@Override
		public void onCompleted() {

			Log.i(TAG, "onCompleted: ");
		}

		@Override
		public void onError(Throwable e) {

			e.printStackTrace();
			Log.e("Error", "Network " + e.getCause());
			callback.onDropBoxImportExportFailed(e);
		}


		@Override
		public void onNext(List<FileMetadata> fileMetadata) {

			Log.i(TAG, "onNext: " + fileMetadata);
			callback.onDropBoxFilesUploaded(fileMetadata);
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
