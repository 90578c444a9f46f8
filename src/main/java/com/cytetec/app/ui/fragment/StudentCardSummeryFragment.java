/*
 * Shows one student's summary card: a header with photo and name, email shortcuts, a behavior
 * tally, a stacked attendance bar, and an overall grade with its grade level. The host must call
 * setDisplayMode and setStudent before the view is created; onCreateView then builds the
 * presenters and asks for three configuration items. showConfigurationItems stores the attendance
 * and behavior thresholds, requests the configured grade type, and then requests behavior counts
 * and attendance. Those requests are scoped to the class when the card is shown inside one. Grade
 * data arrives through a chain of presenter callbacks: grade type, then categories and items, then
 * grades, ending in showGradesForClass, which fills the progress bar. The other listener callbacks
 * have empty bodies.
 */
package com.cytetec.app.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Patterns;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.model.GradeTypePointBase;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.StudentGradeDetailsViewModel;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.configuration.GradeTypeModel;
import com.cytetec.app.domain.model.configuration.ThresholdModel;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Calculation;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.listener.IAttendanceView;
import com.cytetec.app.ui.listener.IBehaviorView;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.IGradeBookView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

import org.json.JSONArray;
import org.json.JSONException;

public class StudentCardSummeryFragment extends BaseFragment implements IStudentView,IBehaviorView, IAttendanceView,IGradeBookView, IConfigurationItemView, View.OnClickListener {

    /**
     * Last counts reported by showPositiveCount and showNegativeCount. showNothingBehavior reads
     * both, so each starts at 0 until its callback arrives.
     */
    int negativeBehaviorCount , positiveBehaviorCount;


    /**
     * Set from the GradebookConfiguration item. It chooses between the points display and the
     * percentage display in showGradesForClass.
     */
    private boolean isPointBase;
    /**
     * Top of the point scale, taken from the point-based grade type's JSON in showGradePointBase.
     */
    private float maxGrade;
    /**
     * displayMode has no default here. setDisplayMode must be called before onCreateView and
     * onPrepareOptionsMenu, because both call equalsIgnoreCase on it.
     */
    String mNoDataStr, displayMode;

    /**
     * Category-to-items map kept from showItemsForCategoriesForClass. It is replaced only when the
     * presenter returns a non-empty map.
     */
    private HashMap<GradeCategory, List<GradableItem>> categoryItems;
    /**
     * Per-student map of item to grade, as last delivered to showGradesForClass.
     */
    private HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades;

    /**
     * The DAOs below are filled by the application component's inject call in onCreateView. They
     * are passed straight into the presenters.
     */
    @Inject
    GradeDao gradeDao;

    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    GradeTypeDao gradeTypeDao;

    /**
     * Categories that Calculation.GetStudentGrade weights; set only when the presenter returns at
     * least one.
     */
    private List<GradeCategory> gradeCategories;

    @Inject
    GradableItemDao gradableItemDao;

    /**
     * Grade bands (level name and lower bound) used to turn a total into a grade level. Set either
     * from the grade type directly or from the point-base JSON.
     */
    private List<GradeTypeRunTime> typesRunTime;

    @Inject
    AttendanceDao attendanceDao;
    @Inject
    AttendanceTypeDao attendanceTypeDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;
    @Inject
    StudentDao studentDao;

    @Inject
    ConfigurationItemDao configurationItemDao;


    /**
     * Views below are bound by ButterKnife.bind in onCreateView and are unusable before it runs.
     */
    @BindView(R.id.ivStudentPhoto)
    CircularImageView ivStudentPhoto;
    @BindView(R.id.tvStudentName)
    TextView tvStudentName;
    @BindView(R.id.relativeLayout_parentemail)
    RelativeLayout relativeLayoutParentEmail;
    @BindView(R.id.relativeLayout_studentemail)
    RelativeLayout relativeLayoutStudentEmail;


    @BindView(R.id.studentcard_progress_bar_grade)
    ProgressBar studentCardProgressBar;
    @BindView(R.id.studentcard_txt_view_grade_type) TextView studentCardTxtViewGradeType;
    @BindView(R.id.studentcard_txt_view_grade_percentage) TextView studentCardProgressTxtView;

