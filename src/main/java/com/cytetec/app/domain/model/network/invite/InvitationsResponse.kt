/*
 * Invitation result: an error flag plus any error messages, both nullable.
 */
package com.cytetec.app.domain.model.network.invite

data class InvitationsResponse(
    val errorMessages: List<String>? = null,
    val isErrorOccured: Boolean? = null,
)
