/*
 * Runs a random call-out screen for one classroom. The screen lists students in a grid and steps
 * through picks with CallOutStudentsPresenter, which gets this activity as its
 * ICallOutStudentsView and reports back through showStudents, showStudent,
 * changeSelectionOfStudent, setButtonTitle and the HUD and alert callbacks. Each pick opens
 * CallOutStudentActivity, and the result that screen returns can trigger the next pick. A
 * FirebasePresenter publishes the current pick for the class when casting is on. The casting
 * switch, network checks and the isActiveActivityAdded flag decide when the class entry is
 * written. Firebase listeners are removed when the user confirms leaving or the activity really
 * ends, and are only detached across configuration changes.
 */
package com.cytetec.app.ui.activity

import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.Switch
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import butterknife.ButterKnife

import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.model.firebase.Data
import com.cytetec.app.domain.presenter.database.CallOutStudentsPresenter
import com.cytetec.app.domain.presenter.firebase.FirebasePresenter
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.firebaseData.ClassActivitiesUtils
import com.cytetec.app.ui.adapter.CallOutStudentsAdapter
import com.cytetec.app.ui.fragment.dialog.IncludedStudentDialog
import com.cytetec.app.ui.listener.ICallOutStudentsView
import com.cytetec.app.ui.listener.OnIncludedStudentsSelected

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main_call_out.*

class CallOutActivity : BaseActivity(), ICallOutStudentsView, OnIncludedStudentsSelected {

    companion object {
        var TAG: String = CallOutActivity::class.java.name
    }

    // Built in onCreate only after injection, because it needs the injected studentDao and
    // sharedPreferences. Touching it earlier throws, since it is lateinit.
    private lateinit var callOutStudentsPresenter: CallOutStudentsPresenter

    @Inject
    lateinit var studentDao: StudentDao

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    // The first press of the next button runs the slide-down animation, and its end makes the
    // first pick. The flag turns false only in onAnimationEnd, so presses during the animation
    // start it again.
    private var isFirstTime: Boolean = true

    var adapter: CallOutStudentsAdapter? = null

    private lateinit var classroomDTO: ClassroomDTO
    private var isCastingEnabled: Boolean = false
    private lateinit var classroomTKId: String
    // Starts empty. It is passed as a copy to loadStudents and handed to IncludedStudentDialog,
    // and onUnSelectedStudentsIdsList replaces it with the dialog's result.
    private var unselectedIds: ArrayList<String> = ArrayList()
    // The adapter keeps this same list instance, so showStudents refills it in place rather than
    // replacing it.
    val studentsList = mutableListOf<Student>()

    // Lets addClassToActiveActivity write the class entry once. Switching casting off resets it so
    // that the next switch-on writes again.
    private var isActiveActivityAdded: Boolean = false
    lateinit var firebasePresenter: FirebasePresenter
    private var dialog: ProgressDialog? = null
    private var buttonNext: Button? = null
    // Set when the connection alert is shown or from the COUNT_DOWN result extra. Once true, the
    // checkConnection callback shows no further alert.
    private var isConnectionFailedShowed: Boolean = false

