/*
 * Request for in-app messages; countryCode is serialized under the JSON key countyCode, not
 * countryCode.
 */
package com.cytetec.app.domain.model.network.in_app_message

import com.google.gson.annotations.SerializedName

data class InAppMessageRequest(
    @SerializedName("email")
    var email: String? = null,
    @SerializedName("countyCode")
    var countryCode: String? = null
)
