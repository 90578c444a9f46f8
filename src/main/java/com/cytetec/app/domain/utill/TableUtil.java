/*
 * Builds the grade book screen as several parallel TableLayouts: a fixed column with the student
 * header and each student's computed total, a category header row, item title and value rows, and
 * one row of editable grade cells per student. Sizes, colour, point-based mode, maximum grade and
 * grade types live in static fields shared by every call, so getScreenWidthInDip and the setters
 * must run before any create method, or widths and heights stay zero. Each cell is inflated from a
 * layout and filled by a view holder: createLinear makes read-only cells and createLinearEdit
 * makes editable grade cells. The row index drives alternating gray and white shapes, and the
 * first editable cell with maximum grade 50 is kept for onboarding.
 */
package com.cytetec.app.domain.utill;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnCellTableClicked;
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.StudentGradeDetailsViewModel;
import com.cytetec.app.ui.EditTextClickListener;
import com.cytetec.app.ui.layout.ViewHolderCellTableEditText;
import com.cytetec.app.ui.layout.ViewHolderCellTableTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Utility things for populating the grade book table.
 */
public class TableUtil {

    private static String TAG = "TableUtil";

    public static int blue = Color.BLUE;
    public static int black;
    public static int gray = Color.GRAY;
    public static int white = Color.WHITE;

    /**
     * Colour handed to every cell view holder at creation; set by getScreenWidthInDip, so cells
     * built earlier keep the old value.
     */
    public static int currentColor;

    public static int gravityCenter = Gravity.CENTER;
    public static int gravityCenterHorizontal = Gravity.CENTER;
    public static int gravityCenterVertical = Gravity.CENTER_VERTICAL;
    public static int gravityStart = Gravity.START;
    public static int gravityEnd = Gravity.END;

    /**
     * Drawable resource ids: body shapes alternate by row in editable cells, fixed shapes
     * alternate in the student column, and shapeHeader is used for every header cell.
     */
    public static int shapeBodyGray = R.drawable.shape_cell_rectangle_gray;
    public static int shapeBodyWhite = R.drawable.shape_cell_rectangle_white;
    public static int shapeHeader = R.drawable.shape_cell_gray_rectangle;
    public static int shapeTransperent = R.drawable.shape_cell_transparent_rectangle;
    public static int shapebodyFixedGray = R.drawable.shape_cell_fixed_culomns_rectangle_gray;
    public static int shapebodyFixedWhite = R.drawable.shape_cell_fixed_culomns_rectangle_white;

    /**
     * Pixel sizes set by getScreenWidthInDip from dimension resources and the display width; all
     * three are 0 until that method runs.
     */
    public static int rowHeight;
    public static int columnWidth;
    public static int firstWidth = 0;

    /**
     * Read when each editable cell is created, so assigning it later does not reach cells already
     * built.
     */
    public static EditTextClickListener clickListener;

    /**
     * Read by getGrade and passed to every read-only cell; when true, totals are shown as points
     * out of MAX_GRADE instead of as a percentage.
     */
    private static boolean IS_POINT_BASE;
    /**
     * Scale for point-based totals; at the default of 100, points equal the percent value until
     * setMaxGrade changes it.
     */
    private static float MAX_GRADE = 100f;

    /**
     * Grade types used by the total grade calculation and passed to read-only cells; null until
     * setTypesRunTime is called.
     */
    private static List<GradeTypeRunTime> typesRunTime;

    /**
     * First editable cell built with maximum grade 50; it survives table rebuilds until
     * resetOnboardingBehaviorGradeDemoView clears it.
     */
    private static View onboardingColumnDemoView;

