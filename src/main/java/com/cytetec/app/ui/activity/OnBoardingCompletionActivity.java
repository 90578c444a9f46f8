/*
 * Closes the onboarding. On create it clears the flag that would offer the onboarding again. It
 * then shows a single screen whose done button finishes the activity and returns to the screen
 * below it.
 */
package com.cytetec.app.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.cytetec.app.R;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;

/**
 * Last onboarding screen, opened by InvitationMainDialog once the invitation goal is done. By then
 * the goals are popped or cleared; this screen makes sure the onboarding is not offered again and
 * returns to the screen below it.
 */
public class OnBoardingCompletionActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding_completion);

        // One path to this screen only clears the goals (OnBoardingManager.clearAll), which leaves
        // the "should show" flag set; the other already marked the onboarding as completed.
        OnBoardingManager.setShouldShowOnboarding(false);

        // Nothing else is started here, so finishing is the whole exit: back and done both lead to
        // the screen underneath.
        findViewById(R.id.onboarding_completion_done_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
