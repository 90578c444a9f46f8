/*
 * Splits a classroom's students into groups of a size passed in by the launching intent, leaving
 * out the excluded students, then shows the groups in a list and publishes the same grouping to
 * Firebase. onCreate reads every extra first, because showStudents and the Firebase calls depend
 * on the classroom tkID, the group size and the exclusion list. showStudents is the view callback
 * for the StudentsGroupPresenter built in onCreate, and it also uses firebasePresenter, which
 * initFirebase sets. Leaving the screen asks for confirmation before the class's Firebase data is
 * removed, while a rotation only detaches listeners.
 */
package com.cytetec.app.ui.activity.classActivities

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.presenter.database.StudentsGroupPresenter
import com.cytetec.app.domain.presenter.firebase.FirebasePresenter
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.ui.activity.BaseActivity
import com.cytetec.app.ui.adapter.StudentGroupsAdapter
import com.cytetec.app.ui.listener.IStudentsGroupsView
import kotlinx.android.synthetic.main.activity_student_groups.*
import javax.inject.Inject

class StudentsGroupsActivity : BaseActivity(), IStudentsGroupsView {

    @Inject lateinit var studentDao: StudentDao

    private lateinit var studentsGroupPresenter: StudentsGroupPresenter
    private lateinit var firebasePresenter: FirebasePresenter

    private var classroomID: Long = 0
    private lateinit var classroomTKId: String
    /**
     * Starts at 2, but onCreate overwrites it from GROUPS_COUNT, which reads as 0 when that extra
     * is absent.
     */
    private var studentsPerGroup: Int = 2
    private var isCastingEnabled = false
    /**
     * Holds the tkIDs of students to leave out of every group; onCreate replaces it with the
     * intent's list.
     */
    private var unselectedIds = ArrayList<String>()
    /**
     * Lets addClassToActiveActivity register the class with Firebase at most once per instance.
     */
    private var isActiveActivityAdded = false

    override fun getContext(): Context {
        return this
    }

    /**
     * For example, 7 selected students with a group size of 3 chunk into 3, 3 and 1, and the lone
     * student joins group 1, giving {0: 3 students, 1: 4 students}. The LinkedHashMap keeps groups
     * in chunk order, and chunked needs a group size above zero, so GROUPS_COUNT must be positive.
     */
    override fun showStudents(students: List<Student>) {
        val groupedStudents = LinkedHashMap<Int, MutableList<Student>>()

        students.toMutableList()
            .filterNotTo(mutableListOf()) {
                // Exclusion matches on tkID, not on the database id.
                unselectedIds.contains(it.tkID)
            }
            .chunked(studentsPerGroup)
            .forEachIndexed { index, groupList ->
                val group = arrayListOf<Student>()
                // A single leftover student joins the previous group instead of forming its own
                if (groupList.size == 1 && groupedStudents.containsKey(index - 1)) {
                    groupedStudents[index - 1]?.addAll(groupList)
                } else {
                    group.addAll(groupList)
                    groupedStudents[index] = group
                }
            }

        // Each call replaces the whole adapter rather than updating the old one.
        activityStudentGroupsRecyclerView.adapter = StudentGroupsAdapter(groupedStudents)
        // Pushes exactly the grouping shown on screen, keyed by the classroom's tkID.
        firebasePresenter.addGroupsModel(groupedStudents, classroomTKId)
    }

    override fun returnSuccessResult(successCode: Int) {

    }

    override fun showFailureResult(ex: Exception, errorCode: Int) {
    }

    override fun showError(throwable: Throwable) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_groups)

        (application as CyteTecApplication).appComponent.inject(this)
        setSupportActionBar(app_bar)
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        activityStudentGroupsRecyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        activityStudentGroupsRecyclerView.isNestedScrollingEnabled = false

        // The tkID string and the excluded list are required: the !! operators throw if either is
        // missing.
        classroomTKId = intent.extras!!.getString("KEY_CLASSROOM_TKID")!!
        classroomID = intent.extras!!.getLong("KEY_CLASSROOM_ID")
        studentsPerGroup = intent.extras!!.getInt("GROUPS_COUNT")
        isCastingEnabled = intent.extras!!.getBoolean("KEY_CASTING_ENABLED", false)
        unselectedIds = intent.extras!!.getStringArrayList("KEY_EXCLUDED_STUDENTS_LIST")!!

        studentsGroupPresenter = StudentsGroupPresenter(this, studentDao)
        // Asks for this classroom's students, passing "first_name" as the presenter's second
        // argument.
        studentsGroupPresenter.fillStudents(classroomID, "first_name")

        initFirebase()
    }

    private fun initFirebase() {
        firebasePresenter = FirebasePresenter(userTypeModel.isPremiumOrSchoolOffer())
        firebasePresenter.castingEnabled = isCastingEnabled
        firebasePresenter.registerActivities()
        // The connection check runs only when the device is online, and the alert appears only if
        // Firebase reports a lost connection and the device is also offline when the callback
        // runs.
        if (Utils.isNetworkOnline(this)) {
            firebasePresenter.checkConnection { isConnected ->
                if (!isConnected && !Utils.isNetworkOnline(this)) {
                    showConnectionAlert(getString(R.string.alert),
                            getString(R.string.check_internet_connection_during_activity),
                            DialogInterface.OnDismissListener { }
                    )
                }
            }
        }
        // Registration as an active activity also waits for a network connection at startup.
        if (Utils.isNetworkOnline(this)) {
            addClassToActiveActivity()
        }
    }

    private fun addClassToActiveActivity() {
        if (!isActiveActivityAdded) {
            isActiveActivityAdded = true
            firebasePresenter.addClassToActiveActivity(classroomTKId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_bar_attendence, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Sends the toolbar Up button through onBackPressed, so it shows the same confirmation
        // dialog.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        AlertDialog.Builder(this).apply {
            setTitle(getString(R.string.activity_will_be_ended))
            setMessage("")
            // Firebase cleanup runs before the activity finishes, and only when the user confirms.
            setPositiveButton(getString(R.string.str_confirm)) { _, _ ->
                removeFirebaseListeners()
                super.onBackPressed()
            }
            // A null listener means Cancel only closes the dialog and the activity stays open.
            setNegativeButton(getString(R.string.str_cancel), null)
            setCancelable(true)
        }
                .create()
                .show()
    }

    override fun onDestroy() {
        // On a rotation the activity is recreated, so the class's nodes are kept and only this
        // presenter's listeners are detached. The nodes are removed only when the activity is
        // really ending.
        if (!isChangingConfigurations) {
            removeFirebaseListeners()
        } else {
            firebasePresenter.detachListeners()
        }
        super.onDestroy()
    }

    private fun removeFirebaseListeners() {
        firebasePresenter.removeFirebaseListeners(classroomTKId)
    }

    private fun showConnectionAlert(title: String, message: String, listener: DialogInterface.OnDismissListener) {
        // Skips the alert when the activity is finishing, since a dialog should not be attached to
        // a window that is going away.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.OK), null)
                    .setOnDismissListener(listener)
                    .show()
        }
    }
}
