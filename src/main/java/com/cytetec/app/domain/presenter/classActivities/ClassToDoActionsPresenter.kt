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

    /**
     * Every action assigns this just before using it, so the lateinit field is never read unset.
     */
    private lateinit var classToDo: Controller.ClassToDo
    /**
     * Holds just the most recent request; a new action overwrites it without unsubscribing the
     * previous one.
     */
    private var toDoSubscription: Subscription? = null
    /**
     * If this is null, every action returns immediately, with no progress shown and no listener
     * call.
     */
    private val retrofit: Retrofit?

    internal var listener : ToDoActionsListener?

    constructor(retrofit: Retrofit?, listener: ToDoActionsListener?) : super() {
        this.retrofit = retrofit
        this.listener = listener
    }


    fun postToDoList(toDoModel: ClassTODOModel) {
        val retrofit : Retrofit = retrofit ?: return
        // Progress is turned on before the request. onCompleted or onError turns it off.
        listener?.showProgress(true)
        classToDo = retrofit.create(Controller.ClassToDo::class.java)
        toDoSubscription = classToDo
                .postToDoList(toDoModel)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: Subscriber<ClassTODOModel?>() {
                    override fun onCompleted() {
                        listener?.showProgress(false)
                    }

                    // The throwable's trace is refilled from the current main-thread stack, then
                    // progress is hidden and the error is passed on.
                    override fun onError(e: Throwable) {
                        e.fillInStackTrace()
                        listener?.showProgress(false)
                        listener?.onError(e)
                    }

                    // A null response is not forwarded, so onResponse only ever receives a
                    // non-null model.
                    override fun onNext(response: ClassTODOModel?) {
                        response?.let { listener?.onResponse(it) } ?: return
                    }

                })
    }

    fun editToDoList(toDoModel: ClassTODOModel) {
        val retrofit : Retrofit = retrofit ?: return
        listener?.showProgress(true)
        classToDo = retrofit.create(Controller.ClassToDo::class.java)
        toDoSubscription = classToDo
            .editToDoList(toDoModel)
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

                override fun onNext(response: ClassTODOModel?) {
                    response?.let { listener?.onResponse(it) } ?: return
                }

            })
    }


    companion object {
        private val TAG = ClassDiscussionPresenter::class.java.simpleName
    }

    /**
     * Follows the same progress and error path as the post and edit actions, but the response is a
     * Boolean.
     */
    fun deleteToDoList(toDoModel: ClassTODOModel) {
        val retrofit : Retrofit = retrofit ?: return
        listener?.showProgress(true)
        classToDo = retrofit.create(Controller.ClassToDo::class.java)
        toDoSubscription = classToDo
                .deleteToDoList(toDoModel)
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

                    // The Boolean is ignored, so a finished delete shows up to the listener only
                    // as progress turning off in onCompleted.
                    override fun onNext(isDeleted: Boolean?) {
                    }

                })
    }

    /**
     * Returns null; none of the subscribers built above are handed out.
     */
    override fun getSubscriber(): Subscriber<*>? {
        return null
    }

    /**
     * The listener is cleared before unsubscribing, so a response already on its way to the main
     * thread finds no listener.
     */
    override fun destroyed() {
        listener = null
        toDoSubscription?.let {
            if(!it.isUnsubscribed)
                toDoSubscription?.unsubscribe()
        }
    }

}
