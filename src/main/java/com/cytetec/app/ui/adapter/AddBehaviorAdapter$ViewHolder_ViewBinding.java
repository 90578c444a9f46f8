/*
 * Looks up the icon, title and selection-marker views of an AddBehaviorAdapter row by resource id
 * and stores them in the holder's fields, then sets those fields back to null when unbind is
 * called. Each lookup is required, so a layout missing one of these ids fails at binding time.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class AddBehaviorAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AddBehaviorAdapter.ViewHolder target;

  public AddBehaviorAdapter$ViewHolder_ViewBinding(AddBehaviorAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.selected = Utils.findRequiredViewAsType(source, R.id.selected, "field 'selected'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddBehaviorAdapter.ViewHolder target = this.target;
    // Target is nulled on the first call, so a second unbind is rejected with
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.selected = null;
  }
}
