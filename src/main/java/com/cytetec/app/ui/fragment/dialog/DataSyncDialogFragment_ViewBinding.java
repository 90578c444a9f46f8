/*
 * Connects a DataSyncDialogFragment to its inflated layout: each required view is looked up by id
 * and stored in the matching field, clicks on the dismiss view are routed to hide, and the three
 * string arrays are read from resources. unbind clears the view fields and the click listener, and
 * it may run only once.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hanks.library.AnimateCheckBox;
import com.cytetec.app.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class DataSyncDialogFragment_ViewBinding implements Unbinder {
  private DataSyncDialogFragment target;

  private View view2131362413;

  public DataSyncDialogFragment_ViewBinding(final DataSyncDialogFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has the wrong type, so the layout must contain all six views.
    target.message1 = Utils.findRequiredViewAsType(source, R.id.message1, "field 'message1'", TextView.class);
    target.message2 = Utils.findRequiredViewAsType(source, R.id.message2, "field 'message2'", TextView.class);
    target.progressIndeterminate = Utils.findRequiredViewAsType(source, R.id.progress_bar_indeterminate, "field 'progressIndeterminate'", ProgressBar.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progress'", RingProgressBar.class);
    target.iconSuccessfully = Utils.findRequiredViewAsType(source, R.id.icon_successfully, "field 'iconSuccessfully'", AnimateCheckBox.class);
    view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'hide'");
    target.dismiss = Utils.castView(view, R.id.dismiss, "field 'dismiss'", TextView.class);
    // The dismiss view is kept here so that unbind can remove its listener.
    view2131362413 = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so hide runs once
    // per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.hide();
      }
    });

    Context context = source.getContext();
    Resources res = context.getResources();
    // The arrays are read from the resources of the layout's context, and unbind leaves them in
    // place.
    target.modeSequence = res.getStringArray(R.array.sync_mode_sequence);
    target.uploadSequence = res.getStringArray(R.array.sync_upload_sequence);
    target.downloadSequence = res.getStringArray(R.array.sync_download_sequence);
  }

  @Override
  public void unbind() {
    DataSyncDialogFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message1 = null;
    target.message2 = null;
    target.progressIndeterminate = null;
    target.progress = null;
    target.iconSuccessfully = null;
    target.dismiss = null;

    view2131362413.setOnClickListener(null);
    view2131362413 = null;
  }
}
