/*
 * Shows a splash screen and picks the next screen once two asynchronous results are known: the
 * Firebase Remote Config fetch and the login status. The delayed runnable creates
 * PrepareUserPresenter, which reports back through onLoginStatus. loginStatus and
 * remoteConfigFetched are null until their result arrives. Whichever result comes second triggers
 * routing: onLoginStatus either proceeds or stores its value for the config callback to replay.
 * The config values also switch onboarding modes in OnBoardingManager before routing.
 */
package com.cytetec.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnPrepareUser;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.interactors.IShouldReLogin;
import com.cytetec.app.domain.presenter.parse.PrepareUserPresenter;
import com.cytetec.app.domain.presenter.parse.UserPresenter;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.domain.utill.firebaseData.FirebaseRemoteConfigHelper;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;

import javax.inject.Inject;

public class SplashActivity extends BaseActivity implements OnPrepareUser, IShouldReLogin {

    /**
     * Delay in milliseconds before PrepareUserPresenter is created.
     */
    private final static long SPLASH_TIME = 2000l;

    Runnable runnable;
    Handler handler;
    UserPresenter userPresenter;
    PrepareUserPresenter preparePresenter;
    ParseUser parseUser;

    /**
     * Null means not yet known; routing needs both of these values to be set.
     */
    private Boolean loginStatus = null;
    private Boolean remoteConfigFetched = null;

    @Inject
    protected SharedPreferences preferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (!isTablet(getBaseContext()))
            //on Phone, orientation is always portrait
            setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);
        ((CyteTecApplication) getApplication())
                .getAppComponent().inject(this);

        userPresenter = new UserPresenter();

        handler = new Handler();

        // Posted in onResume and removed in onPause. Leaving the screen within SPLASH_TIME cancels
        // it, and a later resume restarts the full delay.
        runnable = new Runnable() {
            @Override
            public void run() {
                preparePresenter = new PrepareUserPresenter(userPresenter, SplashActivity.this);
            }
        };

        FirebaseRemoteConfig remoteConfig = FirebaseRemoteConfigHelper.getInstance();
        remoteConfig.fetchAndActivate().addOnCompleteListener(this, new OnCompleteListener<Boolean>() {
            @Override
            public void onComplete(Task<Boolean> task) {
                if (task.isSuccessful()) {
                    String isNewOnboardingEnabled = remoteConfig
                            .getString("isNewOnboardingEnabled");
                    String isOnboardingNoTipsVariantEnabled = remoteConfig
                            .getString("isOnboardingNoTipsVariantEnabled");
                    // Either flag equal to the exact string "true" turns onboarding on. For
                    // example, isNewOnboardingEnabled "false" with the no-tips flag "true" enables
                    // onboarding in the no-tips variant.
                    if (isNewOnboardingEnabled.equals("true")
                            || isOnboardingNoTipsVariantEnabled.equals("true")) {

                        OnBoardingManager.setIsOnboardingEnabled(true);
                        if (isOnboardingNoTipsVariantEnabled.equals("true")) {
                            OnBoardingManager.setIsOnboardingNoTipsVariant(true);
                        }
                    }

                    remoteConfigFetched = true;

                    // login status arrived before the config, handle it now
                    if (loginStatus != null) {
                        onLoginStatus(loginStatus);
                    }
                } else {
                    // On a failed fetch remoteConfigFetched is set to false, so the login status
                    // is still handled and the screen moves on without the remote values.
                    showError(new Throwable(getString(R.string.error_network)));
                    remoteConfigFetched = false;

                    if (loginStatus != null) {
                        onLoginStatus(loginStatus);
                    }
                }
            }
        });
    }

    @Override
    public void onLoginStatus(boolean isLoggedUser) {
        loginStatus = isLoggedUser;
        // The config has not settled yet, so the status is kept and the config callback replays
        // it.
        if (remoteConfigFetched == null) return;

        if (isLoggedUser) {
            // Online, the user is refreshed through userPresenter. Offline, a logged-in user goes
            // straight to MainActivity after the last open date is stored.
            if (Utils.isNetworkOnline(this)) {
                userPresenter.refresh(this);
            } else {
                //Save the last open date into preferences
                TeacherManager.updateLastOpenDate(preferences, UIUtilities.getCurrentUser().getObjectId());
                startMainActivity();
            }
        } else {
            startWelcomeActivity();
        }
        // Reached in every routing branch, so the splash does not stay on the back stack.
        finish();
    }

    @Override
    public boolean isLoggedUser() {
        // Also caches the current user in parseUser.
        parseUser = UIUtilities.getCurrentUser();
        return parseUser != null;
    }

    @Override
    public void showError(Throwable throwable) {
        Toaster.error(this, throwable.getMessage());
    }

    private void startMainActivity() {
        Intent i = new Intent(this, MainActivity.class);
        startActivity(i);
    }

    private void startWelcomeActivity() {
        Intent i = new Intent(this, WelcomeActivity.class);
        startActivity(i);
    }

    @Override
    protected void onDestroy() {
        // The presenter exists only if the delayed runnable has run.
        if (preparePresenter != null)
            preparePresenter.unsubscribe();
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();

        handler.postDelayed(runnable, SPLASH_TIME);
    }

    @Override
    protected void onPause() {
        super.onPause();
        handler.removeCallbacks(runnable);
    }

    /** Should user retry login or not
     * @param result true - retry else login allowed
     */
    @Override public void showReLogin(boolean result) {
        // Both branches finish the splash after starting the next screen.
        if (result) {
            startWelcomeActivity();
        } else {
            //Save the last open date into preferences
            TeacherManager.updateLastOpenDate(preferences, UIUtilities.getCurrentUser().getObjectId());
            startMainActivity();
        }
        finish();
    }

    @Override
    public boolean isTablet(Context context) {
        // Masking screenLayout keeps only the size class, so LARGE and XLARGE count as tablet,
        // while SMALL and NORMAL count as phone.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
