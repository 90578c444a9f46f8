/*
 * Binds the fragment's six annotated view fields to views found by id in the inflated layout, and
 * clears them again. ButterKnife.bind in onCreateView builds this object. Each lookup fails if a
 * view is missing or of the wrong type, naming the field in the error. Once unbind has run, a
 * second call throws.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentGradeBookFragment_ViewBinding implements Unbinder {
  private StudentGradeBookFragment target;

  /**
   * Looks up each view in source with findRequiredViewAsType, so a layout without one of these ids
   * fails here and not at a later use.
   */
  public StudentGradeBookFragment_ViewBinding(StudentGradeBookFragment target, View source) {
    this.target = target;

    target.tvNoAttendances = Utils.findRequiredViewAsType(source, R.id.tv_no_thing_to_show, "field 'tvNoAttendances'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'footer'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.expandableListView = Utils.findRequiredViewAsType(source, R.id.expandablelist, "field 'expandableListView'", ExpandableListView.class);
    target.spinnerClassrooms = Utils.findRequiredViewAsType(source, R.id.fragment_report_spinner_classroom, "field 'spinnerClassrooms'", Spinner.class);
    target.relativeLayoutSpinner = Utils.findRequiredViewAsType(source, R.id.relativeLayout_spinner, "field 'relativeLayoutSpinner'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    StudentGradeBookFragment target = this.target;
    // The IllegalStateException marks a second unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are reset, so any later unbind fails the check
    // above.
    this.target = null;

    target.tvNoAttendances = null;
    target.footer = null;
    target.recyclerView = null;
    target.expandableListView = null;
    target.spinnerClassrooms = null;
    target.relativeLayoutSpinner = null;
  }
}
