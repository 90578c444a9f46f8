/*
 * Shows a dialog of activity tiles for one classroom, where each tile opens a screen that receives
 * that classroom. newInstance stores the classroom and a color index in the fragment arguments,
 * and onCreateDialog reads them back. onCreateView then injects preferences and loads the
 * signed-in teacher, onViewCreated wires the seven tiles to their launch methods, and onResume
 * sizes and centres the window. Callout and timer always launch, while group maker, announcements,
 * discussions, to-do and questions first check that the teacher's account is premium.
 */
package com.cytetec.app.ui.activity.classActivities

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.FrameLayout
import androidx.fragment.app.DialogFragment
import com.cytetec.app.R
import com.cytetec.app.CyteTecApplication
import com.cytetec.app.domain.database.orm.model.TeacherManager
import com.cytetec.app.domain.model.dto.ClassroomDTO
import com.cytetec.app.domain.model.network.Teacher
import com.cytetec.app.domain.utill.UIUtilities
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.firebaseData.ClassActivitiesUtils
import com.cytetec.app.questions.ui.activities.StartQuestionActivity
import com.cytetec.app.ui.activity.CallOutActivity
import com.cytetec.app.ui.activity.classActivities.announcementsDiscussions.ClassAnnouncementActivity
import com.cytetec.app.ui.activity.classActivities.announcementsDiscussions.ClassDiscussionActivity
import com.cytetec.app.ui.activity.classActivities.todo.ToDoListActivity
import javax.inject.Inject

class ClassesActivitiesDialogFragment : DialogFragment() {

    /**
     * Set in onCreateDialog, which DialogFragment runs before onCreateView, so it is filled before
     * any tile can be clicked; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var classroomDTO: ClassroomDTO
    /**
     * Color index from the arguments, which only startCallout forwards.
     */
    private var currentColor: Int = 0

    /**
     * Filled by the inject call in onCreateView, which must run before TeacherManager.getTeacher
     * reads it.
     */
    @Inject
    lateinit var preferences: SharedPreferences

    /**
     * Stays null when no current user is found, and then every premium-gated tile does nothing at
     * all when tapped, not even show an alert.
     */
    private var teacher: Teacher? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        // Drops the dialog's title bar; requestFeature only works before the window's content is
        // set, which is why it happens here rather than in onResume.
        window?.requestFeature(Window.FEATURE_NO_TITLE)

        // The double-bang throws a NullPointerException if the fragment was built without
        // arguments, so instances are meant to come from newInstance.
        classroomDTO = arguments?.getParcelable("classroom")!!
        // getInt returns 0 when the key is absent, so the assertion only fails when the whole
        // arguments bundle is missing.
        currentColor = arguments?.getInt("color_index")!!

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the dialog adds the view to its own window itself.
        val view = inflater.inflate(R.layout.activity_class_activities, container, false)
        (activity?.application as CyteTecApplication).appComponent.inject(this)

        // Current User
        val parseUser = UIUtilities.getCurrentUser()
        // Without a signed-in user the teacher is not looked up, leaving the premium gate closed.
        if (parseUser != null) {
            teacher = TeacherManager.getTeacher(preferences, parseUser.objectId)
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // requireView returns the view from onCreateView, so each lookup finds a tile in
        // activity_class_activities.
        requireView().findViewById<FrameLayout>(R.id.frameLayoutCallout).setOnClickListener {
            startCallout()
        }
        requireView().findViewById<FrameLayout>(R.id.frameLayoutTimer).setOnClickListener {
            startTimer()
        }
        requireView().findViewById<FrameLayout>(R.id.frameLayoutGroupMaker).setOnClickListener {
            startGroupMaker()
        }
        requireView().findViewById<FrameLayout>(R.id.frameLayoutAnnouncement).setOnClickListener {
            startAnnouncement()
        }
        requireView().findViewById<FrameLayout>(R.id.frameLayoutDiscussion).setOnClickListener {
            startDiscussion()
        }
        requireView().findViewById<FrameLayout>(R.id.frameLayoutTODOList).setOnClickListener {
            startToDoActivity()
        }
        requireView().findViewById<FrameLayout>(R.id.frameLayoutQuestions).setOnClickListener {
            startQuestionsActivity()
        }
    }

    private fun startTimer() {
        // The timer needs no premium check and receives only the classroom's tkID under its own
        // key, not the whole classroom object.
        val intent = Intent(requireActivity(), TimerListenerChooseCountdownActivity::class.java)
        intent.putExtra("KEY_CLASSROOM_TKID", classroomDTO.tkID)
        startActivity(intent)
    }

    /**
     * The premium gate works in three cases: a null teacher does nothing, a premium teacher gets
     * the screen, and anyone else gets an alert whose callback is empty.
     */
    private fun startGroupMaker() {
        // Premium actions check
        if (teacher != null) {
            if (teacher!!.isAccountPremium) {
                val intent = Intent(requireActivity(), GroupMakerActivity::class.java)
                intent.putExtra("classroom", classroomDTO)
                startActivity(intent)
            } else {
                // context is null once the fragment is detached, and the alert needs one.
                if (context != null) {
                    ClassActivitiesUtils.availableForPremiumOnlyAlert(
                        getString(R.string.group_maker_premium_only),
                        context!!,
                        { ->
                        })
                }
            }
        }
    }

