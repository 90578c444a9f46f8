/*
 * Each loading step is a presenter callback that unsubscribes its presenter and starts the next
 * request, ending in showGradesForClass, which builds the table. The scale, maximum grade, sorted
 * levels and click listener live in static fields of Calculation and TableUtil, so they are set
 * before the table is built and are shared with anything else using those classes. Once the table
 * exists, every saved grade starts a shorter chain, getGradesAvg and then
 * getGradesGradableItemAvg, that redraws only totals and averages. Grade cells are found again in
 * the view tree through their GradeEdittextTag rather than kept in lists.
 */
package com.cytetec.app.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnCellTableClicked;
import com.cytetec.app.domain.controllers.communicator.OnNoticeDialogListener;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.GradableItemDao;
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao;
import com.cytetec.app.domain.database.orm.dao.GradeDao;
import com.cytetec.app.domain.database.orm.dao.GradeTypeDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.GradeEdittextTag;
import com.cytetec.app.domain.model.GradeTypePointBase;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.StudentGradeDetailsViewModel;
import com.cytetec.app.domain.model.configuration.GradeTypeModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.Calculation;
import com.cytetec.app.domain.utill.TableUtil;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;
import com.cytetec.app.domain.utill.onboarding.TooltipManager;
import com.cytetec.app.ui.CustomHorizontalScrollView;
import com.cytetec.app.ui.CustomScrollView;
import com.cytetec.app.ui.EditTextClickListener;
import com.cytetec.app.ui.activity.ConfigureGradebookActivity;
import com.cytetec.app.ui.activity.tablet.ClassRoomDetailsActivity;
import com.cytetec.app.ui.fragment.dialog.GradeCategoryPerStudentDialogFragment;
import com.cytetec.app.ui.fragment.dialog.GradeDialog;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.IGradeBookView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * The gradebook of one classroom: a table with a row per student and a column per gradable item,
 * the items grouped under their grade categories. TableUtil builds the table; the fixed column
 * holds each student with the student's total grade and grade level, the header holds each
 * category with its weight and its class average, each item with its weight and, in the averages
 * row, the class average of that item.
 * <p>
 * A grade is typed into its cell (OnCellTableClicked), or entered with the keypad dialog that a
 * long press on a cell opens (GradeDialog, OnNoticeDialogListener). Each change is saved at once
 * and the totals and averages are read again (IGradeBookViewAvg). The grading scale (percentage
 * or points, from the "GradebookConfiguration" item that GradeTypesActivity sets) decides how the
 * totals are shown. Tapping the categories header shows each student's grade per category
 * (GradeCategoryPerStudentDialogFragment); the menu, or the notice of a class without categories,
 * opens ConfigureGradebookActivity.
 * <p>
 * Loading runs as a chain: configuration, grade type, categories and items, students, grades.
 */
