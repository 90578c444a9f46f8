/*
 * Sends an email invitation request through a Retrofit-created service and reports the result to
 * the listener. The call runs on the io scheduler, and its callbacks arrive on the Android main
 * thread, so the listener may touch views. The subscription is kept in a field so destroyed() can
 * cancel a pending request. When the Retrofit instance is null, sendInvitations does nothing and
 * the listener is never called.
 */
package com.cytetec.app.domain.presenter.invitation

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.model.network.invite.InvitationsResponse
import com.cytetec.app.domain.model.network.invite.InviteUserByEmailRequest
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.InvitationsListener
import retrofit2.Retrofit
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter class to handle invites
 */
class InviteByEmailPresenter(private val retrofit: Retrofit?, internal var listener: InvitationsListener) : Presenter {

    /**
     * Holds only the latest request; a second sendInvitations call replaces it, so destroyed()
     * cancels just that one.
     */
    private var invitationSubscription: Subscription? = null

    private lateinit var invitationsController: Controller.SendInvitations


    /**
     * Function to send invitations by email
     */

    fun sendInvitations(invitations: InviteUserByEmailRequest) {
        retrofit?.let { retrofit ->
            invitationsController = retrofit.create(Controller.SendInvitations::class.java)
            invitationSubscription = invitationsController.sendInvitations(invitations).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<InvitationsResponse>() {
                override fun onCompleted() {
                }

                override fun onError(e: Throwable) {
                    e.fillInStackTrace()
                    listener.onError(e)
                }

                // A null body is dropped without calling the listener, so the caller gets neither
                // a response nor an error for it.
                override fun onNext(success: InvitationsResponse?) {
                    success?.let {
                        listener.onInvitationResponse(it)
                    }
                }
            })
        }
    }


    override fun destroyed() {
        invitationSubscription?.let {
            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    override fun getSubscriber(): Subscriber<*>? {
        return null
    }

    companion object {
        private val TAG = InviteByEmailPresenter::class.java.simpleName
    }
}
