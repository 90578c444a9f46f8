/*
 * Callbacks for one to-do action: progress changes, the resulting model, or the error.
 */
package com.cytetec.app.ui.listener.classAnnouncement

import com.cytetec.app.domain.model.classActivities.ClassTODOModel

interface ToDoActionsListener {
    fun showProgress(show: Boolean)
    fun onResponse(toDoModel: ClassTODOModel)
    fun onError(e: Throwable)
}
