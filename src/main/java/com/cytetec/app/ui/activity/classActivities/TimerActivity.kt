package com.cytetec.app.ui.activity.classActivities

import android.content.DialogInterface
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AlertDialog
import cn.iwgang.countdownview.DynamicConfig
import com.cytetec.app.R
import com.cytetec.app.domain.presenter.firebase.FirebasePresenter
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.ui.activity.BaseActivity
import kotlinx.android.synthetic.main.activity_timer.*

class TimerActivity : BaseActivity() {
    /** Instance to be created in the onCreate Function*/
    private lateinit var firebasePresenter: FirebasePresenter

    /** This variable make sure the Active activity for firebase is created only once.*/
    private var isActiveActivityAdded = false

    /** Used to store the current timer duration.*/
    private var duration: Long = 0

    /** Used to store the original timer duration to reset the current timer to its original value*/
    private var originalDuration: Long = 0

    /**var Used to determine whether casting is enabled or not.*/
    private var isCastingEnabled = false

    /** The classroomTKId is used for the firebase*/
    private lateinit var classroomTKId: String

    /** Variable used to save the state of the button play pause*/
    private var isPlaying = false

    companion object {
        const val KEY_REMAINING_TIME = "KEY_REMAINING_TIME"
        const val IS_PLAYING = "IS_PLAYING"
    }


    /**
     *Life Cycle method.
     *@param savedInstanceState is used to restore the savedInstanceState.
     * @see android.app.Activity
     *@see Activity.onCreate
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_timer)
        setSupportActionBar(app_bar)
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true) // for displaying back arrow button
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The activity expects KEY_CLASSROOM_TKID in the extras and throws if it or the extras are
        // missing.
        classroomTKId = intent.extras!!.getString("KEY_CLASSROOM_TKID")!!
        /** Reading the timer duration from the intent extras*/
        duration = intent.extras!!.getLong("COUNT_DOWN")
        // A missing COUNT_DOWN extra gives 0, and the timer then shows zero.
        originalDuration = intent.extras!!.getLong("COUNT_DOWN")
        isCastingEnabled = intent.extras!!.getBoolean("KEY_CASTING_ENABLED", false)

        // Shows the full duration before any start, because the view otherwise displays zero.
        countdownView.updateShow(duration)

        // initFirebase needs classroomTKId, isCastingEnabled and duration, so it must run after
        // they are read from the intent.
        initFirebase()

        val dynamicConfig: DynamicConfig = DynamicConfig.Builder()
            .setShowDay(false)
            .setShowMillisecond(false)
            .setShowMinute(true)
            .setShowHour(false)
            .build()
        countdownView.dynamicShow(dynamicConfig)
        // At the end of the countdown the buttons stay visible but lose their click handling until
        // reset.
        countdownView.setOnCountdownEndListener {
            enableAndDisablePlayPause(false)
        }
        // Set a click listener for the start button
        activityTimerTextViewStart.setOnClickListener {
            setPlayPauseVisibility(true)

            // A remainTime of 0 means the view has not been started since creation or reset, so
            // the countdown begins from duration.
            if (countdownView.remainTime == 0L) {
                // Starting the timer for the first time
                countdownView.start(duration)
            } else {
                // Resuming the timer
                countdownView.start(countdownView.remainTime)

            }
            activityModel(true, duration)
        }

        // Set a click listener for the pause button
        activityTimerTextViewPause.setOnClickListener {
            setPlayPauseVisibility(false)
            // Pausing the timer
            countdownView.pause()
            // duration tracks the paused value so that the Firebase model and a later resume agree
            // on the time left.
            duration = countdownView.remainTime
            activityModel(false, duration)
        }

