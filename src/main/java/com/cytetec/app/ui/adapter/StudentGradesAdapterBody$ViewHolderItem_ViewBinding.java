/*
 * Connects a StudentGradesAdapterBody.ViewHolderItem to a gradable item row. It looks up five text
 * views, the content layout and the empty-state text. unbind clears every field and the holder
 * reference, so it runs only once.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentGradesAdapterBody$ViewHolderItem_ViewBinding implements Unbinder {
  private StudentGradesAdapterBody.ViewHolderItem target;

  public StudentGradesAdapterBody$ViewHolderItem_ViewBinding(StudentGradesAdapterBody.ViewHolderItem target,
      View source) {
    this.target = target;

    // The five text fields use optional lookups, so a layout lacking one leaves that field null
    // instead of failing. The layout and empty-state lookups below are required and throw if
    // absent, naming the field.
    target.title = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_title, "field 'title'", TextView.class);
    target.maxGrade = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_max_grade, "field 'maxGrade'", TextView.class);
    target.grade = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_grade, "field 'grade'", TextView.class);
    target.percent = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_weight_percent, "field 'percent'", TextView.class);
    target.weight = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_weight, "field 'weight'", TextView.class);
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.relativeLayout_cell_all, "field 'relativeLayout'", RelativeLayout.class);
    target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tv_no_thing_to_show, "field 'tvNothing'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentGradesAdapterBody.ViewHolderItem target = this.target;
    // Since target was nulled on the first call, a repeat unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.maxGrade = null;
    target.grade = null;
    target.percent = null;
    target.weight = null;
    target.relativeLayout = null;
    target.tvNothing = null;
  }
}
