package com.cytetec.app.domain.presenter.classActivities

import com.cytetec.app.domain.controllers.Controller
import com.cytetec.app.domain.model.classActivities.ClassTODOModel
import com.cytetec.app.domain.presenter.network.base.Presenter
import com.cytetec.app.ui.listener.classAnnouncement.ToDoListener

import retrofit2.Retrofit

import rx.Subscriber
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

class ClassToDoPresenter(

    private val retrofit: Retrofit?,
    internal var listener: ToDoListener
) : Presenter{


    private lateinit var classToDo: Controller.ClassToDo
    private var toDoSubscription: Subscription? = null

    /**
     * With a null Retrofit this returns before progress is shown. Each call overwrites the stored
     * subscription, so destroyed cancels only the latest load.
     */
    fun getToDoList(classId: String) {
        val retrofit : Retrofit = retrofit ?: return
        listener.showProgress(true)
        classToDo = retrofit.create(Controller.ClassToDo::class.java)

        toDoSubscription = classToDo
                .getToDoList(classId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<List<ClassTODOModel>>() {

                    // Progress is hidden before the error is reported, so the listener is never
                    // left with a spinner after a failure.
                    override fun onError(e: Throwable) {
                        e.fillInStackTrace()
                        listener.showProgress(false)
                        listener.onError(e)
                    }

                    // A null list is skipped; an empty list still reaches onListRetrieved.
                    override fun onNext(toDoList: List<ClassTODOModel>?) {
                        toDoList?.let { listener.onListRetrieved(it) } ?: return
                    }

                    // A completed stream or an error turns progress off.
                    override fun onCompleted() {
                        listener.showProgress(false)
                    }

                })
    }

    companion object {
        private val TAG = ClassToDoPresenter::class.java.simpleName
    }

    /**
     * Unsubscribes only an active subscription, so a request that has already finished or been
     * cancelled is left as it is.
     */
    override fun destroyed() {
        toDoSubscription?.let {
            if(!it.isUnsubscribed)
                toDoSubscription?.unsubscribe()
        }
    }

    override fun getSubscriber(): Subscriber<*>? {
        return null
    }
}
