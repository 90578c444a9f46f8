/*
 * Builds the grades export table in memory from two flat query results. The constructor first
 * turns the category and item rows into GradeCategory and GradableItem objects, kept by tk id in
 * insertion-ordered maps, then attaches each grade to its student and to the very item object in
 * the map. getHeader and getData walk the same maps in the same order, so every row has one cell
 * per item, one per category and the two total cells, under matching headers. Both only read the
 * maps and can be called repeatedly.
 */
package com.cytetec.app.domain.backup.model;

import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.StudentGradeDetailsViewModel;
import com.cytetec.app.domain.utill.Calculation;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A classroom's grade book as the rows of the grades CSV (Exporter, type 4): a header row, then one
 * row per student with a grade in each gradable item's column (empty where none is given), the
 * total of each category as the grade book shows it (Calculation.getTotalGradForStudentPerCategory),
 * the student's total grade and its grade level (Calculation.GetStudentDetailedGrade over the grade
 * type's levels, sorted by lower bound).
 */
public class GradesModelList {

    public static final String FIRST_NAME = "First Name";
    public static final String LAST_NAME = "Last Name";
    public static final String TOTAL = "Total";
    public static final String GRADE_LEVEL = "Grade Level";

    /**
     * A student's name and grades, in the order the grades were read.
     */
    private static final class StudentGrades {
        /**
         * Fixed from the student's first grade; later grades of the same student do not change the
         * name.
         */
        final String firstName;
        final String lastName;
        final List<Grade> grades = new ArrayList<>();

        StudentGrades(String firstName, String lastName) {
            this.firstName = firstName;
            this.lastName = lastName;
        }
    }

    /**
     * Keyed by category tk id; insertion order, from the first row of each category, is the order
     * of the category columns.
     */
    private final Map<String, GradeCategory> categories = new LinkedHashMap<>();
    /**
     * Keyed by item tk id; insertion order is the order of the item columns.
     */
    private final Map<String, GradableItem> items = new LinkedHashMap<>();
    /**
     * Keyed by student id, in the order of each student's first accepted grade, which is the order
     * of the data rows.
     */
    private final Map<Long, StudentGrades> students = new LinkedHashMap<>();
    private final List<GradeTypeRunTime> gradeTypes;

    /**
     * @param categoryItems each category of the classroom with each of its gradable items, in the
     *                      order of the columns
     * @param grades        every grade of the classroom's students
     * @param gradeTypes    the levels of the grade type, sorted by lower bound
     */
    public GradesModelList(List<StudentCategoryItemExportModel> categoryItems,
                           List<StudentGradeExportModel> grades,
                           List<GradeTypeRunTime> gradeTypes) {
        // A null list is replaced by an empty one, so the total calculation always gets a list.
        this.gradeTypes = gradeTypes != null ? gradeTypes : new ArrayList<GradeTypeRunTime>();

        for (StudentCategoryItemExportModel categoryItem : categoryItems) {
            GradeCategory category = categories.get(categoryItem.getGradeCategoryId());
            // A category spans one row per item, so only its first row builds the object; title,
            // percent and mode on later rows are not read.
            if (category == null) {
                category = new GradeCategory(categoryItem.getGradeCategoryId(), categoryItem.getGradeCategoryTitle(),
                        categoryItem.getGradeCategoryPercent(), categoryItem.getGradeCategoryCalculationMode());
                category.setAutoDistributedWeights(categoryItem.isGradeCategoryAutoDistributedWeights());
                categories.put(category.getTkId(), category);
            }
            // A row without an item id adds only its category, which then has a total column but
            // no item column; a repeated item id keeps its first row.
            if (categoryItem.getGradableItemId() != null && !items.containsKey(categoryItem.getGradableItemId())) {
                // Every item of a category gets the same GradeCategory object that is held in
                // categories.
                GradableItem item = new GradableItem(categoryItem.getGradableItemId(), categoryItem.getGradableItemMaximumGrade(),
                        categoryItem.getGradableItemWeight(), category.getTkId(), category);
                item.setTitle(categoryItem.getGradableItemTitle());
                items.put(item.getTkId(), item);
            }
        }

        for (StudentGradeExportModel studentGrade : grades) {
            GradableItem item = items.get(studentGrade.getGradeItemId());
            if (item == null) {
                // a grade of an item that is no longer in the grade book
                continue;
            }
            StudentGrades student = students.get(studentGrade.getStudentId());
            // Students are added only here, so one with no grade for any listed item gets no row.
            if (student == null) {
                student = new StudentGrades(studentGrade.getStudentFirstName(), studentGrade.getStudentLastName());
                students.put(studentGrade.getStudentId(), student);
            }
            Grade grade = new Grade();
            // An id built from the two ids, for example student 12 and item a1 give "12_a1", so
            // each grade of a student differs by item.
            grade.setTkId(studentGrade.getStudentId() + "_" + item.getTkId());
            grade.setStudentId(String.valueOf(studentGrade.getStudentId()));
            grade.setGradableItemId(item.getTkId());
            // The item object from the map, not a copy; gradeOf finds a grade by this reference.
            grade.setGradableItem(item);
            grade.setGradeValue(studentGrade.getGradeValue());
            student.grades.add(grade);
        }
    }

