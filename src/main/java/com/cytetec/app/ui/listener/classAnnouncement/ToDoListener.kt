/*
 * Callbacks for loading to-dos; unlike the announcement list, the delivered list may be null.
 */
package com.cytetec.app.ui.listener.classAnnouncement

import com.cytetec.app.domain.model.classActivities.ClassTODOModel

interface ToDoListener {
    fun showProgress(show: Boolean)
    fun onListRetrieved(toDoList: List<ClassTODOModel>?)
    fun onError(e: Throwable)
}
