/*
 * Binds SettingsFragment's annotated fields to views in a given root view and routes taps on the
 * premium text to onPremiumClicked. unbind clears the fields and the listener, and can run only
 * once.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class SettingsFragment_ViewBinding implements Unbinder {
  private SettingsFragment target;

  /**
   * Keeps the premium view so unbind can remove its listener.
   */
  private View view7f0a074b;

  public SettingsFragment_ViewBinding(final SettingsFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.settings_txt_view_premium, "field 'settingsTxtViewPremium' and method 'onPremiumClicked'");
    target.settingsTxtViewPremium = Utils.castView(view, R.id.settings_txt_view_premium, "field 'settingsTxtViewPremium'", TextView.class);
    view7f0a074b = view;
    // The debouncing listener drops rapid repeat taps before calling onPremiumClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPremiumClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingsFragment target = this.target;
    // A second unbind call throws, because target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.settingsTxtViewPremium = null;

    view7f0a074b.setOnClickListener(null);
    view7f0a074b = null;
  }
}