    /**
     * First Name, Last Name, "category - item (maximum)" for each item, "category (percent%)" for
     * each category, Total, Grade Level.
     */
    public String[] getHeader() {
        List<String> header = new ArrayList<>();
        header.add(FIRST_NAME);
        header.add(LAST_NAME);
        for (GradableItem item : items.values()) {
            // For example category "Homework", item "Quiz 1" and maximum 10 give "Homework - Quiz
            // 1 (10)".
            header.add(text(item.getGradeCategory().getTitle()) + " - " + text(item.getTitle())
                    + " (" + item.getMaximumGrade() + ")");
        }
        for (GradeCategory category : categories.values()) {
            header.add(text(category.getTitle()) + " (" + Calculation.getString(category.getPercent()) + "%)");
        }
        header.add(TOTAL);
        header.add(GRADE_LEVEL);
        return header.toArray(new String[0]);
    }

    /**
     * One row per student who has a grade, in the order of getHeader's columns.
     */
    public List<String[]> getData() {
        List<String[]> data = new ArrayList<>();
        // One list shared by the category totals and the overall total, in header order.
        List<GradeCategory> categoryList = new ArrayList<>(categories.values());
        for (StudentGrades student : students.values()) {
            List<String> row = new ArrayList<>();
            row.add(text(student.firstName));
            row.add(text(student.lastName));
            for (GradableItem item : items.values()) {
                // A missing grade gives an empty cell; with two grades for one item only the first
                // one read is shown.
                Grade grade = gradeOf(student.grades, item);
                row.add(grade != null ? Calculation.getString(grade.getGradeValue()) : "");
            }
            for (GradeCategory category : categoryList) {
                row.add(Calculation.getTotalGradForStudentPerCategory(category, student.grades));
            }
            String total = "";
            String gradeLevel = "";
            try {
                StudentGradeDetailsViewModel details = Calculation.GetStudentDetailedGrade(student.grades, categoryList, gradeTypes);
                // A null or NaN total leaves both Total and Grade Level empty.
                if (details.getStudentTotalGrade() != null && !details.getStudentTotalGrade().isNaN()) {
                    total = Calculation.getString(details.getStudentTotalGrade());
                    gradeLevel = text(details.getStudentGradeLevel());
                }
            } catch (IndexOutOfBoundsException e) {
                // a total that the grade type's levels cannot place gets no level
            }
            row.add(total);
            row.add(gradeLevel);
            data.add(row.toArray(new String[0]));
        }
        return data;
    }

    private static Grade gradeOf(List<Grade> grades, GradableItem item) {
        for (Grade grade : grades) {
            // Comparing references works because every stored grade got its item from items.
            if (grade.getGradableItem() == item) {
                return grade;
            }
        }
        return null;
    }

    /**
     * Writes null as an empty cell, as the row models do.
     */
    private static String text(String value) {
        return value != null ? value : "";
    }
}
