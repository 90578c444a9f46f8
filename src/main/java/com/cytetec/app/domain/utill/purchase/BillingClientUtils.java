package com.cytetec.app.domain.utill.purchase;

import com.android.billingclient.api.Purchase;

public class BillingClientUtils {
    
    public static boolean verifyPurchaseAccountId(Purchase currentPurchase,
                                                  String accountId) {

        return (currentPurchase != null && currentPurchase.getAccountIdentifiers().getObfuscatedAccountId().equals(accountId));
    }

}
