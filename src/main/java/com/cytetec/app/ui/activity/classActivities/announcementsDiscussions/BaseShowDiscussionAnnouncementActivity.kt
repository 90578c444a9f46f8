/*
 * Shared base screen that shows one class announcement or discussion passed in the launching
 * intent and lets a premium or school-offer user cast it through a FirebasePresenter. onCreate
 * injects dependencies, sets the layout and reads the extras. A subclass then calls
 * triggerFirebaseActions with the item's kind, which wires the casting switch, builds the
 * presenter and watches the connection, and then initViews to fill the views. Casting state lives
 * in isCastingEnabled and isActiveActivityAdded and is copied into the presenter, and onDestroy
 * removes the presenter's listeners for the classroom.
 */
package com.cytetec.app.ui.activity.classActivities.announcementsDiscussions

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcelable
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.domain.model.firebase.Data
import com.cytetec.app.domain.presenter.firebase.FirebasePresenter
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.firebaseData.ClassActivitiesUtils
import com.cytetec.app.ui.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_class_show_announcement.*

abstract class BaseShowDiscussionAnnouncementActivity : BaseActivity() {

    // Read from the "SHOULD_SAVE" extra and false when it is absent. Both buttons of showAlert
    // reset it to false.
    var shouldSave: Boolean = false


    // Only one of these two models is assigned, by loadExtraBundle, depending on the runtime type
    // of the parcelable extra. Reading the other one throws UninitializedPropertyAccessException,
    // so isAnnouncement must match the extra's type.
    lateinit var classAnnouncementModel: ClassAnnouncementModel
    lateinit var classDiscussionModel: ClassDiscussionModel

    // Created in initFirebase. onDestroy reads it, so triggerFirebaseActions must have run before
    // the activity is destroyed.
    internal lateinit var firebasePresenter: FirebasePresenter
    private var isAnnouncement = false
    // Keeps addClassToActiveActivity from registering the classroom again until casting is
    // switched off, which clears the flag.
    private var isActiveActivityAdded = false
    private var isCastingEnabled = false

    // Set in showConnectionAlert and never cleared here, so the lost-connection alert appears at
    // most once per activity instance.
    private var isConnectionFailedShowed = false
    internal lateinit var classroomTKId: String
    private var classroomID: Long = 0

