/*
 * Drives the gradebook through the app's own screens under Robolectric, as a teacher would tap
 * through them. Each test signs up a fresh teacher, and most then build the demo class with its
 * students before working the class's gradebook, its configuration, the grading scale or a
 * student's card. Robolectric starts no activity by itself, so every next screen is built here
 * from the intent the screen before it started. Results are handed back the same way. The fields
 * main and classScreen carry the screens between helpers: signIn sets main, and openClass must run
 * before gradebook, configure or any use of classScreen.
 */
package com.cytetec.app.gradebook;

import static com.cytetec.app.TestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.PopupMenu;
import android.widget.RadioButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.app.R;
import com.cytetec.app.TestSupport;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.GradeEdittextTag;
import com.cytetec.app.ui.activity.AddClassActivity;
import com.cytetec.app.ui.activity.AddStudentActivity;
import com.cytetec.app.ui.activity.ConfigureGradebookActivity;
import com.cytetec.app.ui.activity.GradeTypesActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.SplashActivity;
import com.cytetec.app.ui.activity.StudentCardActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.adapter.GradableItemsAdapter;
import com.cytetec.app.ui.fragment.AddGradeTypeDialogFragment;
import com.cytetec.app.ui.fragment.ClassFragment;
import com.cytetec.app.ui.fragment.ClassSummaryFragment;
import com.cytetec.app.ui.fragment.GradableItemFragment;
import com.cytetec.app.ui.fragment.GradableItemsFragment;
import com.cytetec.app.ui.fragment.GradeBookFragment;
import com.cytetec.app.ui.fragment.GradeCategoriesFragment;
import com.cytetec.app.ui.fragment.GradeCategoryFragment;
import com.cytetec.app.ui.fragment.OnBoardingConfirmationFragment;
import com.cytetec.app.ui.fragment.OnBoardingOptionsFragment;
import com.cytetec.app.ui.fragment.StudentGradeBookFragment;
import com.cytetec.app.ui.fragment.dialog.GradeCategoryPerStudentDialogFragment;
import com.cytetec.app.ui.fragment.dialog.GradeDialog;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The gradebook's jobs, for a signed-in free teacher from MainActivity. A free teacher cannot add
 * a grade category (the purchase dialog answers), so the class with a category is the one the
 * onboarding makes when the teacher asks for help and picks the gradebook goal; the students are
 * added to it through the class's roster.
 */
@RunWith(RobolectricTestRunner.class)
public class GradebookTest {

    /**
     * Runs once for the whole class, before any test signs in.
     */
    @BeforeClass
    public static void servers() {
        TestSupport.start();
    }

    /**
     * The main screen of the signed-in teacher, set anew before each test.
     */
    MainActivity main;
    /**
     * Kept as a controller, not an activity, so tests can pause, resume, stop and recreate the
     * class screen; null until openClass runs.
     */
    ActivityController<ClassRoomDetailsActivity> classScreen;

