/*
 * Request body that pairs a user id with a purchase token; Gson writes them under the keys
 * ParseUserId and PurchaseToken.
 */
package com.cytetec.app.domain.model.purchase;

import com.google.gson.annotations.SerializedName;

public class PurchaseVerificationRequest {
    @SerializedName("ParseUserId")
    private String userId;
    @SerializedName("PurchaseToken")
    private String purchaseToken;

    public PurchaseVerificationRequest(String userId, String purchaseToken) {
        this.userId = userId;
        this.purchaseToken = purchaseToken;
    }
}
