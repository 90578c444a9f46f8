/*
 * Shows one classroom's students as a grid and records their attendance for a lesson chosen by
 * date and from a spinner, with one counter per attendance type and an undo stack. Loading runs as
 * a callback chain: showStudents reloads the types, showAttendancesTypes loads the day's lessons,
 * and showLessons selects the last lesson. That lesson's records come back through
 * showAttendances, which redraws the grid and asks for the counters shown in
 * showAttendancesCounters. The shared list attendances holds the selected lesson's records. Taps,
 * attend-all, un-attend-all and undo all change it in place and then save it through the
 * attendance presenter. Snapshots taken before each change go into backupList, which is cleared
 * whenever a different lesson is selected.
 */
package com.cytetec.app.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.IGetterUserTypeModelListener;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceCounter;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.ILessonPopUpHandler;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.LessonPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.purches.AttendanceTypeAvailableItems;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.ShowcaseUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;
import com.cytetec.app.domain.utill.onboarding.TooltipManager;
import com.cytetec.app.ui.activity.AddLessonActivity;
import com.cytetec.app.ui.activity.AttendanceListActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.adapter.AttendanceCounterAdapter;
import com.cytetec.app.ui.adapter.LessonsAdapter;
import com.cytetec.app.ui.adapter.StudentAttendanceAdapterBackup;
import com.cytetec.app.ui.customeui.ItemOffsetDecoration;
import com.cytetec.app.ui.fragment.dialog.LessonDescriptionEditorDialogFragment;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IAttendanceView;
import com.cytetec.app.ui.listener.ILessonDescriptionEditorView;
import com.cytetec.app.ui.listener.ILessonView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

import javax.inject.Inject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

/**
 * The fragment passes itself as the view to the lesson, student and attendance presenters, and
 * their results come back through the overridden show, return and failure methods below. Several
 * methods required by the implemented interfaces are left empty.
 */
public class AttendanceFragment extends BaseFragment implements ILessonView, ILessonPopUpHandler, ILessonDescriptionEditorView, IStudentView, AdapterView.OnItemClickListener, IAttendanceView, IAttendanceView.IAttendanceCounter, MenuItem.OnMenuItemClickListener, AdapterView.OnItemSelectedListener {

    private static final String SHOWCASE_ATTENDANCE_ID = "SHOWCASE_ATTENDANCE_ID";

    /**
     * year, month and day hold the date last shown in the header or the picker. month is
     * zero-based, as Calendar.MONTH returns it.
     */
    int year;

    /**
     * The student last tapped. studentAttendance reads its id when it creates a missing record, so
     * it must be set before that call, as takeAttendance does.
     */
    private Student selectedStudent;

    /**
     * A clone of the user model taken in onCreateView. takeAttendance compares its premium flag
     * with the live model to know when availableItems must be rebuilt.
     */
    private UserTypeModel userCopy;

    public static final String TAG = AttendanceFragment.class.getName();
    /**
     * Undo stack of attendance snapshots keyed 0..n-1. pushBackup writes key n and popBackup
     * removes key n-1, so the keys stay contiguous. Example: with keys 0 and 1 stored, a push
     * writes key 2, and the next pop restores key 2 and removes it.
     */
    Map<Integer, List<Attendance>> backupList;
    @BindView(R.id.fragment_attendance_rl_header)
    RelativeLayout rlHeader;

    @BindView(R.id.fragment_attendance_tv_date_name)
    TextView tvDateName;
    @BindView(R.id.fragment_attendance_tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.fragment_attendance_tv_lesson_time)
    TextView tvLessonTime;
    @BindView(R.id.fragment_attendance_recycler_view)
    RecyclerView studentsRecyclerView;
    @BindView(R.id.statistical)
    RecyclerView statistical;
    @BindView(R.id.fragment_attendance_tv_no_lessons)
    TextView tvNoLessons;
    @BindView(R.id.fragment_attendance_tv_no_students)
    TextView tvNoStudents;
    StudentAttendanceAdapterBackup studentAttendanceAdapter;
    private GridLayoutManager gridLayoutManager;
    @BindView(R.id.fragment_attendance_tv_add_instant_lesson)
    TextView tvAddInstantLesson;
    @BindView(R.id.fragment_attendance_iv_select_lesson)
    ImageView lessonsSelectImageView;
    @BindView(R.id.fragment_attendance_rl_students_container)
    RelativeLayout rlStudentsContainer;
    @BindView(R.id.attendance_fab_attend_all)
    FloatingActionButton floatingActionButtonAttendAll;
    @BindView(R.id.attendance_fab_un_attend_all_fake)
    FloatingActionButton floatingActionButtonUnAttendAllFake;
    @BindView(R.id.attendance_fab_un_attend_all)
    FloatingActionButton floatingActionButtonUnAttendAll;
    @BindView(R.id.fragment_attendance_spinner_lessons)
    Spinner lessonsSpinner;


    @Inject
    StudentDao studentDao;
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    AttendanceTypeDao attendanceTypeDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    LessonDao lessonDao;
    /**
     * The students the grid and the counters work on. studentsBackup is set to this same list each
     * time it is replaced, and the undo and attend-all paths redraw from that reference.
     */
    List<Student> students;
    List<Student> studentsBackup;
    private Timer timer;
    List<AttendanceType> attendanceTypes;
    List<Attendance> attendances;
    Calendar calender;
    int day;
    int month;
    /**
     * Millis of the day whose lessons are listed. The picker sets it to 00:01 of the chosen day;
     * init and showInstantLesson set it to today at hour 0, minute 0.
     */
    long dtSelectedLessonDate;
    ClassroomDTO classroom;
    String strMonth;
    IGetterUserTypeModelListener userTypeModelListener;
    List<AttendanceCounter> counters;
    AttendanceCounterAdapter counterAdapter;
    LessonsAdapter lessonsAdapter;
    boolean isAttendedAll;
    /**
     * Read once in onCreateView. loadStudents sorts by last name only when this equals
     * "sort_last", ignoring case; any other value sorts by first name.
     */
    String sortMode;
    boolean isOptionMenuLoaded;
    Menu menu;
    List<Lesson> lessons = new ArrayList<>();
    boolean isSelfCall = false;
    private boolean isFiltered = false;
    private ArrayAdapter<String> spinnerLessonsAdapter;
    private ArrayList<String> lessonsNameList;
    /**
     * The lesson whose records are in attendances. It is null when the chosen day has no lessons;
     * taps and attend-all then request an instant lesson instead.
     */
    Lesson selectedLesson;
    /**
     * Set by showAlertOfInvalidClassDate and never cleared in this class, so the out-of-range
     * warning appears at most once per fragment instance.
     */
    private boolean isAlertDisplayed;
    /**
     * Built from the user model and the type list. It decides which types may be used and which
     * type follows the current one when a student is tapped.
     */
    AttendanceTypeAvailableItems availableItems;
    private ImageView editLessonItemImageView;
    private ImageView notesItemImageView;
    private ImageView undoItemImageView;
    private ImageView datePickerItemImageView;
    private ImageView customAttendanceItemImageView;


