/*
 * Shows a dialog listing each student's grade in one grade category of the classroom passed in the
 * arguments, with the category picked from a spinner. Loading is a chain of presenter callbacks:
 * onViewCreated asks GradeBookPresenter for categories and items, showItemsForCategoriesForClass
 * stores them and asks StudentPresenter for students, showStudents calls getGrades, and
 * showGradesForClass hands the grades to prepareData for the first category. prepareData refills
 * studentsGradeList, which the RecyclerView adapter was given, and each later spinner selection
 * runs it again with the chosen index. fireEmptyViews and showViews switch between the no-data
 * placeholder and the table.
 */
package com.cytetec.app.ui.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.database.orm.dao.GradableItemDao
import com.cytetec.app.domain.database.orm.dao.GradeCategoryDao
import com.cytetec.app.domain.database.orm.dao.GradeDao
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem
import com.cytetec.app.domain.database.orm.model.gradebook.Grade
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.model.dto.StudentsGradePerCategory
import com.cytetec.app.domain.presenter.database.GradeBookPresenter
import com.cytetec.app.domain.presenter.database.StudentPresenter
import com.cytetec.app.domain.utill.Calculation
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.ui.adapter.AdapterGradePerCategory
import com.cytetec.app.ui.listener.IStudentsGradeView
import javax.inject.Inject

class GradeCategoryPerStudentDialogFragment : DialogFragment(), IStudentsGradeView {

    private lateinit var classroom: ClassroomDTO
    /**
     * The same list instance is handed to the adapter in onViewCreated, and prepareData clears and
     * refills it in place before calling notifyDataSetChanged.
     */
    private val studentsGradeList = arrayListOf<StudentsGradePerCategory>()
    private lateinit var adapter: AdapterGradePerCategory
    private var studentItemsGrades: HashMap<Student, HashMap<GradableItem, Grade>>? = null
    private lateinit var gradeBookPresenter: GradeBookPresenter
    private lateinit var studentPresenter: StudentPresenter
    /**
     * students and categoryItems arrive through separate callbacks, and getGrades does nothing
     * until both are non-null.
     */
    internal var students: List<Student>? = null
    internal var categoryItems: HashMap<GradeCategory, List<GradableItem>>? = null
    private var grades: List<Grade>? = null
    /**
     * Assigned at the same point as categoryItems, and grades are requested only once
     * categoryItems is set, so it is initialized whenever prepareData gets past its null check;
     * spinner positions index into it in the same order.
     */
    private lateinit var gradeCategories: List<GradeCategory>

    @Inject
    lateinit var gradableItemDao: GradableItemDao

    @Inject
    lateinit var gradeCategoryDao: GradeCategoryDao

    @Inject
    lateinit var gradeDao: GradeDao

    @Inject
    lateinit var studentDao: StudentDao

