/*
 * Shows the lessons of one class on one day, lets the user change the class or day, and routes
 * each lesson's add, edit, notes and delete actions to the presenters or to AddLessonActivity.
 * Every resume reloads the data in a chain: loadClasses asks ClassroomPresenter for the classes,
 * showClasses fills the spinner and picks a class, selectClassroom calls loadLessons, and
 * LessonPresenter answers with showLessons. The picked class, its id and the picked day are shared
 * state read by every step of that chain, and the id and day survive recreation through the saved
 * state. The progress bar is shown by each load and hidden by the callback that ends it.
 */
package com.cytetec.app.ui.fragment;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.dao.LessonDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.ILessonPopUpHandler;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.database.LessonPresenter;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AddLessonActivity;
import com.cytetec.app.ui.adapter.LessonsAdapter;
import com.cytetec.app.ui.fragment.dialog.LessonDescriptionEditorDialogFragment;
import com.cytetec.app.ui.listener.IClassroomView;
import com.cytetec.app.ui.listener.ILessonDescriptionEditorView;
import com.cytetec.app.ui.listener.ILessonView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import javax.inject.Inject;

/**
 * Timetable: the lessons of one class on one day. The class is picked in a spinner of all
 * classes, the day with the arrows or the calendar. Each lesson row has the lesson popup (edit in
 * AddLessonActivity, write its notes, delete it or it and the later lessons of its series); the
 * button adds a lesson to the picked class on the picked day. The list is read again on every
 * resume, so lessons saved in AddLessonActivity show when the user comes back.
 */
