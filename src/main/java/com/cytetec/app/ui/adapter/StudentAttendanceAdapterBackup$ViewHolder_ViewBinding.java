/*
 * Connects a StudentAttendanceAdapterBackup.ViewHolder to its cell views. The constructor finds
 * the name, badge and image views by id in the source view and stores them in the holder's fields.
 * unbind clears those fields and drops the holder reference, so it can run only once.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;

public class StudentAttendanceAdapterBackup$ViewHolder_ViewBinding implements Unbinder {
  private StudentAttendanceAdapterBackup.ViewHolder target;

  public StudentAttendanceAdapterBackup$ViewHolder_ViewBinding(
      StudentAttendanceAdapterBackup.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: if the id is absent or the view has the wrong type, ButterKnife
    // throws with the field name in the message.
    target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvFirstName'", TextView.class);
    target.tvAttendanceBadge = Utils.findRequiredViewAsType(source, R.id.tv_attendance_badge, "field 'tvAttendanceBadge'", TextView.class);
    target.ivStudentImage = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'ivStudentImage'", CircularImageView.class);
  }

  @Override
  public void unbind() {
    StudentAttendanceAdapterBackup.ViewHolder target = this.target;
    // Because the first unbind nulls target, a second call reaches this throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.tvAttendanceBadge = null;
    target.ivStudentImage = null;
  }
}
