/*
 * Asks the server for a user's ad type, passing the given string, and hands the result to the
 * registration view as an Int. The work runs on the io scheduler and the result comes back on the
 * main thread. Errors go to the view's onError, and destroyed() cancels the request if it is still
 * pending.
 */
package com.cytetec.app.domain.presenter.registration

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.RegistrationView
import retrofit2.Retrofit
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class RegistrationPresenterImpl(private val retrofit: Retrofit, internal var registrationView: RegistrationView) : Presenter {

    /**
     * Despite its name, this holds the ad-type request's subscription, which destroyed() cancels.
     */
    private var organizationConfigObservable: Subscription? = null
    private var sendAnnouncement: Controller.AdsType? = null


    fun getUserAdType(addAnnouncementResponse: String) {
        sendAnnouncement = retrofit.create(Controller.AdsType::class.java)
        organizationConfigObservable = sendAnnouncement!!.getAdsType(addAnnouncementResponse).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : Subscriber<Any>() {
            override fun onCompleted() {

            }

            override fun onError(e: Throwable) {
                registrationView.onError(e)
            }

            // The body must be a Number; toInt truncates, so 2.0 gives 2 and 2.7 also gives 2.
            override fun onNext(success: Any?) {
                val typeUser = (success as Number).toInt()
                registrationView.updateUserType(typeUser)
            }
        })
    }

    override fun destroyed() {

        organizationConfigObservable?.let {

            if (!it.isUnsubscribed) {
                it.unsubscribe()
            }
        }
    }

    override fun getSubscriber(): Subscriber<*>? {
        return null
    }


    companion object {
        private val TAG = RegistrationPresenterImpl::class.java.simpleName
    }

}
