/*
 * Drives the app end to end under Robolectric as a freshly signed-up teacher, checking sync,
 * backup and restore, and class import and export through the real screens. Each test signs in
 * from SplashActivity through WelcomeActivity and LoginActivity to MainActivity, then taps views,
 * menus and dialogs. Activities started for a result are built by hand and their results are fed
 * back with receiveResult, because Robolectric only records started intents. Outcomes are read
 * from the backend's records, the app's data folder, the per-test Dropbox server's paths, toasts
 * and screen text. Background work is waited on with await and main-looper idling, and the
 * automatic backup's timer runs on a TestScheduler installed through RxJavaHooks.
 */
package com.cytetec.app.sync;

import static com.cytetec.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.backup.DatabaseBackupManager;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.dropbox.DropboxClientUtility;
import com.cytetec.app.domain.dropbox.DropboxServerSetting;
import com.cytetec.app.domain.model.GradeEdittextTag;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.Preferences;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.activity.BackupDataActivity;
import com.cytetec.app.ui.activity.ConfigureGradebookActivity;
import com.cytetec.app.ui.activity.LoginActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.SyncInfoActivity;
import com.cytetec.app.ui.activity.WelcomeActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.fragment.AttendanceFragment;
import com.cytetec.app.ui.fragment.BehaviorFragment;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.GradeBookFragment;
import com.cytetec.app.ui.fragment.SettingsFragment;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.cytetec.app.ui.fragment.dialog.DataSyncDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ExportClassroomDialogFragment;
import com.cytetec.app.ui.fragment.dialog.ImportExportTypesDialog;
import com.cytetec.app.ui.fragment.dialog.InterruptionDialog;
import com.dropbox.core.android.AuthActivity;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import rx.plugins.RxJavaHooks;
import rx.schedulers.TestScheduler;
import server.DropboxServer;

/**
 * Sync, backup, restore, import and export as a signed-in teacher does them: from the program's
 * start (the launcher, the welcome screen and the login), through the drawer, the settings rows,
 * the class screens and their dialogs, against the stand-in backend, Parse and Dropbox servers.
 */
@RunWith(RobolectricTestRunner.class)
public class SyncBackupTest {

    /**
     * Shared by signUp and logIn; teachers differ from test to test only by their e-mail.
     */
    private static final String PASSWORD = "secret1";
    /**
     * Created fresh in dropbox() before each test and stopped in stop(); dropboxFiles lists what
     * the app uploaded to it.
     */
    private DropboxServer dropbox;

    /** Settings rows of a teacher without the school offer (SettingsFragment.onItemAdapterClicked). */
    private static final int SETTINGS_BACKUP = 3;
    /**
     * Positions in the settings RecyclerView, passed to clickRow by settingsRow; the tests cast
     * whatever activity the row starts, so a different row order fails there with a
     * ClassCastException.
     */
    private static final int SETTINGS_SYNC_INFO = 11;

    /**
     * Set by signIn and read again by logIn, so logOutAndIn signs the same teacher back in.
     */
    private String email;

    /**
     * Runs once for the class, so every test shares the same servers and tells its data apart by
     * the teacher's object id.
     */
    @BeforeClass
    public static void servers() {
        // Starts TestSupport's servers, among them the BACKEND and PARSE that the tests query.
        TestSupport.start();
    }

    /**
     * The device is online (Robolectric's default network lacks the internet capability the app
     * checks) and the app holds the normal permissions its manifest asks for, as after an install.
     */
    @Before
    public void online() {
        // Granted before the capabilities are set, so the app's network check can read the
        // connectivity state below.
        shadowOf(CyteTecApplication.getInstance()).grantPermissions(android.Manifest.permission.ACCESS_NETWORK_STATE);
        ConnectivityManager cm = CyteTecApplication.getContext().getSystemService(ConnectivityManager.class);
        // Built without capabilities and then given internet, then attached to the network that
        // getActiveNetwork reports, which is the network the app inspects.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /** An empty Dropbox for each test, reached through the app's setting. */
    @Before
    public void dropbox() throws IOException {
        // A new server per test, so the upload counts in dropboxFiles never include files from an
        // earlier test.
        dropbox = new DropboxServer();
        // start(0) binds any free port and returns it; the URL is published under
        // DropboxServerSetting.PROPERTY so the app sends its Dropbox calls there.
        System.setProperty(DropboxServerSetting.PROPERTY, "http://127.0.0.1:" + dropbox.start(0) + "/");
    }

    /**
     * Cleans up after each test in an order that keeps the next test from seeing this one's
     * teacher, timers, scheduler hook or Dropbox link.
     */
    @After
    public void stop() throws Exception {
        // The teacher's sync and backup dates go to Parse in the background. A save of the same
        // user waits for those (Parse queues them per object), so none lands after the next
        // test's sign-out and makes that teacher current again.
        ParseUser user = ParseUser.getCurrentUser();
        // Null when no teacher is current, in which case there is nothing to wait for or sign out.
        if (user != null) {
            // A blocking save on the test thread; it returns only after Parse has handled the
            // queued background saves for the same user.
            user.save();
            // Parse's current user outlives the test: signed out here, the next test's sign-up
            // does not have to replace it while its saves may still be settling.
            ParseUser.logOut();
        }
        // Ends the backup manager's work, the same step the restart test uses to end the program's
        // timers, so no automatic backup from this test keeps running.
        DatabaseBackupManager.getManager().finish();
        // Null puts back Rx's own computation scheduler after the tests that installed a
        // TestScheduler.
        RxJavaHooks.setOnComputationScheduler(null);
        // Removes the stored Dropbox token, so each test starts unlinked; the export test depends
        // on this to see the Dropbox sign-in open.
        DropboxClientUtility.unAuthenticated(CyteTecApplication.getContext());
        // The server goes down before its property is cleared; the next test's dropbox() sets a
        // new port.
        dropbox.stop();
        System.clearProperty(DropboxServerSetting.PROPERTY);
    }

    // ---- sync ----

    @Test
    public void syncedDataArrivesInAnEmptyDatabaseAfterSigningInAgain() throws Exception {
        // Each test starts from a new teacher, so the backend and Parse hold no earlier data for
        // it.
        MainActivity main = signIn();
        addClass(main, "Physics");
        ClassRoomDetailsActivity physics = fillClass(main, "Physics");
        // Exports all five kinds of file to the device and keys their text by kind, so the map can
        // later be compared whole.
        Map<String, String> before = exported(physics);
        assertEquals(5, before.size());
        // True only when the sync dialog reached its end; a failure would close the dialog and
        // return false.
        assertTrue(sync(main));
        // The backend now holds one class record for this teacher, stored under the teacher's
        // object id.
        assertEquals(Collections.singletonList("Physics"), backendTitles());

        // Logging out deletes the local database; signing in again is the empty device.
        MainActivity other = logOutAndIn(main);
        // With no titles given, the classes screen must show no class at all.
        assertTitles(other);
        assertTrue(sync(other));
        assertTitles(other, "Physics");
        // Every table, and the photo, came back: the class exports as it did before.
        assertEquals(before, exported(openClass(other, "Physics")));
    }

    @Test
    public void aSecondSyncSendsOnlyWhatChanged() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Algebra");
        addClass(main, "Biology");
        // Both classes are new, so both are uploaded in the order they were made.
        assertTrue(sync(main));
        assertEquals(Arrays.asList("Algebra", "Biology"), backendTitles());

        // The rename goes through the class's edit menu and AddClassActivity, and waits until the
        // new title shows.
        editClass(main, "Algebra", "Geometry");
        assertTrue(sync(main));
        // The stand-in keeps records in the order they were last uploaded: only the changed class
        // went up again, so it is now last.
        assertEquals(Arrays.asList("Biology", "Geometry"), backendTitles());
    }

