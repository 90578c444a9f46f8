/*
 * Reports whether a user is logged in, as a one-shot reactive use case. The constructor stores the
 * callback and hands a ListDropBoxFilesSubscriber to the inherited execute. buildUseCaseObservable
 * asks that same callback for isLoggedUser, emits the Boolean once and then completes. The
 * subscriber passes the value to callback.onLoginStatus, or any exception to callback.showError,
 * so the callback both supplies the answer and receives it.
 */
package com.cytetec.app.domain.presenter.parse;

import android.util.Log;

import com.cytetec.app.domain.controllers.communicator.OnPrepareUser;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.base.UseCase;

import rx.Observable;
import rx.Subscriber;

public class PrepareUserPresenter extends UseCase implements Presenter {

    private static final String TAG = PrepareUserPresenter.class.getSimpleName();

    UserPresenter userPresenter;
    OnPrepareUser callback;

    public PrepareUserPresenter(UserPresenter userPresenter, OnPrepareUser callback) {
        this.userPresenter = userPresenter;  // User Parse Presenter
        // callback must be assigned before execute runs, since both the observable and the
        // subscriber read it.
        this.callback = callback;

        execute(new ListDropBoxFilesSubscriber());
    }

    @Override
    protected Observable buildUseCaseObservable() {
        return Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                try {
                    subscriber.onNext(callback.isLoggedUser());
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // An exception from isLoggedUser ends the stream here instead of being thrown,
                    // so it reaches onError and then callback.showError.
                    subscriber.onError(e);
                }
            }
        });
    }


    @Override
    public Subscriber getSubscriber() {
        return subscriber;
    }

    @Override
    public void destroyed() {
        unsubscribe();
    }

    /**
     * Default Subscriber
     */
    private final class ListDropBoxFilesSubscriber extends Subscriber<Boolean> {
        @Override
        public void onCompleted() {
            Log.i(TAG, "onCompleted: ");
        }

        @Override
        public void onError(Throwable e) {
            e.printStackTrace();
            Log.e("Error", "Network " + e.getCause());
            callback.showError(e);
        }

        @Override
        public void onNext(Boolean booleanValue) {
            Log.i(TAG, "onNext: " + booleanValue);
            callback.onLoginStatus(booleanValue);
        }
    }
}
