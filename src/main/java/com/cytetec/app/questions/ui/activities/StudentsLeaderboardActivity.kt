/*
 * Shows the ranking at the end of an exam. onCreate reads the exam's extras: the classroom,
 * questions, title, duration, and the two maps of answers and grades keyed by tkID. It then builds
 * the adapter over the students list and asks the presenter for the classroom's roster. When the
 * roster reaches showStudents, each student is joined with its entries in both maps, and the list
 * is sorted and redrawn. Done returns to the start screen for a new exam.
 */
package com.cytetec.app.questions.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.presenter.database.StudentsAnswersProgressPresenter
import com.cytetec.app.questions.models.AnswerItem
import com.cytetec.app.questions.models.GradeItem
import com.cytetec.app.questions.models.QuestionsItem
import com.cytetec.app.questions.models.StudentDTO
import com.cytetec.app.questions.ui.adapters.AnsweredStudentsAdapter
import com.cytetec.app.questions.ui.listeners.IStudentsAnswersView
import com.cytetec.app.ui.activity.BaseActivity

import javax.inject.Inject

/**
 * Ranks the classroom's students by the grades AnswersListProgressActivity calculated when the
 * exam was ended: the highest grade first, so among equal correct counts the faster student leads.
 */
class StudentsLeaderboardActivity : BaseActivity(), IStudentsAnswersView {

    @Inject
    lateinit var studentDao: StudentDao

    private var studentsAnswersProgressPresenter: StudentsAnswersProgressPresenter? = null

    lateinit var adapter: AnsweredStudentsAdapter

    private lateinit var classroom: ClassroomDTO
    /**
     * Shared with the adapter from initAdapter onward; assigning a new list here instead of
     * changing its contents would leave the adapter showing the old one.
     */
    var students: MutableList<StudentDTO> = arrayListOf()
    private var listOfQuestions: ArrayList<QuestionsItem> = arrayListOf()
    private var answeredQuestionsMap: HashMap<String, List<AnswerItem>>? = null
    private var studentsGradeMap: HashMap<String, GradeItem>? = null
    /**
     * -1 marks a missing duration extra.
     */
    private var duration: Int = -1
    private var examTitle: String = ""

    override fun getContext(): Context {
        return this
    }

    /**
     * Joins each student with its grade and answer count by tkID, then sorts; the list object is
     * refilled in place because the adapter holds it.
     */
    override fun showStudents(students: List<Student>) {
        // A student whose tkID is in neither map keeps a null grade and count. Sorting is by
        // grade, then by number correct, then by total time ascending. Take two students graded 80
        // with 4 correct: the one who took 40 leads the one who took 50. A student with no grade
        // counts as Int.MIN_VALUE with Int.MAX_VALUE time, so ungraded students fall below graded
        // ones.
        val studentsDTO = students.map { student ->
            StudentDTO(student).apply {
                gradeItem = studentsGradeMap?.get(tkID)
                sizeOfAnsweredQuestions = answeredQuestionsMap?.get(tkID)?.size
            }
        }.sortedWith(
            compareByDescending<StudentDTO> { it.gradeItem?.grade ?: Int.MIN_VALUE }
                .thenByDescending { it.gradeItem?.numberOfCorrectAnswers ?: 0 }
                .thenBy { it.gradeItem?.overallTime ?: Int.MAX_VALUE }
        )

        this.students.clear()
        this.students.addAll(studentsDTO)
        // One full refresh, since sorting can move every row.
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_students_leaderboard)

        (application as CyteTecApplication).appComponent.inject(this)
        setSupportActionBar(findViewById(R.id.app_bar))
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Extras first: the adapter needs the question count and the presenter the classroom id.
        loadExtras()
        initAdapter()
        // Must run after injection and loadExtras, since it uses studentDao and classroom.id; the
        // list stays empty until the roster reaches showStudents.
        initPresenter()

        // With FLAG_ACTIVITY_SINGLE_TOP, the start screen already in the task is reused and
        // receives onNewIntent, which clears its title; the classroom extra is sent again with
        // that intent.
        findViewById<TextView>(R.id.leaderboardTxtViewDone).setOnClickListener {
            // Back to the quiz start screen of this classroom; the exam screens above it close.
            startActivity(
                Intent(this, StartQuestionActivity::class.java)
                    .putExtra("KEY_CLASSROOM_DTO", classroom)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            )
            finish()
        }
    }

    /**
     * The map extras come back as plain Serializable. The casts cannot check the key and value
     * types, so a map of other types fails only where its entries are used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun loadExtras() {
        // Throws if the classroom extra is missing; this screen cannot run without it.
        classroom = intent.getParcelableExtra("KEY_CLASSROOM_DTO")!!
        // A missing list becomes empty, so the adapter is given a question count of 0.
        listOfQuestions = intent.getParcelableArrayListExtra("LIST_OF_QUESTIONS") ?: arrayListOf()
        duration = intent.getIntExtra("QUESTION_DURATION", -1)
        examTitle = intent.getStringExtra("EXAM_TITLE") ?: ""
        // Both maps are absent when the exam ended before any answer arrived.
        answeredQuestionsMap = intent.getSerializableExtra("ANSWERED_QUESTIONS_MAP") as HashMap<String, List<AnswerItem>>?
        studentsGradeMap = intent.getSerializableExtra("STUDENTS_GRADE_MAP") as HashMap<String, GradeItem>?
        findViewById<TextView>(R.id.leaderboardTxtViewTitle).text = examTitle
    }

    private fun initAdapter() {
        adapter = AnsweredStudentsAdapter(students, true)
        adapter.setQuestionsSize(listOfQuestions.size)
        val recyclerView = findViewById<RecyclerView>(R.id.leaderboardRV)
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
    }

    private fun initPresenter() {
        studentsAnswersProgressPresenter = StudentsAnswersProgressPresenter(this, studentDao)
        studentsAnswersProgressPresenter?.fillStudents(classroom.id)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Result and error callbacks from the presenter leave the screen as it is.
     */
    override fun returnSuccessResult(successCode: Int) {

    }

    override fun showFailureResult(ex: Exception, errorCode: Int) {

    }

    override fun showError(throwable: Throwable) {

    }
}