    @Before
    public void signIn() throws Exception {
        // A new address each time gives each test its own teacher, so no class from another test
        // shows; openClass counts on that when it waits for exactly one class.
        TestSupport.signUp("t" + System.nanoTime() + "@school.test", "secret1");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // One slot array, so the lambda below can store what it finds.
        Intent[] next = new Intent[1];
        // Waits until the splash has started its next screen.
        await(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        // Built from the splash's own intent, so the main screen gets whatever extras the splash
        // put on it.
        main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
    }

    // The screens, as the teacher goes through them.

    /** A tap; ButterKnife takes one click a frame, so the frame ends after it. */
    private static void click(View view) {
        // Both steps are needed: without the idle, the next click can fall in the same frame and
        // be lost.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Finds the fragment in a container, but only once it has a view.
     */
    private static Fragment shown(FragmentActivity a, int container) {
        Fragment f = a.getSupportFragmentManager().findFragmentById(container);
        // A fragment that has been added but has no view yet counts as not shown, so instanceof
        // checks in await stay false until it is drawn.
        return f != null && f.getView() != null ? f : null;
    }

    /**
     * Searches only the activity's own manager, not child managers; that is why the keypad and
     * per-student dialogs are looked up through the gradebook's child manager.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // The first match in the manager's order wins; with none, null is returned.
            if (type.isInstance(f)) return (T) f;
        }
        return null;
    }

    /**
     * The help button runs the onboarding; choosing the gradebook goal makes the demo class with
     * its grade category and two items, then the teacher skips the tips. The teacher adds the
     * given students to that class on its roster; the class screen is left open.
     */
    private void classWithStudents(String... names) {
        // The help button; the wait below lets the options screen come up before its layouts are
        // tapped.
        click(main.findViewById(R.id.classes_fab_help));
        await(() -> shown(main, R.id.main_content_frame) instanceof OnBoardingOptionsFragment);
        // The gradebook goal, then next; the demo class is made from this choice.
        click(main.findViewById(R.id.onboarding_build_gradebook_layout));
        click(main.findViewById(R.id.onboarding_next_button));
        await(() -> shown(main, R.id.main_content_frame) instanceof OnBoardingConfirmationFragment);
        // Skipping the tips lands back on the classes screen that openClass waits for.
        click(main.findViewById(R.id.onboarding_confirmation_skip_button));
        openClass();
        ClassRoomDetailsActivity screen = classScreen.get();
        for (String name : names) {
            // The roster's add button, on the class screen's summary fragment.
            click(fragment(screen, ClassSummaryFragment.class).getView().findViewById(R.id.students_fab_add));
            // The first item of the list dialog is the new-student choice.
            shadowOf((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // a new student
            // The intent is kept so its result can be handed back to the class screen below.
            Intent add = shadowOf(screen).getNextStartedActivity();
            // Each name must be "First Last": the form takes the words either side of the first
            // space, and a name with no space would have no second word.
            AddStudentActivity form = Robolectric.buildActivity(AddStudentActivity.class, add).setup().get();
            ((EditText) form.findViewById(R.id.etFirstName)).setText(name.split(" ")[0]);
            ((EditText) form.findViewById(R.id.etLastName)).setText(name.split(" ")[1]);
            // Saves through the form's menu item, as the toolbar would.
            form.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_student));
            // Finishing is the sign that the save ran and the result is set.
            await(form::isFinishing);
            // Delivers the form's result to the class screen, as the system would on return.
            shadowOf(screen).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        }
        // Lets the class screen finish handling the last result before the caller reads it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the class on the classes screen. */
    private void openClass() {
        // The classes grid of the main screen.
        GridView classes = main.findViewById(R.id.myList);
        // A count of one: the fresh teacher has only the class this test made.
        await(() -> shown(main, R.id.main_content_frame) instanceof ClassFragment && classes.getAdapter().getCount() == 1);
        // Position 0 is that class; no row view is needed for the click.
        classes.performItemClick(null, 0, 0);
        // The class screen is built from the intent the click started and set up fully.
        classScreen = Robolectric.buildActivity(ClassRoomDetailsActivity.class, shadowOf(main).getNextStartedActivity()).setup();
    }

    /** A drawer entry of the main screen. */
    private void drawer(int entry) {
        // Calls the main screen's drawer listener directly, with the entry's menu item, instead of
        // opening the drawer.
        NavigationView drawer = main.findViewById(R.id.nav_view);
        main.onNavigationItemSelected(drawer.getMenu().findItem(entry));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Settings, then the grading scale, once it shows the scale in use. */
    private GradeTypesActivity gradingScale() {
        // Settings come up in the main screen's content.
        drawer(R.id.nav_settings);
        RecyclerView settings = main.findViewById(R.id.recyclerview);
        // Measuring and laying out the list makes it create its row views; without this
        // getChildCount is zero. The height is large so lower rows are laid out too.
        settings.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        settings.layout(0, 0, 1000, 5000);
        for (int i = 0; i < settings.getChildCount(); i++) {
            // A row is matched by its texts starting with the configuration title; every matching
            // row is tapped.
            if (texts(settings.getChildAt(i)).startsWith(main.getString(R.string.gradebook_configuration))) click(settings.getChildAt(i));
        }
        // The scale screen, built from the intent that tap started.
        GradeTypesActivity scale = Robolectric.buildActivity(GradeTypesActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        // The chosen scale and its levels are read apart.
        RecyclerView levels = scale.findViewById(R.id.gradeTypeRecyclerView);
        // Both must hold before the scale is used: the percentage choice and at least one level.
        await(() -> ((RadioButton) scale.findViewById(R.id.gradeTypeRadioButtonPercentage)).isChecked()
                && levels.getAdapter().getItemCount() > 0);
        return scale;
    }

    /** The add button of the scale, then the level's name and lower bound, then save. */
    private static AddGradeTypeDialogFragment addLevel(GradeTypesActivity scale, String name, String lowerBound) {
        // The add button opens the level dialog; it is found through the scale's own manager.
        click(scale.findViewById(R.id.gradeTypeFabAdd));
        AddGradeTypeDialogFragment level = fragment(scale, AddGradeTypeDialogFragment.class);
        ((EditText) level.getDialog().findViewById(R.id.et_field_gradelevel)).setText(name);
        ((EditText) level.getDialog().findViewById(R.id.et_field_lowerbound)).setText(lowerBound);
        // The fragment is returned whether or not the save took, so callers can read its errors or
        // see it gone.
        click(level.getDialog().findViewById(R.id.newlevel_button_save));
        return level;
    }

    /** The gradebook tab of the class, once its table shows every student of the class. */
    private GradeBookFragment gradebook(int students) {
        // Needs classScreen from openClass.
        ClassRoomDetailsActivity screen = classScreen.get();
        TabLayout tabs = screen.findViewById(R.id.classroom_details_tabs);
        // The gradebook is the last tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        GradeBookFragment gradebook = fragment(screen, GradeBookFragment.class);
        // Back from the student form, the class screen resumes and the gradebook loads again.
        classScreen.pause().resume();
        // The count includes the demo class's own two students, so one added student means 3 rows
        // and two mean 4.
        await(() -> table(gradebook, R.id.table_body_first).getChildCount() == students);
        return gradebook;
    }

    /**
     * One of the gradebook's tables, by its id.
     */
    private static TableLayout table(Fragment gradebook, int id) {
        return gradebook.getView().findViewById(id);
    }

    /** The row of the student whose name starts so. */
    private static int row(GradeBookFragment gradebook, String name) {
        // The fixed first column holds one row per student, with the same index as the matching
        // row of the middle table; total and cells both count on that.
        TableLayout first = table(gradebook, R.id.table_body_first);
        for (int i = 0; i < first.getChildCount(); i++) {
            // The match is by prefix, so a first name is enough; the first row that matches wins.
            if (((TextView) first.getChildAt(i).findViewById(R.id.textView1)).getText().toString().startsWith(name)) return i;
        }
        // Fails the test, naming the student not found.
        throw new AssertionError(name);
    }

    /** The student's total, as the fixed column shows it. */
    private static String total(GradeBookFragment gradebook, String name) {
        // The total cell of the student's row in the fixed column, read as its texts.
        return texts(table(gradebook, R.id.table_body_first).getChildAt(row(gradebook, name)).findViewById(R.id.textView2));
    }

    /** The student's grade cells, one an item, in the table's order. */
    private static List<EditText> cells(GradeBookFragment gradebook, String name) {
        // The middle table's row at the student's index holds the grade cells.
        TableRow row = (TableRow) table(gradebook, R.id.table_body_middle).getChildAt(row(gradebook, name));
        List<EditText> cells = new ArrayList<>();
        for (int c = 0; c < row.getChildCount(); c++) {
            View cell = row.getChildAt(c).findViewById(R.id.edittext);
            // Only views tagged with GradeEdittextTag are grade cells; anything else in the row is
            // passed over.
            if (cell != null && cell.getTag() instanceof GradeEdittextTag) cells.add((EditText) cell);
        }
        return cells;
    }

    /** Types a grade into a cell and leaves it. */
    private static void type(EditText cell, String grade) {
        // The cell is entered, filled and left, so the gradebook takes the grade as when a teacher
        // moves on; setText alone does not leave the cell.
        cell.requestFocus();
        cell.setText(grade);
        cell.clearFocus();
        // Runs what leaving the cell posted before the caller checks the totals.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The gradebook's menu opens the configuration of the class's categories and items. */
    private ConfigureGradebookActivity configure(GradeBookFragment gradebook) {
        // True means the gradebook handled the item itself.
        assertTrue(gradebook.onOptionsItemSelected(new RoboMenuItem(R.id.action_gradebook_configuration)));
        // The configuration is built from the intent the class screen started.
        Intent intent = shadowOf(classScreen.get()).getNextStartedActivity();
        ConfigureGradebookActivity configure = Robolectric.buildActivity(ConfigureGradebookActivity.class, intent).setup().get();
        // Waits for the categories list and at least one row in it.
        await(() -> shown(configure, R.id.container) instanceof GradeCategoriesFragment && rows(configure).size() > 0);
        return configure;
    }

    /** The rows of the list the configuration shows, laid out as on the screen. */
    private static List<View> rows(FragmentActivity a) {
        // Rows are read only from the two list screens; for a form or anything else the list comes
        // back empty.
        Fragment f = shown(a, R.id.container);
        List<View> rows = new ArrayList<>();
        if (!(f instanceof GradeCategoriesFragment || f instanceof GradableItemsFragment)) return rows;
        // Each list screen has its own list id.
        RecyclerView list = f.getView().findViewById(f instanceof GradeCategoriesFragment
                ? R.id.configration_gradebook_recyclerview_categories : R.id.configration_gradebook_recyclerView_gradableitems);
        // As for settings, layout makes the list create its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        // Only the children laid out are read, in their order on the screen.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    /** The rows' texts, e.g. "Quiz 1 50" for an item's title and weight. */
    private static List<String> listed(FragmentActivity a, int... ids) {
        // One string per row.
        List<String> texts = new ArrayList<>();
        for (View row : rows(a)) {
            StringBuilder text = new StringBuilder();
            // The given ids' texts, joined by one space in the order of the ids.
            for (int id : ids) text.append(text.length() > 0 ? " " : "").append(((TextView) row.findViewById(id)).getText());
            texts.add(text.toString());
        }
        return texts;
    }

    /** Picks an entry of a row's overflow menu. */
    private static void menu(View row, int entry) {
        // The row's overflow button opens its popup.
        click(row.findViewById(R.id.row_img_overflow));
        // The popup just opened.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        // The entry is passed straight to the popup's listener rather than tapped in the popup.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(entry));
        // Runs what the entry posted, such as a form or a dialog.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void confirm() {
        // The positive button of the latest alert dialog, tapped as any other view.
        click(((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** The texts a view shows, in order, one space between. */
    static String texts(View view) {
        StringBuilder texts = new StringBuilder();
        // An EditText is a TextView, so its text counts here but not its hint; the text is
        // trimmed.
        if (view instanceof TextView) texts.append(((TextView) view).getText().toString().trim());
        // Children are read depth first, in child order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String inner = texts(((ViewGroup) view).getChildAt(i));
                // Empty texts add nothing and no space, so blank views leave no gaps.
                if (!inner.isEmpty()) texts.append(texts.length() > 0 ? " " : "").append(inner);
            }
        }
        // Inner line breaks and runs of spaces become one space, so a two-line cell reads as one
        // line.
        return texts.toString().replaceAll("\\s+", " ");
    }

    // The jobs.

    @Test
    public void gradesAreEnteredAndEachStudentsAveragesShown() {
        // Two added students and the two demo ones make four rows.
        classWithStudents("Zoe Quinn", "Yan Park");
        GradeBookFragment gradebook = gradebook(4);
        // The demo category weighs its two items (out of 50 and 20) half and half.
        type(cells(gradebook, "Zoe").get(0), "40");
        // Quiz 2 is out of 20, so 10 is 50%.
        type(cells(gradebook, "Zoe").get(1), "10");
        // Half of 80 and half of 50 is 65, shown with two places and its level.
        await(() -> total(gradebook, "Zoe").equals("65.00% (D)"));

        // The keypad: a long press on a cell, digits, done.
        cells(gradebook, "Yan").get(0).performLongClick();
        await(() -> {
            Fragment d = gradebook.getChildFragmentManager().findFragmentByTag(GradeDialog.Tag);
            return d != null && d.getView() != null;
        });
        View keypad = gradebook.getChildFragmentManager().findFragmentByTag(GradeDialog.Tag).getView();
        // Two, then five: the keypad enters 25.
        click(keypad.findViewById(R.id.two));
        click(keypad.findViewById(R.id.five));
        // Done closes the keypad and puts its grade in the cell.
        click(keypad.findViewById(R.id.done));
        // 25 of 50 is 50%; Quiz 2 has no grade for Yan and is left out, so the whole total is that
        // 50%.
        await(() -> total(gradebook, "Yan").equals("50.00% (F)"));
        // The class's average in the category, and in each item.
        assertEquals("Demo category 100% Avg: 57.50", texts(table(gradebook, R.id.table_header_middle_category_top)));
        // Each item's average: Quiz 1 is (40 + 25) / 2 = 32.5; Quiz 2 has only Zoe's 10.
        assertEquals("32.5 10", texts(table(gradebook, R.id.table_header_middle_grdableitem_mid)));

        // Each student's grade in each category.
        click(table(gradebook, R.id.table_header_middle_category_top));
        // Waits for the dialog's view and for its list to have rows.
        await(() -> {
            Fragment d = gradebook.getChildFragmentManager().findFragmentByTag(GradeCategoryPerStudentDialogFragment.class.getSimpleName());
            return d != null && d.getView() != null
                    && ((RecyclerView) d.getView().findViewById(R.id.dialogStudentGradesCategoryRecyclerView)).getAdapter().getItemCount() > 0;
        });
        RecyclerView perCategory = gradebook.getChildFragmentManager().findFragmentByTag(GradeCategoryPerStudentDialogFragment.class.getSimpleName())
                .getView().findViewById(R.id.dialogStudentGradesCategoryRecyclerView);
        // Measure and layout give the list its row views, so texts can read them.
        perCategory.measure(0, 0);
        perCategory.layout(0, 0, 1000, 2000);
        // Students without a grade in the category show a dash.
        assertEquals("Alex Demo - Sam Demo - Yan Park 50% Zoe Quinn 65%", texts(perCategory));
    }

    @Test
    public void categoryIsRenamedWhileAddingOneAsksForPremiumAndTheLastOneStays() {
        classWithStudents("Zoe Quinn");
        // Zoe and the two demo students.
        GradeBookFragment gradebook = gradebook(3);
        ConfigureGradebookActivity configure = configure(gradebook);
        // The category's title and its weight.
        assertEquals(Arrays.asList("Demo category 100%"), listed(configure, R.id.cell_gradecategory_textview_title, R.id.cell_gradecategory_textview_description));

        // A free teacher adding a category is offered the premium plan.
        click(configure.findViewById(R.id.configration_gradebook_fab_add_category));
        // The purchase dialog answers, and the list stays on screen.
        assertTrue(fragment(configure, PurchaseDialog.class) != null);
        assertTrue(shown(configure, R.id.container) instanceof GradeCategoriesFragment);

        // Edit from the category's overflow menu opens its form in the same container.
        menu(rows(configure).get(0), R.id.action_edit_behavior);
        await(() -> shown(configure, R.id.container) instanceof GradeCategoryFragment);
        EditText title = configure.findViewById(R.id.gradecategory_edittext_title);
        assertEquals("Demo category", title.getText().toString());
        title.setText("Exams");
        // Saving returns to the list, with the new title.
        click(configure.findViewById(R.id.gradecategory_button_save));
        await(() -> listed(configure, R.id.cell_gradecategory_textview_title).equals(Arrays.asList("Exams")));

        // The class keeps at least one category.
        menu(rows(configure).get(0), R.id.action_delete_behavior);
        assertEquals(configure.getString(R.string.error_delete_category), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Confirming only closes the dialog; the category is still listed.
        confirm();
        assertEquals(Arrays.asList("Exams"), listed(configure, R.id.cell_gradecategory_textview_title));

        // Back on the class screen, a resume reloads the gradebook with the new title.
        configure.finish();
        classScreen.pause().resume();
        await(() -> texts(table(gradebook, R.id.table_header_middle_category_top)).startsWith("Exams"));
    }

    @Test
    public void itemsAreDeletedAddedReorderedAndTheirWeightsSpread() {
        classWithStudents("Zoe Quinn");
        GradeBookFragment gradebook = gradebook(3);
        ConfigureGradebookActivity configure = configure(gradebook);
        // Tapping the category opens its items list.
        click(rows(configure).get(0));
        await(() -> shown(configure, R.id.container) instanceof GradableItemsFragment && rows(configure).size() == 2);
        int[] item = {R.id.cell_gradableitem_textview_title, R.id.cell_gradableitem_textview_weight_details};
        // Title and weight: the demo's two quizzes take 50 each.
        assertEquals(Arrays.asList("Quiz 1 50", "Quiz 2 50"), listed(configure, item));

        // Deleting the second quiz asks first; the confirm removes it.
        menu(rows(configure).get(1), R.id.action_delete_behavior);
        confirm();
        await(() -> listed(configure, item).equals(Arrays.asList("Quiz 1 50")));

        // The add button opens the item form in the same container.
        click(configure.findViewById(R.id.configration_gradebook_fab_add_gradableitem));
        await(() -> shown(configure, R.id.container) instanceof GradableItemFragment);
        ((EditText) configure.findViewById(R.id.gradableitem_edittext_title)).setText("Essay");
        ((EditText) configure.findViewById(R.id.gradableitem_edittext_max_grade)).setText("10");
        ((EditText) configure.findViewById(R.id.gradableitem_edittext_weight)).setText("20");
        // With Quiz 1 at 50, a weight of 20 fits in what is left.
        click(configure.findViewById(R.id.gradableitem_button_save));
        await(() -> listed(configure, item).equals(Arrays.asList("Quiz 1 50", "Essay 20")));

        // Dragging the essay above the quiz: the step the drag hands to the list.
        RecyclerView list = shown(configure, R.id.container).getView().findViewById(R.id.configration_gradebook_recyclerView_gradableitems);
        ((GradableItemsAdapter) list.getAdapter()).onItemMove(1, 0);
        shadowOf(Looper.getMainLooper()).idle();

        // Spreading the weights evenly over the category's items.
        ((CompoundButton) configure.findViewById(R.id.configration_gradebook_switch)).setChecked(true);
        confirm();
        await(() -> listed(configure, item).equals(Arrays.asList("Essay 50", "Quiz 1 50")));

        // The gradebook header shows the new order and weights after a resume.
        configure.finish();
        classScreen.pause().resume();
        await(() -> texts(table(gradebook, R.id.table_header_middle_grdableitem_top)).equals("Essay 50% Quiz 1 50%"));
    }

    @Test
    public void gradingScaleTakesANewLevelAndTheGradebookShowsIt() {
        classWithStudents("Zoe Quinn");
        GradeBookFragment gradebook = gradebook(3);
        // 40 of 50 is 80% and 10 of 20 is 50%; halves give 65%.
        type(cells(gradebook, "Zoe").get(0), "40");
        type(cells(gradebook, "Zoe").get(1), "10");
        await(() -> total(gradebook, "Zoe").equals("65.00% (D)"));
        // The class screen goes to the background while the settings are open.
        classScreen.pause().stop();

        GradeTypesActivity scale = gradingScale();
        RadioButton percentage = scale.findViewById(R.id.gradeTypeRadioButtonPercentage);

        // Points are for premium teachers: a free one is offered the plan and keeps percentages.
        click(scale.findViewById(R.id.gradeTypeRadioButtonPoint));
        assertTrue(fragment(scale, PurchaseDialog.class) != null);
        assertTrue(percentage.isChecked());

        // A level named Merit with a lower bound of 65.
        addLevel(scale, "Merit", "65");
        // The dialog is gone, so the level was saved.
        assertTrue(fragment(scale, AddGradeTypeDialogFragment.class) == null);
        scale.finish();

        // The classes list again, and the same class reopened with a fresh class screen.
        drawer(R.id.nav_classes);
        openClass();
        GradeBookFragment again = gradebook(3);
        // 65.00 reaches Merit's bound of 65, so Merit now names the total where D did before.
        await(() -> total(again, "Zoe").equals("65.00% (Merit)"));
    }

    @Test
    public void studentCardShowsTheStudentsGrades() {
        classWithStudents("Zoe Quinn");
        // One added student plus the two demo ones.
        GradeBookFragment gradebook = gradebook(3);
        type(cells(gradebook, "Zoe").get(0), "40");
        // Only Quiz 1 has a grade: 40 of 50 is 80%; the empty Quiz 2 is left out.
        await(() -> total(gradebook, "Zoe").equals("80.00% (B)"));

        ClassRoomDetailsActivity screen = classScreen.get();
        // The roster grid's items are Student objects, so Zoe is found by her first name.
        GridView roster = fragment(screen, ClassSummaryFragment.class).getView().findViewById(R.id.myList);
        for (int i = 0; i < roster.getAdapter().getCount(); i++) {
            if ("Zoe".equals(((Student) roster.getAdapter().getItem(i)).getFirstName())) roster.performItemClick(null, i, i);
        }
        // The student card, built from the intent the roster click started.
        ActivityController<StudentCardActivity> card = Robolectric.buildActivity(StudentCardActivity.class, shadowOf(screen).getNextStartedActivity()).setup();
        TabLayout tabs = card.get().findViewById(R.id.student_card_tabs);
        // The card's grades are on its last tab.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        StudentGradeBookFragment grades = fragment(card.get(), StudentGradeBookFragment.class);
        ExpandableListView list = grades.getView().findViewById(R.id.expandablelist);
        // The adapter is set once the card has loaded the grades.
        await(() -> list.getExpandableListAdapter() != null);
        // The category with the student's grade in it, then each item: grade, maximum, weight.
        ExpandableListAdapter categories = list.getExpandableListAdapter();
        // The group row: title, the scale in use, the category's weight, and Zoe's 80% in it.
        assertEquals("Demo category Percentage 100 80.0%", texts(categories.getGroupView(0, true, null, list)));
        // Each item row: title, grade, maximum, weight; 40 of 50 at weight 50.
        assertEquals("Quiz 1 40 50 50", texts(categories.getChildView(0, 0, false, null, list)));
        // No grade shows as a dash; the maximum is 20 and the weight 50.
        assertEquals("Quiz 2 - 20 50", texts(categories.getChildView(0, 1, true, null, list)));
    }

    // The rules the jobs rest on.

    @Test
    public void itemFormLeavesForTheNewItemWhatTheListedItemsLeave() {
        // Three students again; only the class matters here.
        classWithStudents("Zoe Quinn");
        ConfigureGradebookActivity configure = configure(gradebook(3));
        // Opens the demo category's items.
        click(rows(configure).get(0));
        await(() -> shown(configure, R.id.container) instanceof GradableItemsFragment && rows(configure).size() == 2);

        // The two quizzes take the whole category.
        click(configure.findViewById(R.id.configration_gradebook_fab_add_gradableitem));
        await(() -> shown(configure, R.id.container) instanceof GradableItemFragment);
        ((EditText) configure.findViewById(R.id.gradableitem_edittext_title)).setText("Essay");
        ((EditText) configure.findViewById(R.id.gradableitem_edittext_max_grade)).setText("10");
        EditText weight = configure.findViewById(R.id.gradableitem_edittext_weight);
        // The two quizzes already take 50 + 50 = 100, so any weight above 0 is refused.
        weight.setText("10");
        click(configure.findViewById(R.id.gradableitem_button_save));
        // The error names 0 as all that is left.
        assertEquals(configure.getString(R.string.error_item_weight_range, "0"), weight.getError().toString());
        // Cancel drops the form and returns to the list.
        click(configure.findViewById(R.id.gradableitem_button_cancel));

        // Once both are deleted, all of it is left.
        for (int left = 1; left >= 0; left--) {
            int count = left;
            await(() -> shown(configure, R.id.container) instanceof GradableItemsFragment && rows(configure).size() == count + 1);
            menu(rows(configure).get(0), R.id.action_delete_behavior);
            confirm();
        }
        // With no items, the category's whole weight is free.
        await(() -> rows(configure).isEmpty());
        click(configure.findViewById(R.id.configration_gradebook_fab_add_gradableitem));
        await(() -> shown(configure, R.id.container) instanceof GradableItemFragment);
        ((EditText) configure.findViewById(R.id.gradableitem_edittext_title)).setText("Essay");
        ((EditText) configure.findViewById(R.id.gradableitem_edittext_max_grade)).setText("10");
        ((EditText) configure.findViewById(R.id.gradableitem_edittext_weight)).setText("100");
        // 100 fits what is left, and the item is saved.
        click(configure.findViewById(R.id.gradableitem_button_save));
        await(() -> listed(configure, R.id.cell_gradableitem_textview_title, R.id.cell_gradableitem_textview_weight_details).equals(Arrays.asList("Essay 100")));
    }

    @Test
    public void gradePastTheItemsMaximumIsRefusedAndAClearedCellDropsTheGrade() {
        classWithStudents("Zoe Quinn");
        GradeBookFragment gradebook = gradebook(3);
        EditText quiz = cells(gradebook, "Zoe").get(0);
        // 60 is past Quiz 1's maximum of 50.
        type(quiz, "60");
        // The toast names the maximum.
        assertEquals(gradebook.getString(R.string.error_grade_out_of_range, 50), ShadowToast.getTextOfLatestToast());
        // The cell is left empty: its hint shows a dash.
        assertEquals("-", quiz.getHint().toString());
        // No grade kept, so no total.
        assertEquals("-", total(gradebook, "Zoe"));

        // A grade within the maximum is taken: 80%.
        type(quiz, "40");
        await(() -> total(gradebook, "Zoe").equals("80.00% (B)"));
        // Clearing the cell drops the grade, and the total goes back to a dash.
        type(quiz, "");
        await(() -> total(gradebook, "Zoe").equals("-"));
        // Built again from what is stored, the table has no grade for her either.
        classScreen.pause().resume();
        await(() -> cells(gradebook, "Zoe").get(0) != quiz);
        assertEquals("-", cells(gradebook, "Zoe").get(0).getHint().toString());
        assertEquals("-", total(gradebook, "Zoe"));
    }

    @Test
    public void keypadClosedWithoutTypingKeepsTheCellsGrade() {
        classWithStudents("Zoe Quinn");
        GradeBookFragment gradebook = gradebook(3);
        type(cells(gradebook, "Zoe").get(0), "40");
        await(() -> total(gradebook, "Zoe").equals("80.00% (B)"));

        // Long press opens the keypad on a cell that already has 40.
        cells(gradebook, "Zoe").get(0).performLongClick();
        await(() -> {
            Fragment d = gradebook.getChildFragmentManager().findFragmentByTag(GradeDialog.Tag);
            return d != null && d.getView() != null;
        });
        // Done with no digits typed.
        click(gradebook.getChildFragmentManager().findFragmentByTag(GradeDialog.Tag).getView().findViewById(R.id.done));
        // The cell's grade shows as its hint and stays 40.
        assertEquals("40", cells(gradebook, "Zoe").get(0).getHint().toString());
        assertEquals("80.00% (B)", total(gradebook, "Zoe"));
        // Built again from what is stored, the grade is still there.
        EditText quiz = cells(gradebook, "Zoe").get(0);
        // A rebuilt table still reads 80%.
        classScreen.pause().resume();
        await(() -> cells(gradebook, "Zoe").get(0) != quiz);
        assertEquals("80.00% (B)", total(gradebook, "Zoe"));
    }

    @Test
    public void keypadOpenWhenTheScreenTurnsClosesAndTheGradebookTakesGrades() {
        classWithStudents("Zoe Quinn");
        GradeBookFragment gradebook = gradebook(3);
        // The keypad is open when the class screen is recreated.
        cells(gradebook, "Zoe").get(0).performLongClick();
        await(() -> gradebook.getChildFragmentManager().findFragmentByTag(GradeDialog.Tag) != null);

        // Recreating stands for turning the screen; a new gradebook fragment comes up.
        classScreen.recreate();
        GradeBookFragment again = fragment(classScreen.get(), GradeBookFragment.class);
        await(() -> again.getView() != null && table(again, R.id.table_body_first).getChildCount() == 3);
        // The new gradebook has no keypad open.
        assertNull(again.getChildFragmentManager().findFragmentByTag(GradeDialog.Tag));
        // Grades typed after the turn are taken as before.
        type(cells(again, "Zoe").get(0), "40");
        await(() -> total(again, "Zoe").equals("80.00% (B)"));
    }

    @Test
    public void categoryFormRefusesAnEmptyTitleAndAWeightPastTheWhole() {
        classWithStudents("Zoe Quinn");
        ConfigureGradebookActivity configure = configure(gradebook(3));
        menu(rows(configure).get(0), R.id.action_edit_behavior);
        await(() -> shown(configure, R.id.container) instanceof GradeCategoryFragment);
        EditText title = configure.findViewById(R.id.gradecategory_edittext_title);
        EditText percent = configure.findViewById(R.id.gradecategory_edittext_percent);

        // A title of one space counts as empty.
        title.setText(" ");
        click(configure.findViewById(R.id.gradecategory_button_save));
        assertEquals(configure.getString(R.string.error_required_field), title.getError().toString());
        title.setText("Exams");
        // Both 120 and 0 are out of range; each gives the same error naming 100.
        for (String past : new String[]{"120", "0"}) {
            percent.setText(past);
            click(configure.findViewById(R.id.gradecategory_button_save));
            assertEquals(configure.getString(R.string.error_category_percent_range, "100"), percent.getError().toString());
        }
        // The refused form stays open.
        assertTrue(shown(configure, R.id.container) instanceof GradeCategoryFragment);
        // Cancel leaves the category as it was.
        click(configure.findViewById(R.id.gradecategory_button_cancel));
        await(() -> listed(configure, R.id.cell_gradecategory_textview_title, R.id.cell_gradecategory_textview_description)
                .equals(Arrays.asList("Demo category 100%")));
    }

    @Test
    public void levelFormRefusesANameOrALowerBoundTheScaleHas() {
        // The scale needs no class, so none is made first.
        GradeTypesActivity scale = gradingScale();
        // The scale already has a level named "a", per the error this expects.
        AddGradeTypeDialogFragment level = addLevel(scale, "a", "55");
        assertEquals(scale.getString(R.string.error_add_exist_gradelevel_field_empty),
                ((EditText) level.getDialog().findViewById(R.id.et_field_gradelevel)).getError().toString());
        ((EditText) level.getDialog().findViewById(R.id.et_field_gradelevel)).setText("Merit");
        ((EditText) level.getDialog().findViewById(R.id.et_field_lowerbound)).setText("90");
        click(level.getDialog().findViewById(R.id.newlevel_button_save));
        assertEquals(scale.getString(R.string.error_add_exist_lowerband_field_empty),
                ((EditText) level.getDialog().findViewById(R.id.et_field_lowerbound)).getError().toString());
        // A refused level keeps the dialog open.
        assertTrue(level.getDialog().isShowing());
    }

    @Test
    public void levelFormRefusesALowerBoundThatIsNoNumber() {
        GradeTypesActivity scale = gradingScale();
        // The decimal keyboard lets a lone point through.
        AddGradeTypeDialogFragment level = addLevel(scale, "Merit", ".");
        assertEquals(scale.getString(R.string.error_add_lowerband_field_empty),
                ((EditText) level.getDialog().findViewById(R.id.et_field_lowerbound)).getError().toString());
        assertTrue(level.getDialog().isShowing());
    }

    @Test
    public void classWithoutCategoriesSendsTheTeacherToItsConfiguration() {
        // The classes screen from the drawer, without the onboarding, so no demo class is made.
        drawer(R.id.nav_classes);
        await(() -> shown(main, R.id.main_content_frame) instanceof ClassFragment);
        // The add button starts the class form.
        click(main.findViewById(R.id.classes_fab_add));
        Intent add = shadowOf(main).getNextStartedActivity();
        AddClassActivity form = Robolectric.buildActivity(AddClassActivity.class, add).setup().get();
        ((EditText) form.findViewById(R.id.etClassTitle)).setText("Physics");
        // Saves the class through the form's menu item.
        form.onOptionsItemSelected(new RoboMenuItem(R.id.action_save_class));
        await(form::isFinishing);
        // Hands the form's result back to the main screen.
        shadowOf(main).receiveResult(add, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        // Physics is the only class, so openClass's count of one holds.
        openClass();

        TabLayout tabs = classScreen.get().findViewById(R.id.classroom_details_tabs);
        // The gradebook tab of a class with no categories.
        tabs.getTabAt(tabs.getTabCount() - 1).select();
        TextView notice = fragment(classScreen.get(), GradeBookFragment.class).getView().findViewById(R.id.tvNoStudents);
        // The notice is shown in place of the table.
        await(() -> notice.getVisibility() == View.VISIBLE && notice.getText().toString().equals(main.getString(R.string.gradebook_no_categories)));
        // Tapping the notice opens the configuration.
        click(notice);
        Intent intent = shadowOf(classScreen.get()).getNextStartedActivity();
        ConfigureGradebookActivity configure = Robolectric.buildActivity(ConfigureGradebookActivity.class, intent).setup().get();
        // The configuration is titled with the class's name.
        assertEquals("Physics", configure.getSupportActionBar().getTitle().toString());
        await(() -> shown(configure, R.id.container) instanceof GradeCategoriesFragment);
        // No categories, so the list has no rows.
        assertTrue(rows(configure).isEmpty());
    }
}
