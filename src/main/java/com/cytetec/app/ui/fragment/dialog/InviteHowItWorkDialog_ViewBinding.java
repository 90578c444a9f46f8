/*
 * Connects InviteHowItWorkDialog's pager, seven indicator images and get-it-now view to its
 * fields, and routes taps on the get-it-now and close views to its handlers. The constructor does
 * every lookup and throws if an id is absent or of the wrong class. unbind() clears the fields and
 * listeners and may be called only once.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class InviteHowItWorkDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), which is how a repeated unbind is detected.
   */
  private InviteHowItWorkDialog target;

  /**
   * The two clickable views are kept only so unbind() can remove their listeners.
   */
  private View getItNowView;

  private View closeView;

  public InviteHowItWorkDialog_ViewBinding(final InviteHowItWorkDialog target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.dialog_how_work_viewpager, "field 'pager'", ViewPager.class);
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator_1, "field 'indicator1'", ImageView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator_2, "field 'indicator2'", ImageView.class);
    target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator_3, "field 'indicator3'", ImageView.class);
    target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator_4, "field 'indicator4'", ImageView.class);
    target.indicator5 = Utils.findRequiredViewAsType(source, R.id.indicator_5, "field 'indicator5'", ImageView.class);
    target.indicator6 = Utils.findRequiredViewAsType(source, R.id.indicator_6, "field 'indicator6'", ImageView.class);
    target.indicator7 = Utils.findRequiredViewAsType(source, R.id.indicator_7, "field 'indicator7'", ImageView.class);
    // One lookup serves as both the textViewGetItNow field and the onGetItNowClicked target.
    view = Utils.findRequiredView(source, R.id.dialog_text_view_get_it_now, "field 'textViewGetItNow' and method 'onGetItNowClicked'");
    target.textViewGetItNow = Utils.castView(view, R.id.dialog_text_view_get_it_now, "field 'textViewGetItNow'", TextView.class);
    getItNowView = view;
    // The debouncing listener ignores repeat clicks until the first is handled, so a double tap
    // opens one invite dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onGetItNowClicked();
      }
    });
    // The close view has no field on the dialog; only closeView references it.
    view = Utils.findRequiredView(source, R.id.dialog_how_work_img_view_close, "method 'onCancelClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InviteHowItWorkDialog target = this.target;
    // Calling unbind() a second time throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.indicator1 = null;
    target.indicator2 = null;
    target.indicator3 = null;
    target.indicator4 = null;
    target.indicator5 = null;
    target.indicator6 = null;
    target.indicator7 = null;
    target.textViewGetItNow = null;

    // Detaching listeners drops the views' references to the dialog held by the anonymous
    // listeners.
    getItNowView.setOnClickListener(null);
    getItNowView = null;
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
