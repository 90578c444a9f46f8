/*
 * Shows one classroom's students as cells placed at their seat positions for a chosen date and
 * lesson, and records each student's attendance by tapping a cell or by the attend-all and
 * un-attend-all buttons. Loading runs as a chain of presenter callbacks: types arrive in
 * showAttendancesTypes, then lessons in showLessons, then the lesson's records in showAttendances,
 * then students in showStudents, then seats in showSeats, which builds the cells. A tap cycles one
 * record's type and saves it at once, while the bulk actions rewrite the whole record list and
 * save it together. Before the bulk actions, one-cell taps and un-attend-all change records,
 * snapshots are pushed onto an undo stack that is emptied whenever another lesson is selected. Two
 * local broadcast receivers, live only between onResume and onPause, feed seat changes and search
 * results into the same drawing path.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.graphics.Bitmap;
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
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.MenuItemCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.IGetterUserTypeModelListener;
import com.cytetec.app.domain.controllers.communicator.OnItemClickListener;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.AttendanceTypeDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.SeatDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceCounter;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.ILessonPopUpHandler;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.LessonPresenter;
import com.cytetec.app.domain.presenter.database.SeatPresenter;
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
import com.cytetec.app.ui.activity.AddLessonActivity;
import com.cytetec.app.ui.activity.AttendanceListActivity;
import com.cytetec.app.ui.adapter.AttendanceCounterAdapter;
import com.cytetec.app.ui.adapter.LessonsAdapter;
import com.cytetec.app.ui.cell.StudentViewHolder;
import com.cytetec.app.ui.fragment.BaseFragment;
import com.cytetec.app.ui.fragment.dialog.LessonDescriptionEditorDialogFragment;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.layout.AttendanceFreeLayoutViewGroup;
import com.cytetec.app.ui.listener.IAttendanceView;
import com.cytetec.app.ui.listener.ILessonDescriptionEditorView;
import com.cytetec.app.ui.listener.ILessonView;
import com.cytetec.app.ui.listener.ISeatView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseSequence;
import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.ShowcaseConfig;

public class SeatsAttendanceFragment extends BaseFragment
        implements ILessonView, View.OnClickListener, ILessonPopUpHandler,
        ILessonDescriptionEditorView, IStudentView, AdapterView.OnItemClickListener, IAttendanceView, IAttendanceView.IAttendanceCounter,
        CompoundButton.OnCheckedChangeListener, MenuItem.OnMenuItemClickListener , AdapterView.OnItemSelectedListener, ISeatView, OnItemClickListener {


    /**
     * Key of the single-use help sequence; the help menu item resets it with this key so the
     * sequence can be shown again.
     */
    private static final String SHOWCASE_ATTENDANCE_ID = "SHOWCASE_ATTENDANCE_ID";
    public static final String TAG = SeatsAttendanceFragment.class.getName();
    /**
     * students holds the class list delivered by showStudents and grown by the seat-changed
     * broadcast; counters and bulk actions use this full list, not the filtered one.
     */
    List<Student> students, studentsBackup;
    /**
     * Live records of the selected lesson, matched to students by student id. showAttendances
     * replaces the list reference, while taps, bulk actions and undo change it in place. Lookups
     * return the first match, so one record per student is expected.
     */
    List<Attendance> attendances;
    List<AttendanceType> attendanceTypes;
    /**
     * Backing list of counterAdapter; showAttendancesCounters clears and refills this same list so
     * the adapter keeps its reference.
     */
    List<AttendanceCounter> counters;
    /**
     * Students that match the current search; getStudent searches only here, so a seat whose
     * student is filtered out gets no cell.
     */
    private List<Student> filteredStudents = new ArrayList<>();
    AttendanceCounterAdapter counterAdapter;
    List<Lesson> lessons = new ArrayList<>();
    /**
     * Undo stack keyed 0..n-1: pushBackup stores at key size() and popBackup removes the highest
     * key, so keys stay contiguous. It is cleared whenever the selected lesson changes id.
     */
    Map<Integer, List<Attendance>> backupList;
    /**
     * Decides the next type in the tap cycle and whether a type is available to the current user;
     * rebuilt in takeAttendance when the premium flag changes.
     */
    AttendanceTypeAvailableItems availableItems;
    /**
     * updateAttendances becomes true in the bulk saveAttendance; showAttendances then redraws
     * seats from the known list instead of reloading students.
     */
    boolean isAttendedAll, updateAttendances;
    Lesson selectedLesson;
    LessonsAdapter lessonsAdapter;
    /**
     * Today at hour 0, minute 0, set in init; setDefaultLessonDates may move it to the latest
     * lesson date when the class has already ended.
     */
    Calendar calender;
    /**
     * Last search text from the search broadcast; getFilteredResults matches it against first and
     * last names without regard to case.
     */
    CharSequence searchText = "";
    @BindView(R.id.fragment_attendance_rl_students_container)
    RelativeLayout rlStudentsContainer;
    @Inject
    BehaviorDao behaviorDao;
    @BindView(R.id.fragment_attendance_rl_header)
    RelativeLayout rlHeader;
    @Inject
    StudentDao studentDao;
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    LessonDao lessonDao;
    @BindView(R.id.attendance_fab_un_attend_all_fake)
    FloatingActionButton floatingActionButtonUnAttendAllFake;
    @Inject
    SeatDao seatDao;
    List<Seat> seats;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    AttendanceTypeDao attendanceTypeDao;
    @BindView(R.id.attendance_fab_attend_all)
    FloatingActionButton floatingActionButtonAttendAll;
    @BindView(R.id.attendance_fab_un_attend_all)
    FloatingActionButton floatingActionButtonUnAttendAll;
    /**
     * Picked date shared by the date-picker listener, openStartLessonDatePickerDialog and
     * setDefaultLessonDates; month is zero-based as in Calendar.MONTH.
     */
    int month, day, year;
    String strMonth;
    Menu menu;
    boolean isSelfCall = false;
    /**
     * Millisecond date whose lessons are listed; also passed to instant-lesson creation, to
     * AddLessonActivity, and used as the cutoff when deleting all future lessons.
     */
    long dtSelectedLessonDate;
    /**
     * Stored sort preference for this classroom; loadStudents sorts by last_name only for
     * "sort_last", otherwise by first_name.
     */
    String sortMode;
    @BindView(R.id.statistical)
    RecyclerView statistical;
    @BindView(R.id.fragment_attendance_iv_select_lesson)
    ImageView lessonsSelectImageView;
    IGetterUserTypeModelListener userTypeModelListener;
    @BindView(R.id.fragment_attendance_tv_no_lessons)
    TextView tvNoLessons;
    @BindView(R.id.fragment_attendance_spinner_lessons)
    Spinner lessonsSpinner;
    @BindView(R.id.fragment_attendance_tv_add_instant_lesson)
    TextView tvAddInstantLesson;
    @BindView(R.id.fragment_attendance_tv_no_students)
    TextView tvNoStudents;
    @BindView(R.id.fragment_attendance_tv_date_name)
    TextView tvDateName;
    @BindView(R.id.fragment_attendance_tv_lesson_name)
    TextView tvLessonName;
    @BindView(R.id.fragment_attendance_tv_lesson_time)
    TextView tvLessonTime;
    private ArrayList<String> lessonsNameList;
    private ArrayAdapter<String> spinnerLessonsAdapter;
    ClassroomDTO classroom;
    /**
     * Clone of the user model taken at view creation; takeAttendance compares its premium flag
     * with the live model and rebuilds availableItems on a change. It stays null when cloning
     * fails, which turns that check off.
     */
    private UserTypeModel userCopy;
    private ImageView customAttendanceItemImageView;
    private ImageView datePickerItemImageView;
    private ImageView undoItemImageView;
    private ImageView notesItemImageView;
    private ImageView editLessonItemImageView;
    @BindView(R.id.group_view_attendance)
    AttendanceFreeLayoutViewGroup viewGroup;
    @BindView(R.id.progress_bar_attendance)
    ProgressBar progress;
    /**
     * Once true, the out-of-range date warning from taps, attend-all and instant lessons is not
     * shown again for this fragment instance.
     */
    private boolean isAlertDisplayed;
    /**
     * Student of the last tapped seat; studentAttendance reads it when it has to create a new
     * record.
     */
    private Student selectedStudent;
    /**
     * Debounce timer for onItemSelected; each new selection cancels the task still pending.
     */
    private Timer timer;
    /**
     * Applies a picked date: sets the shared year, month and day, builds that day at 00:01
     * (seconds and milliseconds keep the current time's values), labels it, and reloads lessons
     * for it.
     */
    private DatePickerDialog.OnDateSetListener dtLessonPickerListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int selectedYear, int monthOfYear, int dayOfMonth) {
            Calendar cal = Calendar.getInstance();
            year = selectedYear;
            month = monthOfYear;
            day = dayOfMonth;

            cal.set(Calendar.YEAR, year);
            cal.set(Calendar.MONTH, month);
            cal.set(Calendar.DAY_OF_MONTH, day);
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 1);


            String strDay = DateUtil.getDayNameForIndex(getContext().getResources(), cal.get(Calendar.DAY_OF_WEEK));
            strMonth = DateUtil.getStringMonth(getContext(), cal);
            long selectedDate = cal.getTimeInMillis();
            // The class range is start-inclusive and end-exclusive here; a date outside it only
            // produces a warning, and the date is still selected and its lessons loaded.
            if (selectedDate >= classroom.getLessonsStartDate() && selectedDate < classroom.getLessonsEndDate()) {
                //Do Nothing
            } else {
                Toaster.warning(getContext(), getString(R.string.error_invalid_timetable_selected_date));
            }
            // Label is day name, comma, month name, space, day of month, comma, year, with no
            // spaces around the commas.
            tvDateName.setText(strDay + "," + strMonth + " " + day + "," + year);
            dtSelectedLessonDate = selectedDate;
            loadLessons();
        }
    };
    /**
     * Receives a filtered student list and the search text that produced it, then redraws the
     * cells through fillStudents.
     */
    private BroadcastReceiver receiverSearch = new BroadcastReceiver() {
        @Override
        public void onReceive(Context content, Intent intent) {
            Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST onReceive:before  students " + students);
            // The filtered list is taken whole from the broadcast and not recomputed with
            // getFilteredResults.
            filteredStudents = intent.getParcelableArrayListExtra("BROADCAST_KEY_SELECTED_STUDENT_LIST");
            searchText = (CharSequence) intent.getExtras().get("BROADCAST_KEY_SEARCH_TEXT");

            Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST onReceive:after  filteredStudents " + String.valueOf(filteredStudents));
            fillStudents();
        }
    };
    /**
     * Receives changed seats together with their students. Both extras must be present. New
     * students are merged into students without duplicates, as judged by Student.equals through
     * contains, then the filter is rebuilt with the current search text and the broadcast's seats
     * are drawn directly.
     */
    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ArrayList<Seat> seatsList = intent.getParcelableArrayListExtra("BROADCAST_KEY_SEATS_LIST");
            List<Student> studentsList = intent.getParcelableArrayListExtra("BROADCAST_KEY_STUDENTS_LIST");
            if(seatsList!=null&&studentsList!=null) {
                for (Student student : studentsList) {
                    if (!students.contains(student))
                        students.add(student);
                }
                getFilteredResults(searchText);
                showSeats(seatsList);
            }
        }
    };
    /**
     * Stores the classroom under KEY_CLASSROOM_DTO, which onCreateView reads back; the loaders
     * call classroom methods directly, so the fragment expects to be created this way.
     */
    public static SeatsAttendanceFragment newInstance(ClassroomDTO classroom) {

        SeatsAttendanceFragment fragment = new SeatsAttendanceFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_CLASSROOM_DTO", classroom);
        fragment.setArguments(bundle);
        return fragment;
    }

    public SeatsAttendanceFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_seats_students_attendance, container, false);
        CyteTecApplication application = (CyteTecApplication) activity.getApplication();
        // Injection must come before the presenters are built, because they receive the injected
        // DAOs, and binding must come before any bound view is touched.
        application.getAppComponent().inject(this);
        ButterKnife.bind(this, view);

        attendancePresenter = new AttendancePresenter(this, this, attendanceDao, attendanceTypeDao);
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);
        lessonPresenter = new LessonPresenter(this, lessonDao);
        seatPresenter = new SeatPresenter(this, seatDao, classStudentDao);

        if (getArguments() != null) {
            if (getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
                classroom = (ClassroomDTO) getArguments().getParcelable("KEY_CLASSROOM_DTO");
                if (classroom != null) {
                    setCurrentColor(classroom.getColorIndex());
                }
            }
        }

        viewGroup.setOnItemClick(this);
        viewGroup.setZoomScale(1.0f);
        // The buttons are recolored only when the class color differs from the color returned for
        // index -1.
        if (UIUtilities.getClassroomColor(getContext(), -1) != currentColor) {
            floatingActionButtonAttendAll.setColorNormal(currentColor);
            floatingActionButtonUnAttendAll.setColorNormal(currentColor);

        }
        setFabImage(floatingActionButtonAttendAll, R.drawable.ic_menu_attend_all);
        setFabImage(floatingActionButtonUnAttendAll, R.drawable.ic_menu_un_attend_all);
        setFabImage(floatingActionButtonUnAttendAllFake, R.drawable.ic_menu_un_attend_all);
        sortMode = Preferences.getStudentsSortPrefForClassId(getContext(), classroom.getId());
        rlHeader.setBackgroundColor(currentColor);
        // The lesson adapter reports its popup menu choices back through handleMenuItemClick.
        lessonsAdapter = new LessonsAdapter(activity, lessons);
        lessonsAdapter.setLessonPopupHandler(this);
        // These collections must exist before the adapters and the loading chain below use them;
        // counterAdapter keeps the counters list created here.
        backupList = new HashMap<>();
        attendanceTypes = new ArrayList<>();
        attendances = new ArrayList<>();
        students = new ArrayList<>();
        counters = new ArrayList<>();

        // Falls back to the host activity, so the host must implement IGetterUserTypeModelListener
        // or the cast throws.
        if (userTypeModelListener == null)
            userTypeModelListener = (IGetterUserTypeModelListener) getActivity();
        // A failed clone or a missing model leaves userCopy null and only prints the stack trace.
        try {
            if (userTypeModelListener != null && userTypeModelListener.getUserTypeModel() != null)
                userCopy = (UserTypeModel) userTypeModelListener.getUserTypeModel().clone();
        } catch (CloneNotSupportedException | NullPointerException e) {
            e.printStackTrace();
        }
        availableItems = new AttendanceTypeAvailableItems(userTypeModelListener.getUserTypeModel(), attendanceTypes);
        counterAdapter = new AttendanceCounterAdapter(getContext(), counters);
        // init must run first: it sets dtSelectedLessonDate through setDefaultLessonDates, which
        // loadLessons needs once the types arrive.
        init();
        loadAttendanceTypes();
        lessonsNameList = new ArrayList<>();

        spinnerLessonsAdapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, lessonsNameList);
        spinnerLessonsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        lessonsSpinner.setAdapter(spinnerLessonsAdapter);
        // Selecting a spinner row makes the lesson at the same position current. showLessons also
        // calls setSelection, so this listener may run for a position already applied;
        // setSelectedLessonData clears the undo stack only when the lesson id changes.
        lessonsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapter, View v, int position, long id) {
                if (lessons != null && lessons.size() > 0)
                    setSelectedLessonData(lessons, position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapter) {

            }
        });
        return view;
    }


    /**
     * The options menu exists only while the page is visible. The help sequence is shown after a
     * 300 ms delay when onboarding is not enabled, and any exception it throws is only printed.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (getActivity() != null) {
            if (isVisibleToUser) {
                setHasOptionsMenu(true);
                ActivityCompat.invalidateOptionsMenu(getActivity());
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
                    }, 300L);
                }
            }
            else setHasOptionsMenu(false);
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Both receivers are registered here and removed in onPause, so broadcasts sent while the
     * fragment is paused are not received.
     */
    @Override
    public void onResume() {
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(receiver, new IntentFilter("BROADCAST_KEY_SEATS_CHANGED"));
        Log.d(TAG, "BROADCAST_KEY_FILTERED_STUDENTS_LIST registerReceiver");
        LocalBroadcastManager.getInstance(activity).registerReceiver(receiverSearch, new IntentFilter("BROADCAST_KEY_FILTERED_STUDENTS_LIST"));
        super.onResume();
    }

    /**
     * Starts the loading chain; the spinner shown here is hidden by showSeats or by fillStudents
     * when there are no students.
     */
    private void loadAttendanceTypes() {
        Log.d(TAG, "loadAttendanceTypes:");
        progress.setVisibility(View.VISIBLE);
        Log.d(TAG, "progress:VISIBLE");
        attendancePresenter.fillTypes();
    }

    private void loadSeats() {
        Log.d(TAG, "loadSeats:");
        progress.setVisibility(View.VISIBLE);
        Log.d(TAG, "progress:VISIBLE");
        // Seats are queried by the classroom's tkID, not by its numeric id.
        seatPresenter.fillSeats(classroom.getTkID());
    }

    private void loadStudents() {
        Log.d(TAG, "loadStudents: ");
        if (sortMode.equalsIgnoreCase("sort_last"))
            studentPresenter.fillStudents(classroom.getId(), "last_name");
        else
            studentPresenter.fillStudents(classroom.getId(), "first_name");

    }

    /**
     * Asynchronous; results come back through showLessons.
     */
    private void loadLessons() {
        Log.d(TAG, "loadLessons: ");
        lessonPresenter.getAllLessonsInClassForDate(classroom.getId(), dtSelectedLessonDate);
    }

    /**
     * Sets up the horizontal strip of type counters and the default date; the counters list itself
     * is filled later by showAttendancesCounters.
     */
    private void init() {
        calender = Calendar.getInstance();
        calender.set(Calendar.HOUR_OF_DAY, 0);
        calender.set(Calendar.MINUTE, 0);
        statistical.setHasFixedSize(true);
        RecyclerView.LayoutManager mLayoutManager =
                new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        statistical.setLayoutManager(mLayoutManager);
        statistical.setAdapter(counterAdapter);
        setDefaultLessonDates();
    }

    /**
     * Returns the host reference held by the base class instead of the framework's context, so
     * every getContext() call in this class uses that field.
     */
    @Override
    public Context getContext() {
        return activity;
    }

    /**
     * Each menu item uses an ImageView action view with its own click listener; those listeners
     * repeat the matching cases of onMenuItemClick.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_lesson, menu);


        int scrollViewPadding = ShowcaseUtils.getHelperMenuPadding(getResources().getDisplayMetrics().density);

        // These five views are also the targets of presentShowcaseSequence and stay null until the
        // menu has been created.
        customAttendanceItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_lesson_custom_attendance));
        datePickerItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_open_date_picker));
        undoItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_undo));
        notesItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_add_lesson_notes));
        editLessonItemImageView = (ImageView) MenuItemCompat.getActionView(menu.findItem(R.id.action_lesson_edit));


        customAttendanceItemImageView.setPadding(scrollViewPadding, scrollViewPadding, scrollViewPadding, scrollViewPadding);
        datePickerItemImageView.setPadding(scrollViewPadding, scrollViewPadding, scrollViewPadding, scrollViewPadding);
        undoItemImageView.setPadding(scrollViewPadding, scrollViewPadding, scrollViewPadding, scrollViewPadding);
        notesItemImageView.setPadding(scrollViewPadding, scrollViewPadding, scrollViewPadding, scrollViewPadding);
        editLessonItemImageView.setPadding(scrollViewPadding, scrollViewPadding, scrollViewPadding, scrollViewPadding);


        customAttendanceItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_custom_attendance));
        notesItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_edit));
        datePickerItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.add_lesson));
        undoItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_menu_redo));
        editLessonItemImageView.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_edit_green));

        customAttendanceItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), AttendanceListActivity.class));
            }
        });

        datePickerItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStartLessonDatePickerDialog();
            }
        });

        // Undo restores types from the latest snapshot into the live list and then saves the whole
        // list.
        undoItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                attendances = popBackup();
                saveAttendance();
            }
        });

        notesItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedLesson != null) {
                    LessonDescriptionEditorDialogFragment lessonDescriptionEditorDialogFragment = new LessonDescriptionEditorDialogFragment();
                    lessonDescriptionEditorDialogFragment.setLesson(selectedLesson);
                    lessonDescriptionEditorDialogFragment.setView(SeatsAttendanceFragment.this);
                    lessonDescriptionEditorDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }
            }
        });

        editLessonItemImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (selectedLesson != null) {
                    editLesson();
                }
            }
        });


    }

    /**
     * Routes clicks on these menu items to onMenuItemClick and keeps the menu for later use.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        menu.findItem(R.id.action_undo).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_add_lesson_notes).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_open_date_picker).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_lesson_edit).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_lesson_delete).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_lesson_custom_attendance).setOnMenuItemClickListener(this);
        menu.findItem(R.id.action_help_attendance).setOnMenuItemClickListener(this);
        this.menu = menu;
        isSelfCall = false;
    }


    /**
     * Creates a lesson for the selected date with no students, result code 0, and the first loaded
     * type as default. The date warning only informs; the lesson is still created.
     */
    @OnClick(R.id.fragment_attendance_tv_add_instant_lesson)
    public void onAddInstantLessonClicked() {
        IntercomUtils.eventAdd_Instant_Lesson();
        // Here both class bounds are inclusive, unlike the date picker's check, which excludes the
        // end date.
        if (getNow() < classroom.getLessonsStartDate() || getNow() > classroom.getLessonsEndDate()) {
            if (!isAlertDisplayed)
                showAlertOfInvalidClassDate();
        }
        // attendanceTypes.get(0) needs at least one type, so this relies on showAttendancesTypes
        // having delivered a non-empty available list.
        lessonPresenter.addInstantLesson(attendanceDao, new ArrayList<Long>(), dtSelectedLessonDate,
                classroom.getId(), classroom.getTitle(), 0, attendanceTypes.get(0).getId());
    }

    @OnClick(R.id.fragment_attendance_rl_select_lesson)
    public void onLessonListClicked() {
        lessonsSpinner.performClick();
    }

    /**
     * Handles menu clicks and returns false for every item.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_lesson_custom_attendance: {
                startActivity(new Intent(getActivity(), AttendanceListActivity.class));
                break;
            }
            case R.id.action_undo:
                attendances = popBackup();
                saveAttendance();
                break;
            case R.id.action_lesson_edit:
                if (selectedLesson != null) {
                    editLesson();
                }
                break;
            case R.id.action_lesson_delete:
                if (selectedLesson != null)
                    showDeleteLessonOptionsDialog(selectedLesson);
                else
                    Toaster.warning(getContext(), getString(R.string.str_select_lesson_msg));
                break;
            case R.id.action_open_date_picker:
                openStartLessonDatePickerDialog();
                break;
            case R.id.action_add_lesson_notes:
                if (selectedLesson != null) {
                    LessonDescriptionEditorDialogFragment lessonDescriptionEditorDialogFragment = new LessonDescriptionEditorDialogFragment();
                    lessonDescriptionEditorDialogFragment.setLesson(selectedLesson);
                    lessonDescriptionEditorDialogFragment.setView(this);
                    lessonDescriptionEditorDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.action_help_attendance:
                MaterialShowcaseView.resetSingleUse(getActivity(), SHOWCASE_ATTENDANCE_ID);
                presentShowcaseSequence();
                break;
        }
        // This calls the private invalidateOptionsMenu below, not the activity's; the activity
        // menu is rebuilt only where activity.invalidateOptionsMenu is called directly.
        invalidateOptionsMenu();
        return false;
    }

    /**
     * Ids come back in the same order as the given students.
     */
    private List<Long> getStudentIds(List<Student> students) {
        List<Long> studentIds = new ArrayList<>();
        for (Student student : students) {
            studentIds.add(student.getId());
        }
        return studentIds;
    }

    /**
     * Picks the starting date: today when the class ends after today, otherwise the latest lesson
     * date, or the class end date when no lesson date is found (a value of 0 or less). The shared
     * date fields and the label are set to match.
     */
    public void setDefaultLessonDates() {
        year = calender.get(Calendar.YEAR);
        month = calender.get(Calendar.MONTH);
        day = calender.get(Calendar.DAY_OF_MONTH);
        strMonth = DateUtil.getStringMonth(getContext(), calender);
        String strDay = DateUtil.getDayNameForIndex(getResources(), calender.get(Calendar.DAY_OF_WEEK));

        Long todayMillis = calender.getTimeInMillis();
        // Only the end date is checked; a class that starts in the future still opens on today.
        if (classroom.getLessonsEndDate() > todayMillis) {
            dtSelectedLessonDate = todayMillis;
        } else {
            //set selected date to latest lesson date
            dtSelectedLessonDate = lessonPresenter.getLatestLessonDate(classroom.getId());
            if (dtSelectedLessonDate <= 0)
                dtSelectedLessonDate = classroom.getLessonsEndDate();
            calender.setTimeInMillis(dtSelectedLessonDate);

            year = calender.get(Calendar.YEAR);
            month = calender.get(Calendar.MONTH);
            day = calender.get(Calendar.DAY_OF_MONTH);
            strMonth = DateUtil.getStringMonth(getContext(), calender);
            strDay = DateUtil.getDayNameForIndex(getResources(), calender.get(Calendar.DAY_OF_WEEK));
        }
        tvDateName.setText(strDay + "," + strMonth + " " + day + "," + year);

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

        }
    }


    /**
     * With a selected lesson that has already started, every student is marked attended and saved.
     * With no lesson, or a future one, an instant lesson is created for all students with result
     * code -105, which showInstantLesson uses to reload attendance.
     */
    @OnClick(R.id.attendance_fab_attend_all)
    public void onClickAttendAll() {
        IntercomUtils.eventAttendance_TakeAttendance();

        if (getNow() < classroom.getLessonsStartDate() || getNow() > classroom.getLessonsEndDate()) {
            if (!isAlertDisplayed)
                showAlertOfInvalidClassDate();
        }

        if (selectedLesson != null && selectedLesson.getLessonsStartTime() <= Calendar.getInstance().getTimeInMillis()) {
            attendAll();
            saveAttendance();
            invalidateOptionsMenu();
        } else {
            // Uses the full student list, not the search result.
            List<Long> studentIds = getStudentIds(students);
            lessonPresenter.addInstantLesson(attendanceDao, studentIds, dtSelectedLessonDate,
                    classroom.getId(), classroom.getTitle(), -105, attendanceTypes.get(0).getId());
        }
    }

    /**
     * The warning for a missing or future lesson only informs; records are cleared and saved in
     * every case.
     */
    @OnClick(R.id.attendance_fab_un_attend_all)
    public void onClickUnAttendAll() {
        if (selectedLesson == null || selectedLesson.getLessonsStartTime() > Calendar.getInstance().getTimeInMillis())
            Toaster.warning(activity, getString(R.string.take_attendance_in_future));
        unAttendAll();
        saveAttendance();
        invalidateOptionsMenu();
    }

    /**
     * Makes sure every student has a record, then marks all as attended. With no records, one
     * un-recorded record per student is made; with fewer records than students, only students
     * lacking one get a record; otherwise a snapshot is pushed for undo. Example: 20 students and
     * 15 records add 5 records and push no snapshot.
     */
    private void attendAll() {
        if (selectedLesson != null && attendances.size() == 0) {
            for (Student student : students) {
                Attendance record = new Attendance();
                record.setAttendanceTypeId(AttendanceType.TYPE_UN_RECORDED);
                record.setStudentId(student.getId());
                record.setLessonId(selectedLesson.getId());
                record.setLessonName(selectedLesson.getLessonTitle());
                record.setLessonStartTime(selectedLesson.getLessonsStartTime());
                record.setClassroomId(classroom.getId());
                record.setClassroomName(classroom.getTitle());
                attendances.add(record);
            }
        } else if (attendances.size() < students.size()) {
            boolean isStudentFound = false;
            for (Student student : students) {
                isStudentFound = false;
                for (Attendance attendance : attendances) {
                    // The inner loop does not stop at the first match; it only needs to know
                    // whether any record has this student's id.
                    if (attendance.getStudentId() == student.getId())
                        isStudentFound = true;
                }
                if (!isStudentFound) {
                    Attendance record = new Attendance();
                    record.setAttendanceTypeId(AttendanceType.TYPE_UN_RECORDED);
                    record.setStudentId(student.getId());
                    record.setLessonId(selectedLesson.getId());
                    record.setLessonName(selectedLesson.getLessonTitle());
                    record.setLessonStartTime(selectedLesson.getLessonsStartTime());
                    record.setClassroomId(classroom.getId());
                    record.setClassroomName(classroom.getTitle());
                    attendances.add(record);
                }
            }
        } else {
            // Field-by-field copies keep the snapshot's types unchanged when the loop below
            // overwrites the live records.
            ArrayList<Attendance> backup = new ArrayList<>();
            for (Attendance record : attendances) {
                Attendance copy = new Attendance();
                copy.setId(record.getId());
                copy.setAttendanceTypeId(record.getAttendanceTypeId());
                copy.setStudentId(record.getStudentId());
                copy.setLessonId(record.getLessonId());
                copy.setLessonName(record.getLessonName());
                copy.setLessonStartTime(record.getLessonStartTime());
                copy.setClassroomId(record.getClassroomId());
                copy.setClassroomName(record.getClassroomName());
                copy.setCreatedDate(record.getCreatedDate());
                copy.setDeleted(record.isDeleted());
                copy.setLastModifiedDate(record.getLastModifiedDate());
                copy.setLastSyncDate(record.getLastSyncDate());
                copy.setType(record.getType());
                copy.setTkID(record.getTkID());
                copy.setObjectId(record.getObjectId());
                backup.add(copy);
            }
            pushBackup(backup);
        }
        for (Attendance record : attendances) {
            record.setAttendanceTypeId(AttendanceType.TYPE_ATTENDED);
        }


        isAttendedAll = true;
        floatingActionButtonUnAttendAll.setVisibility(View.VISIBLE);
        floatingActionButtonAttendAll.setVisibility(View.GONE);
    }

    /**
     * The snapshot holds the same record objects; they are removed from the live list right after,
     * so their types stay as they were. popBackup adds them back because no live record exists for
     * those students any more.
     */
    private void unAttendAll() {
        if (!attendances.isEmpty()) {
            ArrayList<Attendance> backup = new ArrayList<>();
            for (Attendance record : attendances) {
                backup.add(record);
            }
            pushBackup(backup);
        }
        attendances.clear();
        isAttendedAll = false;
        floatingActionButtonUnAttendAll.setVisibility(View.GONE);
        floatingActionButtonAttendAll.setVisibility(View.VISIBLE);
    }


    /**
     * Opens the picker on the currently selected date, not on today.
     */
    private void openStartLessonDatePickerDialog() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dtSelectedLessonDate);
        this.year = cal.get(Calendar.YEAR);
        this.month = cal.get(Calendar.MONTH);
        this.day = cal.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog picker = new DatePickerDialog(this.activity,
                dtLessonPickerListener, this.year,
                this.month, this.day);
        picker.show();
    }


    /**
     * Reacts to presenter success codes: 3, 4 and 10 reset the date, reload lessons and drop the
     * live records; 55 shows the description-saved message; 2, 0 and 22 reload counters and redraw
     * the known seats. Other codes are ignored.
     */
    @Override
    public void returnSuccessResult(int successCode) {
        if (successCode == 3 ||
                successCode == 4 ||
                successCode == 10) {
            setDefaultLessonDates();
            loadLessons();
            attendances.clear();
        } else if (successCode == 55) {
            Toaster.success(getContext(), getString(R.string.str_update_lesson_description_success));
        } else if (successCode == 2 ||
                successCode == 0 ||
                successCode == 22) {

            loadAttendanceCounter(students);
            showSeats(seats);

        }
    }


    /**
     * Shows a short message chosen by request type; the exception itself is not shown.
     */
    @Override
    public void showFailureResult(Exception e, int requestType) {
        if (getContext() != null)
            Toast.makeText(getContext(), Utils.getErrorMSGForCode(requestType, getContext()), Toast.LENGTH_SHORT).show();
    }

    /**
     * Handles the lesson adapter's popup menu. Editing opens AddLessonActivity in mode 2 with the
     * lesson. The note editor opens only when a lesson is selected, but it edits the lesson passed
     * in.
     */
    @Override
    public void handleMenuItemClick(MenuItem item, final Lesson lesson) {
        switch (item.getItemId()) {
            case R.id.action_lesson_Edit:
                Intent intent = new Intent(getContext(), AddLessonActivity.class);
                intent.putExtra("KEY_CLASSROOM_DTO", classroom);
                intent.putExtra("lesson", lesson);
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
            case R.id.action_lesson_add_note:
                if (selectedLesson != null) {
                    LessonDescriptionEditorDialogFragment lessonDescriptionEditorDialogFragment = new LessonDescriptionEditorDialogFragment();
                    lessonDescriptionEditorDialogFragment.setLesson(lesson);
                    lessonDescriptionEditorDialogFragment.setView(this);
                    lessonDescriptionEditorDialogFragment.show(getActivity().getSupportFragmentManager(), "");
                }
                break;
            case R.id.action_lesson_delete:
                showDeleteLessonOptionsDialog(lesson);
                break;
        }
    }

    /**
     * Offers two choices: index 0 deletes this lesson only after a confirmation; any other index
     * deletes the lesson's recurrence from the selected date onward after a separate confirmation.
     */
    private void showDeleteLessonOptionsDialog(Lesson lesson) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        Resources resources = getContext().getResources();
        CharSequence[] options = new CharSequence[]{resources.getString(R.string.str_this_lesson_only), resources.getString(R.string.str_all_future_lessons)};
        builder.setTitle(getResources().getString(R.string.str_delete_lesson_option_title));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    showDeleteThisLessonConfirmationDialog(lesson);
                } else {
                    showDeleteAllFutureLessonConfirmationDialog(lesson);
                }
            }

            private void showDeleteThisLessonConfirmationDialog(final Lesson lesson) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.str_delete_lesson_title));
                builder.setMessage(getResources().getString(R.string.str_delete_lesson_msg));
                builder.setPositiveButton(getResources().getString(R.string.str_confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                lessonPresenter.delete(lesson);
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton(getResources().getString(R.string.str_cancel), null);
                builder.setCancelable(true);
                builder.create().show();
            }

            private void showDeleteAllFutureLessonConfirmationDialog(final Lesson deleteLesson) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                builder.setTitle(getResources().getString(R.string.str_delete_lesson_title));
                builder.setMessage(getResources().getString(R.string.str_delete_lesson_msg));
                builder.setPositiveButton(getResources().getString(R.string.str_confirm),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // The cutoff is the selected date, not this lesson's start time.
                                lessonPresenter.deleteLessonsAfterDate(deleteLesson.getRecurrenceUUID(), dtSelectedLessonDate);
                                dialog.dismiss();
                            }
                        });
                builder.setNegativeButton(getResources().getString(R.string.str_cancel), null);
                builder.setCancelable(true);
                builder.create().show();
            }
        });

        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Updates the in-memory lesson so the adapter shows the new text at once, and persists it
     * through the presenter.
     */
    @Override
    public void setLessonDescription(Lesson lesson, String description) {
        Log.d(TAG, "setLessonDescription:  lesson: " + lesson + " description: "+ description);
        lesson.setLessonDescription(description);
        lessonPresenter.updateLessonDescription(lesson.getId(), description);
        lessonsAdapter.notifyDataSetChanged();
    }

    /**
     * When another lesson in the gallery is chosen, pending records of the old lesson are saved
     * first, then the undo stack is cleared and the new lesson's records are loaded. Picking the
     * same lesson only touches the menu.
     */
    @Override
    public void onItemClick(final AdapterView<?> adapter, View view, final int position, long itemID) {
        if (adapter.getId() == R.id.gllery_lessons) {
            long previousLessonID = (selectedLesson != null) ? selectedLesson.getId() : -1;
            selectedLesson = lessons.get(position);
            if (selectedLesson != null && selectedLesson.getId() != previousLessonID) {
                if (attendances.size() > 0)
                    saveAttendance();
                backupList.clear();
                loadLessonAttendance(selectedLesson.getId());
            }
            invalidateOptionsMenu();
        }
    }


    /**
     * Advances one student's record to the next type. A missing record is created with type -1,
     * appended, and its position becomes the list end; for example, with 7 records the new one is
     * at index 7. With backup set, a one-record snapshot is pushed before the change.
     */
    private Attendance studentAttendance(Attendance attendance, int attendancePosition, boolean backup) {
        Log.d(TAG, "studentAttendance: currentRecord: " + attendance + " isBackupRecord: " + backup);
        if (attendance == null) {
            attendance = new Attendance();
            attendancePosition = attendances.size();
            attendance.setAttendanceTypeId(-1L);
            attendance.setLessonId(selectedLesson.getId());
            attendance.setStudentId(selectedStudent.getId());
            attendance.setLessonName(selectedLesson.getLessonTitle());
            attendance.setLessonStartTime(selectedLesson.getLessonsStartTime());
            attendance.setClassroomId(classroom.getId());
            attendance.setClassroomName(classroom.getTitle());
            attendances.add(attendance);
        }
        if (backup) {
            List<Attendance> backupList = new ArrayList<>();
            Attendance backupAttendance = new Attendance();
            backupAttendance.setAttendanceTypeId(attendance.getAttendanceTypeId());
            backupAttendance.setClassroomId(attendance.getClassroomId());
            backupAttendance.setClassroomName(attendance.getClassroomName());
            backupAttendance.setCreatedDate(attendance.getCreatedDate());
            backupAttendance.setDeleted(attendance.isDeleted());
            backupAttendance.setId(attendance.getId());
            backupAttendance.setLastModifiedDate(attendance.getLastModifiedDate());
            backupAttendance.setLastSyncDate(attendance.getLastSyncDate());
            backupAttendance.setLessonId(attendance.getLessonId());
            backupAttendance.setLessonName(attendance.getLessonName());
            backupAttendance.setClassroomName(attendance.getClassroomName());
            backupAttendance.setCreatedDate(attendance.getCreatedDate());
            backupAttendance.setType(attendance.getType());
            backupAttendance.setTkID(attendance.getTkID());
            backupAttendance.setObjectId(attendance.getObjectId());
            backupAttendance.setStudentId(attendance.getStudentId());
            backupList.add(backupAttendance);
            pushBackup((ArrayList<Attendance>) backupList);
        }
        long typeId = attendance.getAttendanceTypeId();
        // availableItems chooses the successor of the current type, so the cycle only visits types
        // available to the user.
        typeId = availableItems.nextTypeId(typeId);
        attendances.get(attendancePosition).setAttendanceTypeId(typeId);
        return attendances.get(attendancePosition);
    }


    /**
     * Asks before changing a record whose current type is not available to the user. Confirming
     * advances and saves it; the neutral button opens the purchase dialog with the model read from
     * the "userTypeModel" argument.
     */
    private void showConfirmChangeAttendanceDialog(final Attendance currentRecord, final int currentRecordIndex) {

        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(getResources().getString(R.string.str_confirm_change_attendance_message));

        builder.setPositiveButton(R.string.str_confirm,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        saveAttendance(studentAttendance(currentRecord, currentRecordIndex, true));
                    }
                });

        builder.setNegativeButton(R.string.str_cancel, null);
        builder.setNeutralButton(R.string.str_renew_premium,
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        PurchaseDialog.newInstance((UserTypeModel) getArguments().getParcelable("userTypeModel")).show(getFragmentManager(), "");
                    }
                });

        builder.setCancelable(true);
        builder.create().show();
    }


    /*Back-up methods**/
    public void pushBackup(ArrayList<Attendance> lesson) {
        Log.d(TAG, "pushBackup: ");
        int currentSize = backupList.size();
        backupList.put(currentSize, lesson);
        activity.invalidateOptionsMenu();
    }

    /**
     * Restores types from the most recent snapshot into the live records, matched by student id,
     * and returns the live list itself. Students with no live record (un-attend all clears the
     * list) get the snapshot's record back, and with an empty stack the list comes back unchanged.
     */
    public List<Attendance> popBackup() {
        Log.d(TAG, "popBackup: ");
        List<Attendance> lesson = null;
        int currentPos = backupList.size();
        if (currentPos > 0) {
            lesson = backupList.get(currentPos - 1);
            for (Attendance olderAtt : lesson) {
                if (getStudentAttendanceRecordIndex(olderAtt.getStudentId()) < 0)
                    attendances.add(olderAtt);
            }
            for (Attendance att : attendances) {
                for (Attendance olderAtt : lesson) {
                    if (olderAtt.getStudentId() == att.getStudentId())
                        att.setAttendanceTypeId(olderAtt.getAttendanceTypeId());
                }
            }
            // Removing the highest key keeps the keys contiguous for the next push.
            backupList.remove(currentPos - 1);
            activity.invalidateOptionsMenu();
        }
        return attendances;
    }


    /**
     * Linear search among the loaded types; returns null for -1 and for any id missing from the
     * list, in which case callers leave the badge blank.
     */
    private AttendanceType getAttendanceType(long typeId) {
        Log.d(TAG, "getAttendanceType: " + typeId);
        for (AttendanceType type : attendanceTypes) {
            if (type.getId() == typeId)
                return type;
        }
        return null;
    }

    /**
     * Returns the index of the first record for the student, or -1 when none exists.
     */
    private int getStudentAttendanceRecordIndex(long studentId) {
        Log.d(TAG, "getStudentAttendanceRecordIndex: " + studentId);
        int position = -1;
        for (int i = 0; i < attendances.size(); i++) {
            if (attendances.get(i).getStudentId() == studentId) {
                position = i;
                break;
            }
        }
        return position;
    }

    /**
     * Asynchronous; results come back through showAttendances. showLessons passes -1 when the date
     * has no lessons.
     */
    private void loadLessonAttendance(Long lessonId) {
        Log.d(TAG, "loadLessonAttendance: ");
        attendancePresenter.getByLesson(lessonId);
    }


    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiver);
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(receiverSearch);
        super.onPause();
    }

    /**
     * Saves the whole live list in one call. A record counts as stored when it has an id above
     * zero or the presenter finds a matching stored record; others are inserted.
     */
    private void saveAttendance() {
        List<Attendance> toBeInsertedAttendances = new ArrayList<>();
        List<Attendance> toBeUpdatedAttendances = new ArrayList<>();
        for (Attendance record : attendances) {
            if (record.getId() > 0 || attendancePresenter.checkIfAttendanceExists(record))
                toBeUpdatedAttendances.add(record);
            else toBeInsertedAttendances.add(record);
        }
        // An empty list after un-attend-all removes every record of the lesson, since addOrUpdate
        // with two empty lists would leave stored rows untouched; it goes first, before
        // addOrUpdate reloads the lesson's records.
        if (attendances.isEmpty() && selectedLesson != null) {
            attendancePresenter.deleteByLesson(selectedLesson.getId());
        }
        if (selectedLesson != null) {
            updateAttendances = true;
            attendancePresenter.addOrUpdate(selectedLesson.getId(), toBeUpdatedAttendances, toBeInsertedAttendances, UIUtilities.getObjectId());
        }
        // Counters are computed for the full class size, not the filtered list.
        loadAttendanceCounter(students);

    }

    /**
     * Saves one record after a tap. A negative type deletes the stored record; an unknown record
     * is inserted, gets its new id and triggers a redraw through returnSuccessResult(0); a known
     * record receives the stored id when it has none, is moved to the end of the list and is
     * updated.
     */
    private void saveAttendance(Attendance attendance) {

        if (attendance.getAttendanceTypeId() < 0) {
            attendancePresenter.deleteRecord(attendance);
        } else if (!attendancePresenter.checkIfAttendanceExists(attendance)) {
            long recordId = attendancePresenter.addDirectly(attendance, UIUtilities.getObjectId());
            attendance.setId(recordId);
            returnSuccessResult(0);
        } else {
            if (attendance.getId() == 0) {
                int attendanceId = attendancePresenter.getId(attendance);
                attendances.remove(attendance);
                attendance.setId(attendanceId);
            }
            attendances.remove(attendance);
            attendances.add(attendance);
            attendancePresenter.update(attendance, UIUtilities.getObjectId());
        }
    }

    /**
     * Accepts the class list and drops every record whose student is no longer in it, then
     * rebuilds the search result and redraws. Example: records for students 4, 7 and 9 with only 4
     * and 7 in the class remove the record for 9.
     */
    @Override
    public void showStudents(List<Student> studentsList) {
        Log.d(TAG, "showStudents: " + studentsList);
        students = studentsList;
        boolean isStudentFound = false;
        List<Long> absentStudentsIds = new ArrayList<>();
        for (int attendanceIteration = 0; attendanceIteration < attendances.size(); attendanceIteration++) {
            isStudentFound = false;
            for (int studentIteration = 0; studentIteration < studentsList.size(); studentIteration++) {
                if (studentsList.get(studentIteration).getId() == attendances.get(attendanceIteration).getStudentId()) {
                    isStudentFound = true;
                    break;
                }
            }
            if (!isStudentFound)
                absentStudentsIds.add(attendances.get(attendanceIteration).getStudentId());

        }
        for (long id : absentStudentsIds) {
            // Iterating a copy lets records be removed from the live list inside the loop without
            // a ConcurrentModificationException.
            List<Attendance> tempList = new ArrayList<>(attendances);
            for (Attendance att : tempList) {
                if (id == att.getStudentId())
                    attendances.remove(att);
            }
        }
        getFilteredResults(searchText);
        fillStudents();

    }

    /**
     * With no students, all cells are removed and the empty text is shown; otherwise seats are
     * loaded and drawn by showSeats. Counters are refreshed in both cases.
     */
    private void fillStudents() {
        Log.d(TAG, "fillStudents:");
        if (students.size() == 0) {
            progress.setVisibility(View.GONE);
            viewGroup.removeAllViews();
            Log.d(TAG, "progress:GONE");
            tvNoStudents.setVisibility(View.VISIBLE);
        } else {
            studentsBackup = students;
            loadSeats();
            tvNoStudents.setVisibility(View.GONE);
        }
        loadAttendanceCounter(students);
    }

    /**
     * A lesson id of -1 is passed when no lesson is selected; the student count lets the presenter
     * compute counts for the whole class.
     */
    private void loadAttendanceCounter(List<Student> studentsList) {
        long lessonId = (selectedLesson != null) ? selectedLesson.getId() : -1;
        attendancePresenter.getAttendanceCounter(lessonId, studentsList.size());
    }


    /**
     * Rebuilds filteredStudents as a new list, in the order of students, holding those whose first
     * or last name contains the text without regard to case.
     */
    protected List<Student> getFilteredResults(CharSequence constraint) {
        Log.d(TAG, "getFilteredResults: ");
        filteredStudents = new ArrayList<>();
        for (Student s : students) {
            if (s.getFirstName().toLowerCase().contains(constraint.toString().toLowerCase())
                    || s.getLastName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                filteredStudents.add(s);
            }
        }
        return filteredStudents;
    }


    @Override
    public void openCalendar() {
        openStartLessonDatePickerDialog();
    }

    /**
     * Debounces lesson selection by one second: each selection cancels the pending task, so two
     * selections within a second apply only the second. The task runs on the Timer's background
     * thread, while the menu is rebuilt at once.
     */
    @Override
    public void onItemSelected(final AdapterView<?> adapter, View view, final int position, long id) {
        if (adapter.getId() == R.id.gllery_lessons) {
            if (timer != null) {
                timer.cancel();
            }
            timer = new Timer();
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    long previousLessonID = (selectedLesson != null) ? selectedLesson.getId() : -1;
                    selectedLesson = lessons.get(position);
                    if (selectedLesson != null && selectedLesson.getId() != previousLessonID) {
                        if (attendances.size() > 0)
                            saveAttendance();
                        backupList.clear();
                        loadLessonAttendance(selectedLesson.getId());
                    }
                }
            }, 1000L);

            activity.invalidateOptionsMenu();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * The count and recurrence callbacks from here to isLessonExistDate belong to the implemented
     * listener interfaces and do nothing on this screen.
     */
    @Override
    public void showAttendancesTypesCount(int count) {

    }

    @Override
    public void showPresentCount(int presentCount) {

    }

    @Override
    public void showAbsentCount(int absentCount) {

    }

    @Override
    public void showPresentByClassroomCount(int count) {

    }

    @Override
    public void showAbsentByClassroomCount(int count) {

    }

    @Override
    public void setMaximumRecurrenceId(long maxRecurrenceId) {

    }

    @Override
    public void showMaximumDate(long maxEndDate) {

    }

    @Override
    public void isLessonExistDate(boolean isExist) {

    }

    /**
     * Handles a tap on a seat cell; the tag is the Seat set by createCell. With a stored lesson
     * selected, attendance is taken, with only a warning for a future lesson. With none, an
     * instant lesson is created for this student alone with result code 0.
     */
    @Override
    public void onItemClick(View view) {
        Seat seat = (Seat) view.getTag();
        Log.d(TAG, "onItemClick: " + seat);
        IntercomUtils.eventAttendance_TakeAttendance();
        if(seat!=null) {
            if (getNow() < classroom.getLessonsStartDate() || getNow() > classroom.getLessonsEndDate()) {
                if (!isAlertDisplayed)
                    showAlertOfInvalidClassDate();
            }
            if (selectedLesson != null && selectedLesson.getId() > 0) {
                if (selectedLesson.getLessonsStartTime() > Calendar.getInstance().getTimeInMillis()) {
                    Toaster.warning(activity, getString(R.string.take_attendance_in_future));
                    takeAttendance(seat);
                } else
                    takeAttendance(seat);

            } else {
                selectedStudent = seat.getStudent();
                List<Student> list = new ArrayList<>();
                list.add(selectedStudent);
                lessonPresenter.addInstantLesson(attendanceDao, getStudentIds(list), dtSelectedLessonDate,
                        classroom.getId(), classroom.getTitle(), 0, attendanceTypes.get(0).getId());
            }
        }
    }
    /**
     * Takes attendance for the seat's student. When the premium flag has changed since the last
     * check, availableItems is rebuilt first. A missing record, an available type or type -1 is
     * advanced and saved directly; any other type needs confirmation first.
     */
    private void takeAttendance(Seat seat) {
        selectedStudent = seat.getStudent();
        Attendance att = null;
        int position = getStudentAttendanceRecordIndex(selectedStudent.getId());
        if (position >= 0) {
            att = attendances.get(position);
        }
        if (userCopy != null && userCopy.isPremium() != userTypeModelListener.getUserTypeModel().isPremium()) {
            availableItems = new AttendanceTypeAvailableItems(userTypeModelListener.getUserTypeModel(), attendanceTypes);
            userCopy.setPremium(userTypeModelListener.getUserTypeModel().isPremium());
        }
        if (att == null || availableItems.isAvailableType(att.getAttendanceTypeId()) || att.getAttendanceTypeId() == -1L)
            saveAttendance(studentAttendance(att, position, true));
        else
            showConfirmChangeAttendanceDialog(att, position);
    }

    /**
     * Takes over the presenter's list as the live records. The first load of a lesson goes on to
     * load students; once a bulk save has set updateAttendances, the known seats are redrawn
     * instead.
     */
    @Override
    public void showAttendances(List<Attendance> attendances) {
        Log.d(TAG, "showAttendances: " + attendances);
        this.attendances = attendances;
        loadAttendanceCounter(students);
        if (updateAttendances) {
            showSeats(seats);
        } else {
            loadStudents();
        }
    }

    /**
     * Keeps only the types available to the user as attendanceTypes, then loads lessons, so every
     * later attendanceTypes.get(0) runs after types have arrived.
     */
    @Override
    public void showAttendancesTypes(List<AttendanceType> types) {
        Log.d(TAG, "showAttendancesTypes: " + types);
        availableItems.setTypes(types);
        attendanceTypes = availableItems.getAvailableItems();
        loadLessons();

    }

    /**
     * Shows one counter per type plus an un-recorded counter for students without a record.
     * Example: 25 students with counters of 18 and 4 add an un-recorded counter of 3. With no
     * counters from the presenter, no un-recorded counter is added. The attend-all and
     * un-attend-all buttons swap by the allAttended flag.
     */
    @Override
    public void showAttendancesCounters(List<AttendanceCounter> counters, boolean allAttended) {
        Log.d(TAG, "showAttendancesCounters:");
        floatingActionButtonAttendAll.setVisibility(allAttended ? View.GONE : View.VISIBLE);
        floatingActionButtonUnAttendAll.setVisibility(allAttended ? View.VISIBLE : View.GONE);

        int count = 0;
        if (!counters.isEmpty()) {
            for (AttendanceCounter counter : counters) {
                count += counter.getCounter();
                AttendanceType attendanceType = getAttendanceType(counter.getId());
                // Counter titles come from the loaded types, so a counter whose type is missing
                // from the list gets the title Utils.getType gives for null.
                counter.setAttendanceTypeTitle(Utils.getType(getContext(), attendanceType));
            }
            int notRecordedCounter = students.size() - count;
            if (students != null && notRecordedCounter > 0) {
                AttendanceCounter unRecordedCounter = new AttendanceCounter();
                unRecordedCounter.setAttendanceTypeTitle(getString(R.string.str_un_recorded));
                unRecordedCounter.setColor(ResourcesCompat.getColor(getResources(), R.color.unrecorded_attendance_color, null));
                unRecordedCounter.setCounter(notRecordedCounter);
                counters.add(unRecordedCounter);
            }
        }
        this.counters.clear();
        this.counters.addAll(counters);
        counterAdapter.notifyDataSetChanged();
    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showLoadingIndicator() {
    }

    /**
     * An empty day clears the spinner and the selected lesson and loads records for lesson -1.
     * Otherwise the spinner is refilled and the last lesson is selected; with 3 lessons that is
     * position 2.
     */
    @Override
    public void showLessons(List<Lesson> lessonsList) {
        Log.d(TAG, "showLessons:");
        if (lessonsList.size() == 0) {
            lessonsNameList.clear();
            spinnerLessonsAdapter.notifyDataSetChanged();
            tvNoLessons.setVisibility(View.VISIBLE);
            tvLessonName.setVisibility(View.GONE);
            tvLessonTime.setVisibility(View.GONE);
            selectedLesson = null;
            loadLessonAttendance(-1L);
        } else {
            tvNoLessons.setVisibility(View.GONE);
            tvLessonName.setVisibility(View.VISIBLE);
            tvLessonTime.setVisibility(View.VISIBLE);
            lessonsNameList.clear();
            for (Lesson lesson : lessonsList) {
                lessonsNameList.add(Utils.getLessonTitle(lesson.getLessonTitle(), getContext()));
            }
            spinnerLessonsAdapter.notifyDataSetChanged();
            lessons = lessonsList;
            int position = lessonsList.size() - 1;
            lessonsSpinner.setSelection(position);
            setSelectedLessonData(lessonsList, position);
        }
        activity.invalidateOptionsMenu();
    }

    /**
     * Makes the lesson at this position current, clears the undo stack when its id changed, shows
     * its title and time range, and loads its records. An end time of 0 is shown as start plus one
     * hour.
     */
    private void setSelectedLessonData(List<Lesson> lessonsList, int position) {
        long previousLessonId = (selectedLesson != null) ? selectedLesson.getId() : -1;
        selectedLesson = lessonsList.get(position);
        if (selectedLesson.getId() != previousLessonId) {
            backupList.clear();
        }
        tvLessonName.setText(Utils.getLessonTitle(selectedLesson.getLessonTitle(), getContext()));
        String lessonTimeStr = DateUtil.getTimeAMPMStringfromDate(selectedLesson.getLessonsStartTime()) + "-" + ((selectedLesson.getLessonsEndTime() == 0) ? DateUtil.getTimeAMPMStringfromDate(DateUtil.incrementOneHour(selectedLesson.getLessonsStartTime()))
                : DateUtil.getTimeAMPMStringfromDate(selectedLesson.getLessonsEndTime()));
        tvLessonTime.setText(lessonTimeStr);
        loadLessonAttendance(selectedLesson.getId());
    }

    /**
     * Only result code -105, used by attend-all, reloads here: the selected lesson's records, or
     * the lesson list when none is selected. The success message is shown for every code.
     */
    @Override
    public void showInstantLesson(Integer resultCode) {
        Log.i(TAG, "showInstantLesson: ");
        if (resultCode == -105) {
            if (selectedLesson != null)
                loadLessonAttendance(selectedLesson.getId());
            else
                loadLessons();
        }
        Toast.makeText(activity, R.string.lesson_created_success, Toast.LENGTH_SHORT).show();
    }

    /**
     * Opens AddLessonActivity for a new lesson on the selected date.
     */
    private void addLesson() {
        Intent intent = new Intent(getContext(), AddLessonActivity.class);
        intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        intent.putExtra("date", dtSelectedLessonDate);
        startActivity(intent);
    }


    /**
     * Opens AddLessonActivity in mode 2 with the selected lesson.
     */
    private void editLesson() {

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

    /**
     * Removes all cells and builds one per seat whose student is in the current search result;
     * other seats are skipped. With no seats, seats are requested again when the search result is
     * not empty, otherwise the no-students text is shown. The loading spinner is hidden in every
     * case.
     */
    @Override
    public void showSeats(List<Seat> seatsList) {
        Log.d(TAG, "showSeats:");
        viewGroup.removeAllViews();
        // The seat subscription is ended before drawing.
        if(seatPresenter!=null)
            seatPresenter.unsubscribe();
        if (seatsList != null && !seatsList.isEmpty()) {
            seats = seatsList;
            tvNoStudents.setVisibility(View.GONE);
            for (Seat seat : seatsList) {
                Student student = getStudent(seat.getStudentId());
                if(student!=null) {
                    seat.setStudent(student);
                    StudentViewHolder holder = createCell(seat);
                    viewGroup.addView(holder.itemView);
                }
            }
        } else {
            if(seatsList==null||seatsList.isEmpty())
                if(filteredStudents.size()>0)
                    loadSeats();
                else
                    tvNoStudents.setVisibility(View.VISIBLE);
            else
                tvNoStudents.setVisibility(View.VISIBLE);
        }
        progress.setVisibility(View.GONE);
        Log.d(TAG, "progress:GONE");

    }

    /**
     * Builds one cell at the seat's x and y. The student's bitmap is shown unless it is missing or
     * the photo is the old default image. The badge shows the record's type name on the type color
     * at 0.55 alpha, and is left blank with no record or unknown type. Cell size comes from the
     * view group.
     */
    private StudentViewHolder createCell(Seat seat) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RelativeLayout.LayoutParams layoutParams;
        View cell = inflater.inflate(R.layout.cell_student_attendance, null);
        StudentViewHolder viewHolder = new StudentViewHolder(cell);
        Student student = getStudent(seat.getStudentId());
        cell.setX(seat.getXPosition());
        cell.setY(seat.getYPosition());
        seat.setStudent(student);
        cell.setTag(seat);
        viewHolder.getTvAttendancePadge().setVisibility(View.VISIBLE);
        viewHolder.getTvFirstName().setText(seat.getStudent().getFirstName() + " " + seat.getStudent().getLastName());
        Bitmap bitmap = seat.getStudent().getImage();
        if (bitmap == null || UIUtilities.isOldDefaultStudentImage(getContext(), seat.getStudent().getPhoto())) {
            viewHolder.getIvStudentImage().setImageDrawable(ResourcesCompat.getDrawable(getContext().getResources(), R.drawable.student_default, null));
        } else
            viewHolder.getIvStudentImage().setImageBitmap(bitmap);
        viewHolder.getIvStudentImage().setBorderColor(currentColor);
        Attendance attendance = getStudentAttendanceRecord(student.getId());
        if (attendance != null) {
            AttendanceType attendanceType = getAttendanceType(attendance.getAttendanceTypeId());
            if (attendanceType != null) {
                viewHolder.getTvAttendancePadge().setText(Utils.getType(getContext(), attendanceType));
                viewHolder.getTvAttendancePadge().setBackgroundColor(UIUtilities.adjustAlpha(attendanceType.getColor(), 0.55f));
            }
        }

        layoutParams = new RelativeLayout.LayoutParams(viewGroup.getChildWidth(), viewGroup.getChildHeight());
        viewHolder.itemView.setLayoutParams(layoutParams);
        return viewHolder;
    }



    /**
     * Finds the student by tkID without regard to case, only within the current search result;
     * null when absent.
     */
    private Student getStudent(String studentTKId) {
        Log.d(TAG, "getStudent: " + studentTKId);
        for (Student student : filteredStudents) {
            if (studentTKId.equalsIgnoreCase(student.getTkID()))
                return student;
        }
        return null;
    }



    /**
     * First record for the student, or null.
     */
    private Attendance getStudentAttendanceRecord(long studentId) {
        Log.d(TAG, "getStudentAttendanceRecord: " + studentId);
        for (Attendance attendance : attendances) {
            if (attendance.getStudentId() == studentId) {
                return attendance;
            }
        }
        return null;
    }

    /**
     * A checked state clears all records and an unchecked state attends all; the future-lesson
     * warning only informs and both paths save.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (selectedLesson.getLessonsStartTime() > Calendar.getInstance().getTimeInMillis())
            Toaster.warning(activity, getString(R.string.take_attendance_in_future));

        if (isChecked) {
            unAttendAll();
        } else {
            attendAll();
        }
        saveAttendance();

    }

    /**
     * Builds the help sequence. The attend-all step targets the hidden fake un-attend-all button.
     * Menu targets that are still null are skipped, and the final step points at the first student
     * cell or at a detached placeholder view when no cell exists.
     */
    private void presentShowcaseSequence() {
        ShowcaseConfig config = new ShowcaseConfig();
        config.setDelay(500L);

        MaterialShowcaseSequence sequence = new MaterialShowcaseSequence(getActivity(), SHOWCASE_ATTENDANCE_ID);

        sequence.setOnItemShownListener(new MaterialShowcaseSequence.OnSequenceItemShownListener() {
            @Override
            public void onShow(MaterialShowcaseView itemView, int position) {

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
        if (viewGroup != null && viewGroup.getChildAt(0) != null)
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangleFinish(getString(R.string.help_attendance_student_cell), viewGroup.getChildAt(0), getActivity()));
        else
            sequence.addSequenceItem(ShowcaseUtils.buildShowCaseRectangleFinish(getString(R.string.help_attendance_student_cell), new View(getContext()), getActivity()));

        sequence.start();
    }

    /**
     * Empty body: callers of this private method do not rebuild the activity menu.
     */
    private void invalidateOptionsMenu() {

    }

    private long getNow() {
        return Calendar.getInstance().getTimeInMillis();
    }


    /**
     * Shows the warning and sets the flag that stops it from being shown again.
     */
    private void showAlertOfInvalidClassDate() {
        Toaster.warning(getContext(), getString(R.string.error_invalid_timetable_selected_date));
        isAlertDisplayed = true;
    }

    /**
     * Both seat organizing callbacks return null on this screen.
     */
    @Override
    public List<Seat> organize(List<Seat> seats) {
        return null;
    }

    @Override
    public List<Seat> organize(List<Seat> seats, int row, int column) {
        return null;
    }

    @Override
    public void setStudentsCount(int count) {

    }

    @Override
    public void showAttendanceCount(List<AttendanceList> attendanceList) {

    }

    @Override
    public void showLesson(Lesson lesson) {

    }

    @Override
    public void showError(Throwable throwable) {

    }

}
