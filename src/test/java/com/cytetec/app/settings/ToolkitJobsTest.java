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

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.CallOutActivity;
import com.cytetec.app.ui.activity.CallOutStudentActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.classActivities.ClassesActivitiesDialogFragment;
import com.cytetec.app.ui.activity.classActivities.TimerActivity;
import com.cytetec.app.ui.activity.classActivities.TimerListenerChooseCountdownActivity;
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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

/**
 * The class toolkit (ClassesActivitiesDialogFragment, from a class's menu) of a free teacher: the
 * call-out and the timer run; the premium tools and casting stop at the premium notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ToolkitJobsTest {

    private static final String PASSWORD = "secret1";

    @BeforeClass
    public static void servers() {
        TestSupport.start();
    }

    @Before
    public void signedOut() {
        ParseUser.logOut();
        Utils.setINDEX_LAST_OPENDED_FRAGMENT(0);
        ConnectivityManager cm = (ConnectivityManager) CyteTecApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** A new teacher, signed in, with one class of the given students, open at the class screen. */
    private static ClassRoomDetailsActivity classWithStudents(String title, String... firstNames) throws Exception {
        TestSupport.signUp("t" + System.nanoTime() + "@school.test", PASSWORD);
        MainActivity main = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        ClassFragment classes = (ClassFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);

        classes.getView().findViewById(R.id.classes_fab_add).performClick();
        Intent addIntent = shadowOf(main).getNextStartedActivity();
        AddClassActivity add = Robolectric.buildActivity(AddClassActivity.class, addIntent).setup().get();
        ((EditText) add.findViewById(R.id.etClassTitle)).setText(title);
        shadowOf(add).clickMenuItem(R.id.action_save_class);
        await(add::isFinishing);
        shadowOf(main).receiveResult(addIntent, Activity.RESULT_OK, shadowOf(add).getResultIntent());
        GridView grid = classes.getView().findViewById(R.id.myList);
        await(() -> grid.getAdapter().getCount() == 1);
        grid.performItemClick(null, 0, 0);
        ClassRoomDetailsActivity details = next(main, ClassRoomDetailsActivity.class);

        StudentFragment roster = roster(details);
        for (int i = 0; i < firstNames.length; i++) {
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
            int count = i + 1;
            GridView students = roster.getView().findViewById(R.id.myList);
            await(() -> students.getAdapter() != null && students.getAdapter().getCount() == count);
        }
        return details;
    }

    private static StudentFragment roster(ClassRoomDetailsActivity details) {
        for (Fragment fragment : details.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof StudentFragment) {
                return (StudentFragment) fragment;
            }
        }
        throw new AssertionError("no roster");
    }

    /** The class toolkit, opened from the class screen's menu. */
    private static View toolkit(ClassRoomDetailsActivity details) {
        shadowOf(details).clickMenuItem(R.id.action_class_toolkit);
        idle();
        ClassesActivitiesDialogFragment toolkit = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassesActivitiesDialogFragment) {
                toolkit = (ClassesActivitiesDialogFragment) f;
            }
        }
        assertNotNull(toolkit);
        return toolkit.getView();
    }

    private static String pickedStudent(CallOutActivity callOut) {
        Intent picked = shadowOf(callOut).getNextStartedActivity();
        assertEquals(CallOutStudentActivity.class.getName(), picked.getComponent().getClassName());
        CallOutStudentActivity shown = Robolectric.buildActivity(CallOutStudentActivity.class, picked).setup().get();
        TextView name = shown.findViewById(R.id.textViewStudent);
        await(() -> name.getText().length() > 0);
        return name.getText().toString();
    }

    private static boolean castTo(String node, String classTkId) {
        Object[] value = new Object[1];
        boolean[] done = new boolean[1];
        FirebaseDatabase.getInstance().getReference(node + "/" + classTkId).addValueEventListener(new ValueEventListener() {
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
        return value[0] != null;
    }

    @Test
    public void callOutPicksEachStudentOnceThenOffersToStartOver() throws Exception {
        ClassRoomDetailsActivity details = classWithStudents("Algebra", "Ada", "Alan");
        toolkit(details).findViewById(R.id.frameLayoutCallout).performClick();
        CallOutActivity callOut = next(details, CallOutActivity.class);

        View nextButton = callOut.findViewById(R.id.buttonNext);
        nextButton.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        String first = pickedStudent(callOut);
        nextButton.performClick();
        idle();
        String second = pickedStudent(callOut);
        Set<String> picked = new HashSet<>();
        picked.add(first);
        picked.add(second);
        assertEquals(new HashSet<>(java.util.Arrays.asList("Ada Pupil", "Alan Pupil")), picked);

        // Everyone was called: the next tap tells so instead of repeating a student.
        nextButton.performClick();
        idle();
        assertNull(shadowOf(callOut).getNextStartedActivity());
        Dialog alert = ShadowDialog.getLatestDialog();
        assertTrue(alert.isShowing());
        // Nothing is cast for a free teacher.
        assertFalse(castTo("activities", details.getClassroom().getTkID()));
    }

    @Test
    public void timerCountsDownAPresetAndStopsAtZero() throws Exception {
        ClassRoomDetailsActivity details = classWithStudents("Biology");
        toolkit(details).findViewById(R.id.frameLayoutTimer).performClick();
        TimerListenerChooseCountdownActivity chooser = next(details, TimerListenerChooseCountdownActivity.class);
        chooser.findViewById(R.id.timer30).performClick();
        TimerActivity timer = next(chooser, TimerActivity.class);
        assertEquals(30000L, timer.getIntent().getLongExtra("COUNT_DOWN", 0));

        View start = timer.findViewById(R.id.activityTimerTextViewStart);
        start.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        cn.iwgang.countdownview.CountdownView countdown = timer.findViewById(R.id.countdownView);
        long left = countdown.getRemainTime();
        assertTrue(String.valueOf(left), left > 15000 && left <= 21000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(25));
        // At zero the start and pause buttons are greyed out and stop taking taps until a reset.
        assertFalse(start.isClickable());
        assertEquals(0.5f, start.getAlpha(), 0.001f);
    }

    @Test
    public void freeTeacherMeetsThePremiumNoticeAtEachPremiumToolAndAtCasting() throws Exception {
        ClassRoomDetailsActivity details = classWithStudents("Chemistry");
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
        assertFalse(timer.getIntent().getBooleanExtra("KEY_CASTING_ENABLED", true));
        timer.findViewById(R.id.activityTimerTextViewStart).performClick();
        idle();
        assertFalse(castTo("activities", details.getClassroom().getTkID()));
        assertFalse(castTo("activeActivities", details.getClassroom().getTkID()));
    }
}
