/*
 * Lets the teacher build the question list for a classroom exam and then start it. Adding and
 * editing both open AddQuestionsActivity with request code 103, and onActivityResult merges the
 * returned question into listOfQuestions, which the adapter shows. Start Exam refuses an empty
 * list, otherwise forwards the classroom, the questions, the title and the duration this screen
 * was launched with to AnswersListProgressActivity. The questions are held only in this activity's
 * in-memory list.
 */
package com.cytetec.app.questions.ui.activities

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.cytetec.app.R
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.utill.Toaster
import com.cytetec.app.questions.models.QuestionsItem
import com.cytetec.app.questions.ui.adapters.QuestionsListAdapter
import com.cytetec.app.ui.activity.BaseActivity

class QuestionsListActivity : BaseActivity() {

    lateinit var adapter: QuestionsListAdapter

    lateinit var classroomTKId: String
    var classID: Long = 0

    private lateinit var classroom: ClassroomDTO
    /**
     * Passed to the adapter and only changed in place, so the adapter and onActivityResult work on
     * the same list.
     */
    private var listOfQuestions: ArrayList<QuestionsItem> = arrayListOf()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_question_list)

        setSupportActionBar(findViewById(R.id.app_bar))
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        classroom = intent.getParcelableExtra("KEY_CLASSROOM_DTO")!!
        // May be null; it is shown and forwarded exactly as received.
        val examLabel = intent.getStringExtra("EXAM_TITLE")
        findViewById<TextView>(R.id.questionsTxtViewTitle).text = examLabel


        classroomTKId = classroom.tkID
        classID = classroom.id

        initPresenter()
        iniAdapter()

        findViewById<TextView>(R.id.questionsListTxtViewAddAnotherQuestion).setOnClickListener {
            val intent = Intent(this@QuestionsListActivity, AddQuestionsActivity::class.java)
            // No QUESTION_MODEL or position is sent, so the result is handled as an add unless the
            // returned bundle sets IS_EDIT_MODE.
            startActivityForResult(intent.putExtra("KEY_CLASSROOM_DTO", classroom), 103)
        }

        findViewById<TextView>(R.id.questionsListTxtViewStartExam).setOnClickListener {

            if (listOfQuestions.isEmpty()) {
                Toaster.error(this@QuestionsListActivity, getString(R.string.you_should_add_questions))
                return@setOnClickListener
            }


            val intent = Intent(this@QuestionsListActivity, AnswersListProgressActivity::class.java)
            startActivity(intent
                      .putExtra("KEY_CLASSROOM_DTO", classroom)
                      .putExtra("LIST_OF_QUESTIONS", listOfQuestions)
                      .putExtra("EXAM_TITLE", examLabel)
                      .putExtra("QUESTION_DURATION", this.intent.getIntExtra("QUESTION_DURATION",-1))
            )
        }
    }

    private fun initPresenter() { }

    private fun iniAdapter() {
        val onItemClicked = object : OnItemAdapterClicked<QuestionsItem> {
            override fun onItemAdapterClicked(questionsItem: QuestionsItem, itemPosition: Int) {
                // Open the selected question for editing
                val intent = Intent(this@QuestionsListActivity, AddQuestionsActivity::class.java)
                // The position is sent so the edited question returned in the result can replace
                // the item at the same index.
                startActivityForResult(intent
                        .putExtra("KEY_CLASSROOM_DTO", classroom)
                        .putExtra("QUESTION_MODEL", questionsItem)
                        .putExtra("EDIT_MODE_POSITION", itemPosition)
                        , 103)
            }
        }
        adapter = QuestionsListAdapter(listOfQuestions, onItemClicked);
        findViewById<RecyclerView>(R.id.questionsListRV).adapter = adapter
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            103 -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (data != null) {
                        val bundle = data.extras
                        if (bundle != null) {
                            if (bundle.containsKey("QUESTION_MODEL")) {
                                val parcel = bundle.getParcelable<Parcelable>("QUESTION_MODEL")
                                // Missing flags default to add mode and position 0; the position
                                // is only used in edit mode.
                                val isEditMode = bundle.getBoolean("IS_EDIT_MODE", false)
                                val questionPosition = bundle.getInt("EDIT_MODE_POSITION", 0)
                                // Results holding any other Parcelable type are ignored and the
                                // list stays unchanged.
                                if (parcel is QuestionsItem) {
                                    if (!isEditMode) {
                                        listOfQuestions.add(parcel)
                                    } else {
                                        // Removing and inserting at the same index replaces the
                                        // item, e.g. position 2 in a four-item list swaps the
                                        // third item and the size stays 4. The position must be
                                        // inside the current list, or removeAt throws.
                                        listOfQuestions.removeAt(questionPosition)
                                        listOfQuestions.add(questionPosition, parcel)
                                    }
                                    adapter.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                this.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }
}
