package com.cytetec.app.ui.listener

import com.cytetec.app.domain.model.network.configuration.InAppMessage
import com.cytetec.app.domain.model.network.configuration.MinVersionResponse

/**
 * Callbacks for configuration results: minimum version, in-app messages, GDPR status and errors.
 */
interface ConfigurationListener {

    /**
     * Invoked when we get the Minimum version response from the api
     * @param minVersionResponse
     */
    fun onGetMinVersionResponse(minVersionResponse: MinVersionResponse)

    /**
     * Invoked when we found a new message to be displayed In-App
     * @param inAppMessage
     */
    fun onNewInAPPMessage(inAppMessage: InAppMessage)

    /**
     * On GDPR status changed
     *
     * @param status
     */
    fun onGDPRStatusChanged(status: Int)

    /**
     * Called when any configuration request fails.
     */
    fun onError(e: Throwable)
}
