/*
 * A token request reports through three callbacks: a progress toggle, then either the token
 * response or the exception that stopped it.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.model.network.token.AuthTokenResponse;

/**
 * Callbacks of the auth token request: progress, the retrieved token, or the failure.
 */
public interface AuthTokenListener {

    void showProgress(boolean show);

    void onTokenRetrieved(AuthTokenResponse response);

    void onError(Exception e);
}
