/*
 * Two success callbacks, for the code lookup and the sign-up, share one error callback, so the
 * Throwable alone must tell which call failed.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.model.network.referral.ReferralSignUpResponse;

/**
 * Results of the referral code lookup and the referral sign-up.
 */
public interface IReferralCode {

    void onUserReferralCodeReturned(String referralCode);

    void onSignUpReferredSuccess(ReferralSignUpResponse response);

    void onReferralError(Throwable e);
}
