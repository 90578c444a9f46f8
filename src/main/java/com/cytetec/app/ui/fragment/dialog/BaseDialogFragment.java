/*
 * Keeps the host activity for subclasses between attach and detach; they must check it for null
 * when their code can run after onDetach.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;

/**
 * Base of the app's dialog fragments that build their own Dialog in onCreateDialog: it keeps the
 * host activity in {@link #activity} while the fragment is attached, as the Context of that
 * Dialog and of its adapters.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * The host activity; null while the fragment is not attached.
     */
    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Read after super.onAttach, when the fragment's host has been set.
        activity = getActivity();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        activity = null;
    }
}
