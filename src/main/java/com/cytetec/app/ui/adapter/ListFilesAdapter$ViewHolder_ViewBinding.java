/*
 * Binds the three views of a file row to a ListFilesAdapter.ViewHolder by id and clears them on
 * unbind. Lookups use the required variant, which throws if the row layout lacks any of these ids.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ListFilesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ListFilesAdapter.ViewHolder target;

  @UiThread
  public ListFilesAdapter$ViewHolder_ViewBinding(ListFilesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_file, "field 'layout'", LinearLayout.class);
    target.fileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'fileName'", TextView.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListFilesAdapter.ViewHolder target = this.target;
    // unbind may run only once: the first call nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.fileName = null;
    target.details = null;
  }
}
