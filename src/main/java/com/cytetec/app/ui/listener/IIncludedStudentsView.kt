/*
 * Contract for a view that shows the included students.
 */
package com.cytetec.app.ui.listener

import com.cytetec.app.domain.database.orm.model.student.Student

interface IIncludedStudentsView: IView {

    fun showStudents(students: List<Student>)

}
