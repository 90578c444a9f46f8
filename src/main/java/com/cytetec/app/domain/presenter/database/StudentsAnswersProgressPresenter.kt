/*
 * Loads one classroom's students and shows them on the student-answers view in the order the DAO
 * returns them. fillStudents passes the DAO query and an inner subscriber to attach. The
 * subscriber forwards each emitted list without changing it, or reports a generic failure.
 */
package com.cytetec.app.domain.presenter.database

import android.util.Log
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter
import com.cytetec.app.questions.ui.listeners.IStudentsAnswersView
import com.cytetec.app.ui.listener.IView
import rx.Subscriber

class StudentsAnswersProgressPresenter(view: IStudentsAnswersView, private val studentDao: StudentDao?) : DatabasePresenter(view.javaClass.name) {

    internal var view = view

    override fun getCurrentView(): IView {
        return view
    }

    /**
     * Callers that leave out orderBy get "first_name". The string is passed to the DAO as it is.
     */
    fun fillStudents(classroomID: Long, orderBy: String = "first_name") {
        attach(studentDao?.getStudents(classroomID, orderBy), ShowStudentsSubscriber())

    }

    private inner class ShowStudentsSubscriber : Subscriber<List<Student>>() {
        override fun onCompleted() {
            Log.i(TAG, "onCompleted: ")
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            Log.e("Error", "Throwable " + e.cause)
            // A fresh Exception and the code 0 go to the view, so the details of e appear only in
            // the log output.
            view.showFailureResult(Exception(), 0)
        }

        override fun onNext(list: List<Student>) {
            // Unlike the included-students presenter, this leaves the isSelected flags as the DAO
            // set them.
            view.showStudents(list)
        }
    }
}
