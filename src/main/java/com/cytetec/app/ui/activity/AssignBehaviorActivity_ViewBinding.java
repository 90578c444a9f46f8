/*
 * Binds the activity's footer field to the tv_footer view and clears it again on unbind.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class AssignBehaviorActivity_ViewBinding implements Unbinder {
  private AssignBehaviorActivity target;

  public AssignBehaviorActivity_ViewBinding(AssignBehaviorActivity target) {
    // When no view is given, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AssignBehaviorActivity_ViewBinding(AssignBehaviorActivity target, View source) {
    this.target = target;

    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    AssignBehaviorActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.footer = null;
  }
}