    /**
     * Runs when the user confirms a date in the picker. The day is set at 00:01 on a Calendar that
     * otherwise holds the current time, so seconds and milliseconds keep their current values. A
     * day outside the class's lesson range only triggers the warning; the date is still applied
     * and its lessons are loaded.
     */
    private DatePickerDialog.OnDateSetListener dtLessonPickerListener = (view, year, monthOfYear, dayOfMonth) -> {
        Calendar calSelectedLessonDate = Calendar.getInstance();

        AttendanceFragment.this.year = year;
        AttendanceFragment.this.month = monthOfYear;
        AttendanceFragment.this.day = dayOfMonth;

        calSelectedLessonDate.set(Calendar.YEAR, AttendanceFragment.this.year);
        calSelectedLessonDate.set(Calendar.MONTH, AttendanceFragment.this.month);
        calSelectedLessonDate.set(Calendar.DAY_OF_MONTH, AttendanceFragment.this.day);
        calSelectedLessonDate.set(Calendar.HOUR_OF_DAY, 0);
        calSelectedLessonDate.set(Calendar.MINUTE, 1);
        String dayName = DateUtil.getDayNameForIndex(getContext().getResources(), calSelectedLessonDate.get(Calendar.DAY_OF_WEEK));
        strMonth = DateUtil.getStringMonth(getContext(), calSelectedLessonDate);

        long dtSelectedLessonDateTmp = calSelectedLessonDate.getTimeInMillis();
        // The range check uses the picked value before it is stored, so the warning concerns the
        // new day, not the previously shown one.
        if ((dtSelectedLessonDateTmp < classroom.getLessonsStartDate() || dtSelectedLessonDateTmp > classroom.getLessonsEndDate())
                && !isAlertDisplayed) {
            showAlertOfInvalidClassDate();
        }

        tvDateName.setText(dayName + "," + strMonth + " " + AttendanceFragment.this.day + "," + AttendanceFragment.this.year);
        // The field must be set before loadLessons, which queries lessons by this value.
        AttendanceFragment.this.dtSelectedLessonDate = dtSelectedLessonDateTmp;
        loadLessons();
    };


    /**
     * Shows the out-of-range warning and sets the flag that suppresses it for every later check in
     * this fragment.
     */
    private void showAlertOfInvalidClassDate() {
        Toaster.warning(getContext(), getString(R.string.error_invalid_timetable_selected_date));
        isAlertDisplayed = true;
    }


