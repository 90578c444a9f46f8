package com.cytetec.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dropbox.core.v2.files.FileMetadata;
import com.dropbox.core.v2.files.Metadata;
import com.cytetec.app.R;
import com.cytetec.app.domain.backup.DatabaseBackupManager;
import com.cytetec.app.domain.backup.DatabaseListener;
import com.cytetec.app.domain.backup.model.DatabaseBackupModel;
import com.cytetec.app.domain.controllers.communicator.DropBoxCallback;
import com.cytetec.app.domain.controllers.communicator.ImportExportTypesCallback;
import com.cytetec.app.domain.controllers.communicator.OnAutoBackupFrequencyClicked;
import com.cytetec.app.domain.controllers.communicator.OnRestorationPointCliecked;
import com.cytetec.app.domain.controllers.communicator.OnRestoreDataCliecked;
import com.cytetec.app.domain.dropbox.DropboxClientUtility;
import com.cytetec.app.domain.model.ClassroomImportModel;
import com.cytetec.app.domain.presenter.importer.files.ListFilesPresenterImpl;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.dropbox.DownloadFileDropBoxPresenterImpl;
import com.cytetec.app.domain.presenter.network.dropbox.ListDropBoxFilesPresenterImpl;
import com.cytetec.app.domain.presenter.network.dropbox.UploadFilesDropBoxPresenterImpl;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.FileUtilities;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.PreferencesManager;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.AutoBackupFrequencyAdapter;
import com.cytetec.app.ui.adapter.BackupsListAdapter;
import com.cytetec.app.ui.adapter.RestorationPointsAdapter;
import com.cytetec.app.ui.fragment.dialog.ImportExportTypesDialog;

import java.io.File;
import java.io.FileFilter;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

/**
 * Backup and restore of the whole database (settings row "Automatic backup"):
 * <ul>
 * <li>back up now to the device, to Dropbox or by e-mail (a copy of the database in the app's data
 * folder, then uploaded to the Dropbox folder "Cytetec" or offered to a sharing app);</li>
 * <li>the frequency and the destination (device or Dropbox) of the automatic backup, which
 * DatabaseBackupManager runs in the background;</li>
 * <li>restore from a backup on the device or in Dropbox, and from a restoration point (the copies of
 * the database kept before a sync or a restore). A restoration point is taken before every restore,
 * so a restore can be undone; after a restore the app starts again on the restored data, and the
 * next sync replaces the server's data with it.</li>
 * </ul>
 */
