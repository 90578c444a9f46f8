/*
 * Loads one classroom's students for the group view and shows them in random order. fillStudents
 * passes the DAO query and an inner subscriber to attach. Each list the query emits is shuffled
 * again, so a repeated load gives a new order.
 */
package com.cytetec.app.domain.presenter.database

import android.util.Log
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter
import com.cytetec.app.ui.listener.IStudentsGroupsView
import com.cytetec.app.ui.listener.IView
import rx.Subscriber

class StudentsGroupPresenter constructor(view: IStudentsGroupsView, private val studentDao: StudentDao?) : DatabasePresenter(view.javaClass.name) {
    internal var view = view

    override fun getCurrentView(): IView {
        return view
    }

    fun fillStudents(classroomID: Long, orderBy: String) {
        // orderBy only affects the DAO's result, because onNext shuffles the list before the view
        // sees it.
        attach(studentDao?.getStudents(classroomID, orderBy), ShowStudentsSubscriber())
    }


    private inner class ShowStudentsSubscriber : Subscriber<List<Student>>() {
        override fun onCompleted() {
            Log.i(TAG, "onCompleted: ")
        }

        override fun onError(e: Throwable) {
            e.printStackTrace()
            Log.e("Error", "Network " + e.cause)
            view.showFailureResult(Exception(), 0)
        }

        override fun onNext(list: List<Student>) {
            // The whole list is logged, so the log output grows with the size of the classroom.
            Log.i(TAG, "onNext: " + list)
            // shuffled() returns a new list in random order and leaves the emitted list unchanged.
            // For example, [A, B, C] may be shown as [C, A, B].
            view.showStudents(list.shuffled())
        }
    }

}
