/*
 * Asks the user whether to resume a sync, in a dialog without a title bar. Creating its view
 * records an event through IntercomUtils.eventSYNC_TERMINATED(). The host context must implement
 * IInterruptionSync: the sync button calls its onSyncAgain() and then closes the dialog, while the
 * cancel button just closes it. Click wiring comes from ShouldSyncDialog_ViewBinding through
 * ButterKnife.bind.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytetec.app.R;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.ui.listener.IInterruptionSync;

public class ShouldSyncDialog extends DialogFragment {

    private IInterruptionSync iInterruptionSync;

    public ShouldSyncDialog() {
    }

    /**
     * The arguments are an empty bundle; nothing is read from them.
     */
    public static ShouldSyncDialog newInstance() {
        ShouldSyncDialog fragment = new ShouldSyncDialog();

        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);

        // The title feature must be requested before content is set, so it is done here while the
        // dialog is built.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_should_sync, container, false);

        ButterKnife.bind(this, rootView);

        // Runs each time the view is created, so a recreated fragment, for example after rotation,
        // records the event again.
        IntercomUtils.eventSYNC_TERMINATED();

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // A failed cast surfaces as a ClassCastException at attach time rather than on the
            // first sync click.
            iInterruptionSync = (IInterruptionSync) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement IInterruptionSync");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public boolean isTablet(Context context) {
        // Masks the screen-size bits and compares them against LARGE, so large and xlarge screens
        // count as tablets and small or normal ones do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }


    @OnClick(R.id.cancel)
    public void onLaterClicked() {
        dismiss();
    }

    @OnClick(R.id.sync)
    public void onContinueSyncClicked() {
        // The callback runs before dismiss, so the host is notified while the dialog is still
        // attached.
        iInterruptionSync.onSyncAgain();
        dismiss();
    }

}
