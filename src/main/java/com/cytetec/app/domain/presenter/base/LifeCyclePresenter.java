/*
 * Four no-argument callbacks that a presenter implements to react to its view's resume, pause,
 * stop and destroy.
 */
package com.cytetec.app.domain.presenter.base;

/**
 * The view's lifecycle as a presenter follows it: the view calls each method from its own
 * callback of the same name.
 */
public interface LifeCyclePresenter {

    void resumed();

    void paused();

    void stopped();

    void destroyed();
}