public class GradeBookFragment extends BaseFragment implements IGradeBookView, IGradeBookView.IGradeBookViewAvg,
        IStudentView, IConfigurationItemView, OnCellTableClicked, OnNoticeDialogListener, EditTextClickListener {

    /**
     * Compared, ignoring case, with the grade type id in the gradebook configuration; a match
     * selects the points scale.
     */
    private static final String POINT_BASE_ID = "CF991C81-00AC-46C1-AB6C-B105B04193D9";
    /**
     * The grade type used when the configuration names none.
     */
    private static final String PERCENTAGE_ID = "21C8438E-0A8C-4507-9931-DAFDF52D7539";

    /**
     * Cell type that TableUtil gives to the class average of a gradable item (the averages row).
     */
    private static final int CELL_TYPE_ITEM_AVERAGE = 6;

    /*
      UI variable
     */
    @BindView(R.id.table_header_first)
    TableLayout headerFirst;
    @BindView(R.id.table_header_first_avg)
    TableLayout headerFirstAvg;
    @BindView(R.id.table_header_middle_category_top)
    TableLayout headerMiddleCategoryTop;
    @BindView(R.id.table_header_middle_category_down)
    TableLayout headerMiddleCategoryDown;
    @BindView(R.id.table_header_middle_grdableitem_top)
    TableLayout headerMiddleGradedableItemTop;
    @BindView(R.id.table_header_middle_grdableitem_mid)
    TableLayout headerMiddleGradedableItemMid;
    @BindView(R.id.table_header_middle_grdableitem_down)
    TableLayout headerMiddleGradedableItemDown;
    @BindView(R.id.table_body_first)
    TableLayout bodyFirst;
    @BindView(R.id.table_body_middle)
    TableLayout bodyMid;
    @BindView(R.id.horizontal_scroll_view)
    CustomHorizontalScrollView horizontalScrollView;
    @BindView(R.id.lo_table_header_middle)
    CustomHorizontalScrollView loTableHeaderMiddle;
    @BindView(R.id.layout_all)
    RelativeLayout layoutAll;
    @BindView(R.id.header_area)
    LinearLayout layoutheader;
    @BindView(R.id.scroll_view)
    CustomScrollView scrollViewbody;
    @BindView(R.id.tvNoStudents)
    TextView tvNothing;

    /*
      Communication to DataBase
     */
    @Inject
    GradeDao gradeDao;
    @Inject
    GradeCategoryDao gradeCategoryDao;
    @Inject
    ConfigurationItemDao configurationItemDao;
    @Inject
    GradeTypeDao gradeTypeDao;
    @Inject
    GradableItemDao gradableItemDao;
    @Inject
    StudentDao studentDao;
    @Inject
    BehaviorDao behaviorDao;

    /*
      Local variable
     */
    ClassroomDTO classroom;
    /**
     * Always replaced together with categoryItems, whose keys are these same GradeCategory
     * objects.
     */
    List<GradeCategory> gradeCategories = new ArrayList<>();
    HashMap<GradeCategory, List<GradableItem>> categoryItems = new HashMap<>();
    List<Student> students = new ArrayList<>();
    /**
     * Per student, the grade for each item. getStudentGrades adds an empty map for a student who
     * has none, and saveGrade keeps the map in step with what was saved.
     */
    HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades = new HashMap<>();
    /**
     * Grade levels sorted by lower bound; the same list is handed to TableUtil.
     */
    List<GradeTypeRunTime> typesRunTime = new ArrayList<>();
    /**
     * Class average of each category, by category tkId, in the chosen scale.
     */
    HashMap<String, Float> currentCategoriesAvg = new HashMap<>();
    /**
     * Mirrors the static flags in Calculation and TableUtil. It is read when totals and category
     * averages are turned into points.
     */
    boolean isPointBase;
    /**
     * The top of the points scale from the grade type. It stays 100 on the percentage scale, where
     * no conversion is done.
     */
    float maxGrade = 100f;

    /**
     * The grade cell being edited, from setCurrent; its edit is ended when the screen pauses.
     */
    EditText currentCell;
    GradeDialog gradeDialog;
    /**
     * Set once the onboarding tip is on the demo cell, so building the table again adds no
     * second tip.
     */
    boolean isOnboardingTipAdded;

    public static GradeBookFragment newInstance(ClassroomDTO classroom) {
        GradeBookFragment fragment = new GradeBookFragment();
        Bundle args = new Bundle();
        args.putParcelable("KEY_CLASSROOM_DTO", classroom);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * An empty public constructor lets the system re-create the fragment; the classroom comes
     * through the arguments set by newInstance.
     */
    public GradeBookFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu is not called and the configuration menu item does not
        // show.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gradebook, container, false);
        ButterKnife.bind(this, view);

        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);

        // Without a classroom the presenters are still built, but loadGradebook and
        // openConfigureGradebook do nothing.
        if (getArguments() != null && getArguments().getParcelable("KEY_CLASSROOM_DTO") != null) {
            classroom = getArguments().getParcelable("KEY_CLASSROOM_DTO");
            setCurrentColor(classroom.getColorIndex());
        }

        // The presenters need the injected DAOs, so they are created only after inject().
        gradeBookPresenter = new GradeBookPresenter(this, this, gradeDao, gradeCategoryDao, gradeTypeDao, gradableItemDao);
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao);
        configurationItemPresenter = new ConfigurationItemPresenter(this, configurationItemDao);

        // The header's columns and the body's columns scroll together.
        horizontalScrollView.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                // Only x is copied. scrollTo to the current position reports no change, so the two
                // listeners do not keep calling each other.
                loTableHeaderMiddle.scrollTo(x, 0);
            }
        });
        loTableHeaderMiddle.setOnScrollChangedListener(new CustomHorizontalScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(CustomHorizontalScrollView scrollView, int x, int y, int oldX, int oldY) {
                horizontalScrollView.scrollTo(x, 0);
            }
        });

        // A tap on the categories header shows each student's grade per category.
        headerMiddleCategoryTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradesPerCategory();
            }
        });

        return view;
    }

    /**
     * Loads the gradebook on every return to the screen, so changes made in
     * ConfigureGradebookActivity or GradeTypesActivity show.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Every return runs the whole chain again and rebuilds the table.
        loadGradebook();
    }

    /**
     * A grade still being typed is saved before the screen goes away.
     */
    @Override
    public void onPause() {
        endCurrentEdit();
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs only when the view exists and the fragment is resumed; a table built while the tab
        // was hidden leaves the tip for this call.
        if (isVisibleToUser && isResumed() && getView() != null) {
            prepareOnBoarding();
        }
    }

    @Override
    public void onDestroyView() {
        // TableUtil.clickListener is static. It is cleared only if it still points here, so a
        // listener set by another screen stays, and the destroyed fragment is not kept through it.
        if (TableUtil.clickListener == this) {
            TableUtil.clickListener = null;
        }
        // The cell belongs to the view being destroyed, so onPause and loadGradebook must not
        // reach it.
        currentCell = null;
        super.onDestroyView();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_gradebook, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_gradebook_configuration) {
            openConfigureGradebook();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * The categories and gradable items of the class are set in ConfigureGradebookActivity.
     */
    public void openConfigureGradebook() {
        if (classroom == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), ConfigureGradebookActivity.class);
        intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        startActivity(intent);
    }

    private void showGradesPerCategory() {
        // No dialog is shown without categories, since there is nothing to show per category.
        if (classroom == null || gradeCategories.isEmpty()) {
            return;
        }
        GradeCategoryPerStudentDialogFragment.Companion.newInstance(classroom)
                .show(getChildFragmentManager(), GradeCategoryPerStudentDialogFragment.class.getSimpleName());
    }

    /*
      Loading chain
     */

    /**
     * Starts the chain with the gradebook configuration, which names the grading scale.
     */
    private void loadGradebook() {
        if (classroom == null) {
            return;
        }
        // A grade still being typed is saved before the data are read again.
        endCurrentEdit();
        configurationItemPresenter.fillOneTimeOnlyConfigurationByKey(ConfigurationItem.KEY_GRADEBOOK_CONFIGURATION);
    }

    @Override
    public void showConfigurationItem(ConfigurationItem configurationItem) {
        // Each step unsubscribes its presenter before starting the next request.
        configurationItemPresenter.unsubscribe();
        // Gson returns null for a null value, so a missing configuration falls through to the
        // percentage branch.
        GradeTypeModel currentGradeType = new Gson().fromJson(configurationItem.getValue(), GradeTypeModel.class);
        String gradeTypeId = currentGradeType == null ? null : currentGradeType.getGradeTypeID();
        // Calculation and TableUtil keep the scale in static flags, set here before the grade type
        // is read. Any scale other than points is a percentage.
        if (POINT_BASE_ID.equalsIgnoreCase(gradeTypeId)) {
            isPointBase = true;
            Calculation.setIsPointBase(true);
            TableUtil.setIsPointBase(true);
            gradeBookPresenter.getGradeType(POINT_BASE_ID);
        } else {
            isPointBase = false;
            Calculation.setIsPointBase(false);
            TableUtil.setIsPointBase(false);
            // With no configured id, PERCENTAGE_ID is asked for.
            gradeBookPresenter.getGradeType(gradeTypeId == null ? PERCENTAGE_ID : gradeTypeId);
        }
    }

    @Override
    public void showConfigurationItems(List<ConfigurationItem> configurationItems) {
        // Nothing to do
    }

    /**
     * Percentage scale: levels by percent lower bound, totals out of 100.
     */
    @Override
    public void showGradeType(GradeType gradeType) {
        gradeBookPresenter.unsubscribe();
        isPointBase = false;
        maxGrade = 100f;
        Calculation.setIsPointBase(false);
        TableUtil.setIsPointBase(false);
        TableUtil.setMaxGrade(maxGrade);
        // A grade type without levels gives an empty list instead of null.
        typesRunTime = gradeType.getTypeRunTimes() == null ? new ArrayList<GradeTypeRunTime>() : gradeType.getTypeRunTimes();
        sortTypesRunTime();
        gradeBookPresenter.getCategoriesAndItems(classroom.getTkID());
    }

    /**
     * Points scale: the grade type's values hold the maximum and a map from level to its lower
     * bound in points.
     */
    @Override
    public void showGradePointBase(GradeType gradeType) {
        gradeBookPresenter.unsubscribe();
        // The values are JSON holding the maximum and a map from each level name to its lower
        // bound in points.
        GradeTypePointBase gradeTypePointBase = new Gson().fromJson(gradeType.getValues(), GradeTypePointBase.class);
        List<GradeTypeRunTime> typeRunTimes = new ArrayList<>();
        if (gradeTypePointBase.getMap() != null) {
            // The map's order is not the level order, so sortTypesRunTime runs afterwards.
            for (Map.Entry<String, Float> gradeTypes : gradeTypePointBase.getMap().entrySet()) {
                typeRunTimes.add(new GradeTypeRunTime(gradeTypes.getKey(), gradeTypes.getValue()));
            }
        }
        gradeTypePointBase.setGradeTypeRunTimes(typeRunTimes);
        isPointBase = true;
        // Example: a maximum of 50 makes a stored total of 80 percent show as 40 points.
        maxGrade = gradeTypePointBase.getMaxGrade();
        Calculation.setIsPointBase(true);
        Calculation.setMaxGrade(maxGrade);
        TableUtil.setIsPointBase(true);
        TableUtil.setMaxGrade(maxGrade);
        typesRunTime = typeRunTimes;
        sortTypesRunTime();
        gradeBookPresenter.getCategoriesAndItems(classroom.getTkID());
    }

    /**
     * Ascending by lower bound, as Calculation expects when it picks a level.
     */
    private void sortTypesRunTime() {
        // Sorts in place and hands the same list to TableUtil, so both use one order.
        Collections.sort(typesRunTime, new Comparator<GradeTypeRunTime>() {
            @Override
            public int compare(GradeTypeRunTime o1, GradeTypeRunTime o2) {
                return Float.compare(o1.getLowerBound(), o2.getLowerBound());
            }
        });
        TableUtil.setTypesRunTime(typesRunTime);
    }

    @Override
    public void showItemsForCategoriesForClass(List<GradeCategory> gradeCategories, HashMap<GradeCategory, List<GradableItem>> categoryItems) {
        gradeBookPresenter.unsubscribe();
        // No categories ends the chain with a notice; students and grades are not read.
        if (gradeCategories == null || gradeCategories.isEmpty()) {
            this.gradeCategories = new ArrayList<>();
            this.categoryItems = new HashMap<>();
            showNoCategories();
            return;
        }
        this.gradeCategories = gradeCategories;
        this.categoryItems = categoryItems;
        // Students are read by classroom.getId(), while categories were read by
        // classroom.getTkID().
        studentPresenter.fillStudents(classroom.getId(), "first_name");
    }

    @Override
    public void showStudents(List<Student> students) {
        studentPresenter.unsubscribe();
        // Copied, so later changes to this list leave the presenter's list alone.
        this.students = new ArrayList<>(students);
        if (this.students.isEmpty()) {
            // A class without students shows a notice that opens nothing when tapped.
            showNothing(getString(R.string.str_no_students_assigned), false);
            return;
        }
        // The presenter sorts the list by first name, and the rows follow that order.
        gradeBookPresenter.getGrades(this.students, categoryItems, gradeCategories);
    }

    @Override
    public void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades, List<Grade> grades) {
        gradeBookPresenter.unsubscribe();
        this.studentItemsGrades = studentItemsGrades;
        buildTable();
    }

    /*
      The table
     */

    private void buildTable() {
        // Clearing also drops currentCell, which would otherwise point into the old rows.
        clearTable();
        tvNothing.setVisibility(View.GONE);
        tvNothing.setOnClickListener(null);
        layoutheader.setVisibility(View.VISIBLE);

        // Prepares TableUtil's sizes and color for this screen before any cell is built.
        TableUtil.getScreenWidthInDip(activity, currentColor, isTablet(activity));
        TableUtil.setTypesRunTime(typesRunTime);
        TableUtil.clickListener = this;
        // Reset so the onboarding demo cell comes from this table, not an earlier one.
        TableUtil.resetOnboardingBehaviorGradeDemoView();

        // createHeader needs the category averages, so they are computed first.
        computeCategoriesAvg();

        final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);

        TableUtil.createHeader(activity, gradeCategories, categoryItems,
                headerFirst, headerFirstAvg,
                headerMiddleCategoryTop, headerMiddleCategoryDown,
                headerMiddleGradedableItemTop, headerMiddleGradedableItemMid, headerMiddleGradedableItemDown,
                layoutParams, currentCategoriesAvg);

        TableUtil.createRows(activity, this, students, true, gradeCategories, categoryItems, studentItemsGrades,
                bodyFirst, bodyMid, layoutParams);

        // The long-press listeners go on after createRows, because the cells only exist from now
        // on.
        prepareGradeCells();
        // Starts the averages chain at once, so the totals and item averages follow the grades
        // just read.
        refreshAverages();
        // In the class screen's pager every tab is built at once; the tip waits for this tab.
        if (getUserVisibleHint()) {
            prepareOnBoarding();
        }
    }

    private void clearTable() {
        headerFirst.removeAllViews();
        headerFirstAvg.removeAllViews();
        headerMiddleCategoryTop.removeAllViews();
        headerMiddleCategoryDown.removeAllViews();
        headerMiddleGradedableItemTop.removeAllViews();
        headerMiddleGradedableItemMid.removeAllViews();
        headerMiddleGradedableItemDown.removeAllViews();
        bodyFirst.removeAllViews();
        bodyMid.removeAllViews();
        currentCell = null;
    }

    private void showNoCategories() {
        // A tap on the notice opens the configuration, where the first category is added.
        showNothing(getString(R.string.gradebook_no_categories), true);
    }

    /**
     * Clears the table and hides the header. The notice's click listener is always replaced, so a
     * tap from an earlier notice does not stay active.
     */
    private void showNothing(String text, boolean opensConfiguration) {
        clearTable();
        layoutheader.setVisibility(View.GONE);
        tvNothing.setVisibility(View.VISIBLE);
        tvNothing.setText(text);
        if (opensConfiguration) {
            tvNothing.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openConfigureGradebook();
                }
            });
        } else {
            tvNothing.setOnClickListener(null);
        }
    }

    /**
     * A long press on a grade cell opens the keypad dialog for it.
     */
    private void prepareGradeCells() {
        // Null filters take every tagged cell in every row.
        for (EditText cell : getGradeCells(null, null)) {
            cell.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    showGradeDialog((EditText) v);
                    return true;
                }
            });
        }
    }

    /**
     * The grade cells of the body, row by row; a null student or item matches every one. Cells of
     * a category without items carry no tag and are left out.
     */
    private List<EditText> getGradeCells(String studentId, String gradableItemId) {
        List<EditText> cells = new ArrayList<>();
        for (int r = 0; r < bodyMid.getChildCount(); r++) {
            cells.addAll(getGradeCellsOfRow(r, studentId, gradableItemId));
        }
        return cells;
    }

    private List<EditText> getGradeCellsOfRow(int rowIndex, String studentId, String gradableItemId) {
        List<EditText> cells = new ArrayList<>();
        // A row index out of range, such as -1 above the first row, gives an empty list, which
        // getNextCell reads as the table's edge.
        if (rowIndex < 0 || rowIndex >= bodyMid.getChildCount() || !(bodyMid.getChildAt(rowIndex) instanceof ViewGroup)) {
            return cells;
        }
        ViewGroup row = (ViewGroup) bodyMid.getChildAt(rowIndex);
        for (int c = 0; c < row.getChildCount(); c++) {
            // Each row child is a cell layout, and its grade field is found by the id edittext.
            View editText = row.getChildAt(c).findViewById(R.id.edittext);
            if (editText instanceof EditText && editText.getTag() instanceof GradeEdittextTag) {
                GradeEdittextTag tag = (GradeEdittextTag) editText.getTag();
                if ((studentId == null || studentId.equals(tag.getStudentId()))
                        && (gradableItemId == null || gradableItemId.equals(tag.getGradableItemTopicId()))) {
                    cells.add((EditText) editText);
                }
            }
        }
        return cells;
    }

    private int getRowIndex(String studentId) {
        // The row is found through the cells' tags first. A student whose row has no tagged cell
        // falls back to their position in students, the same order showStudentsTotals assumes for
        // the fixed column.
        for (int r = 0; r < bodyMid.getChildCount(); r++) {
            if (!getGradeCellsOfRow(r, studentId, null).isEmpty()) {
                return r;
            }
        }
        for (int i = 0; i < students.size(); i++) {
            if (students.get(i).getTkID().equals(studentId)) {
                return i;
            }
        }
        return -1;
    }

    /*
      Averages and totals
     */

    /**
     * Reads the class's grades again; the totals, the category averages and the item averages
     * follow in showGradesForClassAvg and showGradesForGradableItem.
     */
    private void refreshAverages() {
        // There is nothing to average without students or categories.
        if (students.isEmpty() || gradeCategories.isEmpty()) {
            return;
        }
        gradeBookPresenter.getGradesAvg(students, categoryItems, gradeCategories);
    }

    @Override
    public void showGradesForClassAvg(HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades, List<Grade> grades) {
        // The answer can arrive after the view is gone; in that case it is dropped.
        if (getView() == null) {
            return;
        }
        this.studentItemsGrades = studentItemsGrades;
        computeCategoriesAvg();
        // Only the category title row is built again, with the new averages.
        TableUtil.createHeaderMiddle(activity, gradeCategories, headerMiddleCategoryTop, categoryItems, currentCategoriesAvg);
        showStudentsTotals();

        // Collects all item ids of the table in category order; with none, no item averages are
        // requested.
        List<String> gradableItemIds = new ArrayList<>();
        for (GradeCategory category : gradeCategories) {
            List<GradableItem> items = categoryItems.get(category);
            if (items == null) continue;
            for (GradableItem item : items) {
                gradableItemIds.add(item.getTkId());
            }
        }
        if (!gradableItemIds.isEmpty()) {
            gradeBookPresenter.getGradesGradableItemAvg(gradableItemIds);
        }
    }

    /**
     * The grades of the class's items; each item's class average goes to its cell in the averages
     * row. Only the grades of the students in the table count.
     */
    @Override
    public void showGradesForGradableItem(List<Grade> grades, String gradableItemId) {
        if (getView() == null) {
            return;
        }
        HashMap<String, List<Grade>> gradesByItem = new HashMap<>();
        for (Grade grade : grades) {
            // Grades of students who are not in the table are skipped.
            if (findStudent(grade.getStudentId()) == null) continue;
            List<Grade> itemGrades = gradesByItem.get(grade.getGradableItemId());
            if (itemGrades == null) {
                itemGrades = new ArrayList<>();
                gradesByItem.put(grade.getGradableItemId(), itemGrades);
            }
            itemGrades.add(grade);
        }
        // Each average cell's tag names its item. Example: grades 8 and 6 for one item show their
        // average as Calculation formats it; an item with no grades shows "-".
        for (TextView averageCell : findTextCells(headerMiddleGradedableItemMid, CELL_TYPE_ITEM_AVERAGE)) {
            GradeEdittextTag tag = (GradeEdittextTag) averageCell.getTag();
            List<Grade> itemGrades = gradesByItem.get(tag.getGradableItemTopicId());
            String value = itemGrades == null || itemGrades.isEmpty() ? "-"
                    : Calculation.getString(Calculation.getAverage(itemGrades));
            averageCell.setText(value);
            // The tag also keeps the text that is shown.
            tag.setValue(value);
        }
    }

    /**
     * The text views under root whose tag is of the given cell type.
     */
    private List<TextView> findTextCells(View root, int cellType) {
        // Walks the whole tree depth-first, checking the root itself too, so cells at any depth
        // are found in layout order.
        List<TextView> cells = new ArrayList<>();
        if (root instanceof TextView && root.getTag() instanceof GradeEdittextTag
                && ((GradeEdittextTag) root.getTag()).getGradableItemTopicType() == cellType) {
            cells.add((TextView) root);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                cells.addAll(findTextCells(group.getChildAt(i), cellType));
            }
        }
        return cells;
    }

    /**
     * Each category's class average: the mean, over the students graded in it, of the student's
     * grade in that category alone (percent, or points on the points scale).
     */
    private void computeCategoriesAvg() {
        currentCategoriesAvg = new HashMap<>();
        // Levels are not needed for the averages, so no grade types are passed.
        List<GradeTypeRunTime> noLevels = new ArrayList<>();
        for (GradeCategory category : gradeCategories) {
            // Calculation gets a list holding only this category, so the total it returns is the
            // student's grade in that category alone.
            List<GradeCategory> oneCategory = new ArrayList<>();
            oneCategory.add(category);
            float sum = 0;
            int count = 0;
            for (Student student : students) {
                List<Grade> categoryGrades = getValidGrades(student, category);
                // Students with no grade in the category do not count toward its average, and a
                // category in which nobody is graded gets no entry.
                if (categoryGrades.isEmpty()) continue;
                Float total = Calculation.GetStudentDetailedGrade(categoryGrades, oneCategory, noLevels).getStudentTotalGrade();
                // Null, NaN or infinite totals are skipped, so they cannot spoil the sum.
                if (total == null || total.isNaN() || total.isInfinite()) continue;
                sum += total;
                count++;
            }
            if (count > 0) {
                float average = sum / count;
                // Example: students at 90 and 70 percent give 80; with a points maximum of 50, the
                // header shows 40.
                currentCategoriesAvg.put(category.getTkId(), isPointBase ? average / 100f * maxGrade : average);
            }
        }
    }

    /**
     * The student's grades for the items in the table, of one category or, with null, of all.
     */
    private List<Grade> getValidGrades(Student student, GradeCategory category) {
        List<Grade> validGrades = new ArrayList<>();
        // Only items still in categoryItems count, so grades for items not in the table are left
        // out. Missing links from a grade to its item, and from an item to its category, are
        // filled in from the table's own objects.
        HashMap<GradableItem, Grade> grades = getStudentGrades(student);
        for (GradeCategory gradeCategory : gradeCategories) {
            if (category != null && !category.getTkId().equals(gradeCategory.getTkId())) continue;
            List<GradableItem> items = categoryItems.get(gradeCategory);
            if (items == null) continue;
            for (GradableItem item : items) {
                Grade grade = grades.get(item);
                if (grade != null) {
                    if (grade.getGradableItem() == null) {
                        grade.setGradableItem(item);
                    }
                    if (item.getGradeCategory() == null) {
                        item.setGradeCategory(gradeCategory);
                    }
                    validGrades.add(grade);
                }
            }
        }
        return validGrades;
    }

    private HashMap<GradableItem, Grade> getStudentGrades(Student student) {
        // Creates and stores an empty map for a student who has none, so callers always get a map
        // they can write to.
        HashMap<GradableItem, Grade> grades = studentItemsGrades.get(student);
        if (grades == null) {
            grades = new HashMap<>();
            studentItemsGrades.put(student, grades);
        }
        return grades;
    }

    /**
     * Builds each student's cell of the fixed column again, with the new total.
     */
    private void showStudentsTotals() {
        final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        // Stops at the shorter of students and rows. Row i is taken to be students.get(i); its
        // cell is replaced at the same index, with the same alternating gray and white as when the
        // table was built.
        for (int i = 0; i < students.size() && i < bodyFirst.getChildCount(); i++) {
            Student student = students.get(i);
            TableRow row = TableUtil.createCell(activity, student, null, getTotalGrade(student), layoutParams,
                    TableUtil.firstWidth, TableUtil.rowHeight * 2, TableUtil.white,
                    i % 2 == 0 ? TableUtil.shapebodyFixedGray : TableUtil.shapebodyFixedWhite,
                    TableUtil.gravityStart, 7);
            bodyFirst.removeViewAt(i);
            bodyFirst.addView(row, i);
        }
    }

    /**
     * The student's total as TableUtil shows it: percent or points, then the grade level.
     */
    private String getTotalGrade(Student student) {
        List<Grade> validGrades = getValidGrades(student, null);
        // A student with no grades shows "-" instead of a total.
        if (validGrades.isEmpty()) {
            return "-";
        }
        StudentGradeDetailsViewModel model = Calculation.GetStudentDetailedGrade(validGrades, gradeCategories, typesRunTime);
        if (model.getStudentTotalGrade() == null) {
            return "-";
        }
        float total = model.getStudentTotalGrade();
        if (isPointBase) {
            // Example: a total of 80 percent with a maximum of 50 shows "40.00" followed by the
            // level in brackets; Locale.US keeps the decimal point a dot.
            return String.format(Locale.US, "%.2f", total / 100f * maxGrade) + "      (" + model.getStudentGradeLevel() + ")";
        }
        // On the percentage scale, the same 80 shows as "80.00%" followed by the level.
        return String.format(Locale.US, "%.2f", total) + "%      (" + model.getStudentGradeLevel() + ")";
    }

    /*
      Entering grades
     */

    /**
     * A grade cell ended its edit: its tag holds the new grade, or null when it was cleared.
     */
    @Override
    public void onCellTableClicked(EditText param, String studentId, String gradableItemId, int maxGrade) {
        // The cell's own tag holds the grade it parsed; the id arguments say which grade to save.
        GradeEdittextTag tag = (GradeEdittextTag) param.getTag();
        Float newGrade = tag.getGrade();
        // Example: 12 typed into an item with a maximum of 10 is refused, and the cell shows the
        // grade it had before, or "-" if there was none.
        if (!saveGrade(studentId, gradableItemId, newGrade, maxGrade)) {
            // Not saved: the cell shows the grade it had.
            newGrade = getGradeValue(studentId, gradableItemId);
        }
        showGradeInCell(param, newGrade);
        // The averages are refreshed even when nothing was saved; the chain then reads back the
        // same grades.
        refreshAverages();
    }

    /**
     * Text cells report nothing here; the grade cells report through the EditText overload.
     */
    @Override
    public void onCellTableClicked(TextView param, String hint, String text) {
    }

    @Override
    public void setCurrent(EditText editText) {
        // Kept so that onPause and loadGradebook can end the edit; the cell's own listener does
        // the saving.
        currentCell = editText;
    }

    /**
     * Ends the edit of the current cell; its focus listener saves what was typed.
     */
    private void endCurrentEdit() {
        // Only a focused cell is touched; a cell whose edit already ended is left alone.
        if (currentCell != null && currentCell.hasFocus()) {
            currentCell.clearFocus();
        }
    }

    /**
     * Saves one student's grade for one item, or deletes it when grade is null. A grade below 0
     * or above the item's maximum is refused with a message. Returns whether the grade was kept.
     */
    private boolean saveGrade(String studentId, String gradableItemId, Float grade, int maximumGrade) {
        Student student = findStudent(studentId);
        GradableItem item = findItem(gradableItemId);
        // Unknown ids, such as a student no longer in the table, are refused with no message.
        if (student == null || item == null) {
            return false;
        }
        HashMap<GradableItem, Grade> grades = getStudentGrades(student);
        Grade existing = grades.get(item);

        // Clearing a cell that had no grade saves nothing and still counts as kept.
        if (grade == null) {
            if (existing != null) {
                gradeBookPresenter.deleteGrade(studentId, gradableItemId);
                grades.remove(item);
            }
            return true;
        }

        // Both bounds are inclusive: 0 and the maximum itself are accepted.
        if (grade < 0 || grade > maximumGrade) {
            Toast.makeText(getContext(), getString(R.string.error_grade_out_of_range, maximumGrade), Toast.LENGTH_SHORT).show();
            return false;
        }

        // An existing grade is updated in place. A new grade only enters the cached map once
        // addOrUpdate returns true.
        Grade newGrade = existing != null ? existing : new Grade();
        newGrade.setStudentId(studentId);
        newGrade.setGradableItemId(gradableItemId);
        newGrade.setGradeValue(Calculation.format(grade));
        if (gradeBookPresenter.addOrUpdate(newGrade, UIUtilities.getObjectId())) {
            newGrade.setStudent(student);
            newGrade.setGradableItem(item);
            grades.put(item, newGrade);
            return true;
        }
        // The message depends on whether an add or an update failed.
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(existing == null ? Utils.CODE_ADD : Utils.CODE_UPDATE, activity),
                Toast.LENGTH_SHORT).show();
        return false;
    }

    private Float getGradeValue(String studentId, String gradableItemId) {
        Student student = findStudent(studentId);
        GradableItem item = findItem(gradableItemId);
        if (student == null || item == null) {
            return null;
        }
        Grade grade = getStudentGrades(student).get(item);
        return grade == null ? null : grade.getGradeValue();
    }

    /**
     * A cell shows its grade as a hint, "-" when there is none, as TableUtil builds it.
     */
    private void showGradeInCell(TextView cell, Float grade) {
        // The tag is updated too, so the next edit starts from the new grade, and the cell leaves
        // edit mode.
        if (cell.getTag() instanceof GradeEdittextTag) {
            GradeEdittextTag tag = (GradeEdittextTag) cell.getTag();
            tag.setGrade(grade);
            tag.setEditMode(false);
            cell.setTag(tag);
        }
        // The text is cleared so the hint shows; a grade shows as Calculation formats it, and no
        // grade as "-".
        cell.setText("");
        cell.setHint(grade == null ? "-" : Calculation.getString(Calculation.format(grade)));
    }

    private Student findStudent(String studentId) {
        if (studentId == null) return null;
        for (Student student : students) {
            if (studentId.equals(student.getTkID())) {
                return student;
            }
        }
        return null;
    }

    private GradableItem findItem(String gradableItemId) {
        if (gradableItemId == null) return null;
        for (GradeCategory category : gradeCategories) {
            List<GradableItem> items = categoryItems.get(category);
            if (items == null) continue;
            for (GradableItem item : items) {
                if (gradableItemId.equals(item.getTkId())) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * The cell's tag comes first. Without a tag the item's maximum is used, and 0 when the item is
     * unknown, which refuses every grade above 0.
     */
    private int getMaximumGrade(TextView cell, String gradableItemId) {
        if (cell != null && cell.getTag() instanceof GradeEdittextTag) {
            return ((GradeEdittextTag) cell.getTag()).getMaxGrade();
        }
        GradableItem item = findItem(gradableItemId);
        return item == null ? 0 : item.getMaximumGrade();
    }

    /*
      The keypad dialog (GradeDialog)
     */

    private void showGradeDialog(EditText cell) {
        if (!(cell.getTag() instanceof GradeEdittextTag)) {
            return;
        }
        // Only one keypad dialog is open at a time; any open one is dismissed first.
        dismissGradeDialog();
        GradeEdittextTag tag = (GradeEdittextTag) cell.getTag();
        gradeDialog = new GradeDialog(this, cell, tag.getStudentId(), tag.getGradableItemTopicId());
        gradeDialog.show(getChildFragmentManager(), GradeDialog.Tag);
    }

    private void dismissGradeDialog() {
        if (gradeDialog != null && gradeDialog.isAdded()) {
            // Dismissing allows state loss, so it does not fail after the fragment's state was
            // saved.
            gradeDialog.dismissAllowingStateLoss();
        }
        gradeDialog = null;
    }

    @Override
    public void onAddGrade(TextView view, String studentId, String gradableItemId, float grade) {
        // The cell and the averages change only when the save went through.
        if (saveGrade(studentId, gradableItemId, grade, getMaximumGrade(view, gradableItemId))) {
            showGradeInCell(view, grade);
            refreshAverages();
        }
    }

    @Override
    public void onEraseGrade(TextView view, String studentId, String gradableItemId) {
        if (saveGrade(studentId, gradableItemId, null, getMaximumGrade(view, gradableItemId))) {
            showGradeInCell(view, null);
            refreshAverages();
        }
    }

    /**
     * Saves the grade, then opens the dialog on the next cell: 1 up, 2 down, 3 right, 4 left. At
     * the table's edge the dialog stays on this cell.
     */
    @Override
    public void onAddGradeAndMove(TextView view, String studentId, String gradableItemId, float grade, int position) {
        if (!saveGrade(studentId, gradableItemId, grade, getMaximumGrade(view, gradableItemId))) {
            return;
        }
        showGradeInCell(view, grade);
        refreshAverages();

        // Example: position 2 from the third student's row looks for the same item's cell in the
        // fourth row.
        EditText next = getNextCell(studentId, gradableItemId, position);
        if (next != null) {
            showGradeDialog(next);
        }
    }

    private EditText getNextCell(String studentId, String gradableItemId, int position) {
        int row = getRowIndex(studentId);
        if (row < 0) {
            return null;
        }
        switch (position) {
            case 1:
            case 2: {
                // Up and down keep the item and change the row; the first matching cell of that
                // row is taken.
                List<EditText> cells = getGradeCellsOfRow(position == 1 ? row - 1 : row + 1, null, gradableItemId);
                return cells.isEmpty() ? null : cells.get(0);
            }
            case 3:
            case 4: {
                // Left and right keep the row and step through its tagged cells in layout order.
                // Cells of categories without items are not among them, so they are skipped.
                List<EditText> cells = getGradeCellsOfRow(row, null, null);
                for (int c = 0; c < cells.size(); c++) {
                    GradeEdittextTag tag = (GradeEdittextTag) cells.get(c).getTag();
                    if (gradableItemId.equals(tag.getGradableItemTopicId())) {
                        int next = position == 3 ? c + 1 : c - 1;
                        return next >= 0 && next < cells.size() ? cells.get(next) : null;
                    }
                }
                return null;
            }
            default:
                return null;
        }
    }

    @Override
    public void onUpdateValue(TextView textView, String text) {
        // Shows what is typed on the keypad in the cell, without saving it.
        textView.setText(text);
    }

    /**
     * Gives the grade to every student of the table for this item.
     */
    @Override
    public void onAddGradeToAll(TextView view, String studentId, String gradableItemId, float grade) {
        int maximumGrade = getMaximumGrade(view, gradableItemId);
        // Checked once here, so a grade out of range gives one message instead of one per student.
        if (grade < 0 || grade > maximumGrade) {
            Toast.makeText(getContext(), getString(R.string.error_grade_out_of_range, maximumGrade), Toast.LENGTH_SHORT).show();
            return;
        }
        for (Student student : students) {
            if (saveGrade(student.getTkID(), gradableItemId, grade, maximumGrade)) {
                // Every cell for this student and item is updated.
                for (EditText cell : getGradeCells(student.getTkID(), gradableItemId)) {
                    showGradeInCell(cell, grade);
                }
            }
        }
        // One averages refresh after all the students, instead of one per save.
        refreshAverages();
    }

    /*
      Onboarding
     */

    /**
     * On the gradebook goal of the onboarding, points at the first cell of the demo item and,
     * once it is tapped, hands the onboarding back to the class screen.
     */
    public void prepareOnBoarding() {
        if (isOnboardingTipAdded
                || OnBoardingManager.goalsCount() == 0
                || OnBoardingManager.getCurrentGoal() != OnBoardingManager.OnBoardingGoal.GRADEBOOK
                || TableUtil.getOnboardingColumnDemoView() == null) {
            return;
        }
        isOnboardingTipAdded = true;
        // Touch stays off until the tip is tapped or the delayed step below gives up.
        enableDisableViewsTouch(false);
        // The tip is added 200 ms later, and by then the demo cell may be gone; the check below
        // handles that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                final View demoCell = TableUtil.getOnboardingColumnDemoView();
                if (demoCell == null || getActivity() == null) {
                    // Reset so a later call can try again, and touch is given back.
                    isOnboardingTipAdded = false;
                    if (getActivity() != null) {
                        enableDisableViewsTouch(true);
                    }
                    return;
                }
                // The tag marks the anchor, so the tap callback can tell it apart from other
                // views.
                demoCell.setTag(R.id.tooltip_anchor_view_key, "Tooltip Anchor View");
                OnBoardingManager.addToolTipToCurrentGoal(
                        getActivity(),
                        demoCell,
                        getString(R.string.gradebook_tap_cell_to_enter_grade),
                        TooltipManager.TOOLTIP_POSITION.BOTTOM,
                        TooltipManager.OVERLAY_SHAPE.RECT,
                        view -> {
                            // Touch is given back on any tap the tooltip reports. Only a tap on
                            // the marked anchor focuses the demo cell's grade field and ends the
                            // goal.
                            enableDisableViewsTouch(true);
                            if (view.getTag(R.id.tooltip_anchor_view_key) != null && view.getTag(R.id.tooltip_anchor_view_key).equals("Tooltip Anchor View")) {
                                View editText = demoCell.findViewById(R.id.edittext);
                                if (editText != null) {
                                    editText.requestFocus();
                                }
                                // The gradebook goal is removed before the class screen is asked
                                // for the next onboarding step.
                                OnBoardingManager.popGoal();
                                if (getActivity() instanceof ClassRoomDetailsActivity) {
                                    ((ClassRoomDetailsActivity) getActivity()).prepareOnBoarding();
                                }
                            }
                        });
                OnBoardingManager.showNexTooltip();
            }
        }, 200);
    }

    /*
      IView
     */

    @Override
    public void setStudentsCount(int count) {
        // Nothing to do
    }

    @Override
    public void showGradesForStudent(List<Grade> grades) {
        // Nothing to do
    }

    @Override
    public void showGradesForStudent(List<Grade> grades, String studentId) {
        // Nothing to do
    }

    @Override
    public void showCategoriesForClass(List<GradeCategory> gradeCategories) {
        // Nothing to do
    }

    @Override
    public void showItemsForCategory(List<GradableItem> gradableItems) {
        // Nothing to do
    }

    @Override
    public void showLoadingIndicator() {
        // Nothing to do
    }

    @Override
    public void hideLoadingIndicator() {
        // Nothing to do
    }

    @Override
    public void returnSuccessResult(int code) {
        // Nothing to do
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // A failure can arrive after the fragment is detached; in that case no message is shown.
        if (getContext() != null) {
            Toast.makeText(getContext(), Utils.getErrorMSGForCode(code, activity), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void showError(Throwable throwable) {
        // Nothing to do
    }
}
