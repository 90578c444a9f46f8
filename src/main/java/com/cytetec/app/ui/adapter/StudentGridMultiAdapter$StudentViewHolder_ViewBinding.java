/*
 * Wires the four views of a student grid cell into a StudentGridMultiAdapter.StudentViewHolder and
 * later releases them. The constructor looks each view up by id inside the source view. The name,
 * positive count and image lookups are optional and leave the field null when the id is absent.
 * The negative count lookup is required and throws when its view is missing.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentGridMultiAdapter$StudentViewHolder_ViewBinding implements Unbinder {
  private StudentGridMultiAdapter.StudentViewHolder target;

  public StudentGridMultiAdapter$StudentViewHolder_ViewBinding(
      StudentGridMultiAdapter.StudentViewHolder target, View source) {
    this.target = target;

    target.tvFirstName = Utils.findOptionalViewAsType(source, R.id.tv_student_name, "field 'tvFirstName'", TextView.class);
    target.tvPositiveBehaviorsCount = Utils.findOptionalViewAsType(source, R.id.tvStudentPositiveBehaviorsCount, "field 'tvPositiveBehaviorsCount'", TextView.class);
    target.tvNegativeBehaviorsCount = Utils.findRequiredViewAsType(source, R.id.tvStudentNegativeBaheviorsCount, "field 'tvNegativeBehaviorsCount'", TextView.class);
    target.ivStudentImage = Utils.findOptionalViewAsType(source, R.id.iv_student_image, "field 'ivStudentImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    StudentGridMultiAdapter.StudentViewHolder target = this.target;
    // A second unbind fails here instead of silently doing nothing, because the first call already
    // set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFirstName = null;
    target.tvPositiveBehaviorsCount = null;
    target.tvNegativeBehaviorsCount = null;
    target.ivStudentImage = null;
  }
}
