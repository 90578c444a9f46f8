/*
 * Shows one student's card: contact details, note, custom fields, photo, and attendance and
 * behavior counts, all tinted with a color passed in the arguments. The host builds it with
 * newInstance and must call setStudent and setDisplayMode before the view is created, because
 * onCreateView reads both. onCreateView injects the DAOs, builds the presenters and asks them for
 * counts and for the custom-field order; the presenters answer through the view-interface
 * callbacks, which write into the bound views. Contact buttons start phone, Skype or email
 * intents, and a missing value offers an edit screen whose result redraws the card.
 */
package com.cytetec.app.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.model.CustomFieldModel;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.fragment.dialog.AddStudentNoteDialog;
import com.cytetec.app.ui.fragment.dialog.INoteView;
import com.cytetec.app.ui.listener.IAttendanceView;
import com.cytetec.app.ui.listener.IBehaviorView;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

public class StudentCardMainFragment extends BaseFragment
        implements View.OnClickListener, IBehaviorView, IAttendanceView, IConfigurationItemView, IStudentView {

    /**
     * Request code passed with the CALL_PHONE permission request in checkPermissionWithCall.
     */
    public static final int REQUEST_CALL_PHONE = 103;

    /**
     * Stays 0 when the arguments carry no "class_id"; it only scopes the counts in classroom
     * display mode.
     */
    private long classroomId;

    @Inject
    AttendanceDao attendanceDao;
    @Inject
    AttendanceTypeDao attendanceTypeDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;
    @Inject
    ConfigurationItemDao configurationItemDao;
    @Inject
    StudentDao studentDao;
    @BindView(R.id.relativeLayout1)
    RelativeLayout card;
    @BindView(R.id.rectangle_attendance)
    RelativeLayout rectangleAttendance;
    @BindView(R.id.rectangle_behavior)
    RelativeLayout rectangleBehavior;
    @BindView(R.id.rectangle_info)
    LinearLayout rectangleInfo;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.tvStudentPhone)
    TextView tvStudentPhone;
    @BindView(R.id.tvStudentSkype)
    TextView tvStudentSkype;
    @BindView(R.id.tvStudentEmail)
    TextView tvStudentEmail;
    @BindView(R.id.tvParentName)
    TextView tvParentName;
    @BindView(R.id.tvParentPhone)
    TextView tvParentPhone;
    @BindView(R.id.tvParentSkype)
    TextView tvParentSkype;
    @BindView(R.id.tvParentEmail)
    TextView tvParentEmail;
    @BindView(R.id.tvCode)
    TextView tvCode;
    @BindView(R.id.tvNotes)
    TextView tvNotes;
    @BindView(R.id.tvAbssentCount)
    TextView tvAbsentCount;
    @BindView(R.id.tvPresentCount)
    TextView tvPresentCount;
    @BindView(R.id.tvPositiveBehaviorCount)
    TextView tvPositiveBehaviorCount;
    @BindView(R.id.tvNegativeBehaviorCount)
    TextView tvNegativeBehaviorCount;
    @BindView(R.id.line_custom_data)
    View lineCustomData;
    @BindView(R.id.line_parent_info)
    View lineParentInfo;
    @BindView(R.id.line_note)
    View lineNote;
    @BindView(R.id.ivStudentPhoto)
    CircularImageView ivStudentPhoto;
    @BindView(R.id.ibStudentCall)
    ImageButton ibStudentCall;
    @BindView(R.id.ibStudentSkype)
    ImageButton ibStudentSkype;
    @BindView(R.id.ibStudentEmail)
    ImageButton ibStudentEmail;
    @BindView(R.id.ibParentCall)
    ImageButton ibParentCall;
    @BindView(R.id.ibParentEmail)
    ImageButton ibParentEmail;
    @BindView(R.id.ibParentSkype)
    ImageButton ibParentSkype;
    @BindView(R.id.llStudentCustomData)
    LinearLayout llAdditionalFields;
    /**
     * Set through setDisplayMode before the view is created; it picks classroom-scoped or
     * all-class counts and which menu items show.
     */
    private String displayMode;
    /**
     * Set through setStudent before the view is created, and replaced by the edited student in
     * onActivityResult.
     */
    private Student student;
    /**
     * Parsed from the student's stored fields in fillViews, then reordered in place by
     * orderCustomField.
     */
    private List<CustomFieldModel> studentCustomFields;
    /**
     * Labels in their configured display order; it starts empty so ordering works before the
     * configuration arrives.
     */
    private List<String> customFields;

    /**
     * Placeholder text shown for any contact or note field that is null or blank after trimming.
     */
    String noDataStr;

    /**
     * Comes from the arguments, and later from the purchase broadcast; it is handed to every
     * BehaviorPresenter built here.
     */
    UserTypeModel userTypeModel;

    /**
     * Listens for the local "KEY_PURCHASE_SUCCESS" broadcast; it is registered in onCreateView and
     * unregistered in onDestroy.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Reads the new user type from the "KEY_PURCHASE_MODEL" extra before refresh, so the
            // rebuilt presenter gets it.
            userTypeModel = intent.getParcelableExtra("KEY_PURCHASE_MODEL");
            refresh();
        }
    };

    /**
     * Receives the text from AddStudentNoteDialog and saves it on the student through
     * studentPresenter.
     */
    INoteView iNoteView = new INoteView() {
        @Override
        public void setNote(String note) {
            // The view shows the raw text, so an empty note leaves the view empty rather than
            // showing noDataStr, until fillViews runs again.
            tvNotes.setText(note);

            // An empty note is stored as null, matching how fillViews treats a missing note.
            if (note.isEmpty()) {
                note = null;
            }

            student.setNote(note);

            studentPresenter.update(student, UIUtilities.getObjectId());
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be inflated and bound before any listener, text or color is set on them
        // below.
        View rootView = inflater.inflate(R.layout.fragment_student_info, container, false);

        ButterKnife.bind(this, rootView);

        noDataStr = getResources().getString(R.string.str_no_data);

        setHasOptionsMenu(true);

        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

        attendancePresenter = new AttendancePresenter(this, attendanceDao, attendanceTypeDao);
        configurationItemPresenter = new ConfigurationItemPresenter(this, configurationItemDao);

        ibParentCall.setOnClickListener(this);
        ibParentSkype.setOnClickListener(this);
        ibParentEmail.setOnClickListener(this);
        ibStudentCall.setOnClickListener(this);
        ibStudentEmail.setOnClickListener(this);
        ibStudentSkype.setOnClickListener(this);

        // Argument keys here must match the ones written in newInstance.
        if (getArguments() != null && getArguments().containsKey("class_id")) {
            classroomId = getArguments().getLong("class_id");
        }

        if (getArguments() != null && getArguments().containsKey("color_index")) {
            currentColor = getArguments().getInt("color_index");
        }

        if (getArguments() != null && getArguments().containsKey("class_id")) {
            classroomId = getArguments().getLong("class_id");
        }

        if (getArguments() != null && getArguments().containsKey("color_index")) {
            currentColor = getArguments().getInt("color_index");
        }

        if (getArguments() != null && getArguments().containsKey("userTypeModel")) {
            userTypeModel = getArguments().getParcelable("userTypeModel");
        }

        // Must be reset before the configuration request so orderCustomField has a list even if
        // the callback runs before the item is found.
        customFields = new ArrayList<>();
        configurationItemPresenter.fillConfigurationByKey("CustomProperties");
        // Built after the arguments are read because it takes userTypeModel.
        behaviorPresenter = new BehaviorPresenter(this, behaviorDao, behaviorTypeDao, userTypeModel);

        // Classroom mode passes classroomId so counts cover this class only; any other mode counts
        // the student across all classes.
        if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_STUDENTS_IN_CLASS)) {
            attendancePresenter.fillAbsentCount(student.getId(), classroomId);
            attendancePresenter.fillPresentCount(student.getId(), classroomId);
            behaviorPresenter.fillPositiveBehaviors(student.getId(), classroomId);
            behaviorPresenter.fillNegativeBehaviors(student.getId(), classroomId);
        } else {
            attendancePresenter.fillAbsentCount(student.getId());
            attendancePresenter.fillPresentCount(student.getId());
            behaviorPresenter.fillPositiveBehaviors(student.getId());
            behaviorPresenter.fillNegativeBehaviors(student.getId());
        }

        // Created before fillViews and before the note dialog can save, since iNoteView calls
        // studentPresenter.update.
        studentPresenter = new StudentPresenter(this, studentDao);

        fillViews();

        UIUtilities.setTitleBar(activity, student.getFirstName() + " " + student.getLastName());

        setHasOptionsMenu(true);

        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver,
                new IntentFilter("KEY_PURCHASE_SUCCESS"));

        return rootView;
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in onCreateView so the receiver does not outlive the
        // fragment.
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Only swaps the behavior presenter for one built with the current userTypeModel; counts
     * already shown are not reloaded.
     */
    private void refresh() {
        behaviorPresenter = new BehaviorPresenter(this, behaviorDao, behaviorTypeDao, userTypeModel);
    }

    /**
     * Packs the classroom id, tint color and user type into arguments; the student and display
     * mode are not in the bundle, so the caller must still use setStudent and setDisplayMode.
     */
    public static StudentCardMainFragment newInstance(long classroomId, int color, UserTypeModel userTypeModel) {
        StudentCardMainFragment fragment = new StudentCardMainFragment();
        Bundle arguments = new Bundle();
        arguments.putLong("class_id", classroomId);
        arguments.putInt("color_index", color);
        arguments.putParcelable("userTypeModel", userTypeModel);
        fragment.setArguments(arguments);
        return fragment;
    }

    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.student_card_menu, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // All four items are looked up from student_card_menu, which onCreateOptionsMenu inflates.
        MenuItem unassign = menu.findItem(R.id.action_unassign_student);
        MenuItem delete = menu.findItem(R.id.action_delete_student);
        MenuItem edit = menu.findItem(R.id.action_edit_student);
        MenuItem note = menu.findItem(R.id.action_add_student_note);
        // All-students mode offers delete but not unassign; classroom mode is the reverse.
        if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_ALL_STUDENTS)) {
            unassign.setVisible(false);
            delete.setVisible(true);
        } else {
            unassign.setVisible(true);
            delete.setVisible(false);
        }
        // Runs last so it overrides the mode choice: only the note item is shown, and edit is
        // hidden too.
        if (isSchoolOffer) {
            delete.setVisible(false);
            unassign.setVisible(false);
            edit.setVisible(false);
            note.setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        super.onOptionsItemSelected(item);
        switch (item.getItemId()) {

            case R.id.action_add_student_note:
                // The dialog opens with the current note and reports the edited text back through
                // iNoteView.
                AddStudentNoteDialog dialog = new AddStudentNoteDialog();
                dialog.setView(iNoteView);
                dialog.setValue(student.getNote());
                dialog.show(getActivity().getSupportFragmentManager(), "");
                break;

            default:
                break;
        }
        return true;
    }

    /**
     * Each button reads its own student or parent field; a null or zero-length value shows an
     * error dialog that can lead to the edit screen instead of starting an intent.
     */
    @Override
    public void onClick(View view) {
        String studentPhone;
        String studentSkype;
        String studentEmail;
        String parentPhone;
        String parentSkype;
        String parentEmail;

        switch (view.getId()) {
            case R.id.ibStudentCall:
                studentPhone = student.getPhone();
                if (studentPhone != null && studentPhone.length() > 0) {
                    checkPermissionWithCall(studentPhone);
                } else {
                    getAlertDialog(R.string.str_error, R.string.str_no_phone).show();
                }
                break;
            case R.id.ibStudentSkype:
                studentSkype = student.getSkype();
                if (studentSkype != null && studentSkype.length() > 0) {
                    skypeCall(studentSkype);
                } else {
                    getAlertDialog(R.string.str_error, R.string.str_no_skype).show();
                }
                break;
            case R.id.ibStudentEmail:
                studentEmail = student.getEmail();
                if (studentEmail != null && studentEmail.length() > 0) {
                    sendEmail(studentEmail);
                } else {
                    getAlertDialog(R.string.str_error, R.string.str_no_email).show();
                }
                break;
            case R.id.ibParentCall:
                parentPhone = student.getParentPhone();
                if (parentPhone != null && parentPhone.length() > 0) {
                    checkPermissionWithCall(parentPhone);
                } else {
                    getAlertDialog(R.string.str_error, R.string.str_no_phone).show();
                }
                break;
            case R.id.ibParentSkype:
                parentSkype = student.getParentSkype();
                if (parentSkype != null && parentSkype.length() > 0) {
                    skypeCall(parentSkype);
                } else {
                    getAlertDialog(R.string.str_error, R.string.str_no_skype).show();
                }
                break;
            case R.id.ibParentEmail:
                parentEmail = student.getParentEmail();
                if (parentEmail != null && parentEmail.length() > 0) {
                    sendEmail(parentEmail);
                } else {
                    getAlertDialog(R.string.str_error, R.string.str_no_email).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * On API 23 and later without CALL_PHONE granted, it only asks for the permission and returns;
     * the number is not stored, so no call is placed from here after that request.
     */
    private void checkPermissionWithCall(String number) {
        int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CALL_PHONE);

        if (Build.VERSION.SDK_INT >= 23 && permissionCheck != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat
                    .requestPermissions(getActivity(), new String[]{Manifest.permission.CALL_PHONE},
                            REQUEST_CALL_PHONE);
        } else {
            dialCall(number);
        }
    }

    @Override
    public void showAttendances(List<Attendance> attendances) {

    }

    @Override
    public void showAttendancesTypes(List<AttendanceType> attendanceTypes) {

    }

    @Override
    public void showAttendanceCount(List<AttendanceList> list) {

    }

    @Override
    public void setStudentsCount(int count) {

    }

    /**
     * Both the overall and the by-classroom variants write to the same view, so either scope fills
     * the same count.
     */
    @Override
    public void showAbsentCount(int count) {
        tvAbsentCount.setText("" + count);
    }

    @Override
    public void showPresentCount(int count) {
        tvPresentCount.setText("" + count);
    }

    @Override
    public void showAbsentByClassroomCount(int count) {
        tvAbsentCount.setText("" + count);
    }

    @Override
    public void showPresentByClassroomCount(int count) {
        tvPresentCount.setText("" + count);
    }

    @Override
    public void showAttendancesTypesCount(int count) {

    }

    @Override
    public void showStudents(List<Student> students) {

    }

    @Override
    public void showBehaviors(List<Behavior> behaviors) {

    }

    @Override
    public void showBehaviorsTypes(List<BehaviorType> behaviorTypes) {

    }

    /**
     * Behavior counts follow the same pattern as attendance: overall and by-classroom callbacks
     * share one view.
     */
    @Override
    public void showPositiveCount(int count) {
        tvPositiveBehaviorCount.setText(count + "");
    }

    @Override
    public void showNegativeCount(int count) {
        tvNegativeBehaviorCount.setText(count + "");
    }

    @Override
    public void showPositiveByClassroomCount(int count) {
        tvPositiveBehaviorCount.setText(count + "");
    }

    @Override
    public void showNegativeByClassroomCount(int count) {
        tvNegativeBehaviorCount.setText(count + "");
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    /**
     * Every text field falls back to noDataStr when null or blank after trimming, for example a
     * phone of "   " shows the placeholder.
     */
    private void fillViews() {
        tvStudentName.setText(student.getFirstName() + " " + student.getLastName());

        String studentPhone = student.getPhone();
        if (studentPhone != null && studentPhone.trim().length() > 0) {
            tvStudentPhone.setText(studentPhone);
        } else {
            tvStudentPhone.setText(noDataStr);
        }
        String studentEmail = student.getEmail();
        if (studentEmail != null && studentEmail.trim().length() > 0) {
            tvStudentEmail.setText(studentEmail);
        } else {
            tvStudentEmail.setText(noDataStr);
        }
        String studentSkype = student.getSkype();
        if (studentSkype != null && studentSkype.trim().length() > 0) {
            tvStudentSkype.setText(studentSkype);
        } else {
            tvStudentSkype.setText(noDataStr);
        }
        String parentName = student.getParentName();
        if (parentName != null && parentName.trim().length() > 0) {
            tvParentName.setText(parentName);
        } else {
            tvParentName.setText(noDataStr);
        }
        String parentPhone = student.getParentPhone();
        if (parentPhone != null && parentPhone.trim().length() > 0) {
            tvParentPhone.setText(parentPhone);
        } else {
            tvParentPhone.setText(noDataStr);
        }
        String parentSkype = student.getParentSkype();
        if (parentSkype != null && parentSkype.trim().length() > 0) {
            tvParentSkype.setText(parentSkype);
        } else {
            tvParentSkype.setText(noDataStr);
        }
        String parentEmail = student.getParentEmail();
        if (parentEmail != null && parentEmail.trim().length() > 0) {
            tvParentEmail.setText(parentEmail);
        } else {
            tvParentEmail.setText(noDataStr);
        }
        String note = student.getNote();
        if (note != null && note.trim().length() > 0) {
            tvNotes.setText(note);
        } else {
            tvNotes.setText(noDataStr);
        }

        String code = student.getCode();
        if (code != null && code.trim().length() > 0) {
            tvCode.setText(code);
        } else {
            tvCode.setText(noDataStr);
        }

        // Rebuilt from the student each time, so an edited student from onActivityResult gets
        // fresh custom fields.
        studentCustomFields = ConfigurationItem.getCustomFieldModels(student.getStudentFields());

        fillAdditionalFieldsLayout();

        Bitmap studentPhoto = student.getImage();
        // Falls back to the bundled default drawable when there is no bitmap or the stored photo
        // is the old default image.
        if (studentPhoto == null || UIUtilities.isOldDefaultStudentImage(getContext(), student.getPhoto())) {
            ivStudentPhoto.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.student_default, null));
        } else {
            ivStudentPhoto.setImageBitmap(studentPhoto);
        }

        // All tinting comes from currentColor, read from the "color_index" argument in
        // onCreateView.
        card.setBackgroundColor(currentColor);
        ivStudentPhoto.setBorderColor(currentColor);
        rectangleAttendance.setBackground(UIUtilities.getDrawable(getContext(), currentColor));
        rectangleBehavior.setBackground(UIUtilities.getDrawable(getContext(), currentColor));
        rectangleInfo.setBackground(UIUtilities.getDrawable(getContext(), currentColor));
        lineParentInfo.setBackgroundColor(currentColor);
        lineCustomData.setBackgroundColor(currentColor);
        lineNote.setBackgroundColor(currentColor);
    }

    /**
     * Must be called before the view is created; onCreateView and fillViews dereference the
     * student.
     */
    public void setStudent(Student student) {
        this.student = student;
    }

    /**
     * Puts fields whose label is in customFields first, in that list's order, then the rest in
     * their stored order. Example: customFields ["Age","Grade"] and stored labels Grade, Hobby,
     * Age give Age, Grade, Hobby.
     */
    private void orderCustomField() {
        List<CustomFieldModel> modelsInIndex = new ArrayList<>();
        List<CustomFieldModel> modelsWitoutIndex = new ArrayList<>();

        for (CustomFieldModel model : studentCustomFields) {
            if (customFields.contains(model.getLabel())) {
                modelsInIndex.add(model);
            } else {
                modelsWitoutIndex.add(model);
            }
        }

        // Subtracting indexes is safe here because both labels are in the list, so each index is
        // between 0 and its size.
        Collections.sort(modelsInIndex, new Comparator<CustomFieldModel>() {
            @Override
            public int compare(CustomFieldModel lhs, CustomFieldModel rhs) {
                return customFields.indexOf(lhs.getLabel()) - customFields.indexOf(rhs.getLabel());

            }
        });

        // Rewrites the same list in place rather than assigning a new one, so studentCustomFields
        // keeps its identity.
        studentCustomFields.clear();
        studentCustomFields.addAll(modelsInIndex);
        studentCustomFields.addAll(modelsWitoutIndex);

    }

    /**
     * Runs from fillViews and again when the configuration arrives; removeAllViews first keeps the
     * second run from adding duplicate rows.
     */
    private void fillAdditionalFieldsLayout() {
        orderCustomField();
        llAdditionalFields.removeAllViews();
        for (CustomFieldModel model : studentCustomFields) {
            // Fields whose value is blank after trimming get no row.
            if (!model.getValue().trim().isEmpty()) {
                TextInputLayout textInputLayout = (TextInputLayout) getActivity().getLayoutInflater()
                        .inflate(R.layout.cell_custom_field, null);
                textInputLayout.setTag(model.getLabel());
                textInputLayout.setHint(model.getLabel());
                textInputLayout.getEditText().setTextColor(activity.getResources().getColor(R.color.black));
                textInputLayout.getEditText().setText(model.getValue());
                llAdditionalFields.addView(textInputLayout);
                // Disabled after being added so each row is read-only display, not an editor.
                textInputLayout.setEnabled(false);
            }
        }

        // Visibility follows the size of the field list, not how many rows were added above.
        if (studentCustomFields.isEmpty()) {
            llAdditionalFields.setVisibility(View.GONE);
            lineCustomData.setVisibility(View.GONE);
        } else {
            llAdditionalFields.setVisibility(View.VISIBLE);
            lineCustomData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * ACTION_CALL starts the call directly and needs CALL_PHONE; any exception, such as a refused
     * permission or no handler, ends in the same toast as a device without telephony.
     */
    public void dialCall(String number) {
        try {
            if (Utils.isFeatureAvailable(getActivity(), PackageManager.FEATURE_TELEPHONY)) {
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + number));
                startActivity(intent);
            } else {
                Toast.makeText(activity, R.string.error_cannot_start_phone_call, Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Toast.makeText(activity, R.string.error_cannot_start_phone_call, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If no installed app handles the "skype:" URI, startActivity throws and the catch shows a
     * toast.
     */
    private void skypeCall(String callto) {
        try {
            Intent callIntent = new Intent(Intent.ACTION_VIEW);
            callIntent.setData(Uri.parse("skype:" + callto));
            startActivity(callIntent);
        } catch (Exception e) {
            Toast.makeText(activity, R.string.error_cannot_start_skype_call, Toast.LENGTH_SHORT).show();
        }
    }

    private void sendEmail(String email) {
        // String.matches needs the whole address to fit the platform email pattern, so text around
        // a valid address fails.
        String emailPattern = Patterns.EMAIL_ADDRESS.toString();
        if (email.trim().length() == 0 || email.matches(emailPattern)) {
            Intent i = new Intent(android.content.Intent.ACTION_SEND);
            i.setType("plain/text");
            i.putExtra(Intent.EXTRA_EMAIL, new String[]{email});
            // The chooser lets the user pick any app that handles ACTION_SEND with the address in
            // EXTRA_EMAIL.
            activity.startActivity(Intent.createChooser(i,
                    activity.getResources().getString(R.string.str_send_email)));
        } else {
            Toast.makeText(activity, R.string.str_invalid_email, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds, but does not show, a cancelable dialog; callers call show themselves.
     */
    private AlertDialog getAlertDialog(int title, int message) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity);
        dialogBuilder.setTitle(title);
        dialogBuilder.setMessage(message);
        dialogBuilder.setCancelable(true);
        // Outside the school offer it adds an edit button that opens AddStudentActivity with mode
        // 2, the student id and request code 2, whose result arrives in onActivityResult.
        if (!isSchoolOffer) {
            dialogBuilder.setPositiveButton(R.string.str_edit_student_info, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    dialog.dismiss();
                    Intent intent = new Intent(activity, AddStudentActivity.class);
                    intent.putExtra("mode", 2);
                    intent.putExtra("student_id", student.getId());
                    startActivityForResult(intent, 2);
                }
            });
        }
        dialogBuilder.setNegativeButton(R.string.str_cancel, null);
        return dialogBuilder.create();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any request code with RESULT_OK is treated as an edited student: it is read from the
        // "student" extra and the whole card is redrawn.
        if (resultCode == Activity.RESULT_OK) {
            student = data.getExtras().getParcelable("student");
            fillViews();
        }
    }

    /**
     * Returns the activity field, so every getContext call in this class, including the broadcast
     * manager calls, uses it.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void showConfigurationItems(List<ConfigurationItem> configurationItems) {

    }

    /**
     * A null item means no configured order, so customFields becomes empty and fields keep their
     * stored order before the layout is rebuilt.
     */
    @Override
    public void showConfigurationItem(ConfigurationItem configurationItem) {
        this.customFields = configurationItem != null ? configurationItem.getCustomFieldsProperties().getCustomProperties() : new ArrayList<String>();
        fillAdditionalFieldsLayout();
    }

    @Override
    public void returnSuccessResult(int resultCode) {
        // 3 and 7 are the delete and unassign results
        if (resultCode == 3 || resultCode == 7) {
            // Either result means the student no longer belongs on this screen, so the hosting
            // activity is closed.
            activity.finish();
        }
    }

    @Override
    public void showFailureResult(Exception e, int resultCode) {

    }

    @Override
    public void showError(Throwable throwable) {

    }
}
