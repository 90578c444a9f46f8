/*
 * Shows a form for an email address and, once the address passes the empty and format checks, asks
 * a UserPresenter to send a password reset. The presenter answers through returnSuccessResult or
 * showFailerResult. Success toasts the message for the code and closes the screen. Failure toasts
 * the error for the code and leaves the screen open for another try. The toolbar's up arrow and
 * the cancel handler both just finish the activity.
 */
package com.cytetec.app.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.domain.presenter.parse.UserPresenter;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.IUserView;

public class ResetPasswordActivity extends BaseActivity implements IUserView {

    /**
     * Looked up by id in onCreate rather than bound, so it is null until then.
     */
    EditText etEmail;
    String mEmailStr = "";
    UserPresenter mUserPresenter;
    @BindView(R.id.toolbar) Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(R.string.title_activity_reset_password);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mUserPresenter = new UserPresenter();
        mUserPresenter.setView(this);
        etEmail = (EditText) findViewById(R.id.etEmail_Reset);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, but only the home item has an effect.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    /**
     * Whitespace-only input gets the required-field error; any other input must match the email
     * pattern as a whole, so surrounding spaces make it invalid.
     */
    public void resetPassword(View view) {
        mEmailStr = etEmail.getText().toString();
        if ((mEmailStr = etEmail.getText().toString()).trim().length() <= 0) {
            etEmail.setError(getString(R.string.error_required_field));
            return;
        } else if (!mEmailStr.matches(Patterns.EMAIL_ADDRESS.toString())) {
            etEmail.setError(getString(R.string.error_invalid_email));
            return;
        } else
            mUserPresenter.resetPassword(mEmailStr);
    }

    public void cancelReset(View view) {
        this.finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void returnSuccessResult(int code) {
        // The message is chosen from the result code.
        Toast.makeText(this, Utils.getSuccessMSGForCode(code, this), Toast.LENGTH_LONG).show();
        this.finish();
    }

    @Override
    public void showFailerResult(Exception e, int code) {
        Toast.makeText(this, Utils.getErrorMSGForCode(code, this), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Exception e) {

    }

    @Override
    public void didLoggedInSuccessfully(ParseUser user) {

    }

    @Override
    protected void onDestroy() {
        if (mUserPresenter != null) {
            mUserPresenter.removeView();
        }
        super.onDestroy();
    }
}
