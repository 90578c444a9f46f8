/*
 * Binds the fragment's three view fields to views in the inflated layout and clears them on
 * unbind. The constructor looks up each id with findRequiredViewAsType, which throws and names the
 * field if the view is missing or has the wrong type.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentAttendanceFragment_ViewBinding implements Unbinder {
  private StudentAttendanceFragment target;

  public StudentAttendanceFragment_ViewBinding(StudentAttendanceFragment target, View source) {
    this.target = target;

    target.elvStudentAttendanceRecords = Utils.findRequiredViewAsType(source, R.id.expandablelist, "field 'elvStudentAttendanceRecords'", ExpandableListView.class);
    target.tvNoAttendances = Utils.findRequiredViewAsType(source, R.id.tv_no_thing_to_show, "field 'tvNoAttendances'", TextView.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'footer'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentAttendanceFragment target = this.target;
    // After the first unbind the target is null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.elvStudentAttendanceRecords = null;
    target.tvNoAttendances = null;
    target.footer = null;
  }
}
