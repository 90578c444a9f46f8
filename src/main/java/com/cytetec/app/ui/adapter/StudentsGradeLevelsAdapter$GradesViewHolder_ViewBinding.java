/*
 * Looks up the level and count text views of a grade-level cell in the source view and stores them
 * in a StudentsGradeLevelsAdapter.GradesViewHolder. Both lookups are required, so a layout lacking
 * either id makes construction throw. unbind nulls both fields and throws if it is called a second
 * time.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentsGradeLevelsAdapter$GradesViewHolder_ViewBinding implements Unbinder {
  private StudentsGradeLevelsAdapter.GradesViewHolder target;

  public StudentsGradeLevelsAdapter$GradesViewHolder_ViewBinding(
      StudentsGradeLevelsAdapter.GradesViewHolder target, View source) {
    this.target = target;

    target.cellTxtViewLevel = Utils.findRequiredViewAsType(source, R.id.cell_grade_level_txt_view_level, "field 'cellTxtViewLevel'", TextView.class);
    target.cellTxtViewLevelCount = Utils.findRequiredViewAsType(source, R.id.cell_grade_level_txt_view_count, "field 'cellTxtViewLevelCount'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentsGradeLevelsAdapter.GradesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cellTxtViewLevel = null;
    target.cellTxtViewLevelCount = null;
  }
}