    // Create a row holding a single text cell.
    public static TableRow createCell(final Activity activity,
                                      Student student, String topTabTitle, String value, final TableRow.LayoutParams layoutParams,
                                      int width, int height, int backgroundColor,
                                      int shape, int alignment, int textAlignment) {

        //make new instance of table row
        TableRow myRow = new TableRow(activity);
        //add row params
        myRow.setLayoutParams(layoutParams);
        //gravity
        myRow.setGravity(alignment);
        //set the background of the row
        myRow.setBackgroundColor(backgroundColor);
        //make new cell
        addCellInRow(activity, student, topTabTitle, myRow, value, width, height, shape, alignment, textAlignment, -1f);
        //return the row
        return myRow;
    }


    // ADD CELL IN ROW. is a layout with a text view
    public static void addCellInRow(Activity activity,
                                    Student student, String topTabTitle, TableRow row, String val, int width, int height, int shape, int alignment, int textAlignment, Float avg) {
        // Width, height, shape and alignment go to the inflated cell through createLinear; the row
        // params only wrap its content.
        row.addView(createLinear(activity, student, topTabTitle, val, width, height, shape, alignment, textAlignment, avg),
                new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
    }

    // ADD CELL IN ROW. is a layout with a edit text view
    public static void addCellGradeInRow(Activity activity, OnCellTableClicked listener,
                                         String studentTkId, int rowIndex, String itemTkId, TableRow row, String val, int maximumGrade, int width, int height, int alignment) {
        // The row index reaches createLinearEdit, which picks the alternating body shape from it,
        // so cells in one student row share a shape.
        row.addView(createLinearEdit(activity, listener, studentTkId, rowIndex, itemTkId, val, maximumGrade, width, height, alignment),
                new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT));
    }


    /**
     * Adds the two fixed-column header cells, both firstWidth wide: the students title three row
     * heights tall and the average title half a row tall. Then it builds the category header rows.
     */
    public static void createHeader(Activity activity,
                                    List<GradeCategory> gradeCategories,
                                    HashMap<GradeCategory, List<GradableItem>> gradableItemsByCategories,
                                    TableLayout firstTable, TableLayout averageTable,
                                    TableLayout category,
                                    TableLayout categoryAverageTable,
                                    TableLayout titlesTable,
                                    TableLayout gradesTable,
                                    TableLayout spearTable,
                                    final TableRow.LayoutParams layoutParams,
                                    final HashMap<String, Float> currentCategoriesAvg) {

        //add title cell to the first table (students list)
        firstTable.addView(createCell(activity, null, null, activity.getString(R.string.str_students), layoutParams,
                firstWidth, rowHeight * 3, white, shapeHeader,  gravityCenter, 11));

        averageTable.addView(createCell(activity, null, null, activity.getString(R.string.str_avg), layoutParams,
                firstWidth, rowHeight / 2, white, shapeHeader, gravityCenter, 5));

        // With no categories it stops here, so the category, title, value and spear tables get no
        // header row at all.
        if (gradeCategories == null || gradeCategories.size() == 0) return;

        createHeaderMiddle(activity, gradeCategories, gradableItemsByCategories, category,
                categoryAverageTable, titlesTable, gradesTable, spearTable, layoutParams, currentCategoriesAvg);
    }


