/*
 * Fills a StudentGradeHeaderAdapter.ViewHolder's title and expandable list fields by looking up
 * their ids in the source view. It clears them again in unbind, which nulls its holder reference
 * first, so a second unbind call throws.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentGradeHeaderAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentGradeHeaderAdapter.ViewHolder target;

  public StudentGradeHeaderAdapter$ViewHolder_ViewBinding(StudentGradeHeaderAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required and throw, naming the field, if the id is missing or the view type
    // differs.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelist, "field 'expandableListView'", ExpandableListView.class);
  }

  @Override
  public void unbind() {
    StudentGradeHeaderAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.expandableListView = null;
  }
}
