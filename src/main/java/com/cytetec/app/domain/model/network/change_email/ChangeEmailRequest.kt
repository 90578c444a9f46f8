/*
 * Request body for changing a user's email; Gson maps each property to a capitalized JSON key such
 * as OldEmail, and every field defaults to null.
 */
package com.cytetec.app.domain.model.network.change_email

import com.google.gson.annotations.SerializedName

data class ChangeEmailRequest(
    @SerializedName("OldEmail")
    var oldEmail: String? = null,
    @SerializedName("UserRole")
    var userRole: Int? = null,
    @SerializedName("ShowError")
    var showError: Boolean? = null,
    @SerializedName("FirstName")
    var firstName: String? = null,
    @SerializedName("LastName")
    var lastName: String? = null,
    @SerializedName("NewEmail")
    var newEmail: String? = null
)
