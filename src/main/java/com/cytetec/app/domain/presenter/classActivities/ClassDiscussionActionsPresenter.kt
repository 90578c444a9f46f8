/*
 * Sends create, edit and delete requests for a class discussion through a
 * Controller.ClassDiscussions service built from Retrofit, and reports the outcome to a
 * DiscussionActionsListener. Each action builds the service, runs the request on the io scheduler
 * and delivers its callbacks on the Android main thread, so every listener call happens there. All
 * three actions write to one subscription field, so destroyed can cancel only the request started
 * most recently. destroyed also clears the listener, and the null-safe calls then turn any late
 * callbacks into no-ops.
 */
package com.cytetec.app.domain.presenter.classActivities

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.classAnnouncement.DiscussionActionsListener

import retrofit2.Retrofit

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClassDiscussionActionsPresenter : Presenter {
    
    /**
     * Every action assigns this just before reading it, so the lateinit field is never read
     * uninitialized.
     */
    private lateinit var classDiscussions: Controller.ClassDiscussions
    /**
     * Only the latest request is kept here; starting another action replaces the reference without
     * unsubscribing the earlier one.
     */
    private var discussionSubscription: Subscription? = null
    /**
     * When this is null, every action returns at once without showing progress or calling the
     * listener.
     */
    private val retrofit: Retrofit?
    
    internal var listener : DiscussionActionsListener?

    constructor(retrofit: Retrofit?, listener: DiscussionActionsListener?) : super() {
        this.retrofit = retrofit
        this.listener = listener
    }


    fun postDiscussion(discussionModel: ClassDiscussionModel) {
        val retrofit : Retrofit = retrofit ?: return
        // Progress is turned on before the request. onCompleted or onError turns it off.
        listener?.showProgress(true)
        classDiscussions = retrofit.create(Controller.ClassDiscussions::class.java)
        discussionSubscription = classDiscussions
            .postDiscussion(discussionModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Subscriber<ClassDiscussionModel?>() {
                override fun onCompleted() {
                    listener?.showProgress(false)
                }

                // fillInStackTrace replaces the recorded trace with the current stack on the main
                // thread before the error is handed to the listener.
                override fun onError(e: Throwable) {
                    e.fillInStackTrace()
                    listener?.showProgress(false)
                    listener?.onError(e)
                }

                // A null body is dropped, so onResponse is called only with a non-null model;
                // progress still goes off in onCompleted.
                override fun onNext(response: ClassDiscussionModel?) {
                    response?.let { listener?.onResponse(it) } ?: return
                }

            })
    }

    fun editDiscussion(discussionModel: ClassDiscussionModel) {
        val retrofit : Retrofit = retrofit ?: return
        listener?.showProgress(true)
        classDiscussions = retrofit.create(Controller.ClassDiscussions::class.java)
        discussionSubscription = classDiscussions
            .editDiscussion(discussionModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Subscriber<ClassDiscussionModel?>() {
                override fun onCompleted() {
                    listener?.showProgress(false)
                }

                override fun onError(e: Throwable) {
                    e.fillInStackTrace()
                    listener?.showProgress(false)
                    listener?.onError(e)
                }

                override fun onNext(response: ClassDiscussionModel?) {
                    response?.let { listener?.onResponse(it) } ?: return
                }

            })
    }


    companion object {
        private val TAG = ClassDiscussionPresenter::class.java.simpleName
    }

    /**
     * Same flow as postDiscussion and editDiscussion, except that the server answers with a
     * Boolean instead of a model.
     */
    fun deleteDiscussion(discussionModel: ClassDiscussionModel) {
        val retrofit : Retrofit = retrofit ?: return
        listener?.showProgress(true)
        classDiscussions = retrofit.create(Controller.ClassDiscussions::class.java)
        discussionSubscription = classDiscussions
            .deleteDiscussion(discussionModel)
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

                // The Boolean is not passed on, so the listener learns that a delete finished only
                // from progress turning off, or from onError.
                override fun onNext(isDeleted: Boolean?) {
                }

            })
    }

    /**
     * Returns null; the subscribers created inside each action are not exposed.
     */
    override fun getSubscriber(): Subscriber<*>? {
        return null
    }

    /**
     * The listener is cleared before unsubscribing, so a result already queued for the main thread
     * reaches no listener.
     */
    override fun destroyed() {
        listener = null
        discussionSubscription?.let {
            if(!it.isUnsubscribed)
                discussionSubscription?.unsubscribe()
        }
    }

}
