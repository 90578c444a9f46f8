/*
 * Binds AttendanceFragment's views for Butter Knife. The constructor looks up each required view
 * in the source layout, casts it to the field's type and stores it on the fragment. For four of
 * the views it also installs a debounced click listener that calls a fragment method. Those four
 * view references are kept in the view7f0a fields so that unbind can detach their listeners.
 * unbind nulls every bound field and listener and may run only once; a second call throws.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;

public class AttendanceFragment_ViewBinding implements Unbinder {
  /**
   * unbind clears this and uses the null to detect a repeated call.
   */
  private AttendanceFragment target;

  private View view7f0a00e9;

  private View view7f0a00ea;

  private View view7f0a032b;

  private View view7f0a0326;

  /**
   * findRequiredView throws if an id is absent from source, with the quoted description in the
   * message, so a layout missing any of these ids fails at bind time.
   */
  public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
    this.target = target;

    View view;
    target.statistical = Utils.findRequiredViewAsType(source, R.id.statistical, "field 'statistical'", RecyclerView.class);
    // Looked up once as a plain View, then cast for the field. The same reference is kept for
    // unbinding and receives the listener.
    view = Utils.findRequiredView(source, R.id.attendance_fab_attend_all, "field 'floatingActionButtonAttendAll' and method 'onClickAttendAll'");
    target.floatingActionButtonAttendAll = Utils.castView(view, R.id.attendance_fab_attend_all, "field 'floatingActionButtonAttendAll'", FloatingActionButton.class);
    view7f0a00e9 = view;
    // DebouncingOnClickListener ignores clicks that arrive before the previous one has been
    // released on the main thread, so a fast double tap calls onClickAttendAll only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAttendAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.attendance_fab_un_attend_all, "field 'floatingActionButtonUnAttendAll' and method 'onClickUnAttendAll'");
    target.floatingActionButtonUnAttendAll = Utils.castView(view, R.id.attendance_fab_un_attend_all, "field 'floatingActionButtonUnAttendAll'", FloatingActionButton.class);
    view7f0a00ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnAttendAll();
      }
    });
    // The fake button is bound only as a field and gets no click handler.
    target.floatingActionButtonUnAttendAllFake = Utils.findRequiredViewAsType(source, R.id.attendance_fab_un_attend_all_fake, "field 'floatingActionButtonUnAttendAllFake'", FloatingActionButton.class);
    target.tvDateName = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_tv_date_name, "field 'tvDateName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.fragment_attendance_tv_add_instant_lesson, "field 'tvAddInstantLesson' and method 'onAddInstantLessonClicked'");
    target.tvAddInstantLesson = Utils.castView(view, R.id.fragment_attendance_tv_add_instant_lesson, "field 'tvAddInstantLesson'", TextView.class);
    view7f0a032b = view;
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
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_rl_header, "field 'rlHeader'", RelativeLayout.class);
    target.studentsRecyclerView = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_recycler_view, "field 'studentsRecyclerView'", RecyclerView.class);
    target.lessonsSpinner = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_spinner_lessons, "field 'lessonsSpinner'", Spinner.class);
    // The image view opens the lesson list, while the spinner bound just above gets no listener
    // here.
    view = Utils.findRequiredView(source, R.id.fragment_attendance_iv_select_lesson, "field 'lessonsSelectImageView' and method 'onLessonListClicked'");
    target.lessonsSelectImageView = Utils.castView(view, R.id.fragment_attendance_iv_select_lesson, "field 'lessonsSelectImageView'", ImageView.class);
    view7f0a0326 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLessonListClicked();
      }
    });
    target.rlStudentsContainer = Utils.findRequiredViewAsType(source, R.id.fragment_attendance_rl_students_container, "field 'rlStudentsContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceFragment target = this.target;
    // target is nulled just below, so a second unbind fails here instead of dereferencing null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view hierarchy.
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
    target.rlHeader = null;
    target.studentsRecyclerView = null;
    target.lessonsSpinner = null;
    target.lessonsSelectImageView = null;
    target.rlStudentsContainer = null;

    // Each listener captures target, so it is detached before the stored view reference is
    // released.
    view7f0a00e9.setOnClickListener(null);
    view7f0a00e9 = null;
    view7f0a00ea.setOnClickListener(null);
    view7f0a00ea = null;
    view7f0a032b.setOnClickListener(null);
    view7f0a032b = null;
    view7f0a0326.setOnClickListener(null);
    view7f0a0326 = null;
  }
}
