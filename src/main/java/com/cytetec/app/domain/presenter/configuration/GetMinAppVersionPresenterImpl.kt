/*
 * Fetches the minimum app version from a service interface built by Retrofit, always passing
 * "teacher", with the request on the IO scheduler and the result delivered on the Android main
 * thread. getMinVersion starts the request and keeps its Subscription; destroyed cancels that
 * subscription if it is still active. A non-null response goes to listener.onGetMinVersionResponse
 * and any error goes to listener.onError.
 */
package com.cytetec.app.domain.presenter.configuration

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.model.network.configuration.MinVersionResponse
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.ConfigurationListener
import retrofit2.Retrofit
import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class GetMinAppVersionPresenterImpl(private val retrofit: Retrofit, internal var listener: ConfigurationListener):
        Presenter {

    private var getMinConfiguration: Subscription? = null

    private lateinit var minVersion: Controller.GetAppMinVersion

    fun getMinVersion() {

        minVersion = retrofit.create(Controller.GetAppMinVersion::class.java)

        // Each call replaces the stored subscription, so destroyed can cancel only the most recent
        // request.
        getMinConfiguration = minVersion.getMinVersion("teacher")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<MinVersionResponse>() {

                    override fun onNext(success: MinVersionResponse?) {
                        // A null emission is dropped and the listener is not called.
                        success?.let { listener.onGetMinVersionResponse(success) }
                    }

                    override fun onError(e: Throwable) {
                        e.fillInStackTrace()
                        listener.onError(e)
                    }

                    override fun onCompleted() { }

                })
    }

    override fun destroyed() {
        if (getMinConfiguration != null && !getMinConfiguration!!.isUnsubscribed)
            getMinConfiguration?.unsubscribe();
    }


    companion object {
        private val TAG = GetMinAppVersionPresenterImpl::class.java.simpleName
    }

    /**
     * Returns null; the subscriber is an anonymous object that is never exposed.
     */
    override fun getSubscriber(): Subscriber<*>? {
        return null
    }

}
