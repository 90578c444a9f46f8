/*
 * Links an ExportAdapter.ViewHolder to the switch in its row layout and clears that link on
 * unbind.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ExportAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExportAdapter.ViewHolder target;

  public ExportAdapter$ViewHolder_ViewBinding(ExportAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the layout has no switchButton id or the view is not a SwitchCompat.
    target.switchButton = Utils.findRequiredViewAsType(source, R.id.switchButton, "field 'switchButton'", SwitchCompat.class);
  }

  @Override
  public void unbind() {
    ExportAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchButton = null;
  }
}
