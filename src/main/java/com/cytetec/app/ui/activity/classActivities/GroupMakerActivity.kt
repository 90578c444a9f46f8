/*
 * Lets the user pick how many groups a classroom's students should be split into, then opens
 * StudentsGroupsActivity with that count. The classroom comes from the launching intent, and a
 * casting switch is kept in step with an isCastingEnabled flag, gated on the user's plan and
 * network state. The list of excluded student ids is filled by IncludedStudentDialog through its
 * callback. A local broadcast receiver refreshes the inherited userTypeModel after a purchase; it
 * is registered in onCreate and unregistered in onDestroy. Every launch path ends in
 * startActivity(Int), which packs the current state into intent extras.
 */
package com.cytetec.app.ui.activity.classActivities

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cytetec.app.R
import com.cytetec.app.domain.model.UserTypeModel
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.firebaseData.ClassActivitiesUtils
import com.cytetec.app.ui.activity.BaseActivity
import com.cytetec.app.ui.activity.classActivities.listener.CustomStudentsPerGroupListener
import com.cytetec.app.ui.fragment.dialog.IncludedStudentDialog
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog
import com.cytetec.app.ui.listener.OnIncludedStudentsSelected

class GroupMakerActivity : BaseActivity(), CustomStudentsPerGroupListener,
    OnIncludedStudentsSelected {

    /**
     * Set in onCreate from the classroom extra; reading it earlier throws because it is lateinit.
     */
    private lateinit var classroomTKId: String
    private var classID = 0L
    private var isCastingEnabled = false
    /**
     * Replaced wholesale by each dialog callback, then handed both back to the dialog and forward
     * to the groups screen.
     */
    private var unselectedIds = arrayListOf<String>()

    // Picks up the updated user plan after a successful purchase
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Overwrites the inherited plan model, so the next switch tap sees the new plan
            // without recreating the activity.
            userTypeModel = intent.getParcelableExtra<UserTypeModel>("KEY_PURCHASE_MODEL")
        }
    }

    override fun onUnSelectedStudentsIdsList(unSelectedStudentIds: ArrayList<String>) {
        unselectedIds = unSelectedStudentIds
    }

    override fun onNumberSelected(count: Int) {
        // A custom count goes straight to launch, skipping the network check that the preset cards
        // go through.
        startActivity(count)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_maker_selector)
        setSupportActionBar(findViewById(R.id.app_bar))
        supportActionBar?.title = getString(R.string.str_toolkit)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The !! makes a missing "classroom" extra crash the activity on creation.
        val classroom = intent.getParcelableExtra<ClassroomDTO>("classroom")!!
        classroomTKId = classroom.tkID
        classID = classroom.id
        // Casting always starts off on each creation, and the switch and its colors are synced to
        // that.
        isCastingEnabled = false

        findViewById<Switch>(R.id.castingWebSwitch).isChecked = isCastingEnabled
        setCastingViewColors(isCastingEnabled)

        // Must be paired with the unregister in onDestroy, or the receiver outlives the activity.
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(receiver, IntentFilter("KEY_PURCHASE_SUCCESS"))

        castingSwitchListener()
        addGroupsCountListeners()
    }

    private fun castingSwitchListener() {
        findViewById<Switch>(R.id.castingWebSwitch).setOnClickListener {
            // By the time the click fires, the switch has already toggled, so checked means the
            // user is trying to turn casting on.
            if (findViewById<Switch>(R.id.castingWebSwitch).isChecked) {
                if (!userTypeModel.isPremiumOrSchoolOffer()) {
                    if (!Utils.isNetworkOnline(this)) {
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) {}
                    } else {
                        showPurchaseDialog()
                    }
                    // For non-premium users the switch is forced back off whether online or not;
                    // the purchase dialog only appears when online.
                    findViewById<Switch>(R.id.castingWebSwitch).isChecked = false
                } else {
                    if (!Utils.isNetworkOnline(this)) {
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) {}
                        // Premium users who are offline also get the switch reverted, and
                        // isCastingEnabled stays false.
                        findViewById<Switch>(R.id.castingWebSwitch).isChecked = false
                    } else {
                        isCastingEnabled = true
                        setCastingViewColors(true)
                    }
                }
            } else {
                // Turning casting off needs no plan or network check.
                isCastingEnabled = false
                setCastingViewColors(false)
            }
        }
    }

    private fun setCastingViewColors(castingEnabled: Boolean) {
        if (castingEnabled) {
            findViewById<ImageView>(R.id.castingWebImageView).setImageResource(R.drawable.ic_casting_enabled)
            findViewById<TextView>(R.id.castingWebTextView).setTextColor(ContextCompat.getColor(this,R.color.orange))
        } else {
            findViewById<ImageView>(R.id.castingWebImageView).setImageResource(R.drawable.ic_casting_disabled)
            findViewById<TextView>(R.id.castingWebTextView).setTextColor(ContextCompat.getColor(this,R.color.gray))
        }
    }

    private fun showPurchaseDialog() {
        // The purchase dialog and the premium-only alert are both shown on the same tap.
        PurchaseDialog.newInstance(userTypeModel).show(supportFragmentManager, "")
        val text = getString(R.string.available_for_premium_users_only)
        ClassActivitiesUtils.availableForPremiumOnlyAlert(text, this) {}
    }

    private fun addGroupsCountListeners() {
        findViewById<CardView>(R.id.activityGroupMakerSelectorCardView2).setOnClickListener {
            startGroupsActivity(2)
        }
        findViewById<CardView>(R.id.activityGroupMakerSelectorCardView3).setOnClickListener {
            startGroupsActivity(3)
        }
        findViewById<CardView>(R.id.activityGroupMakerSelectorCardView4).setOnClickListener {
            startGroupsActivity(4)
        }
        findViewById<CardView>(R.id.activityGroupMakerSelectorCardViewCustom).setOnClickListener {
            CustomStudentPerGroupDialog.newInstance().show(supportFragmentManager, "")
        }
    }

    /**
     * Despite its name, countdown is the number of groups passed through to the launch.
     */
    private fun startGroupsActivity(countdown: Int) {
        if (!Utils.isNetworkOnline(this)) {
            // When the dialog runs the callback, only the colors are greyed out; isCastingEnabled
            // is left as is, so the launched screen still gets the current flag.
            ClassActivitiesUtils.checkInternetConnectionDialog(this) {
                setCastingViewColors(false)
                startActivity(countdown)
            }
        } else {
            startActivity(countdown)
        }
    }

    /**
     * The Int parameter distinguishes this from Activity.startActivity(Intent), which the inner
     * call resolves to; ArrayList is Serializable, so the exclusion list goes through the
     * Serializable putExtra overload.
     */
    private fun startActivity(groupsCount: Int) {
        startActivity(Intent(this, StudentsGroupsActivity::class.java)
            .putExtra("KEY_CLASSROOM_TKID", classroomTKId)
            .putExtra("KEY_CLASSROOM_ID", classID)
            .putExtra("KEY_CASTING_ENABLED", isCastingEnabled)
            .putExtra("KEY_EXCLUDED_STUDENTS_LIST", unselectedIds)
            .putExtra("GROUPS_COUNT", groupsCount)
        )
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_g_maker_exclude -> openExcludeDialog()
        }
        // Handled items still fall through to super, whose result is returned.
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        // Unregistered before super so that no purchase broadcast reaches a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_group_maker, menu)
        return true
    }

    private fun openExcludeDialog() {
        // The dialog gets the current exclusions and reports its result through
        // onUnSelectedStudentsIdsList.
        IncludedStudentDialog.newInstance(classID,unselectedIds).show(supportFragmentManager, "")
    }
}
