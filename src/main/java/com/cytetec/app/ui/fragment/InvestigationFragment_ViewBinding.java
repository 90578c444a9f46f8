/*
 * ButterKnife binding that finds the load and insert views in the fragment's layout and attaches
 * debounced click listeners that call onLoadClicked and onInsertClicked. It keeps both views so
 * that unbind can detach those listeners again.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class InvestigationFragment_ViewBinding implements Unbinder {
  private InvestigationFragment target;

  private View view2131362824;

  private View view2131363155;

  public InvestigationFragment_ViewBinding(final InvestigationFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, naming the handler method in its message.
    view = Utils.findRequiredView(source, R.id.load, "method 'onLoadClicked'");
    // This field keeps the load view and the other field keeps the insert view, so unbind can
    // reach both.
    view2131363155 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLoadClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.insert, "method 'onInsertClicked'");
    view2131362824 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInsertClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws. Otherwise target is cleared first, then both listeners and view
    // references are dropped, so the fragment and its views are no longer held by this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view2131363155.setOnClickListener(null);
    view2131363155 = null;
    view2131362824.setOnClickListener(null);
    view2131362824 = null;
  }
}
