/*
 * Shows a confirmation dialog, opened from the rejection path in GDPRDialog. Its confirm button
 * reports status 2 to the host activity and closes the dialog, and its cancel button only closes
 * it. The host is captured as a ConfigurationListener in onAttach, before any click can fire.
 */
package com.cytetec.app.ui.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.cytetec.app.R
import com.cytetec.app.ui.listener.ConfigurationListener

class GDPRAlertDialog : DialogFragment() {
    lateinit var configurationListener: ConfigurationListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The no-title feature has to be requested before the window gets its content, so it is
        // requested here, before the view exists.
        if (dialog.window != null) {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setCancelable(false)
        return dialog
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_gdpr_alert, container, false)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.alertTextViewCancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<TextView>(R.id.alertTextViewYesDeleteMyAccount).setOnClickListener {
            configurationListener.onGDPRStatusChanged(2)
            dismiss()
        }
    }

    companion object {
        /**
         * The arguments are an empty Bundle, so the fragment carries no state of its own.
         */
        fun newInstance(): GDPRAlertDialog {
            val fragment = GDPRAlertDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not a ConfigurationListener fails as soon as the dialog attaches, with a
        // descriptive message, instead of failing later on a click.
        configurationListener = try {
            context as ConfigurationListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement GDPR listener"
            )
        }
    }
}
