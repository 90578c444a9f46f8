/*
 * Loads the cached teacher from shared preferences into editable fields and asks two presenters
 * for the class and student counts, which come back through setClassroomsCount and
 * setStudentsCount. A picked gallery image is compressed into a cache file and into Base64 on the
 * teacher. Save validates the names and the network, copies the fields into the teacher and hands
 * it to UserParse, whose success starts a Retrofit upload of a TeacherModel. The password change
 * also runs through UserParse. Both flows share one ProgressDialog, shown when they start and
 * hidden on every ending path and in onDestroyView.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnChangePasswordCallback;
import com.cytetec.app.domain.controllers.communicator.OnChangeProfileCallback;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.teacher.TeacherModel;
import com.cytetec.app.domain.parse.UserParse;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.upload.UploadTeacherPresenterImpl;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.IStudentView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import retrofit2.Retrofit;

/**
 * The teacher's profile: photo, title, names and school (saved to the Parse user and then sent to
 * the backend teacher record), the counts of classes and students, the password change and the
 * way to ChangeEmailDialogFragment.
 */
public class ProfileDialogFragment extends DialogFragment implements IClassroomView, IStudentView,
        OnChangeProfileCallback, OnChangePasswordCallback {

    /**
     * Used for log lines and also passed to ClassroomPresenter.
     */
    private static final String TAG = ProfileDialogFragment.class.getSimpleName();
    /**
     * Request code for the email dialog's result. It must differ from
     * GalleryUtils.REQUEST_CODE_GALLERY, because onActivityResult tells the two results apart only
     * by this code.
     */
    private static final int REQUEST_CODE_CHANGE_EMAIL = 3;
    /**
     * JPEG quality on the 0–100 scale of Bitmap.compress, used for the picked photo.
     */
    private static final int PHOTO_QUALITY = 80;

    /**
     * Package-private so the generated injector in the same package can assign it. All four
     * injected fields are set in onCreate, before any view code reads them.
     */
    @Inject
    ClassroomDao classroomDao;
    @Inject
    StudentDao studentDao;
    @Inject
    SharedPreferences preferences;
    @Inject
    Retrofit retrofit;

    private ImageView photoImageView;
    private EditText titleEditText;
    private EditText firstNameEditText;
    private EditText lastNameEditText;
    private EditText schoolEditText;
    private EditText oldPasswordEditText;
    private EditText newPasswordEditText;
    private TextView emailTextView;
    private TextView classesCountTextView;
    private TextView studentsCountTextView;
    private View passwordLayout;

    /**
     * The teacher read in onCreateView. Edited fields, the new photo string and a changed email
     * are all written into this one object, which Save passes on and the upload wraps.
     */
    private Teacher teacher;
    /**
     * Stays null until a photo is picked and written. Save sends a photo only when it is non-null.
     */
    private File photoFile;
    private ClassroomPresenter classroomPresenter;
    private StudentPresenter studentPresenter;
    /**
     * Kept so onDestroyView can call destroyed() on it.
     */
    private Presenter uploadTeacherPresenter;
    /**
     * Created on first use and reused by both the profile save and the password change.
     */
    private ProgressDialog progressDialog;

    /**
     * Sets an empty arguments bundle; nothing in this class reads arguments.
     */
    public static ProfileDialogFragment newInstance() {
        ProfileDialogFragment fragment = new ProfileDialogFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before onCreateView, which reads preferences and the DAOs.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Removes the window's title bar; requestFeature has to run before the dialog's content is
        // set.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_profile, container, false);
        photoImageView = view.findViewById(R.id.profile_img_photo);
        titleEditText = view.findViewById(R.id.profile_et_title);
        firstNameEditText = view.findViewById(R.id.profile_et_first_name);
        lastNameEditText = view.findViewById(R.id.profile_et_last_name);
        schoolEditText = view.findViewById(R.id.profile_et_school);
        emailTextView = view.findViewById(R.id.profile_tv_email);
        classesCountTextView = view.findViewById(R.id.profile_tv_classes_count);
        studentsCountTextView = view.findViewById(R.id.profile_tv_students_count);
        passwordLayout = view.findViewById(R.id.profile_ll_password);
        oldPasswordEditText = view.findViewById(R.id.profile_et_old_password);
        newPasswordEditText = view.findViewById(R.id.profile_et_new_password);

        // Reads the teacher stored in preferences under the current user's object id.
        teacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
        photoImageView.setImageBitmap(teacher.getPhoto());
        titleEditText.setText(teacher.getTitle());
        firstNameEditText.setText(teacher.getFirstName());
        lastNameEditText.setText(teacher.getLastName());
        schoolEditText.setText(teacher.getSchool());
        emailTextView.setText(teacher.getEmail());

        // The counts are not returned here; they arrive later through setClassroomsCount and
        // setStudentsCount.
        classroomPresenter = new ClassroomPresenter(this, classroomDao, TAG);
        classroomPresenter.showClassroomCount();
        studentPresenter = new StudentPresenter(this, studentDao);
        studentPresenter.showStudentCount();

        photoImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked image comes back to onActivityResult under
                // GalleryUtils.REQUEST_CODE_GALLERY.
                Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                pick.setType("image/*");
                startActivityForResult(pick, GalleryUtils.REQUEST_CODE_GALLERY);
            }
        });
        view.findViewById(R.id.change_email).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChangeEmailDialogFragment changeEmailDialog = ChangeEmailDialogFragment.newInstance();
                // Makes this fragment the target so the email dialog can return its result here
                // under REQUEST_CODE_CHANGE_EMAIL.
                changeEmailDialog.setTargetFragment(ProfileDialogFragment.this, REQUEST_CODE_CHANGE_EMAIL);
                changeEmailDialog.show(getParentFragmentManager(), ChangeEmailDialogFragment.class.getSimpleName());
            }
        });
        view.findViewById(R.id.change_password).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the password fields. Hiding them does not clear what was typed.
                passwordLayout.setVisibility(passwordLayout.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        view.findViewById(R.id.profile_tv_password_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onChangePasswordClicked();
            }
        });
        view.findViewById(R.id.profile_tv_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSaveClicked();
            }
        });
        view.findViewById(R.id.profile_tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result or one without data changes nothing, for either request code.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CODE_CHANGE_EMAIL) {
            // The new email is kept on the teacher object, which Save later passes on whole.
            teacher.setEmail(data.getStringExtra(ChangeEmailDialogFragment.EXTRA_NEW_EMAIL));
            emailTextView.setText(teacher.getEmail());
        } else if (requestCode == GalleryUtils.REQUEST_CODE_GALLERY) {
            // If the bitmap is null, both the preview and photoFile stay as they were.
            Bitmap bitmap = GalleryUtils.getCorrectlyOrientedImage(data.getData(), null);
            if (bitmap != null) {
                // compressPhoto returns null when the file cannot be written; Save then sends no
                // photo file.
                photoFile = compressPhoto(bitmap);
                photoImageView.setImageBitmap(bitmap);
            }
        }
    }

    /**
     * The picked photo goes to Parse as a JPEG file, and into the cached teacher as Base64, the
     * form Teacher.getPhoto decodes.
     */
    private File compressPhoto(Bitmap bitmap) {
        // The same compressed bytes feed both the file and the Base64 string, so the two always
        // match.
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, bytes);
        // Uses a fixed file name in the cache directory, so each pick overwrites the previous
        // file.
        File file = new File(getContext().getCacheDir(), "profile_photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(bytes.toByteArray());
        } catch (IOException e) {
            Log.e(TAG, "compressPhoto: " + e.getMessage());
            return null;
        }
        // Reached only after the file write succeeded. NO_WRAP keeps the encoded string free of
        // line breaks.
        teacher.setPhotoString(Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP));
        return file;
    }

    void onSaveClicked() {
        // Names are trimmed before the empty check, so "  " counts as missing. Title and school
        // may stay empty.
        String firstName = firstNameEditText.getText().toString().trim();
        String lastName = lastNameEditText.getText().toString().trim();
        // Only the first failing check shows an error and returns; later fields are checked on the
        // next tap.
        if (firstName.isEmpty()) {
            firstNameEditText.setError(getString(R.string.error_required_field));
            return;
        }
        if (lastName.isEmpty()) {
            lastNameEditText.setError(getString(R.string.error_required_field));
            return;
        }
        // Checked before any teacher field is changed, so an offline tap leaves the cached object
        // untouched.
        if (!Utils.isNetworkOnline(getContext())) {
            Toaster.error(getContext(), getString(R.string.check_internet_connection));
            return;
        }
        teacher.setTitle(titleEditText.getText().toString().trim());
        teacher.setFirstName(firstName);
        teacher.setLastName(lastName);
        teacher.setSchool(schoolEditText.getText().toString().trim());

        // The indicator stays up until changeProfileFail or the upload callback ends the flow.
        changeProfileStarted();
        // The boolean tells UserParse whether a new photo goes with this save.
        new UserParse().saveChangedProfile(teacher, photoFile != null, photoFile, this);
    }

    void onChangePasswordClicked() {
        // Passwords are sent untrimmed. trim() is used only for the empty checks, so leading,
        // trailing or inner spaces are kept.
        String oldPassword = oldPasswordEditText.getText().toString();
        String newPassword = newPasswordEditText.getText().toString();
        if (oldPassword.trim().isEmpty()) {
            oldPasswordEditText.setError(getString(R.string.error_required_field));
            return;
        }
        if (newPassword.trim().isEmpty()) {
            newPasswordEditText.setError(getString(R.string.error_required_field));
            return;
        }
        if (!Utils.isNetworkOnline(getContext())) {
            Toaster.error(getContext(), getString(R.string.check_internet_connection));
            return;
        }
        // The indicator closes in changePasswordFail, invalidOldPassword or one of the two
        // re-login callbacks.
        changePasswordStarted();
        new UserParse().changePassword(oldPassword, newPassword, this);
    }

    // region OnChangeProfileCallback

    @Override
    public void changeProfileStarted() {
        showLoadingIndicator();
    }

    /**
     * UserParse has already cached the teacher; the backend copy of the teacher follows.
     */
    @Override
    public void changeProfileSuccess(boolean isLastSync) {
        // Builds a TeacherModel from the same teacher that was just saved. Its result returns
        // through uploadTeacherCallback, which ends the flow on success and on error alike.
        uploadTeacherPresenter = new UploadTeacherPresenterImpl(retrofit, new TeacherModel(teacher), uploadTeacherCallback);
    }

    @Override
    public void changeProfileFail(String message) {
        hideLoadingIndicator();
        // Uses the application context so the toast can still show if the fragment is no longer
        // attached.
        Toaster.error(CyteTecApplication.getContext(), message);
    }

    // endregion

    // region backend teacher upload

    /**
     * The profile is already saved to the account when the upload runs, so a failed upload is only
     * logged; the backend copy is sent again with the next sync.
     */
    private final Presenter.Callback uploadTeacherCallback = new Presenter.Callback() {
        @Override
        public void showError(Throwable throwable) {
            Log.e(TAG, "teacher upload: " + throwable.getMessage());
            onProfileSaved();
        }

        @Override
        public void showLoading(boolean showOrNot) {
        }

        @Override
        public void update(Object object) {
            onProfileSaved();
        }
    };

    /**
     * The single end point of a save that reached the account, called after both upload success
     * and upload error.
     */
    private void onProfileSaved() {
        hideLoadingIndicator();
        // Screens showing the teacher (the main screen's drawer header) reload it.
        LocalBroadcastManager.getInstance(CyteTecApplication.getContext())
                .sendBroadcast(new Intent("BROADCAST_KEY_REFRESH_TEACHER"));
        // Uses the application context here too, since the fragment may be detached by this point.
        Toaster.success(CyteTecApplication.getContext(), CyteTecApplication.getContext().getString(R.string.profile_saved));
        // dismiss() needs the fragment manager, which a detached fragment no longer has, so the
        // dialog closes only while it is added.
        if (isAdded()) {
            dismiss();
        }
    }

    // endregion

    // region OnChangePasswordCallback

    @Override
    public void changePasswordStarted() {
        showLoadingIndicator();
    }

    @Override
    public void changePasswordSuccess() {
        // The re-login with the new password follows; its result closes the loading indicator.
    }

    @Override
    public void changePasswordFail(String message) {
        hideLoadingIndicator();
        Toaster.error(CyteTecApplication.getContext(), message);
    }

    @Override
    public void changePasswordReLoginSuccess() {
        // Hides the indicator and shows the toast whether or not the fragment is still attached.
        hideLoadingIndicator();
        Toaster.success(CyteTecApplication.getContext(), CyteTecApplication.getContext().getString(R.string.profile_password_changed));
        if (isAdded()) {
            // The fields are cleared and collapsed only while the fragment is attached.
            oldPasswordEditText.setText("");
            newPasswordEditText.setText("");
            passwordLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void changePasswordReLoginFail(String message) {
        hideLoadingIndicator();
        // Shows the fixed login error text instead of the passed message.
        Toaster.error(CyteTecApplication.getContext(), CyteTecApplication.getContext().getString(R.string.str_error_login));
    }

    @Override
    public void invalidOldPassword() {
        // Ends the flow first; the inline error is set only while the view is attached.
        hideLoadingIndicator();
        if (isAdded()) {
            oldPasswordEditText.setError(getString(R.string.profile_invalid_old_password));
        }
    }

    // endregion

    // region IClassroomView / IStudentView

    @Override
    public void setClassroomsCount(int count) {
        classesCountTextView.setText(getString(R.string.profile_classes_count, count));
    }

    @Override
    public void setStudentsCount(int count) {
        studentsCountTextView.setText(getString(R.string.profile_students_count, count));
    }

    @Override
    public void showClasses(List<Classroom> classrooms) {
    }

    @Override
    public void setClassroom(Classroom classroom) {
    }

    @Override
    public void showStudents(List<Student> students) {
    }

    @Override
    public void showLoadingIndicator() {
        // The first call creates an indeterminate, non-cancelable dialog. Later calls reuse it, so
        // repeated starts never stack a second dialog.
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(getContext(), getString(R.string.str_please_wait),
                    getString(R.string.str_loading), true, false);
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    @Override
    public void hideLoadingIndicator() {
        // Does nothing if no dialog was ever created or it is already hidden, so every ending path
        // can call it.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void returnSuccessResult(int code) {
    }

    /**
     * Count failures are only logged; the count labels keep whatever text they had.
     */
    @Override
    public void showFailureResult(Exception e, int code) {
        Log.e(TAG, "count failed, code " + code);
    }

    @Override
    public void showError(Throwable throwable) {
        Log.e(TAG, "count failed: " + throwable.getMessage());
    }

    // endregion

    @Override
    public void onDestroyView() {
        // Closes the ProgressDialog before the view goes away. It then unsubscribes both count
        // presenters and tells the upload presenter, if one was created, that the view is
        // destroyed.
        hideLoadingIndicator();
        if (classroomPresenter != null) {
            classroomPresenter.unsubscribe();
        }
        if (studentPresenter != null) {
            studentPresenter.unsubscribe();
        }
        if (uploadTeacherPresenter != null) {
            uploadTeacherPresenter.destroyed();
        }
        super.onDestroyView();
    }
}
