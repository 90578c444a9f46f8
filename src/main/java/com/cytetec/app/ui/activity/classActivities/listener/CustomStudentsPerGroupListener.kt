package com.cytetec.app.ui.activity.classActivities.listener

/**
 * Callback for a chosen students-per-group count; the dialog picking the number does not keep it.
 */
interface CustomStudentsPerGroupListener {
    fun onNumberSelected(count: Int) // Pass the selected value back
}
