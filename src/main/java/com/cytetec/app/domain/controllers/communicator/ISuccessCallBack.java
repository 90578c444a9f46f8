/*
 * Outcome callback with no payload: one method for success, one for failure.
 */
package com.cytetec.app.domain.controllers.communicator;

public interface ISuccessCallBack {
    void success();
    void failed();
}
