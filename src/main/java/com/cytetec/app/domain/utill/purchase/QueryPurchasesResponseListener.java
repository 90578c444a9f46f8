/*
 * Receives queryPurchases' subscription list, or null when the client is not ready.
 */
package com.cytetec.app.domain.utill.purchase;

import com.android.billingclient.api.Purchase;

import java.util.List;

public interface QueryPurchasesResponseListener {
    void onPurchasesRetreived(List<Purchase> purchaseList);
}