    /**
     * Adds one row of editable grade cells for a student to secondaryTabel and returns the grades
     * it found, which createRow uses for the total. Cells follow gradeCategories in order and then
     * each category's item list, the same order the header builds, so columns line up under their
     * titles.
     */
    public static List<Grade> createRowMiddle(Activity activity,
                                              OnCellTableClicked listener,
                                              String studentTkId,
                                              int rowIndex,
                                              List<GradeCategory> gradeCategories,
                                              HashMap<GradeCategory, List<GradableItem>> gradableItemsByCategories,
                                              HashMap<GradableItem, Grade> grades,
                                              TableLayout secondaryTabel,
                                              final TableRow.LayoutParams layoutParams) {

        //make new row to the current row
        TableRow tableRow = new TableRow(activity);

        //set the params
        tableRow.setLayoutParams(layoutParams);
        tableRow.setGravity(gravityCenter);
        //set background white
        tableRow.setBackgroundColor(white);

        //keep trace on valid grades to calculate the total grade
        List<Grade> justValidGrades = new ArrayList<>();

        //run on category goups
        for (int i = 0; i < gradeCategories.size(); i++) {
            List<GradableItem> itemsForCategory = gradableItemsByCategories.get(gradeCategories.get(i));
            // A missing or empty item list still gets one blank cell, with no item id and maximum
            // 0, matching the single column-width header cell such a category gets.
            if (itemsForCategory == null || itemsForCategory.size() == 0) {
                //empty cell for a category without items
                addCellGradeInRow(activity, listener, studentTkId, rowIndex, null, tableRow, "", 0, columnWidth, rowHeight, 12);
            } else {
                //one cell per gradable item
                for (GradableItem gradableItem : itemsForCategory) {
                    // With no grade map, every item is treated as having no grade.
                    Grade grade = null;
                    if (grades == null) {
                        Log.e(TAG, "error null ");
                    } else {
                        grade = grades.get(gradableItem);
                    }

                    if (grade != null) {
                        // Only grades actually found are formatted for display and collected;
                        // missing ones never reach the total calculation.
                        String value = Calculation.getString(Calculation.format(grade.getGradeValue()));
                        addCellGradeInRow(activity, listener, studentTkId, rowIndex, gradableItem.getTkId(), tableRow, value, gradableItem.getMaximumGrade(), columnWidth, rowHeight, 12);
                        justValidGrades.add(grade);
                    } else {
                        // A missing grade shows "-" but keeps the item id and maximum, like a
                        // graded cell, so the column stays tied to its item.
                        Log.d(TAG, "create row middle : grade=null" + gradableItem.toString());
                        //put empty cell
                        addCellGradeInRow(activity, listener, studentTkId, rowIndex, gradableItem.getTkId(), tableRow, "-", gradableItem.getMaximumGrade(), columnWidth, rowHeight, 12);
                    }
                }
            }
        }

        secondaryTabel.addView(tableRow);

        return justValidGrades;
    }


