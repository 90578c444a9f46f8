/*
 * Abstract base screen for writing a new class announcement or discussion, or editing one passed
 * in the launch intent. onCreate injects dependencies, inflates the shared layout and reads the
 * intent extras; a subclass then calls initViews with the kind of item and two callbacks. Edit
 * mode comes from whether the intent carries a model; in that mode the fields are prefilled and
 * Save replaces Start. Both buttons check the title and then the body before calling back, and the
 * subclass can toggle a loading indicator through showProgress.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.model.classActivities.ClassActivityModel
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.ui.activity.BaseActivity

abstract class BaseAddingDiscussionAnnouncementActivity : BaseActivity() {

    /**
     * Set to true only by loadExtraBundle when a model extra exists; initViews uses it to decide
     * on prefilling and which button to show.
     */
    private var isEditMode = false
    internal var classroomID: Long = 0L
    internal lateinit var classroomTKId: String
    /**
     * Holds the raw parcelable from the intent; the two lateinit models below are assigned from it
     * only when its runtime type matches, so reading one that was never assigned throws
     * UninitializedPropertyAccessException.
     */
    var classActivityModel: Any? = null
    lateinit var classAnnouncementModel: ClassAnnouncementModel
    lateinit var classDiscussionModel: ClassDiscussionModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CyteTecApplication).appComponent.inject(this)
        setContentView(R.layout.activity_class_activity_adding_announcement)
        // This must run before the subclass calls initViews, because initViews reads isEditMode
        // and the lateinit models.
        loadExtraBundle()
    }

    /**
     * Initialize the views related UI for activity
     */
    fun initViews(isAnnouncement: Boolean, onNewButtonClicked: () -> Unit, onSaveEditButtonClicked: (classActivityModel: ClassActivityModel) -> Unit) {
        initToolbar()
        if (isAnnouncement) {
            findViewById<ImageView>(R.id.addDisAnnouImgView).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_class_announcement_white))
            findViewById<TextView>(R.id.addDisAnnouTxtViewTitle).text = getString(R.string.announcement)
            findViewById<EditText>(R.id.addDisAnnouEditTextTitle).setHint(R.string.add_announcement_title_hint)
            findViewById<EditText>(R.id.addDisAnnouEditTextBody).setHint(R.string.hint_announcement_body)
            // Edit mode here needs classAnnouncementModel to be set; if the intent carried a
            // discussion model while isAnnouncement is true, this access throws.
            if (isEditMode) {
                findViewById<EditText>(R.id.addDisAnnouEditTextTitle).setText(classAnnouncementModel.title)
                findViewById<EditText>(R.id.addDisAnnouEditTextBody).setText(classAnnouncementModel.content)
                findViewById<TextView>(R.id.addDisAnnouTvSave).visibility = View.VISIBLE
                // In edit mode only Save stays visible, so only the Save listener can fire from
                // the user.
                findViewById<TextView>(R.id.addDisAnnouTvStart).visibility = View.GONE
            }
        } else {
            findViewById<ImageView>(R.id.addDisAnnouImgView).setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_discussion_white))
            findViewById<TextView>(R.id.addDisAnnouTxtViewTitle).text = getString(R.string.str_discussion)
            findViewById<EditText>(R.id.addDisAnnouEditTextTitle).setHint(R.string.add_discussion_title_hint)
            findViewById<EditText>(R.id.addDisAnnouEditTextBody).setHint(R.string.hint_discussion_body)
            if (isEditMode) {
                findViewById<EditText>(R.id.addDisAnnouEditTextTitle).setText(classDiscussionModel.title)
                findViewById<EditText>(R.id.addDisAnnouEditTextBody).setText(classDiscussionModel.content)
                findViewById<TextView>(R.id.addDisAnnouTvSave).visibility = View.VISIBLE
                findViewById<TextView>(R.id.addDisAnnouTvStart).visibility = View.GONE
            }
        }

        findViewById<TextView>(R.id.addDisAnnouTvStart).setOnClickListener {
            val titleError: String
            val bodyError: String
            if (isAnnouncement) {
                titleError = getString(R.string.announcement_title_error)
                bodyError = getString(R.string.announcement_body_error)
            } else {
                titleError = getString(R.string.discussion_title_error)
                bodyError = getString(R.string.discussion_body_error)
            }

            // The title is checked before the body, so a click with both fields blank flags only
            // the title.
            if (findViewById<EditText>(R.id.addDisAnnouEditTextTitle).text.isBlank()) {
                findViewById<EditText>(R.id.addDisAnnouEditTextTitle).error = titleError
                // Scrolls to the top so the flagged title field is on screen; a body error does
                // not scroll.
                findViewById<ScrollView>(R.id.addingScrollView).smoothScrollTo(0, 0)
            } else if (findViewById<EditText>(R.id.addDisAnnouEditTextBody).text.isBlank()) {
                findViewById<EditText>(R.id.addDisAnnouEditTextBody).error = bodyError
            } else {
                // No data is passed, so the subclass reads the title and body fields itself.
                onNewButtonClicked()
            }
        }

        findViewById<TextView>(R.id.addDisAnnouTvSave).setOnClickListener {
            val titleError: String
            val bodyError: String
            if (isAnnouncement) {
                titleError = getString(R.string.announcement_title_error)
                bodyError = getString(R.string.announcement_body_error)
            } else {
                titleError = getString(R.string.discussion_title_error)
                bodyError = getString(R.string.discussion_body_error)
            }

            if (findViewById<EditText>(R.id.addDisAnnouEditTextTitle).text.isBlank()) {
                findViewById<EditText>(R.id.addDisAnnouEditTextTitle).error = titleError
                findViewById<ScrollView>(R.id.addingScrollView).smoothScrollTo(0, 0)
            } else if (findViewById<EditText>(R.id.addDisAnnouEditTextBody).text.isBlank()) {
                findViewById<EditText>(R.id.addDisAnnouEditTextBody).error = bodyError
            } else {
                // The model passed is the one from the intent; this code does not write the edited
                // text into it, so the callback has to read the EditTexts.
                if (isAnnouncement)
                    onSaveEditButtonClicked(classAnnouncementModel)
                else
                    onSaveEditButtonClicked(classDiscussionModel)
            }
        }
    }


    /**
     * Initialize the toolbar
     */
    private fun initToolbar() {
        setSupportActionBar(findViewById<Toolbar>(R.id.app_bar))
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }


    private fun loadExtraBundle() {
        // Both !! throw NullPointerException if the extras or the TKID string are missing; getLong
        // returns 0 when the ID key is absent.
        classroomTKId = intent.extras!!.getString("KEY_CLASSROOM_TKID")!!
        classroomID = intent.extras!!.getLong("KEY_CLASSROOM_ID")
        classActivityModel = intent.extras!!.getParcelable<Parcelable>("ANNOUNCEMENT_MODEL")
        // Any parcelable under this key turns on edit mode, even one that is neither model type.
        if (classActivityModel != null) isEditMode = true

        classActivityModel?.let {
            if (it is ClassAnnouncementModel) {
                classAnnouncementModel = it
            } else if (it is ClassDiscussionModel) {
                classDiscussionModel = it
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home arrow is treated as back navigation; the superclass result is returned
            // whichever item was tapped.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Lets subclasses show or hide the BaseActivity loading indicator with one flag, for example
     * around a create or update request.
     */
    fun showProgress(show: Boolean) {
        if (show)
            showLoadingIndicator()
        else
            hideLoadingIndicator()
    }

}
