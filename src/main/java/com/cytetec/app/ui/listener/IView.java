/*
 * Shared base of the database screens. The screen supplies its context and shows or hides loading,
 * and outcomes come back as success with a code, failure with an exception and code, or a bare
 * Throwable error.
 */
package com.cytetec.app.ui.listener;

import android.content.Context;

/**
 * Base of the screens the database presenters report to: the screen's context, its loading
 * indicator, and the success, failure and error results of an operation. Result codes are the
 * presenters' operation codes. Not the same type as domain.backup.IView.
 */
public interface IView {

    Context getContext();

    void showLoadingIndicator();

    void hideLoadingIndicator();

    void returnSuccessResult(int code);

    void showFailureResult(Exception e, int code);

    void showError(Throwable throwable);
}
