/*
 * Shows the confirmation layout and forwards taps on its Next and Skip buttons to the host
 * activity through OnBoardingOptionsCallback; it holds no other state. onAttach casts the host to
 * that interface, so any activity that shows this fragment must implement it.
 */
package com.cytetec.app.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnBoardingOptionsCallback;

/**
 * Second onboarding step, shown once the demo data is ready: it tells the teacher what was
 * prepared and hands over to the host, which starts the tips or skips the onboarding.
 */
public class OnBoardingConfirmationFragment extends BaseFragment {

    private OnBoardingOptionsCallback callback;

    public static OnBoardingConfirmationFragment newInstance() {
        OnBoardingConfirmationFragment fragment = new OnBoardingConfirmationFragment();
        // An empty argument bundle; nothing is read from it.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            callback = (OnBoardingOptionsCallback) context;
        } catch (ClassCastException e) {
            // Rethrown with the host named, so a wrong host fails at attach time rather than on
            // the first tap.
            throw new ClassCastException(context.toString() + " must implement OnBoardingOptionsCallback");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
        View view = inflater.inflate(R.layout.fragment_onboarding_confirmation, container, false);

        // Next calls onBoardingConfirmationNextClicked, a different method from the options
        // screen's onBoardingOptionsNextClicked, so the host can tell which step finished.
        view.findViewById(R.id.onboarding_confirmation_next_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onBoardingConfirmationNextClicked();
            }
        });
        view.findViewById(R.id.onboarding_confirmation_skip_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callback.onSkipClicked();
            }
        });
        return view;
    }
}
