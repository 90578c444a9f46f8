/*
 * Finds the progress bar and the behavior seat chart in the fragment's inflated view and stores
 * them in its fields. unbind clears both and works only once.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;
import com.cytetec.app.ui.layout.BehaviorFreeLayoutViewGroup;

public class SeatsBehaviorFragment_ViewBinding implements Unbinder {
  private SeatsBehaviorFragment target;

  public SeatsBehaviorFragment_ViewBinding(SeatsBehaviorFragment target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, if the layout lacks the id or the view is of
    // another type.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_bar_behavior, "field 'progress'", ProgressBar.class);
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.behavior_group_view, "field 'viewGroup'", BehaviorFreeLayoutViewGroup.class);
  }

  @Override
  public void unbind() {
    SeatsBehaviorFragment target = this.target;
    // target is nulled below, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progress = null;
    target.viewGroup = null;
  }
}