    companion object {

        /**
         * Create a new instance of GradeCategoryPerStudentDialogFragment, providing
         * selected classroom as an
         * argument.
         */
        fun newInstance(classroom: ClassroomDTO): GradeCategoryPerStudentDialogFragment {
            val frag = GradeCategoryPerStudentDialogFragment()
            val args = Bundle()
            // The key must match the one read back in onCreateView.
            args.putParcelable("classroom", classroom)
            frag.arguments = args

            return frag
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here so the DAO fields are filled before onViewCreated builds the
        // presenters from them.
        CyteTecApplication.getInstance().appComponent.inject(this)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Remove the dialog's title bar
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout to use as dialog or embedded fragment
        val view = inflater.inflate(R.layout.dialog_students_grade, container, false)
        // The !! throws if the fragment was created without a classroom argument, so instances
        // should come from newInstance.
        classroom = arguments?.getParcelable("classroom")!!
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        gradeBookPresenter = GradeBookPresenter(this, gradeCategoryDao, gradableItemDao, gradeDao)
        studentPresenter = StudentPresenter(this, studentDao)
        // Starts the loading chain; the answer arrives in showItemsForCategoriesForClass.
        gradeBookPresenter.getCategoriesAndItems(classroom.tkID)
        requireView().findViewById<RecyclerView>(R.id.dialogStudentGradesCategoryRecyclerView)
            .setHasFixedSize(true)
        val layoutManagerLinear = LinearLayoutManager(requireActivity())
        requireView().findViewById<RecyclerView>(R.id.dialogStudentGradesCategoryRecyclerView)
            .layoutManager =
            layoutManagerLinear
        // context may be null here only if the fragment is detached, which cannot happen during
        // onViewCreated.
        adapter = AdapterGradePerCategory(context, this.studentsGradeList)
        requireView().findViewById<RecyclerView>(R.id.dialogStudentGradesCategoryRecyclerView)
            .adapter =
            adapter
        requireView().findViewById<ImageView>(R.id.dialogStudentGradesCategoryImageViewClose)
            .setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        // Releases the presenter's work before the view goes away, since its callbacks touch views
        // through requireView.
        gradeBookPresenter.unsubscribe()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        if (window != null) {
            if (Utils.isTablet(context)) {
                window.setLayout(
                    resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_width),
                    resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra)
                )
            } else {
                // Phones get 95% of the screen in each direction, so a 1080 by 2400 px screen
                // gives a 1026 by 2280 px dialog.
                window.setLayout(
                    (Utils.getScreenWidth(requireActivity()) * 0.95).toInt(),
                    (Utils.getScreenHeight(requireActivity()) * 0.95).toInt()
                )
            }
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    override fun showStudents(students: List<Student>) {
        // A student result that arrives after the view is destroyed is ignored, so no grade
        // request is started for a dead view.
        if (view == null) return
        this.students = students
        getGrades()
    }

    override fun showGradesForClass(
        studentItemsGrades: HashMap<Student, HashMap<GradableItem, Grade>>,
        grades: List<Grade>
    ) {
        this.studentItemsGrades = studentItemsGrades
        // The presenter is unsubscribed as soon as grades arrive, before the rows are built.
        gradeBookPresenter.unsubscribe()
        this.grades = grades
        // The first category is shown by default, matching the spinner's initial position 0.
        prepareData(0)
    }

    private fun getGrades() {
        if (this.students != null && this.categoryItems != null)
            // Both inputs are needed because grades are computed per student across the items of
            // every category.
            gradeBookPresenter.getGrades(this.students!!, this.categoryItems!!, gradeCategories)
    }


    private fun prepareData(categoryIndex: Int) {
        // grades stays null until showGradesForClass, so a spinner selection reported before then
        // builds nothing.
        if (this.grades == null) return
        //Do grouping by students
        var result = false
        val assigmentMap = HashMap<Student, ArrayList<Grade>>()
        for (item in grades!!) {
            if (assigmentMap.containsKey(item.student)) {
                val studentGrades = assigmentMap[item.student]
                if (studentGrades != null) {
                    studentGrades.add(item)
                    assigmentMap[item.student] = studentGrades
                }
            } else {
                val studentGrades = arrayListOf<Grade>()
                studentGrades.add(item)
                assigmentMap[item.student] = studentGrades
            }
            val gradeItem = item.gradableItem
            val categoryId = gradeItem.gradeCategoryId
            // Example: grades g1 (Ann, item in category A), g2 (Ann, category B), g3 (Bob,
            // category B) with A selected give Ann to [g1, g2], Bob to [g3], and result true
            // because of g1.
            val gc = gradeCategories[categoryIndex]
            if (categoryId == gc.tkId)
                result = true

        }

        //Loop students and calculate grade for current category
        studentsGradeList.clear()
        for (item in assigmentMap.entries) {
            val studentsGradePerCategory = StudentsGradePerCategory()
            // A student's whole grade list is passed in, so Calculation is relied on to pick out
            // the grades of the selected category; Bob above still gets a row computed from [g3].
            studentsGradePerCategory.grade =
                Calculation.getTotalGradForStudentPerCategory(gradeCategories[categoryIndex], item.value)
            studentsGradePerCategory.student = item.key
            studentsGradeList.add(studentsGradePerCategory)
        }
        // The rows built above are kept even when the no-data views are shown.
        when (result) {
            false -> fireEmptyViews()
            true -> showViews()
        }

        //Add to list students that did not have grades for current category
        if (this.students != null)
            for (student in this.students!!) {
                if (!assigmentMap.containsKey(student)) {
                    val studentsGradePerCategory = StudentsGradePerCategory()
                    studentsGradePerCategory.grade = "-"
                    studentsGradePerCategory.student = student
                    studentsGradeList.add(studentsGradePerCategory)
                }
            }

        // Rows are ordered by first name for every category; a null first name sorts before all
        // others.
        studentsGradeList.sortBy { it.student?.firstName }
        adapter.notifyDataSetChanged()
    }

    override fun showFailureResult(ex: Exception, errorCode: Int) {
        // Failures only refresh the stack trace, so the dialog keeps whatever views it already
        // shows.
        ex.fillInStackTrace()
    }

    override fun showItemsForCategoriesForClass(
        gradeCategories: List<GradeCategory>,
        categoryItems: HashMap<GradeCategory, List<GradableItem>>
    ) {
        // With no categories the spinner is hidden and no students or grades are requested.
        if (gradeCategories.isEmpty()) {
            requireView().findViewById<AppCompatSpinner>(R.id.dialogStudentGradesCategorySpinner).visibility =
                View.GONE
            fireEmptyViews()
            return
        }

        // Categories without any gradable items also end the flow here: gradeCategories stays
        // unassigned and prepareData never runs.
        if (categoryItems.isEmpty()) {
            fireEmptyViews()
            return
        }
        this.gradeCategories = gradeCategories
        this.categoryItems = categoryItems
        // Requests students ordered by the first_name column; the reply comes back through
        // showStudents.
        studentPresenter.fillStudents(classroom.id, "first_name")
        val spinnerArrayAdapter = ArrayList<String>()
        for (gc in gradeCategories)
            spinnerArrayAdapter.add(gc.title)

        val dataAdapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item, spinnerArrayAdapter
        )
        dataAdapter.setDropDownViewResource(
            android.R.layout.simple_spinner_dropdown_item
        )
        // view is accessed with safe calls here, so if the view is gone the spinner is simply not
        // set up.
        view?.findViewById<AppCompatSpinner>(R.id.dialogStudentGradesCategorySpinner)
            ?.adapter = dataAdapter
        view?.findViewById<AppCompatSpinner>(R.id.dialogStudentGradesCategorySpinner)
            ?.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View, position: Int, id: Long) {
                // The spinner position is used directly as the index into gradeCategories, because
                // the titles were added in the same order.
                prepareData(position)
            }

            override fun onNothingSelected(parent: AdapterView<*>) {
            }
        }
    }

    private fun fireEmptyViews() {
        // Shows the no-data text and frame and hides the header and list; showViews below does the
        // exact reverse.
        requireView().findViewById<TextView>(R.id.dialogStudentGradesCategoryTextViewNoData).visibility = View.VISIBLE
        requireView().findViewById<FrameLayout>(R.id.dialogStudentGradesCategoryFrameLayoutNoData).visibility =
            View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.linearLayoutTableHeader).visibility = View.GONE
        requireView().findViewById<RecyclerView>(R.id.dialogStudentGradesCategoryRecyclerView).visibility = View.GONE
    }

    private fun showViews() {
        requireView().findViewById<TextView>(R.id.dialogStudentGradesCategoryTextViewNoData).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.dialogStudentGradesCategoryFrameLayoutNoData).visibility =
            View.GONE
        requireView().findViewById<LinearLayout>(R.id.linearLayoutTableHeader).visibility = View.VISIBLE
        requireView().findViewById<RecyclerView>(R.id.dialogStudentGradesCategoryRecyclerView).visibility =
            View.VISIBLE
    }


}
