/*
 * Groups activities with a string list of active ones; both default to null.
 */
package com.cytetec.app.domain.model.firebase

data class ClassActivitiesModel(
    val activities: Activities? = null,
    val activeActivities: List<String>? = null
)
