/*
 * Drives the account flows through the app's real activities and fragments under Robolectric, then
 * checks what the screens show and what the servers hold, read back through TestSupport.PARSE and
 * TestSupport.BACKEND. Each test builds an entry screen, follows each started intent with next,
 * types into fields and clicks views. Clicks are followed by an idle of the main looper so posted
 * work runs, and await polls for answers that arrive later. Some state outlives a single test: the
 * Parse current user, the value set through Utils.setINDEX_LAST_OPENDED_FRAGMENT, the shadowed
 * network capabilities and the spinner system property. The class and per-test setup reset these,
 * so every test starts signed out and online. Each new teacher gets an address from newEmail, so
 * no test reuses an account made by an earlier one.
 */
package com.cytetec.app.start;

import static com.cytetec.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.LoginActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.RegistrationActivity;
import com.cytetec.app.ui.activity.ResetPasswordActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.WelcomeActivity;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.ClassReportFragment;
import com.cytetec.app.ui.fragment.SettingsFragment;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.cytetec.app.ui.fragment.SupportFragment;
import com.cytetec.app.ui.fragment.TimeTableFragment;
import com.cytetec.app.ui.fragment.dialog.ChangeEmailDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ProfileDialogFragment;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.parse.ParseUser;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The account jobs from the launcher: sign up, sign in, reset the password, log out, and the
 * subscription checks met on the way, against the Parse and backend stand-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /**
     * Shared by signUp, the login helpers and register. The tests rely on it differing from
     * "wrong1", the bad password, and from "secret2", the password the change test sets.
     */
    private static final String PASSWORD = "secret1";

    /**
     * Runs once before any activity in this class is built, so the spinner property below is in
     * place for every registration screen these tests open.
     */
    @BeforeClass
    public static void servers() {
        TestSupport.start();
        // A spinner tells its listener of a new selection after layout, as Android does, instead
        // of from inside setSelection (which RegistrationActivity's listener calls again).
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /**
     * Clears the property after the class, so test classes that run later in the same JVM get
     * Robolectric's default spinner behaviour back.
     */
    @AfterClass
    public static void spinners() {
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    @Before
    public void signedOut() {
        // The Parse SDK keeps its current user between tests: each test starts signed out.
        ParseUser.logOut();
        // The value set here is held outside any one activity, so it is put back to 0 and each
        // test's MainActivity starts from the same point.
        Utils.setINDEX_LAST_OPENDED_FRAGMENT(0);
        // The device is online (Robolectric's default network has no internet capability).
        online(true);
    }

    /**
     * Builds new capabilities on each call and adds the internet capability only when online is
     * true, so online(false) leaves the active network with none at all. logOutOfflineWipesNothing
     * uses this to reach the check_internet_connection toast.
     */
    private static void online(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) CyteTecApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // The capabilities are keyed to the network the manager reports as active, so they replace
        // whatever an earlier call installed for it.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    private static String newEmail() {
        return "t" + System.nanoTime() + "@school.test";
    }

    /** The activity that the given one starts next, created and resumed. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // A one-element array, because the lambda below cannot assign a local variable but can
        // store into an array slot.
        Intent[] intent = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the found intent is kept in the
        // array rather than read a second time.
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails at once if the screen started a different activity than the caller expects.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        // The target is built from the started intent itself, so any extras the app put on it
        // reach the new activity; setup runs it through create and resume.
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper before the caller asserts. Server
        // answers that arrive on other threads still need await.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static EditText field(Activity activity, int id) {
        View view = activity.findViewById(id);
        // Some ids name a TextInputLayout and others the EditText itself; either way the caller
        // gets the EditText. Any other view type throws ClassCastException.
        return view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view;
    }

    private static void type(Activity activity, int id, String text) {
        field(activity, id).setText(text);
    }

    private static String error(Activity activity, int id) {
        CharSequence error = field(activity, id).getError();
        // Null when no error is set, so a test can assertEquals a string resource against the
        // result directly.
        return error == null ? null : error.toString();
    }

    /** Picks a row of the country spinner and waits for the form to show that country. */
    private static void pickCountry(RegistrationActivity registration, int row) {
        ((Spinner) registration.findViewById(R.id.country_spinner)).setSelection(row);
        // The listener fills the country field only after layout, because of the spinner property,
        // so the helper waits until the field shows the array entry for row. Row 3, for example,
        // is the fourth entry of countries_array.
        String country = registration.getResources().getStringArray(R.array.countries_array)[row];
        await(() -> country.equals(field(registration, R.id.country).getText().toString()));
    }

    private static WelcomeActivity welcome() {
        // Relies on the per-test logOut: with no current user, the splash screen must lead to
        // WelcomeActivity or next fails.
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), WelcomeActivity.class);
    }

    /** A teacher signed up earlier (TestSupport.signUp) who starts the program signed in. */
    private static MainActivity signedIn(String email) throws Exception {
        // signUp leaves the new user as the Parse current user (the tests then read it), so the
        // splash screen leads to MainActivity instead of Welcome.
        TestSupport.signUp(email, PASSWORD);
        return next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
    }

    /**
     * Types the credentials but does not tap login, so tests can first check field errors or use
     * the other buttons.
     */
    private static LoginActivity login(String email, String password) {
        WelcomeActivity welcome = welcome();
        click(welcome, R.id.welcome_btn_log_in);
        LoginActivity login = next(welcome, LoginActivity.class);
        type(login, R.id.etUserName_Login, email);
        type(login, R.id.etPassword_Login, password);
        return login;
    }

    /** A teacher signed up earlier who signs in through the login screen (and so holds a backend token). */
    private static MainActivity loggedIn(String email) {
        // signUp left the teacher signed in; without this logOut the splash screen would go to
        // MainActivity and welcome() would fail.
        ParseUser.logOut();
        LoginActivity login = login(email, PASSWORD);
        click(login, R.id.btnLogin);
        return next(login, MainActivity.class);
    }

    /** The profile, from the drawer's header. */
    private static Fragment profile(MainActivity main) {
        ((NavigationView) main.findViewById(R.id.nav_view)).getHeaderView(0).performClick();
        // Idling commits the dialog fragment's transaction; the lookup uses the class's simple
        // name as the tag and returns null if no profile was shown.
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentByTag(ProfileDialogFragment.class.getSimpleName());
    }

    private static Fragment openDrawerItem(MainActivity main, int itemId) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        // Fires the menu's item handler as a tap would. The returned fragment is whatever now sits
        // in main_content_frame, and the logout callers ignore it.
        nav.getMenu().performIdentifierAction(itemId, 0);
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    /**
     * Presses the given button, e.g. BUTTON_POSITIVE, on the most recently shown alert dialog. It
     * throws if no dialog has been shown.
     */
    private static void confirm(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A new teacher fills in the sign-up form from the welcome screen. */
    private static RegistrationActivity signUpForm(String email) {
        // Fills every field the form checks and uses the email as the username. Country row 3 is
        // picked and no referral code is typed, so tests can add one before registering.
        WelcomeActivity welcome = welcome();
        click(welcome, R.id.welcome_btn_sign_up);
        RegistrationActivity registration = next(welcome, RegistrationActivity.class);
        type(registration, R.id.first_name, "Ada");
        type(registration, R.id.last_name, "Lovelace");
        type(registration, R.id.school, "North School");
        type(registration, R.id.email, email);
        type(registration, R.id.username, email);
        type(registration, R.id.password, PASSWORD);
        pickCountry(registration, 3);
        return registration;
    }

    /** The first valid tap asks the teacher to check the address; the next one signs up. */
    private static MainActivity register(RegistrationActivity registration) {
        // The neutral button closes the check-the-address dialog; the second tap must then start
        // MainActivity or next fails.
        click(registration, R.id.btnRegister);
        confirm(DialogInterface.BUTTON_NEUTRAL);
        click(registration, R.id.btnRegister);
        return next(registration, MainActivity.class);
    }

    /** How many answers of the in-app message backend the main screens have handled. */
    private static long inAppMessageAnswers() {
        // Counts the log lines under the InAppMessagePresenter tag whose message is onCompleted.
        // The test calls ShadowLog.clear first, so the count starts at 0 for that login.
        return ShadowLog.getLogsForTag("InAppMessagePresenter").stream().filter(l -> "onCompleted".equals(l.msg)).count();
    }

    /**
     * String.valueOf turns a null message into "null", so dialogs without a message never match.
     * The result is a list, so a later equality check also proves that no further dialog appeared.
     */
    private static List<Dialog> messageDialogs(String message) {
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof AlertDialog
                && message.equals(String.valueOf(shadowOf((AlertDialog) d).getMessage()))).collect(Collectors.toList());
    }

    @Test
    public void newTeacherSignsUpAndOpensEveryDrawerScreen() {
        String email = newEmail();
        // Registers through the whole form, so the Parse user below is the one the app created,
        // not one made by TestSupport.signUp.
        MainActivity main = register(signUpForm(email));

        JsonObject user = TestSupport.PARSE.user(ParseUser.getCurrentUser().getObjectId());
        assertEquals("Ada", user.get("FirstName").getAsString());
        // A new teacher is stored with AccountType 0.
        assertEquals(0, user.get("AccountType").getAsInt());
        assertEquals(email, ((TextView) main.findViewById(R.id.nav_header_tv_email)).getText().toString());

        // items and screens are parallel arrays: tapping items[i] must show screens[i], resumed,
        // with the menu item's title shown in the title view.
        int[] items = {R.id.nav_classes, R.id.nav_students, R.id.nav_timetable, R.id.nav_reports, R.id.nav_settings, R.id.nav_support};
        Class<?>[] screens = {ClassFragment.class, StudentFragment.class, TimeTableFragment.class,
                ClassReportFragment.class, SettingsFragment.class, SupportFragment.class};
        NavigationView nav = main.findViewById(R.id.nav_view);
        for (int i = 0; i < items.length; i++) {
            Fragment shown = openDrawerItem(main, items[i]);
            assertEquals(screens[i], shown.getClass());
            assertTrue(shown.isResumed());
            assertEquals(nav.getMenu().findItem(items[i]).getTitle().toString(),
                    ((TextView) main.findViewById(R.id.title)).getText().toString());
        }
    }

    @Test
    public void wrongReferralCodeIsNotReportedAsAccepted() {
        // An unknown referral code does not stop sign-up: the teacher still reaches MainActivity,
        // and only then the referral_sign_up_failed toast must appear.
        RegistrationActivity registration = signUpForm(newEmail());
        type(registration, R.id.referral, "NOSUCH99");
        MainActivity main = register(registration);
        await(() -> main.getString(R.string.referral_sign_up_failed).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void inAppMessageIsNotShownAgainOnceConfirmed() throws Exception {
        String email = newEmail();
        JsonObject message = new JsonObject();
        message.addProperty("id", "m1");
        message.addProperty("title", "New reports");
        message.addProperty("message", "Class reports can now be shared.");
        // The message is put in place before the account exists, so the first login after sign-up
        // already finds it.
        TestSupport.BACKEND.putInAppMessage(email, message);
        TestSupport.signUp(email, PASSWORD);
        // Clears the logs from signUp and earlier tests, so the counts below are 1 after the first
        // answer, 2 after the seen report and 3 after the next start.
        ShadowLog.clear();
        loggedIn(email);
        await(() -> inAppMessageAnswers() == 1);
        List<Dialog> shown = messageDialogs("Class reports can now be shared.");
        assertEquals(1, shown.size());

        // OK reports it seen: neither the answer to that nor the next start shows it again.
        ((AlertDialog) shown.get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> inAppMessageAnswers() == 2);
        // A fresh start from the splash screen with the same user fetches the messages again.
        next(Robolectric.buildActivity(SplashActivity.class).setup().get(), MainActivity.class);
        await(() -> inAppMessageAnswers() == 3);
        // The list still holds only the first dialog, so no new one was shown for the same
        // message, and that one is closed.
        assertEquals(shown, messageDialogs("Class reports can now be shared."));
        assertFalse(shown.get(0).isShowing());
    }

    @Test
    public void teacherSignsInOnlyWithTheRightPassword() throws Exception {
        String email = newEmail();
        TestSupport.signUp(email, PASSWORD);
        ParseUser.logOut();

        // With an empty password the field error must show as soon as the click has run, before
        // any await.
        LoginActivity login = login(email, "");
        click(login, R.id.btnLogin);
        assertEquals(login.getString(R.string.error_required_field), error(login, R.id.etPassword_Login));

        type(login, R.id.etPassword_Login, "wrong1");
        click(login, R.id.btnLogin);
        // A wrong password shows str_error_login, leaves no current user and starts no activity,
        // so the teacher stays on the login screen.
        await(() -> login.getString(R.string.str_error_login).equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ParseUser.getCurrentUser());
        assertNull(shadowOf(login).getNextStartedActivity());

        type(login, R.id.etPassword_Login, PASSWORD);
        click(login, R.id.btnLogin);
        MainActivity main = next(login, MainActivity.class);
        assertEquals(email, ParseUser.getCurrentUser().getEmail());
        // LoginActivity finishes once it hands over to MainActivity, so Back does not return to
        // it.
        assertTrue(login.isFinishing());
        assertEquals(email, ((TextView) main.findViewById(R.id.nav_header_tv_email)).getText().toString());
    }

    @Test
    public void teacherChangesTheEmailFromTheProfile() throws Exception {
        // A second account whose address the change below must fail on.
        String taken = newEmail();
        TestSupport.signUp(taken, PASSWORD);
        String email = newEmail();
        TestSupport.signUp(email, PASSWORD);
        MainActivity main = loggedIn(email);
        String id = ParseUser.getCurrentUser().getObjectId();

        Fragment profile = profile(main);
        profile.getView().findViewById(R.id.change_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ChangeEmailDialogFragment change = (ChangeEmailDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ChangeEmailDialogFragment.class.getSimpleName());
        EditText field = change.getView().findViewById(R.id.change_email_et_new);

        // A malformed address is refused on the spot, with no await.
        field.setText("not an email");
        change.getView().findViewById(R.id.change_email_tv_save).performClick();
        assertEquals(main.getString(R.string.error_invalid_email), field.getError().toString());

        // Another teacher's address is refused by the backend.
        field.setText(taken);
        change.getView().findViewById(R.id.change_email_tv_save).performClick();
        await(() -> main.getString(R.string.change_email_failed).equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the dialog stays open, so the teacher can try another address.
        assertTrue(change.isAdded());

        String moved = newEmail();
        field.setText(moved);
        change.getView().findViewById(R.id.change_email_tv_save).performClick();
        await(() -> main.getString(R.string.change_email_success).equals(ShadowToast.getTextOfLatestToast()));
        // After success both the server's user and the profile screen hold the new address, and
        // the dialog is gone.
        assertEquals(moved, TestSupport.PARSE.user(id).get("email").getAsString());
        assertEquals(moved, ((TextView) profile.getView().findViewById(R.id.profile_tv_email)).getText().toString());
        assertFalse(change.isAdded());

        // The teacher cancels after the server has moved the account but before its answer lands.
        String later = newEmail();
        profile.getView().findViewById(R.id.change_email).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        change = (ChangeEmailDialogFragment) main.getSupportFragmentManager()
                .findFragmentByTag(ChangeEmailDialogFragment.class.getSimpleName());
        ((EditText) change.getView().findViewById(R.id.change_email_et_new)).setText(later);
        change.getView().findViewById(R.id.change_email_tv_save).performClick();
        // Polls the server for up to 3000 rounds of 10 ms (about 30 s) until it holds the new
        // address, so the cancel below comes after the server change but before the app has
        // handled the answer.
        for (int i = 0; i < 3000 && !later.equals(TestSupport.PARSE.user(id).get("email").getAsString()); i++) {
            Thread.sleep(10);
        }
        // Executing pending transactions makes the cancel take effect at once, ahead of the answer
        // that is still on its way.
        change.getView().findViewById(R.id.change_email_tv_cancel).performClick();
        main.getSupportFragmentManager().executePendingTransactions();
        TextView shown = profile.getView().findViewById(R.id.profile_tv_email);
        // Even after the cancel, the answer must still update the profile, the stored teacher
        // record and the "EMAIL" preference, so local data matches the server.
        await(() -> later.equals(shown.getText().toString()));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(main);
        assertEquals(later, TeacherManager.getTeacher(preferences, id).getEmail());
        assertEquals(later, preferences.getString("EMAIL", null));
    }

    @Test
    public void teacherSavesTheProfileAndChangesThePassword() throws Exception {
        String email = newEmail();
        TestSupport.signUp(email, PASSWORD);
        MainActivity main = loggedIn(email);
        String id = ParseUser.getCurrentUser().getObjectId();

        View profile = profile(main).getView();
        EditText first = profile.findViewById(R.id.profile_et_first_name);
        // A blank of only a space counts as a missing first name.
        first.setText(" ");
        profile.findViewById(R.id.profile_tv_save).performClick();
        assertEquals(main.getString(R.string.error_required_field), first.getError().toString());
        first.setText("Grace");
        ((EditText) profile.findViewById(R.id.profile_et_last_name)).setText("Hopper");
        ((EditText) profile.findViewById(R.id.profile_et_school)).setText("South School");
        profile.findViewById(R.id.profile_tv_save).performClick();
        await(() -> main.getString(R.string.profile_saved).equals(ShadowToast.getTextOfLatestToast()));
        // Saving writes School to the Parse user; the drawer header name is polled because it
        // updates after the answer.
        assertEquals("South School", TestSupport.PARSE.user(id).get("School").getAsString());
        await(() -> ((TextView) main.findViewById(R.id.nav_header_tv_name)).getText().toString().contains("Grace Hopper"));

        // The old password must be right; the new one then signs the teacher in.
        View again = profile(main).getView();
        again.findViewById(R.id.change_password).performClick();
        EditText old = again.findViewById(R.id.profile_et_old_password);
        old.setText("wrong1");
        ((EditText) again.findViewById(R.id.profile_et_new_password)).setText("secret2");
        again.findViewById(R.id.profile_tv_password_save).performClick();
        // The old-password error comes from the server's answer, so the test waits for it instead
        // of reading it straight after the click.
        await(() -> old.getError() != null);
        assertEquals(main.getString(R.string.profile_invalid_old_password), old.getError().toString());
        old.setText(PASSWORD);
        again.findViewById(R.id.profile_tv_password_save).performClick();
        await(() -> main.getString(R.string.profile_password_changed).equals(ShadowToast.getTextOfLatestToast()));
        ParseUser.logOut();
        // Logging in with the new password returns the same object id, so the change applied to
        // this account rather than making a new one.
        assertEquals(id, ParseUser.logIn(email, "secret2").getObjectId());
    }

    @Test
    public void teacherAsksForAPasswordReset() throws Exception {
        String email = newEmail();
        TestSupport.signUp(email, PASSWORD);
        ParseUser.logOut();

        LoginActivity login = login(email, "");
        click(login, R.id.btnForgetPassword);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.etEmail_Reset, email);
        click(reset, R.id.btnResetPassword);
        // The reset screen closes only after the request succeeds, so waiting for it to finish
        // also waits for the server.
        await(reset::isFinishing);
        assertTrue(TestSupport.PARSE.passwordResetRequests().contains(email));
        // Expects the text Utils gives for success code 14.
        assertEquals(Utils.getSuccessMSGForCode(14, reset), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void logOutReturnsToWelcomeAndClearsTheLocalData() throws Exception {
        MainActivity main = signedIn(newEmail());
        String id = ParseUser.getCurrentUser().getObjectId();
        String session = ParseUser.getCurrentUser().getSessionToken();
        // Read before logout so the same preferences can be checked once the local data is
        // cleared.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getContext());
        // Checked first, so the later false result shows that logout deleted the database rather
        // than that it never existed.
        assertTrue(main.getDatabasePath("teacher_kit.sqlite").exists());

        openDrawerItem(main, R.id.nav_logout);
        confirm(DialogInterface.BUTTON_POSITIVE);
        next(main, WelcomeActivity.class);

        assertTrue(main.isFinishing());
        assertNull(ParseUser.getCurrentUser());
        // The session token no longer maps to a user on the server, so logout also ended the
        // server session.
        assertNull(TestSupport.PARSE.userIdForSession(session));
        assertFalse(main.getDatabasePath("teacher_kit.sqlite").exists());
        // Both the stored teacher list and this teacher's record are gone from the preferences.
        assertNull(preferences.getString("teacher_list_object", null));
        assertNull(TeacherManager.getTeacher(preferences, id));
    }

    @Test
    public void freeTeacherStaysFreeAtThePremiumGate() throws Exception {
        MainActivity main = signedIn(newEmail());
        String id = ParseUser.getCurrentUser().getObjectId();

        Fragment reports = openDrawerItem(main, R.id.nav_reports);
        reports.getView().findViewById(R.id.cardview_webaccess).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The purchase dialog is looked up by the tag the reports screen is expected to give it.
        PurchaseDialog purchase = (PurchaseDialog) main.getSupportFragmentManager().findFragmentByTag("");
        assertTrue(purchase.isAdded());

        // Buying goes to the store, which answers unpaid here: nothing is granted.
        purchase.onYearlyClicked();
        shadowOf(Looper.getMainLooper()).idle();
        // The store's unpaid answer leaves the activity non-premium and sends no receipt for
        // validation.
        assertFalse(main.mIsPremium);
        assertTrue(TestSupport.BACKEND.purchaseValidations().isEmpty());
        assertFalse(TestSupport.PARSE.user(id).has("ExpirationDate"));
        Intent started;
        // Drains every intent started so far; none may be a VIEW, so no browser or store page was
        // opened.
        while ((started = shadowOf(main).getNextStartedActivity()) != null) {
            assertFalse(Intent.ACTION_VIEW.equals(started.getAction()));
        }
    }

    @Test
    public void registrationStopsAtTheFirstMissingFieldAndAtATakenAccount() throws Exception {
        String taken = newEmail();
        TestSupport.signUp(taken, PASSWORD);
        ParseUser.logOut();
        WelcomeActivity welcome = welcome();
        click(welcome, R.id.welcome_btn_sign_up);
        RegistrationActivity registration = next(welcome, RegistrationActivity.class);
        String required = registration.getString(R.string.error_required_field);

        // An empty form must stop at first_name, the first field checked.
        click(registration, R.id.btnRegister);
        assertEquals(required, error(registration, R.id.first_name));
        type(registration, R.id.first_name, "Ada");
        type(registration, R.id.last_name, "Lovelace");
        type(registration, R.id.school, "North School");
        type(registration, R.id.email, "ada.school.test");
        click(registration, R.id.btnRegister);
        assertEquals(registration.getString(R.string.error_invalid_email), error(registration, R.id.email));
        type(registration, R.id.email, taken);
        click(registration, R.id.btnRegister);
        // With name, school and a well-formed taken address filled in, an empty country is the
        // next field to fail. No address dialog has appeared yet, so that dialog comes only once
        // every field is valid.
        assertEquals(required, error(registration, R.id.country));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        pickCountry(registration, 3);
        type(registration, R.id.username, taken);
        type(registration, R.id.password, PASSWORD);
        click(registration, R.id.btnRegister);
        confirm(DialogInterface.BUTTON_NEUTRAL);
        click(registration, R.id.btnRegister);
        // The taken account is refused with this message, and the teacher stays on the form,
        // signed out.
        await(() -> "Account already exists for this username.".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(ParseUser.getCurrentUser());
        assertNull(shadowOf(registration).getNextStartedActivity());
    }

    @Test
    public void resetIsRefusedForAnEmptyMalformedOrUnknownAddress() {
        // Built on its own without the login screen; the checks run from the first field error
        // down to the server's refusal.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        click(reset, R.id.btnResetPassword);
        assertEquals(reset.getString(R.string.error_required_field), error(reset, R.id.etEmail_Reset));
        type(reset, R.id.etEmail_Reset, "nobody");
        click(reset, R.id.btnResetPassword);
        assertEquals(reset.getString(R.string.error_invalid_email), error(reset, R.id.etEmail_Reset));

        String unknown = newEmail();
        type(reset, R.id.etEmail_Reset, unknown);
        click(reset, R.id.btnResetPassword);
        // An unknown address is refused by the server: the toast shows, the screen stays open, and
        // no reset request is recorded.
        await(() -> reset.getString(R.string.str_error_reset_password).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(reset.isFinishing());
        assertFalse(TestSupport.PARSE.passwordResetRequests().contains(unknown));
    }

    @Test
    public void logOutOfflineWipesNothing() throws Exception {
        MainActivity main = signedIn(newEmail());
        online(false);
        openDrawerItem(main, R.id.nav_logout);
        confirm(DialogInterface.BUTTON_POSITIVE);

        // Offline, the toast is there as soon as the confirm has idled, and the user, the local
        // database and the activity are all left in place.
        assertEquals(main.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
        assertTrue(ParseUser.getCurrentUser() != null);
        assertTrue(main.getDatabasePath("teacher_kit.sqlite").exists());
        assertFalse(main.isFinishing());
    }
}
