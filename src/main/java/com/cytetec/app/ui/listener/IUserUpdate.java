/*
 * A failure carries the Parse SDK's ParseException, not a general exception.
 */
package com.cytetec.app.ui.listener;

import com.parse.ParseException;

/**
 * Result of saving the teacher's name on the server.
 */
public interface IUserUpdate {

    void onSuccess();

    void onError(ParseException e);
}
