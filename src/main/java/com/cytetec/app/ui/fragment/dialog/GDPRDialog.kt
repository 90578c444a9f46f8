/*
 * Shows the bundled privacy policy in a WebView with a consent checkbox and accept and reject
 * buttons. The controls stay hidden until the page finishes loading, and the buttons are enabled
 * only while the box is ticked. Accept reports status 1 to the host activity and closes the
 * dialog. Reject opens GDPRAlertDialog on top and leaves this dialog in place.
 */
package com.cytetec.app.ui.fragment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.cytetec.app.R
import com.cytetec.app.domain.utill.Utils
import com.cytetec.app.ui.listener.ConfigurationListener

class GDPRDialog : DialogFragment() {
    lateinit var configurationListener: ConfigurationListener

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The title feature must be set before the window receives content, so it is requested
        // here.
        if (dialog.window != null) {
            dialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
        }
        dialog.setCancelable(false)
        return dialog
    }

    override fun onResume() {
        super.onResume()
        // Sizing runs on every resume so it is reapplied each time; if there is no window, nothing
        // is resized.
        val window = dialog?.window
        window?.let {
            // Tablets get fixed dimension resources. Other devices get 95% of the screen in each
            // direction, so a 1080 by 1920 screen gives a 1026 by 1824 window.
            if (Utils.isTablet(context)) {
                it.setLayout(
                    resources.getDimensionPixelSize(R.dimen.dimens_normal_dialog_width),
                    resources
                        .getDimensionPixelSize(R.dimen.dimens_normal_dialog_height_extra)
                )
            } else {
                val width = Utils.getScreenWidth(activity).toDouble() * 0.95
                val height = Utils.getScreenHeight(activity).toDouble() * 0.95
                it.setLayout(width.toInt(), height.toInt())
            }
            it.setGravity(Gravity.CENTER)
            it.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_gdpr, container, false)
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bottom controls stay hidden until the policy page has finished loading
        handleVisibility(View.GONE)
        // Both buttons start enabled only if the checkbox is already ticked, and the listener
        // below keeps both buttons in step with every change.
        requireView().findViewById<TextView>(R.id.dialogGdprTextViewAccept).isEnabled =
            requireView().findViewById<CheckBox>(R.id.dialogGdprCheckBox).isChecked
        requireView().findViewById<TextView>(R.id.dialogGdprTextViewReject).isEnabled =
            requireView()
                .findViewById<CheckBox>(R.id.dialogGdprCheckBox).isChecked
        requireView().findViewById<CheckBox>(R.id.dialogGdprCheckBox)
            .setOnCheckedChangeListener { _, checked ->
                requireView().findViewById<TextView>(R.id.dialogGdprTextViewAccept).isEnabled = checked
                requireView().findViewById<TextView>(R.id.dialogGdprTextViewReject).isEnabled =
                    checked
            }
        requireView().findViewById<TextView>(R.id.dialogGdprTextViewAccept).setOnClickListener {
            configurationListener.onGDPRStatusChanged(1)
            dismiss()
        }
        // Reject reports nothing itself; the status change comes only from the confirm button in
        // GDPRAlertDialog.
        requireView().findViewById<TextView>(R.id.dialogGdprTextViewReject).setOnClickListener {
            alertGdprRejected()
        }
        // JavaScript is turned on for the page, and utf-8 becomes the fallback encoding for
        // content that declares none.
        requireView().findViewById<WebView>(R.id.dialogGdprWeView).settings.javaScriptEnabled = true
        val webSettings: WebSettings = requireView().findViewById<WebView>(R.id.dialogGdprWeView).settings
        webSettings.defaultTextEncodingName = "utf-8"
        // The custom client is set before loadUrl so that onPageFinished is received and reveals
        // the hidden controls.
        requireView().findViewById<WebView>(R.id.dialogGdprWeView).webViewClient = CustomWebView()
        // Loads the policy page bundled in the app's assets rather than fetching it from the
        // network.
        requireView().findViewById<WebView>(R.id.dialogGdprWeView)
            .loadUrl("file:///android_asset/privacy_policy_cytetec.html")
    }

    /**
     * Shows or hides the button container, its divider and the checkbox together as one unit.
     */
    private fun handleVisibility(visibility: Int) {
        requireView().findViewById<LinearLayout>(R.id.dialogGdprBottomContainer).visibility = visibility
        requireView().findViewById<View>(R.id.dialogGdprBottomDivider).visibility = visibility
        requireView().findViewById<CheckBox>(R.id.dialogGdprCheckBox).visibility = visibility
    }

    inner class CustomWebView : WebViewClient(){
        override fun onPageFinished(view: WebView?, url: String?) {
            handleVisibility(View.VISIBLE)
        }
    }

    companion object {
        fun newInstance(): GDPRDialog {
            val fragment = GDPRDialog()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Casting the host here makes a wrong host fail at attach time rather than on the first button
     * click.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        configurationListener = try {
            context as ConfigurationListener
        } catch (e: ClassCastException) {
            throw ClassCastException(
                "$context must implement GDPR listener"
            )
        }
    }

    private fun alertGdprRejected() {
        val dialog = GDPRAlertDialog.newInstance()
        dialog.isCancelable = true
        // The alert is added as its own fragment, and nothing is shown when there is no fragment
        // manager. commitAllowingStateLoss lets the commit go through even after the host has
        // saved its state.
        val ft = fragmentManager?.beginTransaction()
        ft?.add(dialog, null)
        ft?.commitAllowingStateLoss()
    }
}
