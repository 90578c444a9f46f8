package com.cytetec.app.ui.listener.classAnnouncement

import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel

interface AnnouncementActionsListener {
    fun showProgress(show: Boolean)
    /**
     * The presenter drops a null response body, so the result is never null.
     */
    fun onResponse(announcementModel: ClassAnnouncementModel)
    fun onError(e: Throwable)
}
