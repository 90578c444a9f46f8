package com.cytetec.app.ui.listener

/**
 * Reports that an in-app message was marked as seen.
 */
interface OnNewInAppSeenListener {

    /**
     * on call marking the Newest in App Message as Seen Succeed
     *@param id
     */
    fun onSeenSuccess(id: String)


}