    @BindView(R.id.studentcard_textview_positive_behavior_count)
    TextView tvPositiveBehaviorCount;
    @BindView(R.id.studentcard_textview_negative_behavior_count)
    TextView tvNegativeBehaviorCount;
    @BindView(R.id.studentcard_ll_attendance)
    LinearLayout linearLayoutAttendanceAll;
    @BindView(R.id.studentcard_ll_behavior)
    LinearLayout linearLayoutBehaviorContainerAll;

    @BindView(R.id.studentcard_ll_grade_container)
    LinearLayout linearLayoutGradeContainerAll;
    @BindView(R.id.studentcard_ll_attendance_data_container)
    LinearLayout linearLayoutAttendanceContainer;

    @BindView(R.id.studentcard_txt_view_no_behavior)
    TextView tvNoBehavior;
    @BindView(R.id.studentcard_txt_view_no_attendance)
    TextView tvNoAttendance;
    @BindView(R.id.studentcard_txt_view_no_grade)
    TextView tvNoGrades;
    @BindView(R.id.studentcard_rl_behavior_data_container)
    LinearLayout linearLayoutBehaviorContainer;

    @BindView(R.id.studentcard_rl_grade_data_container)
    RelativeLayout relativeLayoutgradeContainer;

    @BindView(R.id.arrow_behavior)
    ImageView imageViewArrowBehavior;
    @BindView(R.id.arrow_attendance)
    ImageView imageViewArrowAttendance;
    @BindView(R.id.arrow_grades)
    ImageView imageViewArrowGrades;
    @BindView(R.id.studentcard_img_view_behavior_alert)
    ImageView imageViewBehaviorAlert;
    @BindView(R.id.studentcard_img_view_attendance_alert)
    ImageView imageViewAttendanceAlert;

    /**
     * Threshold settings from configuration. attendanceKey is compared with each attendance type
     * id; behaviorValue is the count at which the behavior alert icon appears.
     */
    private String attendanceKey, behaviorKey;
    private int attendanceValue, behaviorValue ;
    /**
     * True when displayMode equals the in-class key. Behavior and attendance queries then include
     * classroomId.
     */
    private boolean isDisplayStudentInClass;
    private String classroomTkId;
    /**
     * Stays 0 when the fragment was built with the single-argument factory, since no "class_id"
     * argument exists then.
     */
    long classroomId;



    /**
     * The student the card shows. It is replaced in onActivityResult after the edit screen
     * returns.
     */
    private Student student;
    /**
     * Single-element list wrapping student, built in setStudent, because
     * gradeBookPresenter.getGrades takes a list of students.
     */
    private ArrayList<Student> students;

    /**
     * True when the behavior threshold targets positive behaviors. Only one of showPositiveCount
     * and showNegativeCount then checks the threshold.
     */
    private boolean isPositive;
    /**
     * Parsed form of the student's additional-data JSON. It stays at its previous value when
     * parsing fails.
     */
    JSONArray additionalStudentDataJsonArray;
    /**
     * Builds a card for a student inside a class, carrying class id, class tkid, border color and
     * the user type. The second factory stores only the user type, so classroomId stays 0 and
     * classroomTkId null. Both factories set "userTypeModel", which onCreateView reads without a
     * check.
     */
    public static StudentCardSummeryFragment newInstance(long classId, String classTkId, int color, UserTypeModel userTypeModel) {
        StudentCardSummeryFragment fragment = new StudentCardSummeryFragment();
        Bundle args = new Bundle();
        args.putLong("class_id", classId);
        args.putString("class_tkid", classTkId);
        args.putInt("color_index", color);
        args.putParcelable("userTypeModel",userTypeModel);
        fragment.setArguments(args);
        return fragment;
    }   public static StudentCardSummeryFragment newInstance(UserTypeModel userModel) {
        StudentCardSummeryFragment fragment = new StudentCardSummeryFragment();
        Bundle args = new Bundle();
        args.putParcelable("userTypeModel",userModel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The framework re-creates fragments through this no-argument constructor, so state must
     * travel in the arguments bundle.
     */
    public StudentCardSummeryFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_student_card_summery, container, false);
        ButterKnife.bind(this, view);
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        // Each presenter receives this fragment as its view, so results come back through the
        // interface methods further down.
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        attendancePresenter = new AttendancePresenter(this, attendanceDao, attendanceTypeDao);
        configurationItemPresenter = new ConfigurationItemPresenter(this, configurationItemDao);
        // The behavior presenter is the only one that receives the user type model.
        UserTypeModel userModel = getArguments().getParcelable("userTypeModel");
        behaviorPresenter = new BehaviorPresenter(this, behaviorDao,behaviorTypeDao,userModel);
        gradeBookPresenter = new GradeBookPresenter(this, gradeDao, gradeCategoryDao, gradeTypeDao, gradableItemDao);

        relativeLayoutParentEmail.setOnClickListener(this);
        relativeLayoutStudentEmail.setOnClickListener(this);
        // With the single-argument factory these keys are absent, and classroomId and currentColor
        // keep their current values.
        if (getArguments() != null && getArguments().containsKey("class_id")) {
            classroomId = getArguments().getLong("class_id");
        }
        if (getArguments() != null && getArguments().containsKey("color_index")) {
            currentColor = getArguments().getInt("color_index");
        }

        mNoDataStr = getResources().getString(R.string.str_no_data);
        if (getArguments() != null && getArguments().containsKey("class_id")) {
            classroomId = getArguments().getLong("class_id");
            classroomTkId = getArguments().getString("class_tkid");
        }
        if (getArguments() != null && getArguments().containsKey("color_index")) {
            currentColor = getArguments().getInt("color_index");
        }
        // Needs displayMode already set; see setDisplayMode.
        isDisplayStudentInClass = displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_STUDENTS_IN_CLASS);
        // Starts the data chain. The three keys match the branches in showConfigurationItems,
        // which in turn triggers the grade and attendance/behavior loads.
        configurationItemPresenter.fillConfigurationList("BehaviorThreshold", "AttendanceThreshold", "GradebookConfiguration");

