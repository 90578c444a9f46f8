/*
 * Loads one classroom's students from the DAO, marks each of them as selected, and hands the list
 * to the included-students view. fillStudents passes the DAO query and an inner subscriber to
 * attach. The subscriber then reports either the loaded list or a failure back to the same view.
 */
package com.cytetec.app.domain.presenter.database

import android.util.Log
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter
import com.cytetec.app.ui.listener.IIncludedStudentsView
import com.cytetec.app.ui.listener.IView
import rx.Subscriber

class IncludedStudentsPresenter constructor(view: IIncludedStudentsView, private val studentDao: StudentDao?) : DatabasePresenter(view.javaClass.name) {
    internal var view = view

    override fun getCurrentView(): IView {
        return view
    }

    fun fillStudents(classroomID: Long, orderBy: String) {
        // orderBy goes to the DAO unchanged. If studentDao is null, the safe call hands attach a
        // null observable instead of a query.
        attach(studentDao?.getStudents(classroomID, orderBy), ShowStudentsSubscriber())
    }

    private inner class ShowStudentsSubscriber : Subscriber<List<Student>>() {
        override fun onCompleted() {
            Log.i(TAG, "onCompleted: ")
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            Log.e("Error", "Network " + e.cause)
            // The view receives a new Exception and the code 0, not e itself, so the original
            // error reaches only the log.
            view.showFailureResult(Exception(), 0)
        }

        override fun onNext(list: List<Student>) {
            // Each emitted Student object is changed in place, so the view starts with every
            // student included.
            for(student in list) student.isSelected = true
            view.showStudents(list)
        }
    }
}