public class BackupDataActivity extends BaseActivity implements OnAutoBackupFrequencyClicked,
        OnRestoreDataCliecked, OnRestorationPointCliecked, Presenter.Callback, DropBoxCallback {

    /**
     * The key of the automatic backup destination in PreferencesManager, read by
     * DatabaseBackupManager.
     */
    public static final String PREF_AUTO_EXPORT_DESTINATION = "PREF_AUTO_EXPORT_DESTINATION";

    /**
     * The Dropbox folder of backups and exports.
     */
    public static final String DROPBOX_FOLDER = "Cytetec";

    /**
     * The extension of database backups and restoration points.
     */
    public static final String BACKUP_EXTENSION = ".sqlite";

    /**
     * How many restoration points are kept; the oldest are deleted first.
     */
    public static final int RESTORATION_POINTS_LIMIT = 5;

    private static final String DATABASE_NAME = "teacher_kit.sqlite";
    private static final String RESTORATION_POINTS_DIRECTORY = "restoration_points";

    /**
     * What the database work under way is, so its completion is handled accordingly.
     */
    private enum Operation {NONE, BACKUP, RESTORE}

    private Toolbar toolbar;
    private TextView lastBackupText;
    private TextView backupNowButton;
    private TextView autoBackupTypeText;
    private RecyclerView autoBackupRecyclerView;
    private TextView autoBackupDestinationText;
    private View autoBackupDestinationLayout;
    private TextView restoreButton;
    private TextView backupFilesTitle;
    private RecyclerView backupFilesRecyclerView;
    private TextView restorationPointsEmptyText;
    private RecyclerView restorationPointsRecyclerView;

    private List<String> units;
    private DatabaseBackupManager manager;
    /**
     * Whether this screen's manager runs the automatic backup, which goes back to the program's
     * shared manager when the screen closes.
     */
    private boolean runsAutoBackup;
    private Operation operation = Operation.NONE;
    /**
     * Where the backup made by "Back up now" goes once written.
     */
    private Constants.IMPORT_EXPORT_TYPE backupDestination = Constants.IMPORT_EXPORT_TYPE.LOCAL;
    /**
     * Where the backups listed for a restore come from.
     */
    private Constants.IMPORT_EXPORT_TYPE restoreSource = Constants.IMPORT_EXPORT_TYPE.LOCAL;
    /**
     * The backup to restore once the restoration point is taken.
     */
    private File pendingRestoreFile;
    /**
     * A Dropbox sign-in was started; on return the pending Dropbox action is retried once.
     */
    private boolean dropBoxAuthRequestSent;
    private Runnable pendingDropBoxAction;
    /**
     * When the restore under way started; a restore that worked records a later restore date.
     */
    private long restoreStartedAt;

    private Presenter listPresenter;
    private Presenter downloadPresenter;
    private UploadFilesDropBoxPresenterImpl uploadPresenter;

    /**
     * The folder of restoration points, in the app's private storage.
     */
    public static File getRestorationPointsDirectory(Context context) {
        File directory = new File(context.getFilesDir(), RESTORATION_POINTS_DIRECTORY);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * A DatabaseListener of this screen's folders, for DatabaseBackupManager.getManager(listener).
     */
    private final DatabaseListener databaseListener = new DatabaseListener() {

        @Override
        public void onComplete(File backupFile) {
            onDatabaseFileReady(backupFile);
        }

        @Override
        public void onCompleteRestoration(File backupFile) {
            onRestorationPointReady(backupFile);
        }

        // The automatic backup reports from its own thread: the screen answers on the main one.
        @Override
        public void onComplete() {
            runOnUiThread(BackupDataActivity.this::refresh);
        }

        @Override
        public void showLoadingIndicator() {
            BackupDataActivity.this.showLoadingIndicator();
        }

        @Override
        public void hideLoadingIndicator() {
            runOnUiThread(BackupDataActivity.this::hideLoadingIndicator);
        }

        @Override
        public void showError(final Throwable throwable) {
            runOnUiThread(() -> BackupDataActivity.this.showError(throwable));
        }

        @Override
        public String getDatabaseName() {
            return DATABASE_NAME;
        }

        @Override
        public String getObjectId() {
            return UIUtilities.getObjectId();
        }

        @Override
        public File getDatabaseDirectory() {
            // The manager reads <this>/databases/<name>.
            return getDatabasePath(DATABASE_NAME).getParentFile().getParentFile();
        }

        @Override
        public File getBackupDirectory() {
            return GalleryUtils.getOutputDataDirectory();
        }

        @Override
        public File getRestorationPointsDirectory() {
            return BackupDataActivity.getRestorationPointsDirectory(BackupDataActivity.this);
        }

        @Override
        public DatabaseBackupModel getBackupModel() {
            return Preferences.getBackupModel(getObjectId());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_backup_data);
        PreferencesManager.initializeInstance(getApplicationContext());

        toolbar = findViewById(R.id.toolbar);
        lastBackupText = findViewById(R.id.backup_txt_view_last_backup);
        backupNowButton = findViewById(R.id.backup_txt_view_backup_now);
        autoBackupTypeText = findViewById(R.id.auto_backup_title_type);
        autoBackupRecyclerView = findViewById(R.id.auto_backup_recycler_view);
        autoBackupDestinationLayout = findViewById(R.id.auto_backup_destination_layout);
        autoBackupDestinationText = findViewById(R.id.auto_backup_destination_type);
        restoreButton = findViewById(R.id.restore_txt_view_restore);
        backupFilesTitle = findViewById(R.id.restore_txt_view_files_title);
        backupFilesRecyclerView = findViewById(R.id.restore_recycler_view);
        restorationPointsEmptyText = findViewById(R.id.restoration_points_txt_view_empty);
        restorationPointsRecyclerView = findViewById(R.id.restoration_points_recycler_view);

        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.setting_auto_backup);
        showToolbarBack();

        units = Arrays.asList(getResources().getStringArray(R.array.file_size_units));
        manager = DatabaseBackupManager.getManager(databaseListener);

        autoBackupRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        autoBackupRecyclerView.setNestedScrollingEnabled(false);
        backupFilesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        backupFilesRecyclerView.setNestedScrollingEnabled(false);
        restorationPointsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        restorationPointsRecyclerView.setNestedScrollingEnabled(false);

        backupNowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackupNowClicked();
            }
        });
        autoBackupDestinationLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onAutoBackupDestinationClicked();
            }
        });
        restoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRestoreClicked();
            }
        });

        backupFilesTitle.setVisibility(View.GONE);
        backupFilesRecyclerView.setVisibility(View.GONE);
        refresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the Dropbox sign-in: go on with what needed it, or tell that it did not work.
        if (dropBoxAuthRequestSent) {
            dropBoxAuthRequestSent = false;
            Runnable action = pendingDropBoxAction;
            pendingDropBoxAction = null;
            if (DropboxClientUtility.isAuthenticated(this)) {
                if (action != null) {
                    action.run();
                }
            } else {
                Toaster.error(this, getString(R.string.backup_data_dropbox_not_authenticated));
            }
            refreshAutoBackupDestination();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        manager.finishSingleProcess();
        if (runsAutoBackup) {
            manager.finish();
            DatabaseBackupManager.getManager().init();
        }
        if (listPresenter != null) {
            listPresenter.destroyed();
        }
        if (downloadPresenter != null) {
            downloadPresenter.destroyed();
        }
        if (uploadPresenter != null) {
            uploadPresenter.destroyed();
        }
        super.onDestroy();
    }

    // region screen

    /**
     * Shows the last backup, the automatic backup settings and the restoration points.
     */
    private void refresh() {
        DatabaseBackupModel model = Preferences.getBackupModel(UIUtilities.getObjectId());

        if (model.getLastBackupDateTime() != null) {
            String size = FileUtilities.getFileSize(model.getLastBackupSize(), units).getSizeFormatted();
            lastBackupText.setText(getString(R.string.backup_data_last_backup,
                    DateFormat.getDateTimeInstance().format(model.getLastBackupDateTime()), size));
        } else {
            lastBackupText.setText(R.string.backup_data_last_backup_never);
        }

        autoBackupTypeText.setText(model.getBackupTypeTitle(this));
        List<DatabaseBackupModel> frequencies = new ArrayList<>();
        for (long type : DatabaseBackupModel.BACKUP_TYPES) {
            frequencies.add(new DatabaseBackupModel(type));
        }
        // A new adapter each time, since the adapter keeps the selection it was made with.
        autoBackupRecyclerView.setAdapter(new AutoBackupFrequencyAdapter(frequencies, model, this));

        refreshAutoBackupDestination();
        refreshRestorationPoints();
    }

    private void refreshAutoBackupDestination() {
        Constants.AUTO_EXPORT_DESTINATION destination = getAutoBackupDestination();
        if (destination == Constants.AUTO_EXPORT_DESTINATION.DROPBOX) {
            autoBackupDestinationText.setText(DropboxClientUtility.isAuthenticated(this)
                    ? getString(R.string.backup_data_destination_dropbox)
                    : getString(R.string.backup_data_destination_dropbox_not_linked));
        } else {
            autoBackupDestinationText.setText(R.string.backup_data_destination_device);
        }
    }

    private void refreshRestorationPoints() {
        List<File> points = listFiles(getRestorationPointsDirectory(this));
        restorationPointsRecyclerView.setAdapter(new RestorationPointsAdapter(points, units, this));
        restorationPointsEmptyText.setVisibility(points.isEmpty() ? View.VISIBLE : View.GONE);
    }

    /**
     * The backups in a folder, newest first.
     */
    private static List<File> listFiles(File directory) {
        File[] found = directory.listFiles(new FileFilter() {
            @Override
            public boolean accept(File file) {
                return file.isFile() && file.getName().toLowerCase().endsWith(BACKUP_EXTENSION);
            }
        });
        List<File> files = found != null ? new ArrayList<>(Arrays.asList(found)) : new ArrayList<File>();
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File left, File right) {
                return Long.compare(right.lastModified(), left.lastModified());
            }
        });
        return files;
    }

    // endregion

    // region back up now

    /**
     * Asks where the backup goes: the device, Dropbox or an e-mail (any app that takes a file).
     */
    private void onBackupNowClicked() {
        ImportExportTypesDialog.newInstance(false, getString(R.string.backup_data_backup_now_destination),
                new ImportExportTypesCallback() {
                    @Override
                    public void onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE type) {
                        backupNow(type);
                    }
                }).show(getSupportFragmentManager(), "");
    }

    private void backupNow(final Constants.IMPORT_EXPORT_TYPE destination) {
        if (destination == Constants.IMPORT_EXPORT_TYPE.DROPBOX && !DropboxClientUtility.isAuthenticated(this)) {
            requestDropBoxAuth(new Runnable() {
                @Override
                public void run() {
                    backupNow(destination);
                }
            });
            return;
        }
        backupDestination = destination;
        operation = Operation.BACKUP;
        // The file is named after the current date and time.
        manager.backupNow(null, destination == Constants.IMPORT_EXPORT_TYPE.EMAIL);
    }

    /**
     * A backup or a restore finished; the file is the backup written, or the backup restored.
     */
    private void onDatabaseFileReady(File file) {
        Operation done = operation;
        operation = Operation.NONE;
        if (done == Operation.RESTORE) {
            onRestored();
            return;
        }
        refresh();
        switch (backupDestination) {
            case DROPBOX:
                showLoadingIndicator();
                uploadPresenter = new UploadFilesDropBoxPresenterImpl(this);
                uploadPresenter.uploadFile(file, DROPBOX_FOLDER);
                break;
            case EMAIL:
                share(file);
                break;
            default:
                Toaster.success(this, getString(R.string.backup_data_backup_saved, file.getName()));
                break;
        }
    }

    /**
     * Offers the backup to the apps that take a file, e-mail among them.
     */
    private void share(File file) {
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(this, getPackageName() + GalleryUtils.FILE_PROVIDER_SUFFIX, file);
        } catch (IllegalArgumentException e) {
            uri = Uri.fromFile(file);
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("application/octet-stream");
        intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.backup_data_share_subject));
        intent.putExtra(Intent.EXTRA_TEXT, getString(R.string.backup_data_share_text, file.getName()));
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        startActivity(Intent.createChooser(intent, getString(R.string.backup_data_share_chooser)));
    }

    @Override
    public void onDropBoxFilesUploaded(List<FileMetadata> metadataList) {
        hideLoadingIndicator();
        Toaster.success(this, getString(R.string.backup_data_backup_uploaded));
    }

    @Override
    public void onDropBoxImportExportFailed(Throwable error) {
        hideLoadingIndicator();
        showError(error);
    }

    // endregion

    // region automatic backup

    /**
     * Saves the new frequency and starts the automatic backup again with it.
     */
    @Override
    public void onClicked(DatabaseBackupModel model) {
        String objectId = UIUtilities.getObjectId();
        DatabaseBackupModel saved = Preferences.getBackupModel(objectId);
        saved.setBackupType(model.getBackupType());
        Preferences.saveBackupModel(saved, objectId, false);
        // The screen's manager runs it while the screen is open, so that its last backup shows.
        DatabaseBackupManager.getManager().finish();
        manager.init();
        runsAutoBackup = true;
        refresh();
    }

    private Constants.AUTO_EXPORT_DESTINATION getAutoBackupDestination() {
        return Constants.AUTO_EXPORT_DESTINATION.fromVal(PreferencesManager.getInstance().getString(PREF_AUTO_EXPORT_DESTINATION));
    }

    /**
     * Asks where the automatic backups go: the device or Dropbox (which is linked first if needed).
     */
    private void onAutoBackupDestinationClicked() {
        ImportExportTypesDialog.newInstance(true, getString(R.string.backup_data_auto_backup_destination),
                new ImportExportTypesCallback() {
                    @Override
                    public void onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE type) {
                        Constants.AUTO_EXPORT_DESTINATION destination = type == Constants.IMPORT_EXPORT_TYPE.DROPBOX
                                ? Constants.AUTO_EXPORT_DESTINATION.DROPBOX
                                : Constants.AUTO_EXPORT_DESTINATION.LOCAL;
                        PreferencesManager.getInstance().put(PREF_AUTO_EXPORT_DESTINATION, destination.getVal());
                        if (destination == Constants.AUTO_EXPORT_DESTINATION.DROPBOX
                                && !DropboxClientUtility.isAuthenticated(BackupDataActivity.this)) {
                            requestDropBoxAuth(null);
                        }
                        refreshAutoBackupDestination();
                    }
                }).show(getSupportFragmentManager(), "");
    }

    // endregion

    // region restore

    /**
     * Asks where the backup to restore is, then lists the backups there.
     */
    private void onRestoreClicked() {
        ImportExportTypesDialog.newInstance(true, getString(R.string.backup_data_restore_source),
                new ImportExportTypesCallback() {
                    @Override
                    public void onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE type) {
                        listBackups(type);
                    }
                }).show(getSupportFragmentManager(), "");
    }

    private void listBackups(final Constants.IMPORT_EXPORT_TYPE source) {
        if (listPresenter != null) {
            listPresenter.destroyed();
        }
        restoreSource = source;
        if (source == Constants.IMPORT_EXPORT_TYPE.DROPBOX) {
            if (!DropboxClientUtility.isAuthenticated(this)) {
                requestDropBoxAuth(new Runnable() {
                    @Override
                    public void run() {
                        listBackups(source);
                    }
                });
                return;
            }
            showLoadingIndicator();
            listPresenter = new ListDropBoxFilesPresenterImpl(DROPBOX_FOLDER, Utils.getStringList(BACKUP_EXTENSION), this);
        } else {
            showLoadingIndicator();
            listPresenter = new ListFilesPresenterImpl(GalleryUtils.getOutputDataDirectory(), this, new FileFilter() {
                @Override
                public boolean accept(File file) {
                    return file.getName().toLowerCase().endsWith(BACKUP_EXTENSION);
                }
            });
        }
    }

    /**
     * A backup on the device was picked.
     */
    @Override
    public void restore(final File selectedFile) {
        confirmRestore(selectedFile.getName(), new Runnable() {
            @Override
            public void run() {
                startRestore(selectedFile);
            }
        });
    }

    /**
     * A backup in Dropbox was picked: it is downloaded first, then restored.
     */
    @Override
    public void restore(final Metadata selectedFile) {
        confirmRestore(selectedFile.getName(), new Runnable() {
            @Override
            public void run() {
                showLoadingIndicator();
                File local = new File(getCacheDir(), selectedFile.getName());
                downloadPresenter = new DownloadFileDropBoxPresenterImpl(selectedFile, local, BackupDataActivity.this);
            }
        });
    }

    /**
     * A restoration point was picked; it is restored as it is.
     */
    @Override
    public void restoration(final File selectedFile) {
        confirmRestore(DateFormat.getDateTimeInstance().format(selectedFile.lastModified()), new Runnable() {
            @Override
            public void run() {
                restoreNow(selectedFile);
            }
        });
    }

    private void confirmRestore(String name, final Runnable onConfirmed) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.backup_data_restore_confirm_title)
                .setMessage(getString(R.string.backup_data_restore_confirm_message, name))
                .setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onConfirmed.run();
                    }
                })
                .setNegativeButton(R.string.str_cancel, null)
                .show();
    }

    /**
     * Takes a restoration point of the current data, then restores the backup.
     */
    private void startRestore(File backup) {
        pendingRestoreFile = backup;
        manager.createRestorationPoint(RESTORATION_POINTS_LIMIT);
    }

    private void onRestorationPointReady(File point) {
        File backup = pendingRestoreFile;
        pendingRestoreFile = null;
        if (backup == null) {
            refreshRestorationPoints();
            return;
        }
        restoreNow(backup);
    }

    private void restoreNow(File backup) {
        operation = Operation.RESTORE;
        restoreStartedAt = System.currentTimeMillis();
        manager.restoreNow(backup);
    }

    /**
     * The restored database is in place: the app starts again from its main screen on it.
     */
    private void onRestored() {
        // Only a restore that worked records its date (kept to the second).
        Date restored = Preferences.getLastRestoreDatabase(UIUtilities.getObjectId()).getLastRestoreDatabase();
        if (restored == null || restored.getTime() < restoreStartedAt / 1000 * 1000) {
            Toaster.error(this, getString(R.string.backup_data_restore_failed));
            refresh();
            return;
        }
        Toaster.success(this, getString(R.string.backup_data_restored));
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // endregion

    // region Presenter.Callback: listings and the Dropbox download

    @Override
    @SuppressWarnings("unchecked")
    public void update(Object object) {
        hideLoadingIndicator();
        if (object instanceof ClassroomImportModel) {
            startRestore(((ClassroomImportModel) object).getFile());
        } else if (object instanceof List) {
            RecyclerView.Adapter adapter;
            int count = ((List) object).size();
            if (restoreSource == Constants.IMPORT_EXPORT_TYPE.DROPBOX) {
                adapter = new BackupsListAdapter((List<Metadata>) object, this);
            } else {
                adapter = new BackupsListAdapter((List<File>) object, units, this);
            }
            backupFilesRecyclerView.setAdapter(adapter);
            backupFilesTitle.setText(count > 0 ? R.string.backup_data_restore_files_title : R.string.backup_data_restore_no_files);
            backupFilesTitle.setVisibility(View.VISIBLE);
            backupFilesRecyclerView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showLoading(boolean showOrNot) {
        if (showOrNot) {
            showLoadingIndicator();
        } else {
            hideLoadingIndicator();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        hideLoadingIndicator();
        operation = Operation.NONE;
        pendingRestoreFile = null;
        String message = throwable != null && throwable.getMessage() != null
                ? throwable.getMessage() : getString(R.string.str_error_general);
        Toaster.error(this, message);
    }

    // endregion

    /**
     * Starts the Dropbox sign-in; the action runs when the screen comes back signed in.
     */
    private void requestDropBoxAuth(Runnable action) {
        pendingDropBoxAction = action;
        dropBoxAuthRequestSent = true;
        DropboxClientUtility.startOAuth2Authentication(this);
    }
}
