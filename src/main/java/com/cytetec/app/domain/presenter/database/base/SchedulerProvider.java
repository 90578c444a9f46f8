/*
 * A lazily created singleton that hands out the RxJava io scheduler and the Android main-thread
 * scheduler, so callers use one source for both. getInstance is synchronized, so concurrent first
 * calls still create one instance.
 */
package com.cytetec.app.domain.presenter.database.base;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The schedulers that database and sync work subscribes and observes on.
 */
public class SchedulerProvider {

    /**
     * Null until the first getInstance call.
     */
    private static SchedulerProvider instance;

    private SchedulerProvider() {
    }

    public static synchronized SchedulerProvider getInstance() {
        if (instance == null) {
            instance = new SchedulerProvider();
        }
        return instance;
    }

    public Scheduler io() {
        return Schedulers.io();
    }

    public Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }
}
