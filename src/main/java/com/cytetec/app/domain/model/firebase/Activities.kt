/*
 * Wraps one optional activity model, null by default, so no-argument construction works.
 */
package com.cytetec.app.domain.model.firebase

data class Activities(
    val activityModel: ActivityModel? = null
)
