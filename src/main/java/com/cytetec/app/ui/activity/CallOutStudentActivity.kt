/*
 * Shows one student's photo and name on a card, then closes with a result that tells the caller
 * how the screen was left. onCreate reads the student id, premium flag, color and classroom from
 * the launching intent and builds a CallOutStudentsPresenter from them. It then asks the presenter
 * for the student, and the card is filled when showStudent is called with a non-null student.
 * Tapping the button returns result 1, while a touch the views don't handle or the back key
 * returns 2. Both results go through finishActivityWithResult, which also reports whether a
 * connection alert was shown.
 */
package com.cytetec.app.ui.activity

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.database.orm.dao.StudentDao
import com.cytetec.app.domain.database.orm.model.student.Student
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.presenter.database.CallOutStudentsPresenter
import com.cytetec.app.domain.presenter.firebase.FirebasePresenter
import com.cytetec.app.domain.utill.LocaleHelper
import com.cytetec.app.domain.utill.UIUtilities
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.ui.listener.ICallOutStudentsView
import kotlinx.android.synthetic.main.activity_student_call_out.*
import javax.inject.Inject

class CallOutStudentActivity : AppCompatActivity(), ICallOutStudentsView {

    /**
     * Created in onCreate; it is null before then, which the safe-call uses allow.
     */
    private var callOutStudentsPresenter: CallOutStudentsPresenter? = null
    /**
     * Used for the photo border and the button fill; defaults to colorPrimary when the intent has
     * no color_index extra.
     */
    private var currentColor: Int = 0
    /**
     * Set when a connection alert is shown, and returned to the caller as the COUNT_DOWN extra.
     */
    var isConnectionFailedShowed: Boolean = false
    private var isPremium: Boolean = false
    /**
     * Assigned in showStudent each time a student is shown; reading it before then throws because
     * it is lateinit.
     */
    lateinit var firebasePresenter: FirebasePresenter

    /**
     * Filled by the app component's inject call in onCreate, so it must not be read before that
     * call.
     */
    @Inject
    lateinit var studentDao: StudentDao

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_student_call_out)

        (application as CyteTecApplication).appComponent.inject(this)

        // The double-bang calls throw if the activity was started without extras; getLong gives 0
        // when student_id is missing.
        val studentId = intent.extras!!.getLong("student_id")
        isPremium = intent.extras!!.getBoolean("is_premium", false)
        currentColor = intent.getIntExtra(
            "color_index",
            ResourcesCompat.getColor(resources, com.cytetec.app.R.color.colorPrimary, null)
        )
        // May be null when the classroom extra is absent; it is passed to the presenter unchecked.
        val selectedClassroom = intent.extras!!.getParcelable<ClassroomDTO>("classroom")

        callOutStudentsPresenter =
            CallOutStudentsPresenter(selectedClassroom, studentDao, sharedPreferences, this, this)
        callOutStudentsPresenter?.getStudentDB(studentId)
    }

    /**
     * Any touch the child views don't consume, such as a touch outside the button, ends the screen
     * with result 2 on the first event received.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        Log.d(TAG, "buttonNext onTouchEvent".toString())
        finishActivityWithResult(2)
        finish()
        return super.onTouchEvent(event)
    }

    override fun showStudent(student: Student?) {
        if (student != null) {

            val studentBitmap = student.image
            // Falls back to the bundled default drawable when the student has no bitmap or its
            // photo is the old default image.
            if (studentBitmap == null || UIUtilities.isOldDefaultStudentImage(this, student.photo))
                imageViewStudent.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        com.cytetec.app.R.drawable.student_default,
                        null
                    )
                )
            else
                imageViewStudent.setImageBitmap(studentBitmap)

            imageViewStudent.borderColor = currentColor
            textViewStudent.text = "${student.firstName} ${student.lastName}"

            val buttonNext = buttonCardNext as Button
            // Cast to GradientDrawable so the fill can be set to currentColor; the cast throws if
            // the resource is another drawable type.
            val background = ResourcesCompat.getDrawable(
                resources,
                com.cytetec.app.R.drawable.rounded_button_call_out,
                null
            ) as GradientDrawable
            background.setColor(currentColor)
            buttonNext.background = background
            buttonNext.text = getString(com.cytetec.app.R.string.button_pick_next)

            buttonNext.setOnClickListener {
                Log.d(TAG, "buttonNext: onClick".toString())
                // Disabling the button first keeps a second tap from setting the result and
                // calling finish again.
                buttonNext.isEnabled = false
                Log.d(TAG, "buttonNext: setEnabled false".toString())
                buttonNext.isClickable = false
                Log.d(TAG, "buttonNext: setClickable false".toString())

                finishActivityWithResult(1)
                finish()
            }

            firebasePresenter = FirebasePresenter(isPremium)
            // The check runs only when the device reports a network. The alert then needs both
            // Firebase reporting no connection and the device being offline when the callback
            // runs.
            if (Utils.isNetworkOnline(this)) {
                firebasePresenter.checkConnection { isConnected: Boolean ->
                    if (!isConnected && !Utils.isNetworkOnline(this@CallOutStudentActivity))
                        showConnectionAlert(
                            getString(com.cytetec.app.R.string.alert),
                            getString(com.cytetec.app.R.string.check_internet_connection_during_activity)
                        ) {}
                }
            }
        }
    }

    override fun onBackPressed() {
        finishActivityWithResult(2)
        super.onBackPressed()
    }

    /**
     * Reuses the launch intent, so the caller gets back the original extras plus COUNT_DOWN.
     */
    private fun finishActivityWithResult(resultCode: Int) {
        val intent = intent
        intent.putExtra("COUNT_DOWN", isConnectionFailedShowed)
        setResult(resultCode, intent)
    }

    private fun showConnectionAlert(title: String, message: String, dismissListener: DialogInterface.OnDismissListener) {
        // Once the activity is finishing, no dialog is shown and the flag stays unchanged.
        if (!isFinishing) {
            isConnectionFailedShowed = true
            AlertDialog.Builder(this).setTitle(title).setMessage(message)
                .setPositiveButton(getString(com.cytetec.app.R.string.OK), null)
                .setOnDismissListener(dismissListener).show()
        }
    }

    /**
     * Passes the base context through LocaleHelper.onAttach, so the activity is built on the
     * context that call returns.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
    }

    /**
     * Detaching here also covers the case where the system destroys the activity, not only the
     * case where finish is called.
     */
    override fun onDestroy() {
        callOutStudentsPresenter?.detach()
        super.onDestroy()
    }

    /**
     * These interface callbacks have empty bodies, so the presenter's calls to them change nothing
     * on this screen.
     */
    override fun showStudents(students: List<Student>?) {
    }

    override fun showHudWithText(text: String?) {
    }

    override fun hideHud() {
    }

    override fun showResetAlert(title: String?, message: String?, listener: DialogInterface.OnDismissListener?) {
    }

    override fun showAck(textResource: String?) {
    }

    override fun setButtonTitle(buttonTitle: String?) {
    }

    override fun changeSelectionOfStudent(student: Student?) {
    }

    companion object {
        /**
         * Log tag built from the class name and used by the button and touch logging.
         */
        var TAG: String = CallOutStudentActivity::class.java.name
    }
}
