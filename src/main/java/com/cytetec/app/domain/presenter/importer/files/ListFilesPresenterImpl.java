/*
 * Lists the files in a directory that pass a filter, newest first, and hands the list to a
 * callback. The constructor starts the inherited use case at once. The observable reads the
 * directory, sorts the files by modification time and emits one list, and the inner subscriber
 * forwards that list or any error to the callback.
 */
package com.cytetec.app.domain.presenter.importer.files;

import android.util.Log;

import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import java.io.File;
import java.io.FileFilter;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class ListFilesPresenterImpl extends UseCase implements Presenter {

    private static final String TAG = ListFilesPresenterImpl.class.getSimpleName();
    private Callback callback;
    private FileFilter filter;
    private File path;

    public ListFilesPresenterImpl(File path, final Callback callback, FileFilter filter) {
        this.callback = callback;
        this.path = path;
        this.filter = filter;
        execute(new ListDropBoxFilesSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return
                Observable.create(new Observable.OnSubscribe<List<File>>() {
                    @Override
                    public void call(Subscriber<? super List<File>> subscriber) {
                        try {
                            // listFiles returns null for a missing or unreadable directory;
                            // Arrays.asList then throws, and the catch turns that into onError.
                            List<File> files = Arrays.asList(path.listFiles(filter));
                            // newest files first
                            Collections.sort(files, new Comparator<File>() {
                                @Override
                                public int compare(File file1, File file2) {
                                    // Compares the long difference by its sign instead of casting
                                    // it to int, which could overflow; file2 at 2000 and file1 at
                                    // 1000 gives 1, placing file1 after file2.
                                    return file2.lastModified() - file1.lastModified() > 0 ? 1 : file2.lastModified() - file1.lastModified() < 0 ? -1 : 0;
                                }
                            });
                            subscriber.onNext(files);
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

    private final class ListDropBoxFilesSubscriber extends Subscriber<List<File>> {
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
        public void onNext(List<File> files) {
            Log.i(TAG, "onNext: " + files);
            // An empty directory still delivers an empty list rather than an error.
            callback.update(files);
        }
    }

    @Override
    public void destroyed() {
        // Cancels the listing through the inherited unsubscribe.
        unsubscribe();
    }
}
