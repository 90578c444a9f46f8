/*
 * Connects a StudentGradesAdapterBody.ViewHolderCategory to a category row. The constructor finds
 * the title, weight, total, type, arrow and layout views by id in the source view, and unbind
 * nulls all six fields along with the holder reference.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentGradesAdapterBody$ViewHolderCategory_ViewBinding implements Unbinder {
  private StudentGradesAdapterBody.ViewHolderCategory target;

  public StudentGradesAdapterBody$ViewHolderCategory_ViewBinding(
      StudentGradesAdapterBody.ViewHolderCategory target, View source) {
    this.target = target;

    // Every lookup here is required. A missing id or a view of another type throws at
    // construction, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.cell_gradecategory_textview_title, "field 'title'", TextView.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.cell_gradecategory_textview_weight, "field 'weight'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.cell_gradecategory_textview_total, "field 'total'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.cell_gradecategory_textview_type, "field 'type'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.ic_arrow, "field 'arrow'", ImageView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_cell_all, "field 'layout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudentGradesAdapterBody.ViewHolderCategory target = this.target;
    // Because the first unbind cleared target, calling unbind again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.weight = null;
    target.total = null;
    target.type = null;
    target.arrow = null;
    target.layout = null;
  }
}
