/*
 * Callback for an invitation request, giving its response or an error.
 */
package com.cytetec.app.ui.listener

import com.cytetec.app.domain.model.network.invite.InvitationsResponse

interface InvitationsListener {

    /**
     * Invitations Sent
     *
     * @param invitationsResponse
     */
    fun onInvitationResponse(invitationsResponse: InvitationsResponse)

    /**
     * Called instead of onInvitationResponse when the request fails.
     */
    fun onError(e: Throwable)
}
