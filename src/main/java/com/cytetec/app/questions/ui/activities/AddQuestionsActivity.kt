/*
 * Lets the user write or edit one multiple-choice question made of a title, a list of answers and
 * the index of the correct answer. loadExtraBundle fills answersList and correctAnswer, either
 * from an incoming QUESTION_MODEL (edit mode) or as two blank answers. iniAdapter then builds the
 * list adapter around those values, and the adapter reports each selection back through a
 * callback. The Done button validates the input and returns the question, the edit flag and the
 * position as the activity result.
 */
package com.cytetec.app.questions.ui.activities

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import com.cytetec.app.R
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.questions.models.QuestionsItem
import com.cytetec.app.questions.ui.adapters.AddingQuestionsAdapter
import com.cytetec.app.ui.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_add_question.*

class AddQuestionsActivity : BaseActivity() {
    private var questionsItem: QuestionsItem? = null
    private lateinit var answersList: MutableList<String>
    // -1 means no answer has been marked correct yet, and Done refuses to finish while it stays
    // -1.
    private var correctAnswer: Int = -1
    lateinit var adapter: AddingQuestionsAdapter
    private var isEditMode = false
    // Read from the extras only in edit mode; for a new question it stays 0 but is still returned.
    var editModePosition: Int? = 0
    lateinit var classroomTKId: String
    var classID: Long = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_question)

        setSupportActionBar(app_bar)

        supportActionBar?.let {
            supportActionBar!!.setTitle(getString(R.string.str_toolkit))
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
        }

        // Must run after setContentView, because it writes the title field. It must also run
        // before iniAdapter, which reads the lateinit answersList and would throw if that list
        // were unset.
        loadExtraBundle()
        initPresenter()
        iniAdapter()
        questionsAnswersImageViewAddAnswer.setOnClickListener {
            answersList.add("")
            // Only the new last row is announced; with two answers, index 2 is inserted.
            adapter.notifyItemInserted(answersList.size - 1)
        }
        questionsAnswersTxtViewDone.setOnClickListener {
            if (addingQuestionEditTextTitle.text.toString().isBlank()) {
                addingQuestionEditTextTitle.setError(getString(R.string.please_enter_question_title))
                return@setOnClickListener
            }

            // Checks run in a fixed order: title, then blank answers, then correct answer.
            if(answersList.any { it.isBlank() }){
                showAlert(getString(R.string.please_fill_all_answers),""){}
                return@setOnClickListener
            }
            // These fields are written before the -1 check, so questionsItem is already updated
            // when that check rejects it.
            questionsItem?.answers = answersList
            questionsItem?.correctAnswer = correctAnswer
            questionsItem?.title = addingQuestionEditTextTitle.text.toString().trim()
            if (questionsItem?.correctAnswer == -1) {
                showAlert(getString(R.string.please_select_the_correct_answer),""){}
                return@setOnClickListener
            }

            val intent = Intent()
            intent.putExtra("QUESTION_MODEL", questionsItem)
            intent.putExtra("IS_EDIT_MODE", isEditMode)
            intent.putExtra("EDIT_MODE_POSITION", editModePosition)
            setResult(Activity.RESULT_OK, intent)
            finish()

        }
    }

    private fun loadExtraBundle() {

        val classroom : ClassroomDTO? = intent.getParcelableExtra("KEY_CLASSROOM_DTO")
        // The classroom extra is required; if it is absent, the !! throws.
        classroomTKId = classroom!!.tkID
        classID = classroom.id

        val model: QuestionsItem? = intent?.extras?.getParcelable("QUESTION_MODEL")
        questionsItem = model
        if (questionsItem != null) {
            isEditMode = true
            // toMutableList copies the answers, so adding rows does not change the incoming
            // model's list.
            answersList = questionsItem!!.answers.toMutableList()
            addingQuestionEditTextTitle.setText(questionsItem!!.title)
            correctAnswer = questionsItem!!.correctAnswer
            editModePosition = intent?.extras?.getInt("EDIT_MODE_POSITION", 0)
        }
        if (questionsItem == null) {
            // New question: start with two empty answers
            questionsItem = QuestionsItem()
            answersList = ArrayList()
            answersList.add("")
            answersList.add("")
        }

    }

    private fun initPresenter() {

    }

    private fun iniAdapter() {

        val selection = object : AddingQuestionsAdapter.CorrectAnswerSelection {
            override fun onCorrectAnswerSelected(position: Int) {
                correctAnswer = position
                // Keeps the adapter's checked row in step with the activity's value.
                adapter.checkedAnswer = position
            }
        }
        adapter = AddingQuestionsAdapter(answersList, selection, correctAnswer)
        answersListRV.adapter = adapter
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
    fun showAlert(title: String, alertMessage: String, onOKClicked: () -> Unit) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setMessage(alertMessage)

        // The callback runs before the dialog is dismissed; every caller here passes an empty
        // lambda.
        builder.setPositiveButton(getString(R.string.instabug_str_ok)) { dialog, _ ->
            onOKClicked()
            dialog.dismiss()
        }
        builder.setCancelable(true)
        val alert = builder.create()
        alert.show()
    }
}
