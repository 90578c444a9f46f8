package com.cytetec.app.domain.controllers.communicator;

/**
 * Asks whether a user is logged in, and receives errors and login-status changes.
 */
public interface OnPrepareUser {
    boolean isLoggedUser();
    void showError(Throwable throwable);
    void onLoginStatus(boolean isLogin);
}
