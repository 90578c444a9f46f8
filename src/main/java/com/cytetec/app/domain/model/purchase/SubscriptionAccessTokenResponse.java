/*
 * Gson maps the JSON key access_token onto accessToken; any other keys in the answer are ignored.
 */
package com.cytetec.app.domain.model.purchase;

import com.google.gson.annotations.SerializedName;

/**
 * The OAuth token endpoint's answer: the access token that the subscription lookup sends.
 */
public class SubscriptionAccessTokenResponse {

    @SerializedName("access_token")
    public String accessToken;
}