public class TimeTableFragment extends BaseFragment implements IClassroomView, ILessonView,
        ILessonPopUpHandler, ILessonDescriptionEditorView, AdapterView.OnItemSelectedListener,
        View.OnClickListener {
    /**
     * Passed to ClassroomPresenter when it is built.
     */
    public static final String TAG = TimeTableFragment.class.getName();
    /**
     * Keys for the picked day and class id in the saved state bundle; they are read back in
     * onCreateView.
     */
    private static final String KEY_SELECTED_DATE = "KEY_SELECTED_DATE";
    private static final String KEY_SELECTED_CLASS_ID = "KEY_SELECTED_CLASS_ID";

    /**
     * The DAOs are filled by the app component's inject call in onCreateView and are null before
     * it runs.
     */
    @Inject
    ClassroomDao classroomDao;
    @Inject
    StudentDao studentDao;
    @Inject
    ClassStudentDao classStudentDao;
    @Inject
    LessonDao lessonDao;

    Spinner spinnerClasses;
    TextView tvDate;
    ImageView ivPreviousDay;
    ImageView ivNextDay;
    ImageView ivCalendar;
    ListView lvLessons;
    TextView tvNoLessons;
    TextView tvNoClasses;
    ProgressBar progress;
    FloatingActionButton fabAddLesson;

    /**
     * Index i here is spinner position i, because showClasses builds the spinner titles from this
     * list in the same order.
     */
    List<Classroom> classrooms = new ArrayList<>();
    /**
     * The adapter was given this same list object, so showLessons and loadLessons change it in
     * place rather than assigning a new list.
     */
    List<Lesson> lessons = new ArrayList<>();
    LessonsAdapter lessonsAdapter;
    Classroom selectedClassroom;
    /**
     * The id of the picked class, or -1 for none; showClasses uses it to pick the same class again
     * after every reload.
     */
    long selectedClassroomId = -1;
    Calendar selectedDate;

    /**
     * Sets only the year, month and day, so the hour and minute set in onCreateView stay; both
     * DatePicker and Calendar count months from zero, so month goes in unchanged.
     */
    private DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            selectedDate.set(Calendar.YEAR, year);
            selectedDate.set(Calendar.MONTH, month);
            selectedDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            showSelectedDate();
            loadLessons();
        }
    };

    public static TimeTableFragment newInstance() {
        return new TimeTableFragment();
    }

    public TimeTableFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_time_table, container, false);
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        spinnerClasses = view.findViewById(R.id.timetable_spinner_classes);
        tvDate = view.findViewById(R.id.timetable_tv_date);
        ivPreviousDay = view.findViewById(R.id.timetable_iv_previous_day);
        ivNextDay = view.findViewById(R.id.timetable_iv_next_day);
        ivCalendar = view.findViewById(R.id.timetable_iv_calendar);
        lvLessons = view.findViewById(R.id.timetable_list_lessons);
        tvNoLessons = view.findViewById(R.id.timetable_tv_no_lessons);
        tvNoClasses = view.findViewById(R.id.timetable_tv_no_classes);
        progress = view.findViewById(R.id.timetable_progress_bar);
        fabAddLesson = view.findViewById(R.id.timetable_fab_add_lesson);

        classroomPresenter = new ClassroomPresenter(this, classroomDao, classStudentDao, TAG);
        lessonPresenter = new LessonPresenter(this, lessonDao);

        // Today at 00:01, like the dates the lesson screens pick.
        selectedDate = Calendar.getInstance();
        selectedDate.set(Calendar.HOUR_OF_DAY, 0);
        selectedDate.set(Calendar.MINUTE, 1);
        if (savedInstanceState != null) {
            // A saved day replaces today; the fallback argument keeps today if the key is missing.
            selectedDate.setTimeInMillis(savedInstanceState.getLong(KEY_SELECTED_DATE, selectedDate.getTimeInMillis()));
            // With no saved id the value stays -1, which matches no class, so showClasses falls
            // back to position 0.
            selectedClassroomId = savedInstanceState.getLong(KEY_SELECTED_CLASS_ID, -1);
        }

        lessonsAdapter = new LessonsAdapter(activity, lessons);
        lessonsAdapter.setLessonPopupHandler(this);
        lvLessons.setAdapter(lessonsAdapter);
        // The no-lessons text is shown by the ListView itself whenever the lessons list is empty.
        lvLessons.setEmptyView(tvNoLessons);

        spinnerClasses.setOnItemSelectedListener(this);
        ivPreviousDay.setOnClickListener(this);
        ivNextDay.setOnClickListener(this);
        ivCalendar.setOnClickListener(this);
        tvDate.setOnClickListener(this);
        fabAddLesson.setOnClickListener(this);
        setFabImage(fabAddLesson, R.drawable.fab_add);

        // The host's toolbar shows the screen's name, when the host has one.
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            UIUtilities.setTitleBar(activity, R.string.title_timetable);
        }
        // Only the date is shown here; classes and lessons load in onResume.
        showSelectedDate();
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guarded because the state can be saved before onCreateView has set the day.
        if (selectedDate != null) {
            outState.putLong(KEY_SELECTED_DATE, selectedDate.getTimeInMillis());
        }
        outState.putLong(KEY_SELECTED_CLASS_ID, selectedClassroomId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on each resume picks up classes and lessons changed on other screens.
        loadClasses();
    }

    private void loadClasses() {
        progress.setVisibility(View.VISIBLE);
        classroomPresenter.fillClasses(Classroom.COLUMN_TITLE);
    }

    private void loadLessons() {
        // With no class the list is emptied at once and no query runs, so the progress bar is not
        // shown.
        if (selectedClassroom == null) {
            lessons.clear();
            lessonsAdapter.notifyDataSetChanged();
            return;
        }
        progress.setVisibility(View.VISIBLE);
        // The query is asynchronous; the result arrives in showLessons, or a failure in
        // showFailureResult or showError, each of which hides the progress bar.
        lessonPresenter.getAllLessonsInClassForDate(selectedClassroom.getId(), selectedDate.getTimeInMillis());
    }

    private void showSelectedDate() {
        // Calendar.DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, and that index is what
        // DateUtil receives.
        String strDay = DateUtil.getDayNameForIndex(getResources(), selectedDate.get(Calendar.DAY_OF_WEEK));
        String strMonth = DateUtil.getStringMonth(getContext(), selectedDate);
        // The text reads day name, comma, month name, space, day of month, comma, year, with no
        // space after the commas.
        tvDate.setText(strDay + "," + strMonth + " " + selectedDate.get(Calendar.DAY_OF_MONTH) + "," + selectedDate.get(Calendar.YEAR));
    }

    private void moveDate(int days) {
        // Calendar.add carries over month and year, so one day after the last of a month gives the
        // first of the next.
        selectedDate.add(Calendar.DAY_OF_MONTH, days);
        showSelectedDate();
        loadLessons();
    }

    @Override
    public void onClick(View view) {
        // One listener serves all the clickable views, telling them apart by id; the date text
        // opens the calendar just like the icon.
        int id = view.getId();
        if (id == R.id.timetable_iv_previous_day) {
            moveDate(-1);
        } else if (id == R.id.timetable_iv_next_day) {
            moveDate(1);
        } else if (id == R.id.timetable_iv_calendar || id == R.id.timetable_tv_date) {
            openCalendar();
        } else if (id == R.id.timetable_fab_add_lesson) {
            onAddLessonClicked();
        }
    }

    /**
     * A lesson is added to the picked class on the picked day; with no class there is nothing to
     * add it to.
     */
    public void onAddLessonClicked() {
        if (selectedClassroom == null) {
            Toaster.warning(getContext(), getString(R.string.str_timetable_no_classes));
            return;
        }
        Intent intent = new Intent(getContext(), AddLessonActivity.class);
        // The class goes as a ClassroomDTO and the day as epoch millis, along with the mode value
        // 0; the edit action below passes mode 2 and the lesson instead of a date.
        intent.putExtra("KEY_CLASSROOM_DTO", new ClassroomDTO(selectedClassroom));
        intent.putExtra("mode", 0);
        intent.putExtra("date", selectedDate.getTimeInMillis());
        startActivity(intent);
    }

    @Override
    public void openCalendar() {
        // The picker starts on the current day; its month is zero-based like Calendar's, so it is
        // passed as is.
        DatePickerDialog dialog = new DatePickerDialog(activity, dateSetListener,
                selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH), selectedDate.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void showClasses(List<Classroom> classrooms) {
        // A null result is treated as no classes.
        this.classrooms = classrooms != null ? classrooms : new ArrayList<Classroom>();
        List<String> titles = new ArrayList<>();
        int selection = 0;
        for (int i = 0; i < this.classrooms.size(); i++) {
            titles.add(this.classrooms.get(i).getTitle());
            // Finds the spinner position of the class picked before the reload; if it is gone,
            // selection stays 0. For example, with ids 7, 9, 12 and a saved id of 9, selection is
            // 1.
            if (this.classrooms.get(i).getId() == selectedClassroomId) {
                selection = i;
            }
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, titles);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A new adapter is set on every reload, and the spinner may call onItemSelected for it
        // afterwards.
        spinnerClasses.setAdapter(adapter);

        if (this.classrooms.isEmpty()) {
            selectedClassroom = null;
            selectedClassroomId = -1;
            tvNoClasses.setVisibility(View.VISIBLE);
            spinnerClasses.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            // selectedClassroom is null here, so loadLessons only clears the list.
            loadLessons();
        } else {
            tvNoClasses.setVisibility(View.GONE);
            spinnerClasses.setVisibility(View.VISIBLE);
            spinnerClasses.setSelection(selection);
            // Called directly rather than waiting for the spinner's callback; the check in
            // onItemSelected then stops the same class being loaded a second time.
            selectClassroom(selection);
        }
    }

    private void selectClassroom(int position) {
        // Ignores positions outside the list, such as a callback that arrives after the list
        // shrank.
        if (position < 0 || position >= classrooms.size()) {
            return;
        }
        selectedClassroom = classrooms.get(position);
        selectedClassroomId = selectedClassroom.getId();
        // setCurrentColor receives the class's colour index.
        setCurrentColor(selectedClassroom.getColorIndex());
        loadLessons();
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Loads only when no class is picked yet, the position is past the list, or the class
        // there differs from the picked one; choosing the class already shown does nothing.
        if (selectedClassroom == null || position >= classrooms.size()
                || classrooms.get(position).getId() != selectedClassroom.getId()) {
            selectClassroom(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Lessons in the order of their start time.
     */
    @Override
    public void showLessons(List<Lesson> lessonList) {
        lessons.clear();
        if (lessonList != null) {
            lessons.addAll(lessonList);
        }
        // Earliest start time first; Collections.sort is stable, so lessons with the same start
        // keep the order the presenter gave.
        Collections.sort(lessons, new Comparator<Lesson>() {
            @Override
            public int compare(Lesson first, Lesson second) {
                return Long.compare(first.getLessonsStartTime(), second.getLessonsStartTime());
            }
        });
        lessonsAdapter.notifyDataSetChanged();
        // Ends the spinner started by loadLessons.
        progress.setVisibility(View.GONE);
    }

    @Override
    public void handleMenuItemClick(MenuItem item, Lesson lesson) {
        switch (item.getItemId()) {
            case R.id.action_lesson_Edit:
                // The lesson itself goes in the extras with mode 2 and the picked class; the list
                // reloads on return through onResume.
                Intent intent = new Intent(getContext(), AddLessonActivity.class);
                intent.putExtra("KEY_CLASSROOM_DTO", new ClassroomDTO(selectedClassroom));
                intent.putExtra("lesson", lesson);
                intent.putExtra("mode", 2);
                startActivity(intent);
                break;
            case R.id.action_lesson_add_note:
                // The dialog is given this fragment as its view, and setLessonDescription is this
                // fragment's part of that interface.
                LessonDescriptionEditorDialogFragment dialogFragment = new LessonDescriptionEditorDialogFragment();
                dialogFragment.setLesson(lesson);
                dialogFragment.setView(this);
                dialogFragment.show(getActivity().getSupportFragmentManager(), "");
                break;
            case R.id.action_lesson_delete:
                showDeleteLessonOptionsDialog(lesson);
                break;
        }
    }

    /**
     * The lesson alone, or the lesson and the later lessons of its series.
     */
    private void showDeleteLessonOptionsDialog(final Lesson lesson) {
        Resources resources = getContext().getResources();
        // Index 0 is this lesson only and index 1 is all future lessons, which is the order the
        // click handler below relies on.
        final String[] options = new String[]{resources.getString(R.string.str_this_lesson_only), resources.getString(R.string.str_all_future_lessons)};
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(resources.getString(R.string.str_delete_lesson_option_title));
        builder.setItems(options, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int item) {
                // Any index other than 0 means the whole series from this lesson on.
                showDeleteLessonConfirmationDialog(lesson, item != 0);
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    private void showDeleteLessonConfirmationDialog(final Lesson lesson, final boolean allFutureLessons) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(getString(R.string.str_delete_lesson_title));
        builder.setMessage(getString(R.string.str_delete_lesson_msg));
        builder.setPositiveButton(getString(R.string.str_confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (allFutureLessons) {
                    // From the chosen lesson's day on, so the lesson itself goes too.
                    lessonPresenter.deleteLessonsAfterDate(lesson.getRecurrenceUUID(), lesson.getLessonsStartTime());
                } else {
                    // Either deletion reports back through returnSuccessResult, which reloads the
                    // list.
                    lessonPresenter.delete(lesson);
                }
                // Cancel only closes the dialog and deletes nothing.
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(getString(R.string.str_cancel), null);
        builder.setCancelable(true);
        builder.create().show();
    }

    @Override
    public void setLessonDescription(Lesson lesson, String description) {
        // The lesson object shown in the list is changed as well, so the row shows the new notes
        // at once without a reload; the stored copy is updated by the presenter.
        lesson.setLessonDescription(description);
        lessonPresenter.updateLessonDescription(lesson.getId(), description);
        lessonsAdapter.notifyDataSetChanged();
    }

    /**
     * 3 and 4 are the deletions (one lesson, a series from a date), 55 the saved notes.
     */
    @Override
    public void returnSuccessResult(int code) {
        if (code == 3 || code == 4) {
            // Both deletion codes show the message for code 3, and the list is read again so the
            // removed lessons drop out.
            Toast.makeText(getContext(), Utils.getSuccessMSGForCode(3, getContext()), Toast.LENGTH_SHORT).show();
            loadLessons();
        } else if (code == 55) {
            Toaster.success(getContext(), getString(R.string.str_update_lesson_description_success));
        }
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // Guarded because a failure can arrive while the fragment has no host activity.
        if (getContext() != null) {
            Toast.makeText(getContext(), Utils.getErrorMSGForCode(code, getContext()), Toast.LENGTH_SHORT).show();
        }
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Only the progress bar is reset; no message is shown for this error.
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    @Override
    public Context getContext() {
        // The dialogs, toasts and intents in this class use this value, so they are tied to the
        // host activity field.
        return activity;
    }

    /**
     * This and the other empty callbacks below are part of IClassroomView and ILessonView and do
     * nothing here; loading on this screen is shown by the progress bar instead.
     */
    @Override
    public void showLoadingIndicator() {
    }

    @Override
    public void hideLoadingIndicator() {
    }

    @Override
    public void setClassroom(Classroom classroom) {
    }

    @Override
    public void setClassroomsCount(int count) {
    }

    @Override
    public void showLesson(Lesson lesson) {
    }

    @Override
    public void showMaximumDate(long maxDate) {
    }

    @Override
    public void setMaximumRecurrenceId(long recurrenceId) {
    }

    @Override
    public void showInstantLesson(Integer resultCode) {
    }

    @Override
    public void isLessonExistDate(boolean isExist) {
    }
}