        // Set a click listener for the reset button
        activityTimerTextViewReset.setOnClickListener {

            // The end listener greys out start and pause; reset is the only place that makes them
            // clickable again.
            enableAndDisablePlayPause(true)

            // Stopping the timer
            countdownView.stop()
            // By default timer shows 0, we need to update this
            countdownView.updateShow(originalDuration)
            // Reset restores duration to the value read from the intent, so a later start after
            // reset runs the full length again.
            duration = originalDuration
            setPlayPauseVisibility(false)
            activityModel(false, originalDuration)
        }
    }

    private fun initFirebase() {
        val userType = userTypeModel.isPremiumOrSchoolOffer()

        firebasePresenter = FirebasePresenter(userType)
        firebasePresenter.castingEnabled = isCastingEnabled

        firebasePresenter.registerActivities()

        if (Utils.isNetworkOnline(this)) {
            firebasePresenter.checkConnection {
                // The alert needs both the Firebase check and a fresh network check to fail, so a
                // slow Firebase connection alone does not show it.
                if (!it && !Utils.isNetworkOnline(this)) {
                    showConnectionAlert(
                        getString(R.string.alert),
                        getString(R.string.check_internet_connection_during_activity)
                    ) {
                        // Nothing to do when the alert is dismissed
                    }
                }
            }
        }
        if (Utils.isNetworkOnline(this))
            addClassToActiveActivity()

        // Publishes the initial paused state with the full duration as soon as Firebase is set up.
        activityModel(false, duration)
    }

    /**
     * Used to disable the pause and start buttons
     * @param isEnabled holds the boolean value based on onFinish() callBack method.
     */
    private fun enableAndDisablePlayPause(isEnabled: Boolean) {
        // Enable or disable the start and pause buttons based on the boolean value passed in.
        if (isEnabled) {
            activityTimerTextViewStart.alpha = 1f
            activityTimerTextViewPause.alpha = 1f
        } else {
            activityTimerTextViewStart.alpha = 0.5f
            activityTimerTextViewPause.alpha = 0.5f
        }
        activityTimerTextViewStart.isClickable = isEnabled
        activityTimerTextViewPause.isClickable = isEnabled

    }

    /**
     * Used to change the visibility of the pause and start buttons based on the boolean value passed by the caller.
     * @param isPlaying is boolean type which holds the values to manage the visibility of the play pause button.
     */
    private fun setPlayPauseVisibility(isPlaying: Boolean) {
        // Changing the savedInstance of a playing state
        this.isPlaying = isPlaying
        // Turning the visibility of start Button on and off based on the playing state
        activityTimerTextViewStart.visibility = if (isPlaying) View.INVISIBLE else View.VISIBLE
        // Turning the visibility of Pause Button on and off based on the playing state
        activityTimerTextViewPause.visibility = if (isPlaying) View.VISIBLE else View.INVISIBLE

    }

    /**
     * Activity model, which is passed the state and the duration.
     *@param isPlaying tells the timer is currently running.
     * @param duration change the timer being selected and passed to Firebase.
     */
    private fun activityModel(isPlaying: Boolean, duration: Long) {
        // When offline, state changes are not sent and not queued; only later changes made while
        // online reach Firebase.
        if (Utils.isNetworkOnline(this)){
            addClassToActiveActivity()
            firebasePresenter.addTimerModel(isPlaying, duration, classroomTKId)
        }

    }

    /**
     * Used to add the current class to the active activity.
     */
    private fun addClassToActiveActivity() {
        // The flag makes addClassToActiveActivity run once per activity instance, even though it
        // is called from initFirebase and from every state change while online.
        if (!isActiveActivityAdded) {
            isActiveActivityAdded = true
            firebasePresenter.addClassToActiveActivity(
                classroomTKId
            )
        }

    }

    /**
     *Override function of the parent class
     * @param menu which inflates the menu bar
     * @return Boolean
     *@see BaseActivity.onCreateOptionsMenu
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu to use in the action bar
        val inflater = menuInflater
        inflater.inflate(R.menu.menu_bar_attendence, menu)

        return true
    }

    /**
     *onOptionsItemSelected method.
     * @param item MenuItem to be used.
     * @return Boolean
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id = item.itemId

        if (id == android.R.id.home) {
            onBackPressed()
        }

        return super.onOptionsItemSelected(item)
    }
    /**
     *onSaveInstanceState method.
     * @param savedInstanceState instance of states be saved.
     *@see onRestoreInstanceState
     */
    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        // Saving the remaining time of the timer
        savedInstanceState.putLong(KEY_REMAINING_TIME, countdownView.remainTime)
        // Saving the playing state of the timer (playing or paused)
        savedInstanceState.putBoolean(IS_PLAYING, isPlaying)
        super.onSaveInstanceState(savedInstanceState)
    }
    /**
     * onRestoreInstanceState method, which is overriding the parent class function.
     * @param savedInstanceState instance of states for duration and isPlaying.
     *@see onSaveInstanceState
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)

        // Restoring the remaining time of the timer
        val remainingTime = savedInstanceState.getLong(KEY_REMAINING_TIME)
        // The restored remaining time replaces duration, so after a rotation the Firebase model
        // and a later start use the time left, not the intent value.
        duration = remainingTime
        // Restoring the playing state of the timer
        isPlaying = savedInstanceState.getBoolean(IS_PLAYING)
        setPlayPauseVisibility(isPlaying!!)

        // A timer that was running before the rotation is restarted with the saved time; a paused
        // one only shows it.
        if (isPlaying!!) {
            countdownView.start(remainingTime)
        } else {
            countdownView.updateShow(remainingTime)
        }
    }

    /**
     *Override function to go back to the parent class
     * @see BaseActivity.onBackPressed
     */
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.activity_will_be_ended))
        builder.setMessage("")

        // Listeners are removed here before leaving, and onDestroy removes them again when not
        // changing configuration, so removal can run twice.
        builder.setPositiveButton(getString(R.string.str_confirm)) { _, _ ->
            removeFirebaseListeners()
            super.onBackPressed()
        }
        builder.setNegativeButton(getString(R.string.str_cancel), null)
        builder.setCancelable(true)

        val dialog = builder.create()
        dialog.show()
    }

    /**
     * Used to remove the firebase listeners.
     */
    override fun onDestroy() {
        // On a rotation the activity is recreated, so the class's nodes are kept and only this
        // presenter's listeners are detached; the nodes are removed only when the activity is
        // really ending.
        if (!isChangingConfigurations) {
            removeFirebaseListeners()
        } else {
            firebasePresenter.detachListeners()
        }
        super.onDestroy()
    }

    /**
     *  Used to Remove the firebase listeners.
     */
    private fun removeFirebaseListeners() {
        firebasePresenter.removeFirebaseListeners(classroomTKId)
    }

    private fun showConnectionAlert(title: String, message: String, listener: DialogInterface.OnDismissListener) {
        // No dialog is shown once the activity is finishing, since the connection callback can
        // arrive after the user has left.
        if (!isFinishing) {
            AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.OK), null)
                .setOnDismissListener(listener)
                .show()
        }
    }
}
