/*
 * Loads the discussions of one class through Controller.ClassDiscussions and hands the list to a
 * DiscussionListener. The request runs on the io scheduler and results come back on the Android
 * main thread. Unlike the actions presenter, it shows no progress and does nothing on completion.
 * Here the listener is non-null and destroyed never clears it.
 */
package com.cytetec.app.domain.presenter.classActivities

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.model.classActivities.ClassDiscussionModel
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.DiscussionListener

import retrofit2.Retrofit

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClassDiscussionPresenter(

    private val retrofit: Retrofit?,
    internal var listener: DiscussionListener
) : Presenter{


    private lateinit var getClassDiscussion: Controller.ClassDiscussions
    private var discussionsSubscription: Subscription? = null

    /**
     * With a null Retrofit this returns without any callback. Each call replaces the stored
     * subscription, so destroyed cancels only the latest load.
     */
    fun getClassDiscussions(classId: String) {
        val retrofit : Retrofit = retrofit ?: return
        getClassDiscussion = retrofit.create(Controller.ClassDiscussions::class.java)

        discussionsSubscription = getClassDiscussion
                .getDiscussions(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<List<ClassDiscussionModel>>() {

                    override fun onError(e: Throwable) {
                        e.fillInStackTrace()
                        listener.onError(e)
                    }

                    // A null list is not forwarded; an empty list is passed on unchanged.
                    override fun onNext(classDiscussionModel: List<ClassDiscussionModel>?) {
                        classDiscussionModel?.let { listener.onListRetrieved(it) } ?: return
                    }

                    override fun onCompleted() {
                    }

                })
    }

    companion object {
        private val TAG = ClassDiscussionPresenter::class.java.simpleName
    }

    /**
     * Unsubscribes only when the subscription is still active, so a finished or already cancelled
     * request is left alone.
     */
    override fun destroyed() {
        discussionsSubscription?.let {
            if(!it.isUnsubscribed)
                discussionsSubscription?.unsubscribe()
        }
    }

    override fun getSubscriber(): Subscriber<*>? {
        return null
    }
}
