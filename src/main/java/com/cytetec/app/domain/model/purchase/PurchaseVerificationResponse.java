/*
 * Reply carrying one Boolean read from is_legal; it stays null when the key is absent.
 */
package com.cytetec.app.domain.model.purchase;

import com.google.gson.annotations.SerializedName;

public class PurchaseVerificationResponse {
    @SerializedName("is_legal")
    private Boolean isLegal;

    public Boolean getIsLegal() {
        return isLegal;
    }
}
