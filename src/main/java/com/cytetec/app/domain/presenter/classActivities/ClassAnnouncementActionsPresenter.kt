/*
 * Each action creates a Controller.ClassAnnouncements service from the Retrofit instance, runs the
 * request on the io scheduler and handles the result on the main thread. Progress is shown before
 * the request and hidden again by onCompleted or onError, and onError also passes the Throwable to
 * the listener. Post and edit pass a non-null returned model to onResponse, while delete passes
 * nothing on. The Subscription of the latest call is kept so destroyed() can cancel it;
 * getSubscriber() hands out no Subscriber.
 */
package com.cytetec.app.domain.presenter.classActivities

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.model.classActivities.ClassAnnouncementModel
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.classAnnouncement.AnnouncementActionsListener

import retrofit2.Retrofit

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Presenter that posts, edits and deletes one class announcement and reports the outcome to a
 * nullable AnnouncementActionsListener.
 */
class ClassAnnouncementActionsPresenter : Presenter {

    /**
     * Assigned from retrofit.create at the start of every action and read only right after, so the
     * lateinit property is always set before use.
     */
    private lateinit var classAnnouncement: Controller.ClassAnnouncements
    /**
     * Holds only the latest request. Each call overwrites it, so destroyed() cancels just the most
     * recent one.
     */
    private var announcementSubscription: Subscription? = null
    /**
     * Fixed at construction; when it is null, all three actions return without a request or any
     * listener call.
     */
    private val retrofit: Retrofit?

    internal var listener : AnnouncementActionsListener?

    constructor(retrofit: Retrofit?, listener: AnnouncementActionsListener?) : super() {
        this.retrofit = retrofit
        this.listener = listener
    }


    fun postAnnouncement(announcementModel: ClassAnnouncementModel) {
        // With no Retrofit instance the call returns silently, before any progress is shown.
        val retrofit : Retrofit = retrofit ?: return
        // Progress is turned on before the request. Only onCompleted turns it off.
        listener?.showProgress(true)
        classAnnouncement = retrofit.create(Controller.ClassAnnouncements::class.java)
        // Replaces the previous Subscription without cancelling it, so an earlier request that is
        // still running keeps reporting to the listener.
        announcementSubscription = classAnnouncement
            .postAnnouncement(announcementModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Subscriber<ClassAnnouncementModel?>() {
                // RxJava calls either onCompleted or onError at the end of a stream, never both,
                // so showProgress(false) is reached once per request.
                override fun onCompleted() {
                    listener?.showProgress(false)
                }

                // Progress is hidden before the error is reported, so the listener's onError sees
                // it already off.
                override fun onError(e: Throwable) {
                    e.fillInStackTrace()
                    listener?.showProgress(false)
                    listener?.onError(e)
                }

                override fun onNext(classAnnouncementResponse: ClassAnnouncementModel?) {
                    // A null response body is dropped, and onResponse is not called.
                    classAnnouncementResponse?.let { listener?.onResponse(it) } ?: return
                }

            })
    }

    /**
     * Same flow as postAnnouncement, sending the edited model through editAnnouncement; with a
     * null Retrofit it returns before progress is shown.
     */
    fun editAnnouncement(announcementModel: ClassAnnouncementModel) {
        val retrofit : Retrofit = retrofit ?: return
        listener?.showProgress(true)
        classAnnouncement = retrofit.create(Controller.ClassAnnouncements::class.java)
        announcementSubscription = classAnnouncement
            .editAnnouncement(announcementModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Subscriber<ClassAnnouncementModel?>() {
                override fun onCompleted() {
                    listener?.showProgress(false)
                }

                override fun onError(e: Throwable) {
                    e.fillInStackTrace()
                    listener?.showProgress(false)
                    listener?.onError(e)
                }

                override fun onNext(classAnnouncementResponse: ClassAnnouncementModel?) {
                    // As in postAnnouncement, a null body is dropped.
                    classAnnouncementResponse?.let { listener?.onResponse(it) } ?: return
                }

            })
    }

    /**
     * Same flow again with deleteAnnouncement, whose stream emits a Boolean? instead of a model.
     */
    fun deleteAnnouncement(announcementModel: ClassAnnouncementModel) {
        val retrofit : Retrofit = retrofit ?: return
        listener?.showProgress(true)
        classAnnouncement = retrofit.create(Controller.ClassAnnouncements::class.java)
        announcementSubscription = classAnnouncement
            .deleteAnnouncement(announcementModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Subscriber<Boolean?>() {
                override fun onCompleted() {
                    listener?.showProgress(false)
                }

                override fun onError(e: Throwable) {
                    e.fillInStackTrace()
                    listener?.showProgress(false)
                    listener?.onError(e)
                }

                // The delete result is not passed on. The listener sees the end of the request
                // only through showProgress(false).
                override fun onNext(isDeleted: Boolean?) {
                }

            })
    }

    companion object {
        private val TAG = ClassAnnouncementActionsPresenter::class.java.simpleName
    }

    /**
     * Null because the Subscriber here is an anonymous object per call; only its Subscription is
     * kept.
     */
    override fun getSubscriber(): Subscriber<*>? {
        return null
    }

    /**
     * The listener is cleared first, so any callback that still arrives becomes a no-op through
     * the safe calls.
     */
    override fun destroyed() {
        listener = null
        announcementSubscription?.let {
            // A stream that has already completed or failed is unsubscribed by RxJava, so the
            // check skips a request that has already ended.
            if(!it.isUnsubscribed)
                announcementSubscription?.unsubscribe()
        }
    }

}
