package com.cytetec.app.domain.presenter.classActivities

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.model.classActivities.ClassTODOModel
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.classAnnouncement.ToDoActionsListener

import retrofit2.Retrofit

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClassToDoActionsPresenter: Presenter {

    private lateinit var classAnnouncement: Controller.ClassToDo
    /**
     * Holds only the latest request. Each call overwrites it, so destroyed() cancels just the most
     * recent one.
     */
    private var invitationSubscription: Subscription? = null
    private val retrofit: Retrofit?

    internal var listener : ToDoActionsListener?

    constructor(retrofit: Retrofit?, listener: ToDoActionsListener?) : super() {
        this.retrofit = retrofit
        this.listener = listener
    }


    fun postToDoList(classId: ClassTODOModel) {
        // With no Retrofit instance the call returns silently, before any progress is shown.
        val retrofit : Retrofit = retrofit ?: return
        // Progress is turned on before the request. onCompleted or onError turns it off.
        listener?.showProgress(true)
        classAnnouncement = retrofit.create(Controller.ClassToDo::class.java)
        invitationSubscription = classAnnouncement
                .postToDoList(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<ClassTODOModel?>() {
                    override fun onCompleted() {
                        listener?.showProgress(false)
                    }

                    override fun onError(e: Throwable) {
                        e.fillInStackTrace()
                        listener?.showProgress(false)
                        listener?.onError(e)
                    }

                    override fun onNext(classDiscussionsListResponse: ClassTODOModel?) {
                        // A null response body is dropped, and onResponse is not called.
                        classDiscussionsListResponse?.let { listener?.onResponse(it) } ?: return
                    }

                })
    }

    fun editToDoList(announcementModel: ClassTODOModel) {
        val retrofit : Retrofit = retrofit ?: return
        listener?.showProgress(true)
        classAnnouncement = retrofit.create(Controller.ClassToDo::class.java)
        invitationSubscription = classAnnouncement
            .editToDoList(announcementModel)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: Subscriber<ClassTODOModel?>() {
                override fun onCompleted() {
                    listener?.showProgress(false)
                }

                override fun onError(e: Throwable) {
                    e.fillInStackTrace()
                    listener?.showProgress(false)
                    listener?.onError(e)
                }

                override fun onNext(classDiscussionsListResponse: ClassTODOModel?) {
                    classDiscussionsListResponse?.let { listener?.onResponse(it) } ?: return
                }

            })
    }


    companion object {
        private val TAG = ClassDiscussionPresenter::class.java.simpleName
    }

    fun deleteToDoList(classAnnouncementModel: ClassTODOModel) {
        val retrofit : Retrofit = retrofit ?: return
        listener?.showProgress(true)
        classAnnouncement = retrofit.create(Controller.ClassToDo::class.java)
        invitationSubscription = classAnnouncement
                .deleteDiscussion(classAnnouncementModel)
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

    override fun getSubscriber(): Subscriber<*>? {
        return null
    }

    /**
     * The listener is cleared first, so any callback that still arrives becomes a no-op through
     * the safe calls.
     */
    override fun destroyed() {
        listener = null
        invitationSubscription?.let {
            if(!it.isUnsubscribed)
                invitationSubscription?.unsubscribe()
        }
    }

}
