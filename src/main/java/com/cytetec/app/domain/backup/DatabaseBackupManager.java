/*
 * Copies the app's SQLite database file into backup or restoration-point directories, and copies a
 * chosen file back over it to restore. Each public entry point shows the listener's loading
 * indicator and builds an RxJava pipeline. The pipeline does the file copy on an io scheduler and
 * hands the result to one of the inner subscriber classes, which report success or error to the
 * listener and hide the indicator. Automatic backups repeat on an interval taken from the backup
 * model and may upload each file to Dropbox before the model is saved to preferences. The listener
 * supplies directories, database name, object id and model, so it must be set through getManager
 * before any process starts.
 */
package com.cytetec.app.domain.backup;

import android.util.Log;

import com.dropbox.core.v2.files.FileMetadata;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.backup.model.DatabaseBackupModel;
import com.cytetec.app.domain.controllers.communicator.DropBoxCallback;
import com.cytetec.app.domain.dropbox.DropboxClientUtility;
import com.cytetec.app.domain.presenter.network.dropbox.UploadFilesDropBoxPresenterImpl;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.PreferencesManager;
import com.cytetec.app.domain.utill.UIUtilities;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Backup Manager to create Backup and Restoration Points,
 * Also provide multi backup types and restore mechanism
 */
public class DatabaseBackupManager {
    /**
     * Observable which execute the backup process.
     */
    private Observable observable;
    /**
     * Special Subscriber for executing specific process for {@link DatabaseBackupManager#observable}
     */
    private Subscriber subscriber;
    /**
     * {@link Subscription} for binding {@link Observable} and {@link Subscriber}
     */
    private Subscription subscription;
    /**
     * Auto Backup Model
     */
    private DatabaseBackupModel model;
    /**
     * Listener supplying directories and receiving process events
     */
    private DatabaseListener listener;

    /**
     * Log tag for the manager; most inner subscribers declare their own TAG field that shadows it.
     */
    public static final String TAG = DatabaseBackupManager.class.getSimpleName();
    /**
     * Shared instance; getManager() resets its listener to the default on every call.
     */
    public static final DatabaseBackupManager MANAGER = new DatabaseBackupManager();
    /**
     * Default listener for the shared manager: events only go to the log, the restoration-points
     * directory is null, and the callbacks that take a file do nothing.
     */
    private static final DatabaseListener DEFUALT_LISTENER = new DatabaseListener() {

        @Override
        public File getBackupDirectory() {
            return GalleryUtils.getOutputDataDirectory();
        }

        @Override
        public File getDatabaseDirectory() {
            // Application data directory; backup, restore and restorationPoint append
            // "/databases/" plus the database name to it.
            return new File(CyteTecApplication.getInstance().getApplicationInfo().dataDir);
        }

        @Override
        public String getObjectId() {
            return UIUtilities.getObjectId();
        }

        @Override
        public void showError(Throwable e) {
            e.printStackTrace();
            Log.e(TAG, e.getMessage());
        }

        @Override
        public void onComplete() {
            Log.i(TAG, "Backup Completed");
        }

        @Override
        public void onComplete(File file) {
        }

        @Override
        public DatabaseBackupModel getBackupModel() {
            // The model is read from preferences per object id, so each id keeps its own schedule
            // and last-backup record.
            return Preferences.getBackupModel(getObjectId());
        }

        @Override
        public void showLoadingIndicator() {
            Log.i(TAG, "Loading Indicator");
        }

        @Override
        public void hideLoadingIndicator() {
            Log.i(TAG, "Hide Loading Indicator");
        }

        @Override
        public String getDatabaseName() {
            // File name looked up under dataDir/databases by every copy method.
            return "teacher_kit.sqlite";
        }

        @Override
        public File getRestorationPointsDirectory() {
            return null;
        }

        @Override
        public void onCompleteRestoration(File file) {

        }
    };

    /**
     * Private so instances only come from getManager or the shared field.
     */
    private DatabaseBackupManager() {
    }

    /**
     * Create Database Backup Manager
     */
    public static DatabaseBackupManager getManager(DatabaseListener listener) {
        // A fresh manager has its own subscriber and subscription fields, so finish on it cannot
        // stop another caller's timer.
        DatabaseBackupManager manager = new DatabaseBackupManager();
        manager.setListener(listener);
        return manager;
    }

    /**
     * Use Static Database Backup Manager
     */
    public static DatabaseBackupManager getManager() {
        // The default listener is reinstalled here, so the shared manager always reports through
        // the log.
        MANAGER.setListener(DEFUALT_LISTENER);
        return MANAGER;
    }

