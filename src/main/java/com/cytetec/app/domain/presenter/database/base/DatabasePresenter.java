/*
 * Runs RxJava observables for a named view and keeps track of their subscribers so they can be
 * cancelled later. Each subscriber passed to attach is first registered by prepare under its class
 * name, replacing and cancelling any live subscriber of the same class. It is then subscribed with
 * work on the provider's io scheduler and results delivered on its ui scheduler. The unsubscribe
 * methods cancel every tracked subscriber, or those under one class name, and then hide the
 * current view's loading indicator if there is a view. Subclasses supply that view through
 * getCurrentView.
 */
package com.cytetec.app.domain.presenter.database.base;

import android.util.Log;

import com.cytetec.app.ui.listener.IView;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;

public abstract class DatabasePresenter {

    protected final String TAG = DatabasePresenter.class.getSimpleName();
    protected String viewName;
    /**
     * Keyed by the subscriber's fully qualified class name, so at most one subscriber per class is
     * tracked; entries are never removed, only replaced.
     */
    protected Map<String, Subscriber> subscribers;

    public DatabasePresenter(final String viewName) {
        this.subscribers = new HashMap<>();
        this.viewName = viewName;
    }

    public abstract IView getCurrentView();

    public String getViewName() {
        return viewName;
    }

    public void attach(final Observable observable, final Subscriber subscriber) {
        // Registration comes before subscribe so that a previous subscriber of the same class is
        // cancelled before the new one can receive anything.
        prepare(subscriber);
        observable.subscribeOn(SchedulerProvider.getInstance().io())
                .observeOn(SchedulerProvider.getInstance().ui())
                .subscribe(subscriber);
    }

    protected void prepare(final Subscriber subscriber) {
        final Subscriber removableSubscriber = subscribers.get(subscriber.getClass().getName());
        Log.i("Attached", "-----------------------------------");
        Log.i("Attached", "CHECK: " + subscriber.getClass().getSimpleName() + " FROM VIEW: " + getViewName());
        if (removableSubscriber != null && !removableSubscriber.isUnsubscribed()) {
            removableSubscriber.unsubscribe();
            Log.i("Attached", "REMOVE: " + subscriber.getClass().getSimpleName());
        }
        this.subscribers.put(subscriber.getClass().getName(), subscriber);
        Log.i("Attached", "ADD: " + subscriber.getClass().getSimpleName());
        Log.i("Attached", "-----------------------------------");
    }

    /**
     * Unregisters all subscribers of the presenter.
     */
    public void unsubscribe() {
        Log.i("Un-Subscribed", "-----------------------------------");
        Log.i("Un-Subscribed", "UNSUBSCRIBE FROM VIEW: " + getViewName());
        for (Map.Entry<String, Subscriber> entry : subscribers.entrySet()) {
            final Subscriber currentSubscriber = entry.getValue();
            Log.i("Un-Subscribed", "CHECK UNSUBSCRIBE: " + currentSubscriber.getClass().getSimpleName());
            if (!currentSubscriber.isUnsubscribed()) {
                Log.i("Un-Subscribed", "UNSUBSCRIBE: " + currentSubscriber.getClass().getSimpleName());
                currentSubscriber.unsubscribe();
            }
        }
        if (getCurrentView() != null)
            getCurrentView().hideLoadingIndicator();
        Log.i("Un-Subscribed", "-----------------------------------");
    }

    /**
     * Matches on the fully qualified name from getClass().getName(), the same key prepare stores,
     * so a simple class name matches nothing.
     */
    public void unsubscribe(String subscriberClassName) {
        Log.i("Un-Subscribed", "-----------------------------------");
        Log.i("Un-Subscribed", "UNSUBSCRIBE FROM VIEW: " + getViewName());
        for (Map.Entry<String, Subscriber> entry : subscribers.entrySet()) {
            final Subscriber currentSubscriber = entry.getValue();
            Log.i("Un-Subscribed", "CHECK UNSUBSCRIBE: " + currentSubscriber.getClass().getSimpleName());
            if (!currentSubscriber.isUnsubscribed() && entry.getKey().equals(subscriberClassName)) {
                Log.i("Un-Subscribed", "UNSUBSCRIBE: " + currentSubscriber.getClass().getSimpleName());
                currentSubscriber.unsubscribe();
            }
        }
        if (getCurrentView() != null)
            getCurrentView().hideLoadingIndicator();
        Log.i("Un-Subscribed", "-----------------------------------");
    }

}
