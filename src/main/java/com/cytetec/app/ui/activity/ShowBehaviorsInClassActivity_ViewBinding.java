/*
 * Binds the activity's three view fields to views found by id, by default in the window's decor
 * view, and clears them again on unbind. findRequiredViewAsType throws when a view is missing or
 * has another type, so the layout must contain toolbar, lvBehaviors and tvNoBehaviors.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ShowBehaviorsInClassActivity_ViewBinding implements Unbinder {
  private ShowBehaviorsInClassActivity target;

  public ShowBehaviorsInClassActivity_ViewBinding(ShowBehaviorsInClassActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShowBehaviorsInClassActivity_ViewBinding(ShowBehaviorsInClassActivity target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lvBehaviors = Utils.findRequiredViewAsType(source, R.id.lvBehaviors, "field 'lvBehaviors'", RecyclerView.class);
    target.tvNoBehaviors = Utils.findRequiredViewAsType(source, R.id.tvNoBehaviors, "field 'tvNoBehaviors'", TextView.class);
  }

  @Override
  public void unbind() {
    ShowBehaviorsInClassActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lvBehaviors = null;
    target.tvNoBehaviors = null;
  }
}
