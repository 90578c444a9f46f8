/*
 * Callbacks that BillingClientHelper sends to its single listener: error messages as display
 * strings, product details, billing flow launch, PURCHASED purchases to verify, and newly
 * acknowledged purchases.
 */
package com.cytetec.app.domain.utill.purchase;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;

import java.util.List;

public interface MyBillingClientListener {
    void onNewPurchaseListener(Purchase purchase);

    void onBillingClientError(String errorMessage);

    void onSkuDetailsReturnedSuccessfully(List<SkuDetails> skuDetailsList);

    void onBillingFlowLaunched();

    void onVerifyPurchase(Purchase purchase);

    void onBillingConnectionSuccessful();
}
