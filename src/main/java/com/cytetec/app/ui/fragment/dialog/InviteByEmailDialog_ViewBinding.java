/*
 * Connects the views of InviteByEmailDialog's layout to that dialog's fields and sends taps on
 * five of those views to its handler methods. The constructor does all the lookups and listener
 * setup in one pass over the inflated view tree. unbind() then reverses that work. A missing id or
 * a view of the wrong class makes the constructor throw, so the layout and the dialog's fields
 * must agree on every id and type listed here. The object is used for exactly one bind and one
 * unbind.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

import info.hoang8f.android.segmented.SegmentedGroup;

public final class InviteByEmailDialog_ViewBinding implements Unbinder {
  /**
   * The dialog whose fields are filled in; unbind() sets this to null, and that null is how a
   * second unbind is detected.
   */
  private InviteByEmailDialog target;

  /**
   * This and the next four views are held only so unbind() can detach their click listeners; the
   * how-it-works and cancel views have no field on the dialog at all.
   */
  private View dialogTvInviteView;

  private View teacherDialogTvInviteView;

  private View parentDialogTvInviteView;

  private View dialogTvHowItWorksView;

  private View dialogTvCancelView;

  public InviteByEmailDialog_ViewBinding(final InviteByEmailDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws at once if the id is absent from the source tree or the view cannot be
    // cast, so a layout change that drops or retypes one of these views fails here at bind time
    // rather than later.
    target.rvStudents = Utils.findRequiredViewAsType(source, R.id.rv_students_container, "field 'rvStudents'", RelativeLayout.class);
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parents_container, "field 'rvParent'", RelativeLayout.class);
    target.rvTeachers = Utils.findRequiredViewAsType(source, R.id.rv_teachers_container, "field 'rvTeachers'", RelativeLayout.class);
    target.inviteRadioButtonTeachersRadioButton = Utils.findRequiredViewAsType(source, R.id.inviteRadioButtonTeachers, "field 'inviteRadioButtonTeachersRadioButton'", RadioButton.class);
    target.inviteRadioButtonStudentsRadioButton = Utils.findRequiredViewAsType(source, R.id.inviteRadioButtonStudents, "field 'inviteRadioButtonStudentsRadioButton'", RadioButton.class);
    target.segmentedGroup = Utils.findRequiredViewAsType(source, R.id.invite_radio_group_segmented, "field 'segmentedGroup'", SegmentedGroup.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler_view_students, "field 'recyclerView'", RecyclerView.class);
    target.teachersRecyclerView = Utils.findRequiredViewAsType(source, R.id.teacher_dialog_recycler_view_teachers, "field 'teachersRecyclerView'", RecyclerView.class);
    target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.parents_dialog_recycler_view, "field 'parentRecyclerView'", RecyclerView.class);
    target.teachersCheckBoxSelectedAll = Utils.findRequiredViewAsType(source, R.id.teacher_dialog_checkbox_select_all, "field 'teachersCheckBoxSelectedAll'", CheckBox.class);
    target.studentsCheckBoxSelectedAll = Utils.findRequiredViewAsType(source, R.id.students_dialog_checkbox_select_all, "field 'studentsCheckBoxSelectedAll'", CheckBox.class);
    target.parentsCheckBoxSelectedAll = Utils.findRequiredViewAsType(source, R.id.parents_dialog_checkbox_select_all, "field 'parentsCheckBoxSelectedAll'", CheckBox.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.dialog_search_view, "field 'searchView'", SearchView.class);
    target.teacherSearchView = Utils.findRequiredViewAsType(source, R.id.teacher_dialog_search_view, "field 'teacherSearchView'", SearchView.class);
    target.parentsSearchView = Utils.findRequiredViewAsType(source, R.id.parents_dialog_search_view, "field 'parentsSearchView'", SearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The invite view is both a dialog field and a click target, so it is fetched once as a plain
    // View and then cast, and the same instance is kept for listener removal.
    view = Utils.findRequiredView(source, R.id.dialog_tv_invite, "field 'dialogTvInvite' and method 'onInviteStudentsClicked'");
    target.dialogTvInvite = Utils.castView(view, R.id.dialog_tv_invite, "field 'dialogTvInvite'", TextView.class);
    dialogTvInviteView = view;
    // The debouncing listener ignores further clicks until the main thread has handled the first
    // one, so a double tap calls onInviteStudentsClicked once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the constructor's final target parameter, not this.target, so the call
        // still reaches the dialog until unbind() removes the listener.
        target.onInviteStudentsClicked();
      }
    });
    target.teacher_dialog_text_view_select_all = Utils.findRequiredViewAsType(source, R.id.teacher_dialog_text_view_select_all, "field 'teacher_dialog_text_view_select_all'", TextView.class);
    target.parents_dialog_text_view_select_all = Utils.findRequiredViewAsType(source, R.id.parents_dialog_text_view_select_all, "field 'parents_dialog_text_view_select_all'", TextView.class);
    target.students_dialog_text_view_select_all = Utils.findRequiredViewAsType(source, R.id.students_dialog_text_view_select_all, "field 'students_dialog_text_view_select_all'", TextView.class);
    target.dialog_text_view_no_students = Utils.findRequiredViewAsType(source, R.id.dialog_text_view_no_students, "field 'dialog_text_view_no_students'", TextView.class);
    target.teacherTxtViewEmptyEmails = Utils.findRequiredViewAsType(source, R.id.teacher_dialog_txt_view_empty_emails, "field 'teacherTxtViewEmptyEmails'", TextView.class);
    // Same pattern as the student invite view: one lookup serves both the field and the click
    // handler, here onInviteTeachersClicked.
    view = Utils.findRequiredView(source, R.id.teacher_dialog_tv_invite, "field 'teacherDialogTvInvite' and method 'onInviteTeachersClicked'");
    target.teacherDialogTvInvite = Utils.castView(view, R.id.teacher_dialog_tv_invite, "field 'teacherDialogTvInvite'", TextView.class);
    teacherDialogTvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteTeachersClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.parents_dialog_tv_invite, "field 'parentDialogTvInvite' and method 'onInviteParentsClicked'");
    target.parentDialogTvInvite = Utils.castView(view, R.id.parents_dialog_tv_invite, "field 'parentDialogTvInvite'", TextView.class);
    parentDialogTvInviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteParentsClicked();
      }
    });
    // Only a click binding: the dialog keeps no field for this view, so the local field is the
    // only reference to it.
    view = Utils.findRequiredView(source, R.id.dialog_tv_how_it_works, "method 'onHowItWorksClicked'");
    dialogTvHowItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowItWorksClicked();
      }
    });
    // The cancel view is wired to onCancelClicked through the same debouncing listener, and only
    // this binding object keeps a reference to it.
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "method 'onCancelClicked'");
    dialogTvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local first so the instance field can be cleared before the dialog's
    // fields are cleared.
    InviteByEmailDialog target = this.target;
    // A second unbind() finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the views be collected after the dialog's view is destroyed,
    // even though the dialog object itself lives on.
    target.rvStudents = null;
    target.rvParent = null;
    target.rvTeachers = null;
    target.inviteRadioButtonTeachersRadioButton = null;
    target.inviteRadioButtonStudentsRadioButton = null;
    target.segmentedGroup = null;
    target.recyclerView = null;
    target.teachersRecyclerView = null;
    target.parentRecyclerView = null;
    target.teachersCheckBoxSelectedAll = null;
    target.studentsCheckBoxSelectedAll = null;
    target.parentsCheckBoxSelectedAll = null;
    target.searchView = null;
    target.teacherSearchView = null;
    target.parentsSearchView = null;
    target.progressBar = null;
    target.dialogTvInvite = null;
    target.teacher_dialog_text_view_select_all = null;
    target.parents_dialog_text_view_select_all = null;
    target.students_dialog_text_view_select_all = null;
    target.dialog_text_view_no_students = null;
    target.teacherTxtViewEmptyEmails = null;
    target.teacherDialogTvInvite = null;
    target.parentDialogTvInvite = null;

    // Removing each listener breaks the link from the view back to the dialog held by the
    // anonymous listener, and nulling the field drops this object's own reference.
    dialogTvInviteView.setOnClickListener(null);
    dialogTvInviteView = null;
    teacherDialogTvInviteView.setOnClickListener(null);
    teacherDialogTvInviteView = null;
    parentDialogTvInviteView.setOnClickListener(null);
    parentDialogTvInviteView = null;
    dialogTvHowItWorksView.setOnClickListener(null);
    dialogTvHowItWorksView = null;
    dialogTvCancelView.setOnClickListener(null);
    dialogTvCancelView = null;
  }
}
