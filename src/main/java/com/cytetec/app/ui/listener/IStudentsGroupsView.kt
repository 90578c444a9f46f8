package com.cytetec.app.ui.listener

import com.cytetec.app.domain.database.orm.model.student.Student

/**
 * View that shows students for grouping.
 */
interface IStudentsGroupsView: IView {

    /**
     * Display the list of students being obtained
     *
     * @param students list of students
     */
    fun showStudents(students: List<Student>)
}
