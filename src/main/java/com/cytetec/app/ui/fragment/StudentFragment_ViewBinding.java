/*
 * Binds a StudentFragment to its inflated layout and wires five of those views to click handlers
 * on the fragment. The constructor looks up each required view in the source view and stores it in
 * a fragment field. For each clickable view it also keeps the view in a private field here and
 * attaches a DebouncingOnClickListener that calls one fragment method. unbind nulls the fragment
 * fields, then removes the five listeners and drops the kept views; it may be called once.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cytetec.app.R;

public class StudentFragment_ViewBinding implements Unbinder {
  private StudentFragment target;

  /**
   * This field and the four below hold the clickable views themselves, so unbind can detach their
   * listeners after the fragment's fields are already null.
   */
  private View view7f0a07b2;

  private View view7f0a07b4;

  private View view7f0a07b3;

  private View view7f0a03e5;

  private View view7f0a072f;

  /**
   * target is final because each anonymous listener below captures it and calls a handler on it
   * for every click. A missing id or wrong view class throws IllegalStateException, and the views
   * bound before that point stay set.
   */
  public StudentFragment_ViewBinding(final StudentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView run as separate steps so the uncast View can be kept and given
    // a listener. The text names both the field and the handler, for the error message.
    view = Utils.findRequiredView(source, R.id.students_fab_add, "field 'addStudentsFAB' and method 'onAddStudentClicked'");
    target.addStudentsFAB = Utils.castView(view, R.id.students_fab_add, "field 'addStudentsFAB'", FloatingActionButton.class);
    view7f0a07b2 = view;
    // DebouncingOnClickListener drops any debounced click that comes before the main thread has
    // re-enabled clicks after the previous one, so a rapid double tap runs onAddStudentClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddStudentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.students_fab_add_from_photo, "field 'addFromPhotoFAB' and method 'onAddStudentFromPhotoClicked'");
    target.addFromPhotoFAB = Utils.castView(view, R.id.students_fab_add_from_photo, "field 'addFromPhotoFAB'", FloatingActionButton.class);
    view7f0a07b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddStudentFromPhotoClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.students_fab_add_from_contact, "field 'addFromContactFAB' and method 'onAddStudentFromContactClicked'");
    target.addFromContactFAB = Utils.castView(view, R.id.students_fab_add_from_contact, "field 'addFromContactFAB'", FloatingActionButton.class);
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAddStudentFromContactClicked();
      }
    });
    // Both floating action menus are bound only as fields, and neither gets a click handler.
    target.floatingActionMenuFake = Utils.findRequiredViewAsType(source, R.id.student_fab_menu_fake, "field 'floatingActionMenuFake'", FloatingActionMenu.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.myList, "field 'gridView'", GridView.class);
    target.tvNoStudents = Utils.findRequiredViewAsType(source, R.id.tvNoStudents, "field 'tvNoStudents'", TextView.class);
    target.textViewNextLessonTitle = Utils.findRequiredViewAsType(source, R.id.tv_next_lesson_title, "field 'textViewNextLessonTitle'", TextView.class);
    target.textViewNextLesson = Utils.findRequiredViewAsType(source, R.id.tv_next_lesson, "field 'textViewNextLesson'", TextView.class);
    target.textViewStudentCount = Utils.findRequiredViewAsType(source, R.id.tv_student_count, "field 'textViewStudentCount'", TextView.class);
    target.textViewClassCode = Utils.findRequiredViewAsType(source, R.id.tv_class_code, "field 'textViewClassCode'", TextView.class);
    target.textViewClassCodeTitle = Utils.findRequiredViewAsType(source, R.id.tv_class_code_title, "field 'textViewClassCodeTitle'", TextView.class);
    target.relativeLayoutClasCode = Utils.findRequiredViewAsType(source, R.id.rl_classcode, "field 'relativeLayoutClasCode'", RelativeLayout.class);
    target.relativeLayoutNextLesson = Utils.findRequiredViewAsType(source, R.id.rl_nextlesson, "field 'relativeLayoutNextLesson'", RelativeLayout.class);
    target.relativeLayoutStudentCount = Utils.findRequiredViewAsType(source, R.id.rl_studentcount, "field 'relativeLayoutStudentCount'", RelativeLayout.class);
    target.llGallery = Utils.findRequiredViewAsType(source, R.id.llGallery, "field 'llGallery'", LinearLayout.class);
    target.imageViewSearch = Utils.findRequiredViewAsType(source, R.id.image_search, "field 'imageViewSearch'", ImageView.class);
    // Handled like the three buttons above: the raw view is kept in view7f0a03e5, and its clicks
    // call onClickCancel.
    view = Utils.findRequiredView(source, R.id.image_cancel, "field 'imageViewCancel' and method 'onClickCancel'");
    target.imageViewCancel = Utils.castView(view, R.id.image_cancel, "field 'imageViewCancel'", ImageView.class);
    view7f0a03e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickCancel();
      }
    });
    target.searchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    // setOnClickListener replaces any listener this view already had, so after binding its clicks
    // run only onClickClose.
    view = Utils.findRequiredView(source, R.id.search_close_btn, "field 'closeButton' and method 'onClickClose'");
    target.closeButton = Utils.castView(view, R.id.search_close_btn, "field 'closeButton'", ImageView.class);
    view7f0a072f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickClose();
      }
    });
    target.floatingActionMenu = Utils.findRequiredViewAsType(source, R.id.students_fab_menu, "field 'floatingActionMenu'", FloatingActionMenu.class);
  }

  /**
   * A second call throws because this.target is cleared before anything else.
   */
  @Override
  public void unbind() {
    StudentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment holds none of the bound views.
    target.addStudentsFAB = null;
    target.addFromPhotoFAB = null;
    target.addFromContactFAB = null;
    target.floatingActionMenuFake = null;
    target.gridView = null;
    target.tvNoStudents = null;
    target.textViewNextLessonTitle = null;
    target.textViewNextLesson = null;
    target.textViewStudentCount = null;
    target.textViewClassCode = null;
    target.textViewClassCodeTitle = null;
    target.relativeLayoutClasCode = null;
    target.relativeLayoutNextLesson = null;
    target.relativeLayoutStudentCount = null;
    target.llGallery = null;
    target.imageViewSearch = null;
    target.imageViewCancel = null;
    target.searchView = null;
    target.closeButton = null;
    target.floatingActionMenu = null;

    // Removing each listener stops later clicks from calling handlers on a fragment whose views
    // were cleared. Dropping the kept view means this object no longer references the layout.
    view7f0a07b2.setOnClickListener(null);
    view7f0a07b2 = null;
    view7f0a07b4.setOnClickListener(null);
    view7f0a07b4 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a03e5.setOnClickListener(null);
    view7f0a03e5 = null;
    view7f0a072f.setOnClickListener(null);
    view7f0a072f = null;
  }
}
