/*
 * Does the same job as the announcement screen, but for class discussions. Creating opens
 * ShowClassDiscussionActivity with a new ClassDiscussionModel built from the title and body
 * fields. Editing converts the incoming item, applies the field text and saves it through
 * ClassDiscussionActionsPresenter. That presenter reports back through this listener's onResponse
 * or onError.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.EditText
import android.widget.Toast
import com.cytetec.app.R
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModelDTO
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.domain.presenter.classActivities.ClassDiscussionActionsPresenter
import com.cytetec.app.ui.extensions.getString
import com.cytetec.app.ui.listener.classAnnouncement.DiscussionActionsListener

class AddingClassDiscussionActivity : BaseAddingDiscussionAnnouncementActivity(), DiscussionActionsListener {

    /**
     * This is only set once the edit callback runs.
     */
    lateinit var editedDiscussionModel: ClassDiscussionModel
    /**
     * The result uses the same extra key as announcements, with IS_ANNOUNCEMENT set to false so
     * the caller knows the parcelable is a ClassDiscussionModel.
     */
    override fun onResponse(discussionModel: ClassDiscussionModel) {
        val bundle = Bundle()
        bundle.putParcelable("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT", discussionModel)
        bundle.putBoolean("IS_ANNOUNCEMENT", false)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * The full exception goes to the log, while the user sees only a fixed message. runOnUiThread
     * keeps the Toast on the main thread whichever thread the presenter reports from.
     */
    override fun onError(e: Throwable) {
        Log.e("AddingClassDiscussion", "Saving the discussion failed", e)
        runOnUiThread {
            Toast.makeText(this, "Could not save the discussion", Toast.LENGTH_LONG).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // false picks the discussion variant of the shared screen.
        initViews(false, {
            // The new model goes under the ANNOUNCEMENT_MODEL key even though it is a discussion.
            // The forwarded result lets the preview screen answer the original caller after this
            // activity finishes.
            startActivity(
                Intent(this, ShowClassDiscussionActivity::class.java)
                    .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
                    .putExtra("KEY_CLASSROOM_ID", classroomID)
                    .putExtra("SHOULD_SAVE", true)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    .putExtra(
                        "ANNOUNCEMENT_MODEL", ClassDiscussionModel(
                            teacher.objectId,
                            findViewById<EditText>(R.id.addDisAnnouEditTextBody).getString(),
                            findViewById<EditText>(R.id.addDisAnnouEditTextTitle).getString(),
                            classroomTKId
                        )
                    )
            )
            finish()
        }, {
            val presenter =
                ClassDiscussionActionsPresenter(retrofit, this)
            // The item is converted through ClassAnnouncementModelDTO, and its
            // classDiscussionModel view gets the edited title and content.
            editedDiscussionModel = ClassAnnouncementModelDTO(it).classDiscussionModel.apply {
                title = findViewById<EditText>(R.id.addDisAnnouEditTextTitle).getString()
                content = findViewById<EditText>(R.id.addDisAnnouEditTextBody).getString()
            }
            presenter.editDiscussion(editedDiscussionModel)
        }
        )
    }
}
