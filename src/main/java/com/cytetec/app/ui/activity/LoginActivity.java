/*
 * Runs the sign-in screen: it checks the two fields, builds a User and hands it to UserPresenter,
 * then reacts to the callbacks that come back. A successful login stores the teacher in
 * preferences, may seed behavior types, and asks for an auth token. When the token arrives it is
 * saved and attached, and a school subscription check decides whether MainActivity opens. The
 * steps run in that order because openMainActivity reads the teacher saved at login. The progress
 * dialog opened in login is closed by the result, failure or subscription callbacks.
 */
package com.cytetec.app.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.User;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.token.AuthTokenResponse;
import com.cytetec.app.domain.presenter.configuration.GetSchoolSubscriptionExpirationPresenter;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.presenter.parse.UserPresenter;
import com.cytetec.app.domain.utill.Constants;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.domain.utill.LocaleHelper;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.TokenUtils;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.AuthTokenListener;
import com.cytetec.app.ui.listener.GetSchoolSubscriptionExpirationListener;
import com.cytetec.app.ui.listener.IUserView;

import javax.inject.Inject;

public class LoginActivity extends BaseActivity implements IUserView, GetSchoolSubscriptionExpirationListener, AuthTokenListener {

    /**
     * Looked up in onCreate, so it is null until onCreate has run; the same holds for etPassword.
     */
    EditText etUserName;

    EditText etPassword;

    /**
     * Set by the app component's inject call in onCreate, and used after login to build a
     * BehaviorPresenter.
     */
    @Inject
    BehaviorTypeDao behaviorTypeDao;

    /**
     * Holds the dialog from the latest showLoadingIndicator call; hideLoadingIndicator acts only
     * on this one.
     */
    ProgressDialog progress;
    String mUserNameStr = "";
    String mPasswordStr = "";
    UserPresenter mUserPresenter;
    private GetSchoolSubscriptionExpirationPresenter getSchoolSubscriptionExpirationPresenter;

    /**
     * Built from the form in login and passed to the presenter.
     */
    User mNewUser;

