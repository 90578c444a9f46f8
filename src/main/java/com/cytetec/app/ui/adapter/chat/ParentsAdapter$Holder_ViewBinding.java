/*
 * Connects a ParentsAdapter.Holder to its row. It finds the profile image, the class-count text
 * and the name text by id and stores them in the holder's fields; unbind clears them and throws if
 * called a second time.
 */
package com.cytetec.app.ui.adapter.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ParentsAdapter$Holder_ViewBinding implements Unbinder {
  private ParentsAdapter.Holder target;

  public ParentsAdapter$Holder_ViewBinding(ParentsAdapter.Holder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not the requested type, so the row
    // layout must contain all three views.
    target.rowStudentImgViewProfilePic = Utils.findRequiredViewAsType(source, R.id.row_student_img_view, "field 'rowStudentImgViewProfilePic'", CircleImageView.class);
    target.rowStudentTxtViewClassesCount = Utils.findRequiredViewAsType(source, R.id.row_student_txt_view_classes_count, "field 'rowStudentTxtViewClassesCount'", TextView.class);
    target.rowStudentTxtViewName = Utils.findRequiredViewAsType(source, R.id.row_student_txt_view_name, "field 'rowStudentTxtViewName'", TextView.class);
  }

  @Override
  public void unbind() {
    ParentsAdapter.Holder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rowStudentImgViewProfilePic = null;
    target.rowStudentTxtViewClassesCount = null;
    target.rowStudentTxtViewName = null;
  }
}
