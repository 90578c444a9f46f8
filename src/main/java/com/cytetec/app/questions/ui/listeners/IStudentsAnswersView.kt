/*
 * Declares the view callback that receives a list of students to display.
 */
package com.cytetec.app.questions.ui.listeners

import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.ui.listener.IView

interface IStudentsAnswersView : IView {

    fun showStudents(students: List<Student>)
}
