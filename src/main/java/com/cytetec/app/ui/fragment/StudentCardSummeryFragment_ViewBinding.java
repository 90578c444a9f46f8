/*
 * Connects a StudentCardSummeryFragment to the views of an inflated layout, then disconnects it.
 * The constructor looks up each view by id in the given source view, checks its class and stores
 * it in the matching fragment field. unbind sets those same fields back to null. The calls are
 * meant to pair up: bind once per layout, then unbind once, because a second unbind throws.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;

public class StudentCardSummeryFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields get filled. It is non-null from construction until unbind, and
   * unbind uses null here to detect a repeated call.
   */
  private StudentCardSummeryFragment target;

  /**
   * Requires that source, or a view below it, holds every id listed here with a view of the stated
   * class, or Utils.findRequiredViewAsType throws IllegalStateException. Lookups run top to
   * bottom, so a failure leaves the fields above it set and the rest untouched.
   */
  public StudentCardSummeryFragment_ViewBinding(StudentCardSummeryFragment target, View source) {
    this.target = target;

    // The quoted text names the field and appears only in the exception message if this lookup
    // fails.
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvPositiveBehaviorCount = Utils.findRequiredViewAsType(source, R.id.studentcard_textview_positive_behavior_count, "field 'tvPositiveBehaviorCount'", TextView.class);
    target.imageViewArrowAttendance = Utils.findRequiredViewAsType(source, R.id.arrow_attendance, "field 'imageViewArrowAttendance'", ImageView.class);
    target.imageViewBehaviorAlert = Utils.findRequiredViewAsType(source, R.id.studentcard_img_view_behavior_alert, "field 'imageViewBehaviorAlert'", ImageView.class);
    target.imageViewAttendanceAlert = Utils.findRequiredViewAsType(source, R.id.studentcard_img_view_attendance_alert, "field 'imageViewAttendanceAlert'", ImageView.class);
    target.imageViewArrowBehavior = Utils.findRequiredViewAsType(source, R.id.arrow_behavior, "field 'imageViewArrowBehavior'", ImageView.class);
    target.imageViewArrowGrades = Utils.findRequiredViewAsType(source, R.id.arrow_grades, "field 'imageViewArrowGrades'", ImageView.class);
    target.tvNoAttendance = Utils.findRequiredViewAsType(source, R.id.studentcard_txt_view_no_attendance, "field 'tvNoAttendance'", TextView.class);
    target.tvNoBehavior = Utils.findRequiredViewAsType(source, R.id.studentcard_txt_view_no_behavior, "field 'tvNoBehavior'", TextView.class);
    target.tvNoGrades = Utils.findRequiredViewAsType(source, R.id.studentcard_txt_view_no_grade, "field 'tvNoGrades'", TextView.class);
    target.tvNegativeBehaviorCount = Utils.findRequiredViewAsType(source, R.id.studentcard_textview_negative_behavior_count, "field 'tvNegativeBehaviorCount'", TextView.class);
    // The photo view must be a CircularImageView from the circularimageview library, not a plain
    // ImageView, or the type check fails.
    target.ivStudentPhoto = Utils.findRequiredViewAsType(source, R.id.ivStudentPhoto, "field 'ivStudentPhoto'", CircularImageView.class);
    target.studentCardProgressBar = Utils.findRequiredViewAsType(source, R.id.studentcard_progress_bar_grade, "field 'studentCardProgressBar'", ProgressBar.class);
    target.studentCardProgressTxtView = Utils.findRequiredViewAsType(source, R.id.studentcard_txt_view_grade_percentage, "field 'studentCardProgressTxtView'", TextView.class);
    target.studentCardTxtViewGradeType = Utils.findRequiredViewAsType(source, R.id.studentcard_txt_view_grade_type, "field 'studentCardTxtViewGradeType'", TextView.class);
    target.relativeLayoutParentEmail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_parentemail, "field 'relativeLayoutParentEmail'", RelativeLayout.class);
    target.relativeLayoutStudentEmail = Utils.findRequiredViewAsType(source, R.id.relativeLayout_studentemail, "field 'relativeLayoutStudentEmail'", RelativeLayout.class);
    // The cast is to LinearLayout, so the view with this id must be a LinearLayout or a subclass
    // of it.
    target.linearLayoutBehaviorContainer = Utils.findRequiredViewAsType(source, R.id.studentcard_rl_behavior_data_container, "field 'linearLayoutBehaviorContainer'", LinearLayout.class);
    target.linearLayoutBehaviorContainerAll = Utils.findRequiredViewAsType(source, R.id.studentcard_ll_behavior, "field 'linearLayoutBehaviorContainerAll'", LinearLayout.class);
    target.linearLayoutAttendanceContainer = Utils.findRequiredViewAsType(source, R.id.studentcard_ll_attendance_data_container, "field 'linearLayoutAttendanceContainer'", LinearLayout.class);
    target.linearLayoutAttendanceAll = Utils.findRequiredViewAsType(source, R.id.studentcard_ll_attendance, "field 'linearLayoutAttendanceAll'", LinearLayout.class);
    target.linearLayoutGradeContainerAll = Utils.findRequiredViewAsType(source, R.id.studentcard_ll_grade_container, "field 'linearLayoutGradeContainerAll'", LinearLayout.class);
    // This is the last lookup. If every lookup above passed, all 23 fields are set when the
    // constructor returns.
    target.relativeLayoutgradeContainer = Utils.findRequiredViewAsType(source, R.id.studentcard_rl_grade_data_container, "field 'relativeLayoutgradeContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    // Copies target to a local and clears the field before nulling any view, so a second call
    // finds null and throws instead of running again.
    StudentCardSummeryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field leaves the fragment with no reference to this layout's views.
    // Fragment code that reads these fields after unbind sees null.
    target.tvStudentName = null;
    target.tvPositiveBehaviorCount = null;
    target.imageViewArrowAttendance = null;
    target.imageViewBehaviorAlert = null;
    target.imageViewAttendanceAlert = null;
    target.imageViewArrowBehavior = null;
    target.imageViewArrowGrades = null;
    target.tvNoAttendance = null;
    target.tvNoBehavior = null;
    target.tvNoGrades = null;
    target.tvNegativeBehaviorCount = null;
    target.ivStudentPhoto = null;
    target.studentCardProgressBar = null;
    target.studentCardProgressTxtView = null;
    target.studentCardTxtViewGradeType = null;
    target.relativeLayoutParentEmail = null;
    target.relativeLayoutStudentEmail = null;
    target.linearLayoutBehaviorContainer = null;
    target.linearLayoutBehaviorContainerAll = null;
    target.linearLayoutAttendanceContainer = null;
    target.linearLayoutAttendanceAll = null;
    target.linearLayoutGradeContainerAll = null;
    target.relativeLayoutgradeContainer = null;
  }
}
