/*
 * Downloads one Dropbox entry to a local file in the background and reports the result to a
 * Presenter.Callback. Construction stores the entry, target file and optional classroom
 * identifiers, then starts the work at once by passing a private subscriber to the inherited
 * execute. The observable calls DropBoxUtilities.download. Success is reported as a
 * ClassroomImportModel built from the stored file and identifiers, and failure through showError.
 */
package com.cytetec.app.domain.presenter.network.dropbox;

import android.util.Log;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.cytetec.app.domain.dropbox.DropBoxUtilities;
import com.cytetec.app.domain.model.ClassroomImportModel;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import java.io.File;

import rx.Observable;
import rx.Subscriber;

public class DownloadFileDropBoxPresenterImpl extends UseCase implements Presenter {
	private static final String TAG = DownloadFileDropBoxPresenterImpl.class.getSimpleName();

	private Metadata metadata;
	private File file;
	private Presenter.Callback callback;
	private Long classroomId;
	private String classroomTkId;

	/**
	 * Both public constructors funnel here. The fields are assigned before execute so that the
	 * observable and subscriber find them set whenever they read them.
	 */
	private DownloadFileDropBoxPresenterImpl(Metadata metadata, Long classroomId, String classroomTkId, File file, Presenter.Callback callback) {
		this.callback = callback;
		this.metadata = metadata;
		this.file = file;
		this.classroomId = classroomId;
		this.classroomTkId = classroomTkId;
		execute(new DownloadFileDropBoxSubscriber());
	}

	public DownloadFileDropBoxPresenterImpl(Metadata metadata, File file, Presenter.Callback callback) {
		// Without classroom identifiers both are passed as null, and they stay null in the
		// ClassroomImportModel sent on success.
		this(metadata, null, null, file, callback);
	}

	public DownloadFileDropBoxPresenterImpl(Metadata metadata, File file, Long classroomId, String classroomTkId, Presenter.Callback callback) {
		this(metadata, classroomId, classroomTkId, file, callback);
	}


	@Override
	protected Observable buildUseCaseObservable() {
		return Observable.create(new Observable.OnSubscribe<FileMetadata>() {
			@Override
			public void call(Subscriber<? super FileMetadata> subscriber) {
				try {
					// The download result is emitted once and then completion follows. Any
					// exception from the download, checked or not, is routed to onError instead of
					// escaping call.
					subscriber.onNext(DropBoxUtilities.download(metadata, file));
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		});
	}

	@Override
	public Subscriber getSubscriber() {
		return subscriber;
	}

	@Override
	public void destroyed() {
		unsubscribe();
	}


	private final class DownloadFileDropBoxSubscriber extends Subscriber<FileMetadata> {

		@Override
		public void onCompleted() {

			Log.i(TAG, "onCompleted: ");
		}

		@Override
		public void onError(Throwable e) {

			e.printStackTrace();
			// getCause may be null, in which case this logs "Network null".
			Log.e("Error", "Network " + e.getCause());
			callback.showError(e);
		}

		@Override
		public void onNext(FileMetadata fileMetadata) {

			Log.i(TAG, "onNext: " + fileMetadata);
			// The returned FileMetadata is only logged. The callback gets the local target file
			// plus the stored classroom identifiers.
			callback.update(new ClassroomImportModel(file, classroomId, classroomTkId));
		}
	}
}
