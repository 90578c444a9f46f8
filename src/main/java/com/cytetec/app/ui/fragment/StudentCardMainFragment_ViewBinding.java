/*
 * Binds the views of a StudentCardMainFragment layout to the fragment's fields with ButterKnife,
 * and later clears them. The constructor looks up each view by resource id under the given root
 * view and assigns it to the matching field. unbind reverses this by nulling the same fields and
 * the stored target. An instance is meant for one construction followed by at most one successful
 * unbind.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;

public class StudentCardMainFragment_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fragment; unbind sets it to null, and that is how a second
   * unbind call is detected.
   */
  private StudentCardMainFragment target;

  /**
   * source is the root searched for every id. Each lookup is required: a missing id, or a view of
   * another class, makes ButterKnife throw IllegalStateException naming the field from the quoted
   * description. The constructor then stops with the earlier fields already assigned.
   */
  public StudentCardMainFragment_ViewBinding(StudentCardMainFragment target, View source) {
    this.target = target;

    // Field names do not always match id names; card comes from relativeLayout1. Renaming a layout
    // id therefore means changing only the R.id reference, not the field.
    target.card = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'card'", RelativeLayout.class);
    target.rectangleAttendance = Utils.findRequiredViewAsType(source, R.id.rectangle_attendance, "field 'rectangleAttendance'", RelativeLayout.class);
    target.rectangleBehavior = Utils.findRequiredViewAsType(source, R.id.rectangle_behavior, "field 'rectangleBehavior'", RelativeLayout.class);
    target.rectangleInfo = Utils.findRequiredViewAsType(source, R.id.rectangle_info, "field 'rectangleInfo'", LinearLayout.class);
    // These three lookups use findRequiredView with no type check, so any widget class at
    // line_parent_info, line_custom_data or line_note is accepted as a plain View.
    target.lineParentInfo = Utils.findRequiredView(source, R.id.line_parent_info, "field 'lineParentInfo'");
    target.lineCustomData = Utils.findRequiredView(source, R.id.line_custom_data, "field 'lineCustomData'");
    target.lineNote = Utils.findRequiredView(source, R.id.line_note, "field 'lineNote'");
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvParentName = Utils.findRequiredViewAsType(source, R.id.tvParentName, "field 'tvParentName'", TextView.class);
    target.tvStudentEmail = Utils.findRequiredViewAsType(source, R.id.tvStudentEmail, "field 'tvStudentEmail'", TextView.class);
    target.tvParentEmail = Utils.findRequiredViewAsType(source, R.id.tvParentEmail, "field 'tvParentEmail'", TextView.class);
    target.tvStudentSkype = Utils.findRequiredViewAsType(source, R.id.tvStudentSkype, "field 'tvStudentSkype'", TextView.class);
    target.tvParentSkype = Utils.findRequiredViewAsType(source, R.id.tvParentSkype, "field 'tvParentSkype'", TextView.class);
    target.tvStudentPhone = Utils.findRequiredViewAsType(source, R.id.tvStudentPhone, "field 'tvStudentPhone'", TextView.class);
    target.tvParentPhone = Utils.findRequiredViewAsType(source, R.id.tvParentPhone, "field 'tvParentPhone'", TextView.class);
    // The id tvAbssentCount feeds the field tvAbsentCount; the reference must follow the layout's
    // id spelling, not the field's.
    target.tvAbsentCount = Utils.findRequiredViewAsType(source, R.id.tvAbssentCount, "field 'tvAbsentCount'", TextView.class);
    target.tvPositiveBehaviorCount = Utils.findRequiredViewAsType(source, R.id.tvPositiveBehaviorCount, "field 'tvPositiveBehaviorCount'", TextView.class);
    target.tvNegativeBehaviorCount = Utils.findRequiredViewAsType(source, R.id.tvNegativeBehaviorCount, "field 'tvNegativeBehaviorCount'", TextView.class);
    target.tvPresentCount = Utils.findRequiredViewAsType(source, R.id.tvPresentCount, "field 'tvPresentCount'", TextView.class);
    target.tvNotes = Utils.findRequiredViewAsType(source, R.id.tvNotes, "field 'tvNotes'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    // The element at ivStudentPhoto must be a CircularImageView or a subclass of it, or the typed
    // lookup throws.
    target.ivStudentPhoto = Utils.findRequiredViewAsType(source, R.id.ivStudentPhoto, "field 'ivStudentPhoto'", CircularImageView.class);
    target.ibParentCall = Utils.findRequiredViewAsType(source, R.id.ibParentCall, "field 'ibParentCall'", ImageButton.class);
    target.ibParentEmail = Utils.findRequiredViewAsType(source, R.id.ibParentEmail, "field 'ibParentEmail'", ImageButton.class);
    target.ibParentSkype = Utils.findRequiredViewAsType(source, R.id.ibParentSkype, "field 'ibParentSkype'", ImageButton.class);
    target.ibStudentCall = Utils.findRequiredViewAsType(source, R.id.ibStudentCall, "field 'ibStudentCall'", ImageButton.class);
    target.ibStudentEmail = Utils.findRequiredViewAsType(source, R.id.ibStudentEmail, "field 'ibStudentEmail'", ImageButton.class);
    target.ibStudentSkype = Utils.findRequiredViewAsType(source, R.id.ibStudentSkype, "field 'ibStudentSkype'", ImageButton.class);
    // llAdditionalFields is bound to the container whose id is llStudentCustomData.
    target.llAdditionalFields = Utils.findRequiredViewAsType(source, R.id.llStudentCustomData, "field 'llAdditionalFields'", LinearLayout.class);
  }

  /**
   * Valid only once after construction. The target is copied into a local before the field is
   * cleared, so the view fields below can still be nulled through it.
   */
  @Override
  public void unbind() {
    StudentCardMainFragment target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each bound field drops the fragment's references to the old view hierarchy. Every
    // field set in the constructor is cleared here, so a newly bound view needs a matching line in
    // both places.
    target.card = null;
    target.rectangleAttendance = null;
    target.rectangleBehavior = null;
    target.rectangleInfo = null;
    target.lineParentInfo = null;
    target.lineCustomData = null;
    target.lineNote = null;
    target.tvStudentName = null;
    target.tvParentName = null;
    target.tvStudentEmail = null;
    target.tvParentEmail = null;
    target.tvStudentSkype = null;
    target.tvParentSkype = null;
    target.tvStudentPhone = null;
    target.tvParentPhone = null;
    target.tvAbsentCount = null;
    target.tvPositiveBehaviorCount = null;
    target.tvNegativeBehaviorCount = null;
    target.tvPresentCount = null;
    target.tvNotes = null;
    target.tvCode = null;
    target.ivStudentPhoto = null;
    target.ibParentCall = null;
    target.ibParentEmail = null;
    target.ibParentSkype = null;
    target.ibStudentCall = null;
    target.ibStudentEmail = null;
    target.ibStudentSkype = null;
    target.llAdditionalFields = null;
  }
}
