/*
 * success is a boxed Boolean, so it may be null.
 */
package com.cytetec.app.ui.listener;

/**
 * Result of a redeem (type 2) or cancel-redeem (type 1) request.
 */
public interface ISuccess {

    void isSuccess(int type, Boolean success);

    void onError(Throwable e);
}
