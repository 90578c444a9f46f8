/*
 * Declares a single unsubscribe operation for callbacks that can be cancelled.
 */
package com.cytetec.app.domain.interactors.base;

public interface ResponseCallback {
    void unsubscribe();
}
