/*
 * Looks up the color line, title and counter views of an AttendanceCounterAdapter row by resource
 * id and stores them in the holder's fields, then sets them back to null on unbind. Each lookup is
 * required, so a layout missing one of these ids fails at binding time.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class AttendanceCounterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AttendanceCounterAdapter.ViewHolder target;

  public AttendanceCounterAdapter$ViewHolder_ViewBinding(
      AttendanceCounterAdapter.ViewHolder target, View source) {
    this.target = target;

    target.line = Utils.findRequiredViewAsType(source, R.id.line, "field 'line'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.counter = Utils.findRequiredViewAsType(source, R.id.counter, "field 'counter'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceCounterAdapter.ViewHolder target = this.target;
    // Target is nulled on the first call, so unbinding twice throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.title = null;
    target.counter = null;
  }
}
