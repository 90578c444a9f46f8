package com.cytetec.app.ui.activity.classActivities.listener

/**
 * Callback for a chosen timer length; the unit of duration is set by the caller.
 */
interface CustomTimerListener {
    fun onTimeSelected(duration: Long) // Pass the selected value back
}
