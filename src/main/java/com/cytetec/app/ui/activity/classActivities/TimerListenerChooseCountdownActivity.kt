/*
 * Lets the user pick a preset or custom countdown length and opens TimerActivity with that length
 * in milliseconds, the classroom id read at creation and the current casting flag. The casting
 * switch stays on only when userTypeModel reports premium or school offer and the device is
 * online; otherwise it is flipped back off and a connectivity or purchase dialog is shown. A local
 * broadcast receiver is registered in onCreate and unregistered in onDestroy. It replaces
 * userTypeModel after a purchase, so a later switch tap sees the new status. The custom dialog
 * reports back through onTimeSelected, which takes the same start path as the preset buttons.
 */
package com.cytetec.app.ui.activity.classActivities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.MenuItem

import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.cytetec.app.R
import com.cytetec.app.domain.model.UserTypeModel
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.firebaseData.ClassActivitiesUtils
import com.cytetec.app.ui.activity.BaseActivity
import com.cytetec.app.ui.activity.classActivities.listener.CustomTimerListener

import kotlinx.android.synthetic.main.activity_count_down_selector.*

class TimerListenerChooseCountdownActivity : BaseActivity(), CustomTimerListener {

    private lateinit var classroomTKId: String
    private var isCastingEnabled: Boolean = false
    // Lets the offline warning appear only on the first timer start; later starts while offline
    // open the timer directly.
    private var isFirstTime: Boolean = true

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Only swaps the model in place; the switch is not re-enabled here, so the user must
            // tap it again.
            userTypeModel = intent.getParcelableExtra<UserTypeModel>("KEY_PURCHASE_MODEL")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_count_down_selector)
        setSupportActionBar(findViewById(R.id.app_bar))
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The classroom id extra is required; the double non-null assertion throws during creation
        // if it is absent.
        classroomTKId = intent.extras!!.getString("KEY_CLASSROOM_TKID")!!

        // Casting always starts off on each creation, so the switch, icon and text colors begin in
        // the disabled state.
        isCastingEnabled = false
        castingWebSwitch.isChecked = isCastingEnabled
        setCastingViewColors(isCastingEnabled)

        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("KEY_PURCHASE_SUCCESS"))

        castingSwitchListener()
        addTimerListeners()
    }


    /**
     * Method to listener to the switch component.
     */
    private fun castingSwitchListener() {
        castingWebSwitch.setOnClickListener {
            // The click has already toggled the switch, so isChecked here is the state the user
            // asked for.
            if (castingWebSwitch.isChecked) {
                if (userTypeModel.isPremiumOrSchoolOffer()) {
                    if (!Utils.isNetworkOnline(this)) {
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) {}
                        // Undoes the toggle while leaving isCastingEnabled false, so an offline
                        // premium user cannot turn casting on.
                        castingWebSwitch.isChecked = false
                    } else {
                        isCastingEnabled = true
                        setCastingViewColors(isCastingEnabled)
                    }
                } else {
                    if (!Utils.isNetworkOnline(this))
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) {}
                    else
                        showPurchaseDialog()
                    // Users without premium or school offer always get the switch reverted,
                    // whether they saw the offline or the purchase dialog.
                    castingWebSwitch.isChecked = false
                }
            } else {
                isCastingEnabled = false
                setCastingViewColors(isCastingEnabled)
            }
        }
    }

    /**
     * Method to change the view colors of the casting widget,
     * @param castingEnabled - boolean value for the casting mode.
     */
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
            getString(R.string.available_for_premium_users_only),
            this
        ) {}
    }


    private fun addTimerListeners() {

        timer30.setOnClickListener {
            // Durations are in milliseconds, so 30000 is 30 seconds and 600000 below is 10
            // minutes.
            startTimerActivity(30000)
        }

        timer1Mins.setOnClickListener {
            startTimerActivity(60000)
        }

        timer2Mins.setOnClickListener {
            startTimerActivity(120000)
        }

        timer5Mins.setOnClickListener {
            startTimerActivity(300000)
        }

        timer10Mins.setOnClickListener {
            startTimerActivity(600000)
        }

        timerCustom.setOnClickListener {
            // The chosen duration returns through onTimeSelected because this activity implements
            // CustomTimerListener.
            CustomTimerDialog.newInstance().show(supportFragmentManager, "")
        }
    }

    private fun startTimerActivity(countdownTime: Long) {
        // For example, the first tap while offline shows the dialog and starts the timer from its
        // callback; a second offline tap skips the dialog because isFirstTime is now false.
        if (!Utils.isNetworkOnline(this) && isFirstTime) {
            isFirstTime = false
            ClassActivitiesUtils.checkInternetConnectionDialog(this) {
                setCastingViewColors(false)
                startTimer(countdownTime)
            }
        } else
            startTimer(countdownTime)
    }

    // These extra keys and the Long type of COUNT_DOWN must match what TimerActivity reads.
    private fun startTimer(countdownTime: Long) {
        startActivity(
            Intent(this, TimerActivity::class.java)
                .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
                .putExtra("KEY_CASTING_ENABLED", isCastingEnabled)
                .putExtra("COUNT_DOWN", countdownTime)
        )
    }


    override fun onTimeSelected(duration: Long) {
        startTimerActivity(duration)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home)
            onBackPressed()
        // Home triggers back navigation and still falls through to the superclass handler.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }
}
