/*
 * Shows the live progress of students answering a published question set for one classroom, then
 * hands the results to the leaderboard screen. onCreate reads the extras, builds the adapter over
 * the shared students list and starts two presenters: the database one fills that list through
 * showStudents, and the Firebase one publishes the questions and calls back with answers keyed by
 * student tkID. Each callback updates per-student answered counts in that list and recomputes the
 * grade map. loadExtras must run before initAdapter and initPresenter, since both read the
 * classroom and the question list.
 */
package com.cytetec.app.questions.ui.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.TextView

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
import com.cytetec.app.questions.presenter.firebase.QuestionsFirebasePresenter
import com.cytetec.app.questions.ui.adapters.AnsweredStudentsAdapter
import com.cytetec.app.questions.ui.listeners.IStudentsAnswersView
import com.cytetec.app.ui.activity.BaseActivity

import javax.inject.Inject

class AnswersListProgressActivity : BaseActivity(), IStudentsAnswersView {

    var classID: Long = 0

    @Inject
    lateinit var studentDao: StudentDao

    private var studentsAnswersProgressPresenter: StudentsAnswersProgressPresenter? = null
    private var firebasePresenter: QuestionsFirebasePresenter? = null

    lateinit var adapter: AnsweredStudentsAdapter

    lateinit var classroomTKId: String

    private lateinit var classroom: ClassroomDTO
    /**
     * Given to the adapter in initAdapter and afterwards only changed in place, each change
     * followed by notifyDataSetChanged.
     */
    var students: MutableList<StudentDTO> = arrayListOf()
    /**
     * Latest answers snapshot keyed by student tkID. It stays null until the first Firebase
     * callback and is forwarded as-is, so the leaderboard gets null if the end button is tapped
     * before any answer arrives.
     */
    private var answeredQuestionsMap: HashMap<String, MutableList<AnswerItem>>? = null
    /**
     * Recomputed from the questions, duration and answers on every callback; also null before the
     * first one.
     */
    private var studentsGradeMap: HashMap<String, GradeItem>? = null


    var listOfQuestions: ArrayList<QuestionsItem> = arrayListOf()
    /**
     * Stays -1 when the launching intent has no QUESTION_DURATION extra.
     */
    private var duration: Int = -1

    private var examTitle: String = ""

    private var isRecreated: Boolean = false
    override fun getContext(): Context {
        return this
    }

    /**
     * The list is replaced, not merged, and the DTOs are new objects, so answered counts written
     * by an earlier answers callback are lost until the next callback arrives.
     */
    override fun showStudents(students: List<Student>) {
        this.students.clear()
        val studentsDTO = students.map { StudentDTO(it) }

        this.students.addAll(studentsDTO)
        adapter.notifyDataSetChanged()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_answers_progress)


        (application as CyteTecApplication).appComponent.inject(this)
        setSupportActionBar(findViewById(R.id.app_bar))
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)



        loadExtras()
        initAdapter()
        // A non-null bundle means the activity is being recreated; this must be set before
        // initPresenter, which reads it to decide whether to clear earlier answers.
        isRecreated = savedInstanceState != null
        initPresenter()

        findViewById<TextView>(R.id.answersProgressTextViewEnd).setOnClickListener {

            // Stops updates before leaving, so the maps passed below are the last snapshot
            // received.
            firebasePresenter?.removeFirebaseListeners(classroomTKId)

            val intent = Intent(this, StudentsLeaderboardActivity::class.java)
            startActivity(intent
                    .putExtra("KEY_CLASSROOM_DTO", classroom)
                    .putExtra("LIST_OF_QUESTIONS", listOfQuestions)
                    .putExtra("EXAM_TITLE", examTitle)
                    .putExtra("QUESTION_DURATION", duration)
                    .putExtra("ANSWERED_QUESTIONS_MAP", answeredQuestionsMap)
                    .putExtra("STUDENTS_GRADE_MAP",studentsGradeMap)
            )
        }
    }

    private fun loadExtras() {
         // The !! throws if the classroom or question list extra is missing, so callers must
         // always send both.
         classroom = intent.getParcelableExtra("KEY_CLASSROOM_DTO")!!
         listOfQuestions = intent.getParcelableArrayListExtra("LIST_OF_QUESTIONS")!!
         duration = intent.getIntExtra("QUESTION_DURATION", -1)
         // If the extra is absent, toString() on null gives the text "null", which is then shown
         // and forwarded as the title.
         examTitle = intent.getStringExtra("EXAM_TITLE").toString()
        findViewById<TextView>(R.id.examTitleTxtView).text = examTitle
        classroomTKId = classroom.tkID
        classID = classroom.id
    }

    private fun initPresenter() {
        studentsAnswersProgressPresenter = StudentsAnswersProgressPresenter(this, studentDao)
        studentsAnswersProgressPresenter?.fillStudents(classID)


        /////Firebase
        firebasePresenter = QuestionsFirebasePresenter(teacher.isAccountPremium())
        firebasePresenter?.registerActivities()
        // On first creation, earlier answers for this classroom are cleared before the class is marked
        // active and the questions are published, so old results are not counted.
        if (!isRecreated) {
            firebasePresenter?.removeActiveAnswers(classroomTKId)
        }
        firebasePresenter?.addClassToActiveActivity(classroomTKId)

        firebasePresenter?.addQuestionsModel(listOfQuestions, examTitle, duration, classroomTKId)

        // For each answer key, every student with that tkID gets the size of its list, e.g. {"a":
        // [x, y]} sets the count of student "a" to 2. Keys with no matching student are ignored,
        // and students with no key keep their previous count.
        firebasePresenter?.registerAnsweredQuestionsListener(classroomTKId) {
            answeredQuestionsMap = it


           for ((key, value) in it) {
                for (i in students) {
                    if (i.tkID.equals(key)) {
                        i.sizeOfAnsweredQuestions = value.size
                    }
                }
            }
            adapter.notifyDataSetChanged()
            studentsGradeMap = firebasePresenter?.calculate(listOfQuestions,duration,it)
        }
    }

    private fun initAdapter() {
        adapter = AnsweredStudentsAdapter(students)
        // Set once at creation; the question list is not changed later on this screen.
        adapter.setQuestionsSize(listOfQuestions.size)
        findViewById<RecyclerView>(R.id.studentsListRV).adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun returnSuccessResult(successCode: Int) {

    }

    override fun showFailureResult(ex: Exception, errorCode: Int) {

    }

    override fun showError(throwable: Throwable) {

    }

    override fun onDestroy() {
        // Listeners are removed here too, covering exits that skip the end button; removing them
        // twice when that button was used is expected. When the activity is only recreated, the
        // exam goes on, so its nodes stay and only the listeners are detached.
        if (isChangingConfigurations) {
            firebasePresenter?.detachListeners()
        } else {
            firebasePresenter?.removeFirebaseListeners(classroomTKId)
        }
        super.onDestroy()

    }
}
