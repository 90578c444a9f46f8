/*
 * Looks up NegativeBehaviorFragment's recycler view, footer and add button in the given view and
 * stores them on the fragment's fields. Taps on the add button are routed to
 * onAddAttendanceClicked. unbind undoes all of this once and throws if it is called again.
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

/**
 * Binds the list, the add FAB with its click handler, and the footer for NegativeBehaviorFragment,
 * as PositiveBehaviorFragment_ViewBinding does for the positive tab.
 */
public class NegativeBehaviorFragment_ViewBinding implements Unbinder {
  private NegativeBehaviorFragment target;

  /**
   * Kept only so that unbind can remove the click listener set on it.
   */
  private View fabAddBehavriorView;

  public NegativeBehaviorFragment_ViewBinding(final NegativeBehaviorFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'footer'", TextView.class);
    // findRequiredView throws when the id is missing from the layout; the text passed in names the
    // field and method for that message.
    View view = Utils.findRequiredView(source, R.id.behavior_fab_add, "field 'fabAddBehavrior' and method 'onAddAttendanceClicked'");
    target.fabAddBehavrior = Utils.castView(view, R.id.behavior_fab_add, "field 'fabAddBehavrior'", FloatingActionButton.class);
    fabAddBehavriorView = view;
    // The debouncing listener passes on one tap and drops the taps that follow immediately, so a
    // quick double tap starts the add flow only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAttendanceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    NegativeBehaviorFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so a second unbind call fails the check above.
    this.target = null;

    target.recyclerview = null;
    target.footer = null;
    target.fabAddBehavrior = null;

    // Removing the listener stops taps from reaching a fragment whose fields have already been
    // cleared.
    fabAddBehavriorView.setOnClickListener(null);
    fabAddBehavriorView = null;
  }
}
