/*
 * Binds four views of the export dialog's layout into ExportClassroomDialogFragment's fields as
 * soon as it is built, and nulls them on unbind so the fragment stops holding the views.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ExportClassroomDialogFragment_ViewBinding implements Unbinder {
  private ExportClassroomDialogFragment target;

  public ExportClassroomDialogFragment_ViewBinding(ExportClassroomDialogFragment target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so each id here must exist in the inflated source.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.textViewFilePath = Utils.findRequiredViewAsType(source, R.id.export_import_dialog_text_view_file_path, "field 'textViewFilePath'", TextView.class);
  }

  @Override
  public void unbind() {
    ExportClassroomDialogFragment target = this.target;
    // Unbind works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.progressBar = null;
    target.title = null;
    target.textViewFilePath = null;
  }
}
