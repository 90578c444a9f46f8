/*
 * Shows a modal dialog that asks how many students go in each group and passes a valid count to
 * the host activity. onAttach casts the host context to the listener, and the Done click handler
 * in onViewCreated later uses that reference. onCreateDialog removes the title, onCreateView
 * inflates the layout, and onResume sizes and centers the window. A count of two or more reaches
 * the listener and closes the dialog; blank or invalid input closes it and raises an error alert
 * instead.
 */
package com.cytetec.app.ui.activity.classActivities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.cytetec.app.R
import com.cytetec.app.ui.activity.classActivities.listener.CustomStudentsPerGroupListener

class CustomStudentPerGroupDialog : DialogFragment() {

    companion object {

        /**
         * Attaches an empty Bundle; no arguments are read back by this class.
         */
        fun newInstance(): CustomStudentPerGroupDialog {
            val dialogFragment = CustomStudentPerGroupDialog()
            val bundleArgs = Bundle()
            dialogFragment.arguments = bundleArgs
            return dialogFragment
        }

    }

    /**
     * Assigned in onAttach and read only when Done is tapped, so that handler relies on onAttach
     * having run first.
     */
    private lateinit var customStudentsPerGroupListener: CustomStudentsPerGroupListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Runs inside onCreateDialog because a window feature must be requested before the
        // fragment's view becomes the dialog content.
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val dialogWindow = dialog?.window
        dialogWindow?.let {
            // Set in onResume, when the dialog window exists: a fixed width from resources, with
            // the height wrapping the content.
            val width = resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_width)
            val height = LinearLayout.LayoutParams.WRAP_CONTENT
            it.setLayout(width, height)
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(
                R.layout.dialog_custom_group_maker_selection,
                container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        view?.findViewById<TextView>(R.id.textViewDone)?.let {
            it.setOnClickListener {

                // First rejects input that is blank after trimming, so "   " goes straight to the
                // error alert.
                if (view
                                ?.findViewById<EditText>(R.id.customDialogGroupMakerEditText)
                                ?.text
                                ?.toString()
                                ?.trim()
                                ?.length!! > 0) {

                    // The trimmed text is parsed; non-digit or out-of-range input gives null and
                    // reaches the error path.
                    val n = view
                            ?.findViewById<EditText>(R.id.customDialogGroupMakerEditText)
                            ?.text
                            ?.toString()
                            ?.trim()
                            ?.toIntOrNull()

                    // A count must be two or more: "3" passes, while "1", "0", "-2" and "abc"
                    // (null) all show the error.
                    if (n != null && n > 1) {

                        customStudentsPerGroupListener.onNumberSelected(n)
                        dismiss()
                    } else {

                        showErrorMessage()
                    }
                } else {

                    showErrorMessage()
                }
            }
        }
    }

    private fun showErrorMessage() {

        // The picker closes before the alert appears, so the user has to reopen it to try again.
        dismiss()
        // Asks the window to keep the soft keyboard hidden while the alert is up.
        dialog?.window?.setSoftInputMode(
                WindowManager.LayoutParams.
                        SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        // Built on the host activity, so the alert stays on screen after this fragment is
        // dismissed.
        val alertDialogBuilder: AlertDialog.Builder = AlertDialog.Builder(activity)
        alertDialogBuilder.setTitle(getString(R.string.alert))
        alertDialogBuilder.setMessage(getString(R.string.error_enter_valid_number_greater_than_one))
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setPositiveButton(getString(R.string.instabug_str_ok)) { dialog, which ->

            dialog.dismiss()
        }

        alertDialogBuilder.create()
        alertDialogBuilder.show()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {

            // A host that does not implement the listener fails here, with a message naming the
            // context.
            customStudentsPerGroupListener = context as CustomStudentsPerGroupListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement listener")
        }
    }
}