    /**
     * @param listener supplying directories and receiving process events
     */
    private void setListener(DatabaseListener listener) {
        this.listener = listener;
    }

    /**
     * Init manager to start Backup Process
     */
    public void init() {
        // An automatic timer that is still running is unsubscribed first, so calling init twice
        // never leaves two timers writing backups side by side.
        finish();
        listener.showLoadingIndicator();
        // Reloaded each time, so changes to the disabled flag or backup type saved in preferences
        // take effect on the next init.
        model = listener.getBackupModel();
        Log.i(TAG, "Try init: " + model.toString());
        generate();
    }

    /**
     * Init manager to start Backup Process
     */
    public void backupNow(String backupName, boolean share) {
        // One-shot backup; it does not call finish, so an automatic timer started by init keeps
        // running alongside it.
        listener.showLoadingIndicator();
        model = listener.getBackupModel();
        generate(backupName, share);
    }

    /**
     * Init manager to start restoring process
     */
    public void restoreNow(File file) {
        listener.showLoadingIndicator();
        generate(file);
    }

    /**
     * Init manager to start creating restoration point process
     */
    public void createRestorationPoint(int restorePointsLimit) {
        // The limit is the number of restoration points left once the new one is written; see the
        // pruning loop below.
        listener.showLoadingIndicator();
        generate(restorePointsLimit);
    }

    /**
     * Generate process Observable
     */
    private void generate() {
        // When backups are disabled no subscriber is created, so the indicator shown by init has
        // to be hidden here.
        if (!model.isDisabled()) {
            // A start delay of 0 makes the first automatic backup run at once on subscription.
            buildBackupObservable(0);
        } else {
            listener.hideLoadingIndicator();
        }
    }

    /**
     * Generate process Observable
     */
    private void generate(String backupName, boolean share) {
        buildBackupObservable(backupName, share);
    }

    /**
     * Generate process Restoration point Observable
     */
    private void generate(int limit) {
        buildCreateRestorationPointObservable(limit);
    }

    /**
     * Generate process Restore Observable
     */
    private void generate(File file) {
        buildRestoreObservable(file);
    }