        // Uses student, so setStudent must have been called before the view is created.
        UIUtilities.setTitleBar(activity, student.getFirstName() + " " + student.getLastName());
        fillViews();
        setHasOptionsMenu(true);


        return view;
    }

    /**
     * Issues four requests whose results come back through showPositiveCount, showNegativeCount
     * and showAttendanceCount. The in-class overloads add classroomId so only records from that
     * class count.
     */
    private void getAttendanceAndBehavior() {
        if (isDisplayStudentInClass) {
            behaviorPresenter.fillPositiveBehaviors(student.getId(),classroomId);
            behaviorPresenter.fillNegativeBehaviors(student.getId(),classroomId);
            attendancePresenter.getAllAttendancePerStudent(student.getId(), classroomId);
        } else {
            behaviorPresenter.fillPositiveBehaviors(student.getId());
            behaviorPresenter.fillNegativeBehaviors(student.getId());
            attendancePresenter.getAllAttendancePerStudent(student.getId());
        }
    }

    /**
     * Must be called before the view is created; compared against Constants keys for the in-class
     * and all-students modes.
     */
    public void setDisplayMode(String displayMode) {
        this.displayMode = displayMode;
    }

    /**
     * Menu visibility is then adjusted in onPrepareOptionsMenu; setHasOptionsMenu(true) in
     * onCreateView enables both.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.student_card_menu, menu);
    }

    /**
     * Order matters here: the school-offer block runs last, so it hides unassign and delete even
     * after the display-mode block showed one of them.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        MenuItem unassign = menu.findItem(R.id.action_unassign_student);
        MenuItem delete = menu.findItem(R.id.action_delete_student);
        MenuItem edit = menu.findItem(R.id.action_edit_student);
        if (teacher.isSchoolOffer()) {
            edit.setVisible(false);

        }

        // All-students mode offers delete; any other mode (a class view) offers unassign instead.
        if (displayMode.equalsIgnoreCase(Constants.KEY_DISPLAY_ALL_STUDENTS)) {
            unassign.setVisible(false);
            delete.setVisible(true);
        } else {
            unassign.setVisible(true);
            delete.setVisible(false);
        }
        if (teacher.isSchoolOffer()){
            delete.setVisible(false);
            unassign.setVisible(false);

        }
    }

    /**
     * Both rows work the same way. With a non-empty address they open an email chooser; otherwise
     * they show a dialog that can lead to editing the student.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relativeLayout_parentemail: {
                String parentEmail = student.getParentEmail();
                // A non-null but whitespace-only address gets past this check and reaches
                // sendEmail.
                if (parentEmail != null && parentEmail.length() > 0) {

                    sendEmail(parentEmail);
                } else {
                    getAlertDialog(R.string.str_error, R.string.str_no_email).show();
                }
                break;
            }
            case R.id.relativeLayout_studentemail: {
                String studentEmail = student.getEmail();
                if (studentEmail != null && studentEmail.length() > 0) {
                    sendEmail(studentEmail);
                } else {
                    getAlertDialog(R.string.str_error, R.string.str_no_email).show();
                }
                break;
            }
        }
    }

    /**
     * Refreshes only the header (name, additional data, photo, border). It is called on creation
     * and again after an edit returns a new student.
     */
    private void fillViews() {

        tvStudentName.setText(student.getFirstName() + " " + student.getLastName());
        // A null additional-data string leaves additionalStudentDataJsonArray untouched.
        String additionalStudentData = student.getAdditionalData();
        if (additionalStudentData != null) {

            try {
                additionalStudentDataJsonArray = new JSONArray(additionalStudentData);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // The stored bitmap is shown unless it is absent or the photo is the old built-in default;
        // in both cases the bundled default drawable is used.
        Bitmap studentImage = student.getImage();
        if (studentImage != null && !UIUtilities.isOldDefaultStudentImage(getContext(), student.getPhoto())) {
            ivStudentPhoto.setImageBitmap(studentImage);
        } else {

            ivStudentPhoto.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.student_default, null));
        }
        // currentColor comes from the "color_index" argument when present.
        ivStudentPhoto.setBorderColor(currentColor);


    }

    /**
     * Also rebuilds students so grade loading covers exactly this one student.
     */
    public void setStudent(Student student) {
        this.student = student;
        students =new ArrayList<>();
        students.add(this.student);
    }

    /**
     * Uses String.matches, which must match the whole address against Patterns.EMAIL_ADDRESS. A
     * recipient that is blank after trimming also takes the send branch. Any other text shows the
     * invalid-email toast.
     */
    private void sendEmail(String recipient) {
        if (recipient.trim().length() == 0 || recipient.matches(Patterns.EMAIL_ADDRESS.toString())) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("plain/text");
            intent.putExtra(Intent.EXTRA_EMAIL, new String[]{recipient});
            activity.startActivity(Intent.createChooser(intent, activity.getResources().getString(R.string.str_send_email)));
        } else {
            Toast.makeText(activity, R.string.str_invalid_email, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds, but does not show, an error dialog. The edit button is added only when isSchoolOffer
     * is false; cancel is always present.
     */
    private AlertDialog getAlertDialog(int title, int messageId) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
        alertDialogBuilder.setTitle(title);
        alertDialogBuilder.setMessage(messageId);
        alertDialogBuilder.setCancelable(true);
        if (!isSchoolOffer){

            alertDialogBuilder.setPositiveButton(R.string.str_edit_student_info, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    dialog.dismiss();
                    Intent i = new Intent(activity, AddStudentActivity.class);
                    i.putExtra("mode", 2);
                    i.putExtra("student_id", student.getId());
                    // Request code 2 is not checked in onActivityResult, which only looks at the
                    // result code.
                    startActivityForResult(i, 2);
                }
            });
        }
        alertDialogBuilder.setNegativeButton(R.string.str_cancel, null);

        return alertDialogBuilder.create();
    }

    /**
     * Any OK result must carry a "student" parcelable in its extras. That student replaces the
     * shown one, and the header is redrawn with fillViews.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Student student = data.getExtras().getParcelable("student");
            this.student = student;
            fillViews();
        }
    }

    /**
     * The loading and error callbacks below have empty bodies, so failed loads leave the sections
     * as inflated.
     */
    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }



    @Override
    public void showFailureResult(Exception error, int actionId) {

    }

    @Override
    public void showError(Throwable error) {

    }

    /**
     * Returns the host activity field instead of the fragment's own context; the presenters and
     * the dynamically built attendance views use this.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    /**
     * Closes the host activity for action ids 3 and 7; every other id is ignored.
     */
    @Override
    public void returnSuccessResult(int actionId) {
        if (actionId == 3 || actionId == 7) {
            activity.finish();
        }
    }

    @Override
    public void showStudents(List<Student> students) {

    }

    /**
     * A null list changes nothing. An empty list hides the attendance bar and arrow, shows the
     * no-attendance text and makes the row non-clickable. Otherwise the bar is drawn.
     */
    @Override
    public void showAttendanceCount(List<AttendanceList> attendances) {
        if (attendances != null) {
            if (attendances.isEmpty()) {
                imageViewArrowAttendance.setVisibility(View.INVISIBLE);
                linearLayoutAttendanceContainer.setVisibility(View.GONE);
                tvNoAttendance.setVisibility(View.VISIBLE);
                linearLayoutAttendanceAll.setClickable(false);
            } else {
                drawAttendanceChart(attendances);

            }

        }
    }

    @Override
    public void showPresentCount(int attendanceCount) {

    }

    @Override
    public void showAttendances(List<Attendance> attendances) {

    }

    @Override
    public void showPresentByClassroomCount(int attendanceCount) {

    }

    @Override
    public void showAbsentCount(int attendanceCount) {

    }

    @Override
    public void showAbsentByClassroomCount(int attendanceCount) {

    }

    /**
     * Positive-behavior callback. It checks the alert threshold only when the behavior threshold
     * is positive. For example, behaviorValue 5 with a count of 5 shows the alert. The count is
     * then stored for showNothingBehavior.
     */
    @Override
    public void showPositiveCount(int behaviorCount) {
        if (isPositive){

        if (behaviorValue <= behaviorCount) {
            imageViewBehaviorAlert.setVisibility(View.VISIBLE);
        }
        }
        // Appending "" converts the int to text; passing the int alone would be read as a string
        // resource id.
        tvPositiveBehaviorCount.setText(behaviorCount + "");
        this.positiveBehaviorCount = behaviorCount;
        showNothingBehavior();

    }

    /**
     * Mirror of showPositiveCount for negative behaviors; the threshold applies here only when
     * isPositive is false.
     */
    @Override
    public void showNegativeCount(int behaviorCount) {
        if (!isPositive){

            if (behaviorValue <= behaviorCount) {
                imageViewBehaviorAlert.setVisibility(View.VISIBLE);
            }
        }
        tvNegativeBehaviorCount.setText(behaviorCount + "");
        this.negativeBehaviorCount = behaviorCount;
        showNothingBehavior();
    }

    /**
     * Runs after each count callback. Until the second count arrives its field is still 0, so a
     * first count of 0 briefly shows the empty state. The later callback then corrects it.
     */
    void showNothingBehavior() {
        if (negativeBehaviorCount == 0 && positiveBehaviorCount == 0) {

            tvNoBehavior.setVisibility(View.VISIBLE);
            linearLayoutBehaviorContainerAll.setClickable(false);
            linearLayoutBehaviorContainer.setVisibility(View.GONE);
            imageViewArrowBehavior.setVisibility(View.INVISIBLE);
        } else {
            tvNoBehavior.setVisibility(View.GONE);
            linearLayoutBehaviorContainerAll.setClickable(true);
            linearLayoutBehaviorContainer.setVisibility(View.VISIBLE);
            imageViewArrowBehavior.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The by-classroom variants update only the text. They neither store the count nor check the
     * alert threshold.
     */
    @Override
    public void showPositiveByClassroomCount(int behaviorCount) {
        tvPositiveBehaviorCount.setText(behaviorCount + "");
    }

    @Override
    public void showNegativeByClassroomCount(int behaviorCount) {
        tvNegativeBehaviorCount.setText(behaviorCount + "");
    }

    @Override
    public void setStudentsCount(int studentsCount) {

    }

    @Override
    public void showBehaviors(List<Behavior> behaviors) {

    }

    @Override
    public void showBehaviorsTypes(List<BehaviorType> behaviorTypes) {

    }

    @Override
    public void showAttendancesTypes(List<AttendanceType> attendanceTypes) {

    }

    @Override
    public void showAttendancesTypesCount(int attendanceTypesCount) {

    }

    /**
     * Merges attendance rows by title, sums their counts, and after layout draws one colored
     * segment per title whose width is proportional to its share. For example, Present 3, Present
     * 5 and Absent 2 become Present 8 and Absent 2 (total 10). In a 500px-wide container the
     * segments are 400px and 100px.
     */
    private void drawAttendanceChart(List<AttendanceList> attendances) {

        final Map<String, AttendanceList> attendanceMap = new HashMap<>();
        // The first row seen for a title becomes the map entry and has its sum overwritten; later
        // rows with the same title only add to that entry.
        for (AttendanceList attendance : attendances) {
            if (attendanceMap.containsKey(attendance.getClassAttendanceTitle())) {
                int sum = attendanceMap.get(attendance.getClassAttendanceTitle()).getSum() + attendance.getClassAttendanceCount();
                attendanceMap.get(attendance.getClassAttendanceTitle()).setSum(sum);

            } else {
                attendance.setSum(attendance.getClassAttendanceCount());
                attendanceMap.put(attendance.getClassAttendanceTitle(), attendance);
            }
        }
        // Total across all titles; it is the denominator for each segment's width.
        int attendanceSum = 0;
        for (Map.Entry<String, AttendanceList> entry1 : attendanceMap.entrySet()) {
            attendanceSum = attendanceSum + entry1.getValue().getSum();
        }
        final int finalAttendanceSum = attendanceSum;
        // Widths are computed from the container's measured width, which is only known after
        // layout, so drawing waits for a global layout pass.
        linearLayoutAttendanceContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                // Removing the listener first makes the drawing run once; otherwise every later
                // layout pass would append another set of segments.
                linearLayoutAttendanceContainer.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int width = linearLayoutAttendanceContainer.getMeasuredWidth();
                int height = linearLayoutAttendanceContainer.getMeasuredHeight();
                for (Map.Entry<String, AttendanceList> entry : attendanceMap.entrySet()) {
                    // Integer arithmetic truncates, so the segment widths can add up to a few
                    // pixels less than the container width.
                    final int w = (entry.getValue().getSum() * width) / finalAttendanceSum;
                    // The alert shows when the type named by the attendance threshold reaches its
                    // threshold count. Matching is case-insensitive.
                    if (entry.getValue().getClassAttendanceTypeId().equalsIgnoreCase(attendanceKey)) {
                        if (entry.getValue().getSum() >= attendanceValue) {
                            imageViewAttendanceAlert.setVisibility(View.VISIBLE);
                        }
                    }
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(w, height);
                    LinearLayout ll = new LinearLayout(getContext());
                    ll.setLayoutParams(params);

                    ll.setOrientation(LinearLayout.VERTICAL);
                    ll.setGravity(Gravity.CENTER_VERTICAL);


                    TextView textView = new TextView(getContext());
                    // The view id is the attendance record's id cast to int.
                    textView.setId((int) entry.getValue().getClassAttendanceId());
                    textView.setText(String.valueOf(entry.getValue().getSum()));
                    textView.setTextColor(Color.WHITE);
                    textView.setWidth(w);
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(entry.getValue().getClassAttendanceColor());
                    textView.setPadding(0, 10, 0, 10);

                    TextView descText = new TextView(getContext());
                    descText.setText(entry.getValue().getClassAttendanceTitle());
                    descText.setWidth(w);
                    descText.setGravity(Gravity.CENTER);
                    descText.setSingleLine(true);
                    descText.setTextSize(12);
                    descText.setTextColor(getResources().getColor(R.color.grey_700));


                    ll.addView(textView);
                    ll.addView(descText);

                    // Segments are appended in HashMap iteration order, so their left-to-right
                    // order is not fixed.
                    linearLayoutAttendanceContainer.addView(ll);

                }

                // Requests a redraw so the newly added segments appear.
                linearLayoutAttendanceContainer.invalidate();


            }

        });
    }





    @Override
    public void showGradesForStudent(List<Grade> grades) {

    }



    @Override
    public void showCategoriesForClass(List<GradeCategory> gradeCategories) {

    }

    @Override
    public void showItemsForCategory(List<GradableItem> gradableItems) {

    }



    @Override
    public void showGradesForStudent(List<Grade> grades, String gradableItemID) {

    }

    @Override
    public void showGradesForGradableItem(List<Grade> grades, String gradableItemID) {

    }

    /**
     * Keeps this grade type's run-time bands and asks for categories and items. An empty tkid is
     * passed when the fragment has no class tkid.
     */
    @Override
    public void showGradeType(GradeType gradeType) {

        gradeBookPresenter.getCategoriesAndItems(classroomTkId != null ? classroomTkId : "");
        typesRunTime = gradeType.getTypeRunTimes();
    }

    /**
     * Point-based grade type: the type's values JSON is parsed by Gson into a level-to-lower-bound
     * map and a max grade. Each map entry becomes a GradeTypeRunTime, and the list is sorted by
     * lower bound.
     */
    @Override
    public void showGradePointBase(GradeType gradeType) {

        String values = gradeType.getValues();
        Gson gson = new Gson();
        GradeTypePointBase pointBase;
        // Gson returns null for a null or empty values string, and the next loop then dereferences
        // it.
        pointBase = gson.fromJson(values, GradeTypePointBase.class);
        List<GradeTypeRunTime> lUpdates = new ArrayList<>();
        // Map iteration order is arbitrary, which is why the list is sorted below.
        for (Map.Entry<String, Float> entry : pointBase.getMap().entrySet()) {
            GradeTypeRunTime readInfo = new GradeTypeRunTime(entry.getKey(), entry.getValue());
            lUpdates.add(readInfo);
        }
        pointBase.setGradeTypeRunTimes(lUpdates);
        maxGrade = pointBase.getMaxGrade();


        typesRunTime = lUpdates;
        // typesRunTime refers to this same list, so the ascending sort also applies to it. Equal
        // lower bounds compare as 0 and keep their relative order.
        Collections.sort(lUpdates, new Comparator<GradeTypeRunTime>() {
            @Override
            public int compare(GradeTypeRunTime lhs, GradeTypeRunTime rhs) {
                int value = 0;
                if (lhs.getLowerBound() > rhs.getLowerBound()) {
                    value = 1;
                } else if (lhs.getLowerBound() < rhs.getLowerBound()) {
                    value = -1;
                }
                return value;
            }
        });
        // Next step of the grade chain; results return in showItemsForCategoriesForClass.
        gradeBookPresenter.getCategoriesAndItems(classroomTkId != null ? classroomTkId : "");

    }

    /**
     * A null or empty category list ends the grade chain, and the grade section keeps its inflated
     * state. Otherwise grades are requested for the single-student list.
     */
    @Override
    public void showItemsForCategoriesForClass(List<GradeCategory> gradeCategories, HashMap<GradeCategory, List<GradableItem>> categoryItems) {

        if (gradeCategories == null || gradeCategories.size() == 0) {

        } else {
            this.gradeCategories = gradeCategories;
            // An empty map is not stored, but a non-null empty map is still passed to getGrades
            // below.
            if (categoryItems != null && categoryItems.size() != 0) {
                this.categoryItems = categoryItems;
            }

            if (students != null && categoryItems != null) {
                gradeBookPresenter.getGrades(students, categoryItems, gradeCategories);
            }
        }

    }

    /**
     * When grades exist, computes the card student's total through Calculation and shows it either
     * as points or as a percentage, plus its grade level. With no grades, the grade section is
     * collapsed to the no-grades text and made non-clickable.
     */
    @Override
    public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> studentGradesHashMap, List<Grade> grades) {
        if (grades != null && grades.size() > 0) {
            studentItemsGrades = studentGradesHashMap;
            // Every distinct grade level starts at 0. Each student's computed level then adds one,
            // giving a per-level student count.
            ArrayMap gradeLevels = new ArrayMap<String, Integer>();
            for (GradeTypeRunTime typeRunTime : typesRunTime) {
                if (gradeLevels.get(typeRunTime.getGradeLevel()) == null) {
                    gradeLevels.put(typeRunTime.getGradeLevel(), 0);
                }
            }
            // Calculation reads these static settings during GetStudentGrade, so they must be set
            // before the calls below.
            Calculation.setIsPointBase(isPointBase);
            Calculation.setMaxGrade(maxGrade);

            // Indexing gradeLevels by the computed level assumes every level returned by
            // GetStudentGrade is one of the typesRunTime levels; an unknown level would unbox
            // null.
            for (HashMap<GradableItem, Grade> gradableItemGradeHashMap : studentGradesHashMap.values()) {

                StudentGradeDetailsViewModel gradeDetailsViewModel = Calculation.GetStudentGrade(gradableItemGradeHashMap, gradeCategories, typesRunTime);
                gradeLevels.put(gradeDetailsViewModel.getStudentGradeLevel(), (int) gradeLevels.get(gradeDetailsViewModel.getStudentGradeLevel()) + 1);
            }
            // Looks up the card's own student as a key in the map returned by the presenter.
            StudentGradeDetailsViewModel gradeDetailsViewModel = Calculation.GetStudentGrade(studentGradesHashMap.get(student), gradeCategories, typesRunTime);
            float studentTotalGrade;

            // A null total is shown as 0.
            if (gradeDetailsViewModel.getStudentTotalGrade() == null) {
                studentTotalGrade = 0;
            } else {
                studentTotalGrade = gradeDetailsViewModel.getStudentTotalGrade();
            }

            // The total is treated as a percentage of maxGrade, and the progress bar is scaled by
            // 100 to keep two decimals. For example, 85 with maxGrade 4 gives 3.4 points, a max of
            // 400, progress 340 and the text "3.40".
            if (isPointBase) {
                float gradePoint = studentTotalGrade / 100 * maxGrade;
                studentCardProgressBar.setMax((int) (100*maxGrade));
                studentCardProgressBar.setProgress(Math.round(gradePoint*100));
                studentCardProgressTxtView.setText(String.format(Locale.US, "%.2f", gradePoint));
                studentCardTxtViewGradeType.setText(gradeDetailsViewModel.getStudentGradeLevel());
            } else {

                // Percentage mode truncates for the bar but prints the raw float. For example,
                // 85.6 gives progress 85 and the text "85.6%". The bar's max is left at its layout
                // value.
                studentCardProgressBar.setProgress((int) (studentTotalGrade));
                studentCardProgressTxtView.setText(studentTotalGrade + "%");
                studentCardTxtViewGradeType.setText(gradeDetailsViewModel.getStudentGradeLevel());


            }
        } else {
            // Empty-grades state, mirroring the empty states of the attendance and behavior
            // sections.
            imageViewArrowGrades.setVisibility(View.INVISIBLE);
            relativeLayoutgradeContainer.setVisibility(View.GONE);
            linearLayoutGradeContainerAll.setClickable(false);
            tvNoGrades.setVisibility(View.VISIBLE);
        }
    }




    @Override
    public void showConfigurationItem(ConfigurationItem configurationItem) {

    }

    /**
     * Handles the three requested configuration keys; any other key is ignored. Behavior and
     * attendance are requested only after the loop, so thresholds are already stored when those
     * counts are compared.
     */
    @Override
    public void showConfigurationItems(List<ConfigurationItem> configurationItems) {
        for (ConfigurationItem config : configurationItems) {
            // Each item's value is run through Utils.toClass, including the GradebookConfiguration
            // item, before the key is checked.
            ThresholdModel threshold = Utils.toClass(config.getValue());
            if (config.getKey().equals("AttendanceThreshold")) {
                attendanceKey = threshold.getThresholdID();
                attendanceValue = threshold.getThresholdValue();
            } else if (config.getKey().equals("BehaviorThreshold")) {
                behaviorKey = threshold.getThresholdID();
                behaviorValue = threshold.getThresholdValue();
                // The "Positive" id decides which of the two behavior count callbacks applies
                // behaviorValue.
                isPositive = threshold.getThresholdID().equals("Positive");
            } else if (config.getKey().equals("GradebookConfiguration")) {
                GradeTypeModel gradeType;
                Gson gson = new Gson();
                String values = config.getValue();
                gradeType = gson.fromJson(values, GradeTypeModel.class);
                String gradeTypeID = gradeType.getGradeTypeID();

                // Only the two listed grade type ids start the grade chain. Any other id leaves
                // isPointBase unchanged, and no grade request is made.
                switch (gradeTypeID) {
                    // point-based grade type
                    case "CF991C81-00AC-46C1-AB6C-B105B04193D9":
                        isPointBase = true;
                        gradeBookPresenter.getGradeType("CF991C81-00AC-46C1-AB6C-B105B04193D9");

                        break;
                    // Non-point grade type: grades are shown as percentages.
                    case "21C8438E-0A8C-4507-9931-DAFDF52D7539":
                        isPointBase = false;
                        gradeBookPresenter.getGradeType("21C8438E-0A8C-4507-9931-DAFDF52D7539");
                        break;
                }

            }
        }
        // Runs once per configuration result, after thresholds are known, so the behavior and
        // attendance alerts compare against the loaded values.
        getAttendanceAndBehavior();
    }



}