    /**
     * The classroom and the user model travel in the arguments bundle, but the listener is only
     * kept in a field. A fragment recreated from its arguments gets the listener back by the
     * activity cast in onCreateView.
     */
    public static AttendanceFragment newInstance(ClassroomDTO classroom, UserTypeModel userType, IGetterUserTypeModelListener userTypeModelListener) {
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroom);
        args.putParcelable("userTypeModel", userType);
        AttendanceFragment fragment = new AttendanceFragment();
        fragment.setArguments(args);
        fragment.userTypeModelListener = userTypeModelListener;
        return fragment;
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.fragment_class_attendence, container, false);

        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        ButterKnife.bind(this, rootView);

        attendancePresenter = new AttendancePresenter(this, this, attendanceDao, attendanceTypeDao);
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        lessonPresenter = new LessonPresenter(this, lessonDao);


        // The classroom is required from here on. sortMode, init and loadStudents all read
        // classroom.getId() without a null check.
        if (getArguments() != null && getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            if (classroom != null) {
                setCurrentColor(classroom.getColorIndex());
            }
        }

        // The buttons are recolored only when the class color differs from the color UIUtilities
        // returns for index -1.
        if (UIUtilities.getClassroomColor(getContext(), -1) != currentColor) {
            floatingActionButtonAttendAll.setColorNormal(currentColor);
            floatingActionButtonUnAttendAll.setColorNormal(currentColor);
        }

        sortMode = Preferences.getStudentsSortPrefForClassId(getContext(), classroom.getId());

        rlHeader.setBackgroundColor(currentColor);
        // Three grid columns on phones, six on tablets.
        int columnCount = isTablet(getContext()) ? 6 : 3;

        setFabImage(floatingActionButtonAttendAll, R.drawable.ic_menu_attend_all);
        setFabImage(floatingActionButtonUnAttendAll, R.drawable.ic_menu_un_attend_all);
        setFabImage(floatingActionButtonUnAttendAllFake, R.drawable.ic_menu_un_attend_all);

        gridLayoutManager = new GridLayoutManager(getActivity(), columnCount);
        studentsRecyclerView.setLayoutManager(gridLayoutManager);
        ItemOffsetDecoration itemDecoration = new ItemOffsetDecoration(getActivity(), R.dimen.dimens_10dp);
        studentsRecyclerView.addItemDecoration(itemDecoration);

        lessonsAdapter = new LessonsAdapter(activity, lessons);
        // With this handler set, menu actions on a lesson row come back to handleMenuItemClick.
        lessonsAdapter.setLessonPopupHandler(this);

        // These lists must exist before loadAttendanceTypes, init and loadStudents run, because
        // the callbacks those calls start read and write them.
        backupList = new HashMap<>();
        attendanceTypes = new ArrayList<>();
        attendances = new ArrayList<>();
        students = new ArrayList<>();
        counters = new ArrayList<>();

        // A fragment built by newInstance already has the listener. Otherwise the host activity is
        // cast to the listener type, which throws ClassCastException if the activity does not
        // implement it.
        if (userTypeModelListener == null) {
            userTypeModelListener = (IGetterUserTypeModelListener) getActivity();
        }

        // A failed clone or a missing model is only logged, and userCopy stays null.
        // takeAttendance then never rebuilds availableItems when the premium state changes.
        try {
            if (userTypeModelListener != null && userTypeModelListener.getUserTypeModel() != null) {
                userCopy = (UserTypeModel) userTypeModelListener.getUserTypeModel().clone();
            }
        } catch (CloneNotSupportedException | NullPointerException e) {
            e.printStackTrace();
        }

        // availableItems starts with the still-empty type list; showAttendancesTypes hands it the
        // real types later.
        availableItems = new AttendanceTypeAvailableItems(userTypeModelListener.getUserTypeModel(), attendanceTypes);

        counterAdapter = new AttendanceCounterAdapter(getContext(), counters);

        // Types are requested first. init then sets the default date, and students load last.
        // showStudents itself calls loadAttendanceTypes again, so types, lessons and attendance
        // are also fetched after the students arrive.
        loadAttendanceTypes();


        Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST registerReceiver");

        init();
        loadStudents();

        //Adding lesson into the Spinner adapter
        lessonsNameList = new ArrayList<>();
        // The spinner shares lessonsNameList with showLessons, which refills it and notifies the
        // adapter. A selected position picks the lesson at the same index in lessons.
        spinnerLessonsAdapter = new ArrayAdapter<>(
                getContext(), android.R.layout.simple_spinner_item, lessonsNameList);
        spinnerLessonsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lessonsSpinner.setAdapter(spinnerLessonsAdapter);
        lessonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                // The guard keeps lessons.get(position) from running on an empty list.
                if (lessons != null && lessons.size() > 0)
                    setSelectedLessonData(lessons, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        isOptionMenuLoaded = false;

        return rootView;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            // Up/home acts as the back button, and the item is still passed to the superclass.
            activity.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        // The receiver is registered only while the fragment is resumed, so filter broadcasts sent
        // while it is paused are not received.
        LocalBroadcastManager.getInstance(activity).registerReceiver((receiver),
                new IntentFilter("BROADCAST_KEY_FILTERED_STUDENTS_LIST"));
        super.onResume();
    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(activity).unregisterReceiver(receiver);
        super.onPause();
    }

    /**
     * Takes a filtered student list. isFiltered stays true afterwards, so loadStudents reuses
     * this list instead of querying again.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST onReceive:before  students " + students);
            ArrayList<Student> filteredStudents = intent.getParcelableArrayListExtra("BROADCAST_KEY_SELECTED_STUDENT_LIST");
            Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST onReceive:after  students " + filteredStudents);
            students = filteredStudents;
            studentsBackup = filteredStudents;
            isFiltered = true;
            if (students.size() == 0) {
                studentsRecyclerView.setVisibility(View.GONE);
                tvNoStudents.setVisibility(View.VISIBLE);
            } else {
                studentsRecyclerView.setVisibility(View.VISIBLE);
                tvNoStudents.setVisibility(View.GONE);
                fillGridView(filteredStudents);
            }
        }
    };


    private void loadAttendanceTypes() {
        showLoading(true);
        attendancePresenter.fillTypes();
    }

    /**
     * With an active filter, the received list is redrawn with no query. Otherwise the list is
     * cleared and refilled by the presenter through showStudents, sorted by last or first name.
     */
    private void loadStudents() {
        if (isFiltered) {
            studentsBackup = students;
            fillGridView(students);
        } else {
            Log.d(TAG, "loadStudents: " + students);
            // Clearing in place also empties studentsBackup when it refers to the same list, until
            // showStudents replaces both.
            if (students != null)
                students.clear();

            if (sortMode.equalsIgnoreCase("sort_last")) {
                studentPresenter.fillStudents(classroom.getId(), "last_name");
            } else {
                studentPresenter.fillStudents(classroom.getId(), "first_name");
            }
        }
    }

    private void loadLessons() {

        // Requests every lesson of the class on the selected day; showLessons handles that list.
        lessonPresenter.getAllLessonsInClassForDate(classroom.getId(), dtSelectedLessonDate);
    }


    /**
     * calender is set to today at hour 0, minute 0 before setDefaultLessonDates runs, because that
     * method reads its day from calender. The counter strip scrolls horizontally and shares
     * counterAdapter with showAttendancesCounters.
     */
    private void init() {
        calender = Calendar.getInstance();
        calender.set(Calendar.HOUR_OF_DAY, 0);
        calender.set(Calendar.MINUTE, 0);

        statistical.setHasFixedSize(true);

        LinearLayoutManager MyLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        statistical.setLayoutManager(MyLayoutManager);
        statistical.setAdapter(counterAdapter);

        setDefaultLessonDates();
    }

    @Override
    public Context getContext() {
        return activity;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first stops items from stacking up each time the menu is rebuilt.
        menu.clear();
        inflater.inflate(R.menu.menu_lesson, menu);

        int helperMenuPadding = ShowcaseUtils.getHelperMenuPadding(getResources().getDisplayMetrics().density);
        // The five items are read as action views and cast to ImageView. The menu resource must
        // give each of them an ImageView action view, or the cast or the setPadding calls below
        // fail.
        customAttendanceItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_lesson_custom_attendance));
        datePickerItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_open_date_picker));
        undoItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_undo));
        notesItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_add_lesson_notes));
        editLessonItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_lesson_edit));

        customAttendanceItemImageView.setPadding(helperMenuPadding, helperMenuPadding, helperMenuPadding, helperMenuPadding);
        datePickerItemImageView.setPadding(helperMenuPadding, helperMenuPadding, helperMenuPadding, helperMenuPadding);
        undoItemImageView.setPadding(helperMenuPadding, helperMenuPadding, helperMenuPadding, helperMenuPadding);
        notesItemImageView.setPadding(helperMenuPadding, helperMenuPadding, helperMenuPadding, helperMenuPadding);
        editLessonItemImageView.setPadding(helperMenuPadding, helperMenuPadding, helperMenuPadding, helperMenuPadding);

        customAttendanceItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_custom_attendance));
        notesItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_edit));
        datePickerItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.add_lesson));
        undoItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_redo));
        editLessonItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_edit_green));

        // Each action view gets its own click listener that mirrors the matching case in
        // onMenuItemClick, because taps on an action view go to the view rather than to the item's
        // click listener.
        customAttendanceItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AttendanceListActivity.class));
            }
        });
        datePickerItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openStartLessonDatePickerDialog();
            }
        });
        undoItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Undo restores the last snapshot into attendances in place, redraws, and then
                // saves the whole list. With an empty stack nothing is restored, but the list is
                // still saved.
                attendances = popBackup();
                fillGridView(studentsBackup);
                saveAttendance();
            }
        });
        notesItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Notes and edit act only when a lesson is selected; otherwise the tap is ignored
                // with no message.
                if (selectedLesson != null) {
                    LessonDescriptionEditorDialogFragment dialogFragment = new LessonDescriptionEditorDialogFragment();
                    dialogFragment.setLesson(selectedLesson);
                    dialogFragment.setView(AttendanceFragment.this);
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }
            }
        });
        editLessonItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedLesson != null) {
                    editLesson();
                }
            }
        });
    }

    /**
     * Empty, so the calls after attend-all and un-attend-all leave the menu unchanged. The menu is
     * refreshed through activity.invalidateOptionsMenu in pushBackup, popBackup and showLessons.
     */
    private void invalidateOptionsMenu() {
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Only delete, custom attendance and help are routed to onMenuItemClick here. The edit,
        // date, notes and undo items are handled through their action views. menu keeps the last
        // prepared instance.
        menu.findItem(R.id.action_lesson_delete).setOnMenuItemClickListener(this);

        menu.findItem(R.id.action_lesson_custom_attendance).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_help_attendance).setOnMenuItemClickListener(this);
        this.menu = menu;
    }

    @OnClick(R.id.fragment_attendance_tv_add_instant_lesson)
    public void onAddInstantLessonClicked() {
        IntercomUtils.eventAdd_Instant_Lesson();
        if ((getNow() < classroom.getLessonsStartDate() || getNow() > classroom.getLessonsEndDate()) && !isAlertDisplayed) {
            showAlertOfInvalidClassDate();
        }
        showLoading(true);
        lessonPresenter.addInstantLesson(attendanceDao, new ArrayList<>(), dtSelectedLessonDate, classroom.getId(), classroom.getTitle(), 0, attendanceTypes.get(0).getId());
    }

    @OnClick(R.id.fragment_attendance_tv_lesson_name)
    public void onLessonListClicked() {
        // Tapping the lesson title opens the same spinner as its arrow.
        lessonsSpinner.performClick();
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_help_attendance:
                // resetSingleUse clears the stored "already shown" state for this sequence ID, so
                // the help walk-through plays again even if it has been seen.
                MaterialShowcaseView.resetSingleUse(getActivity(), SHOWCASE_ATTENDANCE_ID);
                presentShowcaseSequence();
                break;
            case R.id.action_lesson_custom_attendance:
                intent = new Intent(getActivity(), AttendanceListActivity.class);
                startActivity(intent);
                break;
            case R.id.action_lesson_delete:
                if (selectedLesson != null) {

                    showDeleteLessonOptionsDialog(selectedLesson);
                } else {
                    Toaster.warning(getContext(), getString(R.string.str_select_lesson_msg));
                }
                break;
            case R.id.action_lesson_edit:
                if (selectedLesson != null)
                    editLesson();
                break;
            case R.id.action_open_date_picker:
                openStartLessonDatePickerDialog();
                break;
            case R.id.action_add_lesson_notes:
                if (selectedLesson != null) {
                    LessonDescriptionEditorDialogFragment dialogFragment = new LessonDescriptionEditorDialogFragment();
                    dialogFragment.setLesson(selectedLesson);
                    dialogFragment.setView(this);
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.action_undo:
                attendances = popBackup();
                fillGridView(studentsBackup);
                saveAttendance();
                break;

        }
        // Returns false for every item, including the ones handled here.
        return false;
    }

    /**
     * Ids come back in the same order as the students; an empty list gives an empty result.
     */
    private List<Long> getStudentIds(List<Student> students) {
        List<Long> studentsIds = new ArrayList<>();
        for (Student student : students) {
            studentsIds.add(student.getId());

        }
        return studentsIds;
    }

    /**
     * Picks the day shown first. Today is used while it is before the class end date. Otherwise
     * the latest lesson date the presenter finds is used, or the end date when that value is zero
     * or negative. Example: a class whose end date has passed opens on its last lesson day instead
     * of today.
     */
    public void setDefaultLessonDates() {

        year = calender.get(Calendar.YEAR);
        month = calender.get(Calendar.MONTH);
        day = calender.get(Calendar.DAY_OF_MONTH);
        strMonth = DateUtil.getStringMonth(getContext(), calender);
        String dayName = DateUtil.getDayNameForIndex(getResources(), calender.get(Calendar.DAY_OF_WEEK));

        Long dtInstantLessonDate = calender.getTimeInMillis();
        if (classroom.getLessonsEndDate() > dtInstantLessonDate) {
            dtSelectedLessonDate = dtInstantLessonDate;
        } else {

            dtSelectedLessonDate = lessonPresenter.getLatestLessonDate(classroom.getId());

            if (dtSelectedLessonDate <= 0) {

                dtSelectedLessonDate = classroom.getLessonsEndDate();
            }

            // calender is moved to the chosen day so the header fields below describe it rather
            // than today.
            calender.setTimeInMillis(dtSelectedLessonDate);
            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
            strMonth = DateUtil.getStringMonth(getContext(), calender);
            dayName = DateUtil.getDayNameForIndex(getResources(), calender.get(Calendar.DAY_OF_WEEK));

        }

        tvDateName.setText(dayName + "," + strMonth + " " + day + "," + year);

    }

    @OnClick(R.id.attendance_fab_attend_all)
    public void onClickAttendAll() {
        IntercomUtils.eventAttendance_TakeAttendance();

        // Like the other range checks, this compares the current time, not the selected day, with
        // the class range.
        if ((getNow() < classroom.getLessonsStartDate() || getNow() > classroom.getLessonsEndDate()) && !isAlertDisplayed) {
            showAlertOfInvalidClassDate();
        }

        if (selectedLesson != null && selectedLesson.getLessonsStartTime() <= Calendar.getInstance().getTimeInMillis()) {
            attendAll();
            saveAttendance();
            invalidateOptionsMenu();
            fillGridView(studentsBackup);
        } else {
            List<Long> studentsIds = getStudentIds(students);
            lessonPresenter.addInstantLesson(attendanceDao, studentsIds, dtSelectedLessonDate, classroom.getId(), classroom.getTitle(), -105, attendanceTypes.get(0).getId());
        }
    }

    private long getNow() {
        return Calendar.getInstance().getTimeInMillis();
    }

    @OnClick(R.id.attendance_fab_un_attend_all)
    public void onClickUnAttendAll() {
        if (selectedLesson == null || selectedLesson.getLessonsStartTime() > Calendar.getInstance().getTimeInMillis()) {
            Toaster.warning(activity, getString(R.string.take_attendance_in_future));
        }
        unAttendAll();
        saveAttendance();
        invalidateOptionsMenu();
        fillGridView(studentsBackup);
    }

    /**
     * Marks every current student with type 1. Missing records are created first with type -1.
     * That happens for all students when the list is empty, and otherwise only for those without
     * a record. The snapshot is pushed after the missing
     * ones are added, so undo puts those records back to -1 rather than removing them.
     */
    private void attendAll() {
        // attendAll is called only with a selected lesson, so both branches may read
        // selectedLesson.
        if (selectedLesson != null && attendances.size() == 0) {
            for (Student student : students) {
                Attendance attendance = new Attendance();

                attendance.setAttendanceTypeId(AttendanceType.TYPE_UN_RECORDED);
                attendance.setStudentId(student.getId());
                attendance.setLessonId(selectedLesson.getId());
                attendance.setLessonName(selectedLesson.getLessonTitle());
                attendance.setLessonStartTime(selectedLesson.getLessonsStartTime());
                attendance.setClassroomId(classroom.getId());
                attendance.setClassroomName(classroom.getTitle());
                attendances.add(attendance);
            }
        } else {

            // Checks every student against every record. Example: 30 students and 28 records add 2
            // new records, one for each student without a match.
            for (Student student : students) {
                boolean contains = false;
                for (Attendance attendance : attendances) {
                    if (attendance.getStudentId() == student.getId())
                        contains = true;
                }
                if (!contains) {
                    Attendance attendance = new Attendance();

                    attendance.setAttendanceTypeId(AttendanceType.TYPE_UN_RECORDED);
                    attendance.setStudentId(student.getId());
                    attendance.setLessonId(selectedLesson.getId());
                    attendance.setLessonName(selectedLesson.getLessonTitle());
                    attendance.setLessonStartTime(selectedLesson.getLessonsStartTime());
                    attendance.setClassroomId(classroom.getId());
                    attendance.setClassroomName(classroom.getTitle());
                    attendances.add(attendance);

                }
            }

        }

        // The snapshot copies only the type, student, lesson, start time and classroom fields.
        // popBackup matches by student id and restores only the type, so those fields are enough.
        ArrayList<Attendance> attendanceBackupList = new ArrayList<>();
        for (Attendance at : attendances) {
            Attendance attendance = new Attendance();
            attendance.setAttendanceTypeId(at.getAttendanceTypeId());
            attendance.setStudentId(at.getStudentId());
            attendance.setLessonId(at.getLessonId());
            attendance.setLessonName(at.getLessonName());
            attendance.setLessonStartTime(at.getLessonStartTime());
            attendance.setClassroomId(at.getClassroomId());
            attendance.setClassroomName(at.getClassroomName());
            attendanceBackupList.add(attendance);
        }
        pushBackup(attendanceBackupList);

        // Only records of students in the current, possibly filtered, list are marked. Records of
        // students outside it keep their type.
        for (Attendance at : attendances) {
            for (Student student : students) {
                if (at.getStudentId() == student.getId())
                    at.setAttendanceTypeId(AttendanceType.TYPE_ATTENDED);
            }
        }


        isAttendedAll = true;
        floatingActionButtonUnAttendAll.setVisibility(View.VISIBLE);
        floatingActionButtonAttendAll.setVisibility(View.GONE);
    }

    /**
     * Sets the record of every current student to -1, which is unset. A snapshot is pushed only
     * when there are records, so nothing empty is ever stacked.
     */
    private void unAttendAll() {

        if (!attendances.isEmpty()) {

            ArrayList<Attendance> attendanceBackupList = new ArrayList<>();
            for (Attendance at : attendances) {
                Attendance attendance = new Attendance();
                attendance.setAttendanceTypeId(at.getAttendanceTypeId());
                attendance.setStudentId(at.getStudentId());
                attendance.setLessonId(at.getLessonId());
                attendance.setLessonName(at.getLessonName());
                attendance.setLessonStartTime(at.getLessonStartTime());
                attendance.setClassroomId(at.getClassroomId());
                attendance.setClassroomName(at.getClassroomName());
                attendanceBackupList.add(attendance);
            }
            pushBackup(attendanceBackupList);
        }

        // As in attendAll, records of students outside the current list keep their type.
        for (Attendance at : attendances) {
            for (Student student : students) {
                if (at.getStudentId() == student.getId())
                    at.setAttendanceTypeId(AttendanceType.TYPE_UN_RECORDED);
            }
        }


        isAttendedAll = false;
        floatingActionButtonUnAttendAll.setVisibility(View.GONE);
        floatingActionButtonAttendAll.setVisibility(View.VISIBLE);
    }

    private void openStartLessonDatePickerDialog() {
        // The picker opens on the selected day. year, month and day are overwritten even if the
        // picker is cancelled, but they then still match dtSelectedLessonDate.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(dtSelectedLessonDate);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        day = c.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog pickerDialog = new DatePickerDialog(activity, dtLessonPickerListener, year, month, day);
        pickerDialog.show();
    }


    @Override
    public void showStudents(List<Student> students) {
        if (students.size() == 0) {
            studentsRecyclerView.setVisibility(View.GONE);
            tvNoStudents.setVisibility(View.VISIBLE);

        } else {
            studentsRecyclerView.setVisibility(View.VISIBLE);
            tvNoStudents.setVisibility(View.GONE);
            tvNoStudents.setText(getString(R.string.no_data_matched_your_search_criteria));
        }

        this.students = students;
        studentsBackup = students;
        fillGridView(students);
        loadAttendanceTypes();

    }

    private void prepareOnBoarding() {
        // The tooltip is added only while onboarding has goals, the current goal is attendance,
        // and the adapter holds a view for a second student.
        if (OnBoardingManager.goalsCount() > 0) {
            if (OnBoardingManager.getCurrentGoal() == OnBoardingManager.OnBoardingGoal.ATTENDANCE) {
                if (studentAttendanceAdapter.getSecondStudentOnboardingViewHolder() != null) {
                    addTakeAttendanceTooltip();
                }
            }
        }
    }

    private void addTakeAttendanceTooltip() {
        // Touch is disabled, and the tooltip is built 200 ms later on this thread's looper. The
        // anchor is tagged so the dismiss callback can tell a tap on the student from other
        // dismissals. Only such a tap clicks the second student, which runs the normal attendance
        // tap, and moves on to the next tooltip.
        enableDisableViewsTouch(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View secondStudentOnboardingATakeAttendanceView = studentAttendanceAdapter.getSecondStudentOnboardingImageView();
                secondStudentOnboardingATakeAttendanceView.setTag(R.id.tooltip_anchor_view_key, "Tooltip Anchor View");
                OnBoardingManager.addToolTipToCurrentGoal(
                        getActivity(),
                        secondStudentOnboardingATakeAttendanceView,
                        getString(R.string.tap_on_student_to_take_attendace),
                        TooltipManager.TOOLTIP_POSITION.BOTTOM,
                        TooltipManager.OVERLAY_SHAPE.CIRCLE,
                        view1 -> {
                            enableDisableViewsTouch(true);
                            if (view1.getTag(R.id.tooltip_anchor_view_key) != null && view1.getTag(R.id.tooltip_anchor_view_key).equals("Tooltip Anchor View")) {
                                studentAttendanceAdapter.getSecondStudentOnboardingViewHolder().itemView.performClick();
                                counterAdapter.resetAttendanceCounterOnboardingContainerViews();
                                addChangeAttendanceTooltip();
                            }
                        });
                // The first student and the first two counters are masked so they stay visible
                // through the overlay; each is added only if its view exists.
                if (studentAttendanceAdapter.getFirstStudentOnboardingImageView() != null) {
                    OnBoardingManager.addOverlayMaskedView(studentAttendanceAdapter.getFirstStudentOnboardingImageView(), TooltipManager.OVERLAY_SHAPE.CIRCLE);
                }
                if (counterAdapter.getFirstAttendanceCounterOnboardingContainerView() != null) {
                    OnBoardingManager.addOverlayMaskedView(counterAdapter.getFirstAttendanceCounterOnboardingContainerView(), TooltipManager.OVERLAY_SHAPE.RECT);
                }
                if (counterAdapter.getSecondAttendanceCounterOnboardingContainerView() != null) {
                    OnBoardingManager.addOverlayMaskedView(counterAdapter.getSecondAttendanceCounterOnboardingContainerView(), TooltipManager.OVERLAY_SHAPE.RECT);
                }
                OnBoardingManager.showNexTooltip();
            }
        }, 200);
    }

    private void addChangeAttendanceTooltip() {
        // Second step, same pattern with a 300 ms delay; the masks from the first step are cleared
        // before new ones are added. Its matching tap clicks the second student again, pops the
        // attendance goal and hands onboarding back to the host activity. That activity must be a
        // ClassRoomDetailsActivity, or the cast throws.
        enableDisableViewsTouch(false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                View secondStudentOnboardingATakeAttendanceView = studentAttendanceAdapter.getSecondStudentOnboardingImageView();
                secondStudentOnboardingATakeAttendanceView.setTag(R.id.tooltip_anchor_view_key, "Tooltip Anchor View");
                OnBoardingManager.clearMaskedOverlayViews();
                OnBoardingManager.addToolTipToCurrentGoal(
                        getActivity(),
                        secondStudentOnboardingATakeAttendanceView,
                        getString(R.string.each_tap_will_change_attendance),
                        TooltipManager.TOOLTIP_POSITION.BOTTOM,
                        TooltipManager.OVERLAY_SHAPE.CIRCLE,
                        view -> {
                            enableDisableViewsTouch(true);
                            if (view.getTag(R.id.tooltip_anchor_view_key) != null && view.getTag(R.id.tooltip_anchor_view_key).equals("Tooltip Anchor View")) {
                                studentAttendanceAdapter.getSecondStudentOnboardingViewHolder().itemView.performClick();
                                counterAdapter.resetAttendanceCounterOnboardingContainerViews();
                                OnBoardingManager.popGoal();
                                ((ClassRoomDetailsActivity) getActivity()).prepareOnBoarding();
                            }
                        });
                if (studentAttendanceAdapter.getFirstStudentOnboardingImageView() != null) {
                    OnBoardingManager.addOverlayMaskedView(studentAttendanceAdapter.getFirstStudentOnboardingImageView(), TooltipManager.OVERLAY_SHAPE.CIRCLE);
                }
                if (counterAdapter.getFirstAttendanceCounterOnboardingContainerView() != null) {
                    OnBoardingManager.addOverlayMaskedView(counterAdapter.getFirstAttendanceCounterOnboardingContainerView(), TooltipManager.OVERLAY_SHAPE.RECT);
                }
                if (counterAdapter.getSecondAttendanceCounterOnboardingContainerView() != null) {
                    OnBoardingManager.addOverlayMaskedView(counterAdapter.getSecondAttendanceCounterOnboardingContainerView(), TooltipManager.OVERLAY_SHAPE.RECT);
                }
                OnBoardingManager.showNexTooltip();
            }
        }, 300);
    }

    @Override
    public void returnSuccessResult(int method) {
        if (method == 3 || method == 4 || method == 10) {
            setDefaultLessonDates();
            attendances.clear();
            loadLessons();
            fillGridView(students);
        } else if (method == 55) {
            Toaster.success(getContext(), getString(R.string.str_update_lesson_description_success));
        }
        else if (method == 2 || method == 0 || method == 22) {
            fillGridView(students);
            loadAttendanceCounter(students);
        }
    }

    @Override
    public void showFailureResult(Exception exc, int error) {
        if (getContext() != null) {
            Toast.makeText(getContext(), Utils.getErrorMSGForCode(error, getContext()), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void setMaximumRecurrenceId(long recurrenceId) {

    }

    @Override
    public void handleMenuItemClick(MenuItem item, Lesson lesson) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.action_lesson_Edit:
                intent = new Intent(getContext(), AddLessonActivity.class);
                intent.putExtra("KEY_CLASSROOM_DTO", classroom);
                intent.putExtra("lesson", lesson);
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
            case R.id.action_lesson_delete:

                showDeleteLessonOptionsDialog(lesson);

                break;
            case R.id.action_lesson_add_note:

                if (selectedLesson != null) {
                    LessonDescriptionEditorDialogFragment dialogFragment = new LessonDescriptionEditorDialogFragment();
                    dialogFragment.setLesson(lesson);
                    dialogFragment.setView(this);
                    dialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
        }
    }

    /**
     * Deleting takes two steps: choose the scope, then confirm. Option 0 deletes just this lesson.
     * The other option deletes the lessons of its recurrence UUID after dtSelectedLessonDate,
     * which is the selected day rather than the lesson's own start time.
     */
    private void showDeleteLessonOptionsDialog(Lesson lesson) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Resources resources = getContext().getResources();

        final String[] options = new String[]{resources.getString(R.string.str_this_lesson_only), resources.getString(R.string.str_all_future_lessons)};
        builder.setTitle(getResources().getString(R.string.str_delete_lesson_option_title));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    showDeleteThisLessonConfirmationDialog(lesson);
                } else {
                    showDeleteAllFutureLessonConfirmationDialog(lesson);
                }
            }

            private void showDeleteThisLessonConfirmationDialog(Lesson lesson) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.str_delete_lesson_title));
                builder.setMessage(getResources().getString(R.string.str_delete_lesson_msg));
                builder.setPositiveButton(getResources().getString(R.string.str_confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lessonPresenter.delete(lesson);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.str_cancel), null);
                builder.setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();
            }

            private void showDeleteAllFutureLessonConfirmationDialog(Lesson lesson) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.str_delete_lesson_title));
                builder.setMessage(getResources().getString(R.string.str_delete_lesson_msg));
                builder.setPositiveButton(getResources().getString(R.string.str_confirm), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        lessonPresenter.deleteLessonsAfterDate(lesson.getRecurrenceUUID(), dtSelectedLessonDate);
                        dialog.dismiss();
                    }
                });
                builder.setNegativeButton(getResources().getString(R.string.str_cancel), null);
                builder.setCancelable(true);
                AlertDialog alert = builder.create();
                alert.show();
            }
        });

        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public void setLessonDescription(Lesson lesson, String description) {
        lesson.setLessonDescription(description);
        lessonPresenter.updateLessonDescription(lesson.getId(), description);
        lessonsAdapter.notifyDataSetChanged();
    }

    /**
     * The adapter is created once, together with the tap handler; later calls only push new data
     * into it. Each call rereads the sort preference, so a changed sort applies on the next
     * redraw. The argument decides which students appear; records and types always come from the
     * fields.
     */
    private void fillGridView(List<Student> students) {
        if (studentAttendanceAdapter != null) {
            studentAttendanceAdapter.setStudents(students);
            studentAttendanceAdapter.setAttendanceRecords(attendances);
            studentAttendanceAdapter.setAttendanceTypes(attendanceTypes);
            studentAttendanceAdapter.setSortMode(Preferences.getStudentsSortPrefForClassId(getContext(), classroom.getId()));
            studentAttendanceAdapter.notifyDataSetChanged();
        } else {

            OnItemAdapterClicked<Student> studentClicked = studentClickedToTakeAttendance();
            studentAttendanceAdapter = new StudentAttendanceAdapterBackup(getContext(), students, currentColor, studentClicked);
            studentAttendanceAdapter.setAttendanceRecords(attendances);
            studentAttendanceAdapter.setAttendanceTypes(attendanceTypes);
            studentAttendanceAdapter.setSortMode(Preferences.getStudentsSortPrefForClassId(getContext(), classroom.getId()));
            studentsRecyclerView.setAdapter(studentAttendanceAdapter);
        }

        showLoading(false);
    }

    private OnItemAdapterClicked<Student> studentClickedToTakeAttendance() {
        // Builds the tap handler for a student cell. The range warning is skipped when the class
        // start date is zero. With a stored lesson (id above zero), the tap cycles the student's
        // type, after a warning if the lesson is in the future. Otherwise an instant lesson is
        // requested for just this student.
        return (student, position) -> {
            IntercomUtils.eventAttendance_TakeAttendance();

            if ((classroom
                    .getLessonsStartDate() != 0 &&
                    (getNow() < classroom.getLessonsStartDate() || getNow() > classroom.getLessonsEndDate()))
                    && !isAlertDisplayed) {

                showAlertOfInvalidClassDate();
            }

            if (selectedLesson != null && selectedLesson.getId() > 0) {

                if (selectedLesson.getLessonsStartTime() > Calendar.getInstance().getTimeInMillis()) {
                    Toaster.warning(activity, getString(R.string.take_attendance_in_future));
                    takeAttendance(student);

                } else {
                    takeAttendance(student);
                }

            } else {

                selectedStudent = student;
                List<Student> studentArrayList = new ArrayList<>();
                studentArrayList.add(selectedStudent);

                lessonPresenter.addInstantLesson(attendanceDao, getStudentIds(studentArrayList), dtSelectedLessonDate, classroom.getId(),
                        classroom.getTitle(), 0, attendanceTypes.get(0).getId());

            }
        };
    }

    /**
     * Looks up the student's record by id. If the premium state changed since userCopy was taken,
     * availableItems is rebuilt so the allowed types match the live model. A missing record, an
     * allowed type or type -1 advance at once with an undo snapshot; any other type first needs
     * confirmation.
     */
    private void takeAttendance(Student selectedStudent) {
        this.selectedStudent = selectedStudent;
        Attendance studentAttendanceRecord = null;
        int studentAttendanceRecordIndex = getStudentAttendanceRecordIndex(selectedStudent.getId());
        if (studentAttendanceRecordIndex >= 0) {
            studentAttendanceRecord = attendances.get(studentAttendanceRecordIndex);
        }

        if (userCopy != null && userCopy.isPremium() != userTypeModelListener.getUserTypeModel().isPremium()) {
            availableItems = new AttendanceTypeAvailableItems(userTypeModelListener.getUserTypeModel(), attendanceTypes);
            userCopy.setPremium(userTypeModelListener.getUserTypeModel().isPremium());
        }

        if (studentAttendanceRecord == null || availableItems.isAvailableType(studentAttendanceRecord.getAttendanceTypeId()) || studentAttendanceRecord.getAttendanceTypeId() == -1) {


            saveAttendance(studentAttendance(studentAttendanceRecord, studentAttendanceRecordIndex, true));
        } else {
            showConfirmChangeAttendanceDialog(studentAttendanceRecord, studentAttendanceRecordIndex);
        }
    }

    /**
     * Advances one student's record to the next type and returns it. A missing record is created
     * with type -1 and appended, so index becomes the old list size. isNewRecord only decides
     * whether a one-record snapshot is pushed. Example: with 4 records and none for the student,
     * the new record lands at index 4, the snapshot holds -1, and the record gets nextTypeId(-1).
     */
    private Attendance studentAttendance(Attendance studentAttendanceRecord, int index, boolean isNewRecord) {
        //if the studentAttendanceRecord is null, then new record will be added.
        if (studentAttendanceRecord == null) {
            studentAttendanceRecord = new Attendance();
            index = attendances.size();
            studentAttendanceRecord.setAttendanceTypeId(-1);
            studentAttendanceRecord.setLessonId(selectedLesson.getId());
            studentAttendanceRecord.setStudentId(selectedStudent.getId());
            studentAttendanceRecord.setLessonName(selectedLesson.getLessonTitle());
            studentAttendanceRecord.setLessonStartTime(selectedLesson.getLessonsStartTime());
            studentAttendanceRecord.setClassroomId(classroom.getId());
            studentAttendanceRecord.setClassroomName(classroom.getTitle());
            attendances.add(studentAttendanceRecord);
        }

        if (isNewRecord) {
            // The snapshot is taken before the type changes, so popping it restores the previous
            // type.
            ArrayList<Attendance> attendanceBackupList = new ArrayList<>();
            Attendance attendance = new Attendance();
            attendance.setAttendanceTypeId(studentAttendanceRecord.getAttendanceTypeId());
            attendance.setClassroomId(studentAttendanceRecord.getClassroomId());
            attendance.setClassroomName(studentAttendanceRecord.getClassroomName());
            attendance.setCreatedDate(studentAttendanceRecord.getCreatedDate());
            attendance.setDeleted(studentAttendanceRecord.isDeleted());
            attendance.setId(studentAttendanceRecord.getId());
            attendance.setLastModifiedDate(studentAttendanceRecord.getLastModifiedDate());
            attendance.setLastSyncDate(studentAttendanceRecord.getLastSyncDate());
            attendance.setLessonId(studentAttendanceRecord.getLessonId());
            attendance.setLessonName(studentAttendanceRecord.getLessonName());
            attendance.setClassroomName(studentAttendanceRecord.getClassroomName());
            attendance.setCreatedDate((studentAttendanceRecord.getCreatedDate()));
            attendance.setType(studentAttendanceRecord.getType());
            attendance.setTkID(studentAttendanceRecord.getTkID());
            attendance.setObjectId(studentAttendanceRecord.getObjectId());
            attendance.setStudentId(studentAttendanceRecord.getStudentId());

            attendanceBackupList.add(attendance);
            pushBackup(attendanceBackupList);
        }

        long currentTypeId = studentAttendanceRecord.getAttendanceTypeId();
        // availableItems decides the cycle order. A result below zero makes
        // saveAttendance(Attendance) delete the record instead of storing it.
        long nextId = availableItems.nextTypeId(currentTypeId);
        attendances.get(index).setAttendanceTypeId(nextId);
        return attendances.get(index);
    }

    private void showConfirmChangeAttendanceDialog(Attendance studentAttendanceRecord, int index) {
        // Confirm advances the type without pushing an undo snapshot. The renew button opens the
        // purchase dialog with the user model from the arguments, not the live one.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getResources().getString(R.string.str_confirm_change_attendance_message));
        builder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                saveAttendance(studentAttendance(studentAttendanceRecord, index, false));
            }
        });
        builder.setNegativeButton(R.string.str_cancel, null);
        builder.setNeutralButton(R.string.str_renew_premium, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                PurchaseDialog purchaseDialog = PurchaseDialog.newInstance((UserTypeModel) getArguments().getParcelable("userTypeModel"));
                purchaseDialog.show(getFragmentManager(), "");
            }
        });
        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();
    }

    public void pushBackup(ArrayList<Attendance> obj) {
        // The key is the current size, which is the next free key only while the keys run 0..n-1,
        // as popBackup keeps them. The options menu is refreshed after each push.
        int currentSize = backupList.size();
        Log.d(TAG, "pushBackup : backupList.size: " + backupList.size());
        backupList.put(currentSize, obj);
        activity.invalidateOptionsMenu();
    }

    public List<Attendance> popBackup() {
        // Writes the last snapshot's types back into the live records, matched by student id, and
        // then drops the snapshot. Records with no entry in the snapshot keep their type, and no
        // record is removed, so undoing a first tap leaves a record of type -1. Returns the same
        // attendances list, including when the stack is empty.
        int currentSize = backupList.size();
        Log.d(TAG, "popBackup : backupList.size: " + backupList.size());

        if (currentSize > 0) {
            List<Attendance> backup = backupList.get(currentSize - 1);

            for (Attendance attendance : attendances) {

                for (Attendance backupAttendance : backup) {
                    if (backupAttendance.getStudentId() == attendance.getStudentId())
                        attendance.setAttendanceTypeId(backupAttendance.getAttendanceTypeId());
                }
            }
            backupList.remove(currentSize - 1);
            activity.invalidateOptionsMenu();
        }
        return attendances;
    }

    /**
     * These count callbacks belong to the attendance view interface; this fragment shows none of
     * them.
     */
    @Override
    public void setStudentsCount(int count) {

    }

    @Override
    public void showPresentCount(int count) {

    }

    @Override
    public void showAbsentCount(int count) {

    }

    @Override
    public void showMaximumDate(long maxDate) {

    }

    @Override
    public void showPresentByClassroomCount(int count) {

    }

    @Override
    public void showAbsentByClassroomCount(int count) {

    }

    /**
     * Linear search that returns the index of the first record for the student, or -1 when there
     * is none.
     */
    private int getStudentAttendanceRecordIndex(long studentId) {
        for (int i = 0; i < attendances.size(); i++) {
            Attendance tmp = attendances.get(i);
            if (tmp.getStudentId() == studentId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void showAttendanceCount(List<AttendanceList> attendanceCount) {

    }

    @Override
    public void showAttendancesTypesCount(int count) {
    }

    @Override
    public void isLessonExistDate(boolean thereIsLessonAt) {

    }

    private void loadLessonAttendance(Long lessonId) {

        // -1 is passed when no lesson is selected. showAttendances is the view method that takes
        // the resulting records.
        attendancePresenter.getByLesson(lessonId);
    }

    private void saveAttendance() {
        // Splits the list into two groups. Records with no positive id that the presenter cannot
        // find are created; all others are updated, in one addOrUpdate call for the selected
        // lesson with a fresh object id. An empty list with a selected lesson deletes all of that
        // lesson's records instead. The counters reload in every case.
        List<Attendance> updateList = new ArrayList<>();
        List<Attendance> createList = new ArrayList<>();
        for (Attendance at : attendances) {
            if (at.getId() <= 0 && !attendancePresenter.checkIfAttendanceExists(at))
                createList.add(at);
            else
                updateList.add(at);
        }
        if (selectedLesson != null) {
            attendancePresenter.addOrUpdate(selectedLesson.getId(), updateList, createList, UIUtilities.getObjectId());
        }
        if (attendances.isEmpty() && selectedLesson != null)
            attendancePresenter.deleteByLesson(selectedLesson.getId());
        loadAttendanceCounter(students);
    }

    private void saveAttendance(Attendance attendance) {

        // A negative type id means the student is unset, so the record is deleted rather than
        // stored.
        if (attendance.getAttendanceTypeId() < 0) {

            attendancePresenter.deleteRecord(attendance);
        } else {
            if (!attendancePresenter.checkIfAttendanceExists(attendance)) {

                // The new row's id is kept on the record so later saves update it.
                // returnSuccessResult(0) then redraws and reloads the counters.
                String objectId = UIUtilities.getObjectId();
                attendance.setId(attendancePresenter.addDirectly(attendance, objectId));
                returnSuccessResult(0);
            } else {
                // a record without a local id takes the id of the stored record
                if (attendance.getId() == 0) {
                    int id = attendancePresenter.getId(attendance);
                    attendances.remove(attendance);
                    attendance.setId(id);
                }

                // The record is moved to the end of attendances before it is updated with a fresh
                // object id.
                attendances.remove(attendance);
                attendances.add(attendance);
                attendancePresenter.update(attendance, UIUtilities.getObjectId());

            }
        }
    }

    @Override
    public void showError(Throwable t) {

    }

    @Override
    public void showAttendances(List<Attendance> attendances) {
        // The result list becomes the working list for later taps, saves and undo.
        this.attendances = attendances;
        fillGridView(students);
        loadAttendanceCounter(students);
    }

    private void loadAttendanceCounter(List<Student> students) {
        // -1 stands for no lesson. The shown student count is passed along;
        // showAttendancesCounters also uses it to count students without a record.
        long lessonId = -1;
        if (selectedLesson != null) {
            lessonId = selectedLesson.getId();
        }
        attendancePresenter.getAttendanceCounter(lessonId, students.size());

    }

    @Override
    public void openCalendar() {
        openStartLessonDatePickerDialog();
    }

    @Override
    public void showAttendancesTypes(List<AttendanceType> types) {
        // The type list is replaced by the subset availableItems allows, so the grid, the counters
        // and the instant lessons, which take get(0), see only allowed types. Lessons load next.
        availableItems.setTypes(types);
        attendanceTypes = availableItems.getAvailableItems();

        loadLessons();
    }

    void showLoading(boolean show) {

    }

    @Override
    public void showAttendancesCounters(List<AttendanceCounter> counter, boolean isAttendedAll) {
        // The button visibility follows the presenter's isAttendedAll flag, not the field of the
        // same name.
        floatingActionButtonAttendAll.setVisibility(isAttendedAll ? View.GONE : View.VISIBLE);
        floatingActionButtonUnAttendAll.setVisibility(isAttendedAll ? View.VISIBLE : View.GONE);
        int studentCount = 0;
        // Adds an unrecorded entry for students without a record. Example: 25 students and
        // counters of 18 and 4 give 22, so one extra entry with 3 is appended. Nothing is added
        // when the counter list is empty or every student is counted.
        if (!counter.isEmpty()) {
            for (AttendanceCounter item : counter) {
                studentCount += item.getCounter();
                // getAttendanceType returns null for a type id that is not in attendanceTypes, and
                // that null is passed on to Utils.getType.
                AttendanceType type = getAttendanceType(item.getId());
                item.setAttendanceTypeTitle(Utils.getType(getContext(), type));
            }
            int studentsWithoutAttendance = students.size() - studentCount;
            if (students != null && studentsWithoutAttendance > 0) {
                AttendanceCounter missedItem = new AttendanceCounter();
                missedItem.setAttendanceTypeTitle(getString(R.string.str_un_recorded));
                missedItem.setColor(ResourcesCompat.getColor(getResources(), R.color.unrecorded_attendance_color, null));
                missedItem.setCounter(studentsWithoutAttendance);
                counter.add(missedItem);
            }
        }
        // counters is refilled in place because counterAdapter holds this same list.
        counters.clear();
        counters.addAll(counter);
        counterAdapter.notifyDataSetChanged();
    }


    @Override
    public void showLesson(Lesson lesson) {

    }

    @Override
    public void showLessons(List<Lesson> lessons) {

        if (lessons.size() == 0) {
            lessonsNameList.clear();
            spinnerLessonsAdapter.notifyDataSetChanged();
            tvNoLessons.setVisibility(View.VISIBLE);
            tvLessonName.setVisibility(View.GONE);
            tvLessonTime.setVisibility(View.GONE);
            selectedLesson = null;
            loadLessonAttendance(-1l);
        } else {
            tvNoLessons.setVisibility(View.GONE);
            tvLessonName.setVisibility(View.VISIBLE);
            tvLessonTime.setVisibility(View.VISIBLE);
            lessonsNameList.clear();
            for (Lesson lesson : lessons) {
                lessonsNameList.add(Utils.getLessonTitle(lesson.getLessonTitle(), getContext()));
            }
            spinnerLessonsAdapter.notifyDataSetChanged();
            this.lessons = lessons;
            int lessonsCount = lessons.size();
            lessonsSpinner.setSelection(lessonsCount - 1);
            setSelectedLessonData(lessons, lessonsCount - 1);
        }
        activity.invalidateOptionsMenu();
    }

    /**
     * Returns the type with the given id, or null when none matches.
     */
    private AttendanceType getAttendanceType(long typeId) {
        for (AttendanceType item : attendanceTypes) {
            if (item.getId() == typeId) {
                return item;
            }
        }
        return null;
    }

    private void setSelectedLessonData(List<Lesson> lessons, int position) {
        // Switching to a different lesson clears the undo stack, since snapshots hold one lesson's
        // records; reselecting the same lesson keeps the stack. The subtitle shows the start and
        // end times, and an end time of 0 is shown as start plus one hour.
        long currentLessonId = selectedLesson != null ? selectedLesson.getId() : -1;
        selectedLesson = lessons.get(position);
        long nextLessonId = selectedLesson.getId();
        if (currentLessonId != nextLessonId) {
            backupList.clear();
        }
        tvLessonName.setText(Utils.getLessonTitle(selectedLesson.getLessonTitle(), getContext()));
        StringBuilder subTitle = new StringBuilder();
        subTitle.append(DateUtil.getTimeAMPMStringfromDate(selectedLesson.getLessonsStartTime()))
                .append("-")
                .append((selectedLesson.getLessonsEndTime() == 0) ?
                        DateUtil.getTimeAMPMStringfromDate(DateUtil.incrementOneHour(selectedLesson.getLessonsStartTime())) :
                        DateUtil.getTimeAMPMStringfromDate(selectedLesson.getLessonsEndTime()));
        tvLessonTime.setText(subTitle.toString());
        loadLessonAttendance(selectedLesson.getId());
    }

    @Override
    public void showInstantLesson(Integer resultCode) {
        Log.i(TAG, "showInstantLesson: ");
        switch (resultCode) {
            case 0: {
                break;
            }
            default:
                break;
        }

        calender = Calendar.getInstance();
        calender.set(Calendar.HOUR_OF_DAY, 0);
        calender.set(Calendar.MINUTE, 0);

        strMonth = DateUtil.getStringMonth(getContext(), calender);
        year = calender.get(Calendar.YEAR);
        day = calender.get(Calendar.DAY_OF_MONTH);
        String dayName = DateUtil.getDayNameForIndex(getContext().getResources(), calender.get(Calendar.DAY_OF_WEEK));
        tvDateName.setText(dayName + "," + strMonth + " " + day + "," + year);
        dtSelectedLessonDate = calender.getTimeInMillis();

        loadLessons();
        Toast.makeText(activity, R.string.lesson_created_success, Toast.LENGTH_SHORT).show();
    }

    private void addLesson() {
        Intent intent = new Intent(getContext(), AddLessonActivity.class);
        intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        intent.putExtra("date", dtSelectedLessonDate);
        startActivity(intent);
    }

    private void editLesson() {
        // Opens the lesson editor with mode 2 and the selected lesson, the same extras as the edit
        // case in handleMenuItemClick.
        Intent intent = new Intent(getContext(), AddLessonActivity.class);
        intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        intent.putExtra("lesson", selectedLesson);
        intent.putExtra("mode", 2);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser) {
            if (getActivity() != null) {
                setHasOptionsMenu(true);
                ActivityCompat.invalidateOptionsMenu(getActivity());
                prepareOnBoarding();
            }

            if (!OnBoardingManager.getIsOnboardingEnabled()) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            presentShowcaseSequence();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, 300);
            }
        } else if (getActivity() != null) {
            setHasOptionsMenu(false);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void presentShowcaseSequence() {
        // The sequence items go in a fixed order. The date, undo and notes steps are added only if
        // the menu created their views. The last step highlights the first visible student cell,
        // or a new view attached to no layout when there are no students.
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500); // half second between each showcase view

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_ATTENDANCE_ID);
        sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            @Override
            public void onShow(MaterialShowcaseView materialShowcaseView, int position) {
            }
        });
        sequence.setConfig(config);


        sequence.addSequenceItem(ShowcaseUtils.buildShowCaseCircle(getString(R.string.help_attendance_attend_all), floatingActionButtonUnAttendAllFake, getActivity()));
        sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangle(getString(R.string.help_attendance_add_custom_attendance), customAttendanceItemImageView, getActivity()));
        if (datePickerItemImageView != null)
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangle(getString(R.string.help_attendance_calendar), datePickerItemImageView, getActivity()));

        if (undoItemImageView != null)
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangle(getString(R.string.help_attendance_undo), undoItemImageView, getActivity()));
        if (notesItemImageView != null)
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangle(getString(R.string.help_attendance_lesson_notes), notesItemImageView, getActivity()));
        sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangle(getString(R.string.help_attendance_start_new_lesson), tvAddInstantLesson, getActivity()));
        sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangle(getString(R.string.help_attendance_select_lesson), lessonsSelectImageView, getActivity()));

        if (students.size() > 0) {
            // The position comes from the grid's layout manager, and the matching view holder
            // comes from the recycler view.
            int firstStudentViewHolder = gridLayoutManager.findFirstVisibleItemPosition();
            RecyclerView.ViewHolder viewHolderSequence = studentsRecyclerView.findViewHolderForLayoutPosition(firstStudentViewHolder);
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseCircleFinish(getString(R.string.help_attendance_student_cell), viewHolderSequence.itemView, getActivity()));
        } else {
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangleFinish(getString(R.string.help_attendance_student_cell), new View(getContext()), getActivity()));
        }
        sequence.start();
    }
}