    /**
     * Builds the category title, item title and item value rows, plus tablerowAvg and spearrow,
     * which get no cells and are added empty. Each category header cell is as wide as all of its
     * item columns, so it sits above them in the title and value rows.
     */
    public static void createHeaderMiddle(Activity activity, List<GradeCategory> gradeCategories,
                                          HashMap<GradeCategory, List<GradableItem>> gradableItemsByCategories,
                                          TableLayout category,
                                          TableLayout categoryAverageTable,
                                          TableLayout titlesTable,
                                          TableLayout valuesTable,
                                          TableLayout spearTable,
                                          final TableRow.LayoutParams layoutParams,
                                          HashMap<String, Float> currentCategoriesAvg) {

        TableRow tablerowAvg = new TableRow(activity);
        TableRow tablerow = new TableRow(activity);
        TableRow tablerowTitles = new TableRow(activity);
        TableRow tablerowValues = new TableRow(activity);
        TableRow spearrow = new TableRow(activity);

        //category title cell
        tablerow.setLayoutParams(layoutParams);
        tablerow.setGravity(gravityCenter);
        tablerow.setBackgroundColor(white);

        //category title average cell
        tablerowAvg.setLayoutParams(layoutParams);
        tablerowAvg.setGravity(gravityCenter);
        tablerowAvg.setBackgroundColor(white);

        //category title titles cell
        tablerowTitles.setLayoutParams(layoutParams);
        tablerowTitles.setGravity(gravityCenter);
        tablerowTitles.setBackgroundColor(white);

        //category title values cell
        tablerowValues.setLayoutParams(layoutParams);
        tablerowValues.setGravity(gravityCenter);
        tablerowValues.setBackgroundColor(white);

        //row for the spear table, left without cells
        spearrow.setLayoutParams(layoutParams);
        spearrow.setGravity(gravityCenter);
        spearrow.setBackgroundColor(white);

        // Reassigned for every category before any item title is built, so the starting value of 1
        // is never used as a divisor.
        float outOf = 1;

        for (int i = 0; i < gradeCategories.size(); i++) {
            GradeCategory gradeCategory = gradeCategories.get(i);
            List<GradableItem> itemsForCategory = gradableItemsByCategories.get(gradeCategory);

            //in calculation mode 1 the item share is its maximum grade out of the category total
            if(gradeCategory.getCalculationMode() == 1) {
                // Sum of the items' maximum grades; e.g. maxima 20 and 30 give 50, so a 20-point
                // item shows 40%. A category with no list gives 0.
                outOf = itemsForCategory == null ? 0 : getTotal(itemsForCategory);
            } else {
                // Modes other than 1 never divide by outOf in the title switch.
                outOf = 1;
            }

            // Averages are keyed by the category tk id; a missing key shows "-" in the header.
            Float currCategoryAvg = currentCategoriesAvg.get(gradeCategory.getTkId());
            // Header text is title, percent and average on three lines; Locale.US keeps a dot as
            // the decimal separator, e.g. an average of 87.456 shows as 87.46.
            String categoryHeader = gradeCategory.getTitle() + "\n" +
                    Calculation.getString(Calculation.format(gradeCategory.getPercent())) + "%\n" +
                    activity.getString(R.string.str_avg) + ": " +
                    (currCategoryAvg == null ? "-" : String.format(Locale.US, "%.02f", currCategoryAvg));

            // The value is a pixel width rather than a span count: e.g. 3 items with columnWidth
            // 120 give a 360-pixel header cell.
            int setColspan;
            // The product is 0 for an empty category, which falls back to one column width, as
            // does a null list.
            if(itemsForCategory == null || itemsForCategory.size()*columnWidth == 0){
                setColspan =columnWidth;
            }else{
                setColspan =itemsForCategory.size()*columnWidth;
            }
            addCellInRow(activity, null, null, tablerow, categoryHeader, setColspan, rowHeight, shapeHeader, gravityCenterHorizontal, 1, currCategoryAvg);

            //Add titles
            if (itemsForCategory == null || itemsForCategory.size() == 0) {
                // For an empty category, one blank title cell and one blank value cell of one
                // column width keep the rows below aligned with the header cell above.
                addCellInRow(activity, null, null, tablerowTitles, "\n", columnWidth, rowHeight / 2, shapeHeader, gravityCenter, 3, currCategoryAvg);
                addCellInRow(activity, null, null, tablerowValues, "", columnWidth, rowHeight / 2, shapeHeader, gravityCenter, 6, currCategoryAvg);
            } else {
                for (int j = 0; j < itemsForCategory.size(); j++) {
                    GradableItem gradableItem = itemsForCategory.get(j);
                    String title = "";
                    // Mode 0 shows the item weight with a percent sign, mode 1 the item's share of
                    // the category's maximum total, and mode 2 the bare weight; any other mode
                    // leaves the title empty.
                    switch (gradeCategory.getCalculationMode()){
                        case 0:
                            title = gradableItem.getTitle() + "\n" + Calculation.getString(Calculation.format(gradableItem.getWeight())) + "%";
                            break;
                        case 1:
                            title = gradableItem.getTitle() + "\n" + Calculation.getString(Calculation.format((gradableItem.getMaximumGrade() * 100) / outOf)) + "%";
                            break;
                        case 2:
                            title = gradableItem.getTitle() + "\n" + Calculation.getString(Calculation.format(gradableItem.getWeight()));
                            break;
                    }
                    // The item tk id is passed as the cell's top title; every value cell starts
                    // with a "-" placeholder.
                    addCellInRow(activity, null, gradableItem.getTkId(), tablerowTitles, title, columnWidth, rowHeight / 2, shapeHeader, gravityCenter, 3, currCategoryAvg);
                    addCellInRow(activity, null, gradableItem.getTkId(), tablerowValues, "-", columnWidth, rowHeight / 2, shapeHeader, gravityCenter, 6, currCategoryAvg);
                }
            }
        }
        // Rows are attached only after the loop, once every category has added its cells to them.
        category.addView(tablerow);
        categoryAverageTable.addView(tablerowAvg);
        titlesTable.addView(tablerowTitles);
        valuesTable.addView(tablerowValues);
        spearTable.addView(spearrow);
    }

