/*
 * Grade book callbacks built on IView. Grades reach the screen in three shapes: for one student,
 * for one gradable item, or for the whole class. The class-wide shape is a nested HashMap from
 * student to gradable item to grade, passed together with a flat grade list. Categories can come
 * alone, or with their items keyed by category.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.student.Student;

import java.util.HashMap;
import java.util.List;

/**
 * Grade book screen: grade categories, gradable items, grades and the grade type in use.
 */
public interface IGradeBookView extends IView {

    void showGradesForStudent(List<Grade> grades);

    /**
     * Overload that also passes the student id as a String, next to the grade list.
     */
    void showGradesForStudent(List<Grade> grades, String studentId);

    void showGradesForGradableItem(List<Grade> grades, String gradableItemId);

    /**
     * The outer key is the student and the inner key the gradable item, whose value is that pair's
     * Grade. Both keys rely on the model classes' equals and hashCode.
     */
    void showGradesForClass(HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades, List<Grade> grades);

    void showCategoriesForClass(List<GradeCategory> gradeCategories);

    void showItemsForCategory(List<GradableItem> gradableItems);

    /**
     * categoryItems maps each GradeCategory to its gradable items. The separate list keeps the
     * category order, which a HashMap does not.
     */
    void showItemsForCategoriesForClass(List<GradeCategory> gradeCategories, HashMap<GradeCategory, List<GradableItem>> categoryItems);

    void showGradeType(GradeType gradeType);

    void showGradePointBase(GradeType gradeType);

    /**
     * Receives each student's grades per gradable item for the class averages.
     */
    interface IGradeBookViewAvg {
        /**
         * Same shape as showGradesForClass, but in a stand-alone contract that does not extend
         * IView.
         */
        void showGradesForClassAvg(HashMap<Student, HashMap<GradableItem, Grade>> studentItemsGrades, List<Grade> grades);
    }
}