    @Override
    public boolean isTablet(Context context) {
        // Masking screenLayout leaves the size bucket; large and xlarge count as tablet, while
        // small and normal do not.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Phones are locked to portrait, and tablets keep the orientation the system gives them.
        if (!isTablet(getBaseContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_login);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);
        LocaleHelper.onAttach(this);
        mUserPresenter = new UserPresenter();
        // The presenter reports back through this activity's IUserView methods; onDestroy detaches
        // it again.
        mUserPresenter.setView(LoginActivity.this);
        etUserName = findViewById(R.id.etUserName_Login);
        etPassword = findViewById(R.id.etPassword_Login);
        // Fills in the email saved by the last successful login, or an empty field if none was
        // saved.
        String email = preferences.getString("EMAIL", "");
        etUserName.setText(email);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context through LocaleHelper before the activity uses it, so its
        // resources resolve in the locale LocaleHelper applies.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case android.R.id.home:
                onBackPressed();
                break;
        }
        // Returns true for every item, so no selection is passed on to the superclass.
        return true;
    }

    /**
     * Triggered by the 'Login' button.
     */
    public void login(View view) {
        // When offline, only an error toast is shown and neither field is checked.
        if (Utils.isNetworkOnline(this)) {
            mUserNameStr = etUserName.getText().toString();
            // Input made only of spaces counts as empty, so the field shows an error and nothing
            // is sent; a value that passes keeps its spaces.
            if (mUserNameStr.trim().length() <= 0) {
                etUserName.setError(getString(R.string.error_required_field));
                return;
            }
            mPasswordStr = etPassword.getText().toString();
            if (mPasswordStr.trim().length() <= 0) {
                etPassword.setError(getString(R.string.error_required_field));
                return;
            }
            mNewUser = new User();
            if (mUserNameStr.contains("@")) {
                mNewUser.setEmail(mUserNameStr);
            } else {
                mNewUser.setUserName(mUserNameStr);
            }
            mNewUser.setPassword(mPasswordStr);
            // The dialog opens before the asynchronous login call, and a later callback closes it.
            showLoadingIndicator();
            mUserPresenter.login(mNewUser);
        } else {
            Toaster.error(this, getString(R.string.check_internet_connection));
        }
    }

    public void cancelLogin(View view) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(R.string.str_exit_title);
        alertDialog.setMessage(R.string.str_are_you_sure);
        alertDialog.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Confirming finishes only this activity; the cancel button just closes the
                // dialog.
                LoginActivity.this.finish();
            }
        });
        alertDialog.setNegativeButton(R.string.str_cancel, null);
        alertDialog.create().show();
    }


    public void forgetPassword(View view) {
        startActivity(new Intent(LoginActivity.this, ResetPasswordActivity.class));
    }

    @Override
    public void onError(Exception e) {
        // Falls back to toString when the exception has no message, so an exception without a
        // message still shows its class name.
        Toast.makeText(this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
        showError(e);
    }

    @Override
    public void showProgress(boolean flag) {
        if (flag) {
            showLoadingIndicator();
        } else {
            hideLoadingIndicator();
        }
    }

    @Override
    public Context getContext() {
        return LoginActivity.this;
    }

    @Override
    public void showLoadingIndicator() {
        progress = new ProgressDialog(this);
        progress.setTitle(R.string.str_please_wait);
        progress.setMessage(getResources().getString(R.string.str_loading));
        progress.show();
    }

    @Override
    public void hideLoadingIndicator() {
        if (progress != null && progress.isShowing()) {
            // Leaves the dialog alone while the activity is finishing.
            if (!isFinishing()) {
                progress.dismiss();
            }
        }
    }

    @Override
    public void returnSuccessResult(int status) {
        hideLoadingIndicator();
    }

    @Override
    public void showFailerResult(Exception e, int status) {
        hideLoadingIndicator();
        // The toast text comes from the status code through Utils.getErrorMSGForCode, not from the
        // exception.
        Toast.makeText(LoginActivity.this, Utils.getErrorMSGForCode(status, LoginActivity.this), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Exception e) {
    }

    /**
     * This method executed when User successfully logged in to set the current
     * user and navigate to main activity.
     *
     * @param parseUser identifies the valid logged in user.
     */
    @Override
    public void didLoggedInSuccessfully(ParseUser parseUser) {
        parseUser.getParseFile("Photo");
        Teacher teacher = new Teacher(parseUser);
        // openMainActivity later reads this saved teacher back, using UIUtilities.getObjectId().
        TeacherManager.saveTeacher(preferences, teacher);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("GIVEN_NAME", teacher.getFirstName());
        editor.putString("FAMILY_NAME", teacher.getLastName());
        // This saved EMAIL is the value that onCreate puts in the user name field next time.
        editor.putString("EMAIL", teacher.getEmail());
        editor.apply();

        // Seeding is skipped only for a free-limited teacher without a school offer; a paid
        // teacher, or one with a school offer, gets the predefined behavior types.
        if (!teacher.isFreeLimited() || teacher.isSchoolOffer()) {
            BehaviorPresenter behaviorPresenter = new BehaviorPresenter(behaviorTypeDao);
            behaviorPresenter.addPredefinedTypesOldUser();
        }

        // Exchanges the session token for an auth token; the reply arrives in onTokenRetrieved.
        callAuthTokenPresenter(parseUser.getSessionToken(), teacher.getEmail(), teacher.getFirstName(), teacher.getLastName(), this);
    }

    private void callSchoolSubscriptionExpirationPresenter() {
        getSchoolSubscriptionExpirationPresenter = new GetSchoolSubscriptionExpirationPresenter(retrofit, LoginActivity.this);
        // The answer comes back through onGetSchoolSubscriptionExpirationComplete or
        // onGetSchoolSubscriptionExpirationFailure.
        getSchoolSubscriptionExpirationPresenter.getSchoolSubscriptionExpiration(UIUtilities.getObjectId());
    }

    @Override
    public void onGetSchoolSubscriptionExpirationComplete(boolean isExpired) {
        // An expired subscription keeps the user on the login screen, and confirming only closes
        // the dialog.
        if (isExpired) { // the school subscription has expired -> show dialog
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setMessage(R.string.message_payment_gateway_expiration);
            alertDialog.setPositiveButton(R.string.str_confirm, null);
            alertDialog.create().show();

        } else {
            openMainActivity();
            // finishAffinity closes this activity and those below it in the task, so pressing back
            // from MainActivity does not return to login.
            finishAffinity();
        }
        hideLoadingIndicator();
    }

    @Override
    public void onGetSchoolSubscriptionExpirationFailure() {
        // A failed check is handled like a valid subscription, and MainActivity opens.
        openMainActivity();
        finishAffinity();
        hideLoadingIndicator();
    }

    @Override
    public void onTokenRetrieved(AuthTokenResponse response) {
        // The token is saved and attached before the subscription request is started.
        TokenUtils.saveTokenObj(response);
        attachAuthToken();
        callSchoolSubscriptionExpirationPresenter();
    }

    private void openMainActivity() {
        Teacher teacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
        // The second argument is true only for teachers whose account is not premium.
        IntercomUtils.initialize(getApplication(), !teacher.isAccountPremium());
        IntercomUtils.login(teacher);
        IntercomUtils.eventLOGIN_SUCCESS();

        startActivity(new Intent(LoginActivity.this, MainActivity.class));
    }

    /**
     * Triggered by the 'Signup' button.
     */
    public void signup(View view) {
        Intent intent = new Intent(this, RegistrationActivity.class);
        intent.putExtra("mode", Constants.EMAIL_REG_MODE);
        startActivity(intent);
        // Login finishes after starting registration, so pressing back from registration does not
        // return here.
        finish();
    }

    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens before onCreate created the presenter.
        if (mUserPresenter != null) {
            mUserPresenter.removeView();
        }
        super.onDestroy();
    }
}
