/*
 * Shows a classroom's students in a list so the user can choose which ones to leave out, then
 * reports the IDs of the unchecked students to the host activity. The arguments carry a class ID
 * and the IDs that are already excluded. onActivityCreated has the presenter load the class's
 * students, and showStudents marks the excluded ones as unselected before refreshing the adapter.
 * Done reports the adapter's unchecked IDs unless every student is unchecked, while Cancel reports
 * the original excluded list. The host activity must implement OnIncludedStudentsSelected.
 */
package com.cytetec.app.ui.fragment.dialog

import android.content.Context
import android.app.Dialog
import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.TeacherManager
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.model.network.Teacher
import com.cytetec.app.domain.presenter.database.IncludedStudentsPresenter
import com.cytetec.app.domain.utill.Toaster
import com.cytetec.app.domain.utill.UIUtilities
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.ui.adapter.IncludedStudentsAdapter
import com.cytetec.app.ui.listener.IIncludedStudentsView
import com.cytetec.app.ui.listener.OnIncludedStudentsSelected

import kotlinx.android.synthetic.main.dialog_exclude_students.*

import javax.inject.Inject

class IncludedStudentDialog : DialogFragment(), IIncludedStudentsView {

    private lateinit var adapter: IncludedStudentsAdapter
    private lateinit var presenter: IncludedStudentsPresenter

    /**
     * The same list instance is handed to the adapter, so showStudents changes it in place rather
     * than reassigning it.
     */
    var students: MutableList<Student> = mutableListOf()
    private var unselectedIds = mutableListOf<String>()
    /**
     * A snapshot of the excluded IDs taken from the arguments, so Cancel can return them even
     * after Done has rewritten unselectedIds.
     */
    var clonedUnSelectedIds = mutableListOf<String>()

    private var onIncludedStudentsSelected: OnIncludedStudentsSelected? = null
    private var teacher: Teacher? = null

    @Inject
    lateinit var preferences: SharedPreferences

    @Inject
    lateinit var studentDao: StudentDao

    /**
     * Marks each incoming student whose tkID is in unselectedIds as unselected; for example, IDs
     * ["a"] with students a and b clear only a. It never sets isSelected back to true.
     */
    override fun showStudents(students: List<Student>) {
        this.students.clear()
        this.students.addAll(students)
        if (unselectedIds.isNotEmpty()) {
            for (unselectedId in unselectedIds) {
                for (student in students) {
                    if (unselectedId == student.tkID)
                        student.isSelected = false
                }
            }
        }
        adapter.notifyDataSetChanged()
    }


    companion object {
        /**
         * These argument keys must match the ones read in onActivityCreated.
         */
        fun newInstance(classId: Long, studentsListIds: ArrayList<String>): IncludedStudentDialog {
            val args = Bundle()
            val fragment = IncludedStudentDialog()
            args.putLong("KEY_CLASSROOM_ID", classId)
            args.putStringArrayList("KEY_EXCLUDED_STUDENTS_LIST", studentsListIds)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run here so preferences and studentDao are set before onCreateView and
        // onActivityCreated use them.
        CyteTecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        val window = dialog.window
        // Requesting the feature must happen before the dialog's content is added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        return dialog
    }

    override fun onResume() {
        super.onResume()
        dialog?.window?.apply {
            // Tablets get a fixed width and height from dimensions, and other devices get 95% of
            // the screen; a 1080-pixel-wide screen gives 1026.
            isTablet(this@IncludedStudentDialog.context).let {
                if (it)
                    setLayout(resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_width), resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra))
                else
                    setLayout((Utils.getScreenWidth(activity).toDouble() * 0.95).toInt(), (Utils.getScreenHeight(activity).toDouble() * 0.95).toInt())
            }
            setGravity(Gravity.CENTER)
            setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_exclude_students, container, false)
        UIUtilities.getCurrentUser()?.let { teacher = TeacherManager.getTeacher(preferences, it.objectId) }
        return view
    }


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter = IncludedStudentsPresenter(this, studentDao)
        arguments?.let {
            val classId = it.getLong("KEY_CLASSROOM_ID")
            presenter.fillStudents(classId, "first_name")
            // The !! requires the list argument to be present, and newInstance always puts it
            // there.
            unselectedIds = it.getStringArrayList("KEY_EXCLUDED_STUDENTS_LIST")!!
            clonedUnSelectedIds = unselectedIds.toMutableList()
        }
        dialogIncludedStudentsRV.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(activity)
        dialogIncludedStudentsRV.layoutManager = layoutManager

        adapter = IncludedStudentsAdapter(students)
        dialogIncludedStudentsRV.adapter = adapter

        dialogIncludedStudentsTxtViewDone.setOnClickListener {
            unselectedIds.clear()
            // Collects the unchecked students' IDs, replacing the list that came from the
            // arguments.
            for (student in adapter.unCheckedList)
                unselectedIds.add(student.tkID!!)

            // If every student is unchecked, for example three out of three, the dialog shows an
            // error and stays open with unselectedIds emptied.
            if (unselectedIds.size == students.size) {
                unselectedIds.clear()
                Toaster.error(activity, getString(R.string.at_least_one_student_should_be_selected))
            } else {
                // Sends a copy, so the listener does not hold this dialog's mutable list.
                onIncludedStudentsSelected?.onUnSelectedStudentsIdsList(ArrayList(unselectedIds))
                dismiss()
            }

        }

        dialogIncludedStudentsTxtViewCancel.setOnClickListener {
            // Returns the IDs exactly as they were when the dialog opened.
            onIncludedStudentsSelected?.onUnSelectedStudentsIdsList(ArrayList(clonedUnSelectedIds))
            dismiss()
        }
    }

    fun isTablet(context: Context?): Boolean {
        // Takes the screen-size bits of screenLayout; both LARGE and XLARGE count as a tablet, and
        // a null context counts as a phone.
        return context != null && (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE
    }

    /**
     * Errors, results and loading states from the presenter are not shown by this dialog.
     */
    override fun showError(throwable: Throwable) {
    }

    override fun showFailureResult(ex: Exception, errorCode: Int) {
    }

    override fun returnSuccessResult(successCode: Int) {

    }

    override fun hideLoadingIndicator() {

    }

    override fun showLoadingIndicator() {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // Rethrows a failed cast with a message naming the host that lacks the interface.
            onIncludedStudentsSelected = context as OnIncludedStudentsSelected
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement OnIncludedStudentsSelected")
        }
    }

    override fun onDetach() {
        // Stops the presenter's work and drops the host reference before detaching.
        presenter.unsubscribe()
        onIncludedStudentsSelected = null
        super.onDetach()
    }


}
