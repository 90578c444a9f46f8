/*
 * Two skip callbacks: a general one and a goal-specific one.
 */
package com.cytetec.app.ui.listener;

/**
 * Skip actions of the onboarding tooltips.
 */
public interface OnboardingSkipListener {

    void onSkipClicked();

    void onSkipGoalClicked();
}
