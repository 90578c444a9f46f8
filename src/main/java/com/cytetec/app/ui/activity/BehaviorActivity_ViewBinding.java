/*
 * ButterKnife binding for BehaviorActivity: the constructor looks up the toolbar and pager under
 * the given root view, or under the window's decor view by default, and unbind nulls both fields
 * again.
 */
package com.cytetec.app.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dision.android.rtlviewpager.RTLViewPager;
import com.cytetec.app.R;

public class BehaviorActivity_ViewBinding implements Unbinder {
  private BehaviorActivity target;

  public BehaviorActivity_ViewBinding(BehaviorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BehaviorActivity_ViewBinding(BehaviorActivity target, View source) {
    this.target = target;

    // A missing view, or one of the wrong class, makes the lookup throw with the field name in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'viewPager'", RTLViewPager.class);
  }

  @Override
  public void unbind() {
    BehaviorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.viewPager = null;
  }
}
