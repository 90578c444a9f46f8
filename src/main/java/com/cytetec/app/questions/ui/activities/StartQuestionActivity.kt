/*
 * Collects the exam title and the time per question, then passes them with the classroom to
 * QuestionsListActivity. The classroom arrives as an extra and is passed on unchanged. The title
 * is checked when Next is tapped, and the duration is read from the radio group at that moment.
 * When a finished exam brings this screen back to the front, onNewIntent empties the title field
 * so the next exam starts blank.
 */
package com.cytetec.app.questions.ui.activities

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.EditText
import android.widget.RadioGroup
import android.widget.TextView

import com.cytetec.app.R
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.ui.activity.BaseActivity

/**
 * First screen of the live quiz: the teacher names the exam and picks the time each question
 * stays open, then builds the questions in QuestionsListActivity.
 */
class StartQuestionActivity : BaseActivity() {

    private lateinit var classroom: ClassroomDTO

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_start_question)

        setSupportActionBar(findViewById(R.id.app_bar))
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Throws if the classroom extra is missing; ClassesActivitiesDialogFragment always sets it.
        classroom = intent.getParcelableExtra("KEY_CLASSROOM_DTO")!!

        findViewById<TextView>(R.id.startQuestionTxtViewNext).setOnClickListener {
            startQuestionsList()
        }
    }

    /**
     * Reached again from the leaderboard when an exam ends: the screen is reused for the next
     * exam, so the previous title is cleared.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        findViewById<EditText>(R.id.startQuestionEditTextTitle).setText("")
    }

    private fun startQuestionsList() {
        val titleEditText = findViewById<EditText>(R.id.startQuestionEditTextTitle)
        // Trimming makes a title of only spaces count as empty, so it is refused like a blank one.
        val examTitle = titleEditText.text.toString().trim()
        if (examTitle.isEmpty()) {
            titleEditText.error = getString(R.string.please_enter_exam_title)
            return
        }

        // The leaderboard reads the same extra names, KEY_CLASSROOM_DTO, EXAM_TITLE and
        // QUESTION_DURATION, so a rename must be made on both sides.
        val intent = Intent(this, QuestionsListActivity::class.java)
        startActivity(intent
                .putExtra("KEY_CLASSROOM_DTO", classroom)
                .putExtra("EXAM_TITLE", examTitle)
                .putExtra("QUESTION_DURATION", selectedDuration())
        )
    }

    /**
     * Seconds each question stays open; answer times and grades are counted against it.
     */
    private fun selectedDuration(): Int {
        // An unchecked group gives -1, which falls to 30 seconds like any unknown id; picking the
        // 20 button returns 20.
        return when (findViewById<RadioGroup>(R.id.startQuestionRadioGroupDuration).checkedRadioButtonId) {
            R.id.startQuestionRadioButton10 -> 10
            R.id.startQuestionRadioButton20 -> 20
            R.id.startQuestionRadioButton60 -> 60
            else -> 30
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The up arrow behaves like the back key.
                this.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
