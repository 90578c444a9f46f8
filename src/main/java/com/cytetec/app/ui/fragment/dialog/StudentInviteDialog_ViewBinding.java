/*
 * Connects StudentInviteDialog's annotated fields and click handlers to its inflated layout. The
 * constructor looks up each required view by id, casting it where a typed field needs it, and
 * fails if a view is missing. The invite, how-it-works and cancel views get debouncing click
 * listeners that forward to the dialog's handler methods. The clicked views are kept so that
 * unbind can detach their listeners and null every bound field; unbind works once, and a second
 * call throws.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class StudentInviteDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private StudentInviteDialog target;

  private View inviteView;

  private View howItWorksView;

  private View cancelView;

  public StudentInviteDialog_ViewBinding(StudentInviteDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing view produces an error that points to
    // it.
    target.rvStudents = Utils.findRequiredViewAsType(source, R.id.rv_students_container, "field 'rvStudents'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.dialog_recycler_view_students, "field 'recyclerView'", RecyclerView.class);
    target.searchView = Utils.findRequiredViewAsType(source, R.id.dialog_search_view, "field 'searchView'", SearchView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    // The invite view is both a field and a click target, so it is looked up once and then cast
    // for the field.
    view = Utils.findRequiredView(source, R.id.dialog_tv_invite, "field 'dialogTvInvite' and method 'onInviteClicked'");
    target.dialogTvInvite = Utils.castView(view, R.id.dialog_tv_invite, "field 'dialogTvInvite'", TextView.class);
    // The view is kept so that unbind can remove its listener.
    inviteView = view;
    // Debouncing stops a fast double tap from calling onInviteClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    target.dialogTvNoStudents = Utils.findRequiredViewAsType(source, R.id.dialog_text_view_no_students, "field 'dialogTvNoStudents'", TextView.class);
    // This view has no field in the dialog; it is kept here only so that unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.dialog_tv_how_it_works, "method 'onHowItWorksClicked'");
    howItWorksView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHowItWorksClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_tv_cancel, "method 'onCancelClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    StudentInviteDialog target = this.target;
    // A null target means the bindings were already cleared, so a second call fails instead of
    // dereferencing nulls.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvStudents = null;
    target.recyclerView = null;
    target.searchView = null;
    target.progressBar = null;
    target.dialogTvInvite = null;
    target.dialogTvNoStudents = null;

    // Removing listeners stops later clicks from reaching a dialog whose view fields are now null.
    inviteView.setOnClickListener(null);
    inviteView = null;
    howItWorksView.setOnClickListener(null);
    howItWorksView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
