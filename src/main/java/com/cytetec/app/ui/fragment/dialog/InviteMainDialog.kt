/*
 * Shows a non-cancelable dialog with invitation options: email, PDF, a how-it-works guide and
 * cancel. The preferences field is set in onCreate and read in onViewCreated, where the guide is
 * shown automatically on the first run and a flag is saved so it is not shown again. Each time the
 * dialog resumes, its window is resized, recentred and given a rounded background.
 */
package com.cytetec.app.ui.fragment.dialog

import android.app.Dialog
import android.content.SharedPreferences
import android.os.Bundle
import android.preference.PreferenceManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.cytetec.app.R
import com.cytetec.app.domain.utill.Utils

class InviteMainDialog : DialogFragment() {

    companion object {

        /**
         * Attaches an empty Bundle, so arguments is never null for this dialog.
         */
        fun newInstance(): InviteMainDialog {
            val fragment = InviteMainDialog()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    /**
     * Must be assigned in onCreate before onViewCreated reads it, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var preferences: SharedPreferences

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        preferences = PreferenceManager.getDefaultSharedPreferences(activity?.applicationContext)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Android requires a window feature to be requested before the dialog's content is set,
        // which happens after this method returns.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        // Back presses and outside touches do not close the dialog, so the Cancel text is the only
        // way out shown here.
        dialog.setCancelable(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val window = dialog?.window
        if (window != null) {

            // Tablets use fixed dimension resources; phones get 95% of the screen, for example a
            // 1080 px wide screen gives 1026 px.
            if (Utils.isTablet(context)){
                window.setLayout(getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_width), getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra))
            }else{
                window.setLayout((Utils.getScreenWidth(activity) * 0.95).toInt(), (Utils.getScreenHeight(activity) * 0.95).toInt())
            }

            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.dialog_main_invite, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing key defaults to true, so a fresh install counts as the first time; saving
        // false right after showing the guide limits the automatic display to once.
        val isFirstTime = preferences.getBoolean("IS_FIRST_TIME_2", true)

        if(isFirstTime) {
            showHowItWorksDialog()
            preferences.edit().putBoolean("IS_FIRST_TIME_2", false).apply()
        }

        requireView().findViewById<ImageView>(R.id.invitationDialogImageViewEmail).setOnClickListener {
            showInvitationByEmailDialog()
        }

        requireView().findViewById<ImageView>(R.id.invitationDialogImageViewPdf).setOnClickListener {
            showInvitationByPDFDialog()
        }

        requireView().findViewById<TextView>(R.id.invitationDialogTextViewCancel).setOnClickListener {
            this.dismiss()
        }

        requireView().findViewById<TextView>(R.id.invitationDialogTextViewHowItWorks).setOnClickListener {
            showHowItWorksDialog()
        }
    }

    private fun showHowItWorksDialog() {
        val howItWorkDialog = InviteHowItWorkDialog.newInstance(false)
        // Shown through the activity's fragment manager, so the guide is not a child of this
        // dialog.
        howItWorkDialog.show(requireActivity().supportFragmentManager, "")
    }

    private fun showInvitationByPDFDialog() {
        val dialog = StudentInviteDialog.newInstance()
        dialog.isCancelable = true

        // If fragmentManager is null, the safe calls skip the transaction and nothing is shown;
        // commitAllowingStateLoss still commits after state is saved, but the dialog may be lost
        // on restore.
        val fm: FragmentManager? = fragmentManager
        val ft = fm?.beginTransaction()

        ft?.add(dialog, null)
        ft?.commitAllowingStateLoss()
    }

    private fun showInvitationByEmailDialog() {
        // Same pattern as the PDF option, but opens the email invitation dialog.
        val dialog = InviteByEmailDialog.newInstance()
        dialog.isCancelable = true

        val fm: FragmentManager? = fragmentManager
        val ft = fm?.beginTransaction()

        ft?.add(dialog, null)
        ft?.commitAllowingStateLoss()
    }
}