    /**
     * Build Observable to execute Backup Process in specific time
     *
     * @param startWith initial delay in seconds
     */
    private void buildBackupObservable(final long startWith) {
        Log.i(TAG, "Starting Process After: " + startWith + " - " + model.toString());
        subscriber = new DatabaseBackupManager.DatabaseAutoBackupSubscriber();
        // interval emits 0, 1, 2… first after startWith seconds, then every getBackupType()
        // seconds; for example, a type value of 3600 gives one backup per hour. Both schedulers
        // are io, so the subscriber and its listener calls run off the main thread.
        subscription = Observable.interval(startWith, model.getBackupType(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(subscriber);
    }

    /**
     * Build Observable to execute Backup Process
     */
    private void buildBackupObservable(final String backupName, boolean share) {
        // The share flag only decides which subscriber class receives the result.
        if (share) {
            subscriber = new DatabaseBackupManager.DatabaseBackupNowSubscriberAndShare();
        } else {
            subscriber = new DatabaseBackupManager.DatabaseBackupNowSubscriber();
        }
        (observable = Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                // isExist adds ".sqlite" and, if needed, a counter suffix; backup then uses only
                // the file name and writes into getBackupDirectory itself.
                File out = isExist(listener.getBackupDirectory(), backupName == null ? model.getDateNow() : backupName);
                try {
                    // backup catches its own exceptions and returns null, so on failure out
                    // becomes null and the model is left as it was.
                    out = backup(out.getName());
                    if (out != null) {
                        Log.i(TAG, "Start Backup Now: " + out.getAbsolutePath());
                        model.setLastBackupFile(out);
                        model.setLastBackupSize(model.getLastBackupFile().length());
                        model.setLastBackupDate(Calendar.getInstance().getTimeInMillis());
                        // The flag is false here and true on the automatic path in
                        // handleOnAutoBackupComplete.
                        Preferences.saveBackupModel(model, listener.getObjectId(), false);
                        Log.i(TAG, "End Backup Now: " + backupName);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The subscriber always receives a value, even after an exception, so the loading
                // indicator is always hidden. The value is null when the backup failed.
                subscriber.onNext(out);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(subscriber);
    }

    /**
     * Execute RestorationPoint Process
     *
     * @param restorationPointsLimit maximum of restoration points limit
     */
    private void buildCreateRestorationPointObservable(final int restorationPointsLimit) {
        // Pruning, naming and copying all run inside one try block, so any failure among them
        // leads to a null value for the subscriber.
        subscriber = new DatabaseBackupManager.DatabaseRestorationPointSubscriber();
        (observable = Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                File out = null;
                try {
                    // Any file ending in ".sqlite" in the directory counts as a restoration point.
                    // A null result from listFiles makes Arrays.asList throw, and the catch below
                    // turns that into a null value.
                    List<File> fileList = new ArrayList<File>(
                            Arrays.asList(listener.getRestorationPointsDirectory().listFiles(new FilenameFilter() {
                                @Override
                                public boolean accept(File dir, String name) {
                                    return name.endsWith(".sqlite");
                                }
                            })));
                    int fileCount = fileList.size();
                    // The check uses >= because one more point is added afterwards. With limit 5
                    // and 7 files, the loop deletes the 3 oldest, leaving 4, and the new point
                    // makes 5.
                    if (fileCount >= restorationPointsLimit) {
                        // sort oldest first, then delete the oldest points until below the limit
                        Collections.sort(fileList, new Comparator<File>() {
                            @Override
                            public int compare(File left, File right) {
                                // Ascending by modification time, so index 0 is always the oldest
                                // remaining point.
                                return Long.compare(left.lastModified(), right.lastModified());
                            }
                        });
                        // With a limit of zero or less the loop keeps going until the list is
                        // empty, get(0) throws, and the catch emits null.
                        while (fileCount >= restorationPointsLimit) {
                            // delete the first element
                            fileList.get(0).delete();

                            // delete the first element from the list
                            fileList.remove(0);

                            // decrease the count
                            fileCount--;
                        }
                    }
                    // The name is the current time in epoch milliseconds; isExist adds a counter
                    // if two points are created in the same millisecond.
                    String backupName = Calendar.getInstance().getTimeInMillis() + "";
                    out = isExist(listener.getRestorationPointsDirectory(), backupName);
                    // restorationPoint rebuilds the path from the name inside the
                    // restoration-points directory and returns null if the copy fails.
                    out = restorationPoint(out.getName());
                    Log.i(TAG, "Start Restoration Point Now: " + out.getAbsolutePath());
                    Log.i(TAG, "End Restoration Point Now: " + backupName);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                subscriber.onNext(out);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(subscriber);
    }

    /**
     * Build Observable to execute Restore Process
     */
    private void buildRestoreObservable(final File file) {
        // A restore reports through DatabaseBackupNowSubscriber, so success arrives at
        // listener.onComplete(file) with the source file.
        subscriber = new DatabaseBackupManager.DatabaseBackupNowSubscriber();
        (observable = Observable.create(new Observable.OnSubscribe<File>() {
            @Override
            public void call(Subscriber<? super File> subscriber) {
                boolean restored = false;
                try {
                    Log.i(TAG, "Start Restore: " + file.getAbsolutePath());
                    // The assignment inside the condition keeps the result for the onNext call
                    // below; a false result skips only the log line.
                    if (restored = restore(file))
                        Log.i(TAG, "End Restore: " + file.getAbsolutePath());
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "Fail Restore: " + file.getAbsolutePath());
                }
                // The original file is passed on only when the restore succeeded; null tells
                // DatabaseBackupNowSubscriber that it failed.
                subscriber.onNext(restored ? file : null);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())).subscribe(subscriber);
    }

    /**
     * Finish {@link Observable} and {@link Subscriber} if active
     */
    public void finish() {
        Log.i(TAG, "Finish");
        // subscription is assigned only by the automatic backup pipeline, so this stops the
        // interval timer; one-shot processes are reached through finishSingleProcess.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Finish class resources
     */
    public void finishSingleProcess() {
        // subscriber holds the subscriber of the most recently built process, so this cancels
        // delivery of that process's result only.
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            subscriber.unsubscribe();
        }
    }

    /**
     * Start Restore Process
     *
     * @return true if restore process complete successfully
     */
    public boolean restore(File sourceFile) {
        try {
            File dbDir = listener.getDatabaseDirectory();
            String nextFileName = "/databases/" + listener.getDatabaseName();
            File dbFile = new File(dbDir, nextFileName);
            // The copy happens only when the live database file already exists; otherwise false is
            // returned and nothing changes.
            if (dbFile.exists()) {
                FileChannel src = new FileInputStream(sourceFile).getChannel();
                // FileOutputStream truncates the live database before transferFrom copies
                // src.size() bytes from position 0, so a failure partway can leave it partly
                // written.
                FileChannel dst = new FileOutputStream(dbFile).getChannel();
                dst.transferFrom(src, 0, src.size());
                src.close();
                dst.close();
                // After a successful copy the application's buildDagger runs and the restore is
                // recorded in preferences for the object id.
                CyteTecApplication.getInstance().buildDagger();
                Preferences.saveLastRestoreDatabase(listener.getObjectId());
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            listener.showError(e);
            return false;
        }
    }

    /**
     * Start Backup Process
     *
     * @param fileName back up file name
     * @return the File that created by Backup Process
     */
    public File backup(String fileName) {
        // The backup directory must already exist. FileOutputStream creates the file or truncates
        // one of the same name, and isExist normally chooses a free name beforehand.
        try {
            File bkpDir = listener.getBackupDirectory();
            File dbDir = listener.getDatabaseDirectory();
            String nextFileName = "/databases/" + listener.getDatabaseName();
            File dbFile = new File(dbDir, nextFileName);
            File bkpFile = new File(bkpDir, fileName);
            FileChannel src = new FileInputStream(dbFile).getChannel();
            FileChannel dst = new FileOutputStream(bkpFile).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            return bkpFile;
        } catch (Exception e) {
            e.printStackTrace();
            listener.showError(e);
            return null;
        }
    }

    /**
     * Start Restoration Point Process
     *
     * @return the File that created by Restoration Point Process
     */
    public File restorationPoint(String fileName) {
        // Same copy as backup, but into the restoration-points directory; it needs a listener
        // whose getRestorationPointsDirectory is not null.
        try {
            File bkpDir = listener.getRestorationPointsDirectory();
            File dbDir = listener.getDatabaseDirectory();
            String nextFileName = "/databases/" + listener.getDatabaseName();
            File dbFile = new File(dbDir, nextFileName);
            File bkpFile = new File(bkpDir, fileName);
            FileChannel src = new FileInputStream(dbFile).getChannel();
            FileChannel dst = new FileOutputStream(bkpFile).getChannel();
            dst.transferFrom(src, 0, src.size());
            src.close();
            dst.close();
            return bkpFile;
        } catch (Exception e) {
            e.printStackTrace();
            listener.showError(e);
            return null;
        }
    }

    /**
     * Backup complete for Dropbox for now
     *
     * @param file {@link File}
     */
    private void onAutoBackupFileReady(final File file) {
        // The upload happens only when the stored destination matches the Dropbox value and the
        // client is authenticated; otherwise the backup is recorded right away.
        String dest = PreferencesManager.getInstance().getString("PREF_AUTO_EXPORT_DESTINATION");
        if (dest != null && dest.equals(Constants.AUTO_EXPORT_DESTINATION.DROPBOX.getVal()) &&
                DropboxClientUtility.isAuthenticated(CyteTecApplication.getContext())) {
            UploadFilesDropBoxPresenterImpl uploadFilesDropBoxPresenterImpl =
                    new UploadFilesDropBoxPresenterImpl(new DropBoxCallback() {
                        @Override
                        public void onDropBoxFilesUploaded(List<FileMetadata> files) {
                            // The model is updated only after a successful upload; on failure the
                            // file stays on disk but the model keeps the previous backup's data.
                            handleOnAutoBackupComplete(file);
                        }

                        @Override
                        public void onDropBoxImportExportFailed(Throwable e) {
                            Log.e(TAG, e.getMessage());
                            listener.hideLoadingIndicator();
                            listener.showError(e);
                        }
                    });

            // The file is uploaded into a remote folder named "Cytetec".
            uploadFilesDropBoxPresenterImpl.uploadFile(file, "Cytetec");
        } else {
            handleOnAutoBackupComplete(file);
        }
    }

    /**
     * Final Backup part
     */
    private void handleOnAutoBackupComplete(File file) {
        // It runs on the auto backup io thread, or on whatever thread the upload presenter calls
        // back on.
        model.setLastBackupFile(file);
        model.setLastBackupSize(model.getLastBackupFile().length());
        model.setLastBackupDate(Calendar.getInstance().getTimeInMillis());
        // Saving with true marks this as the automatic path; backupNow saves the model with false.
        Preferences.saveBackupModel(model, listener.getObjectId(), true);
        listener.hideLoadingIndicator();
        listener.onComplete();
        Log.i(TAG, "End Backup Auto: " + file.getAbsolutePath());
    }

    /**
     * Returns the first unused name without creating the file: "b" gives b.sqlite, then
     * b(1).sqlite, b(2).sqlite, and so on while each already exists.
     */
    public File isExist(File file, String backupName) {
        int count = 1;
        File newFile = new File(file, backupName + ".sqlite");
        Log.i(TAG, "Check File Exist: " + newFile.getAbsolutePath());
        while (newFile.exists()) {
            newFile = new File(file, backupName + "(" + count++ + ")" + ".sqlite");
            Log.i(TAG, "Check File Exist: " + newFile.getAbsolutePath());
        }
        Log.i(TAG, "File Ready to backup: " + newFile.getAbsolutePath());
        return newFile;
    }

    /**
     * Automatic Backup Subscriber for handle process messages
     */
    private class DatabaseAutoBackupSubscriber extends Subscriber<Long> {

        @Override
        public void onCompleted() {
            Log.i(DatabaseAutoBackupSubscriber.class.getSimpleName(), "onCompleted");
        }

        /**
         * An error here ends the interval timer, but onNext catches its own exceptions, so a
         * failed backup does not stop later ticks.
         */
        @Override
        public void onError(Throwable e) {
            Log.i(DatabaseAutoBackupSubscriber.class.getSimpleName(), e.getMessage());
            listener.showError(e);
            listener.hideLoadingIndicator();
        }

        @Override
        public void onNext(Long tick) {
            try {
                File out = isExist(listener.getBackupDirectory(), "TK_ANDROID_" + model.getDateNow());
                Log.i(TAG, "Start Backup Auto: " + out.getAbsolutePath());
                File backupFile = backup(out.getName());
                // backup returns null on failure after already calling showError, so the listener
                // sees a second, generic error here.
                if (backupFile != null) {
                    onAutoBackupFileReady(backupFile);
                } else {
                    listener.hideLoadingIndicator();
                    listener.showError(new Exception("Backup not Complete"));
                    Log.i(TAG, "Fail Backup Auto" + out.getAbsolutePath());
                }
            } catch (Exception e) {
                e.printStackTrace();
                listener.hideLoadingIndicator();
                listener.showError(e);
            }
        }
    }

    /**
     * Restore Subscriber for handle process messages
     */
    private class DatabaseRestoreSubscriber extends Subscriber<Boolean> {

        private final String TAG = getClass().getSimpleName();

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.i(TAG, e.getMessage());
            listener.showError(e);
            listener.hideLoadingIndicator();
        }

        @Override
        public void onNext(Boolean complete) {
            Log.i(TAG, complete.toString());
            if (complete)
                listener.onComplete();
            else
                listener.showError(new Exception("Restore not Complete"));
            listener.hideLoadingIndicator();
        }
    }

    /**
     * Restoration Point Subscriber for handle process messages
     */
    private class DatabaseRestorationPointSubscriber extends Subscriber<File> {

        /**
         * Receives its value on the main thread because the restoration-point pipeline uses
         * observeOn(mainThread).
         */
        private final String TAG = getClass().getSimpleName();

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.i(TAG, e.getMessage());
            listener.showError(e);
            listener.hideLoadingIndicator();
        }

        @Override
        public void onNext(File file) {
            // A null value means pruning, naming or copying threw inside the pipeline.
            if (file != null) {
                Log.i(TAG, file.toString());
                listener.onCompleteRestoration(file);
            } else {
                listener.showError(new Exception("Restoration Point not Complete"));
            }
            listener.hideLoadingIndicator();
        }
    }

    /**
     * Backup Now Subscriber for handle process messages
     */
    private class DatabaseBackupNowSubscriber extends Subscriber<File> {

        private final String TAG = getClass().getSimpleName();

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.i(TAG, e.getMessage());
            listener.showError(e);
            listener.hideLoadingIndicator();
        }

        @Override
        public void onNext(File file) {
            Log.i(TAG, String.valueOf(file));
            // The exists check also catches a non-null file that is no longer on disk. For
            // restores the source file is checked, not the live database.
            if (file != null && file.exists())
                listener.onComplete(file);
            else
                listener.showError(new Exception("Backup not Complete"));
            listener.hideLoadingIndicator();
        }
    }

    /**
     * Backup Now and Share Subscriber for handle process messages
     */
    private class DatabaseBackupNowSubscriberAndShare extends Subscriber<File> {

        private final String TAG = getClass().getSimpleName();

        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted");
        }

        @Override
        public void onError(Throwable e) {
            Log.i(TAG, e.getMessage());
            listener.showError(e);
            listener.hideLoadingIndicator();
        }

        @Override
        public void onNext(File file) {
            Log.i(TAG, String.valueOf(file));
            // Reports exactly as DatabaseBackupNowSubscriber does; the share flag only changes
            // which of the two classes the pipeline subscribes.
            if (file != null && file.exists())
                listener.onComplete(file);
            else
                listener.showError(new Exception("Backup not Complete"));
            listener.hideLoadingIndicator();
        }
    }
}
