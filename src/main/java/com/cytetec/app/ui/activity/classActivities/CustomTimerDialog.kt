/*
 * Shows a modal dialog with minute and second pickers and reports the chosen duration to the host
 * activity in milliseconds. onAttach casts the host context to the listener, which the Done click
 * handler uses before it dismisses the dialog. Window setup matches the group-size dialog: no
 * title, fixed width, centered.
 */
package com.cytetec.app.ui.activity.classActivities

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.cytetec.app.R
import com.cytetec.app.ui.activity.classActivities.listener.CustomTimerListener

import kotlinx.android.synthetic.main.dialog_custom_timer.view.*

class CustomTimerDialog : DialogFragment() {

    // Set in onAttach and used only from the Done click handler.
    private lateinit var customTimerListener: CustomTimerListener

    companion object {

        fun newInstance(): CustomTimerDialog {
            val dialogFragment = CustomTimerDialog()
            val bundleArgs = Bundle()
            dialogFragment.arguments = bundleArgs
            return dialogFragment
        }

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        val dialogWindow = dialog?.window
        dialogWindow?.let {
            val width = resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_width)
            val height = LinearLayout.LayoutParams.WRAP_CONTENT
            it.setLayout(width, height)
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        return inflater.inflate(
            R.layout.dialog_custom_timer,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Seconds run from 0 to 59 and wrap around; the empty change listeners do nothing, because
        // the values are read only when Done is tapped.
        view.numberPickerSeconds.minValue = 0
        view.numberPickerSeconds.maxValue = 59
        view.numberPickerSeconds.wrapSelectorWheel = true
        view.numberPickerSeconds.setOnValueChangedListener { _, _, _ ->
        }
        // Minutes go up to 60, so the largest duration is 60:59, which is 3,659,000 ms.
        view.numberPickerMinutes.minValue = 0
        view.numberPickerMinutes.maxValue = 60
        view.numberPickerMinutes.wrapSelectorWheel = true
        view.numberPickerMinutes.setOnValueChangedListener { _, _, _ ->
        }
        view.findViewById<TextView>(R.id.textViewDone)?.let {
            it.setOnClickListener {

                // Both terms are Long because of the 1000L factor; 2 min 30 s gives 2*60*1000 +
                // 30*1000 = 150000. A 0:00 selection is passed on as 0, unchecked.
                val milliSecond: Long = view.numberPickerMinutes.value * 60 * 1000L +
                        view.numberPickerSeconds.value * 1000L

                customTimerListener.onTimeSelected(milliSecond)
                dismiss()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        try {

            // The host activity must implement the listener; otherwise the cast failure is
            // rethrown with the context's name.
            customTimerListener = context as CustomTimerListener
        } catch (e: ClassCastException) {
            throw ClassCastException(context.toString() + " must implement listener")
        }
    }
}
