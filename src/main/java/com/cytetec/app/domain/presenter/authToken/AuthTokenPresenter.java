/*
 * Runs a token exchange against the identity Retrofit and reports the outcome to the listener on
 * the main thread. getToken builds the AuthController, shows progress and subscribes on the I/O
 * scheduler. onNext hides the progress and hands over the token; onError hides it and hands over
 * the failure. The owner calls destroyed when it goes away, so that a late answer does not reach a
 * listener that is gone.
 */
package com.cytetec.app.domain.presenter.authToken;

import android.util.Log;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.token.AuthTokenResponse;
import com.cytetec.app.ui.listener.AuthTokenListener;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Exchanges the signed-in teacher's external token (the Parse session token) for an access token
 * of the app's backend at the identity endpoint, and reports it to the listener. The listener
 * stores the token and attaches it to the requests (TokenUtils.saveTokenObj, then
 * TokenHeaderInterceptor.setToken through BaseActivity.attachAuthToken).
 */
public class AuthTokenPresenter {
    private static final String TAG = AuthTokenPresenter.class.getSimpleName();

    /**
     * The token is granted for a token of an external sign-in service, named by LOGIN_PROVIDER.
     */
    private static final String GRANT_TYPE = "external";
    private static final String SCOPE = "api";
    private static final String LOGIN_PROVIDER = "Parse";

    private Retrofit identityRetrofit;
    private AuthTokenListener listener;
    private Controller.AuthController controller;
    /**
     * Holds the subscription of the latest getToken call only, and destroyed acts on this one.
     */
    private Subscription getTokenSubscription;

    public AuthTokenPresenter(Retrofit identityRetrofit, AuthTokenListener listener) {
        this.identityRetrofit = identityRetrofit;
        this.listener = listener;
    }

    /**
     * Requests the token. The progress is shown until the answer comes; the listener then gets
     * onTokenRetrieved with the server's token (expires_in still in seconds) or onError.
     *
     * @param externalToken the session token of the sign-in service
     * @param email         the teacher's e-mail
     * @param firstName     the teacher's first name
     * @param lastName      the teacher's last name
     */
    public void getToken(String externalToken, String email, String firstName, String lastName) {
        // A new controller is created on each call from the identity Retrofit the caller supplied.
        controller = identityRetrofit.create(Controller.AuthController.class);
        listener.showProgress(true);
        // No Authorization value of its own: the token interceptor sets the header on every
        // request to the backend.
        getTokenSubscription = controller.getAuthToken(null, GRANT_TYPE, SCOPE, externalToken,
                LOGIN_PROVIDER, email, firstName, lastName)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AuthTokenResponse>() {
                    @Override
                    public void onCompleted() {
                        // Only logs; the progress is hidden in onNext or onError, not here.
                        Log.i(TAG, "onCompleted");
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        Log.e(TAG, "getToken: " + throwable.getMessage());
                        listener.showProgress(false);
                        // A Throwable that is not an Exception, such as an Error, is wrapped, so
                        // the listener always receives an Exception.
                        listener.onError(throwable instanceof Exception
                                ? (Exception) throwable : new Exception(throwable));
                    }

                    @Override
                    public void onNext(AuthTokenResponse authTokenResponse) {
                        // The progress is hidden first: the listener goes on with requests of
                        // its own that show it again.
                        listener.showProgress(false);
                        listener.onTokenRetrieved(authTokenResponse);
                    }
                });
    }

    /**
     * Drops the pending request: the listener hears nothing more.
     */
    public void destroyed() {
        // The null check covers a call made before any getToken, and the isUnsubscribed check
        // skips a request that has already finished or been dropped.
        if (getTokenSubscription != null && !getTokenSubscription.isUnsubscribed()) {
            getTokenSubscription.unsubscribe();
        }
    }
}
