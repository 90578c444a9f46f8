/*
 * Callback contract for loading class announcements: progress changes, the retrieved list, or a
 * failure.
 */
package com.cytetec.app.ui.listener.classAnnouncement

import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel

interface AnnouncementListener {
    fun showProgress(show: Boolean)
    fun onListRetrieved(announcements: List<ClassAnnouncementModel>)
    fun onError(e: Throwable)
}
