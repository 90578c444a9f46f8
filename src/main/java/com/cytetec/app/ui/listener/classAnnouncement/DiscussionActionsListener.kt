package com.cytetec.app.ui.listener.classAnnouncement

import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel

interface DiscussionActionsListener {
    fun showProgress(show: Boolean)
    /**
     * As with the announcement callback, this result is never null.
     */
    fun onResponse(discussionModel: ClassDiscussionModel)
    fun onError(e: Throwable)
}
