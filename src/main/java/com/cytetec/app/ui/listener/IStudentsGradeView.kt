package com.cytetec.app.ui.listener

import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem
import com.cytetec.app.domain.database.orm.model.gradebook.Grade
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory
import com.cytetec.app.domain.database.orm.model.student.Student

/**
 * View showing students' grades, grade categories and their gradable items.
 */
interface IStudentsGradeView {

    /**
     * Display the failure result.
     *
     * @param ex
     */
    fun showFailureResult( ex: Exception,errorCode : Int)


    /**
     * Populate student with the gradable Items with their associated grades
     *
     * @param studentItemsGrades
     * @param grades
     */
    fun showGradesForClass(studentItemsGrades:  HashMap<Student, HashMap<GradableItem, Grade>>, grades: List<Grade>)

    /**
     * Show items for grade categories for class.
     *
     * @param gradeCategories
     * @param categoryItems
     */
    fun showItemsForCategoriesForClass(gradeCategories: List<GradeCategory>, categoryItems: HashMap<GradeCategory, List<GradableItem>>)

    /**
     * Callback fired after a demo grade category is added, with the new category's id.
     */
    interface IDemoGradeCategoryView {
        fun onGradeCategoryAdded(categoryId: Long)
    }
    /**
     * Callback fired once demo gradable items have been added.
     */
    interface IDemoGradableItemView {
        fun onGradableItemsAdded()
    }

    /**
     * Display the list of students being obtained
     *
     * @param students list of students
     */
    fun showStudents(students: List<Student>)
}
