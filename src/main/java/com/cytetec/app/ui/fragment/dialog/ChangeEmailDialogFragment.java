/*
 * Sets up a dialog that lets the teacher enter a new sign-in email and sends it to the account
 * service. Dependency injection in onCreate must run before onCreateView, which reads the cached
 * teacher from the injected preferences. onSaveClicked checks the typed address and sends the
 * request on an IO thread, with the answer handled on the main thread. Only a success code leads
 * to onEmailChanged, which updates the local copies, broadcasts a refresh, reports to the target
 * fragment and closes the dialog; any other code or error shows a failure toast and leaves the
 * dialog open.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.change_email.ChangeEmailRequest;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;

import javax.inject.Inject;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Changes the teacher's sign-in email through the backend (POST /api/account/changeEmail), which
 * updates the account; on success the cached teacher and the remembered login email follow, and
 * the target fragment receives the new email as a result, also when the dialog closed before the
 * answer came.
 */
public class ChangeEmailDialogFragment extends DialogFragment {

    private static final String TAG = ChangeEmailDialogFragment.class.getSimpleName();
    public static final String EXTRA_NEW_EMAIL = "EXTRA_NEW_EMAIL";
    /**
     * Role sent with the request: this app is used by teachers only.
     */
    private static final int USER_ROLE_TEACHER = 1;
    /**
     * The endpoint answers a numeric code; this one means the email was changed.
     */
    private static final int CHANGE_EMAIL_SUCCESS = 0;

    @Inject
    Retrofit retrofit;
    @Inject
    SharedPreferences preferences;

    private EditText newEmailEditText;
    private Teacher teacher;

    public static ChangeEmailDialogFragment newInstance() {
        ChangeEmailDialogFragment fragment = new ChangeEmailDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This fills retrofit and preferences; onCreateView reads preferences right after, so it
        // must stay ahead of that step.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // A window feature can only be requested before content is set, so it is done on the
        // freshly built dialog.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_change_email, container, false);
        // This teacher object is the one the request fields come from and the one onEmailChanged
        // updates and saves.
        teacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());

        ((TextView) view.findViewById(R.id.change_email_tv_current)).setText(teacher.getEmail());
        newEmailEditText = view.findViewById(R.id.change_email_et_new);

        view.findViewById(R.id.change_email_tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
        view.findViewById(R.id.change_email_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    void onSaveClicked() {
        final String newEmail = newEmailEditText.getText().toString().trim().toLowerCase();
        if (!Patterns.EMAIL_ADDRESS.matcher(newEmail).matches()) {
            newEmailEditText.setError(getString(R.string.error_invalid_email));
            return;
        }
        // The comparison ignores case, so entering the current address again closes the dialog
        // without a request.
        if (newEmail.equalsIgnoreCase(teacher.getEmail())) {
            dismiss();
            return;
        }
        // When offline, the method returns with the dialog still open so the teacher can retry.
        if (!Utils.isNetworkOnline(getContext())) {
            Toaster.error(getContext(), getString(R.string.check_internet_connection));
            return;
        }

        // The current email identifies the account and the new one goes last; the first and last
        // names are sent unchanged.
        ChangeEmailRequest request = new ChangeEmailRequest(teacher.getEmail(), USER_ROLE_TEACHER, true,
                teacher.getFirstName(), teacher.getLastName(), newEmail);
        retrofit.create(Controller.ChangeEmail.class).change(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Integer>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "change email: " + e.getMessage());
                        // Toasts use the application context because the answer may arrive after
                        // the dialog was dismissed, when the fragment has no context of its own.
                        Toaster.error(CyteTecApplication.getContext(), CyteTecApplication.getContext().getString(R.string.change_email_failed));
                    }

                    @Override
                    public void onNext(Integer code) {
                        // A null or any other code counts as a failure. For example, a code of 2
                        // shows the same toast as a network error.
                        if (code != null && code == CHANGE_EMAIL_SUCCESS) {
                            onEmailChanged(newEmail);
                        } else {
                            Toaster.error(CyteTecApplication.getContext(), CyteTecApplication.getContext().getString(R.string.change_email_failed));
                        }
                    }
                });
    }

    private void onEmailChanged(String newEmail) {
        teacher.setEmail(newEmail);
        // The teacher is saved before the broadcast below, so receivers that reload it see the new
        // email.
        TeacherManager.saveTeacher(preferences, teacher);
        // LoginActivity prefills the user name field with this value.
        preferences.edit().putString("EMAIL", newEmail).apply();
        // The account was changed on the server; the local session picks it up in the background.
        if (UIUtilities.getCurrentUser() != null) {
            UIUtilities.getCurrentUser().fetchInBackground();
        }
        Toaster.success(CyteTecApplication.getContext(), CyteTecApplication.getContext().getString(R.string.change_email_success));
        LocalBroadcastManager.getInstance(CyteTecApplication.getContext())
                .sendBroadcast(new Intent("BROADCAST_KEY_REFRESH_TEACHER"));

        // The result is handed to the target fragment by calling its onActivityResult directly. It
        // uses the request code the target set when opening this dialog.
        Fragment target = getTargetFragment();
        if (target != null) {
            target.onActivityResult(getTargetRequestCode(), Activity.RESULT_OK,
                    new Intent().putExtra(EXTRA_NEW_EMAIL, newEmail));
        }
        // If the dialog was closed while the request was in flight, the fragment is no longer
        // added, so dismiss is skipped.
        if (isAdded()) {
            dismiss();
        }
    }
}
