/*
 * Lets the user pick where an import or export goes: local storage, Dropbox or email. newInstance
 * stores the title, the email-hiding flag and the callback on a new instance, and onCreateView
 * applies the title and flag after binding the views. Each of the three click handlers reports its
 * choice through the callback and then closes the dialog. onResume sizes, centres and styles the
 * window once the dialog has one.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.ImportExportTypesCallback;
import com.cytetec.app.domain.utill.Constants;

public class ImportExportTypesDialog extends BaseDialogFragment {
    @BindView(R.id.emailExportLayout) View emailExportLayout;
    @BindView(R.id.dialogTitleTV) TextView titleTV;
    private ImportExportTypesCallback callback;
    /**
     * When true, onCreateView sets the email row to GONE, so only the local and Dropbox choices
     * remain visible.
     */
    private boolean shouldHideEmailOption;
    /**
     * Starts as an empty string, so a dialog built without newInstance shows an empty title.
     */
    private String dialogTitle = "";

    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        if (null != window) {
            // The width comes from a dimension resource and the height wraps the content; the null
            // check skips all styling when the dialog has no window.
            window.setLayout(getResources().getDimensionPixelSize(R.dimen.dimens_export_dialog_width), WindowManager.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
            window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded);
        }
    }

    public static ImportExportTypesDialog newInstance(boolean shouldHideEmailOption, String dialogTitle, ImportExportTypesCallback callback) {
        ImportExportTypesDialog instance = new ImportExportTypesDialog();
        instance.setCallback(callback);
        instance.shouldHideEmailOption = shouldHideEmailOption;
        instance.dialogTitle = dialogTitle;
        return instance;
    }

    public void setCallback(ImportExportTypesCallback callback) {
        this.callback = callback;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before any content is set on the window, or
        // requestFeature throws, so it is done here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Keeps the soft keyboard hidden while the dialog is showing.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_export_dialog, container, false);
        ButterKnife.bind(this, view);
        if (shouldHideEmailOption) {
            emailExportLayout.setVisibility(View.GONE);
        }
        titleTV.setText(dialogTitle);
        return view;
    }

    @OnClick(R.id.localExportLayout)
    public void onLocalClicked() {
        // A null callback is skipped but the dialog still dismisses, so the choice is dropped
        // rather than causing a crash.
        if(null != callback) callback.onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE.LOCAL);
        dismiss();
    }

    @OnClick(R.id.dropboxExportLayout)
    public void onDropboxClicked() {
        if(null != callback) callback.onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE.DROPBOX);
        dismiss();
    }

    @OnClick(R.id.emailExportLayout)
    public void onEmailClicked() {
        if(null != callback) callback.onExportTypeSelected(Constants.IMPORT_EXPORT_TYPE.EMAIL);
        dismiss();
    }
}