    //Rebuilds only the category title row
    public static void createHeaderMiddle(Activity activity, List<GradeCategory> gradeCategories,
                                          TableLayout category,
                                          HashMap<GradeCategory, List<GradableItem>> gradableItemsByCategories,
                                          HashMap<String, Float> currentCategoriesAvg) {

        // Clearing first means repeated calls replace the header row instead of stacking new rows
        // under it.
        category.removeAllViews();
        // Uses its own wrap-content params because this overload receives none from the caller.
        final TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                TableRow.LayoutParams.WRAP_CONTENT, TableRow.LayoutParams.WRAP_CONTENT);
        TableRow tableRow = new TableRow(activity);

        //category title cell
        tableRow.setLayoutParams(layoutParams);
        tableRow.setGravity(gravityCenter);
        tableRow.setBackgroundColor(white);

        // Header text and width are computed as in the full overload, so the rebuilt cells still
        // span the same item columns in the other tables.
        for (int i = 0; i < gradeCategories.size(); i++) {
            GradeCategory gradeCategory = gradeCategories.get(i);
            List<GradableItem> itemsForCategory = gradableItemsByCategories.get(gradeCategory);
            Float currCategoryAvg = currentCategoriesAvg.get(gradeCategory.getTkId());
            String categoryHeader = gradeCategory.getTitle() + "\n" +
                    Calculation.getString(Calculation.format(gradeCategory.getPercent())) + "%\n" +
                    activity.getString(R.string.str_avg) + ": " +
                    (currCategoryAvg == null ? "-" : String.format(Locale.US, "%.02f", currCategoryAvg));

            int setColspan;
            if(itemsForCategory == null || itemsForCategory.size()*columnWidth == 0){
                setColspan =columnWidth;
            }else{
                setColspan =itemsForCategory.size()*columnWidth;
            }
            addCellInRow(activity, null, null, tableRow, categoryHeader, setColspan, rowHeight, shapeHeader, gravityCenterHorizontal, 1, currCategoryAvg);
        }

