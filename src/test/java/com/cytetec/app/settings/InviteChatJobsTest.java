/*
 * Runs the app's invitation, announcement and chat flows end to end under Robolectric, then checks
 * what they produced: records held by TestSupport.BACKEND, the latest toast, a generated PDF, or
 * chat threads in ChatSDK's database. Every test first signs up a teacher with a fresh address and
 * walks splash, welcome and login screens through loggedIn and logIn. From there it clicks through
 * menu items and dialogs. The helpers build on each other: next follows each started activity,
 * shown idles the main looper before searching fragments, and row lays out a RecyclerView so its
 * rows exist. Static state survives between tests in one process, so signedOut resets the Parse
 * user, the fragment index and connectivity before each test.
 */
package com.cytetec.app.settings;

import static com.cytetec.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.model.chat.Parents;
import com.cytetec.app.domain.utill.GalleryUtils;
import com.cytetec.app.domain.utill.PdfUtils;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.LoginActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.WelcomeActivity;
import com.cytetec.app.ui.fragment.AddAnnouncementFragment;
import com.cytetec.app.ui.fragment.ChatFragment;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.adapter.StudentsInviteAdapter;
import com.cytetec.app.ui.fragment.dialog.DataSyncDialogFragment;
import com.cytetec.app.ui.fragment.dialog.InvitationMainDialog;
import com.cytetec.app.ui.fragment.dialog.InviteByEmailDialog;
import com.cytetec.app.ui.fragment.dialog.StudentInviteDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.parse.ParseUser;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;
import sdk.chat.ui.activities.ChatActivity;

/**
 * Invitations from the main screen's invite row and announcements from the side menu, through the
 * backend stand-in, and the side menu's chat with parents through the chat stand-in, for a teacher
 * who signed in (and so holds a backend token).
 */
@RunWith(RobolectricTestRunner.class)
public class InviteChatJobsTest {

    /**
     * The one password every teacher here is signed up with; logIn types it back, so both paths
     * must keep using this constant.
     */
    private static final String PASSWORD = "secret1";

    /**
     * Runs once for the whole class, so all tests share the same servers and whatever records
     * earlier tests left there; that is why each test filters backend records by its own teacher
     * id.
     */
    @BeforeClass
    public static void servers() {
        TestSupport.start();
    }

