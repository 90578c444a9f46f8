/*
 * Runs the sign-up screen: register checks the form fields in a fixed order, builds a User and
 * passes it to a UserPresenter, which reports back through returnSuccessResult or
 * showFailerResult. On success, the current Parse user is saved as a Teacher in the shared
 * preferences and an auth token is requested. onTokenRetrieved stores the token and asks a
 * RegistrationPresenterImpl for the account's ad type. Either updateUserType or onError(Throwable)
 * then opens MainActivity and closes the task's activities. The country comes only from the
 * spinner, which fills both a display name and a value taken from a parallel string array.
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
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.User;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.token.AuthTokenResponse;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.presenter.parse.UserPresenter;
import com.cytetec.app.domain.presenter.registration.RegistrationPresenterImpl;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.domain.utill.LocaleHelper;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.TokenUtils;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;
import com.cytetec.app.ui.listener.AuthTokenListener;
import com.cytetec.app.ui.listener.IUserView;
import com.cytetec.app.ui.listener.RegistrationView;

import javax.inject.Inject;

/**
 * The single ProgressDialog field is shared by the registration, token and ad-type steps, so each
 * callback hides it before moving on.
 */
public class RegistrationActivity extends BaseActivity implements IUserView, RegistrationView, AdapterView.OnItemSelectedListener, AuthTokenListener {
    private static final String TAG = RegistrationActivity.class.getSimpleName();
    /**
     * Hold the values last read from the form; countryStr is set only by onItemSelected, never
     * from the country text field.
     */
    String firstNameStr = "";
    String lastNameStr = "";
    String userNameStr = "";
    String passwordStr = "";
    String emailStr = "";
    String schoolStr = "";
    String countryStr = "";

    @BindView(R.id.first_name)
    TextInputLayout firstName;
    @BindView(R.id.last_name)
    TextInputLayout lastName;
    @BindView(R.id.email)
    TextInputLayout email;
    @BindView(R.id.username)
    TextInputLayout username;
    @BindView(R.id.password)
    TextInputLayout password;
    @BindView(R.id.school)
    TextInputLayout school;
    @BindView(R.id.referral)
    TextInputLayout textInputLayoutReferralCode;
    @BindView(R.id.country)
    TextInputLayout country;
    @BindView(R.id.country_spinner)
    Spinner country_spinner;

