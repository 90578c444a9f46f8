/*
 * Fetches the announcements of one class by id through Controller.ClassAnnouncements, with the
 * request on the io scheduler and results on the main thread, and passes them to the listener.
 * Progress stays on from the call until onCompleted or onError, and an error is also passed to
 * listener.onError. Only the latest Subscription is kept, for destroyed() to cancel.
 */
package com.cytetec.app.domain.presenter.classActivities

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.classAnnouncement.AnnouncementListener

import retrofit2.Retrofit

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Loads the announcement list for a class. Its listener is non-null and is never cleared by
 * destroyed().
 */
class ClassAnnouncementPresenter(

    private val retrofit: Retrofit?,
    internal var listener: AnnouncementListener
) : Presenter {


    /**
     * Recreated from retrofit on every getClassAnnouncements call before it is read.
     */
    private lateinit var getClassAnnouncement: Controller.ClassAnnouncements
    /**
     * Overwritten by each call, so only the newest request can be cancelled; an older one that is
     * still running keeps calling the listener.
     */
    private var announcementSubscription: Subscription? = null

    fun getClassAnnouncements(classId: String) {
        // A null Retrofit returns before showProgress(true), so no progress state is left on.
        val retrofit : Retrofit = retrofit ?: return
        listener.showProgress(true)
        getClassAnnouncement = retrofit.create(Controller.ClassAnnouncements::class.java)

        announcementSubscription = getClassAnnouncement
                .getAnnouncements(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<List<ClassAnnouncementModel>>() {

                    // Progress is hidden before the error is reported, so onError runs with
                    // progress already off.
                    override fun onError(e: Throwable) {
                        e.fillInStackTrace()
                        listener.showProgress(false)
                        listener.onError(e)
                    }

                    override fun onNext(classAnnouncementModel: List<ClassAnnouncementModel>?) {
                        // A null list is ignored. An empty list is still passed to
                        // onListRetrieved.
                        classAnnouncementModel?.let { listener.onListRetrieved(it) } ?: return
                    }

                    // Only a completed stream turns progress off.
                    override fun onCompleted() {
                        listener.showProgress(false)
                    }

                })
    }

    companion object {
        private val TAG = ClassAnnouncementPresenter::class.java.simpleName
    }

    /**
     * Cancels the latest request only. The listener reference is kept.
     */
    override fun destroyed() {
        announcementSubscription?.let {
            // Skips a stream that has already ended, which RxJava has already unsubscribed.
            if(!it.isUnsubscribed)
                announcementSubscription?.unsubscribe()
        }
    }

    /**
     * Null because the Subscriber is created anew for each request and not kept.
     */
    override fun getSubscriber(): Subscriber<*>? {
        return null
    }
}
