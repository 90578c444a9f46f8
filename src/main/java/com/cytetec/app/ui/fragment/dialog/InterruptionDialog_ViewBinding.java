/*
 * Binds InterruptionDialog's three text views from the inflated layout and routes each one's
 * clicks to its handler: continue sync, help and later. The constructor stores each view as a
 * typed field on the dialog and also in a field here. That lets unbind clear the dialog's fields
 * and remove every listener.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class InterruptionDialog_ViewBinding implements Unbinder {
  private InterruptionDialog target;

  private View view2131363034;

  private View view2131363035;

  private View view2131363036;

  @UiThread
  public InterruptionDialog_ViewBinding(final InterruptionDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. castView then checks that the view is a
    // TextView and names the field in its error if it is not.
    view = Utils.findRequiredView(source, R.id.interruption_txt_view_continue_sync, "field 'interruptionTxtViewSync' and method 'onContinueSyncClicked'");
    target.interruptionTxtViewSync = Utils.castView(view, R.id.interruption_txt_view_continue_sync, "field 'interruptionTxtViewSync'", TextView.class);
    view2131363034 = view;
    // Debouncing means a quick double tap on continue causes one onSyncAgain call rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContinueSyncClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.interruption_txt_view_i_need_help, "field 'interruptionTxtViewHelp' and method 'onINeedHelpClicked'");
    target.interruptionTxtViewHelp = Utils.castView(view, R.id.interruption_txt_view_i_need_help, "field 'interruptionTxtViewHelp'", TextView.class);
    view2131363035 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onINeedHelpClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.interruption_txt_view_later, "field 'interruptionTxtViewLater' and method 'onLaterClicked'");
    target.interruptionTxtViewLater = Utils.castView(view, R.id.interruption_txt_view_later, "field 'interruptionTxtViewLater'", TextView.class);
    view2131363036 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLaterClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InterruptionDialog target = this.target;
    // Clearing target first means a second unbind stops at this null check with an
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.interruptionTxtViewSync = null;
    target.interruptionTxtViewHelp = null;
    target.interruptionTxtViewLater = null;

    // Each listener is detached before its reference is dropped, so none of the text views keeps
    // the dialog reachable after unbind.
    view2131363034.setOnClickListener(null);
    view2131363034 = null;
    view2131363035.setOnClickListener(null);
    view2131363035 = null;
    view2131363036.setOnClickListener(null);
    view2131363036 = null;
  }
}