    ProgressDialog progressDialog;
    UserPresenter userPresenter;
    User user;
    /**
     * Starts true, so the first valid submit only shows the email reminder; that dialog's OK
     * button clears the flag, and the next submit actually registers.
     */
    boolean isFirstTime = true;
    /**
     * Filled by the application component in onCreate; used to add predefined behavior types for
     * accounts that are not free-limited.
     */
    @Inject
    BehaviorTypeDao behaviorTypeDao;
    /**
     * Created in onTokenRetrieved, after the token has been saved and attachAuthToken has run.
     */
    RegistrationPresenterImpl registrationPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, so this call has to come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // set portrait orientation just for mobiles
        if (!isTablet(getBaseContext()))
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_registeration);
        // Binding must follow setContentView so the fields and the sign-in click handler find
        // their views; injection then fills preferences, retrofit and the DAO.
        ButterKnife.bind(this);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);
        userPresenter = new UserPresenter();
        userPresenter.setView(this);
        LocaleHelper.onAttach(this);
        // Uses country_spinner, so it must run after the binding.
        initCountrySpinner(this);



    }

    @Override
    protected void onResume() {
        super.onResume();

    }


    /**
     * The View parameter lets this serve as a layout onClick handler; the page opens in whichever
     * app handles ACTION_VIEW.
     */
    public void openTermsOfServices(View view) {
        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://app-site.example/terms-of-services/"));
        startActivity(browser);
    }

    public void openPrivacyPolicy(View view) {

        Intent browser = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.app-site.example/privacy-policy/"));
        startActivity(browser);
    }

    @OnClick(R.id.btnSignin)
    public void signIn(View view) {
        startActivity(new Intent(this, LoginActivity.class));
        // Finishing removes this screen, so pressing back on the login screen does not return
        // here.
        finish();
    }

    /**
     * Checks stop at the first failure and mark only that field, in this order: network, first
     * name, last name, school, email presence, email format, country, username, password. Values
     * are trimmed only for the emptiness test, so "  " fails while " a " is kept with its spaces.
     */
    public void register(View view) {
        if (!Utils.isNetworkOnline(RegistrationActivity.this)) {
            Toaster.error(RegistrationActivity.this, getString(R.string.check_internet_connection));
            return;
        }

        // Names, email and school are lowercased here; the names are read again unchanged before
        // being stored, while email and school keep the lowercase form.
        firstNameStr = firstName.getEditText().getText().toString().toLowerCase();
        lastNameStr = lastName.getEditText().getText().toString().toLowerCase();
        emailStr = email.getEditText().getText().toString().toLowerCase();
        schoolStr = school.getEditText().getText().toString().toLowerCase();

        if (firstNameStr.trim().length() <= 0) {
            firstName.getEditText().setError(getString(R.string.error_required_field));
            return;

        } else if (lastNameStr.trim().length() <= 0) {
            lastName.getEditText().setError(getString(R.string.error_required_field));
            return;

        } else if (schoolStr.trim().length() <= 0) {
            school.getEditText().setError(getString(R.string.error_required_field));
            return;
        } else if (emailStr.trim().length() <= 0) {
            email.getEditText().setError(getString(R.string.error_required_field));
            return;
        } else if (!emailStr.matches(Patterns.EMAIL_ADDRESS.toString())) {
            email.getEditText().setError(getString(R.string.error_invalid_email));
            return;
        } else if (countryStr.trim().length() <= 0) {
            country.getEditText().setError(getString(R.string.error_required_field));
            return;

        } else if ((userNameStr = username.getEditText().getText().toString()).trim().length() <= 0) {
            username.getEditText().setError(getString(R.string.error_required_field));
            return;

        } else if ((passwordStr = password.getEditText().getText().toString()).trim().length() <= 0) {
            password.getEditText().setError(getString(R.string.error_required_field));
            return;

        }
        else {

            //set params
            firstNameStr = firstName.getEditText().getText().toString();
            lastNameStr = lastName.getEditText().getText().toString();
            user = new User();
            user.setUserName(userNameStr);
            user.setPassword(passwordStr);
            user.setEmail(emailStr);
            user.setFirstName(firstNameStr);
            user.setLastName(lastNameStr);
            user.setSchool(schoolStr);
            // The value taken from the countries array is lowercased here.
            user.setCountry(countryStr.toLowerCase());
            // On the first tap only the reminder dialog shows and nothing is sent; a tap after OK
            // has been pressed goes to the presenter.
            if (isFirstTime) {
                showEmailAlertDialog();
            } else {
                showLoadingIndicator();
                userPresenter.register(user);

            }


        }
    }

    /**
     * Only the confirm button finishes the activity; cancel just closes the dialog.
     */
    public void cancelRegisteration(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.str_exit_title);
        builder.setMessage(R.string.str_are_you_sure);
        builder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                RegistrationActivity.this.finish();
            }
        });
        builder.setNegativeButton(R.string.str_cancel, null);
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingIndicator() {
        // A new dialog is created on each call and replaces the field, so hideLoadingIndicator can
        // dismiss only the latest one.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(R.string.str_please_wait);
        progressDialog.setMessage(getResources().getString(R.string.str_loading));
        progressDialog.show();

    }

    @Override
    public void hideLoadingIndicator() {
        // The null check covers calls made before any dialog has been shown.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
    }

    @Override
    public void returnSuccessResult(int code) {
        // Reads the newly registered account from the Parse session and stores it in preferences;
        // the email and names are also written under separate keys.
        teacher = new Teacher(ParseUser.getCurrentUser());
        TeacherManager.saveTeacher(preferences, teacher);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("EMAIL", teacher.getEmail());
        editor.putString("GIVEN_NAME", teacher.getFirstName());
        editor.putString("FAMILY_NAME", teacher.getLastName());
        editor.apply();
        if (!teacher.isFreeLimited())
            new BehaviorPresenter(behaviorTypeDao).addPredefinedTypesOldUser();
        // The token request continues the flow in onTokenRetrieved, which relies on the teacher
        // field having been set above. It shows a progress dialog of its own, so the one shown
        // for the registration is hidden first.
        hideLoadingIndicator();
        // The session token of the same current Parse user is sent along with the teacher's email
        // and names.
        callAuthTokenPresenter(ParseUser.getCurrentUser().getSessionToken(), teacher.getEmail(), teacher.getFirstName(), teacher.getLastName(), this);

    }

    private void startMainActivity() {
        // Reads the teacher back by the current object id; if none is found, the Intercom setup is
        // skipped but MainActivity still opens.
        Teacher teacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
        if (teacher != null) {
            // Intercom is initialized with the inverse of the premium flag before the login and
            // the two events are sent.
            IntercomUtils.initialize(getApplication(), !teacher.isAccountPremium());
            IntercomUtils.login(teacher);
            IntercomUtils.eventREGISTER_Success();
            IntercomUtils.eventLOGIN_SUCCESS();
        }


        Intent i = new Intent(RegistrationActivity.this, MainActivity.class);
        String referral_code = textInputLayoutReferralCode.getEditText().getText().toString().trim();
        // The referral code is stored trimmed, even when empty, before MainActivity starts.
        preferences.edit().putString("TK_REFERRAL_CODE", referral_code).apply();

        // show onboarding only after the first registration
        if (preferences.getBoolean("PREF_FIRST_TIME_REGISTER", true)) {
            preferences.edit().putBoolean("PREF_FIRST_TIME_REGISTER", false).apply();
            OnBoardingManager.setShouldShowOnboarding(true);

        }

        startActivity(i);
    }

    /**
     * Row 0 acts as a placeholder: onItemSelected ignores it, and the spinner returns to it after
     * each pick. Display names come from countries_array, while the stored value is read from
     * countries at the same index, so the two arrays must line up.
     */
    private void initCountrySpinner(RegistrationActivity activity) {
        country_spinner.setOnItemSelectedListener(activity);

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, getResources().getStringArray(R.array.countries_array));

        // Specify the layout to use when the list of choices appears
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Apply the adapter to the spinner
        country_spinner.setAdapter(adapter);

        country_spinner.setSelection(0);
    }

    @Override
    public void showFailerResult(Exception e, int code) {
        hideLoadingIndicator();

        Toast.makeText(this, e.getMessage(), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void didLoggedInSuccessfully(ParseUser user) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public boolean isTablet(Context context) {
        // Masks the screen-size bits, so large and xlarge layouts count as tablets and small or
        // normal ones as phones.
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * The dialog is not cancelable, so only the OK button closes it, and that button is what
     * clears isFirstTime.
     */
    void showEmailAlertDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setTitle(null);
        alertDialog.setCancelable(false);
        alertDialog.setMessage(getString(R.string.str_valid_email_alert));
        alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, getString(R.string.zxing_button_ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        isFirstTime = false;
                        dialog.dismiss();


                    }
                });
        alertDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (userPresenter != null) {
            userPresenter.removeView();
        }
        super.onDestroy();
    }

    @Override
    public void updateUserType(int adType) {
        hideLoadingIndicator();
        Teacher loggedTeacher = new Teacher(ParseUser.getCurrentUser());
        loggedTeacher.setAdType(adType);
        TeacherManager.saveTeacher(preferences, loggedTeacher);
        startMainActivity();
        finishAffinity();
    }

    @Override
    public void onError(Throwable e) {
        hideLoadingIndicator();
        startMainActivity();
        finishAffinity();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context so the chosen locale applies before any resources are loaded.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (position != 0) {

            country.getEditText().setText(getResources().getStringArray(R.array.countries_array)[position]);
            countryStr = getResources().getStringArray(R.array.countries)[position];
        }

        // reset spinner selection
        country_spinner.setSelection(0);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onTokenRetrieved(AuthTokenResponse tokenResponse) {
        TokenUtils.saveTokenObj(tokenResponse);
        attachAuthToken();
        // retrieve the user's ad type
        registrationPresenter = new RegistrationPresenterImpl(retrofit, this);
        registrationPresenter.getUserAdType(teacher.getObjectId());

    }

    @Override
    public void showProgress(boolean show) {
        if (show) {
            showLoadingIndicator();
        } else {
            hideLoadingIndicator();
        }
    }

    @Override
    public void onError(Exception e) {
        Log.e(TAG, "auth token request failed", e);
        hideLoadingIndicator();
        Toast.makeText(this, e.getMessage() != null ? e.getMessage() : e.toString(), Toast.LENGTH_LONG).show();
        showError(e);
    }
}
