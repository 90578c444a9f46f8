/*
 * Password change callbacks: start, success, failure with a message, re-login success or failure
 * with a message, and an invalid old password.
 */
package com.cytetec.app.domain.controllers.communicator;

public interface OnChangePasswordCallback {
    void changePasswordStarted();
    void changePasswordSuccess();
    void changePasswordFail(String message);
    void changePasswordReLoginSuccess();
    void changePasswordReLoginFail(String message);
    void invalidOldPassword();
}
