/*
 * Records a sync-terminated event and offers three choices: continue syncing, open the help
 * screen, or close for later. The hosting activity must implement IInterruptionSync; onAttach
 * casts it, and the continue choice calls its onSyncAgain. onCreate asks the application component
 * to inject preferences, and onCreateView binds the three text views.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.ui.activity.SyncInfoActivity;
import com.cytetec.app.ui.listener.IInterruptionSync;

import javax.inject.Inject;

public class InterruptionDialog extends DialogFragment{


    @BindView(R.id.interruption_txt_view_continue_sync)
    TextView interruptionTxtViewSync;
    @BindView(R.id.interruption_txt_view_i_need_help)
    TextView interruptionTxtViewHelp;
    @BindView(R.id.interruption_txt_view_later)
    TextView interruptionTxtViewLater;

    private IInterruptionSync iInterruptionSync;

    @Inject
    SharedPreferences preferences;

    public static InterruptionDialog newInstance() {
        // An empty arguments bundle is attached; no values are passed in.
        InterruptionDialog instance = new InterruptionDialog();
        Bundle args = new Bundle();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs in onCreate, after onAttach and before any view is created, so
        // preferences is set by the time the view exists.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog =  super.onCreateDialog(savedInstanceState);
        // The no-title feature has to be requested before content is set, which is why it happens
        // here and not in onCreateView.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        return  dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_interruption, container, false);
        ButterKnife.bind(this, view);
        // This runs on every view creation, so a view rebuilt after a configuration change, such
        // as rotation, records the event again.
        IntercomUtils.eventSYNC_TERMINATED();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rethrowing with the context's description turns a host that lacks IInterruptionSync into
        // a clear failure at attach time, not on the later continue tap.
        try {
            iInterruptionSync = (IInterruptionSync) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement IInterruptionSync");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    public boolean isTablet(Context context) {
        // Masks screenLayout down to its size bits and compares them: LARGE and XLARGE count as a
        // tablet, while SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @OnClick(R.id.interruption_txt_view_later)
    public void onLaterClicked() {
        dismiss();
    }

    @OnClick(R.id.interruption_txt_view_i_need_help)
    public void onINeedHelpClicked() {
        // The dialog is dismissed first, then SyncInfoActivity is started from the hosting
        // activity.
        dismiss();
        Intent syncInfoActivityIntent = new Intent(getActivity(), SyncInfoActivity.class);
        startActivity(syncInfoActivityIntent);
    }

    @OnClick(R.id.interruption_txt_view_continue_sync)
    public void onContinueSyncClicked() {
        // The host is told to sync again before the dialog closes.
        iInterruptionSync.onSyncAgain();
        dismiss();
    }


}
