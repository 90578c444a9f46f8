/*
 * Drives a signed-in teacher through the settings, support, purchase, push, privacy-consent and
 * onboarding flows under Robolectric, checking what reaches the Parse and backend servers started
 * once by TestSupport. Each test signs up a fresh account, starts the program at SplashActivity,
 * lets it route to MainActivity, and opens screens through the drawer or the settings list.
 * Started activities are never launched automatically: the next helper reads the recorded intent
 * and builds that activity by hand, and results are handed back with receiveResult. The @Before
 * and @After methods reset the static state that would otherwise leak between tests.
 */
package com.cytetec.app.settings;

import static com.cytetec.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.utill.LocaleHelper;
import com.cytetec.app.domain.utill.PassCodeUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;
import com.cytetec.app.gcm.MyGcmListenerService;
import com.cytetec.app.gcm.RegistrationIntentService;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.ui.activity.AboutActivity;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.AlertsSettingsActivity;
import com.cytetec.app.ui.activity.AttendanceListActivity;
import com.cytetec.app.ui.activity.BackupDataActivity;
import com.cytetec.app.ui.activity.BehaviorActivity;
import com.cytetec.app.ui.activity.ChangeLanguageActivity;
import com.cytetec.app.ui.activity.CustomStudentFieldsActivity;
import com.cytetec.app.ui.activity.GradeTypesActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.PassCodeActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.StudentCardActivity;
import com.cytetec.app.ui.activity.SyncInfoActivity;
import com.cytetec.app.ui.activity.WelcomeActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.OnBoardingConfirmationFragment;
import com.cytetec.app.ui.fragment.OnBoardingOptionsFragment;
import com.cytetec.app.ui.fragment.SettingsFragment;
import com.cytetec.app.ui.fragment.StudentCardSummeryFragment;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.cytetec.app.ui.fragment.SupportFragment;
import com.cytetec.app.ui.fragment.dialog.GDPRDialog;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.parse.ParseUser;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/**
 * The settings, support, purchase, push, consent and onboarding jobs of a signed-in teacher, from
 * the launcher through MainActivity's drawer, against the Parse and backend stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    /**
     * Every account made by signedIn shares this password; tests only need it to sign up, never to
     * sign in again.
     */
    private static final String PASSWORD = "secret1";

    /**
     * The servers are started once for the whole class, so accounts from earlier tests remain;
     * newEmail keeps each test's account distinct.
     */
    @BeforeClass
    public static void servers() {
        TestSupport.start();
    }

    @Before
    public void signedOut() {
        // Each test begins signed out so that signedIn's own sign-up decides which user the splash
        // screen finds.
        ParseUser.logOut();
        // The last-opened drawer index is static, so it is put back to 0 here so that one test's
        // navigation does not decide which screen the next test opens first.
        Utils.setINDEX_LAST_OPENDED_FRAGMENT(0);
        // A previous test may have gone offline, and connectivity state persists on the shared
        // ConnectivityManager shadow.
        online(true);
    }

    @After
    public void reset() throws Exception {
        // Static state that outlives a test: the passcode file, the onboarding goals, the locale.
        PassCodeUtilities.getInstance().disable();
        OnBoardingManager.clearAll();
        LocaleHelper.setLocale(CyteTecApplication.getContext(), "en");
    }

    /**
     * Replaces the active network's capabilities. Offline is a fresh capability set with no
     * NET_CAPABILITY_INTERNET rather than a missing network, so code that checks for that
     * capability sees no connection.
     */
    private static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) CyteTecApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static String newEmail() {
        return "t" + System.nanoTime() + "@school.test";
    }

    /**
     * Runs every task queued on the paused main looper, such as fragment transactions and posted
     * clicks, so their effects are visible to the next assertion.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits for the activity that from starts next, checks it is exactly type, and builds it with
     * setup() so it is created, started and resumed with that intent. The one-element array lets
     * the lambda store the intent it polled, since a lambda cannot assign to a local.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /** A teacher signed up earlier who starts the program signed in. */
    private static MainActivity signedIn(String email) throws Exception {
        // The account is created and left signed in, so SplashActivity takes the signed-in route
        // straight to MainActivity.
        TestSupport.signUp(email, PASSWORD);
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    /**
     * Triggers the drawer item's selection as a tap would, then idles so the fragment transaction
     * commits before the content frame is read; the returned fragment is whatever now fills
     * main_content_frame.
     */
    private static Fragment openDrawerItem(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(itemId, 0);
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    /** Taps a row of the settings list, laid out whole. */
    private static void tapSettingsRow(Fragment settings, int position) {
        // The list is measured 20000 pixels tall so that every row, including row 12 at the
        // bottom, gets a view holder. A normal-height layout would bind only the visible rows, and
        // findViewHolderForAdapterPosition would return null for the rest.
        RecyclerView list = settings.getView().findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * Sets the whole code at once; the passcode screen reacts to the text change, so one call is
     * one entry, and idle lets any posted follow-up run.
     */
    private static void typeCode(PassCodeActivity screen, String code) {
        ((EditText) screen.findViewById(R.id.passCodeEditText)).setText(code);
        idle();
    }

    /**
     * Returns null while the error view is hidden, so a test can tell "no error" from an error
     * with empty text.
     */
    private static String shownError(Activity screen) {
        TextView error = screen.findViewById(R.id.passCodeTxtViewError);
        return error.getVisibility() == View.VISIBLE ? error.getText().toString() : null;
    }

    /**
     * Taps each settings row that has a screen and checks that the right activity starts and
     * survives its own start-up. Null entries mark rows 0, 4 and 10, which this test does not tap.
     * Array positions equal adapter positions, so 13 entries cover rows 0 to 12.
     */
    @Test
    public void eachSettingsRowOpensItsScreen() throws Exception {
        MainActivity main = signedIn(newEmail());
        Fragment settings = openDrawerItem(main, R.id.nav_settings);
        assertTrue(settings instanceof SettingsFragment);

        Class<?>[] screens = {null, ChangeLanguageActivity.class, PassCodeActivity.class, BackupDataActivity.class, null,
                AttendanceListActivity.class, BehaviorActivity.class, GradeTypesActivity.class,
                CustomStudentFieldsActivity.class, AlertsSettingsActivity.class, null, SyncInfoActivity.class,
                AboutActivity.class};
        for (int row = 0; row < screens.length; row++) {
            if (screens[row] == null) {
                continue;
            }
            tapSettingsRow(settings, row);
            // Each tap starts exactly one activity, so reading the next started intent after every
            // tap pairs it with that row.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals("row " + row, screens[row].getName(), started.getComponent().getClassName());
            // Building the screen catches start-up failures: a screen that finishes itself in
            // onCreate or onResume would make isFinishing true.
            Activity screen = Robolectric.buildActivity(screens[row].asSubclass(Activity.class), started).setup().get();
            assertFalse("row " + row, screen.isFinishing());
        }
    }

    /**
     * Row 1 of the settings list is the language screen. The test starts in English because
     * reset() sets "en" after every test.
     */
    @Test
    public void teacherChangesTheLanguageAndTheProgramRestartsInIt() throws Exception {
        MainActivity main = signedIn(newEmail());
        tapSettingsRow(openDrawerItem(main, R.id.nav_settings), 1);
        ChangeLanguageActivity language = next(main, ChangeLanguageActivity.class);
        assertTrue(((CompoundButton) language.findViewById(R.id.rbEnglish)).isChecked());

        language.findViewById(R.id.rbArabic).performClick();
        idle();
        // The pick is stored at once and the language screen closes itself. It restarts
        // MainActivity with FLAG_ACTIVITY_CLEAR_TASK so no screen built in the old locale stays on
        // the back stack.
        assertEquals("ar", LocaleHelper.getLanguage(language));
        assertTrue(language.isFinishing());
        Intent restart = shadowOf(language).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
        // The rebuilt MainActivity's configuration carries the stored locale, and Arabic also
        // flips the layout direction to right-to-left.
        assertEquals("ar", restarted.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertEquals(View.LAYOUT_DIRECTION_RTL, restarted.getResources().getConfiguration().getLayoutDirection());
    }

    /**
     * Row 2 opens the passcode screen. The flow covers setting a code, requiring it at launch,
     * refusing a wrong code, and clearing it, which itself asks for the code.
     */
    @Test
    public void teacherSetsAPasscodeThatTheProgramThenRequiresAndClears() throws Exception {
        String email = newEmail();
        MainActivity main = signedIn(email);
        tapSettingsRow(openDrawerItem(main, R.id.nav_settings), 2);
        PassCodeActivity passcode = next(main, PassCodeActivity.class);

        // New code, then a confirmation that does not match: both are asked again.
        typeCode(passcode, "1234");
        // The second entry is read as the confirmation of "1234". Because "1243" differs, the
        // mismatch error shows and nothing is stored, so the next two entries start the
        // new-then-confirm pair again.
        typeCode(passcode, "1243");
        assertEquals(passcode.getString(R.string.passcode_not_match), shownError(passcode));
        assertFalse(PassCodeUtilities.getInstance().isEnable());
        typeCode(passcode, "1234");
        typeCode(passcode, "1234");
        assertTrue(PassCodeUtilities.getInstance().isEnable());
        // Once a code is stored, the settings part of the passcode screen, with its switches,
        // becomes visible.
        assertEquals(View.VISIBLE, passcode.findViewById(R.id.passCodeLayoutSettings).getVisibility());

        // Require it at launch.
        passcode.findViewById(R.id.passCodeSwitchLockOnLaunch).performClick();
        // This switch is inside the settings layout that only became visible once the code was
        // stored.
        assertTrue(PassCodeUtilities.getInstance().isLockOnLaunch());

        // The next start of the program asks for it; a wrong code is refused.
        MainActivity again = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        // With lock-on-launch on, MainActivity opens the lock screen itself as soon as it starts,
        // and the lock flag stays set until the right code is typed.
        PassCodeActivity lock = next(again, PassCodeActivity.class);
        assertTrue(PassCodeUtilities.getInstance().isLocked());
        typeCode(lock, "9999");
        assertEquals(lock.getString(R.string.passcode_wrong), shownError(lock));
        assertFalse(lock.isFinishing());
        assertTrue(PassCodeUtilities.getInstance().isLocked());
        // Only the stored "1234" unlocks: the lock screen finishes and the flag clears. The wrong
        // "9999" before it left both unchanged.
        typeCode(lock, "1234");
        assertTrue(lock.isFinishing());
        assertFalse(PassCodeUtilities.getInstance().isLocked());

        // Clearing it asks for it too.
        passcode.findViewById(R.id.passCodeSwitchEnable).performClick();
        // Turning the enable switch off does not clear the code directly; it first starts another
        // PassCodeActivity that asks for the current code.
        Intent askIntent = shadowOf(passcode).getNextStartedActivity();
        PassCodeActivity ask = Robolectric.buildActivity(PassCodeActivity.class, askIntent).setup().get();
        typeCode(ask, "4321");
        assertEquals(ask.getString(R.string.passcode_wrong), shownError(ask));
        assertTrue(PassCodeUtilities.getInstance().isEnable());
        typeCode(ask, "1234");
        assertTrue(ask.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
        // The asking screen was built separately, so its RESULT_OK is handed back to the settings
        // screen by hand. Only after that result is the code removed and the switch unchecked; the
        // wrong "4321" left the code enabled.
        shadowOf(passcode).receiveResult(askIntent, Activity.RESULT_OK, null);
        assertFalse(PassCodeUtilities.getInstance().isEnable());
        assertFalse(((CompoundButton) passcode.findViewById(R.id.passCodeSwitchEnable)).isChecked());

        // No passcode: the program starts straight to the main screen again.
        MainActivity free = next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        idle();
        // With no code set, MainActivity starts nothing after its start-up, in particular no lock
        // screen.
        assertNull(shadowOf(free).getNextStartedActivity());
    }

    /**
     * Row 12 is the last settings row and opens About. The test only requires the version text to
     * contain the package's versionName, so any label around it is allowed.
     */
    @Test
    public void aboutShowsTheInstalledVersion() throws Exception {
        MainActivity main = signedIn(newEmail());
        tapSettingsRow(openDrawerItem(main, R.id.nav_settings), 12);
        AboutActivity about = next(main, AboutActivity.class);
        String version = about.getPackageManager().getPackageInfo(about.getPackageName(), 0).versionName;
        assertNotNull(version);
        String shown = ((TextView) about.findViewById(R.id.aboutTxtViewVersion)).getText().toString();
        assertTrue(shown, shown.contains(version));
    }

    /**
     * The support screen's report, rate and tell-a-friend entries each hand off outside the
     * program: a messenger seen only through its log line, a store page intent, and a mail
     * chooser.
     */
    @Test
    public void supportActionsOpenTheMessengerStoreMailAndLogUpload() throws Exception {
        MainActivity main = signedIn(newEmail());
        Fragment support = openDrawerItem(main, R.id.nav_support);
        assertTrue(support instanceof SupportFragment);
        View view = support.getView();

        // Logs from sign-up and start-up are cleared so the "messenger opened" line can only come
        // from this click.
        ShadowLog.clear();
        view.findViewById(R.id.tvReportProblem).performClick();
        assertTrue(ShadowLog.getLogsForTag("Intercom").stream().anyMatch(l -> l.msg.startsWith("messenger opened")));

        view.findViewById(R.id.tvRateUs).performClick();
        Intent rate = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // The store link is built from the installed package name, so it stays correct whatever id
        // the build uses.
        assertEquals("market://details?id=" + main.getPackageName(), rate.getDataString());

        view.findViewById(R.id.tvTellFreind).performClick();
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the real send intent as its EXTRA_INTENT, and the subject is read from
        // that inner intent.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(main.getString(R.string.tell_friend_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /**
     * Sending the logs zips them, uploads them to Parse as a LogHistory object linked to the
     * current user, and shows a progress dialog until the upload answers.
     */
    @Test
    public void sentLogsReachParseAndTheProgressCloses() throws Exception {
        MainActivity main = signedIn(newEmail());
        String id = ParseUser.getCurrentUser().getObjectId();
        // Sending the logs needs storage access; with it the zip of the logs goes up to Parse.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openDrawerItem(main, R.id.nav_support).getView().findViewById(R.id.support_txt_view_send_logs).performClick();
        android.app.Dialog uploading = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The progress dialog must be showing straight after the click, before any answer from the
        // server has arrived.
        assertTrue(uploading instanceof android.app.ProgressDialog && uploading.isShowing());

        await(() -> !uploading.isShowing());
        assertEquals(main.getString(R.string.str_sent_success), ShadowToast.getTextOfLatestToast());
        // Only this user's LogHistory rows count, since the server keeps rows from every earlier
        // test. Exactly one row proves a single upload, and its "log" file name must resolve to a
        // stored file.
        List<JsonObject> logs = TestSupport.PARSE.objects("LogHistory").stream()
                .filter(l -> id.equals(l.getAsJsonObject("user").get("objectId").getAsString())).collect(Collectors.toList());
        assertEquals(1, logs.size());
        assertNotNull(TestSupport.PARSE.file(logs.get(0).getAsJsonObject("log").get("name").getAsString()));
    }

    /**
     * Cancelling the progress and moving to the classes screen must not stop the upload. The
     * answer that arrives later must also raise no toast on the screen that was left.
     */
    @Test
    public void logsStillGoUpWhenTheTeacherLeavesTheSupportScreenFirst() throws Exception {
        MainActivity main = signedIn(newEmail());
        String id = ParseUser.getCurrentUser().getObjectId();
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openDrawerItem(main, R.id.nav_support).getView().findViewById(R.id.support_txt_view_send_logs).performClick();
        // Back closes the progress, and the teacher goes on to the classes.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().cancel();
        // Toasts shown before this point are discarded so the final null check sees only toasts
        // raised after the support screen was left.
        ShadowToast.reset();
        openDrawerItem(main, R.id.nav_classes);

        await(() -> TestSupport.PARSE.objects("LogHistory").stream()
                .anyMatch(l -> id.equals(l.getAsJsonObject("user").get("objectId").getAsString())));
        // The upload's answer reaches the app meanwhile.
        long until = System.currentTimeMillis() + 1000;
        await(() -> System.currentTimeMillis() > until);
        assertNull(ShadowToast.getLatestToast());
    }

    /**
     * Offline, MainActivity must not start the push registration service, and sending logs must
     * warn about the connection instead of opening the upload progress.
     */
    @Test
    public void offlineTheLogsAndThePushRegistrationWaitForTheNetwork() throws Exception {
        online(false);
        MainActivity main = signedIn(newEmail());
        Intent started;
        // Drains every service started so far and fails if any one of them is
        // RegistrationIntentService.
        while ((started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            assertFalse(RegistrationIntentService.class.getName().equals(started.getComponent().getClassName()));
        }
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        openDrawerItem(main, R.id.nav_support).getView().findViewById(R.id.support_txt_view_send_logs).performClick();
        idle();
        assertEquals(main.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
        android.app.Dialog latest = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The latest dialog may be some other dialog or null; the check only rules out a progress
        // dialog that is showing.
        assertFalse(latest instanceof android.app.ProgressDialog && latest.isShowing());
    }

    /**
     * A free account sees the join label on the premium entry. Choosing the monthly plan in the
     * purchase dialog leaves it free: nothing reaches the purchase validation endpoint and no
     * ExpirationDate is written to the user on Parse.
     */
    @Test
    public void freeTeacherOpensThePurchaseDialogFromSettingsAndStaysFree() throws Exception {
        MainActivity main = signedIn(newEmail());
        String id = ParseUser.getCurrentUser().getObjectId();
        Fragment settings = openDrawerItem(main, R.id.nav_settings);
        TextView premium = settings.getView().findViewById(R.id.settings_txt_view_premium);
        assertEquals(main.getString(R.string.str_btn_subscribe_join), premium.getText().toString());

        premium.performClick();
        idle();
        PurchaseDialog purchase = (PurchaseDialog) main.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(purchase.isAdded());
        purchase.onMonthlyClicked();
        idle();
        assertFalse(main.mIsPremium);
        assertTrue(TestSupport.BACKEND.purchaseValidations().isEmpty());
        assertFalse(TestSupport.PARSE.user(id).has("ExpirationDate"));
    }

    /**
     * Registrations already on the backend are noted first so that the one made by this test's
     * account can be picked out afterwards.
     */
    @Test
    public void mainScreenRegistersForPushAtTheBackend() throws Exception {
        java.util.Set<String> before = TestSupport.BACKEND.pushRegistrations().keySet();
        MainActivity main = signedIn(newEmail());
        Intent service = null;
        Intent started;
        // Started services are only recorded, not run, so the queue is drained and the
        // registration intent kept; the loop keeps the last matching one.
        while ((started = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (RegistrationIntentService.class.getName().equals(started.getComponent().getClassName())) {
                service = started;
            }
        }
        assertNotNull("MainActivity starts the push registration", service);
        // The recorded intent is run by hand through create and startCommand, as the system would
        // run a started service.
        Robolectric.buildService(RegistrationIntentService.class, service).create().startCommand(0, 1);
        await(() -> TestSupport.BACKEND.pushRegistrations().size() > before.size());
        JsonObject registration = null;
        for (Map.Entry<String, JsonObject> e : TestSupport.BACKEND.pushRegistrations().entrySet()) {
            // The new registration is the entry whose key was not present before this test.
            if (!before.contains(e.getKey())) {
                registration = e.getValue();
            }
        }
        JsonObject installation = registration.getAsJsonObject("installation");
        // The installation must carry the platform value 4 and a non-empty push channel.
        assertEquals(4, installation.get("platform").getAsInt());
        assertFalse(installation.get("pushChannel").getAsString().isEmpty());
        // The service records success in default preferences, and only after the backend call, so
        // this waits for the flag rather than reading it once.
        await(() -> PreferenceManager.getDefaultSharedPreferences(main).getBoolean("sent_token_to_server", false));
    }

    /**
     * One incoming message is handled twice. With the process in the foreground it is passed to
     * open screens as a local broadcast and no notification is posted; with the process cached it
     * becomes a single notification that opens MainActivity.
     */
    @Test
    public void pushMessageShowsANotificationThatOpensMainOnlyWhenTheProgramIsInTheBackground() throws Exception {
        signedIn(newEmail());
        String app = RuntimeEnvironment.getApplication().getPackageName();
        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.ACTIVITY_SERVICE);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // The ActivityManager shadow reports this one process; changing its importance is what
        // switches the service between the foreground and background paths.
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo(app, 1, new String[]{app});
        Intent message = new Intent("com.google.android.c2dm.intent.RECEIVE")
                .putExtra("from", "sender")
                .putExtra("title", "Parent message")
                .putExtra("message", "See you at the meeting");

        // In the foreground the open screens are told instead.
        boolean[] told = new boolean[1];
        // The receiver listens on the same "BROADCAST_KEY_QB" action the service broadcasts in the
        // foreground case; the one-element array lets the anonymous class record that it was
        // called.
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication())
                .registerReceiver(new android.content.BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        told[0] = true;
                    }
                }, new android.content.IntentFilter("BROADCAST_KEY_QB"));
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 1);
        idle();
        assertTrue(told[0]);
        assertTrue(shadowOf(nm).getAllNotifications().isEmpty());

        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        shadowOf(am).setProcesses(Collections.singletonList(process));
        // The second run uses startId 2 so it counts as a new delivery of the same message.
        Robolectric.buildService(MyGcmListenerService.class, message).create().startCommand(0, 2);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Parent message", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent opens = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), opens.getComponent().getClassName());
        // The notification's intent marks itself as coming from a push, and MainActivity must
        // start with that extra without finishing.
        assertTrue(opens.getBooleanExtra("IS_FROM_PUSH_NOTIFICATION", false));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, opens).setup().get();
        assertFalse(main.isFinishing());
    }

    /**
     * A new account is shown the privacy dialog at start-up, found by its class's simple name.
     * Accept stays disabled until the box is checked; accepting writes PrivacyStatus 1 to the
     * Parse user, removes the dialog and keeps the main screen.
     */
    @Test
    public void teacherAcceptsThePrivacyPolicy() throws Exception {
        MainActivity main = signedIn(newEmail());
        String id = ParseUser.getCurrentUser().getObjectId();
        GDPRDialog gdpr = (GDPRDialog) main.getSupportFragmentManager().findFragmentByTag(GDPRDialog.class.getSimpleName());
        assertTrue(gdpr.isAdded());
        View view = gdpr.getView();
        assertFalse(view.findViewById(R.id.dialogGdprTextViewAccept).isEnabled());
        ((CompoundButton) view.findViewById(R.id.dialogGdprCheckBox)).setChecked(true);
        view.findViewById(R.id.dialogGdprTextViewAccept).performClick();
        await(() -> TestSupport.PARSE.user(id).has("PrivacyStatus"));
        assertEquals(1, TestSupport.PARSE.user(id).get("PrivacyStatus").getAsInt());
        idle();
        assertFalse(gdpr.isAdded());
        assertFalse(main.isFinishing());
    }

    /**
     * Rejecting opens a second confirming dialog. Confirming account deletion there writes
     * PrivacyStatus 2, signs the user out and sends the program to the welcome screen.
     */
    @Test
    public void teacherWhoRejectsThePrivacyPolicyIsSignedOut() throws Exception {
        MainActivity main = signedIn(newEmail());
        String id = ParseUser.getCurrentUser().getObjectId();
        GDPRDialog gdpr = (GDPRDialog) main.getSupportFragmentManager().findFragmentByTag(GDPRDialog.class.getSimpleName());
        ((CompoundButton) gdpr.getView().findViewById(R.id.dialogGdprCheckBox)).setChecked(true);
        gdpr.getView().findViewById(R.id.dialogGdprTextViewReject).performClick();
        idle();
        DialogFragment alert = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // The confirming dialog is matched by its simple class name among the fragment
            // manager's dialogs, leaving out the privacy dialog itself.
            if (f != gdpr && f instanceof DialogFragment && f.getClass().getSimpleName().equals("GDPRAlertDialog")) {
                alert = (DialogFragment) f;
            }
        }
        assertNotNull(alert);
        alert.getView().findViewById(R.id.alertTextViewYesDeleteMyAccount).performClick();
        await(() -> TestSupport.PARSE.user(id).has("PrivacyStatus"));
        assertEquals(2, TestSupport.PARSE.user(id).get("PrivacyStatus").getAsInt());
        next(main, WelcomeActivity.class);
        assertNull(ParseUser.getCurrentUser());
    }

    /**
     * The help button on the classes screen opens the onboarding choices. Next stays disabled
     * until a goal such as attendance tracking is picked, and confirming ends in a tooltip popup
     * for the COMMON goal.
     */
    @Test
    public void helpRunsTheOnboardingToItsFirstTooltip() throws Exception {
        MainActivity main = signedIn(newEmail());
        main.findViewById(R.id.classes_fab_help).performClick();
        idle();
        Fragment options = main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        assertTrue(options instanceof OnBoardingOptionsFragment);
        View next = options.getView().findViewById(R.id.onboarding_next_button);
        assertFalse(next.isEnabled());
        options.getView().findViewById(R.id.onboarding_tracking_attendance_layout).performClick();
        idle();
        assertTrue(next.isEnabled());
        next.performClick();
        await(() -> main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame) instanceof OnBoardingConfirmationFragment);

        Fragment confirmation = main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        confirmation.getView().findViewById(R.id.onboarding_confirmation_next_button).performClick();
        // The tooltip is shown through delayed main-thread posts, so the looper is advanced by one
        // second of virtual time instead of only running what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertEquals(OnBoardingManager.OnBoardingGoal.COMMON, OnBoardingManager.getCurrentGoal());
        assertTrue(OnBoardingManager.hasVisibleTooltip());
        android.widget.PopupWindow tip = shadowOf((Application) RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(tip);
        assertTrue(tip.isShowing());
    }

    /**
     * Switches to Spanish, Arabic and back to English, each time through the language row. The
     * drawer, the settings rows and the support screen are read from the restarted activity, since
     * screens built before the switch keep the old strings.
     */
    @Test
    public void theDrawerAndTheSettingsReadInThePickedLanguage() throws Exception {
        MainActivity main = signedIn(newEmail());
        main = pickLanguage(main, R.id.rbSpain);
        assertEquals("Ajustes", drawerTitle(main, R.id.nav_settings));
        assertEquals("Idioma", settingsRowTitle(main, 1));
        View support = openDrawerItem(main, R.id.nav_support).getView();
        assertEquals("Preguntas frecuentes", ((TextView) support.findViewById(R.id.tvFAQs)).getText().toString());
        // Spanish stays left-to-right; only the Arabic step below flips to right-to-left.
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.getWindow().getDecorView().getLayoutDirection());

        main = pickLanguage(main, R.id.rbArabic);
        assertEquals("الإعدادات", drawerTitle(main, R.id.nav_settings));
        assertEquals("اللغة", settingsRowTitle(main, 1));
        assertEquals(View.LAYOUT_DIRECTION_RTL, main.getWindow().getDecorView().getLayoutDirection());

        main = pickLanguage(main, R.id.rbEnglish);
        assertEquals("Settings", drawerTitle(main, R.id.nav_settings));
        assertEquals("Language", settingsRowTitle(main, 1));
        assertEquals(View.LAYOUT_DIRECTION_LTR, main.getWindow().getDecorView().getLayoutDirection());
    }

    /**
     * The attendance alert is set to fire for the Present type at value 1. A student with one
     * Present mark must show the attendance alert on the card, while a student with no records
     * shows none; the behavior alert stays hidden for both.
     */
    @Test
    public void theStudentCardShowsTheAlertOnlyForAStudentPastTheThreshold() throws Exception {
        MainActivity main = signedIn(newEmail());
        tapSettingsRow(openDrawerItem(main, R.id.nav_settings), 9);
        AlertsSettingsActivity alerts = next(main, AlertsSettingsActivity.class);
        Spinner types = alerts.findViewById(R.id.alerts_spinner_attendance_type);
        // The form loads its stored values asynchronously. Waiting for both attendance types and
        // the behavior value keeps that load from overwriting the values typed below.
        await(() -> types.getAdapter() != null && types.getAdapter().getCount() == 2
                && ((EditText) alerts.findViewById(R.id.alerts_et_behavior_value)).length() > 0);
        types.setSelection(0); // Present
        ((EditText) alerts.findViewById(R.id.alerts_et_attendance_value)).setText("1");
        shadowOf(alerts).clickMenuItem(R.id.action_save_alerts);
        await(alerts::isFinishing);

        ClassFragment classes = (ClassFragment) openDrawerItem(main, R.id.nav_classes);
        classes.getView().findViewById(R.id.classes_fab_add).performClick();
        AddClassActivity addClass = next(main, AddClassActivity.class);
        ((EditText) addClass.findViewById(R.id.etClassTitle)).setText("Math");
        save(main, addClass, R.id.action_save_class);
        // The new class shows up only after the saved result is handed back, hence the wait on the
        // shown list.
        await(() -> classes.getShownClassrooms().size() == 1);
        AdapterView<?> grid = classes.getView().findViewById(R.id.myList);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        ClassRoomDetailsActivity details = next(main, ClassRoomDetailsActivity.class);

        // Ann is marked present once; Bob joins afterwards, with no records.
        addStudent(details, "Ann");
        // Attend-all marks every student present, and at this point Ann is the only student in the
        // class.
        details.getViewPager().setCurrentItem(ClassRoomDetailsActivity.TAB_ATTENDANCE);
        RecyclerView marks = details.findViewById(R.id.fragment_attendance_recycler_view);
        await(() -> marks.getAdapter() != null && marks.getAdapter().getItemCount() == 1);
        details.findViewById(R.id.attendance_fab_attend_all).performClick();
        String present = details.getString(R.string.str_attended);
        // The wait covers both the row being laid out and its badge showing the attended text, so
        // the Present record exists before Bob is added.
        await(() -> marks.getChildCount() == 1 && present.equals(((TextView) marks.getChildAt(0).findViewById(R.id.tv_attendance_badge)).getText().toString()));
        // Bob joins after the attendance was taken, so he has no attendance records at all.
        StudentFragment roster = addStudent(details, "Bob");
        details.getViewPager().setCurrentItem(ClassRoomDetailsActivity.TAB_STUDENTS);
        idle();

        View ann = summary(details, roster, "Ann");
        // The card draws its attendance bars, and raises the alert, at the next layout pass after
        // its counts arrive; on a device the screen keeps laying out, here a pass is asked for.
        await(() -> {
            // Each poll asks for a new layout pass, because the card only checks its counts
            // against the threshold while laying out.
            ann.requestLayout();
            return ann.findViewById(R.id.studentcard_img_view_attendance_alert).getVisibility() == View.VISIBLE;
        });
        assertEquals(View.GONE, ann.findViewById(R.id.studentcard_img_view_behavior_alert).getVisibility());
        View bob = summary(details, roster, "Bob");
        assertEquals(View.GONE, bob.findViewById(R.id.studentcard_img_view_attendance_alert).getVisibility());
        assertEquals(View.GONE, bob.findViewById(R.id.studentcard_img_view_behavior_alert).getVisibility());
    }

    /** Settings, Language, the given one: the program restarts at the main screen. */
    private static MainActivity pickLanguage(MainActivity main, int button) {
        // Row 1 is the language row. After the click the language screen finishes and starts a
        // fresh MainActivity, which next waits for and builds; idle lets its start-up posts run.
        tapSettingsRow(openDrawerItem(main, R.id.nav_settings), 1);
        ChangeLanguageActivity language = next(main, ChangeLanguageActivity.class);
        language.findViewById(button).performClick();
        idle();
        MainActivity restarted = next(language, MainActivity.class);
        idle();
        return restarted;
    }

    /**
     * Reads the menu item's title, which is what the drawer shows for that item in the current
     * locale.
     */
    private static String drawerTitle(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        return nav.getMenu().findItem(itemId).getTitle().toString();
    }

    private static String settingsRowTitle(MainActivity main, int position) {
        // Opens the settings screen anew on the given activity and lays the list out 20000 pixels
        // tall, as tapSettingsRow does, so the row at position has a view holder to read.
        RecyclerView list = openDrawerItem(main, R.id.nav_settings).getView().findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.row_tv_title)).getText().toString();
    }

    /** The form saved with its menu item, and its result handed back to the screen that opened it. */
    private static void save(Activity from, Activity form, int item) {
        // Saving finishes the form. The form and the screen that opened it were built separately,
        // so the form's result code and data are handed back by hand with the form's own intent as
        // the request; idle lets the caller act on it.
        shadowOf(form).clickMenuItem(item);
        await(form::isFinishing);
        shadowOf(from).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        idle();
    }

    /** A new student added from the class roster's add button. */
    private static StudentFragment addStudent(ClassRoomDetailsActivity details, String first) {
        // The roster tab is selected first so its fragment exists. The loop keeps the last
        // StudentFragment found among the activity's fragments.
        details.getViewPager().setCurrentItem(ClassRoomDetailsActivity.TAB_STUDENTS);
        idle();
        StudentFragment roster = null;
        for (Fragment f : details.getSupportFragmentManager().getFragments()) {
            roster = f instanceof StudentFragment ? (StudentFragment) f : roster;
        }
        // The count before adding lets the wait below know when the new student has been shown.
        int before = roster.getShownStudents().size();
        roster.getView().findViewById(R.id.students_fab_add).performClick();
        idle();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // a new student
        AddStudentActivity add = next(details, AddStudentActivity.class);
        ((EditText) add.findViewById(R.id.etFirstName)).setText(first);
        ((EditText) add.findViewById(R.id.etLastName)).setText("Lee");
        // Every student gets the last name "Lee"; tests tell students apart by first name only.
        save(details, add, R.id.action_save_student);
        // roster is reassigned in the loop above, so it is not effectively final; this final copy
        // is what the lambda may capture.
        StudentFragment shown = roster;
        await(() -> shown.getShownStudents().size() == before + 1);
        return roster;
    }

    /** The summary tab of the student's card, opened from the roster. */
    private static View summary(ClassRoomDetailsActivity details, StudentFragment roster, String first) {
        // The position is the index of the first shown student with that first name, counted in
        // the roster's own order so it matches the grid's adapter positions.
        int position = 0;
        for (Student s : roster.getShownStudents()) {
            if (s.getFirstName().equals(first)) {
                break;
            }
            position++;
        }
        AdapterView<?> grid = roster.getView().findViewById(R.id.myList);
        grid.performItemClick(grid.getAdapter().getView(position, null, grid), position, 0);
        StudentCardActivity card = next(details, StudentCardActivity.class);
        idle();
        // The card holds several tab fragments; only the summary fragment's view carries the alert
        // icons the caller checks.
        for (Fragment f : card.getSupportFragmentManager().getFragments()) {
            if (f instanceof StudentCardSummeryFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no summary tab");
    }
}