    // Holds the raw parcelable. It is null when the extra is missing, and then neither typed model
    // is set.
    var classActivityModel: Any? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CyteTecApplication).appComponent.inject(this)
        setContentView(R.layout.activity_class_show_announcement)
        // Runs before any subclass code, so classroomTKId and the typed model are ready when
        // triggerFirebaseActions and initViews use them.
        loadExtraBundle()
    }


    fun triggerFirebaseActions(isAnnouncement: Boolean) {
        this.isAnnouncement = isAnnouncement
        castingSwitchListener()
        initFirebase()
        this.firebasePresenter.castingEnabled = isCastingEnabled
        setCastingViewColors(false)
    }

    private fun initFirebase() {
        firebasePresenter = FirebasePresenter(teacher.isAccountPremium())
        // When offline, a dialog is shown but registration still continues. Adding the classroom
        // and the connection watch only happen while online.
        if(!Utils.isNetworkOnline(this))
            ClassActivitiesUtils.checkInternetConnectionDialog(this){}
        this.firebasePresenter.registerActivities()
        if (Utils.isNetworkOnline(this))
            addClassToActiveActivity()
        registerFirebaseCheckInternetConnection()
    }

    private fun addClassToActiveActivity() {
        // With casting off, this does nothing. Once the classroom is added, later calls are
        // skipped until the switch is turned off.
        if (!isActiveActivityAdded && firebasePresenter.isCastingEnabled()) {
            isActiveActivityAdded = true
            this.firebasePresenter.addClassToActiveActivity(this.classroomTKId)
        }
    }

    private fun registerFirebaseCheckInternetConnection() {
        if (Utils.isNetworkOnline(this))
            firebasePresenter.checkConnection {
                // The alert needs both a false result from the presenter's check and the device
                // being offline. If Firebase reports a lost connection while the device is still
                // online, nothing is shown.
                if (!it) {
                    if (!Utils.isNetworkOnline(this)) {
                        if (isConnectionFailedShowed)
                            return@checkConnection
                        showConnectionAlert(
                            this.getString(R.string.alert),
                            this.getString(R.string.check_internet_connection_during_activity),
                            DialogInterface.OnDismissListener { })
                    }
                }
            }
    }

    private fun castingSwitchListener() {
        // isChecked already holds the new state when the click arrives.
        castingWebSwitch.setOnClickListener {
            if (castingWebSwitch.isChecked) {
                if (userTypeModel.isPremiumOrSchoolOffer()) {
                    if (!Utils.isNetworkOnline(this)) {
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) {}
                        castingWebSwitch.isChecked = false
                    } else {
                        // The flag is copied into the presenter before addClassToActiveActivity,
                        // because that method consults the presenter's isCastingEnabled(). Only
                        // after that is the current title and content pushed.
                        isCastingEnabled = true
                        setCastingViewColors(true)
                        firebasePresenter.registerActivities()
                        firebasePresenter.castingEnabled = isCastingEnabled
                        addClassToActiveActivity()
                        addAnnouncementModel()
                        firebasePresenter.addClassToActiveActivity(classroomTKId)
                        registerFirebaseCheckInternetConnection()
                    }
                } else {
                    // Users without a premium or school offer get either the offline dialog or the
                    // purchase prompt, and the switch is always flipped back off.
                    if(!Utils.isNetworkOnline(this))
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) {}
                    else
                        showPurchaseDialog()
                    castingWebSwitch.isChecked = false
                }
            } else {
                isCastingEnabled = false
                setCastingViewColors(false)
                // Clearing this flag lets the next switch-on register the classroom again.
                isActiveActivityAdded = false
                firebasePresenter.castingEnabled = false
                firebasePresenter.removeFirebaseListeners(this.classroomTKId)
            }
        }
    }

    private fun addAnnouncementModel() {
        // Only title and content are copied into Data, and the classroom is identified by
        // classroomTKId.
        if (isAnnouncement)
            firebasePresenter.addAnnouncementModel(Data(title = classAnnouncementModel.title, content = classAnnouncementModel.content), classroomTKId)
        else {
            this.firebasePresenter.addDiscussionModel(Data(
                title = classDiscussionModel.title, content = classDiscussionModel.content), classroomTKId)
        }
    }




    private fun setCastingViewColors(castingEnabled: Boolean) {
        if (castingEnabled) {
            castingWebImageView.setImageResource(R.drawable.ic_casting_enabled)
            castingWebTextView.setTextColor(ContextCompat.getColor(this, R.color.orange))
        } else {
            castingWebImageView.setImageResource(R.drawable.ic_casting_disabled)
            castingWebTextView.setTextColor(ContextCompat.getColor(this, R.color.gray))
        }
    }

    private fun showPurchaseDialog() {
        ClassActivitiesUtils.availableForPremiumOnlyAlert(
            this.getString(R.string.available_for_premium_users_only),
            this
        ) {}
    }

    // This branches on isAnnouncement, which triggerFirebaseActions sets. If it is called first,
    // the discussion branch always runs.
    fun initViews() {
        initToolbar()
        if (isAnnouncement) {
            llDiscussionBG.visibility = View.GONE
            showDiscAnnouTextViewBody.text = classAnnouncementModel.content
            showDiscAnnouTextViewTitle.text = this.getString(R.string.announcement)
            showDiscAnnouImageView.setImageDrawable(ContextCompat
                .getDrawable(this, R.drawable.ic_class_announcement_green))
        } else {
            // The discussion background is shown only for discussions.
            llDiscussionBG.visibility = View.VISIBLE
            showDiscAnnouTextViewBody.text = classDiscussionModel.content
            showDiscAnnouTextViewTitle.text = this.getString(R.string.str_discussion)
            showDiscAnnouImageView.setImageDrawable(ContextCompat
                .getDrawable(this, R.drawable.ic_discussion_green))
        }
    }

    private fun initToolbar() {
        setSupportActionBar(findViewById<View>(R.id.app_bar) as Toolbar)
        supportActionBar?.apply {
            title = this@BaseShowDiscussionAnnouncementActivity.getString(R.string.str_toolkit)
            setHomeButtonEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }
    }


    private fun loadExtraBundle() {
        // The !! operators make a launch without extras or without "KEY_CLASSROOM_TKID" throw
        // NullPointerException.
        classroomTKId = intent.extras!!.getString("KEY_CLASSROOM_TKID")!!
        classroomID = intent.extras!!.getLong("KEY_CLASSROOM_ID")
        // The same key carries both model types, and the when below tells them apart.
        classActivityModel = intent.extras!!.getParcelable<Parcelable>("ANNOUNCEMENT_MODEL")
        shouldSave = intent.extras!!.getBoolean("SHOULD_SAVE", false)
        // There is no else branch, so any other type leaves both lateinit models unassigned.
        when (classActivityModel) {
            is ClassAnnouncementModel -> classAnnouncementModel = classActivityModel as ClassAnnouncementModel
            is ClassDiscussionModel -> classDiscussionModel = classActivityModel as ClassDiscussionModel
        }

    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The up button acts like back, and the superclass result is still returned.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    private fun showConnectionAlert(title: String, message: String, listener: DialogInterface.OnDismissListener) {
        // Skips the dialog while the activity is finishing, and then the once-only flag also stays
        // unset.
        if (!isFinishing) {
            isConnectionFailedShowed = true
            AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.OK), null)
                    .setOnDismissListener(listener)
                    .show()
        }
    }

    fun showProgress(show: Boolean) {
        if (show)
            showLoadingIndicator()
        else
            hideLoadingIndicator()
    }

    // The title depends on the item's kind and the message is empty. Yes runs jobWithUpdates and
    // No runs jobWithoutUpdates. Dismissing by back or outside touch runs neither and leaves
    // shouldSave unchanged.
    fun showAlert(jobWithUpdates: () -> Unit, jobWithoutUpdates: () -> Unit) {
        val string = if (isAnnouncement)
            this.getString(R.string.save_announcement_message)
        else
            this.getString(R.string.save_discussion_message)
        val builder = AlertDialog.Builder(this)
        builder.setTitle(string)
        builder.setMessage("")
        builder.setPositiveButton(this.getString(R.string.confirm_dialog_yes_button))
        { dialog, _ ->
            jobWithUpdates()
            shouldSave = false
            dialog.dismiss()
        }
        builder.setNegativeButton(
            this.getString(R.string.confirm_dialog_no_button)
        ) { dialog, _ ->
            jobWithoutUpdates()
            shouldSave = false
            dialog.dismiss()
        }

        builder.setCancelable(true)
        builder.create().show()
    }

    override fun onDestroy() {
        // Removes the classroom's listeners even if casting was never enabled.
        firebasePresenter.removeFirebaseListeners(this.classroomTKId)
        super.onDestroy()
    }
}
