/*
 * Lets the teacher edit a title, first name and last name. onCreateView fills the fields from the
 * teacher record cached in preferences and attaches text watchers, so Save is enabled only while
 * both names are non-empty; the title may be blank. onSaveClicked sends the two names to the
 * server through UserParse when a network is connected. On success it writes all three values into
 * the cached Teacher and reports them to the host through IUserInfoUpdated; on failure, or with no
 * network, it shows an error toast. The dialog dismisses itself as soon as the request starts.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseException;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.parse.UserParse;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.listener.IUserInfoUpdated;
import com.cytetec.app.ui.listener.IUserUpdate;

import javax.inject.Inject;

public class TeacherFillDataDialog extends DialogFragment {


    @Inject
    SharedPreferences preferences;

    /**
     * Set in onAttach from the host context; it is called only after a successful server update.
     */
    private IUserInfoUpdated iUserInfoUpdated;

    @BindView(R.id.dialog_teacher_et_first_name)
    EditText dialogEditTextTeacherFirstName;

    @BindView(R.id.dialog_teacher_et_last_name)
    EditText dialogEditTextTeacherLastName;

    @BindView(R.id.dialog_teacher_et_title)
    EditText dialogEditTextTitle;

    @BindView(R.id.dialog_teacher_tv_save)
    TextView dialogTxtViewSave;

    @BindView(R.id.dialog_teacher_tv_cancel)
    TextView dialogTxtViewCancel;



    public static TeacherFillDataDialog newInstance() {
        TeacherFillDataDialog fragment = new TeacherFillDataDialog();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * Injects before onCreateView reads the cached teacher from preferences.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        /*
         * Injection
         */
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Window features must be requested before content is set, which is why this happens here.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_fill_teacher_data, container, false);
        ButterKnife.bind(this, view);

        // The watchers are attached after the fields are prefilled, so prefilled names do not
        // trigger them; Save stays disabled until the user edits a field.
        enableOrDisableSaveButton(false, R.color.grey_600);

        // Reads the cached record for the current user's object id.
        Teacher teacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
        dialogEditTextTitle.setText(teacher.getTitle());
        // Places the cursor after the existing title, but only when there is one to measure.
        if (teacher.getTitle() != null) {
            dialogEditTextTitle.setSelection(teacher.getTitle().length());
        }

        dialogEditTextTeacherFirstName.setText(teacher.getFirstName());
        dialogEditTextTeacherLastName.setText(teacher.getLastName());


        dialogEditTextTeacherFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // For example, first "Ann" with an empty last name disables Save, while first "Ann"
            // with last "Lee" enables it; the enabling branch runs only when both names are
            // non-empty.
            @Override
            public void afterTextChanged(Editable s) {
                if (dialogEditTextTeacherLastName.getText() == null || dialogEditTextTeacherLastName.getText().toString().isEmpty() || s.toString().isEmpty()) {
                    enableOrDisableSaveButton(false, R.color.grey_600);

                } else if (!dialogEditTextTeacherLastName.getText().toString().isEmpty() || !s.toString().isEmpty()) {
                    enableOrDisableSaveButton(true, R.color.colorPrimary);
                }
            }
        });

        dialogEditTextTeacherLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the first-name watcher with the roles swapped, so the rule holds no
                // matter which name field changes.
                if (dialogEditTextTeacherFirstName.getText() == null || dialogEditTextTeacherFirstName.getText().toString().isEmpty() || s.toString().isEmpty()) {
                    enableOrDisableSaveButton(false, R.color.grey_600);

                } else if (!dialogEditTextTeacherFirstName.getText().toString().isEmpty() || !s.toString().isEmpty()) {
                    enableOrDisableSaveButton(true, R.color.colorPrimary);
                }
            }
        });

        dialogEditTextTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing the title rechecks only the two names; the title's own text never
                // affects Save.
                if (dialogEditTextTeacherFirstName.getText() == null || dialogEditTextTeacherFirstName.getText().toString().isEmpty()
                        || dialogEditTextTeacherLastName.getText() == null || dialogEditTextTeacherLastName.getText().toString().isEmpty()) {
                    enableOrDisableSaveButton(false, R.color.grey_600);

                } else {
                    enableOrDisableSaveButton(true, R.color.colorPrimary);
                }
            }
        });

        return view;
    }

    /**
     * Keeps the enabled state and the text color in step.
     */
    private void enableOrDisableSaveButton(boolean state, int color) {
        dialogTxtViewSave.setEnabled(state);
        dialogTxtViewSave.setTextColor(ResourcesCompat.getColor(getResources(), color, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * Masks out the screen-size bits; LARGE and XLARGE count as a tablet.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The host activity must implement IUserInfoUpdated; otherwise attaching fails with a
            // ClassCastException.
            iUserInfoUpdated = (IUserInfoUpdated) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement OnHeadlineSelectedListener");
        }
    }



    @OnClick(R.id.dialog_teacher_tv_save)
    public void onSaveClicked() {


        // Re-reads the cached teacher at save time, so the success callback updates the current
        // stored record.
        final Teacher teacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
        // The values are captured now because the callback runs after the dialog has been
        // dismissed.
        final String title = dialogEditTextTitle.getText().toString();
        final String firstName = dialogEditTextTeacherFirstName.getText().toString();
        final String lastName = dialogEditTextTeacherLastName.getText().toString();

        if (isNetworkConnected()) {
            UserParse userParse = new UserParse();
            // Only the first and last names are sent; the title is stored only locally, in
            // onSuccess.
            userParse.updateTeacherName(firstName, lastName, new IUserUpdate() {
                @Override
                public void onSuccess() {
                    // Local fields are updated only after the server accepts the change; on error
                    // an error toast is shown and the host is not told of the typed values.
                    teacher.setTitle(title);
                    teacher.setFirstName(firstName);
                    teacher.setLastName(lastName);
                    TeacherManager.saveTeacher(preferences, teacher);
                    iUserInfoUpdated.onUpdate(dialogEditTextTitle.getText().toString(), firstName, lastName);
                }

                @Override
                public void onError(ParseException exception) {


                        // The application context is used because the dialog may already be gone
                        // when the error arrives.
                        Toaster.error(CyteTecApplication.getInstance().getApplicationContext(),
                                exception.getMessage());

                }
            });
        } else {
            // When offline, nothing is sent and nothing is stored locally.
            Toaster.error(CyteTecApplication.getInstance().getApplicationContext(), getString(R.string.check_internet_connection));
        }




        // Dismisses right after starting the request, whatever its outcome; the callbacks run
        // later on their own.
        dismiss();

    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns true only when an active network exists and reports itself as connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }


    @OnClick(R.id.dialog_teacher_tv_cancel)
    public void onCancelClicked() {
        dismiss();
    }

}