    @Before
    public void signedOut() {
        // Clears any user an earlier test left signed in, since ParseUser's current user is
        // process-wide.
        ParseUser.logOut();
        // Resets a static index in Utils that would otherwise carry the previous test's
        // last-opened screen into this one.
        Utils.setINDEX_LAST_OPENDED_FRAGMENT(0);
        ConnectivityManager cm = (ConnectivityManager) CyteTecApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A fresh capabilities object that reports internet access, attached to the active
        // network, so connectivity checks made through ConnectivityManager see the device as
        // online.
        NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), capabilities);
    }

    /**
     * Runs every task queued on the main looper, such as fragment commits posted by clicks, before
     * a test looks at the result.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the given activity has started another, asserts it is the expected class, and
     * builds that activity from the very intent so its extras reach it. The one-element array lets
     * the lambda hand the intent out, because a lambda may only capture effectively final locals.
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent[] intent = new Intent[1];
        await(() -> (intent[0] = shadowOf(from).getNextStartedActivity()) != null);
        // Fails the test when the screen that opened is not the one the flow should lead to.
        assertEquals(type.getName(), intent[0].getComponent().getClassName());
        return Robolectric.buildActivity(type, intent[0]).setup().get();
    }

    /**
     * Accepts either a TextInputLayout, writing into its inner EditText, or a plain EditText; any
     * other view type makes the cast throw ClassCastException.
     */
    private static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        (view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (EditText) view).setText(text);
    }

    /** A teacher signed up earlier who signs in through the login screen. */
    private static MainActivity loggedIn(String email) throws Exception {
        // signUp leaves the new account signed in; logging out makes the splash screen go on to
        // WelcomeActivity, which next asserts.
        TestSupport.signUp(email, PASSWORD);
        ParseUser.logOut();
        return logIn(next(Robolectric.buildActivity(SplashActivity.class).setup().get(), WelcomeActivity.class), email);
    }

    /**
     * Same steps as a user: welcome, login button, both fields, submit; ends on the started
     * MainActivity, which setup() has taken through its lifecycle.
     */
    private static MainActivity logIn(WelcomeActivity welcome, String email) {
        welcome.findViewById(R.id.welcome_btn_log_in).performClick();
        LoginActivity login = next(welcome, LoginActivity.class);
        type(login, R.id.etUserName_Login, email);
        type(login, R.id.etPassword_Login, PASSWORD);
        login.findViewById(R.id.btnLogin).performClick();
        return next(login, MainActivity.class);
    }

    /**
     * Idles first so pending transactions are committed, then returns the first attached fragment
     * of the type, or null; callers use the result directly, so a missing fragment fails the test
     * with a NullPointerException.
     */
    private static <T extends Fragment> T shown(MainActivity main, Class<T> type) {
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    /**
     * A RecyclerView that was never laid out has no view holders, so it is measured and laid out
     * at exactly 1080 by 4000 first. The height is generous enough to bind the one or two rows
     * used here; a position not bound would give a null holder and a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The phone's address book: one colleague with an e-mail address. */
    public static class AddressBook extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns the caller asked for, and the row holds four
            // values, so a projection of any other width makes addRow throw
            // IllegalArgumentException. Uri, selection and sort order are ignored: every query
            // returns this same row.
            MatrixCursor cursor = new MatrixCursor(projection);
            cursor.addRow(new Object[]{"7", "Grace Hopper", "grace@school.test", null});
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            // Nothing here writes to or asks the type of the contacts data, so the remaining
            // provider methods report nothing done.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Whether a printed page shows the code line as the invitation card draws it (PdfUtils draws
     * the card at 10, 10): pixel for pixel, and with ink in it.
     */
    private static boolean shows(Activity screen, BufferedImage page, String code) {
        // The card is inflated with no parent, measured without limits and laid out at 1920 by
        // 1000, so the code line's left and top are its offsets inside the card.
        View card = LayoutInflater.from(screen).inflate(R.layout.item_student_invitation, null, false);
        TextView line = card.findViewById(R.id.invitation_tv_code);
        line.setText(screen.getString(R.string.invitation_pdf_code, code));
        card.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.UNSPECIFIED));
        card.layout(0, 0, 1920, 1000);
        // The expected bitmap is exactly the line's size; it is erased to white so that pixels
        // where the text leaves no ink equal the white page rather than transparent black.
        Bitmap expected = Bitmap.createBitmap(line.getWidth(), line.getHeight(), Bitmap.Config.ARGB_8888);
        expected.eraseColor(Color.WHITE);
        line.draw(new Canvas(expected));
        boolean inked = false;
        // Each expected pixel is compared with the page at the card's 10,10 offset plus the line's
        // own offset. For a line at left 24, top 100, expected pixel 0,0 is checked against page
        // pixel 34,110.
        for (int x = 0; x < expected.getWidth(); x++) {
            for (int y = 0; y < expected.getHeight(); y++) {
                if (expected.getPixel(x, y) != page.getRGB(10 + line.getLeft() + x, 10 + line.getTop() + y)) {
                    // Any single differing pixel ends the check at once; a page smaller than the
                    // offset area makes getRGB throw instead.
                    return false;
                }
                inked |= expected.getPixel(x, y) != Color.WHITE;
            }
        }
        // An all-white line would match a blank page, so the result also requires at least one
        // non-white pixel.
        return inked;
    }

    @Test
    public void teacherInvitesAColleagueByEmail() throws Exception {
        // The nanoTime suffix gives each run a new address, so signing up never meets an account
        // made by an earlier test or run.
        String email = "t" + System.nanoTime() + "@school.test";
        MainActivity main = loggedIn(email);
        String teacherId = ParseUser.getCurrentUser().getObjectId();
        // Registering the provider under the contacts authority sends the dialog's contact query
        // to AddressBook; the permission is granted so the read is allowed.
        Robolectric.setupContentProvider(AddressBook.class, ContactsContract.AUTHORITY);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS);

        main.findViewById(R.id.activity_main_ll_invite_parent).performClick();
        InvitationMainDialog invite = shown(main, InvitationMainDialog.class);
        invite.getView().findViewById(R.id.invitationDialogImageViewEmail).performClick();
        InviteByEmailDialog byEmail = shown(main, InviteByEmailDialog.class);
        // Choosing teachers fills the colleague list from the address book; the list may fill
        // after the click returns, so the test idles and then waits for the one row.
        byEmail.getView().findViewById(R.id.inviteRadioButtonTeachers).performClick();
        idle();
        RecyclerView colleagues = byEmail.getView().findViewById(R.id.teacher_dialog_recycler_view_teachers);
        await(() -> colleagues.getAdapter().getItemCount() == 1);
        TextView send = byEmail.getView().findViewById(R.id.teacher_dialog_tv_invite);
        // The send control stays disabled until at least one colleague row is checked.
        assertFalse(send.isEnabled());
        row(colleagues, 0).findViewById(R.id.checkbox_cell_assignstudent).performClick();
        assertTrue(send.isEnabled());
        send.performClick();

        // The backend may hold invitations from other tests, so only one carrying this teacher's
        // id counts.
        await(() -> TestSupport.BACKEND.invitations().stream().anyMatch(o -> teacherId.equals(o.get("teacherId").getAsString())));
        JsonObject sent = TestSupport.BACKEND.invitations().stream()
                .filter(o -> teacherId.equals(o.get("teacherId").getAsString())).findFirst().get();
        // The colleague's address travels in the students array, and the type field holds the
        // teachers constant.
        assertEquals(InviteByEmailDialog.INVITATION_TYPE_TEACHERS, sent.get("type").getAsInt());
        assertEquals("grace@school.test", sent.getAsJsonArray("students").get(0).getAsString());
        await(() -> main.getString(R.string.str_sent_success).equals(ShadowToast.getTextOfLatestToast()));
        // A successful send both shows the success toast and removes the dialog.
        assertFalse(byEmail.isAdded());
    }

    /** Runs in the native graphics mode, so the invitation's text is drawn into the PDF's pages. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void teacherPrintsStudentsInvitationsOnceSynced() throws Exception {
        // Needs the native graphics mode so the text is actually rasterized into the PDF page
        // images compared later.
        MainActivity main = loggedIn("t" + System.nanoTime() + "@school.test");

        // Printed invitations carry the student's access code, which the backend gives; a student
        // without one is listed but cannot be picked.
        NavigationView nav = main.findViewById(R.id.nav_view);
        // The students screen is opened from the side menu and replaces the main content frame.
        nav.getMenu().performIdentifierAction(R.id.nav_students, 0);
        idle();
        Fragment students = main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        for (String name : new String[]{"Ada", "Alan"}) {
            // Each student is added through the add button and AddStudentActivity, and the loop
            // waits for that activity to finish before the next click, so the two saves do not
            // overlap.
            students.getView().findViewById(R.id.students_fab_add).performClick();
            Intent addIntent = shadowOf(main).getNextStartedActivity();
            AddStudentActivity add = Robolectric.buildActivity(AddStudentActivity.class, addIntent).setup().get();
            type(add, R.id.etFirstName, name);
            shadowOf(add).clickMenuItem(R.id.action_save_student);
            await(add::isFinishing);
        }
        main.findViewById(R.id.activity_main_ll_invite_parent).performClick();
        shown(main, InvitationMainDialog.class).getView().findViewById(R.id.invitationDialogImageViewPdf).performClick();
        StudentInviteDialog printed = shown(main, StudentInviteDialog.class);
        RecyclerView pupils = printed.getView().findViewById(R.id.dialog_recycler_view_students);
        await(() -> pupils.getAdapter().getItemCount() == 2);
        // Before a sync neither student has an access code, so the row's checkbox is invisible and
        // the print control disabled.
        assertEquals(View.INVISIBLE, row(pupils, 0).findViewById(R.id.checkbox_cell_assignstudent).getVisibility());
        assertFalse(printed.getView().findViewById(R.id.dialog_tv_invite).isEnabled());
        printed.dismiss();

        // A sync brings the code the backend gave the student; the invitation is then printed.
        nav.getMenu().performIdentifierAction(R.id.nav_sync, 0);
        // The sync dialog is looked up by its simple class name; its dismiss button turning
        // visible marks the sync as finished.
        await(() -> {
            DataSyncDialogFragment sync = (DataSyncDialogFragment) main.getSupportFragmentManager()
                    .findFragmentByTag(DataSyncDialogFragment.class.getSimpleName());
            return sync != null && sync.getView() != null && sync.getView().findViewById(R.id.dismiss).getVisibility() == View.VISIBLE;
        });
        main.getSupportFragmentManager().findFragmentByTag(DataSyncDialogFragment.class.getSimpleName())
                .getView().findViewById(R.id.dismiss).performClick();
        main.findViewById(R.id.activity_main_ll_invite_parent).performClick();
        shown(main, InvitationMainDialog.class).getView().findViewById(R.id.invitationDialogImageViewPdf).performClick();
        StudentInviteDialog again = shown(main, StudentInviteDialog.class);
        RecyclerView coded = again.getView().findViewById(R.id.dialog_recycler_view_students);
        await(() -> coded.getAdapter().getItemCount() == 2);
        // After the sync both rows can be checked, and printing produces a PDF offered through a
        // share chooser.
        row(coded, 0).findViewById(R.id.checkbox_cell_assignstudent).performClick();
        row(coded, 1).findViewById(R.id.checkbox_cell_assignstudent).performClick();
        again.getView().findViewById(R.id.dialog_tv_invite).performClick();

        // One page per student, showing the student's code; the share chooser offers the file.
        Intent chooser = shadowOf(main).getNextStartedActivity();
        // The app wraps its share intent in a chooser; the inner intent carries the file URI in
        // EXTRA_STREAM.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Uri shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class).getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        // The file is found by the URI's last segment inside the PDF directory under the gallery
        // output directory.
        File pdf = new File(new File(GalleryUtils.getOutputDataDirectory(), PdfUtils.PDF_DIRECTORY), shared.getLastPathSegment());
        // try-with-resources closes the loaded document even when an assertion fails.
        try (PDDocument document = Loader.loadPDF(pdf)) {
            assertEquals(2, document.getNumberOfPages());
            for (int i = 0; i < 2; i++) {
                PDResources page = document.getPage(i).getResources();
                // Each page is expected to hold its card as one image; the first named image on
                // the page is taken.
                BufferedImage drawn = ((PDImageXObject) page.getXObject(page.getXObjectNames().iterator().next())).getImage();
                // Page i is checked against the adapter's item i, so pages must come out in list
                // order.
                assertTrue(shows(main, drawn, ((StudentsInviteAdapter) coded.getAdapter()).getItems().get(i).getClassStudentAccessCode()));
            }
        }
    }

    @Test
    public void teacherSendsAnAnnouncementToTheParentsOfAClass() throws Exception {
        MainActivity main = loggedIn("t" + System.nanoTime() + "@school.test");
        String teacherId = ParseUser.getCurrentUser().getObjectId();
        // A class is created first, because the announcement screen lists classes to send to.
        shown(main, ClassFragment.class).getView().findViewById(R.id.classes_fab_add).performClick();
        AddClassActivity add = Robolectric.buildActivity(AddClassActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        type(add, R.id.etClassTitle, "Algebra");
        shadowOf(add).clickMenuItem(R.id.action_save_class);
        await(add::isFinishing);

        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_announcement, 0);
        View screen = shown(main, AddAnnouncementFragment.class).getView();
        LinearLayout classes = screen.findViewById(R.id.addAnnouncementLayoutClasses);
        // The class list fills after the screen opens, so the test waits for its one entry.
        await(() -> classes.getChildCount() == 1);
        ((EditText) screen.findViewById(R.id.addAnnouncementEditTextBody)).setText("No school on Friday");
        classes.getChildAt(0).performClick();
        screen.findViewById(R.id.addAnnouncementTxtViewSend).performClick();

        // As with invitations, only the announcement carrying this teacher's id counts.
        await(() -> TestSupport.BACKEND.announcements().stream().anyMatch(o -> teacherId.equals(o.get("TeacherParseId").getAsString())));
        JsonObject sent = TestSupport.BACKEND.announcements().stream()
                .filter(o -> teacherId.equals(o.get("TeacherParseId").getAsString())).findFirst().get();
        // The text sits inside a nested object; the audience field must equal the parents
        // constant, and exactly one class id is sent.
        assertEquals("No school on Friday", sent.getAsJsonObject("AnnouncmentObj").get("AnnouncmentText").getAsString());
        assertEquals(AddAnnouncementFragment.ANNOUNCEMENT_TO_PARENTS, sent.get("AnnoucementTo").getAsString());
        assertEquals(1, sent.getAsJsonArray("ClassIds").size());
        await(() -> main.getString(R.string.str_sent_success).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void teacherChatsWithAParentFromTheParentsList() throws Exception {
        String email = "t" + System.nanoTime() + "@school.test";
        MainActivity main = loggedIn(email);
        String teacherId = ParseUser.getCurrentUser().getObjectId();

        // The parent has a chat account (made by the parents' app) and is listed at the backend.
        String parentEmail = "parent" + System.nanoTime() + "@home.test";
        // The parent's chat account is created, kept for later thread lookups, and signed out so
        // the app's own chat sign-in starts with no current user.
        ChatSDK.auth().authenticate(AccountDetails.signUp(parentEmail, "parent1")).blockingAwait();
        User parentUser = ChatSDK.auth().currentUser();
        ChatSDK.auth().logout().blockingAwait();
        // Backend parents list for this teacher: one student whose Parents array holds the
        // parent's address and name.
        JsonObject parent = new JsonObject();
        parent.addProperty("Email", parentEmail);
        parent.addProperty("FullName", "Grace Parent");
        JsonArray parentsOfStudent = new JsonArray();
        parentsOfStudent.add(parent);
        JsonObject qbStudent = new JsonObject();
        qbStudent.addProperty("StudentId", "s1");
        qbStudent.addProperty("FullName", "Ada Pupil");
        qbStudent.add("Parents", parentsOfStudent);
        JsonArray list = new JsonArray();
        list.add(qbStudent);
        TestSupport.BACKEND.putParents(teacherId, list);

        // The screen signs the teacher in to the chat; there are no chats yet.
        NavigationView nav = main.findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(R.id.nav_messages, 0);
        View screen = shown(main, ChatFragment.class).getView();
        // Opening the chat screen signs the teacher in to the chat; the wait ends once the current
        // chat user has the teacher's address.
        await(() -> ChatSDK.auth().currentUser() != null && email.equals(ChatSDK.auth().currentUser().getEmail()));
        idle();
        // With no threads yet the empty-state text is shown.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.chat_txt_view_empty_teachers).getVisibility());

        screen.findViewById(R.id.chat_radio_button_parents).performClick();
        RecyclerView parents = screen.findViewById(R.id.chat_recycler_view_parents);
        await(() -> parents.getAdapter().getItemCount() == 1);
        View row = row(parents, 0);
        // A parent row shows the parent's name and, in the second text view, the student's name.
        assertEquals("Grace Parent", ((TextView) row.findViewById(R.id.row_student_txt_view_name)).getText().toString());
        assertEquals("Ada Pupil", ((TextView) row.findViewById(R.id.row_student_txt_view_classes_count)).getText().toString());
        row.performClick();
        ChatActivity conversation = next(main, ChatActivity.class);
        type(conversation, android.R.id.edit, "Hello Grace");
        conversation.findViewById(android.R.id.button1).performClick();
        // The thread is read from the parent's side, where the new message counts as one unread.
        Thread thread = ChatSDK.db().threads(parentUser).get(0);
        assertEquals("Hello Grace", thread.getLastMessage());
        assertEquals(1, thread.unreadMessagesCount(parentUser));

        // The chat is listed among the recent ones when the screen is opened again.
        nav.getMenu().performIdentifierAction(R.id.nav_messages, 0);
        // Reopening the screen loads the new thread into the recent list.
        RecyclerView recent = shown(main, ChatFragment.class).getView().findViewById(R.id.chat_recycler_view_threads);
        await(() -> recent.getAdapter().getItemCount() == 1);
        row(recent, 0).performClick();
        assertEquals("Hello Grace", ((TextView) next(main, ChatActivity.class).findViewById(android.R.id.text1)).getText().toString());

        // Logged out and in again, the teacher is back in the same chat account, with the chat.
        String chatId = ChatSDK.auth().currentUser().getEntityID();
        // Logging out asks for confirmation; idling lets the dialog show before its positive
        // button is clicked.
        nav.getMenu().performIdentifierAction(R.id.nav_logout, 0);
        idle();
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Logging out leads to the welcome screen, where the same teacher signs in again.
        MainActivity again = logIn(next(main, WelcomeActivity.class), email);
        ((NavigationView) again.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_messages, 0);
        View screenAgain = shown(again, ChatFragment.class).getView();
        // The chat account after sign-in must be the same entity as before, which is why the
        // previous thread is still found.
        await(() -> ChatSDK.auth().currentUser() != null && chatId.equals(ChatSDK.auth().currentUser().getEntityID()));
        screenAgain.findViewById(R.id.chat_radio_button_parents).performClick();
        RecyclerView parentsAgain = screenAgain.findViewById(R.id.chat_recycler_view_parents);
        await(() -> parentsAgain.getAdapter().getItemCount() == 1);
        row(parentsAgain, 0).performClick();
        assertEquals("Hello Grace", ((TextView) next(again, ChatActivity.class).findViewById(android.R.id.text1)).getText().toString());
    }
}
