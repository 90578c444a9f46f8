/*
 * Lets the user add a lesson to a classroom or edit an existing one: its time range, date and
 * optional repeat rule. onCreate reads the classroom, mode and lesson from the intent extras,
 * restores picker state after recreation, and fills the form in init(). The pickers, the spinner
 * and the day toggles then write into shared fields such as selectedLessonDate, the start and end
 * hours and minutes, repeatType, customRepeater and selectedRepeatedDays. Saving checks the times
 * and copies the form into the lesson. It then either updates that one lesson or expands the
 * repeat rule into dates, builds one Lesson per date in prepareLessons and hands the list to
 * LessonPresenter. The presenter answers through the ILessonView callbacks, and result ids 0 and 2
 * close the screen.
 */
package com.cytetec.app.ui.activity;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.LessonPresenter;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.fragment.dialog.TimePickerDialogFragment;
import com.cytetec.app.ui.listener.ILessonView;
import com.cytetec.app.ui.listener.ITimePickerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves three roles at once: the presenter's view, the target of TimePickerDialogFragment results
 * through setSelectedTime, and the click handler for the time and date rows and the seven day
 * toggles.
 */
public class AddLessonActivity extends BaseActivity implements ILessonView, ITimePickerView, View.OnClickListener {


    /**
     * Looked up in findViews rather than bound by ButterKnife. The save handler looks it up again
     * and may set it to null before createLessons reads it.
     */
    EditText edLessonTitle;
    EditText edLessonNotes;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinner_repeat)
    Spinner spinnerRepeat;
    @BindView(R.id.numberpiccker_custom_repeat)
    NumberPicker numberPickerCustomRepeat;
    @BindView(R.id.relativeLayout_lessonrepeat)
    RelativeLayout addLessonRelativeLayoutRepeatLessons;
    @BindView(R.id.textview_every)
    TextView textviewEvery;
    /**
     * Request codes passed to the time picker and returned in setSelectedTime. Only REQ_CODE_FROM
     * is tested, so any other code is handled as the end time.
     */
    public static final int REQ_CODE_TO = 0;
    public static final int REQ_CODE_FROM = 1;
    private RelativeLayout rlLessonFrom;
    private RelativeLayout rlLessonTo;
    private RelativeLayout rlLeLessonDate;
    private RelativeLayout rlLeLessonRepeatEndDate;
    private TextView tvLessonTo;
    private TextView tvLessonFrom;
    private TextView tvLessonFromLabel;
    private TextView tvLessonDate;
    private TextView tvLessonRepeatEndDate;
    private TextView tvSun;
    private TextView tvMon;
    private TextView tvTues;
    private TextView tvWed;
    private TextView tvThurs;
    private TextView tvFri;
    private TextView tvSat;
    private TextView tvLessonRepeat;
    /**
     * These seven flags mirror whether day indices 1 (Sunday) through 7 (Saturday) are in
     * selectedRepeatedDays. onClick uses them to decide between adding and removing a day.
     */
    private boolean repeatSunday = false;
    private boolean repeatMonday = false;
    private boolean repeatTues = false;
    private boolean repeatWed = false;
    private boolean repeatThursday = false;
    private boolean repeatFriday = false;
    private boolean repeatSaturday = false;
    /**
     * Dates, in millis, that createSeries turns into lessons: one entry for a non-repeating
     * lesson, or the presenter's expansion of the repeat rule.
     */
    private List<Long> lessonRepeatedDates;
    /**
     * Read by init and the save path: 2 edits an existing lesson, 22 comes back from
     * onSaveInstanceState, and any other value adds a new lesson.
     */
    private int mode;
    /**
     * Day of the lesson being edited or added. Each saved lesson takes its start and end times
     * from this value's date, combined with the chosen hours and minutes.
     */
    private long selectedLessonDate;
    private long selectedLessonRepeatEndDate;
    /**
     * Copy of selectedLessonDate taken once at the end of setup. Later date picks don't change it,
     * and updateAllFutureLessons uses it as the cutoff when it looks up the old series.
     */
    private long currentDayZeroOffset;
    // Out-of-range defaults mark the times as not yet chosen
    private int lessonStartHours = 0;
    private int lessonStartMinutes = -1;
    private int lessonEndHours = 25;
    private int lessonEndMinutes = 61;
    /**
     * Position chosen in the repeat spinner. 0 means no repeat, and it is saved on each lesson as
     * its decimal string.
     */
    private int repeatType;
    /**
     * Interval from the number picker. changeRepeatType sets it to 0 for no repeat and to at least
     * 1 for spinner position 3. It is saved as the lesson's recurrence period.
     */
    private int customRepeater;
    private HorizontalScrollView horizontalScrollViewDays;
    /**
     * Fresh for each opening of the screen. It groups newly added lessons into one series and
     * replaces the old recurrence id when an edit splits a lesson or its future lessons off.
     */
    private String currentRecurrenceUUID;

    /**
     * Day indices 1 (Sunday) to 7 (Saturday), in the order they were tapped.
     * selectedRepeatedDaysOriginal keeps the days stored on the edited lesson, so a save can tell
     * whether the repeat days changed.
     */
    private List<Integer> selectedRepeatedDays;
    private List<Integer> selectedRepeatedDaysOriginal;
    private long now;
    private long todayZeroSeconds;
    /**
     * True when the edited lesson's end time is 0. Such a lesson has only a start time: hideViews
     * removes the other controls and the save skips the time checks.
     */
    private boolean isInstantLesson;
    private ClassroomDTO classroom;
    /**
     * Either the lesson passed in for editing or a new blank one. createLessons writes the form
     * into it, and prepareLessons copies its title, description and recurrence id into every
     * lesson it builds.
     */
    private Lesson lesson;
    private List<Lesson> lessons;
    private int year;
    private int month;
    private int day;
    private String strMonth;

    @Inject
    LessonDao lessonDao;

    private LessonPresenter lessonPresenter;
    /**
     * Maps lesson id to lesson start date for the old series' future lessons. prepareLessons
     * reuses an id when a new date matches, and whatever ids remain are passed to addLessons.
     */
    private Map<Long, Long> oldFutureLessons;
    private String[] repeatedLessonArray;
    private View view4;
    private View view5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_lesson);
        ButterKnife.bind(this);
        CyteTecApplication appContext = (CyteTecApplication) getApplication();
        // Injection has to run before the presenter is built, because LessonPresenter receives the
        // injected lessonDao.
        appContext.getAppComponent().inject(this);
        lessonPresenter = new LessonPresenter(this, lessonDao);
        currentRecurrenceUUID = GenerationUUID.generate();

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Bundle configForActivity;
        // The extras must carry KEY_CLASSROOM_DTO and mode; classroom is used below without a null
        // check.
        configForActivity = getIntent().getExtras();


        classroom = configForActivity.getParcelable("KEY_CLASSROOM_DTO");
        mode = configForActivity.getInt("mode");
        Calendar cal = Calendar.getInstance();
        now = cal.getTimeInMillis();
        todayZeroSeconds = DateUtil.getDateZeroSeconds(cal);
        // Must run before any of the views it looks up are touched, including by hideViews and
        // enabledEdit further down.
        findViews();
        // The repeat end date starts at the classroom's last lesson date, unless a restore or
        // showLessons replaces it.
        selectedLessonRepeatEndDate = classroom.getLessonsEndDate();
        if (mode == 2) {
            this.getSupportActionBar().setTitle(R.string.str_edit_lesson);
            lesson = configForActivity.getParcelable("lesson");
            if (lesson != null) {
                // A stored end time of 0 marks a lesson that has only a start time.
                if (lesson.getLessonsEndTime() == 0) {
                    isInstantLesson = true;
                    hideViews();
                }

            }
            selectedLessonDate = lesson.getLessonStartDate();
            customRepeater = (int) lesson.getRecurrencePeriod();

            // In edit mode, the time, date and day controls get click listeners only when the
            // value DateUtil derives from the start date (with 1) is not before today's zero
            // value. Otherwise they stay inert, except that an instant lesson already got its
            // listeners through hideViews.
            if (DateUtil.getDateAfterNumberOfSeconds(lesson.getLessonStartDate(), 1) >= todayZeroSeconds) {
                enabledEdit();
            }

        } else {
            this.getSupportActionBar().setTitle(this.getResources().getString(R.string.str_add_lesson));
            lesson = new Lesson();
            selectedLessonDate = configForActivity.getLong("date");
            Calendar selectedDateCal = Calendar.getInstance();
            selectedDateCal.setTimeInMillis(selectedLessonDate);
            // Only the minute is forced to 1. The hour, seconds and milliseconds of the passed
            // "date" extra stay as they were.
            selectedDateCal.set(Calendar.MINUTE, 1);
            selectedLessonDate = selectedDateCal.getTimeInMillis();
            enabledEdit();
        }

        // These lists are created here, after the mode branch. In edit mode, init replaces
        // selectedRepeatedDays with the lesson's own days.
        selectedRepeatedDays = new ArrayList<>();
        lessonRepeatedDates = new ArrayList<>();
        oldFutureLessons = new HashMap<>();

        // After recreation the saved picker values replace the ones read from the extras. The day
        // flags aren't saved, so the toggles are repainted from the restored list.
        if (savedInstanceState != null) {
            selectedRepeatedDays = savedInstanceState.getIntegerArrayList("selectedRepeatedDays");
            selectedLessonDate = savedInstanceState.getLong("selectedLessonDate");
            selectedLessonRepeatEndDate = savedInstanceState.getLong("selectedLessonRepeatEndDate");
            lessonStartHours = savedInstanceState.getInt("lessonStartHours");
            lessonStartMinutes = savedInstanceState.getInt("lessonStartMinutes");
            lessonEndHours = savedInstanceState.getInt("lessonEndHours");
            lessonEndMinutes = savedInstanceState.getInt("lessonEndMinutes");
            repeatType = savedInstanceState.getInt("repeatType");
            this.mode = savedInstanceState.getInt("mode");
            updateStartTime(lessonStartHours, lessonStartMinutes);
            updateEndTime(lessonEndHours, lessonEndMinutes);
            if (selectedRepeatedDays.size() > 0) {
                horizontalScrollViewDays.setVisibility(View.VISIBLE);
                changeRepeatType(repeatType);
                resetLessonRepetalToggleS();
                initLessonRepeatalToggles();
            }
        }
        currentDayZeroOffset = selectedLessonDate;

        // The spinner positions follow the order of R.array.repeat_lessons. changeRepeatType
        // handles positions 0 to 3.
        repeatedLessonArray = getResources().getStringArray(R.array.repeat_lessons);
        ArrayAdapter repeatedLessonAdapter = new ArrayAdapter(this, R.layout.spinner_item, repeatedLessonArray);
        spinnerRepeat.setAdapter(repeatedLessonAdapter);

        spinnerRepeat.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int position, long id) {
                Log.d(TAG, "onItemSelected position " + position + " , id " + id);
                // Each selection, including one made by setSelection in init, re-shows the
                // matching repeat controls and may reset days and interval.
                changeRepeatType(position);
            }

            @Override

            public void onNothingSelected(AdapterView<?> arg0) {
                Log.d(TAG, "onNothingSelected");
            }
        });

        init();
        // Saves after a restore take the same path as the mode the screen was opened with.
        mode = configForActivity.getInt("mode");
        if (mode == 2) {
            // After a restore, init ran in mode 22 and left the original days unset. This fills
            // them so the save path can still compare days.
            selectedRepeatedDaysOriginal = lesson.getRecurrenceDaysList();
        }


        // Interval range 1 to 999. customRepeater tracks the picker only while the user spins it;
        // changeRepeatType pushes its own value in with setValue.
        numberPickerCustomRepeat.setMinValue(1);
        numberPickerCustomRepeat.setMaxValue(999);
        numberPickerCustomRepeat.setWrapSelectorWheel(true);
        numberPickerCustomRepeat.setOnValueChangedListener(

                new NumberPicker.OnValueChangeListener() {
                    @Override
                    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                        Log.d(TAG, "onValueChange  oldVal " + oldVal + " ,newVal " + newVal);
                        customRepeater = newVal;
                    }
                });
    }

    /**
     * Position 0 clears the days and the interval and hides every repeat control. Positions 1 and
     * 2 show the day row. Position 3 shows the interval picker with at least 1 instead. Every
     * position except 0 goes through repeatWeekly, which shows the end date row and seeds a day.
     */
    private void changeRepeatType(int position) {
        repeatType = position;
        switch (position) {
            case 0:
                numberPickerCustomRepeat.setVisibility(View.GONE);
                textviewEvery.setVisibility(View.GONE);
                horizontalScrollViewDays.setVisibility(View.GONE);
                rlLeLessonRepeatEndDate.setVisibility(View.GONE);
                selectedRepeatedDays = new ArrayList<Integer>();
                customRepeater = 0;
                break;
            case 1:
                numberPickerCustomRepeat.setVisibility(View.GONE);
                textviewEvery.setVisibility(View.GONE);
                horizontalScrollViewDays.setVisibility(View.VISIBLE);
                repeatWeekly();
                break;
            case 2:
                numberPickerCustomRepeat.setVisibility(View.GONE);
                textviewEvery.setVisibility(View.GONE);
                horizontalScrollViewDays.setVisibility(View.VISIBLE);
                repeatWeekly();
                break;
            case 3:
                numberPickerCustomRepeat.setVisibility(View.VISIBLE);
                textviewEvery.setVisibility(View.VISIBLE);
                horizontalScrollViewDays.setVisibility(View.GONE);
                if (customRepeater == 0) {
                    customRepeater = 1;
                }
                numberPickerCustomRepeat.setValue(customRepeater);
                repeatWeekly();
                break;
        }
    }

    /**
     * When no day is chosen yet, it seeds the list with the weekday index DateUtil gives for
     * selectedLessonDate, so a new repeat rule starts with the lesson's own day. It then repaints
     * the toggles from the list.
     */
    private void repeatWeekly() {

        rlLeLessonRepeatEndDate.setVisibility(View.VISIBLE);
        Integer day = DateUtil.getDayIndexForDate(selectedLessonDate);
        if (selectedRepeatedDays.size() == 0) {
            selectedRepeatedDays.add(day);
        }
        resetLessonRepetalToggleS();
        initLessonRepeatalToggles();
    }


    /**
     * Used only for instant lessons: keeps the start time row, relabels it, and still attaches the
     * click listeners because the edit-mode date check may skip them.
     */
    private void hideViews() {
        rlLeLessonDate.setVisibility(View.GONE);
        rlLessonTo.setVisibility(View.GONE);
        tvLessonRepeat.setVisibility(View.GONE);
        horizontalScrollViewDays.setVisibility(View.GONE);
        tvLessonFromLabel.setText(getString(R.string.time));
        tvSun.setVisibility(View.GONE);
        tvMon.setVisibility(View.GONE);
        tvTues.setVisibility(View.GONE);
        tvWed.setVisibility(View.GONE);
        tvThurs.setVisibility(View.GONE);
        tvFri.setVisibility(View.GONE);
        tvSat.setVisibility(View.GONE);
        view5.setVisibility(View.GONE);
        view4.setVisibility(View.GONE);
        addLessonRelativeLayoutRepeatLessons.setVisibility(View.GONE);
        enabledEdit();

    }

    /**
     * Until this runs, taps on the time rows, date rows and day toggles do nothing. onClick is the
     * single handler.
     */
    private void enabledEdit() {
        rlLessonTo.setOnClickListener(this);
        rlLeLessonDate.setOnClickListener(this);
        rlLeLessonRepeatEndDate.setOnClickListener(this);
        rlLessonFrom.setOnClickListener(this);
        tvSun.setOnClickListener(this);
        tvMon.setOnClickListener(this);
        tvTues.setOnClickListener(this);
        tvWed.setOnClickListener(this);
        tvThurs.setOnClickListener(this);
        tvFri.setOnClickListener(this);
        tvSat.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The cast works only while selectedRepeatedDays is an ArrayList, which holds for the
        // lists this class creates.
        outState.putIntegerArrayList("selectedRepeatedDays", (ArrayList<Integer>) selectedRepeatedDays);
        outState.putLong("selectedLessonDate", selectedLessonDate);
        outState.putLong("selectedLessonRepeatEndDate", selectedLessonRepeatEndDate);
        outState.putInt("lessonStartHours", lessonStartHours);
        outState.putInt("lessonStartMinutes", lessonStartMinutes);
        outState.putInt("lessonEndHours", lessonEndHours);
        outState.putInt("lessonEndMinutes", lessonEndMinutes);
        outState.putParcelable("lesson", lesson);
        // A restored instance only refreshes the date labels in init()
        outState.putInt("mode", 22);
        outState.putInt("repeatType", repeatType);
        super.onSaveInstanceState(outState);
    }


    /**
     * In edit mode it fills the title, notes, date, repeat controls and times from the lesson. It
     * also asks the presenter for the lessons sharing its recurrence id; showLessons is the
     * callback that sets the repeat end date from such a list. In add mode it sets the start to
     * the current hour, on the hour, and the end one hour later.
     */
    private void init() {
        if (this.mode == 2) {
            edLessonTitle.setText(Utils.getLessonTitle(lesson.getLessonTitle(), getContext()));
            edLessonTitle.setSelection(edLessonTitle.getText().length());
            edLessonNotes.setText(lesson.getLessonDescription());
            // prepareLessons stores each lesson's date as both created date and start date, so
            // this shows the lesson's day.
            tvLessonDate.setText(DateUtil.getDateStringfromDateEEE_MMM_D_YYYY(lesson.getCreatedDate()));
            lessonPresenter.get(lesson.getRecurrenceUUID());
            selectedRepeatedDays = lesson.getRecurrenceDaysList();
            // The recurrence type is stored as the decimal string of the spinner position (see
            // createLessons). A non-numeric value makes parseInt throw.
            repeatType = Integer.parseInt(lesson.getRecurrenceType());
            selectedRepeatedDaysOriginal = lesson.getRecurrenceDaysList();
            if (selectedRepeatedDays.size() > 0) {
                horizontalScrollViewDays.setVisibility(View.VISIBLE);
                spinnerRepeat.setSelection(repeatType);
                changeRepeatType(repeatType);
                resetLessonRepetalToggleS();
                initLessonRepeatalToggles();
            }
            setStartTime();
            SetEndTime();

        } else if (this.mode == 22) {

            tvLessonDate.setText(DateUtil.getDateStringfromDateEEE_MMM_D_YYYY(selectedLessonDate));
            tvLessonRepeatEndDate.setText(DateUtil.getDateStringfromDateEEE_MMM_D_YYYY(selectedLessonRepeatEndDate));
        } else {
            tvLessonDate.setText(DateUtil.getDateStringfromDateEEE_MMM_D_YYYY(selectedLessonDate));
            tvLessonRepeatEndDate.setText(DateUtil.getDateStringfromDateEEE_MMM_D_YYYY(selectedLessonRepeatEndDate));
            Calendar cal = Calendar.getInstance();
            int startHours = cal.get(Calendar.HOUR_OF_DAY);
            cal.setTimeInMillis(selectedLessonDate);
            cal.set(Calendar.HOUR_OF_DAY, startHours);
            updateStartTime(startHours, 0);
            // If the current hour is 23, the end hour is 24. The lenient Calendar in updateEndTime
            // rolls it to the next midnight, and the save check (24 > 23) accepts it.
            updateEndTime(startHours + 1, 0);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.add_lesson, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home: {
                hideKeyBoard();
                finish();
                break;
            }
            case R.id.action_save_lesson: {
                if (!isInstantLesson) {
                    // End hours above 24 include the unset default of 25.
                    if (lessonEndHours > 24) {
                        Toaster.warning(getContext(), getResources().getString(R.string.str_invalid_time_selection));
                        return super.onOptionsItemSelected(item);
                    }
                    // The end must be in a later hour than the start. For example, 9:00 to 9:45 is
                    // rejected (9 <= 9), while 9:00 to 10:00 passes. The minute and start checks
                    // catch the unset defaults of 61 and -1.
                    if (lessonEndHours <= lessonStartHours || lessonEndMinutes > 60 || lessonStartHours < 0 || lessonStartMinutes < 0) {
                        Toaster.warning(getContext(), getResources().getString(R.string.str_invalid_time_selection));
                        return super.onOptionsItemSelected(item);
                    }
                }
                // An out-of-range date only shows a warning; saving continues below.
                if ((selectedLessonDate < classroom.getLessonsStartDate()) || (selectedLessonDate > classroom.getLessonsEndDate())) {
                    Toaster.warning(getContext(), getString(R.string.error_invalid_timetable_selected_date));
                }
                // A blank title nulls the field itself. createLessons() treats a null field as no
                // title, and the field stays null until the next save finds the view again.
                edLessonTitle = (EditText) findViewById(R.id.etLessonTitle);
                if (edLessonTitle.getText().toString().trim().length() <= 0) {
                    edLessonTitle = null;
                }
                // For example, repeat type 1 with every day toggled off has an empty list and
                // customRepeater 0, so the user is asked to choose a repeat instead of saving.
                if (selectedRepeatedDays.size() > 0 || isInstantLesson || customRepeater > 0 || repeatType == 0) {
                    createLessons();
                } else {
                    Toaster.warning(getContext(), getResources().getString(R.string.str_select_repeat));
                }
                break;
            }
        }

        return super.onOptionsItemSelected(item);
    }

    private void resetLessonRepetalToggleS() {
        tvSun.setTextColor(Color.LTGRAY);
        repeatSunday = false;
        tvMon.setTextColor(Color.LTGRAY);
        repeatMonday = false;
        tvTues.setTextColor(Color.LTGRAY);
        repeatTues = false;
        tvWed.setTextColor(Color.LTGRAY);
        repeatWed = false;
        tvThurs.setTextColor(Color.LTGRAY);
        repeatThursday = false;
        tvFri.setTextColor(Color.LTGRAY);
        repeatFriday = false;
        tvSat.setTextColor(Color.LTGRAY);
        repeatSaturday = false;
    }

    private void initLessonRepeatalToggles() {
        if (selectedRepeatedDays.contains(new Integer(1))) {
            tvSun.setTextColor(Color.BLACK);
            repeatSunday = true;
        }
        if (selectedRepeatedDays.contains(new Integer(2))) {
            tvMon.setTextColor(Color.BLACK);
            repeatMonday = true;
        }
        if (selectedRepeatedDays.contains(new Integer(3))) {
            tvTues.setTextColor(Color.BLACK);
            repeatTues = true;
        }
        if (selectedRepeatedDays.contains(new Integer(4))) {
            tvWed.setTextColor(Color.BLACK);
            repeatWed = true;
        }
        if (selectedRepeatedDays.contains(new Integer(5))) {
            tvThurs.setTextColor(Color.BLACK);
            repeatThursday = true;
        }
        if (selectedRepeatedDays.contains(new Integer(6))) {
            tvFri.setTextColor(Color.BLACK);
            repeatFriday = true;
        }
        if (selectedRepeatedDays.contains(new Integer(7))) {
            tvSat.setTextColor(Color.BLACK);
            repeatSaturday = true;
        }

    }

    /**
     * Writes the form into the lesson, then picks the save path. A lesson in a series of more than
     * one asks the user to choose a scope. A single lesson is updated in place when its days are
     * unchanged, or else replaced by a new series. In add mode a new series is always built.
     */
    private void createLessons() {
        // The placeholder title str_untitled_lesson is stored as null, so it is not saved as a
        // real title.
        if (this.mode == 2 && edLessonTitle != null && edLessonTitle.getText().toString().trim().equals(getString(R.string.str_untitled_lesson))) {
            lesson.setLessonTitle(null);
        } else {
            lesson.setLessonTitle(edLessonTitle != null ? edLessonTitle.getText().toString().trim() : null);
        }
        lesson.setClassroomId(classroom.getId());
        lesson.setLessonDescription(edLessonNotes.getText().toString());
        lesson.setRecurrenceDays(selectedRepeatedDays);
        lesson.setRecurrenceType("" + repeatType);
        lesson.setLastModifiedDate(DateUtil.now());


        if (mode == 2) {
            if (lessonPresenter.countRecurrenceId(lesson.getRecurrenceUUID()) > 1) {
                showSaveLessonOptionsDialog();
            } else {
                // List equality is order-sensitive, so days tapped back in another order, such as
                // [4, 2] against [2, 4], count as changed and rebuild the series.
                if (selectedRepeatedDays.equals(selectedRepeatedDaysOriginal)) {
                    updateLessonOnly();
                } else {
                    createSeriesFromLesson();
                }
            }
        } else {
            createSeries();
        }
    }

    /**
     * The first choice updates only this lesson and the second updates it and all future lessons.
     * Cancelling the dialog saves nothing and leaves the screen open.
     */
    private void showSaveLessonOptionsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        Resources res = getContext().getResources();
        String[] options = {res.getString(R.string.str_this_lesson_only), res.getString(R.string.str_all_future_lessons)};
        builder.setTitle(this.getResources().getString(R.string.action_edit));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                if (item == 0) {
                    updatethisLessonOnly();

                } else {
                    updateAllFutureLessons();
                }
                dialog.dismiss();
            }
        });

        builder.setCancelable(true);
        AlertDialog alert = builder.create();
        alert.show();

    }

    private void updatethisLessonOnly() {
        // The new recurrence id detaches this lesson from its old series. prepareLessons reads it
        // back in edit mode, so a rebuilt series also gets the new id.
        lesson.setRecurrenceUUID(currentRecurrenceUUID);

        if (selectedRepeatedDays.equals(selectedRepeatedDaysOriginal)) {
            updateLessonOnly();
        } else {
            createSeriesFromLesson();
        }

    }

    /**
     * Combines the selected date with the chosen hours and minutes; seconds and milliseconds come
     * from selectedLessonDate. For example, 9:30 to 10:45 gives a period of 4,500,000 ms. The
     * period and recurrence period are set only when the end time is not 0.
     */
    private void updateLessonTimes() {
        lesson.setLessonStartDate(selectedLessonDate);
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedLessonDate);
        cal.set(Calendar.HOUR_OF_DAY, lessonStartHours);
        cal.set(Calendar.MINUTE, lessonStartMinutes);
        Long startDate = cal.getTimeInMillis();
        lesson.setLessonsStartTime(startDate);
        cal.set(Calendar.HOUR_OF_DAY, lessonEndHours);
        cal.set(Calendar.MINUTE, lessonEndMinutes);
        Long endDate = cal.getTimeInMillis();
        if (isInstantLesson) {
            lesson.setLessonsEndTime(0L);
        } else {
            lesson.setLessonsEndTime(endDate);
        }
        if (lesson.getLessonsEndTime() != 0) {
            lesson.setRecurrencePeriod(customRepeater);
            lesson.setPeriod(endDate - startDate);
        }
        lesson.setLastModifiedDate(DateUtil.now());
    }

    private void updateLessonOnly() {
        updateLessonTimes();
        // UIUtilities.getObjectId() is passed through unchanged to the presenter.
        lessonPresenter.update(lesson, UIUtilities.getObjectId());
    }

    /**
     * The new lessons are handed to addLessons before the edited one is deleted.
     */
    private void createSeriesFromLesson() {
        createSeries();
        lessonPresenter.delete(lesson);
    }

    private void updateAllFutureLessons() {
        String recurrenceUUID = lesson.getRecurrenceUUID();
        // Collects the old series' lessons from currentDayZeroOffset on before the recurrence id
        // is replaced, so their ids can be reused for matching dates in prepareLessons.
        oldFutureLessons = lessonPresenter.getFutureLessonIdsStartDateDirectly(recurrenceUUID, currentDayZeroOffset);
        lesson.setRecurrenceUUID(currentRecurrenceUUID);
        lesson.setLastModifiedDate(DateUtil.now());
        createSeries();
    }

    /**
     * With no repeat it appends only the selected date. Otherwise the presenter expands the start
     * and end dates, days, type and interval into a list of dates. Every built lesson and the ids
     * left in oldFutureLessons go to addLessons in one call.
     */
    private void createSeries() {
        if (repeatType != 0) {
            lessonRepeatedDates = lessonPresenter.getLessonRepeatedDates(selectedLessonDate, selectedLessonRepeatEndDate, selectedRepeatedDays, repeatType, customRepeater);
        } else {
            lessonRepeatedDates.add(selectedLessonDate);
        }
        prepareLessons();
        lessonPresenter.addLessons(lessons, UIUtilities.getObjectId(), oldFutureLessons.keySet());
    }

    /**
     * Builds a new lessons list on every call, one Lesson per date, with the form's title,
     * description, days, type, times and interval. Unlike updateLessonTimes, it sets an end time
     * and period for every date, with no instant-lesson case.
     */
    private void prepareLessons() {
        lessons = new ArrayList<>();
        for (Long date : lessonRepeatedDates) {
            // This local lesson shadows the field; this.lesson is the edited template.
            Lesson lesson = new Lesson();
            // Yields an old lesson's id when its start date matches, or -1 when none does.
            Long lessonId = getLessonIdFromOldFutureLessons(date);
            lesson.setId(lessonId);
            lesson.setLessonTitle(this.lesson.getLessonTitle());
            lesson.setLessonDescription(this.lesson.getLessonDescription());
            lesson.setClassroomId(classroom.getId());
            // In edit mode this is the template's recurrence id, which the split paths have
            // already replaced with currentRecurrenceUUID.
            if (mode == 2) {
                lesson.setRecurrenceUUID(this.lesson.getRecurrenceUUID());
            } else {
                lesson.setRecurrenceUUID(currentRecurrenceUUID);
            }
            lesson.setRecurrenceDays(selectedRepeatedDays);
            lesson.setRecurrenceType("" + repeatType);
            lesson.setCreatedDate(date);
            lesson.setLessonStartDate(date);
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(date);
            cal.set(Calendar.HOUR_OF_DAY, lessonStartHours);
            cal.set(Calendar.MINUTE, lessonStartMinutes);
            Long startDate = cal.getTimeInMillis();
            lesson.setLessonsStartTime(startDate);
            // Calendar is lenient here, so an end hour of 24 moves to 00:00 of the next day and
            // the period stays one hour.
            cal.set(Calendar.HOUR_OF_DAY, lessonEndHours);
            cal.set(Calendar.MINUTE, lessonEndMinutes);
            Long endDate = cal.getTimeInMillis();
            lesson.setLessonsEndTime(endDate);
            lesson.setRecurrencePeriod(customRepeater);
            lesson.setPeriod(endDate - startDate);
            lesson.setLastModifiedDate(DateUtil.now());
            lessons.add(lesson);

        }
    }

    /**
     * Does a linear search for an old lesson whose start date equals date to the millisecond. The
     * matched entry is removed, so each old id is reused once and only unmatched ids remain for
     * addLessons. For example, with {11: Monday, 12: Wednesday} and new dates Monday and Friday,
     * Monday gets 11, Friday gets -1, and {12} is left.
     */
    private long getLessonIdFromOldFutureLessons(long date) {
        long lessonId = -1;

        for (Map.Entry<Long, Long> stringLongEntry : oldFutureLessons.entrySet()) {
            if (stringLongEntry.getValue() == date) {
                lessonId = stringLongEntry.getKey();
                break;
            }
        }

        // When nothing matched, this removes key -1, which changes nothing unless such a key
        // exists.
        oldFutureLessons.remove(lessonId);
        return lessonId;
    }


    /**
     * Returns the latest start date in the list, or 0 for an empty list.
     */
    private long getRepeatEndDate(List<Lesson> lessons) {
        long lessonDate = 0;
        for (Lesson data : lessons) {
            if (lessonDate < data.getLessonStartDate()) {
                lessonDate = data.getLessonStartDate();
            }
        }
        return lessonDate;
    }

    /**
     * Reads the hour and minute in the device's time zone from the stored end time and sends them
     * through updateEndTime to refresh the label and fields.
     */
    private void SetEndTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lesson.getLessonsEndTime());


        updateEndTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));


    }

    private void setStartTime() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(lesson.getLessonsStartTime());
        updateStartTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
    }

    /**
     * The label is formatted from today's date with the given hour and minute on a lenient
     * Calendar, so 24 shows the next day's midnight. The raw values are stored as given, which the
     * save checks rely on.
     */
    private void updateStartTime(int startHours, int startMinutes) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, startHours);
        cal.set(Calendar.MINUTE, startMinutes);
        String time = DateUtil.getTimeAMPMStringfromDate(cal.getTimeInMillis());
        lessonStartHours = startHours;
        lessonStartMinutes = startMinutes;
        tvLessonFrom.setText(time);
    }

    ;

    private void updateEndTime(int endHours, int endMinutes) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, endHours);
        cal.set(Calendar.MINUTE, endMinutes);
        String time = DateUtil.getTimeAMPMStringfromDate(cal.getTimeInMillis());
        lessonEndHours = endHours;
        lessonEndMinutes = endMinutes;
        tvLessonTo.setText(time);
    }

    ;


    /**
     * Both date pickers share the year, month and day fields. Each opens at the value it edits.
     */
    private void openStartLessonDatePickerDialog() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedLessonDate);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, dtLessonPickerListener, year, month, day);
        dialog.show();

    }

    private void openRepeatEndLessonDatePickerDialog() {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(selectedLessonRepeatEndDate);
        year = cal.get(Calendar.YEAR);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DAY_OF_MONTH);
        DatePickerDialog dialog = new DatePickerDialog(this, dtLessonRepeatEndPickerListener, year, month, day);
        dialog.show();

    }


    /**
     * These views are found by id rather than bound. Everything that touches them depends on this
     * running first in onCreate.
     */
    private void findViews() {
        this.rlLessonTo = (RelativeLayout) findViewById(R.id.rlLessonTo);
        this.rlLeLessonDate = (RelativeLayout) findViewById(R.id.rlLessonDate);
        this.rlLeLessonRepeatEndDate = (RelativeLayout) findViewById(R.id.rl_lesson_repeat_enddate);
        this.rlLessonFrom = (RelativeLayout) findViewById(R.id.rlLessonFrom);
        this.edLessonTitle = (EditText) findViewById(R.id.etLessonTitle);
        this.edLessonNotes = (EditText) findViewById(R.id.etLessonNote);
        this.tvLessonTo = (TextView) findViewById(R.id.tvLessonTo);
        this.tvLessonRepeat = (TextView) findViewById(R.id.tvLessonRepeat);
        this.tvLessonFrom = (TextView) findViewById(R.id.tvLessonFrom);
        this.tvLessonFromLabel = (TextView) findViewById(R.id.tvLessonFrom_label);
        this.tvLessonDate = (TextView) findViewById(R.id.tvLessonDate);
        this.tvLessonRepeatEndDate = (TextView) findViewById(R.id.tv_lesson_repeat_end_date);
        this.horizontalScrollViewDays = (HorizontalScrollView) findViewById(R.id.horizontalscrollview_days);
        this.tvSun = (TextView) findViewById(R.id.tvSun);
        this.tvMon = (TextView) findViewById(R.id.tvMon);
        this.tvTues = (TextView) findViewById(R.id.tvTues);
        this.tvWed = (TextView) findViewById(R.id.tvWed);
        this.tvThurs = (TextView) findViewById(R.id.tvThurs);
        this.tvFri = (TextView) findViewById(R.id.tvFri);
        this.tvSat = (TextView) findViewById(R.id.tvSat);
        this.view5 = findViewById(R.id.view5);
        this.view4 = findViewById(R.id.view4);
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Errors reported here are dropped without any message.
     */
    @Override
    public void showError(Throwable error) {

    }

    /**
     * Ids 2 and 0 show a toast, hide the keyboard and close the screen. Id 16 and ids 4 and 10
     * only toast, and id 3 only logs.
     */
    @Override
    public void returnSuccessResult(int id) {
        if (id == 2) {
            Toast.makeText(getContext(), R.string.str_updated_successfully, Toast.LENGTH_SHORT).show();
            hideKeyBoard();
            finish();
        } else if (id == 16) {
            Toast.makeText(getContext(), R.string.str_lessons_updated, Toast.LENGTH_SHORT).show();
        } else if (id == 0) {
            if (this.mode == 2) {
                Toast.makeText(getContext(), R.string.str_lessons_updated, Toast.LENGTH_SHORT).show();
            } else {
                // IntercomUtils.eventAdd_Lesson is called only when lessons were added, not when
                // they were updated.
                IntercomUtils.eventAdd_Lesson();
                Toast.makeText(getContext(), R.string.str_added_successfully, Toast.LENGTH_SHORT).show();
            }
            hideKeyBoard();
            finish();
        } else if (id == 3) {
            Log.d(TAG, "delete lesson");
        } else if (id == 4) {
            Toast.makeText(getContext(), R.string.str_all_deleted_successfully, Toast.LENGTH_SHORT).show();
        } else if (id == 10) {
            Toast.makeText(getContext(), R.string.str_all_deleted_successfully, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showFailureResult(Exception error, int id) {
        // Only id 3 changes, to 0. Every other id reaches Utils.getErrorMSGForCode as it is.
        if (id == 2)
            id = 2;
        else if (id == 0 || id == 3)
            id = 0;
        else if (id == 4)
            id = 4;
        else if (id == 10)
            id = 10;
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(id, getContext()), Toast.LENGTH_SHORT).show();

    }

    @Override
    public void setSelectedTime(int hourOfDay, int minute, int requestCode) {
        if (requestCode == REQ_CODE_FROM) {
            updateStartTime(hourOfDay, minute);
            updateEndTime(hourOfDay + 1, minute);
        } else {
            if (hourOfDay > lessonStartHours) {
                updateEndTime(hourOfDay, minute);
            } else {
                Toast.makeText(getContext(), getResources().getString(R.string.str_invalid_time_selection), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlLessonFrom:
                TimePickerDialogFragment fromTimePicker = new TimePickerDialogFragment();
                fromTimePicker.setRequestCode(REQ_CODE_FROM);
                fromTimePicker.setCurrentHours(lessonStartHours);
                fromTimePicker.setCurrentMinutes(lessonStartMinutes);
                fromTimePicker.show(getSupportFragmentManager(), "");
                break;
            case R.id.rlLessonTo:
                TimePickerDialogFragment toTimePicker = new TimePickerDialogFragment();
                toTimePicker.setRequestCode(REQ_CODE_TO);
                toTimePicker.setCurrentHours(lessonEndHours);
                toTimePicker.setCurrentMinutes(lessonEndMinutes);
                toTimePicker.show(getSupportFragmentManager(), "");
                break;
            case R.id.rlLessonDate:
                openStartLessonDatePickerDialog();
                break;
            case R.id.rl_lesson_repeat_enddate:
                openRepeatEndLessonDatePickerDialog();
                break;
            // A tap on a day adds its index and turns the label black when the flag is clear.
            // Otherwise it removes the index and greys the label. The flag is cleared only if the
            // removal found the index.
            case R.id.tvSun:

                if (!repeatSunday) {
                    ((TextView) view).setTextColor(Color.BLACK);
                    selectedRepeatedDays.add(1);
                    repeatSunday = true;
                } else {
                    // The Integer object selects remove(Object); a plain int would call
                    // remove(int) and remove by position.
                    boolean removed = selectedRepeatedDays.remove(new Integer(1));
                    if (removed) {
                        ((TextView) view).setTextColor(Color.LTGRAY);
                    }
                    repeatSunday = !removed;
                }
                break;
            // Monday follows the same pattern with index 2, and so on through Saturday's index 7.
            case R.id.tvMon:

                if (!repeatMonday) {
                    ((TextView) view).setTextColor(Color.BLACK);
                    selectedRepeatedDays.add(2);
                    repeatMonday = true;
                } else {
                    boolean removed = selectedRepeatedDays.remove(new Integer(2));
                    if (removed) {
                        ((TextView) view).setTextColor(Color.LTGRAY);
                    }
                    repeatMonday = !removed;
                }
                break;
            case R.id.tvTues:

                if (!repeatTues) {
                    ((TextView) view).setTextColor(Color.BLACK);
                    selectedRepeatedDays.add(3);
                    repeatTues = true;
                } else {
                    boolean removed = selectedRepeatedDays.remove(new Integer(3));
                    if (removed) {
                        ((TextView) view).setTextColor(Color.LTGRAY);
                    }
                    repeatTues = !removed;
                }
                break;
            case R.id.tvWed:

                if (!repeatWed) {
                    ((TextView) view).setTextColor(Color.BLACK);
                    selectedRepeatedDays.add(4);
                    repeatWed = true;
                } else {
                    boolean removed = selectedRepeatedDays.remove(new Integer(4));
                    if (removed) {
                        ((TextView) view).setTextColor(Color.LTGRAY);
                    }
                    repeatWed = !removed;
                }
                break;
            case R.id.tvThurs:

                if (!repeatThursday) {
                    ((TextView) view).setTextColor(Color.BLACK);
                    selectedRepeatedDays.add(5);
                    repeatThursday = true;
                } else {
                    boolean removed = selectedRepeatedDays.remove(new Integer(5));
                    if (removed) {
                        ((TextView) view).setTextColor(Color.LTGRAY);
                    }
                    repeatThursday = !removed;
                }
                break;
            case R.id.tvFri:

                if (!repeatFriday) {
                    ((TextView) view).setTextColor(Color.BLACK);
                    selectedRepeatedDays.add(6);
                    repeatFriday = true;
                } else {
                    boolean removed = selectedRepeatedDays.remove(new Integer(6));
                    if (removed) {
                        ((TextView) view).setTextColor(Color.LTGRAY);
                    }
                    repeatFriday = !removed;
                }
                break;
            case R.id.tvSat:

                if (!repeatSaturday) {
                    ((TextView) view).setTextColor(Color.BLACK);
                    selectedRepeatedDays.add(7);
                    repeatSaturday = true;
                } else {
                    boolean removed = selectedRepeatedDays.remove(new Integer(7));
                    if (removed) {
                        ((TextView) view).setTextColor(Color.LTGRAY);
                    }
                    repeatSaturday = !removed;
                }
                break;
        }

    }

    /**
     * Sets the lesson date to 00:01 on the chosen day. Seconds and milliseconds stay as they were
     * when the dialog returned. A date outside the classroom range only shows a toast and is still
     * taken.
     */
    private DatePickerDialog.OnDateSetListener dtLessonPickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
            Calendar calSelected = Calendar.getInstance();
            year = mYear;
            month = mMonth;
            day = mDay;
            calSelected.set(Calendar.YEAR, year);
            calSelected.set(Calendar.MONTH, month);
            calSelected.set(Calendar.DAY_OF_MONTH, day);
            calSelected.set(Calendar.HOUR_OF_DAY, 0);
            calSelected.set(Calendar.MINUTE, 1);
            DateUtil.getDayNameForIndex(getContext().getResources(), calSelected.get(Calendar.DAY_OF_WEEK));
            strMonth = DateUtil.getStringMonth(getContext(), calSelected);

            long dateMillis = calSelected.getTimeInMillis();
            if (dateMillis < classroom.getLessonsStartDate() || dateMillis > classroom.getLessonsEndDate()) {
                Toast.makeText(getContext(), R.string.error_invalid_timetable_selected_date, Toast.LENGTH_SHORT).show();
            }
            tvLessonDate.setText(DateUtil.getDateStringfromDateEEE_MMM_D_YYYY(calSelected.getTimeInMillis()));
            selectedLessonDate = dateMillis;
        }

    };

    /**
     * Same as the lesson date picker, but for the repeat end date. The value and label are set
     * before the range warning, so an out-of-range date is kept.
     */
    private DatePickerDialog.OnDateSetListener dtLessonRepeatEndPickerListener = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int mYear, int mMonth, int mDay) {
            Calendar calSelected = Calendar.getInstance();
            year = mYear;
            month = mMonth;
            day = mDay;
            calSelected.set(Calendar.YEAR, year);
            calSelected.set(Calendar.MONTH, month);
            calSelected.set(Calendar.DAY_OF_MONTH, day);
            calSelected.set(Calendar.HOUR_OF_DAY, 0);
            calSelected.set(Calendar.MINUTE, 1);
            DateUtil.getDayNameForIndex(getContext().getResources(), calSelected.get(Calendar.DAY_OF_WEEK));
            strMonth = DateUtil.getStringMonth(getContext(), calSelected);

            long dateMillis = calSelected.getTimeInMillis();

            tvLessonRepeatEndDate.setText(DateUtil.getDateStringfromDateEEE_MMM_D_YYYY(calSelected.getTimeInMillis()));
            selectedLessonRepeatEndDate = dateMillis;
            if (dateMillis < classroom.getLessonsStartDate() || dateMillis > classroom.getLessonsEndDate()) {
                Toaster.warning(getContext(), getString(R.string.error_invalid_timetable_selected_date));
            }
        }

    };

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * The label shows the last lesson's own date. On an empty list, getRepeatEndDate returns 0 and
     * the stored end becomes 1.
     */
    @Override
    public void showLessons(List<Lesson> lessons) {
        long endDate = getRepeatEndDate(lessons);
        // The series is expanded only to dates before its end, so the end is kept just after the
        // last lesson, which keeps that lesson in a saved series.
        selectedLessonRepeatEndDate = endDate + 1;
        tvLessonRepeatEndDate.setText(DateUtil.getDateStringfromDateEEE_MMM_D_YYYY(endDate));
    }

    /**
     * These remaining ILessonView callbacks do nothing on this screen.
     */
    @Override
    public void showMaximumDate(long maxDate) {

    }

    @Override
    public void showLesson(Lesson lesson) {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void isLessonExistDate(boolean result) {

    }

    @Override
    public void setMaximumRecurrenceId(long recurrenceid) {

    }

    @Override
    public void showInstantLesson(Integer lessonId) {

    }
}
