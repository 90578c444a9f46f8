/*
 * Connects ImportExportTypesDialog to its inflated layout. The constructor looks up the email row,
 * the title text and the local and Dropbox rows, stores the email row and title on the dialog, and
 * routes each row's clicks to the matching handler. Each clickable row is also kept here so that
 * unbind can detach its listener later.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ImportExportTypesDialog_ViewBinding implements Unbinder {
  private ImportExportTypesDialog target;

  private View view2131362437;

  private View view2131362451;

  private View view2131363157;

  @UiThread
  public ImportExportTypesDialog_ViewBinding(final ImportExportTypesDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout, and its message names the field
    // and method that needed it.
    view = Utils.findRequiredView(source, R.id.emailExportLayout, "field 'emailExportLayout' and method 'onEmailClicked'");
    target.emailExportLayout = view;
    view2131362451 = view;
    // DebouncingOnClickListener drops a quick repeat tap, so one tap gives one call to
    // onEmailClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEmailClicked();
      }
    });
    target.titleTV = Utils.findRequiredViewAsType(source, R.id.dialogTitleTV, "field 'titleTV'", TextView.class);
    // The local and Dropbox rows are only click targets, so no field on the dialog receives them.
    view = Utils.findRequiredView(source, R.id.localExportLayout, "method 'onLocalClicked'");
    view2131363157 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocalClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.dropboxExportLayout, "method 'onDropboxClicked'");
    view2131362437 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDropboxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImportExportTypesDialog target = this.target;
    // Bindings can be cleared once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.emailExportLayout = null;
    target.titleTV = null;

    // Listeners are removed before the references are dropped, so the rows stop holding the dialog
    // through the anonymous listeners.
    view2131362451.setOnClickListener(null);
    view2131362451 = null;
    view2131363157.setOnClickListener(null);
    view2131363157 = null;
    view2131362437.setOnClickListener(null);
    view2131362437 = null;
  }
}
