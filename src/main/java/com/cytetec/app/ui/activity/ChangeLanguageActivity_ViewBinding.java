/*
 * ButterKnife binding for ChangeLanguageActivity: it looks up the English, Arabic and Spanish
 * radio buttons and the toolbar under the given root view, falling back to the window's decor
 * view, and clears those four fields again in unbind.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ChangeLanguageActivity_ViewBinding implements Unbinder {
  private ChangeLanguageActivity target;

  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeLanguageActivity_ViewBinding(ChangeLanguageActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the layout or the view found is not a
    // RadioButton.
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rbEnglish, "field 'rbEnglish'", RadioButton.class);
    target.rbArabic = Utils.findRequiredViewAsType(source, R.id.rbArabic, "field 'rbArabic'", RadioButton.class);
    target.rbSpain = Utils.findRequiredViewAsType(source, R.id.rbSpain, "field 'rbSpain'", RadioButton.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ChangeLanguageActivity target = this.target;
    // Unbinding twice throws, because the first call drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbEnglish = null;
    target.rbArabic = null;
    target.rbSpain = null;
    target.toolbar = null;
  }
}
