/*
 * Shows one class announcement, lets the user post changes to it and returns the posted model to
 * the caller. onCreate sets up the base class's Firebase handling in announcement mode, builds the
 * views and creates the presenter. Back press branches on the inherited shouldSave flag: with
 * unposted edits, showAlert offers posting or leaving; otherwise a confirm dialog removes the
 * Firebase listeners for classroomTKId and leaves. A successful post lands in onResponse, which
 * hands the model back with RESULT_OK and closes the screen, while onError sets shouldSave again
 * so the next back press asks once more.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.cytetec.app.R
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.presenter.classActivities.ClassAnnouncementActionsPresenter
import com.cytetec.app.ui.listener.classAnnouncement.AnnouncementActionsListener

class ShowClassAnnouncementActivity : BaseShowDiscussionAnnouncementActivity(),
    AnnouncementActionsListener {

    lateinit var classAnnouncementActionsPresenter: ClassAnnouncementActionsPresenter

    override fun onResponse(announcementModel: ClassAnnouncementModel) {
        val intent = Intent()
        // The key is shared with the discussion screen; IS_ANNOUNCEMENT tells the receiver which
        // model type is stored under it.
        intent.putExtra("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT", announcementModel)
        intent.putExtra("IS_ANNOUNCEMENT", true)
        intent.flags = Intent.FLAG_ACTIVITY_FORWARD_RESULT
        setResult(RESULT_OK, intent)
        // Closing here delivers the result set just above to the screen that started this one.
        finish()
    }

    override fun onError(e: Throwable) {
        e.printStackTrace()
        // A failed post keeps the screen open so the edits stay and can be posted again.
        shouldSave = true
        // Falls back to toString when the exception has no localized message, so the toast never
        // shows null.
        Toast.makeText(this, e.localizedMessage ?: e.toString(), Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // true picks the announcement variant of the inherited Firebase setup; the discussion
        // screen passes false.
        triggerFirebaseActions(true)
        initViews()
        // In this class the presenter is used only from the back-press dialog, which can only run
        // after onCreate.
        classAnnouncementActionsPresenter = ClassAnnouncementActionsPresenter(retrofit, this)
    }

    override fun onBackPressed() {
        if (shouldSave) {
            showAlert(
                jobWithUpdates = {
                    classAnnouncementActionsPresenter.postAnnouncement(classAnnouncementModel)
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
                    // The qualified super call inside the lambda runs the default back handling
                    // and closes the screen.
                    super.onBackPressed()
                })
            builder.setNegativeButton(getString(R.string.str_cancel), null)
            builder.setCancelable(true)
            builder.create().show()
        }
    }
}
