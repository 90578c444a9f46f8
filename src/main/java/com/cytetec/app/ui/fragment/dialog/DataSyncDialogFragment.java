/*
 * Runs one data sync inside a non-cancelable dialog and shows its progress. The work moves through
 * a chain of presenters that call back into update: the teacher upload first, then an optional
 * server data delete when a restore has not yet been followed by a sync, then a configuration
 * check that sends SUPPORTED_VERSION and the device id. Once the configuration is accepted, a
 * DataService does the sync, reports progress through currentOperation and increaseProgress, and
 * ends in finishSync or showError. Each step overwrites the presenter field with its own
 * presenter, and onDestroyView releases whichever one it holds; the teacher, parse and logger
 * objects are shared by both the success and the failure paths.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hanks.library.AnimateCheckBox;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.backup.DatabaseHelper;
import com.cytetec.app.domain.controllers.communicator.OnLastSyncDateChanged;
import com.cytetec.app.domain.controllers.communicator.OnSyncDialogDismiss;
import com.cytetec.app.domain.data.sync.DataService;
import com.cytetec.app.domain.data.sync.IDataService;
import com.cytetec.app.domain.data.sync.IDataServiceView;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.DeleteDataResponse;
import com.cytetec.app.domain.model.LastRestoreDatabase;
import com.cytetec.app.domain.model.SyncConfigurationBody;
import com.cytetec.app.domain.model.SyncConfigurationResponse;
import com.cytetec.app.domain.model.UploadResponse;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.teacher.TeacherModel;
import com.cytetec.app.domain.parse.UserParse;
import com.cytetec.app.domain.presenter.network.DeleteDataPresenterImpl;
import com.cytetec.app.domain.presenter.network.SyncConfigurationPresenterImpl;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadTeacherPresenterImpl;
import com.cytetec.app.domain.utill.CustomLogger;
import com.cytetec.app.domain.utill.GenerationUUID;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.WelcomeActivity;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.inject.Inject;
import javax.net.ssl.SSLHandshakeException;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.HttpException;

public class DataSyncDialogFragment extends DialogFragment implements IDataServiceView, Presenter.Callback {

    /**
     * Version string sent with the configuration request; the server's isVersionSupported answer
     * decides whether the sync goes on or an update prompt is shown instead.
     */
    public static final String SUPPORTED_VERSION = "2.22.1";
    private static final String TAG = DataSyncDialogFragment.class.getSimpleName();
    protected Presenter presenter;
    @Inject
    Retrofit retrofit;
    @BindView(R.id.message1)
    TextView message1;
    @BindView(R.id.message2)
    TextView message2;
    /**
     * Headings for the status text; a mode constant minus one indexes into it, and its first two
     * entries also head the image upload and download lines.
     */
    @BindArray(R.array.sync_mode_sequence)
    String[] modeSequence;
    @BindArray(R.array.sync_upload_sequence)
    String[] uploadSequence;
    @BindArray(R.array.sync_download_sequence)
    String[] downloadSequence;
    @BindView(R.id.progress_bar_indeterminate)
    ProgressBar progressIndeterminate;
    @BindView(R.id.progress_bar)
    RingProgressBar progress;
    @BindView(R.id.icon_successfully)
    AnimateCheckBox iconSuccessfully;
    @BindView(R.id.dismiss)
    TextView dismiss;
    @Inject
    SharedPreferences preferences;
    private DataService service;
    /**
     * Count of finished sync components, reset to zero before each sync and shown as the ring
     * progress.
     */
    private int counter;
    private Teacher teacher;
    private CustomLogger logger;
    private SyncConfigurationResponse configuration;
    /**
     * Backup file passed in by newInstance; it may be null, and it is deleted only when the sync
     * fails.
     */
    private File restorationPointFile;
    private UserParse parse;

    /**
     * Stores the file in a plain field rather than in the fragment arguments, so it is set only on
     * this instance.
     */
    public static DataSyncDialogFragment newInstance(File backUpFile) {

        DataSyncDialogFragment syncDialog = new DataSyncDialogFragment();
        syncDialog.restorationPointFile = backUpFile;
        return syncDialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.dialog_fragment_sync_data, container, false);

        // Injection has to come before anything below reads retrofit or preferences.
        CyteTecApplication.class.cast(getActivity().getApplication()).getAppComponent().inject(this);

        ButterKnife.bind(this, view);
        // The title feature has to be requested before the dialog's content is set, which happens
        // after this method returns.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Back presses and outside touches do not close the dialog; it ends only through the
        // dismiss button or one of the dismiss calls in update and showError.
        setCancelable(false);
        setMessage(getString(R.string.str_please_wait), "");
        parse = new UserParse();

        // The teacher is shared by the upload, the sync date records and the activity callbacks,
        // so it is loaded once here.
        teacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());

        logger = CustomLogger.getLogger();
        logger.prepare();

        // Writes true to this teacher's interruption error dialog flag in the default shared
        // preferences, not in the injected ones.
        TeacherManager.saveShowInterruptionErrorDialog(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()), teacher, true);

        // First step of the chain; update treats an UploadResponse as the end of this step and
        // moves on to prepareSync.
        presenter = new UploadTeacherPresenterImpl(retrofit, new TeacherModel(teacher), this);

        return view;
    }


    @OnClick(R.id.dismiss)
    public void hide() {

        dismiss();
    }


    /**
     * Decides whether server data must be cleared: only when a restore was done and no sync has
     * followed it. Otherwise it skips the request by passing a successful DeleteDataResponse with
     * prepareData false straight to update, so both branches continue at the same place.
     */
    private void prepareSync() {

        LastRestoreDatabase lastRestoreDatabase = Preferences.getLastRestoreDatabase(UIUtilities.getObjectId());
        if (!lastRestoreDatabase.isSyncedDoneAfter() && lastRestoreDatabase.isRestoreDoneBefore()) {
            presenter = new DeleteDataPresenterImpl(retrofit, UIUtilities.getObjectId(), null, this);
        } else {
            update(new DeleteDataResponse(true /*status*/, false));
        }
    }


    /**
     * Advances the chain by the type of the result. An UploadResponse leads to prepareSync, and a
     * successful DeleteDataResponse leads to the configuration request. A
     * SyncConfigurationResponse starts the DataService, shows the update prompt when the version
     * is unsupported, or closes this dialog and shows the device alert when the user's device is
     * not valid. Other types are ignored.
     */
    @Override
    public void update(Object data) {

        if (data instanceof UploadResponse) {
            prepareSync();
        } else if (data instanceof DeleteDataResponse) {

            DeleteDataResponse response = DeleteDataResponse.class.cast(data);
            if (response.isStatus()) {
                if (response.isPrepareData()) {
                    // The database is prepared first and the Dagger graph is rebuilt after it, and
                    // only when the response asks for it.
                    new DatabaseHelper(CyteTecApplication.getInstance().getBaseContext()).prepare();
                    CyteTecApplication.getInstance().buildDagger();
                }
                // Recorded on both the delete path and the skipped path, before the configuration
                // request is made.
                Preferences.saveLastRestoreDatabasePrepared(UIUtilities.getObjectId());
                presenter = new SyncConfigurationPresenterImpl(retrofit, new SyncConfigurationBody(SUPPORTED_VERSION, UIUtilities.getObjectId(), GenerationUUID.getDeviceId(getContext()), "android"), this);
            } else {
                // A failed delete stops the chain here and leaves only the dismiss button to close
                // the dialog.
                setMessage(getString(R.string.sync_clear_data_error), "");
                dismiss.setVisibility(View.VISIBLE);
            }
        } else if (data instanceof SyncConfigurationResponse) {

            progressIndeterminate.setVisibility(View.GONE);
            configuration = SyncConfigurationResponse.class.cast(data);

            // A null configuration is handled the same way as an unsupported version.
            if (configuration == null || !configuration.isVersionSupported()) {

                Utils.shouldUpdateAlert(getContext());

                dismissAllowingStateLoss();
            } else if (configuration.isUserDeviceValid()) {

                service = new DataService(this, configuration.getSyncLimit());


                // The ring's maximum is this service's component count; counter restarts at 0, so
                // the ring starts empty.
                progress.setMax(service.getNumberOfComponent());
                counter = 0;
                progress.setVisibility(View.VISIBLE);
                logger.startAction();
                service.sync();
                // The last sync date is saved right after sync is started, separately from the
                // success or error date saved when it ends.
                parse.saveLastSyncDate(teacher);
            } else {
                // The user's device was rejected, so this dialog closes and a separate alert
                // explains why.
                dismissAllowingStateLoss();
                showDialog();
            }
        }
    }

    /**
     * Lets a hosting activity that implements OnSyncDialogDismiss react each time this dialog
     * closes, whether after success, after an error or through the dismiss button.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {

        if (getActivity() != null && getActivity() instanceof OnSyncDialogDismiss) {

            OnSyncDialogDismiss.class.cast(getActivity()).onDismiss();
        }

        super.onDismiss(dialog);
    }

    /**
     * Cancelable alert shown when the server rejects the user's device; its confirm button only
     * closes it.
     */
    public void showDialog() {

        IntercomUtils.eventSYNC_FREE_USER_MULTIPLE_DEVICE_FAILED();
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        builder.setTitle(R.string.sync_cant_dialog_message_title)
                .setMessage(R.string.sync_cant_dialog_message)
                .setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (dialog != null)
                            dialog.dismiss();
                    }
                });
        AlertDialog dialog = builder.create();
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onDestroy() {

        // The service and logger are closed here only when the configuration step created a
        // service.
        if (service != null) {

            service.destroy();
            logger.finish();
        }

        super.onDestroy();
    }

    /**
     * Runs on every resume, so the fixed width from resources and the centred position are applied
     * again; a null dialog or window is skipped.
     */
    @Override
    public void onResume() {

        super.onResume();

        if (getDialog() == null) {
            return;
        }
        final Window window = getDialog().getWindow();

        if (window != null) {
            int width = getResources().getDimensionPixelSize(R.dimen.dimens_sync_dialog_width);

            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }


    /**
     * Failure path of the sync, run in this order: the ring turns red, the error text is shown,
     * the service is stopped, and the error date and message are saved. Next the stack trace goes
     * to the log when logging is allowed, and the zipped logs are saved when a zip was made. After
     * that the backup file is deleted, then the hosting activity is told and the error is shown as
     * a toast, these last two only while the fragment is attached.
     */
    @Override
    public void showError(Throwable t) {

        IntercomUtils.eventSYNC_FAILED();
        t.printStackTrace();
        // 0xffff0000 is opaque red in ARGB.
        progress.setRingProgressColor(0xffff0000);
        progress.setTextColor(0xffff0000);
        setMessage(t.toString(), "");


        if (service != null) {
            service.destroy();
        }

        parse.saveLastSyncErrorDate(teacher, t.getMessage());

        if (logger.isCanLog()) {
            logger.log(t.getMessage());
            t.printStackTrace(logger.getWriter());
        }
        logger.endAction();
        logger.finish();
        File log = logger.getLogsAsZip();
        if(log!=null){
            parse.saveSyncLogFile(log, null);
        }
        logger.setCanLog();
        
        if (restorationPointFile != null) {

            // delete backup
            restorationPointFile.delete();
        }

        if (getActivity() != null && isAdded()) {
            // The hosting activity must implement OnLastSyncDateChanged, or this cast throws
            // ClassCastException.
            OnLastSyncDateChanged.class.cast(getActivity()).onLastSyncErrorDate(teacher);
        }

        if (getActivity() != null && isAdded())
            handle(t);

        // The dialog is dismissed even when the fragment's state is already saved. Any other error
        // is only logged so the rest of the failure path is not undone.
        try {
            dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows information1 as the main line; an empty information2 hides the second line instead of
     * leaving it blank, so callers pass "" for one-line messages, and a null information2 would
     * throw on isEmpty.
     */
    private void setMessage(String information1, String information2) {

        Log.i("setMessage", information1 + ", " + information2);
        message1.setText(information1);
        if (information2.isEmpty()) {

            message2.setVisibility(View.GONE);
        } else {

            message2.setVisibility(View.VISIBLE);
            message2.setText(information2);
        }
        Log.i(getClass().getSimpleName(), "information1: " + information1);
        Log.i(getClass().getSimpleName(), "information2: " + information2);
        Log.i(getClass().getSimpleName(), "-----------------------------");
    }

    @Override
    public void onDestroyView() {

        // Only the last presenter assigned in the chain is released here.
        if (presenter != null) {
            presenter.destroyed();
        }
        super.onDestroyView();
    }

    @Override
    public void unAuthorized() {

    }

    /**
     * Shows the step of a non-image mode: the mode constant minus one picks the heading in
     * modeSequence, and operationId picks the step text. A step index past the end of the upload
     * or download list is ignored and leaves the old message, while delete images shows only a
     * heading.
     */
    @Override
    public void currentOperation(int operationId, int dataPacketId) {

        switch (dataPacketId) {

            case IDataService.MODE_UPLOAD:

                if (operationId < uploadSequence.length) {

                    setMessage(modeSequence[dataPacketId - 1], uploadSequence[operationId]);
                }
                break;
            case IDataService.MODE_DOWNLOAD:

                if (operationId < downloadSequence.length) {

                    setMessage(modeSequence[dataPacketId - 1], downloadSequence[operationId]);
                }
                break;
            case IDataService.MODE_DELETE_IMAGES:

                setMessage(modeSequence[dataPacketId - 1], "");
                break;
            default:
                break;

        }
    }

    /**
     * For image transfers the heading is fixed to modeSequence[0] for upload or modeSequence[1]
     * for download. The entry at the mode constant minus one is used as a format string given
     * operationId and size, in that order.
     */
    @Override
    public void currentOperation(int operationId, int size, int dataPacketId) {

        switch (dataPacketId) {

            case IDataService.MODE_UPLOAD_IMAGES:

                setMessage(modeSequence[0], String.format(modeSequence[dataPacketId - 1], operationId, size));
                break;
            case IDataService.MODE_DOWNLOAD_IMAGES:

                setMessage(modeSequence[1], String.format(modeSequence[dataPacketId - 1], operationId, size));
                break;
            default:
                break;

        }
    }

    @Override
    public void increaseProgress() {

        // Pre-increment, so the first call shows 1; with 6 components, the sixth call fills the
        // ring.
        progress.setProgress(++counter);
        Log.i(getClass().getSimpleName(), counter + "");
    }

    /**
     * Success path: it saves the success date, ends the logger action, swaps the ring for a
     * checked, disabled check mark and shows the dismiss button, so the user closes the dialog;
     * the activity cast requires OnLastSyncDateChanged.
     */
    @Override
    public void finishSync() {

        IntercomUtils.eventSYNC_SUCCESSED();
        setMessage(getString(R.string.sync_success_message), "");
        parse.saveLastSyncSuccessDate(teacher);

        logger.endAction();
        logger.setCanLog();
        progress.setVisibility(View.GONE);
        iconSuccessfully.setVisibility(View.VISIBLE);
        iconSuccessfully.setChecked(true);
        iconSuccessfully.setEnabled(false);
        dismiss.setVisibility(View.VISIBLE);
        if (getActivity() != null) {
            OnLastSyncDateChanged.class.cast(getActivity()).onLastSyncSuccessDate(teacher);
        }
    }


    @Override
    public String getObjectId() {

        return UIUtilities.getObjectId();
    }


    /**
     * Maps an error to a toast and always returns true. HTTP 400, 404, 500, 502 and 503 and socket
     * timeouts show the service unavailable text. HTTP 401 also restarts at WelcomeActivity and
     * finishes the hosting activity. Other HTTP codes, unknown hosts, refused connections and SSL
     * handshake failures show the connection text, and anything else shows the throwable's own
     * message. For example, a 502 response matches the first test and shows the service
     * unavailable text.
     */
    protected boolean handle(Throwable throwable) {

        if (throwable instanceof HttpException) {


            if (((HttpException) throwable).response().code() == 400
                    || ((HttpException) throwable).response().code() == 404 || ((HttpException) throwable).response().code() == 503
                    || ((HttpException) throwable).response().code() == 500 || ((HttpException) throwable).response().code() == 502) {
                Toaster.error(getActivity(), getString(R.string.error_service_unavailable));
            } else if (((HttpException) throwable).response().code() == 401) {

                Toaster.error(getContext(), getString(R.string.str_unauthorized_user));
                startWelcomeActivity();
                getActivity().finish();
            } else {
                Toaster.error(getActivity(), getString(R.string.check_internet_connection));
            }
            return true;
        } else if (throwable instanceof SocketTimeoutException) {
            Log.e(TAG, "handle: SocketTimeoutException ", throwable);
            Toaster.error(getActivity(), getString(R.string.error_service_unavailable));
            return true;
        } else if (throwable instanceof UnknownHostException) {
            Log.e(TAG, "handle: UnknownHostException ", throwable);
            Toaster.error(getActivity(), getString(R.string.check_internet_connection));
            return true;
        } else if (throwable instanceof ConnectException) {
            Log.e(TAG, "handle: ConnectException ", throwable);
            Toaster.error(getActivity(), getString(R.string.check_internet_connection));
            return true;
        } else if (throwable instanceof SSLHandshakeException) {
            Log.e(TAG, "handle: SSLHandshakeException ", throwable);
            Toaster.error(getActivity(), getString(R.string.check_internet_connection));
            return true;
        }

        Log.e(TAG, "handle: SSLHandshakeException ", throwable);
        Toaster.error(getActivity(), throwable.getMessage());
        return true;
    }

    @Override
    public void showLoading(boolean loading) {

    }


    /**
     * NEW_TASK together with CLEAR_TASK starts WelcomeActivity in a fresh task and removes the
     * current task's activities.
     */
    private void startWelcomeActivity() {

        startActivity(new Intent(getActivity(), WelcomeActivity.class)
                .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
    }
}
