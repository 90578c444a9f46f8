/*
 * A subclass sets its inputs and then calls execute, which builds the Observable and subscribes to
 * it. The two fields track only the most recent run, and a second execute replaces both without
 * stopping the first.
 */
package com.cytetec.app.domain.presenter.network.base;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.Subscriptions;

/**
 * Base of the network, Dropbox and import presenters. A subclass builds its work as an Observable
 * in buildUseCaseObservable(); execute runs it on the io scheduler and delivers the results to the
 * given Subscriber on the main thread. The Subscriber is kept in {@link #subscriber}, which the
 * subclasses hand out through Presenter.getSubscriber(), and unsubscribe() stops the work.
 */
public abstract class UseCase {

    /**
     * The Subscriber given to the last execute call; null before the first one.
     */
    protected Subscriber subscriber;

    /**
     * Never null, so unsubscribe() needs no null check; each execute replaces it.
     */
    private Subscription subscription = Subscriptions.empty();

    /**
     * The work of this use case. It is called by execute, so everything it reads must be set
     * before execute runs.
     */
    protected abstract Observable buildUseCaseObservable();

    /**
     * Subscribes useCaseSubscriber to the observable from buildUseCaseObservable(): the work runs
     * on the io scheduler and the results arrive on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void execute(Subscriber useCaseSubscriber) {
        // Stored first, so Presenter.getSubscriber() returns this Subscriber as soon as the work
        // starts.
        this.subscriber = useCaseSubscriber;
        // buildUseCaseObservable itself runs on the calling thread; only the subscription and the
        // emitted work move to io.
        this.subscription = buildUseCaseObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(useCaseSubscriber);
    }

    /**
     * Stops the running work; no more results reach the Subscriber. Calling it again, or before
     * execute, does nothing.
     */
    public void unsubscribe() {
        if (!subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }
}
