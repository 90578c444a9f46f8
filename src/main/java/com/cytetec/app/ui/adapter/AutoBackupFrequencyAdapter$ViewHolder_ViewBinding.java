/*
 * Looks up the layout, radio button, label and bottom divider of an AutoBackupFrequencyAdapter row
 * by resource id and stores them in the holder's fields, then sets them back to null on unbind.
 * Each lookup is required, so a row layout missing any of these ids fails at binding time.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class AutoBackupFrequencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AutoBackupFrequencyAdapter.ViewHolder target;

  public AutoBackupFrequencyAdapter$ViewHolder_ViewBinding(
      AutoBackupFrequencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.checked = Utils.findRequiredViewAsType(source, R.id.checked, "field 'checked'", RadioButton.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    // The divider is looked up as a plain View with no cast, since only its visibility is changed.
    target.bottomDivider = Utils.findRequiredView(source, R.id.dividerBottom, "field 'bottomDivider'");
  }

  @Override
  public void unbind() {
    AutoBackupFrequencyAdapter.ViewHolder target = this.target;
    // Target is nulled on the first call, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.checked = null;
    target.type = null;
    target.bottomDivider = null;
  }
}
