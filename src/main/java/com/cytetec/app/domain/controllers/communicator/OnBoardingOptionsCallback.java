/*
 * Three no-argument callbacks: options next, confirmation next, and skip during onboarding.
 */
package com.cytetec.app.domain.controllers.communicator;

public interface OnBoardingOptionsCallback {
    void onBoardingOptionsNextClicked();
    void onBoardingConfirmationNextClicked();
    void onSkipClicked();
}