        category.addView(tableRow);
    }


    /**
     * Sums the items' maximum grades; an empty list gives 0.
     */
    private static float getTotal(List<GradableItem> listGI){
        float total = 0;
        for (GradableItem gradableItem:listGI) {
            total += gradableItem.getMaximumGrade();
        }
        return total;
    }


    /**
     * Builds one row per student in list order; the list index becomes the row index, so alternate
     * students get gray and white shapes. It passes the static firstWidth as the student column
     * width.
     */
    public static void createRows(Activity activity,
                                  OnCellTableClicked listener,
                                  List<Student> studentsList, boolean isCreateMiddle,
                                  List<GradeCategory> gradeCategories,
                                  HashMap<GradeCategory, List<GradableItem>> gradableItemsByCategories,
                                  HashMap<Student, HashMap<GradableItem, Grade>> gradesByStudent,
                                  TableLayout firstTabel,
                                  TableLayout secondaryTabel,
                                  final TableRow.LayoutParams layoutParams) {

        // Students without an entry in gradesByStudent pass null grades, and createRowMiddle then
        // logs and shows "-" for each item.
        for (int i = 0; i < studentsList.size(); i++) {
            createRow(activity, listener, firstWidth, studentsList.get(i), i, isCreateMiddle, gradeCategories, gradableItemsByCategories,
                    gradesByStudent.get(studentsList.get(i)),
                    firstTabel, secondaryTabel, layoutParams);
        }
    }

    // Create AvgRow, Row .This is for each student row.
    public static void createRow(Activity activity,
                                 OnCellTableClicked listener,
                                 int firstWidth,
                                 Student currentStudent, int rowIndex,
                                 boolean isCreateMiddle,
                                 List<GradeCategory> gradeCategories,
                                 HashMap<GradeCategory, List<GradableItem>> gradableItemsByCategories,
                                 HashMap<GradableItem, Grade> grades,
                                 TableLayout firstTabel,
                                 TableLayout secondaryTabel,
                                 final TableRow.LayoutParams layoutParams) {
        // When isCreateMiddle is false, nothing is added to either table for this student.
        List<Grade> justValidGrades;
        // The grade row is built first because the grades it returns feed the total in the student
        // cell. That cell uses the firstWidth parameter, which shadows the static field, and the
        // fixed shape for this row index.
        if (isCreateMiddle) {

            //build the row of the current student
            justValidGrades = createRowMiddle(activity, listener, currentStudent.getTkID(), rowIndex, gradeCategories, gradableItemsByCategories, grades, secondaryTabel, layoutParams);

            //if there is some grades to work with
            if (justValidGrades != null && justValidGrades.size() != 0) {
                //make the cell that shows the calculated avg
                firstTabel.addView(createCell(activity, currentStudent, null, getGrade(Calculation.GetStudentDetailedGrade(justValidGrades, gradeCategories, typesRunTime)), layoutParams,
                        firstWidth, rowHeight*2, white, getShapeFixed(rowIndex),  gravityStart, 7));
            } else {
                // With no found grades, the student cell shows "-" instead of a computed total.
                firstTabel.addView(createCell(activity, currentStudent, null, "-", layoutParams,
                        firstWidth, rowHeight * 2, white, getShapeFixed(rowIndex),  gravityStart, 7));
            }
        }
    }

    /**
     * Turns the calculated model into display text: "-" when there is no total, otherwise the
     * total with two decimals followed by the grade level in parentheses.
     */
    private static String getGrade(StudentGradeDetailsViewModel model){
        String temp;

        if (model.getStudentTotalGrade() == null ){
            temp = "-";
        }else {
            temp = model.getStudentTotalGrade() + "";
        }


        // The total is parsed back from its string form, so a non-null total must print as a
        // number.
        if(!temp.equalsIgnoreCase("-")) {
            float tempFloat;
            // Point mode rescales the percent total to MAX_GRADE: 85 with MAX_GRADE 20 gives 85 /
            // 100 * 20 = 17, shown as "17.00      (level)". Without it, the same total shows as
            // "85.00%      (level)".
            if (IS_POINT_BASE) {
                tempFloat = (Float.valueOf(temp) / 100f * MAX_GRADE);
                temp = String.format(Locale.US, "%.2f", tempFloat) + "      (" + model.getStudentGradeLevel() + ")";
            } else {
                temp = String.format(Locale.US, "%.2f", Float.valueOf(temp)) + "%      (" + model.getStudentGradeLevel() + ")";
            }
        }

        return temp;
    }

    /**
     * Inflates a read-only cell with no parent and lets the view holder size, shape and fill it,
     * passing the static colour, grade types, maximum grade and point flag. It returns the
     * holder's layout, which the caller adds to a row.
     */
    public static LinearLayout createLinear(Activity activity,
                                            Student student, String topTabTitle,
                                            String value,
                                            int width, int height,
                                            int shape, int alignment, int textAlignment, Float avg) {
        View mLayout = LayoutInflater.from(activity).inflate(R.layout.cell_two_textview, null);
        ViewHolderCellTableTextView viewHolderCellTableTextView
                = new ViewHolderCellTableTextView(mLayout, currentColor, activity, student, topTabTitle, value, width, height, shape, alignment, textAlignment, typesRunTime, getMaxGrade(), isIsPointBase());
        return viewHolderCellTableTextView.getLayout();

    }

    /**
     * Inflates an editable grade cell and hands the view holder both listeners, the student and
     * item ids, the value and the item maximum. The body shape is chosen from the row index.
     */
    public static LinearLayout createLinearEdit(Activity activity,
                                                OnCellTableClicked listener,
                                                String studentTkId,
                                                int rowIndex,
                                                String itemTkId,
                                                String val,
                                                int maximumGrade,
                                                int width, int height,
                                                int alignment) {
        View mLayout = LayoutInflater.from(activity).inflate(R.layout.cell_two_edittext, null);

        ViewHolderCellTableEditText viewHolderCellTableTextView
                = new ViewHolderCellTableEditText(mLayout, width, height, getShapeBody(rowIndex), currentColor, clickListener, listener, studentTkId, itemTkId, val, maximumGrade, alignment, activity);

        //take only first column of the demo grades if any
        if(onboardingColumnDemoView == null && maximumGrade ==50){
            onboardingColumnDemoView = mLayout;
        }

        return viewHolderCellTableTextView.getLayout();
    }


    /**
     * Returns nothing: it stores the row height and column width from dimension resources in
     * pixels, sets firstWidth from the display width in pixels, and stores the colour. It must run
     * before any table is built.
     */
    public static void getScreenWidthInDip(Activity activity, int currentColor, boolean isFixed) {
        // getDimension returns a float pixel value, and the cast drops the fraction.
        rowHeight = (int) activity.getResources().getDimension(R.dimen.dimens_gradebook_height);
        columnWidth = (int) activity.getResources().getDimension(R.dimen.dimens_gradebook_width);

        Log.d(TAG, "rowHeight: " + rowHeight + " ,columnWidth: " + columnWidth);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);

        int core = dm.widthPixels;

        // Fixed mode gives two fifths of the width, otherwise half: a 1080-pixel display gives 432
        // or 540. Multiplying before the integer division means 1081 also gives 432 and 540.
        if(isFixed){
            firstWidth = core * 2/5;
        }else{
            firstWidth = core * 5/10;
        }

        TableUtil.currentColor = currentColor;

    }

    // Return grey white shape for back ground
    private static int getShapeFixed(int i) {
        // Even rows, starting at row 0, get gray and odd rows white, the same pattern as
        // getShapeBody, so a student's total cell and grade cells alternate together.
        if (i % 2 == 0)
            return shapebodyFixedGray;
        else return shapebodyFixedWhite;

    }

    // Return grey white shape for back ground
    private static int getShapeBody(int i) {
        // Alternating body shape for editable grade cells, keyed by the student row index.
        if (i % 2 == 0)
            return TableUtil.shapeBodyGray;
        else return TableUtil.shapeBodyWhite;

    }

    public static List<GradeTypeRunTime> getTypesRunTime() {
        return typesRunTime;
    }

    /**
     * Must be set before rows are built, because totals and read-only cells read it when they are
     * created.
     */
    public static void setTypesRunTime(List<GradeTypeRunTime> typesRunTime) {
        TableUtil.typesRunTime = typesRunTime;
    }

    public static boolean isIsPointBase() {
        return IS_POINT_BASE;
    }

    /**
     * Affects only totals and cells built after the call.
     */
    public static void setIsPointBase(boolean isPointBase) {
        IS_POINT_BASE = isPointBase;
    }

    public static float getMaxGrade() {
        return MAX_GRADE;
    }

    /**
     * Affects only totals and cells built after the call; existing text is not reformatted.
     */
    public static void setMaxGrade(float maxGrade) {
        MAX_GRADE = maxGrade;
    }

    /**
     * Null until an editable cell with maximum 50 has been created, or after a reset.
     */
    public static View getOnboardingColumnDemoView() {
        return onboardingColumnDemoView;
    }

    /**
     * After a reset, the next editable cell created with maximum 50 becomes the demo view.
     */
    public static void resetOnboardingBehaviorGradeDemoView() {
        if(onboardingColumnDemoView != null) {
            onboardingColumnDemoView = null;
        }
    }
}
