/*
 * Has the same kind of members as IView without extending it. showError takes an Exception, and a
 * successful login hands over the signed-in ParseUser.
 */
package com.cytetec.app.ui.listener;

import android.content.Context;

import com.parse.ParseUser;

/**
 * Screen driven by the user (sign-in) calls: login, registration, password reset and
 * subscription updates.
 */
public interface IUserView {

    Context getContext();

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void returnSuccessResult(int code);

    void showFailerResult(Exception e, int code);

    void showError(Exception e);

    void didLoggedInSuccessfully(ParseUser parseUser);
}
