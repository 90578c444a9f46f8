/*
 * Lets a teacher create a class announcement or edit an existing one, using the add/edit screen
 * shared through BaseAddingDiscussionAnnouncementActivity. Creating hands the typed text to
 * ShowClassAnnouncementActivity. Editing sends the changed model through
 * ClassAnnouncementActionsPresenter, which answers through onResponse or onError. Either way the
 * caller gets the result and this screen closes.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.content.Intent
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import com.cytetec.app.R
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModelDTO
import com.cytetec.app.domain.presenter.classActivities.ClassAnnouncementActionsPresenter
import com.cytetec.app.ui.extensions.getString
import com.cytetec.app.ui.listener.classAnnouncement.AnnouncementActionsListener

class AddingClassAnnouncementActivity : BaseAddingDiscussionAnnouncementActivity(), AnnouncementActionsListener {

    /**
     * Presenter callback after a successful edit. It returns the saved model with IS_ANNOUNCEMENT
     * set to true, so a caller that handles both kinds can tell which one came back. setResult has
     * to run before finish, or the caller gets no data.
     */
    override fun onResponse(announcementModel: ClassAnnouncementModel) {
        val bundle = Bundle()
        bundle.putParcelable("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT", announcementModel)
        bundle.putBoolean("IS_ANNOUNCEMENT", true)
        val intent = Intent()
        intent.putExtras(bundle)
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onError(e: Throwable) {
        runOnUiThread {
            // If the exception has no localized message, its toString is shown instead.
            Toast.makeText(this, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
        }
    }

    /**
     * This is assigned only in the edit callback, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var editedAnnouncementModel: ClassAnnouncementModel

    private fun announcementListeners() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        announcementListeners()
        // true selects the announcement variant. The first lambda is the create path; the second
        // edits the item passed in as it.
        initViews(true, {
            // FLAG_ACTIVITY_FORWARD_RESULT passes this activity's result target on to the preview
            // screen. Because this activity then finishes, the preview's result goes straight to
            // the original caller.
            startActivity(
                Intent(this, ShowClassAnnouncementActivity::class.java)
                    .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
                    .putExtra("KEY_CLASSROOM_ID", classroomID)
                    .putExtra("SHOULD_SAVE", true)
                    .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT)
                    .putExtra(
                        "ANNOUNCEMENT_MODEL", ClassAnnouncementModel(
                            teacher.objectId,
                            findViewById<EditText>(R.id.addDisAnnouEditTextBody).getString(),
                            findViewById<EditText>(R.id.addDisAnnouEditTextTitle).getString(),
                            classroomTKId
                        )
                    )
            )
            finish()
        },
            {
                val presenter =
                    ClassAnnouncementActionsPresenter(retrofit, this)
                // The title and content of the converted model are overwritten with the current
                // field text before the edit is sent.
                editedAnnouncementModel = ClassAnnouncementModelDTO(it).classAnnouncementModel.apply {
                    title = findViewById<EditText>(R.id.addDisAnnouEditTextTitle).getString()
                    content = findViewById<EditText>(R.id.addDisAnnouEditTextBody).getString()
                }
                presenter.editAnnouncement(editedAnnouncementModel)
            })
    }

}
