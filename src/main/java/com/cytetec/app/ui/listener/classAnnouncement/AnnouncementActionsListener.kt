package com.cytetec.app.ui.listener.classAnnouncement

import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel

interface AnnouncementActionsListener {
    fun showProgress(show: Boolean)
    /**
     * The result may be null, so implementers must handle a missing announcement.
     */
    fun onResponse(classDiscussionsListResponse: ClassAnnouncementModel?)
    fun onError(e: Throwable)
}
