/*
 * Drives the class toolkit end to end under Robolectric, from a signed-in teacher's class screen
 * through each tool's activities. classWithStudents builds the teacher, class and roster through
 * the real screens. toolkit opens the dialog fragment from the class menu. next follows each
 * started intent by building the target activity from the captured intent. Shared state is the
 * support started once per class, the Parse session and fragment index reset before each test, and
 * the Firebase database that valueAt reads and answer writes to act as a student's device. Queued
 * main-thread work runs only when a step idles the main looper or awaits a condition.
 */
package com.cytetec.app.settings;

import static com.cytetec.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.questions.models.QuestionsItem;
import com.cytetec.app.questions.ui.activities.AddQuestionsActivity;
import com.cytetec.app.questions.ui.activities.AnswersListProgressActivity;
import com.cytetec.app.questions.ui.activities.QuestionsListActivity;
import com.cytetec.app.questions.ui.activities.StartQuestionActivity;
import com.cytetec.app.questions.ui.activities.StudentsLeaderboardActivity;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.CallOutActivity;
import com.cytetec.app.ui.activity.CallOutStudentActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.classActivities.ClassesActivitiesDialogFragment;
import com.cytetec.app.ui.activity.classActivities.GroupMakerActivity;
import com.cytetec.app.ui.activity.classActivities.StudentsGroupsActivity;
import com.cytetec.app.ui.activity.classActivities.TimerActivity;
import com.cytetec.app.ui.activity.classActivities.TimerListenerChooseCountdownActivity;
import com.cytetec.app.ui.activity.classActivities.announcementsDiscussions.AddingClassAnnouncementActivity;
import com.cytetec.app.ui.activity.classActivities.announcementsDiscussions.ClassAnnouncementActivity;
import com.cytetec.app.ui.activity.classActivities.announcementsDiscussions.ShowClassAnnouncementActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.parse.ParseUser;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The class toolkit (ClassesActivitiesDialogFragment, from a class's menu): for a free teacher the
 * call-out and the timer run and the premium tools and casting stop at the premium notice; a
 * teacher whose subscription the Parse server holds reaches the premium tools.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolkitJobsTest {

    /**
     * One password serves every sign-up; accounts never collide because each email is made unique
     * in classWithStudents.
     */
    private static final String PASSWORD = "secret1";

    /**
     * Runs once before any test, so every sign-up and database call below has its support already
     * started.
     */
    @BeforeClass
    public static void servers() {
        TestSupport.start();
    }

    @Before
    public void signedOut() {
        // Each test signs up its own teacher; logging out first means the splash screen never
        // starts from a previous test's session.
        ParseUser.logOut();
        // The static index outlives a single test in the same process. Resetting it to 0 is what
        // classWithStudents relies on when it casts the fragment in main_content_frame to
        // ClassFragment.
        Utils.setINDEX_LAST_OPENDED_FRAGMENT(0);
        // Gives the active network the internet capability, so code that checks connectivity
        // through ConnectivityManager sees the device as online.
        ConnectivityManager cm = (ConnectivityManager) CyteTecApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static void idle() {
        // Runs every task already queued on the main looper without moving the clock forward. Work
        // posted with a delay needs idleFor instead, as the call-out and timer tests use.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls with await until the source activity has started something. The one-element array lets
     * the lambda hand the intent out. getNextStartedActivity removes the intent it returns, so
     * each start is taken once. The class name is checked before setup drives the new activity
     * through its start-up lifecycle.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /**
     * A new teacher, signed in, with one class of the given students, open at the class screen; a
     * premium one has a yearly subscription on the Parse server, which the launcher fetches.
     */
    private static ClassRoomDetailsActivity classWithStudents(boolean premium, String title, String... firstNames) throws Exception {
        // nanoTime makes each email unique, so repeated calls never sign up an existing account.
        ParseUser user = TestSupport.signUp("t" + System.nanoTime() + "@school.test", PASSWORD);
        if (premium) {
            // Both fields are written before the splash screen is built, so the launcher fetches
            // them for this user. 365L forces long arithmetic: 365 × 86,400,000 ms is
            // 31,536,000,000, which would overflow an int.
            TestSupport.PARSE.putUserField(user.getObjectId(), "AccountType", 2);
            TestSupport.PARSE.putUserField(user.getObjectId(), "ExpirationDate", new Date(System.currentTimeMillis() + 365L * 86400000L));
        }
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        ClassFragment classes = (ClassFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);

        // The FAB's intent is taken straight away, without await, so the start must happen
        // synchronously on the click.
        classes.getView().findViewById(R.id.classes_fab_add).performClick();
        Intent addIntent = shadowOf(main).getNextStartedActivity();
        AddClassActivity add = Robolectric.buildActivity(AddClassActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.etClassTitle)).setText(title);
        shadowOf(add).clickMenuItem(R.id.action_save_class);
        await(add::isFinishing);
        // Robolectric does not return results by itself; receiveResult hands the add screen's
        // result intent to the main activity as if it had come back.
        shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        GridView grid = classes.getView().findViewById(R.id.myList);
        // Waits for exactly one class, then clicks position 0 with no view to open that class's
        // screen.
        await(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        ClassRoomDetailsActivity details = next(main, ClassRoomDetailsActivity.class);

        StudentFragment roster = roster(details);
        for (int i = 0; i < firstNames.length; i++) {
            // The FAB shows a chooser dialog first. Each idle lets the dialog appear and then lets
            // its first item start AddStudentActivity before the intent is read.
            roster.getView().findViewById(R.id.students_fab_add).performClick();
            idle();
            ShadowAlertDialog.getLatestAlertDialog().getListView().performItemClick(null, 0, 0);
            idle();
            Intent studentIntent = shadowOf(details).getNextStartedActivity();
            AddStudentActivity student = Robolectric.buildActivity(AddStudentActivity.class, studentIntent).setup().get();
            ((EditText) student.findViewById(R.id.etFirstName)).setText(firstNames[i]);
            ((EditText) student.findViewById(R.id.etLastName)).setText("Pupil");
            shadowOf(student).clickMenuItem(R.id.action_save_student);
            await(student::isFinishing);
            shadowOf(details).receiveResult(studentIntent, Activity.RESULT_OK, shadowOf(student).getResultIntent());
            // Copied into an effectively final local so the lambda can use it. After the first
            // student, the count to reach is 1, then 2, and so on.
            int count = i + 1;
            GridView students = roster.getView().findViewById(R.id.myList);
            // The adapter is checked for null before its count is read, because the roster grid
            // may have none yet.
            await(() -> students.getAdapter() != null && students.getAdapter().getCount() == count);
        }
        return details;
    }

    private static StudentFragment roster(ClassRoomDetailsActivity details) {
        // Returns the first StudentFragment the class screen holds. The AssertionError makes a
        // missing roster fail with a clear message rather than a NullPointerException.
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudentFragment) {
                return (StudentFragment) fragment;
            }
        }
        throw new AssertionError("no roster");
    }

    /** The class toolkit, opened from the class screen's menu. */
    /** Opens the toolkit's live quiz, names it and goes on to its question list. */
    private static QuestionsListActivity newQuiz(ClassRoomDetailsActivity details, String title) {
        // For a free teacher this tile shows the premium notice instead, so newQuiz is only called
        // on classes built with premium true.
        toolkit(details).findViewById(R.id.frameLayoutQuestions).performClick();
        StartQuestionActivity start = next(details, StartQuestionActivity.class);
        ((EditText) start.findViewById(R.id.startQuestionEditTextTitle)).setText(title);
        start.findViewById(R.id.startQuestionTxtViewNext).performClick();
        return next(start, QuestionsListActivity.class);
    }

    private static View toolkit(ClassRoomDetailsActivity details) {
        // The menu item shows the toolkit as a dialog fragment; idling lets that fragment
        // transaction commit before the manager is searched.
        shadowOf(details).clickMenuItem(R.id.action_class_toolkit);
        idle();
        ClassesActivitiesDialogFragment toolkit = null;
        // The loop keeps the last match in the manager's list, so after the toolkit has been
        // opened twice, as in the reopen test, the newest view is used.
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassesActivitiesDialogFragment) {
                toolkit = (ClassesActivitiesDialogFragment) f;
            }
        }
        assertNotNull(toolkit);
        return toolkit.getView();
    }

    private static String pickedStudent(CallOutActivity callOut) {
        // Reads the next started intent without waiting, so the caller must already have idled or
        // advanced the clock after tapping next.
        Intent picked = shadowOf(callOut).getNextStartedActivity();
        assertEquals(CallOutStudentActivity.class.getName(), picked.getComponent().getClassName());
        CallOutStudentActivity shown = Robolectric.buildActivity(CallOutStudentActivity.class, picked).setup().get();
        TextView name = shown.findViewById(R.id.textViewStudent);
        // Waits until the shown screen has filled in the student's name, then returns it as
        // displayed, first and last name together.
        await(() -> name.getText().length() > 0);
        return name.getText().toString();
    }

    private static boolean castTo(String node, String classTkId) {
        // True when any value is stored under node/classTkId; an absent child reads as null.
        return valueAt(node + "/" + classTkId) != null;
    }

    private static Object valueAt(String path) {
        Object[] value = new Object[1];
        boolean[] done = new boolean[1];
        // Waits on the first callback only. onDataChange stores the value, which is null when
        // nothing is stored at the path. onCancelled ends the wait with null as well, so a refused
        // read also counts as nothing cast.
        FirebaseDatabase.getInstance().getReference(path).addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                value[0] = snapshot.getValue();
                done[0] = true;
            }

            @Override
            public void onCancelled(DatabaseError error) {
                done[0] = true;
            }
        });
        await(() -> done[0]);
        return value[0];
    }

    /** The students of the class screen's roster, in the order it shows them. */
    private static List<Student> students(ClassRoomDetailsActivity details) {
        GridView grid = roster(details).getView().findViewById(R.id.myList);
        List<Student> students = new ArrayList<>();
        // Takes the adapter's items in position order and casts each to Student. Callers pick
        // students by index, so they depend on this order.
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            students.add((Student) grid.getAdapter().getItem(i));
        }
        return students;
    }

    /** The texts of the given view in each row the list shows. */
    private static List<String> rows(RecyclerView list, int textView) {
        // Idles first so pending layout and binding are done. Only rows the RecyclerView has laid
        // out as children are read, not every item in its adapter.
        idle();
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textView)).getText().toString());
        }
        return texts;
    }

    @Test
    public void callOutPicksEachStudentOnceThenOffersToStartOver() throws Exception {
        // Two students means two distinct picks before the call-out runs out.
        ClassRoomDetailsActivity details = classWithStudents(false, "Algebra", "Ada", "Alan");
        toolkit(details).findViewById(R.id.frameLayoutCallout).performClick();
        CallOutActivity callOut = next(details, CallOutActivity.class);

        View nextButton = callOut.findViewById(R.id.buttonNext);
        nextButton.performClick();
        // Advances the clock a full second so that delayed work from the first tap runs and the
        // student screen is started before pickedStudent reads it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String first = pickedStudent(callOut);
        nextButton.performClick();
        idle();
        String second = pickedStudent(callOut);
        Set<String> picked = new HashSet<>();
        picked.add(first);
        picked.add(second);
        // The picks are compared as sets, so the test holds whatever order the two students are
        // called in.
        assertEquals(new HashSet<>(java.util.Arrays.asList("Ada Pupil", "Alan Pupil")), picked);

        // Everyone was called: the next tap tells so instead of repeating a student.
        nextButton.performClick();
        idle();
        // Null means the third tap started no student screen; the latest dialog showing instead is
        // the notice.
        assertNull(shadowOf(callOut).getNextStartedActivity());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Nothing is cast for a free teacher.
        assertFalse(castTo("activities", details.getClassroom().getTkID()));
    }

    @Test
    public void callOutReopenedKeepsTheStudentsAlreadyCalled() throws Exception {
        // The first call-out activity is left open; a second one is started from the same class
        // screen to check that the called state carries over.
        ClassRoomDetailsActivity details = classWithStudents(false, "Art", "Ada", "Alan");
        toolkit(details).findViewById(R.id.frameLayoutCallout).performClick();
        CallOutActivity callOut = next(details, CallOutActivity.class);
        callOut.findViewById(R.id.buttonNext).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String first = pickedStudent(callOut);

        // The teacher leaves the call-out and opens it again: only the other student is left.
        toolkit(details).findViewById(R.id.frameLayoutCallout).performClick();
        CallOutActivity reopened = next(details, CallOutActivity.class);
        View nextButton = reopened.findViewById(R.id.buttonNext);
        nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String second = pickedStudent(reopened);
        assertEquals(new HashSet<>(java.util.Arrays.asList("Ada Pupil", "Alan Pupil")),
                new HashSet<>(java.util.Arrays.asList(first, second)));

        // Everyone was called: the next tap tells so instead of repeating a student.
        nextButton.performClick();
        idle();
        assertNull(shadowOf(reopened).getNextStartedActivity());
        // Same end state as a single session: no third screen, only the notice dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void timerCountsDownAPresetAndStopsAtZero() throws Exception {
        // No students are needed, since the timer does not read the roster.
        ClassRoomDetailsActivity details = classWithStudents(false, "Biology");
        toolkit(details).findViewById(R.id.frameLayoutTimer).performClick();
        TimerListenerChooseCountdownActivity chooser = next(details, TimerListenerChooseCountdownActivity.class);
        assertEquals("30 sec", ((TextView) chooser.findViewById(R.id.timer30)).getText().toString());
        chooser.findViewById(R.id.timer30).performClick();
        TimerActivity timer = next(chooser, TimerActivity.class);
        // The 30-second preset reaches TimerActivity as milliseconds, 30 × 1000 = 30000, in the
        // COUNT_DOWN extra.
        assertEquals(30000L, timer.getIntent().getLongExtra("COUNT_DOWN", 0));

        View start = timer.findViewById(R.id.activityTimerTextViewStart);
        start.performClick();
        // After 10 of the 30 seconds about 20000 ms should remain. The bounds 15000 to 21000 leave
        // slack for the view's own tick timing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        cn.iwgang.countdownview.CountdownView countdown = timer.findViewById(R.id.countdownView);
        long left = countdown.getRemainTime();
        assertTrue(String.valueOf(left), left > 15000 && left <= 21000);
        // 25 more seconds brings the total to 35, past the 30-second preset, so the countdown has
        // reached zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // At zero the start and pause buttons are greyed out and stop taking taps until a reset.
        assertFalse(start.isClickable());
        assertEquals(0.5f, start.getAlpha(), 0.001f);
    }

    @Test
    public void freeTeacherMeetsThePremiumNoticeAtEachPremiumToolAndAtCasting() throws Exception {
        ClassRoomDetailsActivity details = classWithStudents(false, "Chemistry");
        // All five premium tiles are expected to show this same message, including the tiles that
        // are not the group maker.
        String premiumOnly = details.getString(R.string.group_maker_premium_only);
        int[] premiumTools = {R.id.frameLayoutGroupMaker, R.id.frameLayoutAnnouncement, R.id.frameLayoutDiscussion,
                R.id.frameLayoutTODOList, R.id.frameLayoutQuestions};
        View toolkit = toolkit(details);
        for (int tool : premiumTools) {
            toolkit.findViewById(tool).performClick();
            idle();
            AlertDialog notice = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(notice.isShowing());
            assertEquals(premiumOnly, shadowOf(notice).getMessage().toString());
            // Closing the notice with its positive button must not start the tool anyway, which
            // the null next intent confirms.
            notice.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
            assertNull(shadowOf(details).getNextStartedActivity());
        }

        // Casting the timer to the class's web page is premium too: the switch goes back off.
        toolkit.findViewById(R.id.frameLayoutTimer).performClick();
        TimerListenerChooseCountdownActivity chooser = next(details, TimerListenerChooseCountdownActivity.class);
        CompoundButton cast = chooser.findViewById(R.id.castingWebSwitch);
        cast.performClick();
        idle();
        assertFalse(cast.isChecked());
        assertEquals(details.getString(R.string.available_for_premium_users_only),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        chooser.findViewById(R.id.timer1Mins).performClick();
        TimerActivity timer = next(chooser, TimerActivity.class);
        // The default passed is true, so false here proves the extra was sent and was false, not
        // merely missing.
        assertFalse(timer.getIntent().getBooleanExtra("KEY_CASTING_ENABLED", true));
        timer.findViewById(R.id.activityTimerTextViewStart).performClick();
        idle();
        // After the timer starts, neither database node holds anything for this class.
        assertFalse(castTo("activities", details.getClassroom().getTkID()));
        assertFalse(castTo("activeActivities", details.getClassroom().getTkID()));
    }

    @Test
    public void groupMakerCardsMakeGroupsOfTheirNumber() throws Exception {
        // Six students: the card for 3 gives groups of 3 and 3, and the card for 4 gives one group
        // of 4 and one of the 2 left over.
        ClassRoomDetailsActivity details = classWithStudents(true, "Drama", "Ada", "Alan", "Anna", "Ben", "Bea", "Carl");
        toolkit(details).findViewById(R.id.frameLayoutGroupMaker).performClick();
        GroupMakerActivity maker = next(details, GroupMakerActivity.class);
        // Each row holds the card's view id followed by the two group sizes expected.
        int[][] cards = {{R.id.activityGroupMakerSelectorCardView3, 3, 3}, {R.id.activityGroupMakerSelectorCardView4, 4, 2}};
        for (int[] card : cards) {
            maker.findViewById(card[0]).performClick();
            // Each card starts its own StudentsGroupsActivity; next takes that intent, so the
            // second card's start is not mistaken for the first.
            StudentsGroupsActivity groups = next(maker, StudentsGroupsActivity.class);
            RecyclerView list = groups.findViewById(R.id.activityStudentGroupsRecyclerView);
            await(() -> list.getAdapter() != null);
            idle();
            List<Integer> sizes = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                // Each group row holds its own nested RecyclerView; that adapter's item count is
                // the group's size.
                sizes.add(((RecyclerView) list.getChildAt(i).findViewById(R.id.groupRowRecyclerView)).getAdapter().getItemCount());
            }
            assertEquals(java.util.Arrays.asList(card[1], card[2]), sizes);
        }
    }

    @Test
    public void groupMakerRefusesACustomGroupSizeTooLargeToRead() throws Exception {
        ClassRoomDetailsActivity details = classWithStudents(true, "Art", "Ada", "Alan", "Anna");
        toolkit(details).findViewById(R.id.frameLayoutGroupMaker).performClick();
        GroupMakerActivity maker = next(details, GroupMakerActivity.class);
        maker.findViewById(R.id.activityGroupMakerSelectorCardViewCustom).performClick();
        idle();
        Dialog custom = ShadowDialog.getLatestDialog();
        ((EditText) custom.findViewById(R.id.customDialogGroupMakerEditText)).setText("99999999999");
        custom.findViewById(R.id.textViewDone).performClick();
        idle();
        assertEquals(maker.getString(R.string.error_enter_valid_number_greater_than_one),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // The error must come instead of any groups screen being started.
        assertNull(shadowOf(maker).getNextStartedActivity());
    }

    @Test
    public void liveAnnouncementShowsItsText() throws Exception {
        // No students are needed; the announcement is only written and shown.
        ClassRoomDetailsActivity details = classWithStudents(true, "English");
        toolkit(details).findViewById(R.id.frameLayoutAnnouncement).performClick();
        ClassAnnouncementActivity announcements = next(details, ClassAnnouncementActivity.class);
        announcements.findViewById(R.id.classActivityAnnouDiscuTextViewNew).performClick();
        AddingClassAnnouncementActivity adding = next(announcements, AddingClassAnnouncementActivity.class);
        ((EditText) adding.findViewById(R.id.addDisAnnouEditTextTitle)).setText("Trip");
        ((EditText) adding.findViewById(R.id.addDisAnnouEditTextBody)).setText("Bring a packed lunch on Friday");
        adding.findViewById(R.id.addDisAnnouTvStart).performClick();
        ShowClassAnnouncementActivity shown = next(adding, ShowClassAnnouncementActivity.class);
        idle();
        TextView body = shown.findViewById(R.id.showDiscAnnouTextViewBody);
        assertEquals("Bring a packed lunch on Friday", body.getText().toString());
        assertTrue(body.isShown());
        assertTrue(shown.findViewById(R.id.showDiscAnnouTextViewTitle).isShown());
    }

    /** Adds a question on the quiz's question list: its title, its answers and the correct one. */
    private static void addQuestion(QuestionsListActivity list, String title, int correct, String... answers) {
        // The add screen's intent is read at once, so the click must start it synchronously.
        list.findViewById(R.id.questionsListTxtViewAddAnotherQuestion).performClick();
        Intent addIntent = shadowOf(list).getNextStartedActivity();
        AddQuestionsActivity add = Robolectric.buildActivity(AddQuestionsActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.addingQuestionEditTextTitle)).setText(title);
        // Fills only the answer rows the add screen already lays out. Both callers pass two
        // answers, the number of rows it starts with. correct is a 0-based row index whose
        // checkbox is ticked.
        RecyclerView rows = add.findViewById(R.id.answersListRV);
        idle();
        for (int i = 0; i < answers.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.rowAddingQuestionEditTextTitle)).setText(answers[i]);
        }
        rows.getChildAt(correct).findViewById(R.id.rowAddingQuestionCheckBox).performClick();
        idle();
        add.findViewById(R.id.questionsAnswersTxtViewDone).performClick();
        // Done must finish the screen synchronously, since this is checked without await; the
        // result is then handed back to the list.
        assertTrue(add.isFinishing());
        shadowOf(list).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
    }

    /** A student's device answering one question of the live quiz: the answer's index and its seconds. */
    private static void answer(String classTkId, Student student, int question, int answer, int seconds) {
        // Written under answers/class id/student id/question index as a map of the answer's index
        // and the seconds taken.
        Map<String, Object> item = new HashMap<>();
        item.put("answer", answer);
        item.put("time", seconds);
        FirebaseDatabase.getInstance().getReference("answers/" + classTkId + "/" + student.getTkID() + "/" + question).setValue(item);
    }

    @Test
    public void liveQuizTakesStudentsAnswersAndRanksThem() throws Exception {
        ClassRoomDetailsActivity details = classWithStudents(true, "Geography", "Ada", "Alan");
        String classTkId = details.getClassroom().getTkID();
        QuestionsListActivity list = newQuiz(details, "Capitals");
        // Correct answers are index 0 for the first question and index 1 for the second.
        addQuestion(list, "Capital of France?", 0, "Paris", "Lyon");
        addQuestion(list, "Capital of Italy?", 1, "Milan", "Rome");
        assertEquals(java.util.Arrays.asList("Capital of France?", "Capital of Italy?"), rows(list.findViewById(R.id.questionsListRV), R.id.rowQuestionTitle));

        list.findViewById(R.id.questionsListTxtViewStartExam).performClick();
        AnswersListProgressActivity progress = next(list, AnswersListProgressActivity.class);
        idle();
        // The students' devices read the questions from the database.
        assertEquals(2, ((List<?>) ((Map<?, ?>) ((Map<?, ?>) valueAt("questions/" + classTkId)).get("data")).get("questions")).size());
        List<Student> students = students(details);
        // Picks students by roster order; the first-name check guards that Ada really comes first.
        Student ada = students.get(0);
        Student alan = students.get(1);
        assertEquals("Ada", ada.getFirstName());
        // Alan gets question 0 right in 20 s, giving 1/2. Ada gets both right in 5 + 10 = 15 s,
        // giving 2/2, which ranks her first.
        answer(classTkId, alan, 0, 0, 20);
        answer(classTkId, ada, 0, 0, 5);
        answer(classTkId, ada, 1, 1, 10);
        RecyclerView answered = progress.findViewById(R.id.studentsListRV);
        // The progress list shows the students in the same order as the leaderboard below, Ada's
        // 2/2 before Alan's 1/2.
        await(() -> rows(answered, R.id.itemLeaderboardTxtViewGrade).equals(java.util.Arrays.asList("2/2", "1/2")));

        progress.findViewById(R.id.answersProgressTextViewEnd).performClick();
        StudentsLeaderboardActivity leaderboard = next(progress, StudentsLeaderboardActivity.class);
        RecyclerView ranked = leaderboard.findViewById(R.id.leaderboardRV);
        await(() -> rows(ranked, R.id.itemLeaderboardTxtViewName).equals(java.util.Arrays.asList("Ada Pupil", "Alan Pupil")));
        assertEquals(java.util.Arrays.asList("2/2", "1/2"), rows(ranked, R.id.itemLeaderboardTxtViewGrade));
        // Times are each student's seconds summed over the answers given: Ada 15, Alan 20.
        assertEquals(java.util.Arrays.asList("15", "20"), rows(ranked, R.id.itemLeaderboardTxtViewTime));
    }

    @Test
    public void liveQuizKeepsTheAnswersWhenItsScreenIsMadeAgain() throws Exception {
        ClassRoomDetailsActivity details = classWithStudents(true, "History", "Ada");
        String classTkId = details.getClassroom().getTkID();
        QuestionsListActivity list = newQuiz(details, "Rivers");
        addQuestion(list, "Longest river?", 0, "Nile", "Rhine");
        list.findViewById(R.id.questionsListTxtViewStartExam).performClick();
        Intent[] started = new Intent[1];
        // The intent is taken by hand rather than through next, because the ActivityController is
        // needed to recreate the screen.
        await(() -> (started[0] = shadowOf(list).getNextStartedActivity()) != null);
        ActivityController<AnswersListProgressActivity> progress = Robolectric.buildActivity(AnswersListProgressActivity.class, started[0]).setup();
        idle();
        answer(classTkId, students(details).get(0), 0, 0, 5);
        await(() -> rows(progress.get().findViewById(R.id.studentsListRV), R.id.itemLeaderboardTxtViewGrade).equals(java.util.Arrays.asList("1/1")));

        // The tablet is turned mid-exam: the screen is made again and Ada's answer still counts.
        progress.recreate();
        idle();
        await(() -> rows(progress.get().findViewById(R.id.studentsListRV), R.id.itemLeaderboardTxtViewGrade).equals(java.util.Arrays.asList("1/1")));
        // The answers stay in the database after the screen is made again.
        assertNotNull(valueAt("answers/" + classTkId));
    }

    @Test
    public void questionKeepsItsCorrectAnswerWhenAnAnswerAboveItIsDeleted() throws Exception {
        ClassRoomDetailsActivity details = classWithStudents(true, "Music");
        QuestionsListActivity list = newQuiz(details, "Composers");
        list.findViewById(R.id.questionsListTxtViewAddAnotherQuestion).performClick();
        AddQuestionsActivity add = next(list, AddQuestionsActivity.class);
        ((EditText) add.findViewById(R.id.addingQuestionEditTextTitle)).setText("Who wrote The Magic Flute?");
        // One tap on add answer makes a third row beside the two the screen starts with, giving
        // rows for the three names.
        add.findViewById(R.id.questionsAnswersImageViewAddAnswer).performClick();
        idle();
        RecyclerView rows = add.findViewById(R.id.answersListRV);
        String[] answers = {"Bach", "Haydn", "Mozart"};
        for (int i = 0; i < answers.length; i++) {
            ((EditText) rows.getChildAt(i).findViewById(R.id.rowAddingQuestionEditTextTitle)).setText(answers[i]);
        }
        // Ticks the third row, Mozart, at index 2.
        rows.getChildAt(2).findViewById(R.id.rowAddingQuestionCheckBox).performClick();
        idle();

        // The first answer goes; Mozart stays the one marked correct.
        rows.getChildAt(0).findViewById(R.id.rowAddingQuestionImageViewDelete).performClick();
        idle();
        add.findViewById(R.id.questionsAnswersTxtViewDone).performClick();
        assertTrue(add.isFinishing());
        // After the first row is deleted, Mozart moves from index 2 to 1; the stored correct
        // answer must follow it, so 1 is expected.
        QuestionsItem question = shadowOf(add).getResultIntent().getParcelableExtra("QUESTION_MODEL");
        assertEquals(java.util.Arrays.asList("Haydn", "Mozart"), question.getAnswers());
        assertEquals(1, question.getCorrectAnswer());
    }
}