    /**
     * Opens with custom enter and exit animations and also passes the color index, unlike the
     * other launchers.
     */
    private fun startCallout() {
        val intent = Intent(requireActivity(), CallOutActivity::class.java)
        intent.putExtra("classroom", classroomDTO)
        intent.putExtra("color_index", currentColor)

        startActivity(
            intent,
            ActivityOptions.makeCustomAnimation(
                requireActivity(),
                R.anim.animation_enter,
                R.anim.animation_exit
            )
                .toBundle()
        )
    }

    /**
     * Uses the same gate as group maker, and the alert shows the group maker premium string.
     */
    private fun startAnnouncement() {
        // Premium actions check
        if (teacher != null) {
            if (teacher!!.isAccountPremium) {
                val intent = Intent(requireActivity(), ClassAnnouncementActivity::class.java)
                intent.putExtra("classroom", classroomDTO)
                startActivity(intent)
            } else {
                if (context != null) {
                    ClassActivitiesUtils.availableForPremiumOnlyAlert(
                        getString(R.string.group_maker_premium_only),
                        context!!,
                        { ->
                        })
                }
            }
        }
    }

    /**
     * Same premium gate, opening the discussion screen with the classroom under the "classroom"
     * key.
     */
    private fun startDiscussion() {
        // Premium actions check
        if (teacher != null) {
            if (teacher!!.isAccountPremium) {
                val intent = Intent(requireActivity(), ClassDiscussionActivity::class.java)
                intent.putExtra("classroom", classroomDTO)
                startActivity(intent)
            } else {
                if (context != null) {
                    ClassActivitiesUtils.availableForPremiumOnlyAlert(
                        getString(R.string.group_maker_premium_only),
                        context!!,
                        { ->
                        })
                }
            }
        }
    }

    /**
     * Same premium gate, opening the to-do list with the classroom under the "classroom" key.
     */
    private fun startToDoActivity() {
        // Premium actions check
        if (teacher != null) {
            if (teacher!!.isAccountPremium) {
                val intent = Intent(requireActivity(), ToDoListActivity::class.java)
                intent.putExtra("classroom", classroomDTO)
                startActivity(intent)
            } else {
                if (context != null) {
                    ClassActivitiesUtils.availableForPremiumOnlyAlert(
                        getString(R.string.group_maker_premium_only),
                        context!!,
                        { ->
                        })
                }
            }
        }
    }

    private fun startQuestionsActivity() {
        // Premium actions check
        if (teacher != null) {
            if (teacher!!.isAccountPremium) {
                val intent = Intent(requireActivity(), StartQuestionActivity::class.java)
                // This screen reads the classroom under KEY_CLASSROOM_DTO rather than "classroom".
                intent.putExtra("KEY_CLASSROOM_DTO", classroomDTO)
                startActivity(intent)
            } else {
                if (context != null) {
                    ClassActivitiesUtils.availableForPremiumOnlyAlert(
                        getString(R.string.group_maker_premium_only),
                        context!!,
                        { ->
                        })
                }
            }
        }
    }

    /**
     * Sizing happens in onResume because by then the dialog window has been created and shown, so
     * the layout set here takes effect on every return to the fragment.
     */
    override fun onResume() {
        super.onResume()

        val window = dialog?.window

        if (window != null) {

            // Tablets get fixed widths and heights from dimension resources.
            if (Utils.isTablet(context)) {
                window.setLayout(
                    resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_width),
                    resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra)
                )
            } else {
                val screenWidth = Utils.getScreenWidth(requireActivity()).toDouble()
                val screenHeight = Utils.getScreenHeight(requireActivity()).toDouble()

                // Phones get 95% of the screen in each direction; for example, a 1080 by 1920
                // screen gives a 1026 by 1824 window, with toInt dropping any fraction.
                window.setLayout((screenWidth * 0.95).toInt(), (screenHeight * 0.95).toInt())
            }
            window.setGravity(Gravity.CENTER)
            // The rounded white shape replaces the default window background, so the corners show
            // rounded.
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    companion object {

        /**
         * The keys "classroom" and "color_index" must match the ones onCreateDialog reads back.
         * Keeping the values in the arguments bundle means they are restored when the system
         * recreates the fragment.
         */
        fun newInstance(classroom: ClassroomDTO, currentColor: Int): ClassesActivitiesDialogFragment {
            val dialogFragmentMembers = ClassesActivitiesDialogFragment()
            val args = Bundle()
            args.putParcelable("classroom", classroom)
            args.putInt("color_index", currentColor)
            dialogFragmentMembers.arguments = args
            return dialogFragmentMembers
        }
    }

}
