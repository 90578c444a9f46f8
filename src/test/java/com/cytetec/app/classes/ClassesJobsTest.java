/*
 * Drives the classes, students, settings and reports screens end to end under Robolectric,
 * starting every test from the splash screen after a fresh sign-up. Each test acts as a user
 * would: it clicks views and menu items, then passes the started Intent to open, which builds the
 * target activity from the Intent's component class. next records in the static CALLERS map which
 * activity started each Intent, so returnResult can later hand a finished screen's result code and
 * data back to that caller; the lists reload from that hand-back. Conditions are polled through
 * TestSupport.await, and idle waits about 150 ms through the same call. Contacts answers contact
 * queries, and classPhoto writes the PNG that the gallery result points at.
 */
package com.cytetec.app.classes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.AssignBehaviorTypeActivity;
import com.cytetec.app.ui.activity.CustomStudentFieldsActivity;
import com.cytetec.app.ui.activity.FaceDetectorActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.StudentCardActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.ClassReportFragment;
import com.cytetec.app.ui.fragment.StudentFragment;
import com.cytetec.app.ui.fragment.dialog.AssignStudentsDialog;
import com.cytetec.app.ui.fragment.dialog.ClassesDialogFragment;
import com.cytetec.app.ui.fragment.dialog.DetectedStudentsFacesDialog;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.github.mikephil.charting.charts.PieChart;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The jobs of the classes and students screens, from MainActivity as a signed-in teacher reaches
 * it from the launcher, on data entered through the screens.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassesJobsTest {

    /**
     * The MainActivity reached from the splash screen in signedIn. Helpers read its fragment
     * manager and navigation drawer through it, and it is the caller recorded for screens started
     * from the main lists.
     */
    private MainActivity main;

    /**
     * Runs TestSupport.start once, before any test of the class runs; what it starts is left to
     * TestSupport.
     */
    @BeforeClass
    public static void servers() {
        TestSupport.start();
    }

    @Before
    public void signedIn() throws Exception {
        // CALLERS is static and would otherwise keep Intents and activities from the previous
        // test, so it is emptied before this test records its own.
        CALLERS.clear();
        // Sets the stored index through Utils.setINDEX_LAST_OPENDED_FRAGMENT before MainActivity
        // is built, so the value left by an earlier test does not decide which screen MainActivity
        // shows first; classes() still switches through the drawer if needed.
        Utils.setINDEX_LAST_OPENDED_FRAGMENT(0);
        // The System.nanoTime suffix gives each test a different e-mail address and so its own
        // account. The tests then rely on lists that hold only what they add themselves.
        TestSupport.signUp("t" + System.nanoTime() + "@school.test", "secret1");
        // setup() takes the splash activity through create, start and resume. The splash then
        // starts the next screen, which next picks up; open builds it, and the cast fails if it is
        // not MainActivity.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        main = (MainActivity) open(next(splash));
    }

    /** The drawer opens on the screen last chosen: the classes again, for whatever runs next. */
    @After
    public void backToClasses() {
        // Skips the reset when signedIn never got as far as MainActivity, or when the activity is
        // already destroyed, so drawer() is not called on a dead activity.
        if (main != null && !main.isDestroyed()) {
            drawer(R.id.nav_classes);
        }
    }

    // ---- the jobs ----

    @Test
    public void classIsCreatedListedAndSorted() {
        // classes() returns the shown ClassFragment, or switches to it through the drawer.
        ClassFragment classes = classes();
        // An empty title is refused and the screen stays.
        AddClassActivity add = (AddClassActivity) open(clickFor(classes.getView(), R.id.classes_fab_add, main));
        ((EditText) add.findViewById(R.id.etClassTitle)).setText("   ");
        // clickMenuItem runs the activity's handler for the save item directly, with no visible
        // menu.
        shadowOf(add).clickMenuItem(R.id.action_save_class);
        // Gives the save attempt time to run before the checks below.
        idle();
        // A refusal shows in two ways: the activity is not finishing, and the title field carries
        // an error. A title of spaces only is treated as empty.
        assertFalse(add.isFinishing());
        assertNotNull(((EditText) add.findViewById(R.id.etClassTitle)).getError());

        // The codes are given in an order different from the titles, so the two sort keys give
        // different orders: Beta gets 2, Alpha 3, Gamma 1.
        createClass(classes, "Beta", "2");
        createClass(classes, "Alpha", "3");
        createClass(classes, "Gamma", "1");
        // Straight after creation the list is in title order, not in the order the classes were
        // added, where Beta came first.
        assertEquals("[Alpha, Beta, Gamma]", titles(classes));
        assertEquals(View.GONE, classes.getView().findViewById(R.id.tvNoClasses).getVisibility());

        // The sort action opens a PopupMenu; popupItem then calls the latest popup's listener with
        // the code item.
        shadowOf(main).clickMenuItem(R.id.action_sort_classrooms);
        popupItem(R.id.action_sort_code);
        // Sorting by code puts Gamma (1) first, then Beta (2), then Alpha (3). The list is polled
        // until it shows this order.
        TestSupport.await(() -> titles(classes).equals("[Gamma, Beta, Alpha]"));
    }

    @Test
    public void classIsEditedCopiedAndDeletedFromItsPopup() {
        ClassFragment classes = classes();
        createClass(classes, "Math", "M1");

        // longTap calls the grid's long-click listener directly for row 0, which opens that
        // class's popup.
        longTap(grid(classes), 0);
        popupItem(R.id.action_edit_class);
        // The edit item starts AddClassActivity from main. Capturing the Intent here lets
        // finishWith later return the editor's result to main.
        Intent edit = next(main);
        AddClassActivity editor = (AddClassActivity) open(edit);
        EditText title = editor.findViewById(R.id.etClassTitle);
        // The editor opens filled with the class being edited, so its title field already reads
        // Math before it is changed.
        assertEquals("Math", title.getText().toString());
        title.setText("Algebra");
        finishWith(edit, editor, R.id.action_save_class);
        // The list still holds a single entry, now renamed: saving an edit replaces the class and
        // does not add one.
        TestSupport.await(() -> titles(classes).equals("[Algebra]"));

        longTap(grid(classes), 0);
        popupItem(R.id.action_copy_class);
        // Copying adds a second class. Its exact title is not fixed here, so it is only checked by
        // content below.
        TestSupport.await(() -> classes.getShownClassrooms().size() == 2);
        // Takes whichever of the two titles is not the original, wherever the sort placed it.
        String copy = classes.getShownClassrooms().get(0).getTitle().equals("Algebra")
                ? classes.getShownClassrooms().get(1).getTitle() : classes.getShownClassrooms().get(0).getTitle();
        // The copy's title must contain the source title and still differ from it. The first
        // argument prints the title actually seen if the check fails.
        assertTrue(copy, copy.contains("Algebra") && !copy.equals("Algebra"));

        longTap(grid(classes), titles(classes).indexOf(copy) == 1 ? 0 : 1);
        popupItem(R.id.action_delete_class);
        // confirm presses the positive button of the latest alert dialog, here the delete
        // confirmation.
        confirm();
        TestSupport.await(() -> titles(classes).equals("[Algebra]"));
    }

    @Test
    public void classIsDeletedFromItsCellsMenuButton() {
        ClassFragment classes = classes();
        createClass(classes, "Math", "M1");
        // The cell's own overflow icon opens the same popup as a long press; it is reached by
        // clicking the view inside cell 0.
        cell(grid(classes), 0).findViewById(R.id.iv_class_float_menu).performClick();
        popupItem(R.id.action_delete_class);
        confirm();
        // "[]" is what titles gives for an empty list, so the only class is gone.
        TestSupport.await(() -> titles(classes).equals("[]"));
    }

    @Test
    public void classOpensWithItsStudents() {
        ClassFragment classes = classes();
        createClass(classes, "Math", "M1");
        // openClass waits until the grid has a row at the position, then taps it and builds
        // ClassRoomDetailsActivity from the started Intent.
        ClassRoomDetailsActivity details = openClass(classes, 0);
        // The details screen's action bar title is the class title.
        assertEquals("Math", details.getSupportActionBar().getTitle());
        // The details pager has four pages; classWithAttendanceAndBehavior moves between them with
        // the TAB_ constants.
        assertEquals(4, details.getViewPager().getAdapter().getCount());
        StudentFragment roster = roster(details);
        // With no students the empty-roster label is visible.
        assertEquals(View.VISIBLE, roster.getView().findViewById(R.id.tvNoStudents).getVisibility());
        // The roster's own header is the first row of the tab: nothing blank above it.
        assertEquals(0, details.findViewById(R.id.llClassRoster).getTop());
        // details is passed as the host because in a class the roster's add button goes through a
        // chooser dialog, and the student form is then started from details.
        addStudent(details, roster, "Ann", "Lee");
        addStudent(details, roster, "Bob", "Ray");
        // Closing and reopening the class shows that the students were stored, not only shown in
        // the first fragment instance.
        details.finish();

        // roster waits for a StudentFragment with a view in the newly opened details screen.
        StudentFragment again = roster(openClass(classes, 0));
        // names joins first and last name with a space, so the two students read "Ann Lee" and
        // "Bob Ray" in that order.
        TestSupport.await(() -> names(again).equals("[Ann Lee, Bob Ray]"));
        // The count label begins with the number of students, here 2.
        TestSupport.await(() -> text(again.getView(), R.id.tv_student_count).startsWith("2"));
    }

    @Test
    public void studentIsAddedEditedAndDeleted() {
        // drawer returns whatever fragment is now in main_content_frame, cast here to the students
        // list.
        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);
        // A student without any name is refused.
        AddStudentActivity empty = (AddStudentActivity) open(clickFor(students.getView(), R.id.students_fab_add, main));
        shadowOf(empty).clickMenuItem(R.id.action_save_student);
        idle();
        assertFalse(empty.isFinishing());
        // The refusal is marked on the first-name field as an error, and the form stays open.
        assertNotNull(((EditText) empty.findViewById(R.id.etFirstName)).getError());

        // main is the host here: the main students list starts AddStudentActivity directly, with
        // no chooser dialog, so addStudent finds an Intent already waiting.
        addStudent(main, students, "Ann", "Lee");
        addStudent(main, students, "Bob", "Ray");

        // tapFor taps row 0 and returns the Intent for StudentCardActivity. Keeping it lets
        // returnResult later send the card's result to main.
        Intent cardIntent = tapFor(grid(students), 0, main);
        StudentCardActivity card = (StudentCardActivity) open(cardIntent);
        shadowOf(card).clickMenuItem(R.id.action_edit_student);
        // Edit from the card's menu starts AddStudentActivity from the card, so the editor's
        // result goes back to the card and not to main.
        Intent editIntent = next(card);
        AddStudentActivity edit = (AddStudentActivity) open(editIntent);
        EditText first = edit.findViewById(R.id.etFirstName);
        // The form's fields are filled after the editor opens, so the first name is awaited before
        // it is replaced.
        TestSupport.await(() -> first.getText().toString().equals("Ann"));
        first.setText("Anna");
        finishWith(editIntent, edit, R.id.action_save_student);
        // The card takes the new name into its title from the editor's result while the card is
        // still open.
        assertEquals("Anna Lee", card.getSupportActionBar().getTitle());
        card.finish();
        // Sends the card's result code and data to main; that result is what lets the list show
        // "Anna Lee".
        returnResult(cardIntent, card);
        TestSupport.await(() -> names(students).equals("[Anna Lee, Bob Ray]"));

        // In name order, row 1 is Bob Ray.
        longTap(grid(students), 1);
        popupItem(R.id.action_delete_student);
        confirm();
        TestSupport.await(() -> names(students).equals("[Anna Lee]"));
    }

    @Test
    public void studentsAreAssignedToAClassAndUnassigned() {
        // classes() is used only to create Math. Ann and Bob are added from the main students
        // list, so neither is in a class yet.
        createClass(classes(), "Math", "M1");
        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);
        addStudent(main, students, "Ann", "Lee");
        addStudent(main, students, "Bob", "Ray");

        // Ann joins Math from her popup.
        longTap(grid(students), 0);
        // Opens ClassesDialogFragment. dialog() waits until a fragment of that type with a view
        // sits in main's fragment manager.
        popupItem(R.id.action_assign_student_to_class);
        ClassesDialogFragment chooser = dialog(main, ClassesDialogFragment.class);
        ListView classList = chooser.getView().findViewById(R.id.classes_dialog_list_view);
        // Only one class exists, so the chooser lists a single row.
        TestSupport.await(() -> classList.getAdapter().getCount() == 1);
        // Clicking row 0 selects Math for Ann; position and id are both 0.
        classList.performItemClick(cell(classList, 0), 0, 0);
        chooser.getView().findViewById(R.id.classes_dialog_txt_view_done).performClick();
        // isAdded turns false once Done has removed the dialog fragment.
        TestSupport.await(() -> !chooser.isAdded());

        // Switching back through the drawer shows the classes list again before the class is
        // opened.
        ClassRoomDetailsActivity details = openClass((ClassFragment) drawer(R.id.nav_classes), 0);
        StudentFragment roster = roster(details);
        TestSupport.await(() -> names(roster).equals("[Ann Lee]"));

        // Bob joins from the class's own list of existing students.
        roster.getView().findViewById(R.id.students_fab_add).performClick();
        // In a class the add button opens a list dialog first. Item 1 leads to the existing
        // students; addStudent uses item 0 for a new student.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AssignStudentsDialog assign = dialog(details, AssignStudentsDialog.class);
        ListView studentList = assign.getView().findViewById(R.id.assign_students_list_view);
        // Both of the teacher's students are offered, Ann included, although she is already in the
        // class.
        TestSupport.await(() -> studentList.getAdapter().getCount() == 2);
        // Bob is row 1 in name order. His name is checked before his box is ticked, so the wrong
        // row cannot be ticked silently.
        View bob = cell(studentList, 1);
        assertEquals("Bob Ray", text(bob, R.id.tv_student_name));
        ((CheckBox) bob.findViewById(R.id.checkbox_cell_assignstudent)).performClick();
        // The assign action applies the ticked boxes to the class.
        assign.getView().findViewById(R.id.assign_students_txt_view_assign).performClick();
        TestSupport.await(() -> names(roster).equals("[Ann Lee, Bob Ray]"));

        longTap(grid(roster), 0);
        popupItem(R.id.action_un_assign_student_to_class);
        // The student is taken out of the class only after the confirmation is accepted.
        confirm();
        TestSupport.await(() -> names(roster).equals("[Bob Ray]"));
        // The count label is compared with the same string resource formatted for 1, so the
        // wording does not matter to the check.
        TestSupport.await(() -> text(roster.getView(), R.id.tv_student_count).equals(main.getString(R.string.str_students_count, 1)));

        // Bob is deleted: the class has no students left, and its header says so.
        StudentFragment all = (StudentFragment) drawer(R.id.nav_students);
        // Row 1 of all the teacher's students is Bob in name order.
        longTap(grid(all), 1);
        popupItem(R.id.action_delete_student);
        confirm();
        TestSupport.await(() -> names(all).equals("[Ann Lee]"));
        // A freshly opened class screen is used, so its list and count are read from what was
        // stored after Bob was deleted.
        StudentFragment again = roster(openClass((ClassFragment) drawer(R.id.nav_classes), 0));
        TestSupport.await(() -> names(again).equals("[]")
                && text(again.getView(), R.id.tv_student_count).equals(main.getString(R.string.str_students_count, 0)));
    }

    @Test
    public void studentIsAddedFromAContact() {
        Robolectric.setupContentProvider(Contacts.class, ContactsContract.AUTHORITY);
        // READ_CONTACTS is granted to the application, so the app's permission check passes
        // without a prompt.
        shadowOf((Application) CyteTecApplication.getContext()).grantPermissions(Manifest.permission.READ_CONTACTS);
        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);

        // The add-from-contact button starts a pick Intent; only its action is checked, and no
        // activity is opened for it.
        Intent pick = clickFor(students.getView(), R.id.students_fab_add_from_contact, main);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Delivers the picker's answer by hand: a contact URI with id 7. Contacts answers every
        // query path for it with the rows in query.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.android.contacts/contacts/7")));
        // While handling the picked contact, main starts AddStudentActivity with the form already
        // filled.
        Intent addIntent = next(main);
        AddStudentActivity add = (AddStudentActivity) open(addIntent);
        // The first and last names come from the structured-name row Contacts returns for "/data"
        // paths.
        assertEquals("Dana", text(add.getWindow().getDecorView(), R.id.etFirstName));
        assertEquals("Fox", text(add.getWindow().getDecorView(), R.id.etLastName));
        // E-mail and phone come from the "/data/emails" and "/data/phones" branches of
        // Contacts.query.
        assertEquals("dana@fox.test", text(add.getWindow().getDecorView(), R.id.etEmail));
        assertEquals("555-0101", text(add.getWindow().getDecorView(), R.id.etPhone));
        // The pre-filled student is saved unchanged, and the result goes to main so the list
        // reloads.
        finishWith(addIntent, add, R.id.action_save_student);
        TestSupport.await(() -> names(students).equals("[Dana Fox]"));
    }

    /** Real pixels (native graphics): the face detector finds the faces drawn on the photo. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void studentsAreAddedFromAClassPhoto() throws Exception {
        // Calling classes() again below finds the ClassFragment already shown and returns it,
        // without switching screens.
        createClass(classes(), "Math", "M1");
        ClassRoomDetailsActivity details = openClass(classes(), 0);
        StudentFragment roster = roster(details);
        // Granting READ_EXTERNAL_STORAGE lets the gallery pick go ahead without a prompt.
        shadowOf((Application) CyteTecApplication.getContext()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        // Inside a class the photo button starts FaceDetectorActivity from details, so its result
        // goes back to the class roster.
        Intent faceIntent = clickFor(roster.getView(), R.id.students_fab_add_from_photo, details);
        FaceDetectorActivity faces = (FaceDetectorActivity) open(faceIntent);
        // The first photo has no faces. Next then shows the no-faces toast instead of moving on.
        pickClassPhoto(faces, 0);
        faces.findViewById(R.id.face_detection_txt_view_next).performClick();
        assertEquals(faces.getString(R.string.str_error_no_detected_faces), ShadowToast.getTextOfLatestToast());
        pickClassPhoto(faces, 2);
        // The toolbar title reports how many faces were found in the two-face photo.
        assertEquals("Detected faces: 2", String.valueOf(((androidx.appcompat.widget.Toolbar) faces.findViewById(R.id.toolbar)).getTitle()));
        faces.findViewById(R.id.face_detection_txt_view_next).performClick();
        DetectedStudentsFacesDialog named = dialog(faces, DetectedStudentsFacesDialog.class);
        RecyclerView rows = named.getView().findViewById(R.id.detected_faces_dialog_recycler_view);
        // The dialog lists one row per face found, two here.
        TestSupport.await(() -> rows.getChildCount() == 2);
        Bitmap crop = ((BitmapDrawable) ((ImageView) rows.getChildAt(0)
                .findViewById(R.id.row_face_image_view_student_image)).getDrawable()).getBitmap();
        // Each crop matches one drawn oval: left 20 to right 70 is 50 wide, top 20 to bottom 80 is
        // 60 high, as drawn in classPhoto.
        assertEquals("50x60", crop.getWidth() + "x" + crop.getHeight());
        String[][] people = {{"Eve", "Ng"}, {"Finn", "Oz"}};
        for (int i = 0; i < 2; i++) {
            // findViewHolderForAdapterPosition gives the row bound to each position, so Eve goes
            // to face 0 and Finn to face 1.
            View row = rows.findViewHolderForAdapterPosition(i).itemView;
            ((EditText) row.findViewById(R.id.row_face_edit_text_first_name)).setText(people[i][0]);
            ((EditText) row.findViewById(R.id.row_face_edit_text_last_name)).setText(people[i][1]);
        }
        // Add saves the named students, and the detector finishes.
        named.getView().findViewById(R.id.detected_faces_dialog_txt_view_add).performClick();
        TestSupport.await(faces::isFinishing);
        // Returns the detector's result to details, which refreshes the roster.
        returnResult(faceIntent, faces);
        TestSupport.await(() -> names(roster).equals("[Eve Ng, Finn Oz]"));
        // Opens the app's SQLite file read-only, to check the rows actually stored as well as what
        // the screen shows.
        SQLiteDatabase db = SQLiteDatabase.openDatabase(main.getDatabasePath("teacher_kit.sqlite").getPath(), null, SQLiteDatabase.OPEN_READONLY);
        // Joins students to classes through the link table and keeps the names of students linked
        // to the class titled Math, ordered by first name.
        try (Cursor c = db.rawQuery("SELECT s.first_name || ' ' || s.last_name FROM tbl_students s"
                + " JOIN tbl_classes_students cs ON cs.student_id = s.id JOIN tbl_classes c ON c.id = cs.class_id"
                + " WHERE c.title = ? ORDER BY s.first_name", new String[]{"Math"})) {
            List<String> added = new ArrayList<>();
            while (c.moveToNext()) added.add(c.getString(0));
            // Both new students are linked to Math, not only shown in its roster.
            assertEquals("[Eve Ng, Finn Oz]", added.toString());
        } finally {
            // Closed in finally, so a failing assertion still releases the database file.
            db.close();
        }
    }

    @Test
    public void studentCardShowsCountsSummaryAndNote() {
        // Ann has one present mark and one positive behavior, and the details screen is back on
        // its students tab.
        ClassRoomDetailsActivity details = classWithAttendanceAndBehavior();
        StudentFragment roster = roster(details);
        // Tapping Ann in the class roster opens her card from details.
        StudentCardActivity card = (StudentCardActivity) open(tapFor(grid(roster), 0, details));
        View summary = card.getWindow().getDecorView();
        // The summary page counts one positive and zero negative behaviors.
        TestSupport.await(() -> text(summary, R.id.studentcard_textview_positive_behavior_count).equals("1")
                && text(summary, R.id.studentcard_textview_negative_behavior_count).equals("0"));

        ViewPager pager = card.findViewById(R.id.student_card_view_pager);
        // Page 1 of the card holds the attendance and behavior counts, the contact fields and the
        // notes.
        pager.setCurrentItem(1);
        idle();
        // One present, none absent, one positive behavior, polled until the page has loaded them.
        TestSupport.await(() -> text(summary, R.id.tvPresentCount).equals("1") && text(summary, R.id.tvAbssentCount).equals("0")
                && text(summary, R.id.tvPositiveBehaviorCount).equals("1"));
        // What Ann's card does not know reads "No data".
        String noData = main.getString(R.string.str_no_data);
        // The phone, parent and notes fields were never filled, so each shows the str_no_data
        // text.
        assertEquals(noData, text(summary, R.id.tvStudentPhone));
        assertEquals(noData, text(summary, R.id.tvParentName));
        assertEquals(noData, text(summary, R.id.tvNotes));

        // The note item opens a platform AlertDialog; its layout has the etStudentNote field.
        shadowOf(card).clickMenuItem(R.id.action_add_student_note);
        idle();
        android.app.AlertDialog note = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) note.findViewById(R.id.etStudentNote)).setText("Likes maths");
        // The positive button saves the note text.
        note.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Back on the summary, its attendance bar: one, for the lesson Ann was present at.
        pager.setCurrentItem(0);
        // The summary's attendance container gets one child per bar, added after the page shows,
        // so the count is polled.
        ViewGroup bars = summary.findViewById(R.id.studentcard_ll_attendance_data_container);
        TestSupport.await(() -> bars.getChildCount() == 1);
        // The bar's first child is a TextView whose text is 1.
        assertEquals("1", ((TextView) ((ViewGroup) bars.getChildAt(0)).getChildAt(0)).getText().toString());
        card.finish();

        // The card is opened again from the roster to check that the note was stored and not only
        // shown.
        StudentCardActivity again = (StudentCardActivity) open(tapFor(grid(roster), 0, details));
        ((ViewPager) again.findViewById(R.id.student_card_view_pager)).setCurrentItem(1);
        // The saved note replaces "No data" in the notes field on page 1.
        TestSupport.await(() -> text(again.getWindow().getDecorView(), R.id.tvNotes).equals("Likes maths"));
    }

    @Test
    public void customStudentFieldsAreAddedRenamedAndDeleted() {
        // Shows the settings screen, whose list is the RecyclerView with id recyclerview.
        drawer(R.id.nav_settings);
        RecyclerView settings = main.findViewById(R.id.recyclerview);
        // Tapping row 8 of the settings list starts the screen that the cast expects,
        // CustomStudentFieldsActivity.
        CustomStudentFieldsActivity fields = (CustomStudentFieldsActivity) open(tapFor(settings, 8, main));

        fields.findViewById(R.id.custom_fields_fab_add).performClick();
        idle();
        android.app.AlertDialog name = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // Pressing save with an empty name leaves the dialog open, which the next line checks.
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertTrue(name.isShowing());
        ((EditText) name.findViewById(R.id.custom_field_name_edit_text)).setText("Gender");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // getCustomFields prints as the list of field names, here only Gender.
        TestSupport.await(() -> fields.getCustomFields().toString().equals("[Gender]"));

        // A student is given a value for it.
        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);
        Intent addIntent = clickFor(students.getView(), R.id.students_fab_add, main);
        AddStudentActivity add = (AddStudentActivity) open(addIntent);
        ViewGroup custom = add.findViewById(R.id.llAdditionalFields);
        // The student form gets one input per custom field, added after the form opens, so the
        // count is polled.
        TestSupport.await(() -> custom.getChildCount() == 1);
        ((EditText) add.findViewById(R.id.etFirstName)).setText("Ann");
        ((TextInputLayout) custom.getChildAt(0)).getEditText().setText("F");
        finishWith(addIntent, add, R.id.action_save_student);
        // Only a first name is given, so names shows "Ann " with a trailing space.
        TestSupport.await(() -> names(students).equals("[Ann ]"));

        RecyclerView list = fields.findViewById(R.id.custom_fields_recycler_view);
        // fieldPopup clicks the overflow icon on the field's row and picks the edit item.
        fieldPopup(list, 0, R.id.action_edit_configuration);
        idle();
        name = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.custom_field_name_edit_text)).setText("Sex");
        name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        TestSupport.await(() -> fields.getCustomFields().toString().equals("[Sex]"));
        idle();
        // After renaming, the student's stored pair follows the new label: Sex with the value F.
        assertEquals("Sex=F", customFieldsOf(students, 0));

        fieldPopup(list, 0, R.id.action_delete_configuration);
        confirm();
        TestSupport.await(() -> fields.getCustomFields().isEmpty());
        idle();
        // Deleting the field leaves the student with no custom pairs, so customFieldsOf returns an
        // empty string.
        assertEquals("", customFieldsOf(students, 0));
    }

    @Test
    public void classReportShowsAttendanceAndBehaviorsAndPremiumOpensPurchase() {
        // Builds a class with one attendance mark and one positive behavior, then closes its
        // screen; only the report reads that data.
        classWithAttendanceAndBehavior().finish();
        drawer(R.id.nav_reports);
        // After the drawer switch, the reports fragment is the one in main_content_frame.
        ClassReportFragment report = (ClassReportFragment) main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        View view = report.getView();
        // The report loads after it is shown, so the positive count is polled before the other
        // values are read.
        TestSupport.await(() -> text(view, R.id.fragment_report_txtview_positive_behavior).equals("1"));
        assertEquals("0", text(view, R.id.fragment_report_txtview_negative_behavior));
        PieChart attendance = view.findViewById(R.id.fragment_report_pie_chart_attendance);
        TestSupport.await(() -> attendance.getData() != null);
        // The attendance pie's values add up to 1, matching the single present mark.
        assertEquals(1f, attendance.getData().getDataSet().getValueSum(), 0f);

        // The web-access card opens PurchaseDialog, and no other screen is started.
        view.findViewById(R.id.cardview_webaccess).performClick();
        dialog(main, PurchaseDialog.class);
        // getNextStartedActivity is null, so the card started no activity alongside the dialog.
        assertTrue(shadowOf(main).getNextStartedActivity() == null);
    }

    // ---- the rules those jobs rest on ----

    @Test
    public void screensRefuseBadDetails() {
        // A class may not end before it starts.
        AddClassActivity add = (AddClassActivity) open(clickFor(classes().getView(), R.id.classes_fab_add, main));
        ((EditText) add.findViewById(R.id.etClassTitle)).setText("Math");
        // Clicking the end date opens a platform DatePickerDialog.
        add.findViewById(R.id.tvClassEndDate).performClick();
        idle();
        android.app.DatePickerDialog end = (android.app.DatePickerDialog) ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so this sets the end date to 1 January 2001.
        end.updateDate(2001, 0, 1);
        end.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Saving with that end date is refused: the screen stays and a toast names the fault.
        shadowOf(add).clickMenuItem(R.id.action_save_class);
        idle();
        assertFalse(add.isFinishing());
        assertEquals(main.getString(R.string.str_invalid_class_dates), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A student's and a parent's e-mail must be addresses; a last name alone is enough.
        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);
        Intent intent = clickFor(students.getView(), R.id.students_fab_add, main);
        AddStudentActivity student = (AddStudentActivity) open(intent);
        EditText email = student.findViewById(R.id.etEmail);
        EditText parentEmail = student.findViewById(R.id.etParentEmail);
        ((EditText) student.findViewById(R.id.etLastName)).setText("Lee");
        // An address with no @ sign is refused, and the error is set on the e-mail field.
        email.setText("ann(at)school");
        shadowOf(student).clickMenuItem(R.id.action_save_student);
        idle();
        assertFalse(student.isFinishing());
        assertNotNull(email.getError());
        email.setText("ann@school.test");
        // A valid student address passes, but the parent address "mum" is refused in the same way.
        parentEmail.setText("mum");
        shadowOf(student).clickMenuItem(R.id.action_save_student);
        idle();
        assertFalse(student.isFinishing());
        assertNotNull(parentEmail.getError());
        // An empty parent e-mail is accepted, so the field is optional.
        parentEmail.setText("");
        finishWith(intent, student, R.id.action_save_student);
        // Only a last name was given, so names shows " Lee" with a leading space.
        TestSupport.await(() -> names(students).equals("[ Lee]"));

        // Two custom fields may not share a name, whatever its case.
        drawer(R.id.nav_settings);
        CustomStudentFieldsActivity fields = (CustomStudentFieldsActivity) open(tapFor(main.findViewById(R.id.recyclerview), 8, main));
        // The two names differ only in case; each goes through the add dialog in turn.
        for (String field : new String[]{"Gender", "gender"}) {
            fields.findViewById(R.id.custom_fields_fab_add).performClick();
            idle();
            android.app.AlertDialog name = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
            ((EditText) name.findViewById(R.id.custom_field_name_edit_text)).setText(field);
            name.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        }
        // Only the first name was stored.
        assertEquals("[Gender]", fields.getCustomFields().toString());
        // The second dialog stays open with the str_custom_field_exists error on its name field.
        assertEquals(main.getString(R.string.str_custom_field_exists),
                ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.custom_field_name_edit_text)).getError().toString());
    }

    @Test
    public void listsAreSearchedAndSorted() {
        ClassFragment classes = classes();
        createClass(classes, "Math", "M1");
        createClass(classes, "Art", "A7");
        androidx.appcompat.widget.SearchView search = classes.getView().findViewById(R.id.search_view);
        // "m1" matches Math through its code M1, and the match ignores case; no title contains
        // "m1".
        search.setQuery("m1", false);
        idle();
        assertEquals("[Math]", titles(classes));
        search.setQuery("zzz", false);
        idle();
        // When nothing matches, the empty label shows the no-match text.
        assertEquals(main.getString(R.string.no_data_matched_your_search_criteria), text(classes.getView(), R.id.tvNoClasses));
        // The cancel icon clears the search, and both classes return in title order.
        classes.getView().findViewById(R.id.image_cancel).performClick();
        idle();
        assertEquals("[Art, Math]", titles(classes));

        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);
        addStudent(main, students, "Ann", "Zed");
        addStudent(main, students, "Bob", "Ray");
        // The student sort action opens a PopupMenu; ShadowPopupMenu gives the latest one.
        shadowOf(main).clickMenuItem(R.id.action_sort_students);
        PopupMenu sort = ShadowPopupMenu.getLatestPopupMenu();
        // The present and absent orders need a class.
        assertFalse(sort.getMenu().findItem(R.id.action_sort_most_present).isVisible());
        // Sorting by last name puts Ray before Zed, the reverse of first-name order.
        popupItem(R.id.action_sort_last_name);
        TestSupport.await(() -> names(students).equals("[Bob Ray, Ann Zed]"));
        ((androidx.appcompat.widget.SearchView) students.getView().findViewById(R.id.search_view)).setQuery("ZED", false);
        idle();
        assertEquals("[Ann Zed]", names(students));
    }

    @Test
    public void copiedClassTakesItsStudents() {
        ClassFragment classes = classes();
        createClass(classes, "Math", "M1");
        ClassRoomDetailsActivity details = openClass(classes, 0);
        addStudent(details, roster(details), "Ann", "Lee");
        details.finish();

        longTap(grid(classes), 0);
        popupItem(R.id.action_copy_class);
        TestSupport.await(() -> classes.getShownClassrooms().size() == 2);
        // indexOf finds only the exact title Math, so the copy is at the other of the two
        // positions.
        int copy = titles(classes).indexOf("Math") == 0 ? 1 : 0;
        StudentFragment copied = roster(openClass(classes, copy));
        // The copy's roster holds the same student as the source class.
        TestSupport.await(() -> names(copied).equals("[Ann Lee]"));
    }

    @Test
    public void assignDialogsAddAndRemoveAtOnce() {
        ClassFragment classes = classes();
        createClass(classes, "Art", "A1");
        createClass(classes, "Math", "M1");
        // Titles sort Art then Math, so position 1 is Math.
        ClassRoomDetailsActivity math = openClass(classes, 1);
        StudentFragment roster = roster(math);
        addStudent(math, roster, "Ann", "Lee");
        math.finish();
        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);
        // Bob is added from the main list and is in no class.
        addStudent(main, students, "Bob", "Ray");

        // Ann leaves Math and joins Art in one go.
        longTap(grid(students), 0);
        popupItem(R.id.action_assign_student_to_class);
        ClassesDialogFragment chooser = dialog(main, ClassesDialogFragment.class);
        ListView classList = chooser.getView().findViewById(R.id.classes_dialog_list_view);
        // Waits for both classes to be listed and for Ann's current class, Math, to be selected
        // already.
        TestSupport.await(() -> classList.getAdapter().getCount() == 2 && chooser.getSelectedClasses().size() == 1);
        // Clicking Art (row 0) selects it; clicking Math (row 1), which was selected, unselects
        // it.
        classList.performItemClick(cell(classList, 0), 0, 0);
        classList.performItemClick(cell(classList, 1), 1, 1);
        chooser.getView().findViewById(R.id.classes_dialog_txt_view_done).performClick();
        TestSupport.await(() -> !chooser.isAdded());

        // Asked again, the dialog shows Ann in Art only.
        longTap(grid(students), 0);
        popupItem(R.id.action_assign_student_to_class);
        ClassesDialogFragment again = dialog(main, ClassesDialogFragment.class);
        // The dialog is polled until its classes and Ann's selection have loaded, and given time
        // to settle before the checks.
        TestSupport.await(() -> again.getClassrooms().size() == 2 && !again.getSelectedClasses().isEmpty());
        idle();
        assertEquals(1, again.getSelectedClasses().size());
        assertEquals("Art", again.getSelectedClasses().get(0).getTitle());
        // Cancel closes the dialog without changing Ann's classes.
        again.getView().findViewById(R.id.classes_dialog_txt_view_cancel).performClick();

        ClassFragment list = (ClassFragment) drawer(R.id.nav_classes);
        // Position 0 in title order is Art.
        StudentFragment art = roster(openClass(list, 0));
        TestSupport.await(() -> names(art).equals("[Ann Lee]"));

        // In Art, Ann is taken off and Bob put on in one go.
        art.getView().findViewById(R.id.students_fab_add).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        AssignStudentsDialog assign = dialog(art.getActivity(), AssignStudentsDialog.class);
        ListView studentList = assign.getView().findViewById(R.id.assign_students_list_view);
        // Both students are offered, and Ann, already in Art, is ticked at the start.
        TestSupport.await(() -> studentList.getAdapter().getCount() == 2 && assign.getSelectedStudents().size() == 1);
        ((CheckBox) cell(studentList, 0).findViewById(R.id.checkbox_cell_assignstudent)).performClick();
        ((CheckBox) cell(studentList, 1).findViewById(R.id.checkbox_cell_assignstudent)).performClick();
        // Ann is row 0 and Bob row 1 in name order, so the two clicks above untick Ann and tick
        // Bob before the one assign.
        assign.getView().findViewById(R.id.assign_students_txt_view_assign).performClick();
        // The assign dialog closes once it has applied both changes.
        TestSupport.await(() -> !assign.isAdded());
        TestSupport.await(() -> names(art).equals("[Bob Ray]"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void unnamedFacesGetNumberedNamesOutsideAClass() throws Exception {
        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);
        shadowOf((Application) CyteTecApplication.getContext()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent faceIntent = clickFor(students.getView(), R.id.students_fab_add_from_photo, main);
        // From the main list the started Intent carries KEY_CLASSROOM_ID as -1. The default passed
        // is 0, so -1 can only come from the extras.
        assertEquals(-1L, faceIntent.getLongExtra("KEY_CLASSROOM_ID", 0));
        FaceDetectorActivity faces = (FaceDetectorActivity) open(faceIntent);
        pickClassPhoto(faces, 2);
        faces.findViewById(R.id.face_detection_txt_view_next).performClick();
        DetectedStudentsFacesDialog named = dialog(faces, DetectedStudentsFacesDialog.class);

        // Adding with empty names first asks; "yes" numbers the faces, and the next add saves them.
        named.getView().findViewById(R.id.detected_faces_dialog_txt_view_add).performClick();
        idle();
        // confirm answers yes to the question about the unnamed faces.
        confirm();
        named.getView().findViewById(R.id.detected_faces_dialog_txt_view_add).performClick();
        // The second add saves the numbered students, and the detector finishes.
        TestSupport.await(faces::isFinishing);
        returnResult(faceIntent, faces);
        String student = main.getString(R.string.str_student);
        // The two students read as the str_student text followed by 1 and 2.
        TestSupport.await(() -> names(students).equals("[" + student + " 1, " + student + " 2]"));
    }

    @Test
    public void studentLeavesTheClassFromTheCard() {
        createClass(classes(), "Math", "M1");
        ClassRoomDetailsActivity details = openClass(classes(), 0);
        StudentFragment roster = roster(details);
        addStudent(details, roster, "Ann", "Lee");
        addStudent(details, roster, "Bob", "Ray");

        // The card is opened from details, so its result goes back to the class roster.
        Intent cardIntent = tapFor(grid(roster), 0, details);
        StudentCardActivity card = (StudentCardActivity) open(cardIntent);
        // The card's unassign item asks first; after confirm the card finishes.
        shadowOf(card).clickMenuItem(R.id.action_unassign_student);
        confirm();
        TestSupport.await(card::isFinishing);
        // The card's result lets the roster reload, now without Ann.
        returnResult(cardIntent, card);
        TestSupport.await(() -> names(roster).equals("[Bob Ray]"));

        // Ann is still one of the teacher's students.
        StudentFragment students = (StudentFragment) drawer(R.id.nav_students);
        TestSupport.await(() -> names(students).equals("[Ann Lee, Bob Ray]"));
    }

    // ---- the screens, as the teacher uses them ----

    /** A class with one student who was marked present and given a positive behavior. */
    private ClassRoomDetailsActivity classWithAttendanceAndBehavior() {
        // Builds the class through the same screens the teacher uses, starting from the classes
        // list.
        ClassFragment classes = classes();
        createClass(classes, "Math", "M1");
        ClassRoomDetailsActivity details = openClass(classes, 0);
        addStudent(details, roster(details), "Ann", "Lee");

        // The attendance tab's list gets one row per student, one here, once its adapter is set.
        details.getViewPager().setCurrentItem(ClassRoomDetailsActivity.TAB_ATTENDANCE);
        RecyclerView marks = details.findViewById(R.id.fragment_attendance_recycler_view);
        TestSupport.await(() -> marks.getAdapter() != null && marks.getAdapter().getItemCount() == 1);
        // The attend-all button marks every listed student present, giving Ann her one present
        // mark.
        details.findViewById(R.id.attendance_fab_attend_all).performClick();
        idle();

        // The behavior tab lists students in a grid of cells, one here.
        details.getViewPager().setCurrentItem(ClassRoomDetailsActivity.TAB_BEHAVIOR);
        AdapterView<?> behaviors = details.findViewById(R.id.behavior_grid_view);
        TestSupport.await(() -> behaviors.getAdapter().getCount() == 1);
        View ann = cell(behaviors, 0);
        // Ann's cell is clicked first; the click on its positive icon then starts
        // AssignBehaviorTypeActivity from details.
        ann.performClick();
        Intent assign = clickFor(ann, R.id.ivStudentPositiveBaheviorIcon, details);
        AssignBehaviorTypeActivity behavior = (AssignBehaviorTypeActivity) open(assign);
        RecyclerView types = behavior.findViewById(R.id.behaviors);
        TestSupport.await(() -> types.getChildCount() > 0);
        // Picks the first behavior type offered; save_item stores it and finishes the screen.
        types.getChildAt(0).performClick();
        behavior.findViewById(R.id.save_item).performClick();
        TestSupport.await(behavior::isFinishing);
        // Returns to the students tab so callers start from the roster.
        details.getViewPager().setCurrentItem(ClassRoomDetailsActivity.TAB_STUDENTS);
        idle();
        return details;
    }

    private ClassFragment classes() {
        // Waits first, so the current fragment is read after pending work has had time to run.
        idle();
        Fragment f = main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
        // The drawer opens on the screen the teacher last chose.
        return (ClassFragment) (f instanceof ClassFragment ? f : drawer(R.id.nav_classes));
    }

    /**
     * Calls MainActivity's navigation handler directly with the drawer's menu item, without
     * opening the drawer. After idling it returns what is then in main_content_frame.
     */
    private Fragment drawer(int item) {
        NavigationView nav = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(nav.getMenu().findItem(item));
        idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.main_content_frame);
    }

    /**
     * Records the count first and waits for one more. The caller goes on only after the list shows
     * the new class; a refused save leaves the count unchanged and the wait unmet.
     */
    private void createClass(ClassFragment classes, String title, String code) {
        int before = classes.getShownClassrooms().size();
        Intent intent = clickFor(classes.getView(), R.id.classes_fab_add, main);
        AddClassActivity add = (AddClassActivity) open(intent);
        ((EditText) add.findViewById(R.id.etClassTitle)).setText(title);
        ((EditText) add.findViewById(R.id.etClassCode)).setText(code);
        finishWith(intent, add, R.id.action_save_class);
        TestSupport.await(() -> classes.getShownClassrooms().size() == before + 1);
    }

    /**
     * Waits for the grid to have a row at the position before tapping it, since the list fills
     * after it is shown.
     */
    private ClassRoomDetailsActivity openClass(ClassFragment classes, int position) {
        TestSupport.await(() -> grid(classes).getAdapter().getCount() > position);
        return (ClassRoomDetailsActivity) open(tapFor(grid(classes), position, main));
    }

    /**
     * Keeps the last StudentFragment with a view found in the activity's fragments. The
     * one-element array lets the polled lambda store its result.
     */
    private static StudentFragment roster(FragmentActivity details) {
        StudentFragment[] found = new StudentFragment[1];
        TestSupport.await(() -> {
            for (Fragment f : details.getSupportFragmentManager().getFragments()) {
                if (f instanceof StudentFragment && f.getView() != null) found[0] = (StudentFragment) f;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Adds a new student from the list's add button; in a class the teacher picks "new student". */
    private static void addStudent(Activity host, StudentFragment list, String first, String last) {
        // The count before the add is what the final wait compares against.
        int before = list.getShownStudents().size();
        list.getView().findViewById(R.id.students_fab_add).performClick();
        idle();
        // peekNextStartedActivity does not take the Intent off the queue. If the list started the
        // form directly it is there; if not, a chooser dialog is showing and item 0, the new
        // student, is chosen.
        Intent intent = shadowOf(host).peekNextStartedActivity();
        if (intent == null) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        }
        // next takes the started Intent off the queue and records host as its caller for
        // finishWith.
        intent = next(host);
        AddStudentActivity add = (AddStudentActivity) open(intent);
        ((EditText) add.findViewById(R.id.etFirstName)).setText(first);
        ((EditText) add.findViewById(R.id.etLastName)).setText(last);
        finishWith(intent, add, R.id.action_save_student);
        TestSupport.await(() -> list.getShownStudents().size() == before + 1);
    }

    /**
     * Each entry is first name, a space, then last name, so a missing part leaves an edge space,
     * as in "Ann " or " Lee".
     */
    private static String names(StudentFragment list) {
        List<String> n = new ArrayList<>();
        for (Student s : list.getShownStudents()) n.add(s.getFirstName() + " " + s.getLastName());
        return n.toString();
    }

    /** The custom fields stored on a student of the list, as label=value pairs. */
    private static String customFieldsOf(StudentFragment list, int position) {
        // refresh and the wait reload the students, so a renamed or deleted field shows in the
        // stored values read below.
        list.refresh();
        idle();
        Student s = list.getShownStudents().get(position);
        StringBuilder b = new StringBuilder();
        for (com.cytetec.app.domain.model.CustomFieldModel m
                : com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem.getCustomFieldModels(s.getStudentFields())) {
            // A comma goes before every pair but the first; one field Sex with value F gives
            // "Sex=F", and no fields give "".
            b.append(b.length() == 0 ? "" : ",").append(m.getLabel()).append('=').append(m.getValue());
        }
        return b.toString();
    }

    private static String titles(ClassFragment classes) {
        List<String> t = new ArrayList<>();
        for (Classroom c : classes.getShownClassrooms()) t.add(c.getTitle());
        return t.toString();
    }

    private static AdapterView<?> grid(Fragment f) {
        // The class grid and the student lists both use the id myList, returned as an AdapterView.
        return f.getView().findViewById(R.id.myList);
    }

    /** The row view of a list: the laid out one, or the adapter's view for it. */
    private static View cell(AdapterView<?> list, int position) {
        idle();
        // getChildAt counts only laid-out rows from the first visible one: position 5 with first
        // visible 3 is child 2.
        View row = list.getChildAt(position - list.getFirstVisiblePosition());
        // When the row is not laid out, the adapter builds a fresh view for it with no view to
        // reuse; that view is not attached to the list.
        return row != null ? row : list.getAdapter().getView(position, null, (ViewGroup) list);
    }

    private static void longTap(AdapterView<?> list, int position) {
        View row = cell(list, position);
        // Calls the long-click listener directly, with the row view, position and the adapter's id
        // for that row.
        list.getOnItemLongClickListener().onItemLongClick(list, row, position, list.getAdapter().getItemId(position));
    }

    /** Taps a row of a list or a recycler view and returns the screen it starts. */
    private static Intent tapFor(ViewGroup list, int position, Activity from) {
        // An AdapterView gets an item click with the row view, position and item id.
        if (list instanceof AdapterView) {
            AdapterView<?> a = (AdapterView<?>) list;
            a.performItemClick(cell(a, position), position, a.getAdapter().getItemId(position));
        } else {
            // A RecyclerView is scrolled to the row and polled until a holder is bound there, then
            // the row's itemView is clicked.
            RecyclerView r = (RecyclerView) list;
            r.scrollToPosition(position);
            TestSupport.await(() -> r.findViewHolderForAdapterPosition(position) != null);
            r.findViewHolderForAdapterPosition(position).itemView.performClick();
        }
        // Returns the Intent the tap started from the given activity, recorded as its caller.
        return next(from);
    }

    /** Opens the overflow popup of a custom field's row and picks an item. */
    private static void fieldPopup(RecyclerView list, int position, int item) {
        // The row may not be bound yet, so the holder is awaited before its overflow icon is
        // clicked.
        TestSupport.await(() -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.iv_configuration_overflow_menu).performClick();
        popupItem(item);
    }

    private static void popupItem(int item) {
        // Works on the most recently shown popup, so it must follow the action that opened it. The
        // listener is called directly with the item found in the popup's menu.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
        idle();
    }

    private static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T dialog(FragmentActivity host, Class<T> type) {
        Object[] found = new Object[1];
        TestSupport.await(() -> {
            for (Fragment f : host.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) found[0] = f;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    private static String text(View root, int id) {
        // EditText extends TextView, so this also reads form fields, as in the contact checks.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the screen it starts from the given activity. */
    private static Intent clickFor(View root, int id, Activity from) {
        // The view is looked up under root, clicked, and the Intent it started from the given
        // activity is returned.
        root.findViewById(id).performClick();
        return next(from);
    }

    /** The menu item that saves, then the result handed back to the screen that started it. */
    private static void finishWith(Intent started, Activity screen, int saveItem) {
        shadowOf(screen).clickMenuItem(saveItem);
        TestSupport.await(screen::isFinishing);
        returnResult(started, screen);
    }

    /**
     * Maps each started Intent, by identity, to the activity that started it. Filled by next, read
     * by returnResult, and cleared before each test.
     */
    private static final Map<Intent, Activity> CALLERS = new IdentityHashMap<>();

    /**
     * started must be an Intent taken through next, so that CALLERS holds its caller. The finished
     * screen's result code and data are passed to that caller.
     */
    private static void returnResult(Intent started, Activity screen) {
        shadowOf(CALLERS.get(started)).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        idle();
    }

    /**
     * getNextStartedActivity takes the Intent off the queue, so each started screen is handed out
     * once. The poll repeats until one appears.
     */
    private static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        TestSupport.await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        CALLERS.put(next[0], from);
        return next[0];
    }

    @SuppressWarnings("unchecked")
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // setup() takes the activity through create, start and resume with the given Intent,
            // so it sees the same extras as in the app.
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            idle();
            return a;
        } catch (ClassNotFoundException e) {
            // A class name that does not load fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Waits about 150 ms of wall-clock time by polling a deadline through TestSupport.await.
     */
    private static void idle() {
        long end = System.currentTimeMillis() + 150;
        TestSupport.await(() -> System.currentTimeMillis() > end);
    }

    /** The scan button, "gallery", and the class photo the gallery returns. */
    private static void pickClassPhoto(FaceDetectorActivity faces, int people) throws Exception {
        // The scan button opens a choice dialog; its list item 0 is the gallery, which starts a
        // pick Intent from the detector.
        faces.findViewById(R.id.face_detection_img_view_scan).performClick();
        idle();
        androidx.appcompat.app.AlertDialog choice = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        choice.getListView().performItemClick(choice.getListView(), 0, 0);
        Intent gallery = next(faces);
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        // The pick result carries a file URI for a photo with the given number of faces, written
        // by classPhoto.
        shadowOf(faces).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(classPhoto(people))));
        idle();
    }

    /** A class photo as a PNG file: a plain wall with up to two skin-coloured faces, 50x60 each. */
    private static File classPhoto(int people) throws Exception {
        // A 200x100 image painted one flat colour, with the faces in a second colour.
        Bitmap image = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        image.eraseColor(Color.rgb(70, 110, 160));
        Paint skin = new Paint();
        skin.setColor(Color.rgb(224, 172, 140));
        Canvas canvas = new Canvas(image);
        // Face i spans x 20+100i to 70+100i and y 20 to 80: 20 to 70 and 120 to 170 for two
        // people, 50x60 each. Zero people leaves the plain wall.
        for (int i = 0; i < people; i++) canvas.drawOval(20 + 100 * i, 20, 70 + 100 * i, 80, skin);
        // The file name holds the count, so the zero-face and two-face photos are separate files
        // in the cache directory.
        File file = new File(CyteTecApplication.getContext().getCacheDir(), "class" + people + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 leaves the drawn pixels as they are.
            image.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    // ---- the devices ----

    /** The phone's contacts: one contact, Dana Fox, with an e-mail and a phone number. */
    public static class Contacts extends ContentProvider {
        /**
         * Returning true reports the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            String path = uri.getPath();
            MatrixCursor c;
            // The photo path gets a cursor with a column but no rows, so the contact has no
            // picture.
            if (path.endsWith("/photo")) {
                c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Photo.PHOTO});
            } else if (path.startsWith("/data/emails")) {
                c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Email.DATA});
                c.addRow(new Object[]{"dana@fox.test"});
            } else if (path.startsWith("/data/phones")) {
                c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER});
                c.addRow(new Object[]{"555-0101"});
            } else if (path.startsWith("/data")) {
                c = new MatrixCursor(new String[]{ContactsContract.CommonDataKinds.StructuredName.GIVEN_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.FAMILY_NAME,
                        ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME});
                c.addRow(new Object[]{"Dana", "Fox", "Dana Fox"});
            } else {
                c = new MatrixCursor(new String[]{ContactsContract.Contacts._ID, ContactsContract.Contacts.HAS_PHONE_NUMBER});
                c.addRow(new Object[]{"7", "1"});
            }
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // No MIME type is reported for any URI.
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
}
