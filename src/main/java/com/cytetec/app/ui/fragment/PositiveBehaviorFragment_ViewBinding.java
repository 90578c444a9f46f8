/*
 * Binds the recycler view, the add fab and the footer of a PositiveBehaviorFragment from its
 * layout, and routes debounced fab clicks to onAddAttendanceClicked. unbind reverses this once,
 * clearing the fields and the fab listener.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;

public class PositiveBehaviorFragment_ViewBinding implements Unbinder {
  private PositiveBehaviorFragment target;

  /**
   * Holds the fab view only so that unbind can remove its click listener.
   */
  private View view2131362082;

  public PositiveBehaviorFragment_ViewBinding(final PositiveBehaviorFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.behavior_fab_add, "field 'fabAddBehavrior' and method 'onAddAttendanceClicked'");
    target.fabAddBehavrior = Utils.castView(view, R.id.behavior_fab_add, "field 'fabAddBehavrior'", FloatingActionButton.class);
    view2131362082 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAttendanceClicked();
      }
    });
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'footer'", TextView.class);
  }

  /**
   * Throws if called twice, because target is set to null the first time. The fields are cleared
   * before the listener is removed.
   */
  @Override
  public void unbind() {
    PositiveBehaviorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.fabAddBehavrior = null;
    target.footer = null;

    view2131362082.setOnClickListener(null);
    view2131362082 = null;
  }
}
