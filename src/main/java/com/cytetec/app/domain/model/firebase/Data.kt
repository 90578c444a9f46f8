/*
 * One payload shape serves both timer and student activities; fields a kind doesn't use stay null.
 */
package com.cytetec.app.domain.model.firebase

import com.google.firebase.database.ServerValue

data class Data(
    // timer
    val duration: Long? = null,
    val active: Boolean? = null,
    val startTime: Any = ServerValue.TIMESTAMP,
    // student
    val studentId: String? = null,
    val name: String? = null,
    val title: String? = null,
    val content: String? = null,
)
