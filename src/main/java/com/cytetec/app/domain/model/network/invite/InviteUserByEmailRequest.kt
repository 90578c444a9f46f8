/*
 * Invitation request: students as strings, a numeric type, language and teacher id.
 */
package com.cytetec.app.domain.model.network.invite

data class InviteUserByEmailRequest(
    var type: Int? = null,
    var students: List<String>? = null,
    var language: String? = null,
    var teacherId: String? = null
)
