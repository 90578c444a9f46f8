/*
 * Binds AttendanceListActivity's views and the fab click to its fields and to
 * onAddAttendanceClicked, using the window's decor view by default. unbind clears those fields and
 * the click listener, and it can only run once per binding.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;

public class AttendanceListActivity_ViewBinding implements Unbinder {
  private AttendanceListActivity target;

  private View fabView;

  @UiThread
  public AttendanceListActivity_ViewBinding(AttendanceListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AttendanceListActivity_ViewBinding(final AttendanceListActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups fail with an exception naming the field when a view ID is missing
    // from the layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.attendance_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'footer'", TextView.class);
    view = Utils.findRequiredView(source, R.id.attendance_fab_add, "field 'fab' and method 'onAddAttendanceClicked'");
    target.fab = Utils.castView(view, R.id.attendance_fab_add, "field 'fab'", FloatingActionButton.class);
    fabView = view;
    // Clicks on the fab go through a debouncing listener, so rapid repeat taps are filtered before
    // onAddAttendanceClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddAttendanceClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AttendanceListActivity target = this.target;
    // A null target marks an earlier unbind, so a second call throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
    target.footer = null;
    target.fab = null;

    fabView.setOnClickListener(null);
    fabView = null;
  }
}
