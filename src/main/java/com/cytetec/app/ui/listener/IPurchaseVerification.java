/*
 * Each of the three calls has its own failure callback taking a Throwable. A verification success
 * returns the Play Billing Purchase together with a boolean verdict, so a false verdict still
 * arrives through the success path.
 */
package com.cytetec.app.ui.listener;

import com.android.billingclient.api.Purchase;
import com.cytetec.app.domain.model.purchase.SubscriptionInfoResponse;

/**
 * Results of the subscription access token, subscription info and purchase verification calls.
 */
public interface IPurchaseVerification {

    void onSubscriptionAccessTokenFailed(Throwable e);

    void onSubscriptionInfoReturned(SubscriptionInfoResponse result);

    void onSubscriptionInfoFailed(Throwable e);

    void onPurchaseVerificationReturned(Purchase purchase, boolean result);

    void onPurchaseVerificationFailed(Throwable e);
}
