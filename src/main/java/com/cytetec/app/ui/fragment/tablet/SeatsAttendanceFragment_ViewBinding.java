/*
 * Connects the views in SeatsAttendanceFragment's layout to the fragment's fields and routes four
 * clickable views to its handler methods. The constructor looks up each id in the source view,
 * checks its class, and stores it on the target. Clickable views also get debounced listeners and
 * are remembered in their own fields. unbind is the reverse step: it nulls every view field on the
 * fragment, detaches the four listeners, and can run only once.
 */
package com.cytetec.app.ui.fragment.tablet;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;
import com.cytetec.app.ui.layout.AttendanceFreeLayoutViewGroup;

public class SeatsAttendanceFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind, so a null here means the bindings are already
   * gone.
   */
  private SeatsAttendanceFragment target;

  /**
   * The clickable views are kept here, apart from the target's fields, so unbind can still reach
   * them to detach listeners after the target's fields are nulled.
   */
  private View viewAttendAll;

  private View viewUnAttendAll;

  private View viewAddInstantLesson;

  private View viewSelectLesson;

  public SeatsAttendanceFragment_ViewBinding(final SeatsAttendanceFragment target, View source) {
    this.target = target;

    // One local is reused for each clickable view, because those need both the raw View for the
    // listener and a typed cast for the field.
    View view;
    // A required lookup fails with an exception naming the quoted field if the id is missing from
    // the layout or the view has another class.
    target.statistical = Utils.findRequiredViewAsType(source, R.id.statistical, "field 'statistical'", RecyclerView.class);
    // The description names both the field and the method, so an error here points at both
    // bindings.
    view = Utils.findRequiredView(source, R.id.attendance_fab_attend_all, "field 'floatingActionButtonAttendAll' and method 'onClickAttendAll'");
    target.floatingActionButtonAttendAll = Utils.castView(view, R.id.attendance_fab_attend_all, "field 'floatingActionButtonAttendAll'", FloatingActionButton.class);
    viewAttendAll = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself, so a fast
    // double tap calls onClickAttendAll once. The anonymous class captures target, so the view
    // keeps a reference to the fragment while this listener is attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttendAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance_fab_un_attend_all, "field 'floatingActionButtonUnAttendAll' and method 'onClickUnAttendAll'");
    target.floatingActionButtonUnAttendAll = Utils.castView(view, R.id.attendance_fab_un_attend_all, "field 'floatingActionButtonUnAttendAll'", FloatingActionButton.class);
    viewUnAttendAll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnAttendAll();
      }
    });
    // This button is bound only as a field and gets no click listener here.
    target.floatingActionButtonUnAttendAllFake = Utils.findRequiredViewAsType(source, R.id.attendance_fab_un_attend_all_fake, "field 'floatingActionButtonUnAttendAllFake'", FloatingActionButton.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_tv_date_name, "field 'tvDateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_attendance_tv_add_instant_lesson, "field 'tvAddInstantLesson' and method 'onAddInstantLessonClicked'");
    target.tvAddInstantLesson = Utils.castView(view, R.id.fragment_attendance_tv_add_instant_lesson, "field 'tvAddInstantLesson'", TextView.class);
    viewAddInstantLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddInstantLessonClicked();
      }
    });
    target.tvNoStudents = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_tv_no_students, "field 'tvNoStudents'", TextView.class);
    target.tvLessonTime = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_tv_lesson_time, "field 'tvLessonTime'", TextView.class);
    target.tvLessonName = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_tv_lesson_name, "field 'tvLessonName'", TextView.class);
    target.tvNoLessons = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_tv_no_lessons, "field 'tvNoLessons'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_attendance_iv_select_lesson, "field 'lessonsSelectImageView' and method 'onLessonListClicked'");
    target.lessonsSelectImageView = Utils.castView(view, R.id.fragment_attendance_iv_select_lesson, "field 'lessonsSelectImageView'", ImageView.class);
    viewSelectLesson = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLessonListClicked();
      }
    });
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.lessonsSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_spinner_lessons, "field 'lessonsSpinner'", Spinner.class);
    target.rlStudentsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_rl_students_container, "field 'rlStudentsContainer'", RelativeLayout.class);
    // The cast checks against the custom AttendanceFreeLayoutViewGroup, so the layout must declare
    // that class or a subclass at this id.
    target.viewGroup = Utils.findRequiredViewAsType(source, R.id.group_view_attendance, "field 'viewGroup'", AttendanceFreeLayoutViewGroup.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_bar_attendance, "field 'progress'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    SeatsAttendanceFragment target = this.target;
    // A second unbind on the same binding throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before the field clearing below.
    this.target = null;

    // Nulls the fields so the fragment keeps no references to these views after unbind; any code
    // that reads them later sees null.
    target.statistical = null;
    target.floatingActionButtonAttendAll = null;
    target.floatingActionButtonUnAttendAll = null;
    target.floatingActionButtonUnAttendAllFake = null;
    target.tvDateName = null;
    target.tvAddInstantLesson = null;
    target.tvNoStudents = null;
    target.tvLessonTime = null;
    target.tvLessonName = null;
    target.tvNoLessons = null;
    target.lessonsSelectImageView = null;
    target.rlHeader = null;
    target.lessonsSpinner = null;
    target.rlStudentsContainer = null;
    target.viewGroup = null;
    target.progress = null;

    // Detaching each listener breaks the view-to-fragment reference held by the anonymous
    // listener, and the saved field is then cleared as well.
    viewAttendAll.setOnClickListener(null);
    viewAttendAll = null;
    viewUnAttendAll.setOnClickListener(null);
    viewUnAttendAll = null;
    viewAddInstantLesson.setOnClickListener(null);
    viewAddInstantLesson = null;
    viewSelectLesson.setOnClickListener(null);
    viewSelectLesson = null;
  }
}
