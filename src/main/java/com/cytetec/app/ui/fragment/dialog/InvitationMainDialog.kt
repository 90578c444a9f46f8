/*
 * Shows the invitation-method dialog, which lets the user pick an email or printed (PDF)
 * invitation, and runs the invite step of onboarding on top of it. onCreateDialog and onResume set
 * up the window, onViewCreated wires the buttons and calls prepareOnboarding, and the tooltip
 * methods place overlays through OnBoardingManager. The two child dialogs receive this fragment as
 * their StudentInvitationDialogListener, and their dismissal moves onboarding forward: email leads
 * to the printed-invitation tooltip, and PDF leads to the completion screen. All onboarding state
 * lives in OnBoardingManager, which this class reads and pops but never stores itself.
 */
package com.cytetec.app.ui.fragment.dialog

import android.app.Activity
import android.app.AlertDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.skydoves.balloon.OnMaskedViewClickListener
import com.cytetec.app.R
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager
import com.cytetec.app.domain.utill.onboarding.TooltipManager
import com.cytetec.app.ui.activity.OnBoardingCompletionActivity
import com.cytetec.app.ui.listener.StudentInvitationDialogListener

class InvitationMainDialog: DialogFragment(), StudentInvitationDialogListener {


    /**
     * Assigned in onCreate, so it is ready before onViewCreated reads the first-time flag. Any
     * read before onCreate would throw.
     */
    lateinit var preferences: SharedPreferences


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = PreferenceManager.getDefaultSharedPreferences(activity?.applicationContext)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
    {
        val dialog: Dialog? = super.onCreateDialog(savedInstanceState)
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Because the dialog is not cancelable, a back press that the key listener does not
        // consume falls through to the default handling and leaves the dialog open.
        dialog?.setCancelable(false)
        // The listener reacts only on ACTION_UP, so one press triggers the warning once. It
        // returns true only while onboarding has goals and a tooltip is showing.
        dialog?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event != null && event.action == KeyEvent.ACTION_UP) {
                if (OnBoardingManager.goalsCount() > 0
                    && OnBoardingManager.hasVisibleTooltip()
                ) {
                    showCancelOnboardingWarning()
                    return@setOnKeyListener true
                }
            }
            return@setOnKeyListener false
        }

        return dialog as Dialog
    }
    /**
     * The size is set in onResume because the window exists by then. On a phone with a 1080 px
     * wide screen, the width becomes (1080 * 0.95).toInt() = 1026. Tablets use fixed dimension
     * resources instead.
     */
    override fun onResume() {
        super.onResume()
        val dialog: Dialog? = dialog
        val window: Window? = dialog?.window
        if (window != null) {
            if (Utils.isTablet(context)) {
                window.setLayout(resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_width),
                    resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra))
            } else {
                window.setLayout((Utils.getScreenWidth(activity) * 0.95).toInt(),
                    (Utils.getScreenHeight(activity) * 0.95).toInt())
            }
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {

        return inflater.inflate(R.layout.dialog_main_invite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The flag defaults to true and is cleared only after the how-it-works dialog has been
        // shown. While the current goal is INVITE the flag stays true, so the dialog appears on a
        // later opening outside that step.
        if (preferences.getBoolean("IS_FIRST_TIME_2", true)
            && OnBoardingManager.getCurrentGoal() != OnBoardingManager.OnBoardingGoal.INVITE) {
            showHowItWorksDialog()
            preferences.edit().putBoolean("IS_FIRST_TIME_2", false).apply()
        }

        requireView().findViewById<ImageView>(R.id.invitationDialogImageViewEmail)
            .setOnClickListener {
            showInvitationByEmailDialog()
        }

        requireView().findViewById<ImageView>(R.id.invitationDialogImageViewPdf).setOnClickListener {
            showInvitationByPDFDialog()
        }
        requireView().findViewById<TextView>(R.id.invitationDialogTextViewCancel).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.invitationDialogTextViewHowItWorks).setOnClickListener {
            showHowItWorksDialog()
        }

        prepareOnboarding()

    }

    private fun showHowItWorksDialog() {
        InviteHowItWorkDialog.newInstance(false).show(requireActivity().supportFragmentManager, "")
    }

    /**
     * The listener passed here is this dialog, so onInvitationDialogDismissed receives the child's
     * tag when it closes. commitAllowingStateLoss lets the add go through even after state has
     * been saved. If fragmentManager is null, nothing is shown.
     */
    private fun showInvitationByPDFDialog() {
        val fragment = StudentInviteDialog.newInstance(this)
        fragment.isCancelable = true

        fragmentManager?.beginTransaction()?.apply {
            add(fragment, null)
            commitAllowingStateLoss()
        }
    }

    private fun showInvitationByEmailDialog() {
        val fragment = InviteByEmailDialog.newInstance(this)
        fragment.isCancelable = true

        fragmentManager?.beginTransaction()?.apply {
            add(fragment, null)
            commitAllowingStateLoss()
        }
    }

    private fun prepareOnboarding() {
        // Tooltips are only shown during the invite onboarding step
        if (OnBoardingManager.getCurrentGoal()== OnBoardingManager.OnBoardingGoal.INVITE) {
            addEmailInvitationTooltip()
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }

    companion object {
        /**
         * Returns a fragment with an empty arguments bundle. The class reads no arguments.
         */
        fun newInstance(): InvitationMainDialog {
            val frag = InvitationMainDialog()
            frag.arguments = Bundle()
            return frag
        }
    }

    /**
     * Returns at once if the email image is not in the layout. Otherwise it tags the image as an
     * anchor, registers a circular tooltip on it, masks textView8 and textView10 as rectangles,
     * and shows the next tooltip inside invitationDialogRoot.
     */
    private fun addEmailInvitationTooltip() {
        if (view?.findViewById<ImageView>(R.id.invitationDialogImageViewEmail) == null) {return}
        // The 200 ms delay lets the dialog window finish its layout before anchors are tagged and
        // the overlay is measured; the callback does nothing if the view is gone by the time it
        // runs.
        Handler(Looper.getMainLooper()).postDelayed({
            if (view == null) return@postDelayed
            requireView().findViewById<ImageView>(R.id.invitationDialogImageViewEmail).apply {
                setTag(R.id.tooltip_anchor_view_key, "Tooltip Anchor View")
            }

            OnBoardingManager.addToolTipToCurrentGoal(
                activity,
                view?.findViewById(R.id.invitationDialogImageViewEmail),
                TooltipManager.OVERLAY_SHAPE.CIRCLE,
                object : OnMaskedViewClickListener
                {
                    override fun onMaskedViewClicked(view: View) {
                        var shouldSkip = false
                        // Every anchor is tagged with the same string, so this check passes when
                        // the clicked masked view carries the tag that was set on the email image.
                        // It then chains to the printed-invitation tooltip.
                        if (view.getTag(R.id.tooltip_anchor_view_key) != null
                            && view.getTag(R.id.tooltip_anchor_view_key) == this@InvitationMainDialog.view?.findViewById<ImageView>(R.id.invitationDialogImageViewEmail)?.getTag(R.id.tooltip_anchor_view_key)
                        )
                        {
                            shouldSkip = true
                        }
                        if (shouldSkip) {
                            addPrintedInvitationTooltip()
                        }
                    }
                })
            OnBoardingManager.addOverlayMaskedView(view?.findViewById(R.id.textView8),TooltipManager.OVERLAY_SHAPE.RECT)
            OnBoardingManager.addOverlayMaskedView(view?.findViewById(R.id.textView10),TooltipManager.OVERLAY_SHAPE.RECT)
            OnBoardingManager.showNexTooltip(requireView().findViewById(R.id.invitationDialogRoot))
        }, 200)
    }

    /**
     * Internal and reachable both from the email tooltip click and from
     * onInvitationDialogDismissed when the email dialog closes. Like the email step, it returns
     * early if the PDF image is absent and defers its work by 200 ms.
     */
    internal fun addPrintedInvitationTooltip() {
        if (view?.findViewById<ImageView>(R.id.invitationDialogImageViewPdf) == null) {return}
        Handler(Looper.getMainLooper()).postDelayed({
            if (view == null) return@postDelayed
            requireView().findViewById<ImageView>(R.id.invitationDialogImageViewPdf).apply {
                setTag(R.id.tooltip_anchor_view_key, "Tooltip Anchor View")
            }

            OnBoardingManager.addToolTipToCurrentGoal(
                activity,
                view?.findViewById(R.id.invitationDialogImageViewPdf),
                TooltipManager.OVERLAY_SHAPE.CIRCLE,
                object : OnMaskedViewClickListener
                {
                    override fun onMaskedViewClicked(view: View) {
                        var shouldSkip = false
                        // The tag is compared with the one on the email image. Because both
                        // anchors hold the same string, a tagged PDF image also passes.
                        if (view.getTag(R.id.tooltip_anchor_view_key) != null
                            && view.getTag(R.id.tooltip_anchor_view_key) == this@InvitationMainDialog.view?.findViewById<ImageView>(R.id.invitationDialogImageViewEmail)?.getTag(R.id.tooltip_anchor_view_key)
                        )
                        {
                            shouldSkip = true
                        }
                        if (shouldSkip) {
                            // popGoal is called twice before the completion activity starts and
                            // this dialog closes.
                            OnBoardingManager.popGoal()
                            OnBoardingManager.popGoal()
                            startActivity(Intent(activity,OnBoardingCompletionActivity::class.java))
                            dismiss()
                        }
                    }
                })
            // Called before the textView11 and textView12 masks are added, so the email step's
            // masks are not reused here.
            OnBoardingManager.clearMaskedOverlayViews()

            OnBoardingManager.addOverlayMaskedView(view?.findViewById(R.id.textView11),TooltipManager.OVERLAY_SHAPE.RECT)
            OnBoardingManager.addOverlayMaskedView(view?.findViewById(R.id.textView12),TooltipManager.OVERLAY_SHAPE.RECT)
            OnBoardingManager.showNexTooltip(requireView().findViewById(R.id.invitationDialogRoot))
        }, 200)
    }

    /**
     * When onboarding has reached END, that goal is popped here, before the superclass handles the
     * menu teardown.
     */
    override fun onDestroyOptionsMenu() {
        if (OnBoardingManager.getCurrentGoal()
            == OnBoardingManager.OnBoardingGoal.END) {
            OnBoardingManager.popGoal()
        }
        super.onDestroyOptionsMenu()
    }
    /**
     * The tag is acted on only while the goal is INVITE or END. In those cases, an email-dialog
     * tag advances to the printed tooltip, and a student-invite tag closes this dialog, clears
     * onboarding and opens the completion screen. Any other tag or goal is ignored.
     */
    override fun onInvitationDialogDismissed(tag: String?) {
        val currGoal = OnBoardingManager.getCurrentGoal()
        if (currGoal == OnBoardingManager.OnBoardingGoal.INVITE
            || currGoal == OnBoardingManager.OnBoardingGoal.END) {
            if (tag == InviteByEmailDialog.TAG) {
                addPrintedInvitationTooltip()
            } else if (tag == StudentInviteDialog.TAG) {
                dismiss()
                OnBoardingManager.clearAll()
                startActivity(Intent(activity,OnBoardingCompletionActivity::class.java))
            }
        }
    }

    private fun showCancelOnboardingWarning() {
        // Yes calls skipOnboarding. Cancel has no listener, so it only closes the alert and leaves
        // onboarding and this dialog as they were.
        val builder = AlertDialog.Builder(context)
        builder.setTitle(getString(R.string.str_warning))
        builder.setMessage(getString(R.string.cancel_onboarding_warning))
        builder.setPositiveButton(getString(R.string.confirm_dialog_yes_button)) { dialogInterface, i ->
            OnBoardingManager.skipOnboarding()
        }
        builder.setNegativeButton(getString(R.string.str_cancel), null)
        val dialog = builder.create()
        dialog.show()
    }
}
