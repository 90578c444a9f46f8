/*
 * End-to-end tests that drive the real activities and fragments under Robolectric against the
 * localhost servers. Each test signs up a fresh teacher and walks from SplashActivity into
 * MainActivity. It then makes classes and students through the add screens before exercising
 * attendance, behaviours, lessons, seats, types and alerts. Activities are chained by hand: open
 * builds the activity that a screen started and pauses and stops its starter, and back delivers
 * the result and resumes the starter. The controllers, parents and intents maps hold that stack.
 * Nearly every query polls through await while pumping the main looper, because the presenters
 * answer from io threads.
 */
package com.cytetec.app.attendance;

import static com.cytetec.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.ui.activity.AddAttendanceActivity;
import com.cytetec.app.ui.activity.AddBehaviorActivity;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddLessonActivity;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.AlertsSettingsActivity;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.activity.AttendanceListActivity;
import com.cytetec.app.ui.activity.BehaviorActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.ShowBehaviorsInClassActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.StudentCardActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.adapter.AttendanceAdapter;
import com.cytetec.app.ui.fragment.AttendanceFragment;
import com.cytetec.app.ui.fragment.BehaviorFragment;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.PositiveBehaviorFragment;
import com.cytetec.app.ui.fragment.SettingsFragment;
import com.cytetec.app.ui.fragment.StudentAttendanceFragment;
import com.cytetec.app.ui.fragment.StudentBehaviorFragment;
import com.cytetec.app.ui.fragment.StudentCardMainFragment;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.cytetec.app.ui.fragment.TimeTableFragment;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.fragment.tablet.SeatsAttendanceFragment;
import com.cytetec.app.ui.fragment.tablet.SeatsBehaviorFragment;
import com.cytetec.app.ui.fragment.tablet.SeatsFragment;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputLayout;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The attendance, behaviour, lesson and seating jobs, run from MainActivity as a signed-in teacher
 * reaches it, on a class and students made through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendanceJobsTest {

    /** A tablet, as BaseActivity.isTablet tells it by the screen size: the seating chart forms. */
    private static final String TABLET = "w1280dp-h800dp-xlarge-land";

    /** The tab of the seats, after the students, attendance and behaviour ones, on a tablet. */
    private static final int SEATS_TAB = 3;

    /**
     * This test's MainActivity, set in signIn. navigate, openSetting and newClass all start from
     * it.
     */
    MainActivity main;
    /**
     * Type titles read from the app's strings, so the assertions follow the locale Robolectric
     * runs in. They are set in signIn once MainActivity exists.
     */
    String PRESENT;
    String ABSENT;
    String UNRECORDED;

    @BeforeClass
    public static void servers() {
        // Loads TestSupport, so the servers exist before this class's sandbox creates the
        // Application.
        TestSupport.start();
    }

    @Before
    public void signIn() throws Exception {
        // nanoTime in the email keeps each test's teacher new, because the servers live on across
        // tests and a repeated sign-up of the same email would be refused.
        TestSupport.signUp("t" + System.nanoTime() + "@school.test", "secret1");
        // ButterKnife's click debouncing is re-enabled by a message that a test's end may drop.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // Splash is built through a controller and stored in controllers, so open can pause and
        // stop it like any other starter.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        controllers.put(splash.get(), splash);
        // open waits for the Intent that Splash starts and asserts it targets MainActivity, which
        // is where a signed-in teacher lands.
        main = open(splash.get(), MainActivity.class);
        // Read from the built activity, so the strings come from its configured resources.
        PRESENT = main.getString(R.string.str_attended);
        ABSENT = main.getString(R.string.str_absent);
        UNRECORDED = main.getString(R.string.str_un_recorded);
    }

    // The jobs.

    @Test
    public void attendanceIsTakenMarkedForAllAndUndone() {
        // Sorted by first name, the grid reads Marie, Paul, Pierre. Position 0 is Marie, whose
        // card is checked at the end.
        ClassRoomDetailsActivity details = newClass("Chemistry");
        addStudent(details, "Marie", "Curie");
        addStudent(details, "Pierre", "Curie");
        addStudent(details, "Paul", "Langevin");
        View page = attendance(details, AttendanceFragment.class);

        // No lesson yet: tapping a student makes an instant lesson with the student marked.
        RecyclerView grid = page.findViewById(R.id.fragment_attendance_recycler_view);
        // mark waits for the badge and then settles, so the instant lesson this tap makes is read
        // back before the next step.
        mark(grid, 0, PRESENT);
        // The no-lessons text is hidden once the tap has made a lesson.
        assertFalse(visible(page.findViewById(R.id.fragment_attendance_tv_no_lessons)));
        // Paul belongs to the new lesson without a record, so his cell shows the unrecorded badge.
        assertEquals(UNRECORDED, badge(grid, 1));

        // A tap moves the student on to the next type; a second student is marked in the lesson.
        mark(grid, 0, ABSENT);
        // Paul, at position 1, gets Present.
        mark(grid, 1, PRESENT);

        // Attend-all overwrites Marie's Absent too, so all three badges end on Present.
        page.findViewById(R.id.attendance_fab_attend_all).performClick();
        await(() -> badge(grid, 0).equals(PRESENT) && badge(grid, 1).equals(PRESENT) && badge(grid, 2).equals(PRESENT));
        // statistical lists each type in use followed by its count, here only Present with 3.
        awaitEquals(Arrays.asList(PRESENT, "3"), () -> texts(page.findViewById(R.id.statistical)));
        // Lets the attend-all writes finish, so undo sees them as the last action.
        settle();

        // Undo restores the marks from before attend-all: Marie Absent, Paul Present, Pierre
        // unrecorded.
        details.findViewById(R.id.action_undo).performClick();
        await(() -> badge(grid, 0).equals(ABSENT) && badge(grid, 1).equals(PRESENT) && badge(grid, 2).equals(UNRECORDED));
        // One of each now, in the order Present, Absent, Unrecorded.
        awaitEquals(Arrays.asList(PRESENT, "1", ABSENT, "1", UNRECORDED, "1"), () -> texts(page.findViewById(R.id.statistical)));

        // The student's card counts the record.
        StudentCardActivity card = openStudent(details, "Marie Curie");
        // Present 0 and Absent 1: undo brought back Marie's Absent record rather than leaving the
        // Present one.
        awaitEquals(Arrays.asList("0", "1"), () -> presentAndAbsent(card));
    }

    @Test
    public void attendanceRecordIsDeletedFromTheStudentsList() {
        ClassRoomDetailsActivity details = newClass("Physics");
        addStudent(details, "Isaac", "Newton");
        addStudent(details, "Albert", "Einstein");
        // By first name the grid reads Albert, Isaac, so Albert's record is saved first.
        RecyclerView grid = attendance(details, AttendanceFragment.class).findViewById(R.id.fragment_attendance_recycler_view);
        // Albert's record comes first, so Isaac's record id is not the type's id.
        mark(grid, 0, PRESENT);
        mark(grid, 1, PRESENT);

        StudentCardActivity card = openStudent(details, "Isaac Newton");
        // Isaac's single Present record: 1 present and 0 absent.
        awaitEquals(Arrays.asList("1", "0"), () -> presentAndAbsent(card));
        // Tab 2 of the card holds StudentAttendanceFragment, the student's list of records.
        selectTab(card, R.id.student_card_tabs, 2);
        View records = fragment(card, StudentAttendanceFragment.class).getView();
        // The record's row is found by its Present title, and its overflow opens the pop-up that
        // holds delete.
        row(records.findViewById(R.id.expandablelist), PRESENT).findViewById(R.id.row_frame_layout_img_overflow).performClick();
        popup(R.id.action_delete);
        // Accepts the confirmation dialog the delete opens.
        confirm();
        // The empty-state text appears once no record remains.
        await(() -> visible(records.findViewById(R.id.tv_no_thing_to_show)));
        // Both counts drop to 0, so Isaac's own record was the one removed.
        awaitEquals(Arrays.asList("0", "0"), () -> presentAndAbsent(card));
    }

    /**
     * The TABLET qualifiers make the attendance tab show SeatsAttendanceFragment instead of
     * AttendanceFragment.
     */
    @Test
    @Config(qualifiers = TABLET)
    public void attendanceIsTakenOnTheSeatingChart() {
        ClassRoomDetailsActivity details = newClass("Geography");
        addStudent(details, "Ada", "Lovelace");
        addStudent(details, "Alan", "Turing");
        addStudent(details, "Grace", "Hopper");
        View page = attendance(details, SeatsAttendanceFragment.class);
        // Seats are found by the name they show rather than by position, since the chart is not a
        // list.
        ViewGroup chart = page.findViewById(R.id.group_view_attendance);
        // A fixed order for badges, whatever the seats' positions on the chart.
        List<String> names = Arrays.asList("Ada Lovelace", "Alan Turing", "Grace Hopper");

        // No lesson yet: tapping a seat makes an instant lesson with the student marked.
        mark(chart, "Ada Lovelace", PRESENT);
        // The second tap moves Ada to Absent.
        mark(chart, "Ada Lovelace", ABSENT);
        // Grace stays without a record until attend-all.
        mark(chart, "Alan Turing", PRESENT);

        page.findViewById(R.id.attendance_fab_attend_all).performClick();
        // Attend-all gives Present to all three, Ada's Absent included.
        awaitEquals(Arrays.asList(PRESENT, PRESENT, PRESENT), () -> badges(chart, names));
        // Present 3 in the statistics matches the three badges.
        awaitEquals(Arrays.asList(PRESENT, "3"), () -> texts(page.findViewById(R.id.statistical)));
        // Settled, so un-attend-all acts on stored records.
        settle();

        // Un-attend all clears the chart, and undo puts the marks back.
        page.findViewById(R.id.attendance_fab_un_attend_all).performClick();
        // Empty strings rather than the unrecorded text: a seat without a record shows no badge
        // text.
        awaitEquals(Arrays.asList("", "", ""), () -> badges(chart, names));
        // Settled, so undo sees un-attend-all as the last action.
        settle();
        // Undo reverts only the un-attend-all, so the three Present marks from attend-all return,
        // not the earlier mixed marks.
        details.findViewById(R.id.action_undo).performClick();
        awaitEquals(Arrays.asList(PRESENT, PRESENT, PRESENT), () -> badges(chart, names));
        // The statistics follow the restored records back to Present 3.
        awaitEquals(Arrays.asList(PRESENT, "3"), () -> texts(page.findViewById(R.id.statistical)));
    }

    /**
     * Two students, both already marked before attend-all, unlike the previous test where Grace
     * had no record.
     */
    @Test
    @Config(qualifiers = TABLET)
    public void attendAllOverEveryStudentsMarkIsUndoneToTheMarks() {
        ClassRoomDetailsActivity details = newClass("Geology");
        addStudent(details, "Ada", "Lovelace");
        addStudent(details, "Alan", "Turing");
        View page = attendance(details, SeatsAttendanceFragment.class);
        ViewGroup chart = page.findViewById(R.id.group_view_attendance);
        List<String> names = Arrays.asList("Ada Lovelace", "Alan Turing");
        mark(chart, "Ada Lovelace", PRESENT);
        mark(chart, "Ada Lovelace", ABSENT);
        // Ada ends Absent and Alan Present.
        mark(chart, "Alan Turing", PRESENT);

        // Every student has a mark, so attend-all changes the marks in place.
        page.findViewById(R.id.attendance_fab_attend_all).performClick();
        // Both now read Present.
        awaitEquals(Arrays.asList(PRESENT, PRESENT), () -> badges(chart, names));
        // Settled, so undo sees attend-all as the last action.
        settle();
        details.findViewById(R.id.action_undo).performClick();
        // Undo returns each record to its own earlier type, Ada Absent and Alan Present, not
        // merely to unrecorded.
        awaitEquals(Arrays.asList(ABSENT, PRESENT), () -> badges(chart, names));
        // Settled before the card opens, so the undo's writes are stored when the counts are read.
        settle();

        // The student's card counts the restored record.
        StudentCardActivity card = openStudent(details, "Ada Lovelace");
        // Present 0 and Absent 1: Ada's record is Absent again.
        awaitEquals(Arrays.asList("0", "1"), () -> presentAndAbsent(card));
    }

    /**
     * Each seat's place is read from its layout margins, so positions are compared in pixels.
     */
    @Test
    @Config(qualifiers = TABLET)
    public void seatsAreGeneratedArrangedAndABehaviourIsRecordedFromASeat() {
        ClassRoomDetailsActivity details = newClass("History");
        addStudent(details, "Amy", "Zorn");
        addStudent(details, "Zed", "Able");
        // SEATS_TAB is a plain tab index, valid only with the TABLET qualifiers.
        selectTab(details, SEATS_TAB);
        ViewGroup seats = fragment(details, SeatsFragment.class).getView().findViewById(R.id.seats_container);
        // Cell width in pixels from the app's dimension. In a generated chart each seat's left
        // margin is a whole multiple of it.
        int width = details.getResources().getDimensionPixelSize(R.dimen.seat_cell_width);

        // The chart is made in the order of first names, then arranged by last names.
        await(() -> left(row(seats, "Amy Zorn")) == 0 && left(row(seats, "Zed Able")) == width);
        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_seats_arrange_last_name, 0);
        // Arranged by last name, Able comes before Zorn: Zed moves to 0 and Amy to one cell width.
        await(() -> left(row(seats, "Zed Able")) == 0 && left(row(seats, "Amy Zorn")) == width);

        // A seat dragged elsewhere stays there.
        drag(row(seats, "Amy Zorn"), 100, 300);
        // Leaving and reopening the class rebuilds the chart from storage, so the dragged place
        // must have been saved.
        goBack(details);
        details = openClass("History");
        selectTab(details, SEATS_TAB);
        ViewGroup reopened = fragment(details, SeatsFragment.class).getView().findViewById(R.id.seats_container);
        // Amy started at one cell width, so a drag of 100 by 300 adds to her margins. If the width
        // were 120 px, she would sit at 220 and 300.
        await(() -> left(row(reopened, "Amy Zorn")) == width + 100 && top(row(reopened, "Amy Zorn")) == 300);

        // A behaviour recorded from a seat of the behaviour chart.
        selectTab(details, ClassRoomDetailsActivity.TAB_BEHAVIOR);
        // On a tablet the behaviour tab is SeatsBehaviorFragment, a chart of seats rather than
        // BehaviorFragment's grid.
        ViewGroup chart = fragment(details, SeatsBehaviorFragment.class).getView().findViewById(R.id.behavior_group_view);
        // A first tap on the seat shows its behaviour buttons.
        row(chart, "Zed Able").performClick();
        await(() -> visible(row(chart, "Zed Able").findViewById(R.id.ivStudentPositiveBaheviorIcon)));
        row(chart, "Zed Able").findViewById(R.id.ivStudentPositiveBaheviorIcon).performClick();
        // The positive button starts AssignBehaviorTypeActivity for a result, and open checks that
        // it was that class.
        AssignBehaviorTypeActivity assign = open(details, AssignBehaviorTypeActivity.class);
        // The first behaviour type of the list is taken.
        cell(assign.findViewById(R.id.behaviors), 0).performClick();
        assign.findViewById(R.id.save_item).performClick();
        // back hands the result to details, which refreshes the chart.
        back(assign);
        // text gives null for a hidden view, so reading 1 also proves the counter is shown.
        await(() -> "1".equals(text(row(chart, "Zed Able"), R.id.tvStudentPositiveBehaviorsCount)));
    }

    @Test
    public void attendanceTypesAreAddedEditedReorderedAndDeletedWithinTheFreeLimit() {
        // A new teacher starts with the two default types, Present then Absent.
        AttendanceListActivity types = openSetting(R.string.setting_attendence_title, AttendanceListActivity.class);
        RecyclerView list = types.findViewById(R.id.attendance_recycler_view);
        awaitEquals(Arrays.asList(PRESENT, ABSENT), () -> titles(list));

        types.findViewById(R.id.attendance_fab_add).performClick();
        // open checks that the add button started AddAttendanceActivity.
        AddAttendanceActivity add = open(types, AddAttendanceActivity.class);
        ((EditText) add.findViewById(R.id.add_attendance_et_title)).setText("Late");
        // clickMenuItem fires the toolbar's save as a tap would.
        shadowOf(add).clickMenuItem(R.id.action_save_attendance_type);
        back(add);
        // A new type goes to the end of the list.
        awaitEquals(Arrays.asList(PRESENT, ABSENT, "Late"), () -> titles(list));

        row(list, "Late").findViewById(R.id.row_img_overflow).performClick();
        popup(R.id.action_edit_attendance_type);
        // The edit action reuses AddAttendanceActivity, this time filled with the chosen type.
        AddAttendanceActivity edit = open(types, AddAttendanceActivity.class);
        ((EditText) edit.findViewById(R.id.add_attendance_et_title)).setText("Tardy");
        shadowOf(edit).clickMenuItem(R.id.action_save_attendance_type);
        back(edit);
        // Renamed in place, at the same position.
        awaitEquals(Arrays.asList(PRESENT, ABSENT, "Tardy"), () -> titles(list));

        // Dragged up one place, as the list's touch helper moves it.
        ((AttendanceAdapter) list.getAdapter()).onItemMove(2, 1);
        // Going back and reopening reads the order from storage, so the move must have been saved.
        goBack(types);
        types = openSetting(R.string.setting_attendence_title, AttendanceListActivity.class);
        RecyclerView reordered = types.findViewById(R.id.attendance_recycler_view);
        // Moving Tardy from index 2 to index 1 gives Present, Tardy, Absent.
        awaitEquals(Arrays.asList(PRESENT, "Tardy", ABSENT), () -> titles(reordered));

        // A free teacher has one custom type: a second one is offered the purchase instead.
        types.findViewById(R.id.attendance_fab_add).performClick();
        // idle lets the fragment transaction run, so the dialog can be found.
        idle();
        // find also searches nested managers. The dialog being there shows the free limit was
        // reached.
        assertTrue(find(types.getSupportFragmentManager(), PurchaseDialog.class) != null);
        // No add screen was started in its place.
        assertNull(shadowOf(types).getNextStartedActivityForResult());

        row(reordered, "Tardy").findViewById(R.id.row_img_overflow).performClick();
        // Deleting the custom type asks for confirmation first.
        popup(R.id.action_delete_attendance_type);
        confirm();
        // Back to the two defaults.
        awaitEquals(Arrays.asList(PRESENT, ABSENT), () -> titles(reordered));
    }

    @Test
    public void lessonsAreAddedWeeklyEditedNotedAndDeleted() {
        // The class is made and left at once, so the timetable has a class to schedule.
        goBack(newClass("Music"));
        // openTimetable waits until the class appears in the spinner.
        TimeTableFragment timetable = openTimetable();
        ListView lessons = timetable.getView().findViewById(R.id.timetable_list_lessons);

        timetable.getView().findViewById(R.id.timetable_fab_add_lesson).performClick();
        AddLessonActivity add = open(main, AddLessonActivity.class);
        ((EditText) add.findViewById(R.id.etLessonTitle)).setText("Choir");
        // Tapping the from row opens a TimePickerDialog, which pickTime waits for.
        add.findViewById(R.id.rlLessonFrom).performClick();
        // The lesson starts at 9:00.
        pickTime(9, 0);
        ((Spinner) add.findViewById(R.id.spinner_repeat)).setSelection(1); // weekly, on today's weekday
        // idle lets the spinner's selection callback run before the save.
        idle();
        shadowOf(add).clickMenuItem(R.id.action_save_lesson);
        back(add);
        // The timetable shows today, and the weekly series starts on today's weekday, so the
        // lesson appears at once.
        awaitEquals(Arrays.asList("Choir"), () -> titles(lessons));

        // Edited for this lesson only.
        row(lessons, "Choir").findViewById(R.id.iv_lesson_overflow_menu).performClick();
        popup(R.id.action_lesson_Edit);
        AddLessonActivity edit = open(main, AddLessonActivity.class);
        ((EditText) edit.findViewById(R.id.etLessonTitle)).setText("Choir rehearsal");
        shadowOf(edit).clickMenuItem(R.id.action_save_lesson);
        // Saving a recurring lesson asks how far the change goes. Item 0 applies it to this lesson
        // only, which the later week check depends on.
        dialogItem(0);
        back(edit);
        awaitEquals(Arrays.asList("Choir rehearsal"), () -> titles(lessons));

        row(lessons, "Choir rehearsal").findViewById(R.id.iv_lesson_overflow_menu).performClick();
        popup(R.id.action_lesson_add_note);
        // The description dialog is told apart by its edit field, since another dialog may have
        // been the latest before it.
        await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.dialog_lesson_description_et_description) != null);
        Dialog notes = ShadowDialog.getLatestDialog();
        ((EditText) notes.findViewById(R.id.dialog_lesson_description_et_description)).setText("Bring scores");
        ((AlertDialog) notes).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The note icon on the row shows that the description was stored.
        await(() -> visible(row(lessons, "Choir rehearsal").findViewById(R.id.iv_lesson_note)));

        row(lessons, "Choir rehearsal").findViewById(R.id.iv_lesson_overflow_menu).performClick();
        popup(R.id.action_lesson_delete);
        // Item 0 deletes only today's occurrence, and confirm answers the dialog that follows.
        dialogItem(0);
        confirm();
        // Today empties, while the rest of the series stays.
        await(() -> lessons.getAdapter().getCount() == 0);

        // A week on, the series goes on; deleting it and the later ones leaves none after.
        move(timetable, 7);
        // The next week's occurrence keeps the first title, Choir, since the edit applied to one
        // lesson only.
        awaitEquals(Arrays.asList("Choir"), () -> titles(lessons));
        row(lessons, "Choir").findViewById(R.id.iv_lesson_overflow_menu).performClick();
        popup(R.id.action_lesson_delete);
        // Item 1 deletes this occurrence and the later ones.
        dialogItem(1);
        confirm();
        // This week empties.
        await(() -> lessons.getAdapter().getCount() == 0);
        move(timetable, 7);
        // A further week on, nothing remains of the series.
        await(() -> lessons.getAdapter().getCount() == 0);
    }

    @Test
    public void behavioursAreRecordedSeenEditedAndDeleted() {
        ClassRoomDetailsActivity details = newClass("Drama");
        addStudent(details, "Alan", "Turing");
        selectTab(details, ClassRoomDetailsActivity.TAB_BEHAVIOR);
        // Phone layout: the behaviour tab is BehaviorFragment, a GridView of students.
        GridView grid = fragment(details, BehaviorFragment.class).getView().findViewById(R.id.behavior_grid_view);

        // A positive behaviour with a note, then a negative one without.
        recordBehavior(details, grid, "Alan Turing", R.id.ivStudentPositiveBaheviorIcon, "Helped a friend");
        recordBehavior(details, grid, "Alan Turing", R.id.ivStudentNegativeBaheviorIcon, null);
        // One behaviour on each side, so both counters read 1.
        await(() -> "1".equals(text(row(grid, "Alan Turing"), R.id.tvStudentPositiveBehaviorsCount))
                && "1".equals(text(row(grid, "Alan Turing"), R.id.tvStudentNegativeBaheviorsCount)));

        // button retaps the cell until the all-behaviours icon is shown.
        button(grid, "Alan Turing", R.id.tvStudentAllBehaviorsIcon).performClick();
        // The icon opens the list of the student's behaviours.
        ShowBehaviorsInClassActivity shown = open(details, ShowBehaviorsInClassActivity.class);
        RecyclerView list = shown.findViewById(R.id.lvBehaviors);
        // Two behaviours, one for each side.
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The note shows as a text of the list.
        assertTrue(texts(list).contains("Helped a friend"));

        // The row holding the note is found by that text.
        row(list, "Helped a friend").findViewById(R.id.row_img_overflow).performClick();
        popup(R.id.action_edit_behavior);
        // Editing reuses AssignBehaviorTypeActivity, filled with the chosen behaviour.
        AssignBehaviorTypeActivity edit = open(shown, AssignBehaviorTypeActivity.class);
        ((TextInputLayout) edit.findViewById(R.id.tlDescriptionGreen)).getEditText().setText("Helped two friends");
        edit.findViewById(R.id.save_item).performClick();
        back(edit);
        // The new text shows once back has delivered the result.
        await(() -> texts(list).contains("Helped two friends"));

        row(list, "Helped two friends").findViewById(R.id.row_img_overflow).performClick();
        popup(R.id.action_delete_behavior);
        // Accepts the delete confirmation.
        confirm();
        await(() -> list.getAdapter().getItemCount() == 1);
        // The remaining behaviour is the negative one. Its title is kept to look it up on the
        // card.
        String left = text(cell(list, 0), R.id.row_tv_title);
        goBack(shown);
        // The positive counter is hidden again, so text gives null, while the negative one still
        // reads 1.
        await(() -> text(row(grid, "Alan Turing"), R.id.tvStudentPositiveBehaviorsCount) == null
                && "1".equals(text(row(grid, "Alan Turing"), R.id.tvStudentNegativeBaheviorsCount)));

        StudentCardActivity card = openStudent(details, "Alan Turing");
        // Tab 3 of the card holds StudentBehaviorFragment.
        selectTab(card, R.id.student_card_tabs, 3);
        View behaviors = fragment(card, StudentBehaviorFragment.class).getView();
        // The card lists the remaining behaviour under its title.
        await(() -> visible(behaviors.findViewById(R.id.expandablelist)) && texts(behaviors.findViewById(R.id.expandablelist)).contains(left));
    }

    @Test
    public void behaviourTypesAreAddedAndDeletedWithinTheFreeLimit() {
        BehaviorActivity types = openSetting(R.string.setting_behavior_title, BehaviorActivity.class);
        // The positive side is a fragment of BehaviorActivity with its own add button.
        PositiveBehaviorFragment positive = fragment(types, PositiveBehaviorFragment.class);
        RecyclerView list = positive.getView().findViewById(R.id.recyclerview);
        await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The predefined count is read rather than fixed, so the test holds whatever the defaults
        // are.
        int predefined = list.getAdapter().getItemCount();

        positive.getView().findViewById(R.id.behavior_fab_add).performClick();
        AddBehaviorActivity add = open(types, AddBehaviorActivity.class);
        ((EditText) add.findViewById(R.id.add_behavior_et_title)).setText("Tidy desk");
        shadowOf(add).clickMenuItem(R.id.action_add_behavior);
        back(add);
        // One more item than the predefined ones, and it is the new title.
        await(() -> list.getAdapter().getItemCount() == predefined + 1 && texts(list).contains("Tidy desk"));

        // A free teacher has one custom positive type: a second one is offered the purchase instead.
        positive.getView().findViewById(R.id.behavior_fab_add).performClick();
        // idle lets the dialog's transaction run.
        idle();
        // The purchase dialog shows the free limit was reached.
        assertTrue(find(types.getSupportFragmentManager(), PurchaseDialog.class) != null);
        // No add screen was started in its place.
        assertNull(shadowOf(types).getNextStartedActivityForResult());

        row(list, "Tidy desk").findViewById(R.id.row_img_overflow).performClick();
        popup(R.id.action_delete_behavior);
        // Accepts the delete confirmation.
        confirm();
        // Back to the predefined count, without the custom title.
        await(() -> list.getAdapter().getItemCount() == predefined && !texts(list).contains("Tidy desk"));
    }

    @Test
    public void anAttendanceAlertIsSetAndRaisedOnTheStudent() {
        // openAlerts waits until the two types and the stored thresholds are shown.
        AlertsSettingsActivity alerts = openAlerts();
        ((Spinner) alerts.findViewById(R.id.alerts_spinner_attendance_type)).setSelection(1); // Absent
        ((EditText) alerts.findViewById(R.id.alerts_et_attendance_value)).setText("1");
        ((EditText) alerts.findViewById(R.id.alerts_et_behavior_value)).setText("3");
        // Saves both thresholds: attendance Absent at 1 and behaviour at 3.
        shadowOf(alerts).clickMenuItem(R.id.action_save_alerts);
        back(alerts);

        ClassRoomDetailsActivity details = newClass("Biology");
        addStudent(details, "Rosalind", "Franklin");
        addStudent(details, "Gregor", "Mendel");
        // By first name the grid reads Gregor, Rosalind.
        RecyclerView grid = attendance(details, AttendanceFragment.class).findViewById(R.id.fragment_attendance_recycler_view);
        mark(grid, 1, PRESENT); // Rosalind, by first name: Present, then Absent
        // After this tap Rosalind has one Absent record, which meets the threshold of 1.
        mark(grid, 1, ABSENT);

        selectTab(details, ClassRoomDetailsActivity.TAB_STUDENTS);
        GridView roster = fragment(details, StudentFragment.class).getView().findViewById(R.id.myList);
        // Rosalind's attendance alert icon appears on the roster.
        await(() -> visible(row(roster, "Rosalind Franklin").findViewById(R.id.cell_student_img_view_attendance_alert)));
        // Gregor has no record, so his icon stays hidden. It is checked once, after Rosalind's has
        // appeared.
        assertFalse(visible(row(roster, "Gregor Mendel").findViewById(R.id.cell_student_img_view_attendance_alert)));
    }

    // The rules the jobs rest on.

    @Test
    public void aTapCyclesTheStudentThroughTheTypesAndNotRecorded() {
        ClassRoomDetailsActivity details = newClass("Latin");
        addStudent(details, "Julius", "Caesar");
        View page = attendance(details, AttendanceFragment.class);
        RecyclerView grid = page.findViewById(R.id.fragment_attendance_recycler_view);
        // After the last type the record goes, and the next tap starts again from the first.
        for (String badge : Arrays.asList(PRESENT, ABSENT, UNRECORDED)) {
            // Each tap moves the badge on: Present, Absent, then unrecorded.
            mark(grid, 0, badge);
        }
        // With the record gone, the statistics show no text at all, an empty list.
        awaitEquals(Arrays.asList(), () -> texts(page.findViewById(R.id.statistical)));
        // The next tap starts again from Present.
        mark(grid, 0, PRESENT);
        // The statistics count the new record.
        awaitEquals(Arrays.asList(PRESENT, "1"), () -> texts(page.findViewById(R.id.statistical)));

        StudentCardActivity card = openStudent(details, "Julius Caesar");
        // Only the current record counts: 1 present and 0 absent.
        awaitEquals(Arrays.asList("1", "0"), () -> presentAndAbsent(card));
    }

    @Test
    public void aBehaviourAlertCountsTheSideItNames() {
        AlertsSettingsActivity alerts = openAlerts();
        ((Spinner) alerts.findViewById(R.id.alerts_spinner_behavior_type)).setSelection(0); // Positive
        ((EditText) alerts.findViewById(R.id.alerts_et_behavior_value)).setText("1");
        // Saves a positive behaviour alert of 1.
        shadowOf(alerts).clickMenuItem(R.id.action_save_alerts);
        back(alerts);

        ClassRoomDetailsActivity details = newClass("Drama");
        addStudent(details, "Alan", "Turing");
        addStudent(details, "Grace", "Hopper");
        selectTab(details, ClassRoomDetailsActivity.TAB_BEHAVIOR);
        GridView grid = fragment(details, BehaviorFragment.class).getView().findViewById(R.id.behavior_grid_view);
        // Alan gets one positive behaviour.
        recordBehavior(details, grid, "Alan Turing", R.id.ivStudentPositiveBaheviorIcon, null);
        // Grace gets one negative behaviour.
        recordBehavior(details, grid, "Grace Hopper", R.id.ivStudentNegativeBaheviorIcon, null);

        selectTab(details, ClassRoomDetailsActivity.TAB_STUDENTS);
        GridView roster = fragment(details, StudentFragment.class).getView().findViewById(R.id.myList);
        // Alan's one positive behaviour meets the threshold, so his alert shows.
        await(() -> visible(row(roster, "Alan Turing").findViewById(R.id.cell_student_img_view_behavior_alert)));
        // Grace's negative behaviour does not count toward a positive alert, so her icon stays
        // hidden.
        assertFalse(visible(row(roster, "Grace Hopper").findViewById(R.id.cell_student_img_view_behavior_alert)));
    }

    @Test
    public void aDeletedTypeTakesItsRecordsAndTheLastTypeStays() {
        ClassRoomDetailsActivity details = newClass("Art");
        addStudent(details, "Frida", "Kahlo");
        RecyclerView grid = attendance(details, AttendanceFragment.class).findViewById(R.id.fragment_attendance_recycler_view);
        mark(grid, 0, PRESENT);
        // Frida's record is now Absent.
        mark(grid, 0, ABSENT);
        // Leaves the class so the settings can be opened from the drawer.
        goBack(details);

        AttendanceListActivity types = openSetting(R.string.setting_attendence_title, AttendanceListActivity.class);
        RecyclerView list = types.findViewById(R.id.attendance_recycler_view);
        // Deletes the type that Frida's record uses.
        row(list, ABSENT).findViewById(R.id.row_img_overflow).performClick();
        popup(R.id.action_delete_attendance_type);
        confirm();
        // Only Present remains.
        awaitEquals(Arrays.asList(PRESENT), () -> titles(list));

        // The last type is kept: its deletion is refused.
        row(list, PRESENT).findViewById(R.id.row_img_overflow).performClick();
        popup(R.id.action_delete_attendance_type);
        // The refusal is an alert carrying the error message, checked before confirm dismisses it.
        assertEquals(types.getString(R.string.error_delete_attendance_type), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        confirm();
        // Present is still listed after the refusal.
        awaitEquals(Arrays.asList(PRESENT), () -> titles(list));
        goBack(types);

        // MainActivity is in front again, so the classes page is reached through the drawer.
        navigate(R.id.nav_classes);
        StudentCardActivity card = openStudent(openClass("Art"), "Frida Kahlo");
        // Frida's Absent record went with its type: 0 and 0.
        awaitEquals(Arrays.asList("0", "0"), () -> presentAndAbsent(card));
    }

    @Test
    @Config(qualifiers = TABLET)
    public void seatsArrangedByMostAbsentCountOnlyTheAbsencesLeft() {
        ClassRoomDetailsActivity details = newClass("History");
        addStudent(details, "Amy", "Abbot");
        addStudent(details, "Zed", "Zorn");
        // The TABLET attendance tab shows the seat chart.
        ViewGroup chart = attendance(details, SeatsAttendanceFragment.class).findViewById(R.id.group_view_attendance);
        // Amy is marked absent, then not recorded (the seat's badge is then empty); Zed is marked absent.
        for (String badge : Arrays.asList(PRESENT, ABSENT, "")) {
            // Amy ends with no record, shown as an empty badge.
            mark(chart, "Amy Abbot", badge);
        }
        for (String badge : Arrays.asList(PRESENT, ABSENT)) {
            // Zed ends Absent.
            mark(chart, "Zed Zorn", badge);
        }

        selectTab(details, SEATS_TAB);
        ViewGroup seats = fragment(details, SeatsFragment.class).getView().findViewById(R.id.seats_container);
        int width = details.getResources().getDimensionPixelSize(R.dimen.seat_cell_width);
        // Generated in first-name order: Amy at 0 and Zed one cell width to the right.
        await(() -> left(row(seats, "Amy Abbot")) == 0 && left(row(seats, "Zed Zorn")) == width);
        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_seats_arrange_most_absent, 0);
        // Zed has one Absent left and Amy none, so Zed moves first. Amy's earlier absence was
        // removed with its record and is not counted.
        await(() -> left(row(seats, "Zed Zorn")) == 0 && left(row(seats, "Amy Abbot")) == width);
    }

    @Test
    public void aLessonRenamedAfterTheScreenTurnsKeepsItsAttendance() {
        ClassRoomDetailsActivity details = newClass("Drama");
        addStudent(details, "Ada", "Lovelace");
        RecyclerView grid = attendance(details, AttendanceFragment.class).findViewById(R.id.fragment_attendance_recycler_view);
        // The tap makes an instant lesson with Ada Present.
        mark(grid, 0, PRESENT);
        goBack(details);
        TimeTableFragment timetable = openTimetable();
        ListView lessons = timetable.getView().findViewById(R.id.timetable_list_lessons);
        // Exactly one lesson, the instant one.
        await(() -> lessons.getAdapter() != null && lessons.getAdapter().getCount() == 1);
        // The instant lesson's title is read rather than assumed.
        String title = titles(lessons).get(0);

        // The lesson is opened for editing, the screen turns, and the lesson is renamed.
        row(lessons, title).findViewById(R.id.iv_lesson_overflow_menu).performClick();
        popup(R.id.action_lesson_Edit);
        // turn recreates the edit screen before typing, as a rotation would, and the rename must
        // still reach the same lesson.
        AddLessonActivity edit = turn(open(main, AddLessonActivity.class));
        ((EditText) edit.findViewById(R.id.etLessonTitle)).setText("Drama club");
        shadowOf(edit).clickMenuItem(R.id.action_save_lesson);
        back(edit);
        // The lesson shows its new title.
        awaitEquals(Arrays.asList("Drama club"), () -> titles(lessons));

        navigate(R.id.nav_classes);
        StudentCardActivity card = openStudent(openClass("Drama"), "Ada Lovelace");
        // Ada's Present record still counts after the rename.
        awaitEquals(Arrays.asList("1", "0"), () -> presentAndAbsent(card));
    }

    @Test
    public void aFortnightlyLessonIsRenamedFromADateOn() {
        goBack(newClass("Band"));
        TimeTableFragment timetable = openTimetable();
        ListView lessons = timetable.getView().findViewById(R.id.timetable_list_lessons);
        timetable.getView().findViewById(R.id.timetable_fab_add_lesson).performClick();
        // open checks that the fab started AddLessonActivity.
        AddLessonActivity add = open(main, AddLessonActivity.class);
        ((EditText) add.findViewById(R.id.etLessonTitle)).setText("Band");
        add.findViewById(R.id.rlLessonFrom).performClick();
        // The lesson starts at 9:00.
        pickTime(9, 0);
        ((Spinner) add.findViewById(R.id.spinner_repeat)).setSelection(2); // every two weeks
        // idle lets the spinner's selection callback run before the save.
        idle();
        shadowOf(add).clickMenuItem(R.id.action_save_lesson);
        back(add);
        // Today's first occurrence appears.
        awaitEquals(Arrays.asList("Band"), () -> titles(lessons));
        move(timetable, 7);
        // A week on there is no lesson.
        awaitEquals(Arrays.asList(), () -> titles(lessons));
        move(timetable, 7);
        // Two weeks on, the lesson is back.
        awaitEquals(Arrays.asList("Band"), () -> titles(lessons));

        // Renamed from the second lesson on, for all the later ones.
        row(lessons, "Band").findViewById(R.id.iv_lesson_overflow_menu).performClick();
        popup(R.id.action_lesson_Edit);
        AddLessonActivity edit = open(main, AddLessonActivity.class);
        ((EditText) edit.findViewById(R.id.etLessonTitle)).setText("Band practice");
        shadowOf(edit).clickMenuItem(R.id.action_save_lesson);
        // Item 1 applies the rename to this lesson and the later ones.
        dialogItem(1);
        back(edit);
        // The occurrence on day 14 shows the new title.
        awaitEquals(Arrays.asList("Band practice"), () -> titles(lessons));
        move(timetable, 14);
        // Day 28, two weeks later again, also has the new title.
        awaitEquals(Arrays.asList("Band practice"), () -> titles(lessons));
        move(timetable, -28);
        // Back 28 days from day 28 is day 0, the first occurrence, which keeps the old title.
        awaitEquals(Arrays.asList("Band"), () -> titles(lessons));
    }

    @Test
    public void theTypeAndAlertFormsRefuseARepeatedOrMissingValue() {
        AttendanceListActivity types = openSetting(R.string.setting_attendence_title, AttendanceListActivity.class);
        awaitEquals(Arrays.asList(PRESENT, ABSENT), () -> titles(types.findViewById(R.id.attendance_recycler_view)));
        types.findViewById(R.id.attendance_fab_add).performClick();
        AddAttendanceActivity add = open(types, AddAttendanceActivity.class);
        EditText title = add.findViewById(R.id.add_attendance_et_title);
        // A blank title and the lower-cased Present are both refused, so the repeated-name check
        // ignores case.
        for (String refused : Arrays.asList(" ", PRESENT.toLowerCase())) {
            title.setText(refused);
            shadowOf(add).clickMenuItem(R.id.action_save_attendance_type);
            idle();
            // The screen stays open and the title field carries an error.
            assertFalse(add.isFinishing());
            assertTrue(title.getError() != null);
        }
        goBack(add);
        goBack(types);

        AlertsSettingsActivity alerts = openAlerts();
        EditText value = alerts.findViewById(R.id.alerts_et_attendance_value);
        // A threshold of zero.
        value.setText("0");
        shadowOf(alerts).clickMenuItem(R.id.action_save_alerts);
        idle();
        assertFalse(alerts.isFinishing());
        // Refused with the error_alert_value message on the field, and the screen stays open.
        assertEquals(alerts.getString(R.string.error_alert_value), value.getError().toString());
    }

    // The screens a teacher goes through.

    /** A class added with ClassFragment's add button, then opened from the grid. */
    private ClassRoomDetailsActivity newClass(String title) {
        // Navigates first so ClassFragment is the shown page.
        navigate(R.id.nav_classes);
        ClassFragment classes = fragment(main, ClassFragment.class);
        classes.getView().findViewById(R.id.classes_fab_add).performClick();
        AddClassActivity add = open(main, AddClassActivity.class);
        ((EditText) add.findViewById(R.id.etClassTitle)).setText(title);
        // Saves the class through the toolbar item.
        shadowOf(add).clickMenuItem(R.id.action_save_class);
        back(add);
        // back returned to MainActivity, whose grid now lists the class.
        return openClass(title);
    }

    /** The class opened from the class grid. */
    private ClassRoomDetailsActivity openClass(String title) {
        GridView grid = fragment(main, ClassFragment.class).getView().findViewById(R.id.myList);
        View cell = row(grid, title);
        // performItemClick at the cell's position runs the grid's item listener as a tap would.
        grid.performItemClick(cell, grid.getPositionForView(cell), 0);
        return open(main, ClassRoomDetailsActivity.class);
    }

    /** The class's attendance tab, once it shows the day's lessons (none yet). */
    private static View attendance(ClassRoomDetailsActivity details, Class<? extends Fragment> type) {
        // Tests start from a day with no lessons: this waits for the no-lessons text and for the
        // lesson name to be hidden.
        selectTab(details, ClassRoomDetailsActivity.TAB_ATTENDANCE);
        View page = fragment(details, type).getView();
        await(() -> visible(page.findViewById(R.id.fragment_attendance_tv_no_lessons))
                && !visible(page.findViewById(R.id.fragment_attendance_tv_lesson_name)));
        return page;
    }

    /** The alerts screen, once it shows the attendance types and the stored thresholds. */
    private AlertsSettingsActivity openAlerts() {
        AlertsSettingsActivity alerts = openSetting(R.string.setting_student_alerts, AlertsSettingsActivity.class);
        Spinner types = alerts.findViewById(R.id.alerts_spinner_attendance_type);
        // Two types means the defaults have loaded, and a filled behaviour value means the stored
        // thresholds have arrived.
        await(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2
                && ((EditText) alerts.findViewById(R.id.alerts_et_behavior_value)).length() > 0);
        return alerts;
    }

    /** The timetable, once it shows the class (the only one). */
    private TimeTableFragment openTimetable() {
        navigate(R.id.nav_timetable);
        TimeTableFragment timetable = fragment(main, TimeTableFragment.class);
        Spinner classes = timetable.getView().findViewById(R.id.timetable_spinner_classes);
        // Exactly one class in the spinner.
        await(() -> classes.getAdapter() != null && classes.getAdapter().getCount() == 1);
        return timetable;
    }

    /** A new student added from the class roster's add button, which joins the class. */
    private void addStudent(ClassRoomDetailsActivity details, String first, String last) {
        selectTab(details, ClassRoomDetailsActivity.TAB_STUDENTS);
        StudentFragment roster = fragment(details, StudentFragment.class);
        roster.getView().findViewById(R.id.students_fab_add).performClick();
        // The add button first asks for a new or an existing student, and item 0 is a new one.
        dialogItem(0); // a new student
        AddStudentActivity add = open(details, AddStudentActivity.class);
        ((EditText) add.findViewById(R.id.etFirstName)).setText(first);
        ((EditText) add.findViewById(R.id.etLastName)).setText(last);
        shadowOf(add).clickMenuItem(R.id.action_save_student);
        back(add);
        // Waits until the roster shows the student, so the next step finds them.
        row(roster.getView().findViewById(R.id.myList), first + " " + last);
    }

    private static void selectTab(ClassRoomDetailsActivity details, int tab) {
        selectTab(details, R.id.classroom_details_tabs, tab);
    }

    private void navigate(int item) {
        NavigationView drawer = main.findViewById(R.id.nav_view);
        // performIdentifierAction runs the drawer item's selection as a tap would.
        drawer.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /** A row of the settings screen, opened from the drawer. */
    private <T extends Activity> T openSetting(int title, Class<T> type) {
        navigate(R.id.nav_settings);
        RecyclerView settings = fragment(main, SettingsFragment.class).getView().findViewById(R.id.recyclerview);
        // The settings row is found by its title text.
        row(settings, main.getString(title)).performClick();
        return open(main, type);
    }

    /** The student's card, opened from the class roster. */
    private StudentCardActivity openStudent(ClassRoomDetailsActivity details, String name) {
        selectTab(details, ClassRoomDetailsActivity.TAB_STUDENTS);
        GridView roster = fragment(details, StudentFragment.class).getView().findViewById(R.id.myList);
        View cell = row(roster, name);
        roster.performItemClick(cell, roster.getPositionForView(cell), 0);
        return open(details, StudentCardActivity.class);
    }

    /** Tap the student, then the behaviour button, pick the first type, note it and save. */
    private void recordBehavior(ClassRoomDetailsActivity details, GridView grid, String name, int button, String note) {
        // button retaps the student until the wanted button shows.
        button(grid, name, button).performClick();
        AssignBehaviorTypeActivity assign = open(details, AssignBehaviorTypeActivity.class);
        // The first behaviour type of the list.
        cell(assign.findViewById(R.id.behaviors), 0).performClick();
        if (note != null) {
            TextInputLayout description = assign.findViewById(R.id.tlDescriptionGreen);
            description.getEditText().setText(note);
        }
        assign.findViewById(R.id.save_item).performClick();
        // Returns to details, which refreshes the counts.
        back(assign);
    }

    /** The timetable's arrows, tapped to move it by that many days. */
    private static void move(TimeTableFragment timetable, int days) {
        // The sign picks the arrow, one tap per day; zero days taps nothing.
        View arrow = timetable.getView().findViewById(days > 0 ? R.id.timetable_iv_next_day : R.id.timetable_iv_previous_day);
        for (int i = 0; i < Math.abs(days); i++) {
            arrow.performClick();
        }
        // idle lets the new day's lessons load before the caller reads them.
        idle();
    }

    /**
     * A button of the student's cell in the behaviour grid, which a tap on the student shows (a
     * tap may also hide them, and so may the grid's next drawing: the button is taken as shown).
     */
    private static View button(GridView grid, String name, int button) {
        // Up to four tries with idling in between, since each tap and each redraw can toggle the
        // cell's buttons.
        for (int i = 0; i < 4; i++) {
            View cell = row(grid, name);
            cell.performClick();
            if (visible(cell.findViewById(button))) {
                return cell.findViewById(button);
            }
            idle();
        }
        // Fails after four tries without the button showing.
        throw new AssertionError("no button shown on " + name);
    }

    /** The present and absent counts on the student card's info tab. */
    private static List<String> presentAndAbsent(StudentCardActivity card) {
        // Tab 1 holds the counts. Selecting it on every call keeps it in front while awaitEquals
        // polls.
        selectTab(card, R.id.student_card_tabs, 1);
        View info = fragment(card, StudentCardMainFragment.class).getView();
        return Arrays.asList(((TextView) info.findViewById(R.id.tvPresentCount)).getText().toString(),
                ((TextView) info.findViewById(R.id.tvAbssentCount)).getText().toString());
    }

    private static void pickTime(int hour, int minute) {
        // Waits until a TimePickerDialog is the latest dialog and is showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof TimePickerDialog && ShadowDialog.getLatestDialog().isShowing());
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // updateTime sets the hour and minute, and the positive button then reports them.
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private static int left(View cell) {
        // The seat chart places cells by their margins, so left and top read the layout params,
        // not the drawn position.
        return ((ViewGroup.MarginLayoutParams) cell.getLayoutParams()).leftMargin;
    }

    private static int top(View cell) {
        return ((ViewGroup.MarginLayoutParams) cell.getLayoutParams()).topMargin;
    }

    /** A finger put on the cell, moved by the distances and lifted. */
    private static void drag(View cell, int dx, int dy) {
        // All three events share the down time, with the move and the lift 50 and 100 ms after it.
        long time = SystemClock.uptimeMillis();
        // Coordinates are relative to the cell and start at 10, 10.
        cell.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 10, 10, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, 10 + dx, 10 + dy, 0));
        cell.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, 10 + dx, 10 + dy, 0));
        // idle lets the drop's handling run.
        idle();
    }

    // Activities as Android runs them: the one that starts another pauses and stops, and comes
    // back (with the result it asked for) when the other finishes.

    private final Map<Activity, ActivityController<?>> controllers = new HashMap<>();
    /**
     * Which activity started each one, so it can be resumed when that one finishes.
     */
    private final Map<Activity, Activity> parents = new HashMap<>();
    /**
     * The started intent and request code of each activity, used to decide whether a result goes
     * back.
     */
    private final Map<Activity, ShadowActivity.IntentForResult> intents = new HashMap<>();

    private <T extends Activity> T open(Activity from, Class<T> type) {
        ShadowActivity.IntentForResult[] next = new ShadowActivity.IntentForResult[1];
        // Waits until the starter has started something.
        await(() -> (next[0] = shadowOf(from).getNextStartedActivityForResult()) != null);
        // Fails when the starter opened a different screen than the test expects.
        assertEquals(type.getName(), next[0].intent.getComponent().getClassName());
        if (controllers.containsKey(from)) {
            // The starter pauses before the new activity is built and stops after it is set up,
            // the order Android follows.
            controllers.get(from).pause();
        }
        // setup runs create, start and resume on the new activity.
        ActivityController<T> controller = Robolectric.buildActivity(type, next[0].intent).setup();
        if (controllers.containsKey(from)) {
            controllers.get(from).stop();
        }
        // All three maps are keyed by the new instance, which back and turn look up.
        controllers.put(controller.get(), controller);
        parents.put(controller.get(), from);
        intents.put(controller.get(), next[0]);
        return controller.get();
    }

    /** The screen turns: the activity is made again from its saved state. */
    private <T extends Activity> T turn(T activity) {
        // Removed first, because recreate produces a new instance that must become the key.
        ActivityController<?> controller = controllers.remove(activity);
        // recreate destroys the instance and builds a new one from the saved state.
        controller.recreate();
        @SuppressWarnings("unchecked")
        T turned = (T) controller.get();
        controllers.put(turned, controller);
        // The starter and the started intent move over to the new instance.
        parents.put(turned, parents.remove(activity));
        intents.put(turned, intents.remove(activity));
        // idle lets the recreated screen finish loading.
        idle();
        return turned;
    }

    /** Once the activity finishes, the one that started it comes back. */
    private void back(Activity activity) {
        // Waits for the activity to call finish, which a save may do only after its io work.
        await(activity::isFinishing);
        Activity parent = parents.get(activity);
        ActivityController<?> controller = controllers.remove(activity);
        // The finishing activity pauses before its starter comes back.
        controller.pause();
        ShadowActivity.IntentForResult started = intents.remove(activity);
        // A negative request code marks a plain start, for which no result is delivered.
        if (started.requestCode >= 0) {
            // receiveResult calls the starter's onActivityResult with the code and data the
            // finished activity set.
            shadowOf(parent).receiveResult(started.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        }
        // The starter restarts and resumes, as when it returns to the front.
        controllers.get(parent).restart().resume();
        // The finished activity is stopped and destroyed only after the starter is in front.
        controller.stop().destroy();
        // idle lets the resumed starter refresh.
        idle();
    }

    /** The teacher goes back from the activity. */
    private void goBack(Activity activity) {
        // finish, as the back key does, and then the same return as a save.
        activity.finish();
        back(activity);
    }

    // Helpers.

    /** Waits for the value to come, and tells the last one seen if it does not. */
    private static <T> void awaitEquals(T expected, java.util.function.Supplier<T> actual) {
        // Holds the last value seen, for the failure message.
        Object[] last = new Object[1];
        try {
            // equals is called on expected, so actual may return null.
            await(() -> expected.equals(last[0] = actual.get()));
        } catch (AssertionError timedOut) {
            // On timeout, assertEquals with the last value gives a message that shows both values.
            assertEquals(expected, last[0]);
        }
    }

    /** The fragment of that class, searched through the activity's and the fragments' managers. */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        Object[] found = new Object[1];
        // Waits for the fragment's view as well, since callers go on to search it.
        await(() -> (found[0] = find(activity.getSupportFragmentManager(), type)) != null && ((Fragment) found[0]).getView() != null);
        return type.cast(found[0]);
    }

    private static Fragment find(FragmentManager manager, Class<?> type) {
        // Depth first: a fragment is checked before its children, and the first match is returned.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
            Fragment child = find(fragment.getChildFragmentManager(), type);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /**
     * A tap on the student's cell, until it shows the type; then the screen is let settle, as the
     * lesson a first tap makes is read again after it is shown.
     */
    private static void mark(RecyclerView grid, int position, String type) {
        // The tap goes to the holder's item view, which binds the click.
        cell(grid, position).performClick();
        // Waits for this exact badge, so one tap moves the cell exactly one step.
        await(() -> badge(grid, position).equals(type));
        // The first tap's lesson is read again after it is shown, so settling keeps the next tap
        // on the same lesson.
        settle();
    }

    /** A tap on the student's seat of the attendance chart, until it shows the type. */
    private static void mark(ViewGroup chart, String name, String type) {
        // Found by name each time, since the chart may rebuild its seats.
        row(chart, name).performClick();
        // text gives null for a hidden badge, so type.equals stays false until the badge is shown.
        await(() -> type.equals(text(row(chart, name), R.id.tv_attendance_badge)));
        // Settled for the same reason as the grid form.
        settle();
    }

    /** Runs the main looper until no work has come to it from the io threads for a while. */
    private static void settle() {
        // Twenty quiet rounds in a row, of at least 10 ms each, so at least 200 ms. Any work seen
        // restarts the count.
        int quiet = 0;
        while (quiet < 20) {
            // isIdle is read before idle runs, so a round that ran work does not count as quiet.
            boolean idle = shadowOf(Looper.getMainLooper()).isIdle();
            idle();
            quiet = idle ? quiet + 1 : 0;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** The badges of the students' seats on the attendance chart. */
    private static List<String> badges(ViewGroup chart, List<String> names) {
        List<String> badges = new ArrayList<>();
        for (String name : names) {
            // text gives null for a hidden badge, so a seat without one yields null rather than an
            // empty string.
            badges.add(text(row(chart, name), R.id.tv_attendance_badge));
        }
        return badges;
    }

    private static View cell(RecyclerView grid, int position) {
        // Waits until the position is bound to a view holder.
        await(() -> grid.findViewHolderForAdapterPosition(position) != null);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String badge(RecyclerView grid, int position) {
        // Reads the badge even when hidden, so an unrecorded cell gives its text here.
        return ((TextView) cell(grid, position).findViewById(R.id.tv_attendance_badge)).getText().toString();
    }

    private static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }

    private static void selectTab(Activity activity, int tabs, int tab) {
        TabLayout layout = activity.findViewById(tabs);
        // getTabAt assumes the tab exists, and select runs the tab listener.
        layout.getTabAt(tab).select();
        idle();
    }

    private static void idle() {
        // Runs what is due on the main looper now without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The item of the pop up menu last shown. */
    private static void popup(int item) {
        // The latest pop-up Robolectric recorded, which the overflow tap just opened.
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // The listener is called directly with the item, as a tap on it would.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(item));
        idle();
    }

    private static void dialogItem(int index) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // clickOnItem picks a list entry of the dialog by index.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(index);
        idle();
    }

    private static void confirm() {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        // The positive button dismisses the dialog and runs its action.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The row of a list that shows the text, once the list shows it. */
    private static View row(View list, String text) {
        View[] found = new View[1];
        // Waits until the list shows a row with that text.
        await(() -> (found[0] = findRow(list, text)) != null);
        return found[0];
    }

    private static View findRow(View list, String text) {
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            // The adapter is checked on each pass, because the list may not have one yet.
            for (int i = 0; recycler.getAdapter() != null && i < recycler.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
                if (holder == null) {
                    // An off-screen position has no holder, and scrolling to it binds one.
                    recycler.scrollToPosition(i);
                    idle();
                    holder = recycler.findViewHolderForAdapterPosition(i);
                }
                if (holder != null && texts(holder.itemView).contains(text)) {
                    return holder.itemView;
                }
            }
            return null;
        }
        // Other lists are plain ViewGroups, such as GridView and ListView, whose children are the
        // rows on screen.
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            // contains matches a whole text, so a name matches only the exact string shown.
            if (texts(group.getChildAt(i)).contains(text)) {
                return group.getChildAt(i);
            }
        }
        return null;
    }

    /** The titles a list of types or lessons shows, in order. */
    private static List<String> titles(View list) {
        List<String> titles = new ArrayList<>();
        if (list instanceof RecyclerView) {
            RecyclerView recycler = (RecyclerView) list;
            // As in findRow, off-screen positions are scrolled into view.
            for (int i = 0; recycler.getAdapter() != null && i < recycler.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(i);
                if (holder == null) {
                    recycler.scrollToPosition(i);
                    idle();
                    holder = recycler.findViewHolderForAdapterPosition(i);
                }
                if (holder != null) {
                    // Type rows show their title in row_tv_title.
                    titles.add(((TextView) holder.itemView.findViewById(R.id.row_tv_title)).getText().toString());
                }
            }
            return titles;
        }
        ViewGroup group = (ViewGroup) list;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Lesson rows show their title in tv_lesson_title instead.
            titles.add(((TextView) group.getChildAt(i).findViewById(R.id.tv_lesson_title)).getText().toString());
        }
        return titles;
    }

    private static String text(View view, int id) {
        TextView text = view.findViewById(id);
        // null for a hidden view, which tells hidden apart from shown but empty.
        return visible(text) ? text.getText().toString() : null;
    }

    /** The texts a view shows, in order. */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view is skipped with its subtree, so only texts on screen are collected.
        if (view.getVisibility() != View.VISIBLE) return;
        // Empty texts are left out, so a blank statistics area gives an empty list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
