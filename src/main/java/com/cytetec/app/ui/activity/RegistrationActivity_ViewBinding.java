/*
 * Connects a RegistrationActivity's annotated fields to views in its layout and wires the sign-in
 * button to signIn. The one-argument constructor searches the window's decor view. Each lookup
 * fails at once, naming the field, if a view is missing or of another type. unbind clears every
 * bound field and the click listener, and may run only once.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.cytetec.app.R;

public class RegistrationActivity_ViewBinding implements Unbinder {
  private RegistrationActivity target;

  /**
   * Kept so that unbind can remove the sign-in listener.
   */
  private View view7f0a013a;

  public RegistrationActivity_ViewBinding(RegistrationActivity target) {
    // The decor view holds the content set by setContentView, so this has to run after it.
    this(target, target.getWindow().getDecorView());
  }

  public RegistrationActivity_ViewBinding(final RegistrationActivity target, View source) {
    this.target = target;

    View view;
    target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextInputLayout.class);
    target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextInputLayout.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextInputLayout.class);
    target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextInputLayout.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", TextInputLayout.class);
    target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextInputLayout.class);
    target.textInputLayoutReferralCode = Utils.findRequiredViewAsType(source, R.id.referral, "field 'textInputLayoutReferralCode'", TextInputLayout.class);
    target.country = Utils.findRequiredViewAsType(source, R.id.country, "field 'country'", TextInputLayout.class);
    target.country_spinner = Utils.findRequiredViewAsType(source, R.id.country_spinner, "field 'country_spinner'", Spinner.class);
    // The label names the handler method in the error raised when the button is missing.
    view = Utils.findRequiredView(source, R.id.btnSignin, "method 'signIn'");
    view7f0a013a = view;
    // The debouncing listener drops a click that arrives while the previous one is still being
    // dispatched, so a quick double tap calls signIn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.signIn(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    RegistrationActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.firstName = null;
    target.lastName = null;
    target.email = null;
    target.username = null;
    target.password = null;
    target.school = null;
    target.textInputLayoutReferralCode = null;
    target.country = null;
    target.country_spinner = null;

    view7f0a013a.setOnClickListener(null);
    view7f0a013a = null;
  }
}
