/*
 * Wires ShouldSyncDialog's cancel and sync views to onLaterClicked and onContinueSyncClicked. It
 * binds no fields, and the required lookups make construction fail if either view is missing from
 * the layout.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ShouldSyncDialog_ViewBinding implements Unbinder {
  private ShouldSyncDialog target;

  /**
   * Held so unbind can detach the cancel listener; view2131363790 does the same for the sync view.
   */
  private View view2131362145;

  private View view2131363790;

  @UiThread
  public ShouldSyncDialog_ViewBinding(final ShouldSyncDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onLaterClicked'");
    view2131362145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.sync, "method 'onContinueSyncClicked'");
    view2131363790 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueSyncClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind throws rather than clearing listeners on views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131362145.setOnClickListener(null);
    view2131362145 = null;
    view2131363790.setOnClickListener(null);
    view2131363790 = null;
  }
}
