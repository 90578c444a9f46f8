/*
 * Shows a to-do list passed in by the launching intent and can cast it live through
 * FirebasePresenter while the screen is open. onCreate reads the extras first, then sets up
 * casting and connection checks, then builds the toolbar and list. The casting switch keeps
 * isCastingEnabled, isActiveActivityAdded and the presenter's castingEnabled in step. Leaving the
 * screen asks to save when shouldSave is set, posting through ClassToDoActionsPresenter, whose
 * onResponse returns the model to the caller and finishes; otherwise it asks to confirm ending and
 * removes the Firebase listeners.
 */
package com.cytetec.app.ui.activity.classActivities.todo

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.model.classActivities.ClassTODOModel
import com.cytetec.app.domain.presenter.classActivities.ClassToDoActionsPresenter
import com.cytetec.app.domain.presenter.firebase.FirebasePresenter
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.firebaseData.ClassActivitiesUtils
import com.cytetec.app.ui.activity.BaseActivity
import com.cytetec.app.ui.adapter.ShowToDoAdapter
import com.cytetec.app.ui.listener.classAnnouncement.ToDoActionsListener
import kotlinx.android.synthetic.main.activity_class_show_todo.*

class ShowClassToDoActivity : BaseActivity(), ToDoActionsListener {

    private lateinit var adapter: ShowToDoAdapter

    // Comes from the "ANNOUNCEMENT_MODEL" extra; it is posted when the user saves and sent to
    // Firebase when casting is switched on.
    lateinit var classTODOModel: ClassTODOModel

    // Comes from "KEY_CLASSROOM_TKID"; it keys both adding the class to the active activity and
    // removing the Firebase listeners.
    internal lateinit var classroomTKId: String
    private var classroomID: Long = 0

    internal lateinit var firebasePresenter: FirebasePresenter

    private var isCastingEnabled: Boolean = false
    // Keeps addClassToActiveActivity to one add per casting session; it is reset when casting is
    // switched off.
    private var isActiveActivityAdded: Boolean = false
    // Set once a connection alert has shown, so later checkConnection callbacks do not stack more
    // alerts; nothing here resets it.
    private var isConnectionFailedShowed: Boolean = false

    // When true, back press offers to save. It starts from the "SHOULD_SAVE" extra, onError sets
    // it, and either button of the save alert clears it.
    var shouldSave: Boolean = false

    lateinit var classToDoActionsPresenter: ClassToDoActionsPresenter

    override fun showProgress(show: Boolean) {
        if (show) showLoadingIndicator()
        else hideLoadingIndicator()
    }

    // IS_ANNOUNCEMENT is false so the caller can tell this result is a to-do and not an
    // announcement.
    override fun onResponse(toDoModel: ClassTODOModel) {
        val resultIntent = Intent()
        resultIntent.putExtra("CLASS_ACTIVITIES_DISCUSSION_ANNOUNCEMENT_RESULT", toDoModel)
        resultIntent.putExtra("IS_ANNOUNCEMENT", false)
        setResult(Activity.RESULT_OK, resultIntent)
        finish()
    }

    override fun onError(e: Throwable) {
        e.fillInStackTrace()
        // A failed post still has unsaved changes, so the next back press asks to save again.
        shouldSave = true
        // No dialog is shown on an activity that is already finishing.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                    .setTitle(getString(R.string.alert))
                    .setMessage(e.localizedMessage ?: "")
                    .setPositiveButton(getString(R.string.OK), null)
                    .show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (application as CyteTecApplication).appComponent.inject(this)
        setContentView(R.layout.activity_class_show_todo)

        // Extras must load first: initFirebase reads classroomTKId and bindRecyclerView reads
        // classTODOModel.
        loadExtraBundle()
        triggerFirebaseActions()
        initViews()

        // The presenter reports back through this activity's showProgress, onResponse and onError.
        classToDoActionsPresenter = ClassToDoActionsPresenter(retrofit, this)
    }


    // The switch handler is attached before the presenter exists; isCastingEnabled is still false
    // here, so the presenter starts with casting off and the views start gray.
    private fun triggerFirebaseActions() {
        castingSwitchListener()
        initFirebase()
        firebasePresenter.castingEnabled = isCastingEnabled
        setCastingViewColors(false)
    }

    private fun initFirebase() {
        firebasePresenter = FirebasePresenter(teacher.isAccountPremium())

        // Being offline at start only shows a notice; the screen stays usable.
        if (!Utils.isNetworkOnline(this)) {
            ClassActivitiesUtils.checkInternetConnectionDialog(this) {
                // Do nothing
            }
        }
        firebasePresenter.registerActivities()

        if (Utils.isNetworkOnline(this)) {
            addClassToActiveActivity()
        }

        registerFirebaseCheckInternetConnection()
    }

    // Adds the class only once and only when the presenter reports casting enabled.
    private fun addClassToActiveActivity() {
        if (!isActiveActivityAdded) {
            if (firebasePresenter.isCastingEnabled()) {
                isActiveActivityAdded = true

                firebasePresenter.addClassToActiveActivity(classroomTKId)
            }
        }
    }

    // The watch is registered only while online; its callback alerts only when the presenter
    // reports a lost connection, the device is offline and no alert has shown yet.
    private fun registerFirebaseCheckInternetConnection() {
        if (Utils.isNetworkOnline(this)) {
            firebasePresenter.checkConnection {
                if (it.not() && !Utils.isNetworkOnline(this) && !isConnectionFailedShowed) {
                    showConnectionAlert(getString(R.string.alert), getString(R.string.check_internet_connection_during_activity)) {
                        // Do not finish. Show Alert notice
                    }
                }
            }
        }
    }

