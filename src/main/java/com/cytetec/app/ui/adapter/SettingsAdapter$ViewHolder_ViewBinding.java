/*
 * Looks up the two row views of a SettingsAdapter.ViewHolder when it is constructed and nulls them
 * in unbind; a second unbind call throws IllegalStateException.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class SettingsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingsAdapter.ViewHolder target;

  @UiThread
  public SettingsAdapter$ViewHolder_ViewBinding(SettingsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The icon lookup is optional and leaves the field null when the row has no row_icon view; the
    // title lookup is required and fails if row_tv_title is absent.
    target.icon = Utils.findOptionalViewAsType(source, R.id.row_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.row_tv_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    SettingsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
