package com.cytetec.app.ui.listener

import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel

/**
 * Callbacks delivering class discussion lists or a failure.
 */
interface DiscussionListener {

    /**
     * Makes an already downloaded list available
     * @param classDiscussionModel
     */
    fun onListRetrieved(classDiscussionModel: List<ClassDiscussionModel>)

    /**
     * An error occurred
     * @param e Throwable thrown
     */
    fun onError(e: Throwable)

}