    private fun castingSwitchListener() {
        // isChecked already holds the new state when the click listener runs.
        castingWebSwitch.setOnClickListener {
            if (castingWebSwitch.isChecked) {
                if (userTypeModel.isPremiumOrSchoolOffer()) {

                    if (!Utils.isNetworkOnline(this)) {
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) {
                            // Do nothing
                        }
                        // The toggle is undone because casting cannot start offline.
                        castingWebSwitch.isChecked = false
                        return@setOnClickListener
                    }

                    // The flag is pushed to the presenter before addClassToActiveActivity, which
                    // checks the presenter's state, and the model is sent once casting is on.
                    isCastingEnabled = true

                    setCastingViewColors(true)
                    firebasePresenter.registerActivities()
                    firebasePresenter.castingEnabled = isCastingEnabled
                    addClassToActiveActivity()
                    addToDoModel()
                    firebasePresenter.addClassToActiveActivity(classroomTKId)
                    registerFirebaseCheckInternetConnection()

                } else {
                    if (!Utils.isNetworkOnline(this)) {
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) {
                            // Do nothing
                        }
                    } else {
                        showPurchaseDialog()
                    }
                    // Users without premium or school access get the switch turned back off, with
                    // either an offline notice or the purchase dialog.
                    castingWebSwitch.isChecked = false
                }

            } else {
                isCastingEnabled = false

                setCastingViewColors(false)
                // Cleared so the next time casting is enabled the class can be added again.
                isActiveActivityAdded = false
                firebasePresenter.castingEnabled = isCastingEnabled
                firebasePresenter.removeFirebaseListeners(classroomTKId)
            }
        }
    }

    private fun addToDoModel() {
        firebasePresenter.addToDoModel(classTODOModel, classroomTKId)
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
        val alertMessageTKPremium = getString(R.string.available_for_premium_users_only)

        ClassActivitiesUtils.availableForPremiumOnlyAlert(alertMessageTKPremium, this) {
            // Do nothing
        }
    }

    fun initViews() {
        initToolbar()
        bindRecyclerView()
    }

    private fun bindRecyclerView() {
        showToDoRecyclerView.setHasFixedSize(true)
        val manager = LinearLayoutManager(this)
        showToDoRecyclerView.layoutManager = manager
        adapter = ShowToDoAdapter(
            list = classTODOModel.toDoItems
        )
        showToDoRecyclerView.adapter = adapter
    }

    private fun initToolbar() {
        setSupportActionBar(app_bar)
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    private fun loadExtraBundle() {
        // The !! calls throw if the activity is started without these extras.
        classroomTKId = intent.extras!!.getString("KEY_CLASSROOM_TKID")!!
        classroomID = intent.extras!!.getLong("KEY_CLASSROOM_ID")
        classTODOModel = intent.extras!!.getParcelable<ClassTODOModel>("ANNOUNCEMENT_MODEL")!!
        // Defaults to false when the extra is absent.
        shouldSave = intent.extras!!.getBoolean("SHOULD_SAVE", false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home button goes through onBackPressed, so it gets the same save or confirm
            // dialogs.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    private fun showConnectionAlert(title: String, message: String, listener: DialogInterface.OnDismissListener) {
        if (!isFinishing) {
            // Set before the dialog shows, so connection callbacks arriving meanwhile are skipped.
            isConnectionFailedShowed = true

            AlertDialog.Builder(this)
                    .setTitle(title)
                    .setMessage(message)
                    .setPositiveButton(getString(R.string.OK), null)
                    .setOnDismissListener(listener)
                    .show()
        }
    }

    // Both buttons clear shouldSave. OK does not close the screen itself: closing waits for
    // onResponse, and on failure onError sets shouldSave again.
    fun showAlert(
            onOKClicked: () -> Unit,
            onOnCancelClicked: () -> Unit) {
        val message = getString(R.string.save_todo_message)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setTitle(message)
        alertDialogBuilder.setMessage("")
        alertDialogBuilder.setPositiveButton(getString(R.string.confirm_dialog_yes_button)) { dialog, _ ->
            onOKClicked()
            shouldSave = false
            dialog.dismiss()
        }
        alertDialogBuilder.setNegativeButton(getString(R.string.confirm_dialog_no_button)) { dialog, _ ->
            onOnCancelClicked()
            shouldSave = false
            dialog.dismiss()
        }
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.create().show()
    }

    // Runs on every destroy, so listeners are removed even when the screen is not left through the
    // back dialog.
    override fun onDestroy() {
        // Action for Activity is finished due to exiting
        firebasePresenter.removeFirebaseListeners(classroomTKId)
        super.onDestroy()
    }

    override fun onBackPressed() {
        // Unsaved changes: Yes posts the list, No leaves without saving.
        if (shouldSave) {
            showAlert(
                    onOKClicked = {
                        classToDoActionsPresenter.postToDoList(classTODOModel)
                    },
                    onOnCancelClicked = {
                        super.onBackPressed()
                    })
        } else {
            // Nothing to save, so the user only confirms that the activity ends; Cancel keeps the
            // screen open.
            val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(this)
            alertDialogBuilder.setTitle(getString(R.string.activity_will_be_ended))
            alertDialogBuilder.setMessage("")
            alertDialogBuilder.setPositiveButton(getString(R.string.str_confirm)) { _, _ ->
                // Action for Activity is finished due to exiting
                firebasePresenter.removeFirebaseListeners(classroomTKId)
                super.onBackPressed()
            }
            alertDialogBuilder.setNegativeButton(getString(R.string.str_cancel), null)
            alertDialogBuilder.setCancelable(true)
            alertDialogBuilder.create().show()
        }
    }
}
