/*
 * Profile change callbacks: started, success with an isLastSync flag, or failure with a message.
 */
package com.cytetec.app.domain.controllers.communicator;

public interface OnChangeProfileCallback {
    void changeProfileStarted();

    void changeProfileSuccess(boolean isLastSync);

    void changeProfileFail(String message);
}
