/*
 * Shows one class discussion, lets the user post changes to it and sends the posted model back to
 * the caller. onCreate sets up the base class's Firebase handling in discussion mode, builds the
 * views and creates the presenter. On back press, the inherited shouldSave flag decides the path:
 * unposted edits bring up showAlert to post or leave, otherwise a confirm dialog removes the
 * Firebase listeners for classroomTKId before leaving. A successful post arrives in onResponse,
 * which returns the model with RESULT_OK and finishes, while onError sets shouldSave again and
 * shows the error.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cytetec.app.R
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.domain.presenter.classActivities.ClassDiscussionActionsPresenter
import com.cytetec.app.ui.listener.classAnnouncement.DiscussionActionsListener

class ShowClassDiscussionActivity : BaseShowDiscussionAnnouncementActivity(),
    DiscussionActionsListener {

    lateinit var classDiscussionActionsPresenter: ClassDiscussionActionsPresenter

    override fun onResponse(discussionModel: ClassDiscussionModel) {
        val intent = Intent()
        intent.putExtra(
            "CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT",
            discussionModel
        )
        // false tells the receiver to read a discussion model from the shared result key, not an
        // announcement.
        intent.putExtra("IS_ANNOUNCEMENT", false)
        setResult(RESULT_OK, intent)
        // Finishing delivers the result set just above to the calling screen.
        finish()
    }

    override fun onError(e: Throwable) {
        // A failed post leaves this screen open so the edits stay and can be posted again.
        e.fillInStackTrace()
        // With shouldSave set, the next back press offers the post-or-leave choice again.
        shouldSave = true
        // Uses toString when there is no localized message, so the toast always has text.
        Toast.makeText(this, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // false picks the discussion variant of the inherited Firebase setup; the announcement
        // screen passes true.
        triggerFirebaseActions(false)
        initViews()
        // In this class the presenter is used only from the back-press dialog, which runs after
        // onCreate.
        classDiscussionActionsPresenter = ClassDiscussionActionsPresenter(retrofit, this)
    }

    override fun onBackPressed() {
        if (shouldSave) {
            // The post path leaves the screen open; it closes from onResponse on success, or stays
            // through onError.
            showAlert(
                jobWithUpdates = {
                    classDiscussionActionsPresenter.postDiscussion(classDiscussionModel)
                },
                jobWithoutUpdates = {
                    super.onBackPressed()
                })
        } else {
            val builder: AlertDialog.Builder = AlertDialog.Builder(this)
            builder.setTitle(getString(R.string.activity_will_be_ended))
            builder.setMessage("")
            builder.setPositiveButton(getString(R.string.str_confirm),
                DialogInterface.OnClickListener { dialog, which ->
                    firebasePresenter?.removeFirebaseListeners(classroomTKId)
                    // The qualified super call in the lambda runs the default back handling and
                    // closes the screen.
                    super.onBackPressed()
                })
            builder.setNegativeButton(getString(R.string.str_cancel), null)
            builder.setCancelable(true)
            builder.create().show()
        }
    }

}
