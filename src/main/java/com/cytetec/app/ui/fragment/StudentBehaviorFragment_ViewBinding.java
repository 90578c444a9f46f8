/*
 * Looks up the fragment's three bound views by id in the inflated layout and assigns them to its
 * fields, failing at bind time if any is missing or has the wrong type. unbind sets them back to
 * null.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentBehaviorFragment_ViewBinding implements Unbinder {
  private StudentBehaviorFragment target;

  public StudentBehaviorFragment_ViewBinding(StudentBehaviorFragment target, View source) {
    this.target = target;

    target.tvNoBehaviors = Utils.findRequiredViewAsType(source, R.id.tv_no_thing_to_show, "field 'tvNoBehaviors'", TextView.class);
    target.elvBehaviors = Utils.findRequiredViewAsType(source, R.id.expandablelist, "field 'elvBehaviors'", ExpandableListView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentBehaviorFragment target = this.target;
    // A second unbind throws, because the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNoBehaviors = null;
    target.elvBehaviors = null;
    target.footer = null;
  }
}
