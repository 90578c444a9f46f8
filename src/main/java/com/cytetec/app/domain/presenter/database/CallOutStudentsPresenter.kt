/*
 * Picks students of one classroom at random, either with repetition or drawing each student once
 * until all have been used. Picked student IDs are saved as a JSON list in SharedPreferences under
 * STUDENTS_PICKER_LIST_ plus the classroom id, and the repetition flag is saved under
 * ALLOW_REPETITION_ plus the id. loadStudents must deliver a list before picking, because its
 * subscriber fills students, picked, the index pool and pickCounter, and selectNextStudent, reset,
 * isPicked and getStudent read them. ResetTask clears the picks off the main thread and then
 * refills the pool and refreshes the view on the main thread. detach drops every collaborator and
 * unsubscribes.
 */
package com.cytetec.app.domain.presenter.database

import android.content.Context
import android.content.SharedPreferences
import android.os.AsyncTask
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cytetec.app.R
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.presenter.database.base.DatabasePresenter
import com.cytetec.app.domain.utill.Preferences
import com.cytetec.app.ui.listener.ICallOutStudentsView
import com.cytetec.app.ui.listener.IView
import rx.Subscriber
import java.util.ArrayList
import java.util.Random

class CallOutStudentsPresenter
(private var classroom: ClassroomDTO?,
 private var studentDao: StudentDao?,
 private var preferences: SharedPreferences?,
 private var callback: ICallOutStudentsView?,
 private var context: Context?)
    : DatabasePresenter(CallOutStudentsPresenter::class.java.name) {

    // The loaded students minus the excluded ones; null until the first load arrives.
    var students: List<Student>? = null
        private set

    var isAllowRepetition: Boolean = false

    // Reads the stored JSON for this classroom, which defaults to "[]" and so to an empty list.
    // Any exception, including a null preferences or classroom, also yields an empty list.
    val studentsPicked: List<Long>
        get() {
            try {

                val gson = Gson()

                val json = preferences!!.getString(STUDENTS_PICKER_LIST_KEY + classroom!!.id, "[]")

                val listType = object : TypeToken<List<Long>>(){}.type

                return gson.fromJson(json, listType)
            } catch (e: Exception) {
                e.printStackTrace()
                return ArrayList()
            }

        }

    // IDs drawn in no-repetition mode; null until the first load.
    private var picked: MutableList<Long>? = null

    // Number of picks so far. 0 sets the button to button_random, and any other value sets it to
    // Another_Pick.
    private var pickCounter: Int = 0

    override fun getCurrentView(): IView? = null

    // Indices into students that no-repetition mode can still draw.
    private var studentIndicesToPickFrom: MutableList<Int>? = null

    private var buttonTitle: String? = null

    // updateButtonTitle dereferences context and callback, so both must be non-null at
    // construction.
    init {
        studentIndicesToPickFrom = ArrayList()

        updateButtonTitle()

        isAllowRepetition = preferences?.getBoolean(ALLOW_KEY + classroom?.id, false) ?: false
    }

    fun detach() {
        classroom = null
        studentDao = null
        preferences = null
        callback = null
        context = null

        unsubscribe()
    }

    // Enabling repetition starts a reset without a follow-up pick, which refills the pool.
    // Disabling only zeroes the counter and leaves the pool as it is.
    fun setAllowRepetition(allow: Boolean?) {
        isAllowRepetition = allow!!

        if (allow) {
            studentIndicesToPickFrom = ArrayList()

            reset(false)
        } else {
            pickCounter = 0
            updateButtonTitle()
        }

        val editor = preferences!!.edit()
        editor.putBoolean(ALLOW_KEY + classroom!!.id, isAllowRepetition)
        editor.commit()
    }

    // A sort preference equal to "sort_last", ignoring case, orders by last_name; any other value
    // orders by first_name.
    fun loadStudents(unselectedStudentsList: List<String>) {
        if (Preferences.getStudentsSortPrefForClassId(context!!, classroom!!.id).equals("sort_last", ignoreCase = true)) {
            attach(studentDao!!.getStudents(classroom!!.id, "last_name"), ShowStudentsSubscriber(unselectedStudentsList))
        } else {
            attach(studentDao!!.getStudents(classroom!!.id, "first_name"), ShowStudentsSubscriber(unselectedStudentsList))
        }
    }

    fun selectNextStudent() {
        // With no students, or before loadStudents delivers a list, this does nothing.
        if ((students?.size ?: 0) > 0) {
            // The counter goes up before the branch, so in no-repetition mode it is past the
            // list size only when the pool is already exhausted.
            pickCounter++
            updateButtonTitle()

            val rand = Random()

            var student: Student

            if (isAllowRepetition) {

                student = students!![rand.nextInt(students!!.size)]
                callback!!.showStudent(student)

            } else {

                // Example: with 3 students all drawn, the pool is empty and the counter goes from
                // 3 to 4, which exceeds 3. The alert's action resets with continueSelection true,
                // so a new pick follows the refill.
                if (studentIndicesToPickFrom!!.size == 0 && pickCounter > students!!.size) {
                    callback!!.showResetAlert(context!!.getString(R.string.All_Students_Selected_Alert_Title),
                            context!!.getString(R.string.All_Students_Selected_Alert_Body))
                    { dialog -> reset(true) }

                    return
                }

                if (pickCounter <= students!!.size) {

                    // Draws a position in the remaining pool rather than in students, so only
                    // indices not yet used are possible.
                    val randomIndex = rand.nextInt(studentIndicesToPickFrom!!.size)

                    val studentIndex = studentIndicesToPickFrom!![randomIndex]

                    // Removing the drawn index keeps it from being chosen again until a reset.
                    studentIndicesToPickFrom!!.removeAt(randomIndex)

                    student = students!![studentIndex]
                    callback!!.showStudent(student)

                    picked!!.add(student.id)

                    // Saved after every pick, so the next first load restores the same picks.
                    storeStudentsPicked()

                    callback!!.changeSelectionOfStudent(student)
                }
            }
        }
    }

    // Does nothing when no students are loaded or the list is empty.
    fun reset(continueSelection: Boolean) {
        if (students != null)
            if (students!!.size != 0)
                ResetTask(continueSelection).execute()
    }

    fun updateButtonTitle() {
        if (pickCounter == 0)
            buttonTitle = context!!.getString(R.string.button_random)
        else
            buttonTitle = context!!.getString(R.string.Another_Pick)

        callback!!.setButtonTitle(buttonTitle)
    }

    // commit writes synchronously, unlike apply.
    fun storeStudentsPicked() {
        val editor = preferences!!.edit()
        editor.putString(STUDENTS_PICKER_LIST_KEY + classroom!!.id, Gson().toJson(picked))
        editor.commit()
    }

    fun getStudentDB(studentId: Long) {
        attach(studentDao!!.get(studentId), ShowStudentSubscriber())
    }

    // Linear search over the loaded list; returns null when no student has that id.
    fun getStudent(id: Long): Student? {
        for (student in students!!)
            if (id == student.id)
                return student

        return null
    }

    // Needs picked, which exists only after the first load.
    fun isPicked(id: Long): Boolean {
        return picked!!.contains(id)
    }

    private inner class ShowStudentSubscriber : Subscriber<Student>() {
        override fun onCompleted() {}

        override fun onError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        override fun onNext(student: Student) {
            callback!!.showStudent(student)
        }
    }

    private inner class ShowStudentsSubscriber(val unselectedStudentsList: List<String>) : Subscriber<List<Student>>() {
        override fun onCompleted() {}

        override fun onError(throwable: Throwable) {
            throwable.printStackTrace()
        }

        override fun onNext(studentsImported: List<Student>) {

            val studentsReady = mutableListOf<Student>()

            studentsReady.addAll(studentsImported)

            // Drops every student whose tkID appears in the excluded list.
            studentsReady.removeAll { unselectedStudentsList.contains(it.tkID) }

            students = studentsReady

            // The first load, when the screen opens, reads back the stored picks, so the loop below
            // adds only unpicked indices and counts the picked ones. A later load (the excluded
            // students changed) starts an empty list, as the grid clears its marks then too.
            picked = if (picked == null) ArrayList(studentsPicked) else ArrayList()

            pickCounter = 0

            studentIndicesToPickFrom?.clear()

            // Example: with 4 students and 2 of their IDs stored as picked, the pool gets the
            // other 2 indices and the counter ends at 2.
            for (i in students!!.indices) {
                val student = students!![i]
                if (!picked!!.contains(student.id))
                    studentIndicesToPickFrom!!.add(i)
                else
                    pickCounter++
            }

            callback!!.showStudents(studentsReady)

            // When every student is already picked, the button title is left unchanged.
            if (picked!!.size != students!!.size)
                updateButtonTitle()
        }
    }

    // Keeps its own references to preferences and classroom so the background write still works if
    // detach clears the fields mid-task.
    inner class ResetTask(private val continueSelection: Boolean) : AsyncTask<Void, Void, Void>() {

        private val prefs = preferences

        private val room = classroom

        override fun onPreExecute() {
            super.onPreExecute()
            callback!!.showHudWithText("Loading...")
        }

        override fun doInBackground(vararg params: Void): Void? {
            // Empties the picked list in place, so every holder of that list sees it cleared.
            picked!!.removeAll(picked!!)
            if (prefs != null && room != null)
                prefs.edit().putString(STUDENTS_PICKER_LIST_KEY + room.id, Gson().toJson(picked)).commit()
            return null
        }

        override fun onPostExecute(result: Void?) {
            super.onPostExecute(result)
            // After detach there is no view or context, so the pool and title are not rebuilt.
            if (callback == null || context == null)
                return
            callback!!.hideHud()
            // Refills the pool with every index 0 to size-1 and calls changeSelectionOfStudent for
            // each student so the view can update its marks.
            studentIndicesToPickFrom!!.removeAll(studentIndicesToPickFrom!!)
            for (i in 0..students!!.size - 1) {
                studentIndicesToPickFrom!!.add(i)
                callback!!.changeSelectionOfStudent(students!![i])
            }
            pickCounter = 0
            updateButtonTitle()
            callback!!.showAck(context!!.getString(R.string.msg_reset))
            if (continueSelection)
                // True when the reset comes from the all-selected alert, so the user gets a new
                // pick at once.
                selectNextStudent()
        }
    }

    companion object {
        val STUDENTS_PICKER_LIST_KEY = "STUDENTS_PICKER_LIST_"
        val ALLOW_KEY = "ALLOW_REPETITION_"
    }
}
