/*
 * Gson target for subscription details, with each field bound to the JSON key of the same name.
 * Wrapper types let any missing key stay null rather than default to zero or false.
 */
package com.cytetec.app.domain.model.purchase;

import com.google.gson.annotations.SerializedName;

public class SubscriptionInfoResponse {
    @SerializedName("kind")
    public String kind;
    /**
     * Both millisecond times and priceAmountMicros are kept as strings; parse them before any
     * comparison or arithmetic.
     */
    @SerializedName("startTimeMillis")
    public String startTimeMillis;
    @SerializedName("expiryTimeMillis")
    public String expiryTimeMillis;
    @SerializedName("autoRenewing")
    public Boolean autoRenewing;
    @SerializedName("priceCurrencyCode")
    public String priceCurrencyCode;
    @SerializedName("priceAmountMicros")
    public String priceAmountMicros;
    @SerializedName("countryCode")
    public String countryCode;
    @SerializedName("paymentState")
    public Integer paymentState;
    @SerializedName("orderId")
    public String orderId;
    @SerializedName("purchaseType")
    public Integer purchaseType;
    @SerializedName("acknowledgementState")
    public Integer acknowledgementState;
    @SerializedName("obfuscatedExternalAccountId")
    public String obfuscatedExternalAccountId;
    @SerializedName("promotionType")
    public Integer promotionType;
}