    // determine premium or school offer
    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The extra arrives by local broadcast on "KEY_PURCHASE_SUCCESS", registered in
            // onCreate. A purchase made while this screen is open is therefore seen by the premium
            // check in castingSwitchListener.
            userTypeModel = intent.getParcelableExtra("KEY_PURCHASE_MODEL")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main_call_out)
        ButterKnife.bind(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.app_bar))
        (application as CyteTecApplication).appComponent.inject(this)

        // This local shadows the field and may be null. It reaches the presenter as is, and the
        // field is set from it later with a non-null assertion.
        val classroomDTO = intent.getParcelableExtra<ClassroomDTO>("classroom")
        // Falls back to colorPrimary when no color_index extra was passed. The value tints the
        // next button and the adapter, and is forwarded to the student screen.
        currentColor = intent.getIntExtra("color_index", ResourcesCompat.getColor(resources, R.color.colorPrimary, null))

        buttonNext = findViewById<Button>(R.id.buttonNext)
        // Assumes the button's background is a GradientDrawable so it can be recoloured in place.
        // Any other drawable makes this cast throw.
        val background = buttonNext?.background as GradientDrawable
        background.setColor(currentColor)
        buttonNext?.background = background

        supportActionBar?.setDisplayShowHomeEnabled(false)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.random_picker)
        callOutStudentsPresenter = CallOutStudentsPresenter(classroomDTO, studentDao, sharedPreferences, this, this)
        callOutStudentsPresenter.loadStudents(unselectedIds.toMutableList())

        if (isTablet(this)) {
            // Tablets show six columns. Otherwise the grid keeps its layout's column count.
            gridView?.setNumColumns(6)
        }

        buttonNext?.setOnClickListener {
            Log.d(TAG, "buttonNext: ")
            if (isFirstTime) {
                showTransparentViewFirstTime()
            } else {
                Log.d(TAG, "buttonNext: selectNextStudent ")
                callOutStudentsPresenter.selectNextStudent()
            }
        }

        // Throws if the launching intent carried no "classroom" extra.
        this.classroomDTO = classroomDTO!!
        classroomTKId = classroomDTO.tkID
        // Casting always starts off when the activity is created, so the switch and icon colours
        // begin unchecked and grey.
        isCastingEnabled = false
        castingWebSwitch.isChecked = isCastingEnabled
        setCastingViewColors(isCastingEnabled)
        LocalBroadcastManager.getInstance(this).registerReceiver(receiver, IntentFilter("KEY_PURCHASE_SUCCESS"))
        castingSwitchListener()
        // Must run before the next line, because firebasePresenter is lateinit and is created
        // inside initFirebase.
        initFirebase()
        firebasePresenter.castingEnabled = isCastingEnabled

    }

    // When the switch is checked, non-premium users get an offline dialog or the premium-only
    // alert, and the switch is set back off. Premium users who are offline get the offline dialog
    // and the switch reverts. Only a premium user who is online turns casting on, which registers
    // the activities, writes the class entry, publishes an empty pick and starts the connection
    // watch. Unchecking turns casting off and removes the class's Firebase listeners.
    private fun castingSwitchListener() {
        castingWebSwitch.setOnClickListener {
            if (castingWebSwitch.isChecked) {
                if (!userTypeModel.isPremiumOrSchoolOffer()) {
                    if (!Utils.isNetworkOnline(this)) {
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) { }
                    } else {
                        showPurchaseDialog()
                    }
                    castingWebSwitch.isChecked = false
                } else {
                    if (!Utils.isNetworkOnline(this)) {
                        ClassActivitiesUtils.checkInternetConnectionDialogBroadCasting(this) { }
                        castingWebSwitch.isChecked = false
                    } else {
                        isCastingEnabled = true
                        setCastingViewColors(isCastingEnabled)
                        firebasePresenter.registerActivities()
                        firebasePresenter.castingEnabled = isCastingEnabled
                        addClassToActiveActivity()
                        firebasePresenter.addClassToActiveActivity(classroomTKId)
                        // Publishes an empty student id and name, so the cast starts with no
                        // student shown.
                        activityModel(null)
                        registerFirebaseCheckInternetConnection()
                    }
                }
            } else {
                isCastingEnabled = false
                setCastingViewColors(isCastingEnabled)
                // Cleared so that the next switch-on passes the guard in addClassToActiveActivity
                // again.
                isActiveActivityAdded = false
                firebasePresenter.castingEnabled = isCastingEnabled
                firebasePresenter.removeFirebaseListeners(classroomTKId)
            }
        }
    }


    private fun setCastingViewColors(isCastingEnabled: Boolean) {
        if (isCastingEnabled)
        {
            castingWebImageView.setImageResource(R.drawable.ic_casting_enabled)
            castingWebTextView.setTextColor(ContextCompat.getColor(this, R.color.orange))
        } else{
            castingWebImageView.setImageResource(R.drawable.ic_casting_disabled)
            castingWebTextView.setTextColor(ContextCompat.getColor(this, R.color.gray))
        }
    }

    private fun showPurchaseDialog() {
        ClassActivitiesUtils.availableForPremiumOnlyAlert(getString(R.string.available_for_premium_users_only), this) { }
    }

    // Slides the button down by 1.5 times its own height over 500 ms. fillAfter holds it there
    // until the end callback moves it for real.
    private fun showTransparentViewFirstTime() {
        val animate = TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f,   // fromXDelta
                Animation.RELATIVE_TO_SELF, 0f,   // toXDelta
                Animation.RELATIVE_TO_SELF, 0f,   // fromYDelta
                Animation.RELATIVE_TO_SELF, 1.5f  // toYDelta
        )
        animate.duration = 500
        animate.fillAfter = true
        buttonNext?.startAnimation(animate)
        animate.setAnimationListener(object: Animation.AnimationListener {
            override fun onAnimationRepeat(p0: Animation?) {
            }

            override fun onAnimationEnd(p0: Animation?) {
                // Assumes the button sits in a RelativeLayout. The rules move it from the centre
                // to the bottom centre.
                val params = buttonNext?.layoutParams as RelativeLayout.LayoutParams
                params.removeRule(RelativeLayout.CENTER_IN_PARENT)
                params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
                buttonNext?.layoutParams = params
                callOutStudentsPresenter.selectNextStudent()
                isFirstTime = false
                // Clearing the held translation stops it from being added on top of the new layout
                // position.
                buttonNext?.clearAnimation()
            }

            override fun onAnimationStart(p0: Animation?) {
            }

        })
    }

    // The presenter is built with the teacher's premium flag. An offline device gets a dialog, but
    // setup still goes on. The class entry and the empty pick are written only when online.
    private fun initFirebase() {
        firebasePresenter = FirebasePresenter(teacher.isAccountPremium())
        if (!Utils.isNetworkOnline(this)) {
            ClassActivitiesUtils.checkInternetConnectionDialog(this) { }
        }
        firebasePresenter.registerActivities()
        if (Utils.isNetworkOnline(this)) {
            addClassToActiveActivity()
        }
        activityModel(null)
        registerFirebaseCheckInternetConnection()
    }

    // Does nothing when offline at call time. The callback shows the alert only when it reports
    // false, the device is also offline and no alert has yet been shown. If any one of those three
    // fails, the callback returns early.
    private fun registerFirebaseCheckInternetConnection() {
        if (!Utils.isNetworkOnline(this)) {
            return
        }
        firebasePresenter.checkConnection {
            if (it || Utils.isNetworkOnline(this) || isConnectionFailedShowed) {
                return@checkConnection
            }
            showConnectionAlert(getString(R.string.alert), getString(R.string.check_internet_connection_during_activity)) {}
        }
    }

    override fun onResume() {
        super.onResume()
        // Asks the presenter to refresh the button label each time the screen returns to the
        // front, such as after the student screen closes.
        callOutStudentsPresenter.updateButtonTitle()
    }

    // Writes the class entry at most once while isActiveActivityAdded stays true, and only when
    // the presenter reports casting enabled.
    private fun addClassToActiveActivity() {
        if (!isActiveActivityAdded && firebasePresenter.isCastingEnabled()) {
            isActiveActivityAdded = true
            firebasePresenter.addClassToActiveActivity(classroomTKId)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.main_call_out, menu)
        return true
    }

    // Each handled item still falls through to super, and its result is returned.
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.menu_callout_exclude -> {
                openExcludeDialog()
            }
            R.id.menu_callout_overflow -> {
                // The overflow item's view anchors the popup under the toolbar icon.
                val v = findViewById<View>(R.id.menu_callout_overflow)
                showPopup(v)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // The first call builds the adapter with the presenter's picked collection and the current
    // colour. Later calls clear the adapter's picks and notify it, reusing the list refilled
    // above.
    override fun showStudents(students: List<Student>) {
        studentsList.clear()
        studentsList.addAll(students.toMutableList())
        if (adapter == null) {
            adapter = CallOutStudentsAdapter(this, studentsList, callOutStudentsPresenter.studentsPicked, currentColor)
            gridView?.setAdapter(adapter)
        }
        else {
            adapter?.clearPicked()
            adapter?.notifyDataSetChanged()
        }
    }

    // With a null student it publishes an empty id and name. Otherwise it publishes the student's
    // tkID and "first last" name. Nothing is written while offline.
    private fun activityModel(student: Student?) {
        var classRoomId = ""
        var callOutName = ""
        if (student != null) {
            classRoomId = student.tkID
            callOutName = "${student.firstName} ${student.lastName}"
        }

        if (Utils.isNetworkOnline(this)) {
            addClassToActiveActivity()
            val data = Data(studentId = classRoomId, name = callOutName)
            firebasePresenter.addCalloutModel(data, classroomTKId)
        }
    }

    // Opens the student screen with request code 0, which onActivityResult checks, then publishes
    // the chosen student.
    override fun showStudent(student: Student) {
        Log.d(TAG, "showStudent: $student")
        val intent = Intent(this, CallOutStudentActivity::class.java)
        intent.putExtra("student_id", student.id)
        intent.putExtra("is_premium", teacher.isAccountPremium())
        intent.putExtra("classroom", classroomDTO)
        intent.putExtra("color_index", currentColor)
        startActivityForResult(intent, 0)
        activityModel(student)

    }

    // Result 1 asks for the next pick. Result 2 may carry COUNT_DOWN to silence later connection
    // alerts, and it publishes an empty pick. Other codes, or other request codes, are ignored.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Log.d(TAG, "onActivityResult")
        if (requestCode == 0) {
            when(resultCode) {
                1 -> {
                    Log.d(TAG, "onActivityResult selectNextStudent")
                    callOutStudentsPresenter.selectNextStudent()
                }
                2 -> {
                    if (data != null) {
                        isConnectionFailedShowed = data.getBooleanExtra("COUNT_DOWN", false)
                    }
                    activityModel(null)
                }
            }
        }
    }

    // Only visible rows exist as grid children, so child i maps to adapter position i plus
    // firstVisible. For example, with firstVisible 12, child 3 is position 15 and matches only
    // when indexOf returns 15. A student who is not found gives -1 and never matches.
    override fun changeSelectionOfStudent(student: Student) {
        val totalVisibleCount = gridView.childCount
        val firstVisible = gridView.firstVisiblePosition
        if (totalVisibleCount > 0) {
            for (i in 0 until totalVisibleCount) {
                try {
                    if (i + firstVisible == callOutStudentsPresenter.students?.indexOf(student)) {
                        val imageView = gridView.getChildAt(i).findViewById<ImageView>(R.id.student_ImageView)
                        if (callOutStudentsPresenter.isPicked(student.id)) {
                            // A zero-length AlphaAnimation with fillAfter set fixes the image at
                            // the given alpha: 0.5 dims a picked student and 1 restores an
                            // unpicked one.
                            val animation = AlphaAnimation(0.5f, 0.5f)
                            imageView.setBackgroundColor(0)
                            animation.duration = 0
                            animation.fillAfter = true
                            imageView.startAnimation(animation)
                        } else {
                            val animation = AlphaAnimation(1f, 1f)
                            imageView.setBackgroundColor(1)
                            animation.duration = 0
                            animation.fillAfter = true
                            imageView.startAnimation(animation)
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, e.message!!)
                }
            }
        }
    }

    // Keeps the dialog's list for the next time the dialog opens, and reloads students with a copy
    // of it.
    override fun onUnSelectedStudentsIdsList(unSelectedStudentIds: ArrayList<String>) {
        this.unselectedIds = unSelectedStudentIds
        callOutStudentsPresenter.loadStudents(unSelectedStudentIds.toMutableList())
    }

    override fun setButtonTitle(buttonTitle: String) {
        buttonNext?.text = buttonTitle
    }

    // The text argument is unused, so the spinner always shows the loading string. While one
    // dialog exists, later calls do nothing, and because it cannot be cancelled only hideHud
    // closes it.
    override fun showHudWithText(buttonTitle: String) {
        if (dialog == null) {
            dialog = ProgressDialog(this)
            dialog!!.setMessage(resources.getString(R.string.str_loading))
            dialog!!.isIndeterminate = false
            dialog!!.setProgressStyle(ProgressDialog.STYLE_SPINNER)
            dialog!!.setCancelable(false)
            dialog!!.show()
        }
    }

    override fun hideHud() {
        if (dialog != null) {
            // The reference is nulled so that the next showHudWithText builds a fresh dialog.
            dialog?.dismiss()
            dialog = null
        }
    }

    override fun showResetAlert(title: String, message: String, listener: DialogInterface.OnDismissListener) {
        AlertDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(getString(R.string.OK), null)
                .setOnDismissListener(listener)
                .show()
    }

    override fun showAck(text: String) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }

    // The switch shows whether repetition is allowed. Reset is enabled only when repetition is
    // off.
    private fun showPopup(v: View) {
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val view = inflater.inflate(R.layout.popup_filter_layout, null)

        val popupWindow =
                PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val switch = view.findViewById<Switch>(R.id.call_out_switch)
        val callOutReset = view.findViewById<TextView>(R.id.call_out_menu_reset)
        switch.isChecked = callOutStudentsPresenter.isAllowRepetition
        callOutReset.isEnabled = !callOutStudentsPresenter.isAllowRepetition
        // A background drawable is set together with outside-touchable, so that touches outside
        // can dismiss the popup.
        popupWindow.setBackgroundDrawable(BitmapDrawable())
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener {
        }

        switch.setOnCheckedChangeListener { _, isChecked ->
            callOutStudentsPresenter.setAllowRepetition(!callOutStudentsPresenter.isAllowRepetition)
            callOutReset.isEnabled = !isChecked
        }

        callOutReset.setOnClickListener {
            callOutStudentsPresenter.reset(false)
        }

        popupWindow.showAsDropDown(v)
    }

    override fun onDestroy() {
        // The class's Firebase nodes stay in place across rotation and other configuration
        // changes, where only this presenter's listeners are detached, and are removed only when
        // the activity really ends.
        if (!isChangingConfigurations) {
            removeFirebaseListeners()
        } else {
            firebasePresenter.detachListeners()
        }
        // The receiver is unregistered on every destroy, including configuration changes, because
        // onCreate registers it again.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver)
        super.onDestroy()
    }

    private fun removeFirebaseListeners() {
        firebasePresenter.removeFirebaseListeners(classroomTKId)
    }

    // Leaving needs confirmation. Confirm removes the class's Firebase listeners before finishing
    // through super, and cancel leaves everything running.
    override fun onBackPressed() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(getString(R.string.activity_will_be_ended))
        builder.setMessage("")
        builder.setPositiveButton(getString(R.string.str_confirm)) { _, _ ->
            removeFirebaseListeners()
            super.onBackPressed()
        }
        builder.setNegativeButton(getString(R.string.str_cancel), null)
        builder.setCancelable(true)
        builder.create().show()

    }

    private fun showConnectionAlert(title: String, message: String, listener: DialogInterface.OnDismissListener) {
        // Skipped while finishing. The flag is set before showing so that later connection
        // callbacks stay silent.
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

    private fun openExcludeDialog() {
        // Opens with the current exclusion list. The selection comes back through
        // onUnSelectedStudentsIdsList.
        val dialog = IncludedStudentDialog.newInstance(classroomDTO.id, unselectedIds)
        dialog.show(supportFragmentManager, "")
    }
}
