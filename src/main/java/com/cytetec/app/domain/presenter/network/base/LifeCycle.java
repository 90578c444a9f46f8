/*
 * Declares four lifecycle hooks that an implementer must provide: resumed, paused, stopped and
 * destroyed.
 */
package com.cytetec.app.domain.presenter.network.base;

public interface LifeCycle {
    void resumed();
    void paused();
    void stopped();
    void destroyed();
}
