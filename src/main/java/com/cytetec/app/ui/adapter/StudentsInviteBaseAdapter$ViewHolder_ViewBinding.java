/*
 * Connects a StudentsInviteBaseAdapter.ViewHolder to its row. The constructor finds five views in
 * the row by id and assigns them to the holder's fields, failing when a view is missing or has the
 * wrong type, and unbind clears those fields again.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentsInviteBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudentsInviteBaseAdapter.ViewHolder target;

  public StudentsInviteBaseAdapter$ViewHolder_ViewBinding(StudentsInviteBaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view cannot be cast, and its
    // message names the field.
    target.ivStudentImage = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'ivStudentImage'", ImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'tvStudentName'", TextView.class);
    target.tvStudentClasses = Utils.findRequiredViewAsType(source, R.id.tv_student_classes, "field 'tvStudentClasses'", TextView.class);
    target.imgViewErrorShouldSyncFirst = Utils.findRequiredViewAsType(source, R.id.row_invite_img_view_student_should_sync, "field 'imgViewErrorShouldSyncFirst'", ImageView.class);
    target.cbSelectStudent = Utils.findRequiredViewAsType(source, R.id.checkbox_cell_assignstudent, "field 'cbSelectStudent'", CheckBox.class);
  }

  @Override
  public void unbind() {
    StudentsInviteBaseAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudentImage = null;
    target.tvStudentName = null;
    target.tvStudentClasses = null;
    target.imgViewErrorShouldSyncFirst = null;
    target.cbSelectStudent = null;
  }
}