    @Test
    public void anItemsOwnGradeTypeComesDownWithIt() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Chem");
        // One category with one item, weight 100, written into the data folder so the import
        // dialog lists it.
        writeTemplate("Template.csv", "Exams", "Midterm");
        // Importing into the class screen creates the gradable item that the sync then uploads.
        importInto(openClass(main, "Chem"), R.id.localExportLayout, "Template.csv");
        assertTrue(sync(main));
        // Another device gave the item the point-base grade type.
        String teacher = UIUtilities.getObjectId();
        // The only gradable item of this teacher, because the template has one row.
        JsonObject item = TestSupport.BACKEND.records(teacher, "gradableitem").get(0);
        // Overwrites the item's grade type id; putRecord stores the changed record under the same
        // teacher and table.
        item.addProperty("gradeTypeId", "CF991C81-00AC-46C1-AB6C-B105B04193D9");
        TestSupport.BACKEND.putRecord(teacher, "gradableitem", item);

        // Logging out empties the local database, so the next sync must bring the item and its
        // grade type down.
        MainActivity other = logOutAndIn(main);
        assertTrue(sync(other));
        // No screen shows the grade type id, so the test opens the app's SQLite file directly and
        // read-only.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(other.getDatabasePath("teacher_kit.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // The title parameter is bound through the selection argument; moveToFirst fails the test
        // when no row came down.
        try (Cursor stored = db.rawQuery("SELECT grade_type_id FROM tbl_gradable_item WHERE title = ?", new String[]{"Midterm"})) {
            assertTrue(stored.moveToFirst());
            assertEquals("CF991C81-00AC-46C1-AB6C-B105B04193D9", stored.getString(0));
        } finally {
            // Closed in finally so the read-only handle does not outlive the test even when an
            // assertion fails.
            db.close();
        }
    }

    @Test
    public void aFailedSyncShowsTheInterruptionDialogAndSyncsAgain() throws Exception {
        MainActivity main = signIn();
        addClass(main, "History");
        // Kept so the backend can come back on the same port, which is the port the app was
        // configured with.
        int port = TestSupport.BACKEND.port();
        // With the backend down, the sync's requests fail and the sync dialog closes itself.
        TestSupport.BACKEND.stop();
        try {
            assertFalse(sync(main));
        } finally {
            // Restarted in finally, so a failed assertion does not leave the backend down for
            // later tests.
            TestSupport.BACKEND.start(port);
        }
        // The failure is reported to the teacher as the connection toast.
        assertEquals(main.getString(R.string.check_internet_connection), ShadowToast.getTextOfLatestToast());
        // The failure is kept with the teacher on Parse.
        String teacher = UIUtilities.getObjectId();
        // Polls Parse until the teacher's record carries the LastSyncError field.
        await(() -> TestSupport.PARSE.user(teacher).has("LastSyncError"));

        // The next start of the program shows the interruption dialog; "I need help" tells what failed.
        main = (MainActivity) next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // dialog waits until the InterruptionDialog fragment has been added before its button is
        // tapped.
        dialog(main, InterruptionDialog.class).getView().findViewById(R.id.interruption_txt_view_i_need_help).performClick();
        // The help button starts SyncInfoActivity, which next builds and runs.
        SyncInfoActivity info = (SyncInfoActivity) next(main);
        assertEquals(View.VISIBLE, info.findViewById(R.id.sync_info_txt_view_last_error_message).getVisibility());
        // The stored error keeps the text of the failed connection, which this screen shows.
        assertTrue(text(info, R.id.sync_info_txt_view_last_error_message).contains("Failed to connect"));

        // It comes again at the next start until a sync works; "continue" runs it again.
        main = (MainActivity) next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        DialogFragment interruption = dialog(main, InterruptionDialog.class);
        // The sync is started from the dialog's continue button instead of from the drawer; the
        // backend is up again, so it reaches its end.
        assertTrue(sync(main, () -> interruption.getView().findViewById(R.id.interruption_txt_view_continue_sync).performClick()));
        assertEquals(Collections.singletonList("History"), backendTitles());
    }

    @Test
    public void aSyncThatFailsWhileTheProgramIsAwayClosesItsDialog() throws Exception {
        // A new controller on the signed-in intent lets the test pause, stop and restart this
        // MainActivity itself.
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class, signIn().getIntent()).setup();
        int port = TestSupport.BACKEND.port();
        TestSupport.BACKEND.stop();
        try {
            // The teacher taps Sync and leaves the program before the sync fails.
            ((NavigationView) screen.get().findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_sync, 0);
            // As Android does when the program is left: after saveInstanceState the fragment
            // manager refuses ordinary commits, which is where the dialog's closing falls here.
            screen.pause().stop().saveInstanceState(new Bundle());
            // Two seconds of wall-clock time, during which the sync fails against the stopped
            // backend; await serves only as a wait here.
            long until = System.currentTimeMillis() + 2000;
            // The condition turns true only once the deadline has passed.
            await(() -> System.currentTimeMillis() > until);
        } finally {
            TestSupport.BACKEND.start(port);
        }
        // Coming back runs the steps that were held while the program was away; idle then runs
        // whatever they queued on the main thread.
        screen.restart().resume();
        idle();
        // No DataSyncDialogFragment is left on the restored screen.
        assertTrue(screen.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof DataSyncDialogFragment));
    }

    @Test
    public void syncInfoShowsTheLastSyncDates() throws Exception {
        MainActivity main = signIn();
        // Row 11 opens SyncInfoActivity before any sync has run.
        SyncInfoActivity info = (SyncInfoActivity) settingsRow(main, SETTINGS_SYNC_INFO);
        String never = info.getString(R.string.sync_info_never);
        // A new teacher has never synced, so the success line shows the "never" string.
        assertEquals(never, text(info, R.id.sync_info_txt_view_last_success));

        assertTrue(sync(main));
        // A new SyncInfoActivity is opened after the sync, so its dates are read after the sync.
        info = (SyncInfoActivity) settingsRow(main, SETTINGS_SYNC_INFO);
        assertNotEquals(never, text(info, R.id.sync_info_txt_view_last_sync_date));
        assertNotEquals(never, text(info, R.id.sync_info_txt_view_last_success));
        // The sync succeeded, so no error date was ever recorded.
        assertEquals(never, text(info, R.id.sync_info_txt_view_last_error));
    }

    // ---- backup and restore ----

    @Test
    public void backUpNowThenRestoreTheBackupAndUndoItWithTheRestorationPoint() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Physics");
        // The backup holds only Physics; exactly one .sqlite file is made in the data folder.
        backUpNow(main, R.id.localExportLayout);
        assertEquals(1, backups(GalleryUtils.getOutputDataDirectory()).size());

        // Added after the backup, so the restore must remove it.
        addClass(main, "Chemistry");
        // The restore starts the program again; the returned screen is the new MainActivity.
        main = restoreBackup(main, R.id.localExportLayout);
        assertTitles(main, "Physics");

        // The data as it was before the restore was kept as a restoration point.
        BackupDataActivity backup = (BackupDataActivity) settingsRow(main, SETTINGS_BACKUP);
        // Lists restoration points; the restore just done made one.
        RecyclerView points = backup.findViewById(R.id.restoration_points_recycler_view);
        assertEquals(1, points.getAdapter().getItemCount());
        // Choosing the point asks for confirmation, which confirmRestore gives.
        clickRow(points, 0);
        main = confirmRestore(backup);
        // Both classes return because the point held the data from before the restore.
        assertTitles(main, "Chemistry", "Physics");
    }

    @Test
    public void automaticBackupRunsAtItsFrequencyToTheDeviceAndToDropbox() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Physics");
        BackupDataActivity backup = (BackupDataActivity) settingsRow(main, SETTINGS_BACKUP);
        File folder = GalleryUtils.getOutputDataDirectory();
        // The automatic backup's timer runs on Rx's computation scheduler: a test clock here.
        TestScheduler clock = new TestScheduler();
        // Every request for a computation scheduler now gets this clock, so the timer advances
        // only when the test moves it.
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);

        RecyclerView frequencies = backup.findViewById(R.id.auto_backup_recycler_view);
        // Row 1 is the daily frequency, as the title check below shows.
        clickRow(frequencies, 1);
        assertEquals("Daily", text(backup, R.id.auto_backup_title_type));
        // triggerActions runs the work due at the clock's current time, so the first backup is
        // made as soon as Daily is chosen.
        await(() -> {
            clock.triggerActions();
            return backups(folder).size() == 1;
        });
        // 23 of the 24 hours: the next backup is not due yet, so the folder still holds one file.
        clock.advanceTimeBy(23, TimeUnit.HOURS);
        idle();
        assertEquals(1, backups(folder).size());
        // The 24th hour makes the second backup due.
        clock.advanceTimeBy(1, TimeUnit.HOURS);
        // The copy is made off the main thread: it comes while the main looper stands still.
        long end = System.currentTimeMillis() + 10000;
        // Polls the folder with plain sleeps for up to ten seconds, then leaves the assertion
        // below to report a shortfall.
        while (backups(folder).size() < 2 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(2, backups(folder).size());

        // To Dropbox, once it holds a token as the app stores it after the sign-in.
        linkDropbox();
        // Opens the destination chooser, where Dropbox is picked.
        backup.findViewById(R.id.auto_backup_destination_layout).performClick();
        chooseDestination(backup, R.id.dropboxExportLayout);
        assertEquals(backup.getString(R.string.backup_data_destination_dropbox), text(backup, R.id.auto_backup_destination_type));
        // Taken before the next tick, so the await below can see when the upload's date is
        // recorded.
        long before = Preferences.getBackupModel(UIUtilities.getObjectId()).getLastBackupDate();
        // One more day makes the next backup due, now to Dropbox.
        clock.advanceTimeBy(1, TimeUnit.DAYS);
        // Once uploaded, the backup's date is kept (and sent to Parse in the background).
        await(() -> dropboxFiles(".sqlite").size() == 1
                && Preferences.getBackupModel(UIUtilities.getObjectId()).getLastBackupDate() > before);
        // Backups are uploaded into the /Cytetec folder under a name starting TK_ANDROID_.
        assertTrue(dropboxFiles(".sqlite").get(0).startsWith("/Cytetec/TK_ANDROID_"));

        // Off stops the automatic backup.
        clickRow(frequencies, 0);
        assertEquals("Off", text(backup, R.id.auto_backup_title_type));
        // Three days would have made three more backups had Off not stopped the timer.
        clock.advanceTimeBy(3, TimeUnit.DAYS);
        idle();
        assertEquals(1, dropboxFiles(".sqlite").size());
    }

    @Test
    public void automaticBackupGoesOnWhenTheProgramStartsAgain() throws Exception {
        MainActivity main = signIn();
        BackupDataActivity backup = (BackupDataActivity) settingsRow(main, SETTINGS_BACKUP);
        File folder = GalleryUtils.getOutputDataDirectory();
        TestScheduler clock = new TestScheduler();
        RxJavaHooks.setOnComputationScheduler(scheduler -> clock);
        // The "Last backup" line shows this string until the first backup is made.
        String never = backup.getString(R.string.backup_data_last_backup_never);
        // Row 1 is Daily, as in the test above.
        clickRow(backup.findViewById(R.id.auto_backup_recycler_view), 1);
        // While the screen is open, its "Last backup" line follows the automatic backup.
        await(() -> {
            clock.triggerActions();
            return !never.equals(text(backup, R.id.backup_txt_view_last_backup));
        });
        // How many backups the first run made, so the count after the restart is taken relative to
        // it.
        int made = backups(folder).size();

        // The program ends (its timers with it: their clock stops) and starts again, signed in.
        TestScheduler restarted = new TestScheduler();
        // Installed before the manager ends and the program starts again, so the restarted timers
        // run on the new clock.
        RxJavaHooks.setOnComputationScheduler(scheduler -> restarted);
        DatabaseBackupManager.getManager().finish();
        // The teacher is still signed in, so the splash screen leads to MainActivity.
        main = (MainActivity) next(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // A day on the new clock brings the next day's backup.
        restarted.advanceTimeBy(1, TimeUnit.DAYS);
        // One backup as it starts, and the next day's.
        await(() -> backups(folder).size() == made + 2);
    }

    // ---- export and import ----

    @Test
    public void exportAClassToAFolderToDropboxAndByEmail() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Bio");
        ClassRoomDetailsActivity bio = fillClass(main, "Bio");

        // Each key is the kind that exported derives from a file name, and its text is the CSV or
        // the roster zip's content.
        Map<String, String> files = exported(bio);
        // A TreeMap sorts the kinds alphabetically, which fixes this order.
        assertEquals(Arrays.asList("ATTENDANCES", "BEHAVIORS", "GRADEBOOK_TEMPLATE", "GRADES", "STUDENTS_ROSTERS"),
                new ArrayList<>(files.keySet()));
        // The roster CSV quotes each field, so first and last name appear as two adjacent quoted
        // fields.
        assertTrue(files.get("STUDENTS_ROSTERS"), files.get("STUDENTS_ROSTERS").contains("\"Ada\",\"Lovelace\""));
        // zipText appends the names of the zip's pictures after the CSV, so the photo's name shows
        // up in this text.
        assertTrue(files.get("STUDENTS_ROSTERS"), files.get("STUDENTS_ROSTERS").contains("TK_ANDROID_BIO_STUDENTS_ROSTERS_Ada_Lovelace.png"));
        for (String kind : Arrays.asList("ATTENDANCES", "BEHAVIORS", "GRADES")) {
            assertTrue(files.get(kind), files.get(kind).contains("Lovelace"));
        }
        assertTrue(files.get("BEHAVIORS"), files.get("BEHAVIORS").contains("\"Positive\""));
        // The grade entered by fillClass appears in the grades file.
        assertTrue(files.get("GRADES"), files.get("GRADES").contains("87"));
        assertTrue(files.get("GRADEBOOK_TEMPLATE"), files.get("GRADEBOOK_TEMPLATE").contains("Exams") && files.get("GRADEBOOK_TEMPLATE").contains("Midterm"));

        // Dropbox is not linked yet: its sign-in opens, and the files go up once the teacher is back.
        ActivityController<ClassRoomDetailsActivity> bioScreen = classScreen(main, "Bio");
        // The activity is taken from a controller, so it can be paused and resumed around the
        // Dropbox sign-in.
        export(bioScreen.get(), R.id.dropboxExportLayout);
        // Confirms that AuthActivity was started, then comes back with a token stored.
        signInToDropbox(bioScreen);
        // Five uploads: the four CSV files and the roster zip.
        await(() -> dropboxFiles("").size() == 5);
        assertEquals(1, dropboxFiles(".zip").size());
        // A second export keeps the files of the first one, the roster's zip among them.
        assertEquals(2, names(GalleryUtils.getOutputDataDirectory()).stream().filter(n -> n.endsWith(".zip")).count());

        // This export goes to the e-mail destination of the same class screen.
        export(bio, R.id.emailExportLayout);
        // A local alias that the lambda below can capture.
        ClassRoomDetailsActivity screen = bio;
        Intent[] chooser = new Intent[1];
        // The chooser intent is captured through the array, so it can be used outside the lambda.
        await(() -> (chooser[0] = shadowOf(screen).getNextStartedActivity()) != null);
        // A chooser carries the actual send intent in EXTRA_INTENT.
        Intent send = chooser[0].getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        assertEquals("Bio", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // One attachment for each of the five exported files.
        assertEquals(5, send.getParcelableArrayListExtra(Intent.EXTRA_STREAM).size());
    }

    @Test
    public void theExportDialogClosesWhenTheScreenTurnsAndTheClassExportsAgain() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Geo");
        addStudent(openClass(main, "Geo"), "Ada", "Lovelace", false);
        // Linked beforehand, so choosing Dropbox opens the export dialog and no sign-in screen.
        linkDropbox();
        ActivityController<ClassRoomDetailsActivity> geo = classScreen(main, "Geo");
        // The roster's export menu item opens the destination chooser.
        roster(geo.get()).onOptionsItemSelected(new RoboMenuItem(R.id.action_export_classroom));
        chooseDestination(geo.get(), R.id.dropboxExportLayout);
        // Waits until the export dialog is showing before the screen turns.
        dialog(geo.get(), ExportClassroomDialogFragment.class);

        // recreate destroys the activity and builds it again, as a rotation does.
        geo.recreate();
        idle();
        // The rebuilt screen must not bring the export dialog back.
        assertTrue(geo.get().getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof ExportClassroomDialogFragment));
        // A full export still works on the rebuilt screen and reaches Dropbox.
        export(geo.get(), R.id.dropboxExportLayout);
        await(() -> !dropboxFiles("").isEmpty());
    }

    @Test
    public void twoStudentsOfTheSameNameKeepTheirPhotosInAnExportedRoster() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Art");
        ClassRoomDetailsActivity art = openClass(main, "Art");
        // Same first and last name, each with a photo, so the export must give the two pictures
        // distinct names.
        addStudent(art, "Ann", "Lee", true);
        addStudent(art, "Ann", "Lee", true);

        // The roster's zip holds a picture for each of them, after the CSV that names both.
        String roster = exported(openClass(main, "Art")).get("STUDENTS_ROSTERS");
        // zipText puts the sorted picture names after the CSV, so they are the last two lines.
        List<String> lines = Arrays.asList(roster.split("\n"));
        // Space (0x20) sorts before '.' (0x2E), so "Ann_Lee (1).png" comes before "Ann_Lee.png".
        assertEquals(roster, Arrays.asList("TK_ANDROID_ART_STUDENTS_ROSTERS_Ann_Lee (1).png", "TK_ANDROID_ART_STUDENTS_ROSTERS_Ann_Lee.png"),
                lines.subList(lines.size() - 2, lines.size()));
        // The CSV names the numbered picture too; the closing quote shows it ends a quoted field.
        assertTrue(roster, roster.contains("TK_ANDROID_ART_STUDENTS_ROSTERS_Ann_Lee (1).png\""));
    }

    @Test
    public void importAClassFromARosterOnTheDeviceAndInDropboxAndRefuseAMalformedOne() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Bio");
        ClassRoomDetailsActivity bio = openClass(main, "Bio");
        addStudent(bio, "Ada", "Lovelace", true);
        // The device copy is named TK_ANDROID_BIO_STUDENTS_ROSTERS.zip.
        export(bio, R.id.localExportLayout);
        linkDropbox();
        // The Dropbox export also writes a device copy, which takes the next free name.
        export(bio, R.id.dropboxExportLayout);
        // Waits for the roster zip in Dropbox; the CSVs may arrive in any order.
        await(() -> dropboxFiles(".zip").size() == 1);

        // The new class takes the file's name.
        String imported = "TK_ANDROID_BIO_STUDENTS_ROSTERS";
        // Imports a new class from the device's roster zip through the classes screen's import
        // button.
        importClass(main, R.id.localExportLayout, imported + ".zip");
        // Ada is known already: she is the new class's one student.
        assertEquals(main.getString(R.string.str_class_imported, 1), ShadowToast.getTextOfLatestToast());
        // The new class shows under the file's name without the extension.
        await(() -> titles(main).contains(imported));
        assertEquals("Lovelace", firstStudent(openClass(main, imported)).getLastName());
        // In Dropbox it is the second export, the device's copy of which took the next free name.
        String inDropbox = new File(dropboxFiles(".zip").get(0)).getName();
        // The device already held the unnumbered name, so this export's file got " (1)".
        assertEquals(imported + " (1).zip", inDropbox);
        // The same file imported from Dropbox makes another class.
        importClass(main, R.id.dropboxExportLayout, inDropbox);
        // The class takes the numbered name, since it comes from the file's name.
        assertEquals("Lovelace", firstStudent(openClass(main, imported + " (1)")).getLastName());

        File folder = GalleryUtils.getOutputDataDirectory();
        // A file with a .zip name but plain text content is listed like any other roster.
        Files.write(new File(folder, "Broken.zip").toPath(), "not a zip".getBytes(StandardCharsets.UTF_8));
        importClass(main, R.id.localExportLayout, "Broken.zip");
        // The unreadable file is answered with the cannot-read toast instead of a new class.
        assertEquals(main.getString(R.string.str_file_cannot_read), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void importARosterAndAGradebookTemplateIntoAnExistingClass() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Bio");
        addStudent(openClass(main, "Bio"), "Ada", "Lovelace", false);
        ClassRoomDetailsActivity bio = openClass(main, "Bio");
        // Only the roster zip is needed here; the await below waits for it in the folder.
        export(bio, R.id.localExportLayout);
        File folder = GalleryUtils.getOutputDataDirectory();
        await(() -> names(folder).contains("TK_ANDROID_BIO_STUDENTS_ROSTERS.zip"));

        addClass(main, "Chemistry");
        ClassRoomDetailsActivity chemistry = openClass(main, "Chemistry");
        // The roster is imported into an existing class instead of creating a class.
        importInto(chemistry, R.id.localExportLayout, "TK_ANDROID_BIO_STUDENTS_ROSTERS.zip");
        // The toast counts one imported student.
        assertEquals(main.getString(R.string.str_students_imported, 1), ShadowToast.getTextOfLatestToast());
        await(() -> students(chemistry).size() == 1);
        assertEquals("Lovelace", students(chemistry).get(0).getLastName());
        // The roster's student is the one already known, now in both classes.
        assertEquals(1, allStudents(main).size());

        // A gradebook template from elsewhere (a free teacher cannot make grade categories).
        Files.write(new File(folder, "Template.csv").toPath(),
                ("Category,Category Weight,Calculation Mode,Item,Item Weight,Max Grade,Date,Description\n"
                        + "Exams,60,Percent,Midterm,1,100,,\nQuizzes,40,Percent,Quiz,1,100,,\n").getBytes(StandardCharsets.UTF_8));
        importInto(chemistry, R.id.localExportLayout, "Template.csv");
        assertEquals(main.getString(R.string.str_template_imported), ShadowToast.getTextOfLatestToast());
        // Opened anew, so the gradebook tab is built after the template import.
        ClassRoomDetailsActivity reopened = openClass(main, "Chemistry");
        // A grade cell appears once the gradebook shows the imported item for a student.
        await(() -> gradeCell(fragment(reopened, GradeBookFragment.class).getView()) != null);
        assertTrue(texts(fragment(reopened, GradeBookFragment.class).getView()).containsAll(Arrays.asList("Exams", "Midterm")));
        // Exported again, the template keeps each category's weight.
        String template = exported(reopened).get("GRADEBOOK_TEMPLATE");
        // The weights from the file are kept and written back when exported.
        assertTrue(template, template.contains("\"Exams\",\"60\"") && template.contains("\"Quizzes\",\"40\""));
    }

    @Test
    public void anItemDeletedFromTheGradebookIsLeftOutOfTheExport() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Bio");
        addStudent(openClass(main, "Bio"), "Ada", "Lovelace", false);
        // Two items, Midterm and Final, in the one category Exams.
        Files.write(new File(GalleryUtils.getOutputDataDirectory(), "Template.csv").toPath(),
                ("Category,Category Weight,Calculation Mode,Item,Item Weight,Max Grade,Date,Description\n"
                        + "Exams,100,Percent,Midterm,1,100,,\nExams,100,Percent,Final,1,100,,\n").getBytes(StandardCharsets.UTF_8));
        importInto(openClass(main, "Bio"), R.id.localExportLayout, "Template.csv");
        ClassRoomDetailsActivity bio = openClass(main, "Bio");
        // The grade goes into the first grade cell found, so the grades file has a row to test.
        enterGrade(bio, "87");

        // The gradebook's configuration: the category, then the Final item's delete.
        GradeBookFragment gradebook = fragment(bio, GradeBookFragment.class);
        // True when the gradebook handled the configuration item and started its screen.
        assertTrue(gradebook.onOptionsItemSelected(new RoboMenuItem(R.id.action_gradebook_configuration)));
        ConfigureGradebookActivity configure = (ConfigureGradebookActivity) next(bio);
        RecyclerView categories = configure.findViewById(R.id.configration_gradebook_recyclerview_categories);
        // One category, because both template rows name Exams.
        await(() -> categories.getAdapter() != null && categories.getAdapter().getItemCount() == 1);
        // Tapping the category shows its gradable items.
        clickRow(categories, 0);
        // Holds the items list found inside the lambda, which may only appear after the tap.
        RecyclerView[] items = new RecyclerView[1];
        await(() -> (items[0] = configure.findViewById(R.id.configration_gradebook_recyclerView_gradableitems)) != null
                && items[0].getAdapter() != null && items[0].getAdapter().getItemCount() == 2);
        // Lays the list out so both rows get view holders.
        layOut(items[0]);
        for (int i = 0; i < 2; i++) {
            View row = items[0].findViewHolderForAdapterPosition(i).itemView;
            // Only the Final row is deleted; the other row is left as it is.
            if (texts(row).contains("Final")) {
                row.findViewById(R.id.row_img_overflow).performClick();
                PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
                // The popup's own listener is called with the delete item, as a tap on it would.
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(R.id.action_delete_behavior));
                idle();
                // Confirms the delete in the alert dialog the menu opened.
                ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
        }
        // Waits until the list shows the one remaining item.
        await(() -> items[0].getAdapter().getItemCount() == 1);
        // Closing the configuration screen returns to the class screen before the export.
        configure.finish();

        // Neither the template nor the grades file brings the deleted item back.
        Map<String, String> files = exported(openClass(main, "Bio"));
        assertTrue(files.keySet().toString(), files.get("GRADEBOOK_TEMPLATE").contains("Midterm"));
        assertFalse(files.get("GRADEBOOK_TEMPLATE"), files.get("GRADEBOOK_TEMPLATE").contains("Final"));
        assertTrue(files.keySet().toString(), files.get("GRADES").contains("Midterm"));
        assertFalse(files.get("GRADES"), files.get("GRADES").contains("Final"));
    }

    // ---- rules the jobs rest on ----

    @Test
    public void aSyncAfterARestoreReplacesTheServersData() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Physics");
        backUpNow(main, R.id.localExportLayout);
        addClass(main, "Chemistry");
        assertTrue(sync(main));
        // Sorted, because only which classes were uploaded is checked here, not in what order.
        assertEquals(Arrays.asList("Chemistry", "Physics"), sorted(backendTitles()));

        // Restores the backup that holds only Physics; the program starts again on it.
        main = restoreBackup(main, R.id.localExportLayout);
        // The sync after the restore replaces the backend's classes instead of merging them.
        assertTrue(sync(main));
        // Chemistry, uploaded before the restore, no longer counts as a live record.
        assertEquals(Collections.singletonList("Physics"), backendTitles());
        assertTitles(main, "Physics");
    }

    @Test
    public void aClassDeletedAfterASyncIsDeletedOnTheServer() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Physics");
        addClass(main, "Chemistry");
        assertTrue(sync(main));
        // The class's menu item is handed directly to the classes screen's handler, together with
        // the classroom.
        classes(main).handleMenuItemClick(new RoboMenuItem(R.id.action_delete_class), classroom(main, "Chemistry"));
        // Confirms the delete in the alert dialog.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTitles(main, "Physics");
        assertTrue(sync(main));
        // The deleted class is either gone or flagged isDeleted, which backendTitles leaves out.
        assertEquals(Collections.singletonList("Physics"), backendTitles());

        MainActivity other = logOutAndIn(main);
        assertTrue(sync(other));
        // On the empty device the deleted class does not come back.
        assertTitles(other, "Physics");
    }

    @Test
    public void aStudentTakenOutOfAClassLeavesTheOtherStudentsInItAfterASync() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Chemistry");
        ClassRoomDetailsActivity chemistry = openClass(main, "Chemistry");
        // Two students with no photo; addStudent waits until the roster shows each of them.
        addStudent(chemistry, "Ann", "Lee", false);
        addStudent(chemistry, "Bob", "Ray", false);
        // Ann leaves the class from her menu in its roster.
        Student ann = students(chemistry).stream().filter(s -> "Ann".equals(s.getFirstName())).findFirst().get();
        // The menu item is handed directly to the roster's handler with the chosen student.
        roster(chemistry).handleMenuItemClick(new RoboMenuItem(R.id.action_un_assign_student_to_class), ann);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the roster shows only Bob.
        await(() -> students(chemistry).size() == 1);
        assertTrue(sync(main));

        // On the empty device Bob is still in the class.
        MainActivity other = logOutAndIn(main);
        assertTrue(sync(other));
        ClassRoomDetailsActivity synced = openClass(other, "Chemistry");
        // Waits until the synced roster shows a student before counting.
        await(() -> !students(synced).isEmpty());
        assertEquals(1, students(synced).size());
        assertEquals("Ray", students(synced).get(0).getLastName());
    }

    @Test
    public void aBackupSentToDropboxIsRestoredFromDropbox() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Physics");
        linkDropbox();
        // The backup goes to Dropbox instead of to the device.
        backUpNow(main, R.id.dropboxExportLayout);
        // One .sqlite file in Dropbox means the upload finished.
        await(() -> dropboxFiles(".sqlite").size() == 1);

        addClass(main, "Chemistry");
        // restoreBackup needs exactly one listed file, which is the one backup in Dropbox.
        main = restoreBackup(main, R.id.dropboxExportLayout);
        assertTitles(main, "Physics");
    }

    @Test
    public void aTemplateImportedAgainUpdatesItsCategoryAndItem() throws Exception {
        MainActivity main = signIn();
        addClass(main, "Bio");
        ClassRoomDetailsActivity bio = openClass(main, "Bio");
        writeTemplate("Template.csv", "Exams", "Midterm");
        // The same file imported twice updates the existing category and item instead of adding
        // them again.
        importInto(bio, R.id.localExportLayout, "Template.csv");
        importInto(bio, R.id.localExportLayout, "Template.csv");
        String template = exported(bio).get("GRADEBOOK_TEMPLATE");
        // The header and one row make two lines; a duplicate item would make three.
        assertEquals(template, 2, template.split("\n").length);
    }

    // ---- the program's screens ----

    /** A new teacher signs up, then signs in from the program's start (the login obtains the backend's token). */
    private MainActivity signIn() throws Exception {
        // nanoTime keeps the address unique among the tests that share the servers.
        email = "t" + System.nanoTime() + "@school.test";
        TestSupport.signUp(email, PASSWORD);
        // Logged out again so the splash screen sees no current user and leads to the welcome
        // screen.
        ParseUser.logOut();
        // The splash screen's next activity is expected to be WelcomeActivity, which logIn checks.
        return logIn(next(Robolectric.buildActivity(SplashActivity.class).setup().get()));
    }

    private MainActivity logIn(Activity welcome) {
        // The message names the class actually reached when the splash screen led somewhere else.
        assertTrue(welcome.getClass().getName(), welcome instanceof WelcomeActivity);
        welcome.findViewById(R.id.welcome_btn_log_in).performClick();
        LoginActivity login = (LoginActivity) next(welcome);
        ((EditText) login.findViewById(R.id.etUserName_Login)).setText(email);
        ((EditText) login.findViewById(R.id.etPassword_Login)).setText(PASSWORD);
        // The login obtains the backend's token, and only then does it start MainActivity.
        login.findViewById(R.id.btnLogin).performClick();
        // Waits for whatever the login starts and builds it as MainActivity.
        return (MainActivity) next(login);
    }

    private MainActivity logOutAndIn(MainActivity main) {
        // The logout item asks for confirmation instead of logging out at once.
        drawer(main, R.id.nav_logout);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After logout the program starts the welcome screen, from which the same teacher signs in
        // again.
        return logIn(next(main));
    }

    /** The activity the screen started for a result (taken from both of Robolectric's lists). */
    private static ShadowActivity.IntentForResult startedForResult(Activity from) {
        // The intent queued for a result; missing means the tap started nothing.
        ShadowActivity.IntentForResult request = shadowOf(from).getNextStartedActivityForResult();
        assertNotNull(request);
        // The same intent also sits in the plain started list; draining it keeps a later next()
        // from picking it up again.
        shadowOf(from).getNextStartedActivity();
        return request;
    }

    /**
     * Polls the activity's recorded starts until one appears, then builds and runs it, since
     * Robolectric does not launch it.
     */
    private static Activity next(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return start(next[0]);
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) {
        try {
            // The cast is unchecked because the class is looked up by name.
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A component naming a missing class fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Runs every task queued on the main looper, including pending fragment transactions and
     * posted callbacks.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Menu actions are performed on the NavigationView directly, without opening the drawer.
     */
    private static void drawer(MainActivity main, int item) {
        NavigationView navigation = main.findViewById(R.id.nav_view);
        navigation.getMenu().performIdentifierAction(item, 0);
        idle();
    }

    /**
     * Idles first so pending fragment transactions are committed, then returns the first fragment
     * of the type.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        // The message lists the fragments present, so a wrong screen is easy to see.
        throw new AssertionError("no " + type.getSimpleName() + " in " + activity.getSupportFragmentManager().getFragments());
    }

    /**
     * Waits until a fragment of the type has been added, then hands it over through fragment().
     */
    private static <T extends DialogFragment> T dialog(FragmentActivity activity, Class<T> type) {
        await(() -> {
            for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(fragment)) {
                    return true;
                }
            }
            return false;
        });
        return fragment(activity, type);
    }

    /** Lays a list out tall and wide enough to hold every row. */
    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 2000, 20000);
    }

    /**
     * Lays the list out first so the row at the given position has a view holder to click.
     */
    private static void clickRow(RecyclerView list, int position) {
        layOut(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    /**
     * The id must name a TextView on the activity, or the cast fails.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The device, Dropbox or e-mail choice of ImportExportTypesDialog. */
    private static void chooseDestination(FragmentActivity activity, int option) {
        // Waits for the ImportExportTypesDialog that the previous tap opened.
        ImportExportTypesDialog types = dialog(activity, ImportExportTypesDialog.class);
        types.getView().findViewById(option).performClick();
        idle();
    }

    /** The Dropbox token as the app keeps it once the Dropbox sign-in is done. */
    private static void linkDropbox() {
        Context context = CyteTecApplication.getContext();
        DropboxClientUtility.unAuthenticated(context);
        context.getSharedPreferences(DropboxClientUtility.DROPBOX_SHARED_PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(DropboxClientUtility.DROPBOX_ACCESS_TOKEN, "token-" + System.nanoTime()).commit();
    }

    /** The Dropbox sign-in that the screen opened: the teacher signs in there and comes back. */
    private static void signInToDropbox(ActivityController<? extends Activity> screen) {
        Intent[] signIn = new Intent[1];
        await(() -> (signIn[0] = shadowOf(screen.get()).getNextStartedActivity()) != null);
        // The started activity must be Dropbox's AuthActivity.
        assertEquals(AuthActivity.class.getName(), signIn[0].getComponent().getClassName());
        // The screen is stopped while the teacher is away in the sign-in.
        screen.pause().stop();
        // The token is stored while the screen is away, as the sign-in leaves it.
        linkDropbox();
        // Resumes the screen with the token present; idle runs the work the resume queued.
        screen.restart().resume();
        idle();
    }

    /**
     * Opens settings from the drawer, clicks the row at the given position and returns the
     * activity it starts.
     */
    private static Activity settingsRow(MainActivity main, int row) {
        drawer(main, R.id.nav_settings);
        SettingsFragment settings = fragment(main, SettingsFragment.class);
        clickRow(settings.getView().findViewById(R.id.recyclerview), row);
        return next(main);
    }

    // classes

    /** The classes screen, chosen in the drawer when another screen is shown. */
    private static ClassFragment classes(MainActivity main) {
        idle();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFragment) {
                return (ClassFragment) fragment;
            }
        }
        drawer(main, R.id.nav_classes);
        return fragment(main, ClassFragment.class);
    }

    /**
     * The titles the classes screen currently shows, sorted, so the comparisons do not depend on
     * the screen's order.
     */
    private static List<String> titles(MainActivity main) {
        idle();
        List<String> titles = new ArrayList<>();
        for (Classroom classroom : classes(main).getShownClassrooms()) {
            titles.add(classroom.getTitle());
        }
        Collections.sort(titles);
        return titles;
    }

    /** The classes screen comes to show exactly these classes (in title order). */
    private static void assertTitles(MainActivity main, String... expected) {
        List<String> titles = Arrays.asList(expected);
        try {
            await(() -> titles(main).equals(titles));
        } catch (AssertionError timedOut) {
            assertEquals(titles, titles(main));
        }
    }

    /**
     * Waits until the class shows, then returns the Classroom object behind it.
     */
    private static Classroom classroom(MainActivity main, String title) {
        await(() -> titles(main).contains(title));
        for (Classroom classroom : classes(main).getShownClassrooms()) {
            if (title.equals(classroom.getTitle())) {
                return classroom;
            }
        }
        // Unreachable once the await passed, unless the list changed between the two reads.
        throw new AssertionError(title);
    }

    /**
     * The floating add button starts AddClassActivity for a result, which saveClass fills in.
     */
    private static void addClass(MainActivity main, String title) {
        classes(main).getView().findViewById(R.id.classes_fab_add).performClick();
        saveClass(main, title);
    }

    /**
     * The edit menu starts the same AddClassActivity for a result, so saveClass serves both cases.
     */
    private static void editClass(MainActivity main, String title, String newTitle) {
        classes(main).handleMenuItemClick(new RoboMenuItem(R.id.action_edit_class), classroom(main, title));
        saveClass(main, newTitle);
    }

    private static void saveClass(MainActivity main, String title) {
        // The AddClassActivity that main started for a result.
        ShadowActivity.IntentForResult request = startedForResult(main);
        // Built from that intent, so it opens in the add or edit mode the intent asks for.
        AddClassActivity add = Robolectric.buildActivity(AddClassActivity.class, request.intent).setup().get();
        ((EditText) add.findViewById(R.id.etClassTitle)).setText(title);
        // The save item of the options menu, clicked through the shadow.
        shadowOf(add).clickMenuItem(R.id.action_save_class);
        // Waits until the activity finishes, which is when its result is set.
        await(add::isFinishing);
        // Hands the result to main, as Android would on returning.
        shadowOf(main).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Returns only once the classes screen shows the title.
        await(() -> titles(main).contains(title));
    }

    private static ClassRoomDetailsActivity openClass(MainActivity main, String title) {
        return classScreen(main, title).get();
    }

    /** The class's screen as Android runs it, to be paused and resumed. */
    private static ActivityController<ClassRoomDetailsActivity> classScreen(MainActivity main, String title) {
        Classroom classroom = classroom(main, title);
        GridView grid = classes(main).getView().findViewById(R.id.myList);
        // The grid position is the class's index in the shown list; no row view is passed.
        grid.performItemClick(null, classes(main).getShownClassrooms().indexOf(classroom), 0);
        ShadowActivity.IntentForResult request = startedForResult(main);
        return Robolectric.buildActivity(ClassRoomDetailsActivity.class, request.intent).setup();
    }

    // students

    private static StudentFragment roster(ClassRoomDetailsActivity details) {
        return fragment(details, StudentFragment.class);
    }

    /** The class's first student, once the roster has shown one. */
    private static Student firstStudent(ClassRoomDetailsActivity details) {
        await(() -> !students(details).isEmpty());
        return students(details).get(0);
    }

    /**
     * Reads the Student objects straight from the roster grid's adapter, after idling so the grid
     * is up to date.
     */
    private static List<Student> students(ClassRoomDetailsActivity details) {
        idle();
        GridView grid = roster(details).getView().findViewById(R.id.myList);
        List<Student> students = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            students.add((Student) grid.getAdapter().getItem(i));
        }
        return students;
    }

    /** The students of the drawer's students screen, once it has shown them. */
    private static List<Student> allStudents(MainActivity main) {
        drawer(main, R.id.nav_students);
        StudentFragment all = fragment(main, StudentFragment.class);
        await(() -> all.getView() != null
                && ((GridView) all.getView().findViewById(R.id.myList)).getAdapter().getCount() > 0);
        GridView grid = all.getView().findViewById(R.id.myList);
        List<Student> students = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            students.add((Student) grid.getAdapter().getItem(i));
        }
        return students;
    }

    /** A new student in the class, with a photo picked from the gallery when asked. */
    private static void addStudent(ClassRoomDetailsActivity details, String first, String last, boolean photo) throws IOException {
        // Counted before, so the wait at the end sees the one new student.
        int before = students(details).size();
        roster(details).getView().findViewById(R.id.students_fab_add).performClick();
        // Item 0 of the alert that the add button opens.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        ShadowActivity.IntentForResult request = startedForResult(details);
        AddStudentActivity add = Robolectric.buildActivity(AddStudentActivity.class, request.intent).setup().get();
        ((EditText) add.findViewById(R.id.etFirstName)).setText(first);
        ((EditText) add.findViewById(R.id.etLastName)).setText(last);
        if (photo) {
            add.findViewById(R.id.tvTabToChangePhoto).performClick();
            // The photo choice is an AppCompat dialog; its first item starts the gallery for a
            // result.
            androidx.appcompat.app.AlertDialog pick = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
            pick.getListView().performItemClick(null, 0, 0);
            ShadowActivity.IntentForResult gallery = startedForResult(add);
            // Returns the generated PNG to the add screen as the gallery's picked image.
            shadowOf(add).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photoFile())));
        }
        shadowOf(add).clickMenuItem(R.id.action_save_student);
        await(add::isFinishing);
        shadowOf(details).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        // Returns once the roster shows one student more than before.
        await(() -> students(details).size() == before + 1);
    }

    /**
     * A 40 by 40 solid blue PNG in the cache folder, written anew on each call.
     */
    private static File photoFile() throws IOException {
        File file = new File(CyteTecApplication.getContext().getCacheDir(), "photo.png");
        Bitmap bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The attendance tab's "attend all", once the tab lists the class's students; returns when they show present. */
    private static void attendAll(ClassRoomDetailsActivity details) {
        AttendanceFragment attendance = fragment(details, AttendanceFragment.class);
        RecyclerView marks = attendance.getView().findViewById(R.id.fragment_attendance_recycler_view);
        await(() -> marks.getAdapter() != null && marks.getAdapter().getItemCount() > 0);
        attendance.getView().findViewById(R.id.attendance_fab_attend_all).performClick();
        String present = details.getString(R.string.str_attended);
        // Laid out again on each poll so the first row's badge shows the latest text.
        await(() -> {
            layOut(marks);
            // The first row's badge shows the "attended" string once the marks are saved.
            return marks.getChildCount() > 0
                    && present.equals(((TextView) marks.getChildAt(0).findViewById(R.id.tv_attendance_badge)).getText().toString());
        });
    }

    /** The first positive behaviour type for the class's first student: her cell of the behaviour tab, its positive icon. */
    private static void addBehavior(ClassRoomDetailsActivity details) {
        BehaviorFragment behavior = fragment(details, BehaviorFragment.class);
        GridView grid = behavior.getView().findViewById(R.id.behavior_grid_view);
        await(() -> grid.getAdapter().getCount() > 0);
        idle();
        // The grid's first child when it has one; otherwise a view made by the adapter for
        // position 0.
        View student = grid.getChildAt(0) != null ? grid.getChildAt(0) : grid.getAdapter().getView(0, null, grid);
        student.performClick();
        student.findViewById(R.id.ivStudentPositiveBaheviorIcon).performClick();
        AssignBehaviorTypeActivity assign = (AssignBehaviorTypeActivity) next(details);
        RecyclerView types = assign.findViewById(R.id.behaviors);
        await(() -> types.getAdapter() != null && types.getAdapter().getItemCount() > 0);
        // The first behaviour type in the list is chosen.
        clickRow(types, 0);
        // Saving finishes the screen, which is the point where the behaviour is stored.
        assign.findViewById(R.id.save_item).performClick();
        await(assign::isFinishing);
    }

    // gradebook

    /** A gradebook template file in the app's data folder, as another teacher's export would be. */
    private static void writeTemplate(String name, String category, String item) throws IOException {
        Files.write(new File(GalleryUtils.getOutputDataDirectory(), name).toPath(),
                ("Category,Category Weight,Calculation Mode,Item,Item Weight,Max Grade,Date,Description\n"
                        + category + ",100,Percent," + item + ",1,100,,\n").getBytes(StandardCharsets.UTF_8));
    }

    /** The first grade cell of the gradebook tab, or null while there is none. */
    private static EditText gradeCell(View view) {
        if (view instanceof EditText && view.getTag() instanceof GradeEdittextTag
                && ((GradeEdittextTag) view.getTag()).getStudentId() != null) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText cell = gradeCell(((ViewGroup) view).getChildAt(i));
                if (cell != null) {
                    return cell;
                }
            }
        }
        return null;
    }

    /**
     * Collects every TextView's text depth first, the given view included.
     */
    private static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    /** Types a grade into the first cell of the gradebook tab and confirms it with the keyboard's done key. */
    private static void enterGrade(ClassRoomDetailsActivity details, String grade) {
        GradeBookFragment gradebook = fragment(details, GradeBookFragment.class);
        EditText[] cell = new EditText[1];
        await(() -> (cell[0] = gradeCell(gradebook.getView())) != null);
        cell[0].performClick();
        cell[0].setText(grade);
        cell[0].onEditorAction(EditorInfo.IME_ACTION_DONE);
        idle();
    }

    /**
     * Gives the class a student with a photo, the attendance of a lesson, a behaviour, and a grade
     * in a gradebook item (its category and item come from a template file: a free teacher cannot
     * make grade categories). Returns the class screen showing all of it.
     */
    private static ClassRoomDetailsActivity fillClass(MainActivity main, String title) throws IOException {
        ClassRoomDetailsActivity details = openClass(main, title);
        addStudent(details, "Ada", "Lovelace", true);
        attendAll(details);
        addBehavior(details);
        writeTemplate("Template.csv", "Exams", "Midterm");
        importInto(details, R.id.localExportLayout, "Template.csv");
        // Deleted after the import, so the data folder no longer lists the template for later
        // steps.
        new File(GalleryUtils.getOutputDataDirectory(), "Template.csv").delete();
        // Opened again so the gradebook tab is built with the imported item.
        details = openClass(main, title);
        enterGrade(details, "87");
        return details;
    }

    /**
     * Exports every kind of file of the class to the device and reads what it made: each file's
     * text by kind (ATTENDANCES, ...), the roster zip as its CSV followed by the names of the
     * pictures it holds.
     */
    private static Map<String, String> exported(ClassRoomDetailsActivity details) throws IOException {
        File folder = GalleryUtils.getOutputDataDirectory();
        List<String> before = names(folder);
        export(details, R.id.localExportLayout);
        Map<String, String> files = new TreeMap<>();
        for (String name : names(folder)) {
            if (before.contains(name)) {
                continue;
            }
            // "TK_ANDROID_BIO_STUDENTS_ROSTERS (1).zip" loses its prefix, then its " (1)" and
            // extension, giving STUDENTS_ROSTERS.
            String kind = name.replaceAll("^TK_ANDROID_[A-Z]+_", "").replaceAll("( \\(\\d+\\))?\\.(csv|zip)$", "");
            File file = new File(folder, name);
            // Zips are read through zipText, and CSV files are read as UTF-8 text.
            files.put(kind, name.endsWith(".zip") ? zipText(file) : read(file));
        }
        return files;
    }

    /**
     * CSV entries are appended in zip order; picture names lose their folders, are sorted and
     * follow the CSV on separate lines.
     */
    private static String zipText(File zip) throws IOException {
        StringBuilder csv = new StringBuilder();
        List<String> pictures = new ArrayList<>();
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip.toPath()))) {
            for (ZipEntry entry = in.getNextEntry(); entry != null; entry = in.getNextEntry()) {
                if (entry.getName().endsWith(".csv")) {
                    csv.append(new String(readAll(in), StandardCharsets.UTF_8));
                } else {
                    pictures.add(new File(entry.getName()).getName());
                }
            }
        }
        Collections.sort(pictures);
        return csv + String.join("\n", pictures);
    }

    /**
     * Reads to the end of the current zip entry, where the ZipInputStream's read returns -1.
     */
    private static byte[] readAll(java.io.InputStream in) throws IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int read = in.read(buffer); read != -1; read = in.read(buffer)) {
            out.write(buffer, 0, read);
        }
        return out.toByteArray();
    }

    // export and import

    /** The class's export menu, to the chosen destination, with every kind of file switched on. */
    private static void export(ClassRoomDetailsActivity details, int destination) {
        roster(details).onOptionsItemSelected(new RoboMenuItem(R.id.action_export_classroom));
        chooseDestination(details, destination);
        ExportClassroomDialogFragment export = dialog(details, ExportClassroomDialogFragment.class);
        RecyclerView kinds = export.getDialog().findViewById(R.id.recyclerview);
        layOut(kinds);
        // Each kind's switch is tapped once; rows exist because the list was laid out above.
        for (int i = 0; i < kinds.getAdapter().getItemCount(); i++) {
            kinds.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.switchButton).performClick();
        }
        ((androidx.appcompat.app.AlertDialog) export.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The export dialog removes itself once the export is under way or done.
        await(() -> !export.isAdded());
    }

    /** Imports a new class from a roster file; returns with the toast that tells the outcome. */
    private static void importClass(MainActivity main, int source, String file) {
        classes(main).getView().findViewById(R.id.classes_fab_import).performClick();
        chooseDestination(main, source);
        pickFile(main, file);
    }

    /** Imports a roster or gradebook template into the class; returns with the toast that tells the outcome. */
    private static void importInto(ClassRoomDetailsActivity details, int source, String file) {
        roster(details).onOptionsItemSelected(new RoboMenuItem(R.id.action_import_classroom));
        chooseDestination(details, source);
        pickFile(details, file);
    }

    /**
     * Taps the named file in the list of the import dialog, then closes it. Rows show the name
     * without its extension, and a device file's also without "TK_ANDROID_".
     */
    private static void pickFile(FragmentActivity activity, String file) {
        // "TK_ANDROID_BIO_STUDENTS_ROSTERS.zip" becomes "TK_ANDROID_BIO_STUDENTS_ROSTERS", matched
        // as shown or as "BIO_STUDENTS_ROSTERS".
        String name = file.substring(0, file.lastIndexOf('.'));
        // The base class matches both the class import dialog and the import-into dialog.
        DialogFragment files = dialog(activity, com.cytetec.app.ui.fragment.dialog.BaseImportClassroomDialogFragment.class);
        RecyclerView list = files.getDialog().findViewById(R.id.recyclerview);
        int[] position = {-1};
        await(() -> {
            layOut(list);
            // Guards against the adapter not yet being set while the file list loads.
            for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(i);
                // A row without a view holder yet counts as no match on this poll.
                String shown = row == null ? null : ((TextView) row.itemView.findViewById(R.id.fileName)).getText().toString();
                if (name.equals(shown) || name.replace("TK_ANDROID_", "").equals(shown)) {
                    position[0] = i;
                    return true;
                }
            }
            return false;
        });
        // Cleared so the wait below sees only the toast from this import.
        ShadowToast.reset();
        clickRow(list, position[0]);
        ((androidx.appcompat.app.AlertDialog) files.getDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Returns once the import has reported with a toast.
        await(() -> ShadowToast.getLatestToast() != null);
    }

    // sync

    /** Sync from the drawer; true when it finished, false when it failed. */
    private static boolean sync(MainActivity main) {
        return sync(main, () -> drawer(main, R.id.nav_sync));
    }

    /**
     * Waits for the sync dialog that the action opens: true when it shows its end, false when it
     * went away (a failure, which may come before the dialog could be looked at).
     */
    private static boolean sync(MainActivity main, Runnable action) {
        DataSyncDialogFragment[] shown = new DataSyncDialogFragment[1];
        View[] done = new View[1];
        FragmentManager.FragmentLifecycleCallbacks watch = new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                if (fragment instanceof DataSyncDialogFragment) {
                    shown[0] = (DataSyncDialogFragment) fragment;
                    done[0] = view.findViewById(R.id.dismiss);
                }
            }
        };
        // Registered before the action runs, so the dialog's creation cannot be missed; false
        // limits it to this manager's own fragments.
        main.getSupportFragmentManager().registerFragmentLifecycleCallbacks(watch, false);
        action.run();
        await(() -> shown[0] != null);
        // Unregistered once the dialog is known, so later syncs register their own watch.
        main.getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(watch);
        DataSyncDialogFragment dialog = shown[0];
        // Either the dialog is gone, which means failure, or its dismiss button shows, which marks
        // the end.
        await(() -> !dialog.isAdded() || done[0].getVisibility() == View.VISIBLE);
        if (!dialog.isAdded()) {
            return false;
        }
        // Dismisses the finished dialog the way the teacher does.
        done[0].performClick();
        idle();
        return true;
    }

    /**
     * Class titles the backend holds for the current teacher, in record order, leaving out records
     * flagged isDeleted.
     */
    private List<String> backendTitles() {
        List<String> titles = new ArrayList<>();
        for (JsonObject classroom : TestSupport.BACKEND.records(UIUtilities.getObjectId(), "classroom")) {
            if (!classroom.has("isDeleted") || !classroom.get("isDeleted").getAsBoolean()) {
                titles.add(classroom.get("title").getAsString());
            }
        }
        return titles;
    }

    // backups and files

    private static List<File> backups(File folder) {
        File[] found = folder.listFiles((dir, name) -> name.endsWith(".sqlite"));
        return found == null ? new ArrayList<>() : Arrays.asList(found);
    }

    /** "Back up now" of the backup screen, to the device or to Dropbox; returns once the copy is made. */
    private static void backUpNow(MainActivity main, int destination) {
        BackupDataActivity backup = (BackupDataActivity) settingsRow(main, SETTINGS_BACKUP);
        String never = backup.getString(R.string.backup_data_last_backup_never);
        backup.findViewById(R.id.backup_txt_view_backup_now).performClick();
        chooseDestination(backup, destination);
        await(() -> !never.equals(text(backup, R.id.backup_txt_view_last_backup)));
    }

    /** Restores the one backup found on the device or in Dropbox; the program starts again on it. */
    private static MainActivity restoreBackup(MainActivity main, int source) {
        BackupDataActivity backup = (BackupDataActivity) settingsRow(main, SETTINGS_BACKUP);
        backup.findViewById(R.id.restore_txt_view_restore).performClick();
        chooseDestination(backup, source);
        RecyclerView files = backup.findViewById(R.id.restore_recycler_view);
        // Waits for the list of files at the chosen source to load.
        await(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        clickRow(files, 0);
        return confirmRestore(backup);
    }

    /**
     * Confirms in the latest alert dialog; the program then starts again, and the new MainActivity
     * is returned.
     */
    private static MainActivity confirmRestore(BackupDataActivity backup) {
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return (MainActivity) next(backup);
    }

    /**
     * A sorted copy; the list passed in is left unchanged.
     */
    private static List<String> sorted(List<String> list) {
        List<String> copy = new ArrayList<>(list);
        Collections.sort(copy);
        return copy;
    }

    /**
     * An unreadable folder yields an empty list instead of null.
     */
    private static List<String> names(File folder) {
        String[] names = folder.list();
        return names == null ? new ArrayList<>() : Arrays.asList(names);
    }

    /**
     * Paths the Dropbox server holds that end with the extension; an empty extension matches every
     * path.
     */
    private List<String> dropboxFiles(String extension) {
        List<String> found = new ArrayList<>();
        for (String path : dropbox.paths()) {
            if (path.endsWith(extension)) {
                found.add(path);
            }
        }
        return found;
    }


    /**
     * Reads the whole file as UTF-8 text.
     */
    private static String read(File file) throws IOException {
        return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
    }
}
