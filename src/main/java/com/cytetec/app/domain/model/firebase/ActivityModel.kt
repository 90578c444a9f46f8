package com.cytetec.app.domain.model.firebase

import com.google.firebase.database.ServerValue

/**
 * Defaults give the no-argument constructor Firebase needs; creationDate is typed Any because it
 * holds a placeholder when written.
 */
data class ActivityModel(
    val data: Data? = null,
    val creationDate: Any = ServerValue.TIMESTAMP, // placeholder the database replaces with the server time
    val type: Int? = null
)
