/*
 * Connects PurchaseDialog to its inflated layout. The constructor looks up the pager, the seven
 * indicators and the two price text views by id, stores them in the dialog's fields, and routes
 * clicks on the two price views to onMonthlyClicked and onYearlyClicked. Every lookup is required,
 * so a missing view or a view of the wrong type makes construction throw, and the message names
 * the field. unbind reverses this once: it nulls the fields, detaches the click listeners, and
 * throws if called again.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class PurchaseDialog_ViewBinding implements Unbinder {
  private PurchaseDialog target;

  /**
   * Kept only so unbind can remove the monthly view's click listener; view2131362612 does the same
   * for the yearly view.
   */
  private View view2131362611;

  private View view2131362612;

  @UiThread
  public PurchaseDialog_ViewBinding(final PurchaseDialog target, View source) {
    this.target = target;

    View view;
    target.pager = Utils.findRequiredViewAsType(source, R.id.fragment_dialog_purchase_viewpager, "field 'pager'", ViewPager.class);
    target.indicator1 = Utils.findRequiredViewAsType(source, R.id.indicator_1, "field 'indicator1'", ImageView.class);
    target.indicator2 = Utils.findRequiredViewAsType(source, R.id.indicator_2, "field 'indicator2'", ImageView.class);
    target.indicator3 = Utils.findRequiredViewAsType(source, R.id.indicator_3, "field 'indicator3'", ImageView.class);
    target.indicator4 = Utils.findRequiredViewAsType(source, R.id.indicator_4, "field 'indicator4'", ImageView.class);
    target.indicator5 = Utils.findRequiredViewAsType(source, R.id.indicator_5, "field 'indicator5'", ImageView.class);
    target.indicator6 = Utils.findRequiredViewAsType(source, R.id.indicator_6, "field 'indicator6'", ImageView.class);
    target.indicator7 = Utils.findRequiredViewAsType(source, R.id.indicator_7, "field 'indicator7'", ImageView.class);
    // One lookup serves both the field and the click listener, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.fragment_dialog_purchase_txt_view_monthly, "field 'fragmentDialogTxtViewMonthly' and method 'onMonthlyClicked'");
    target.fragmentDialogTxtViewMonthly = Utils.castView(view, R.id.fragment_dialog_purchase_txt_view_monthly, "field 'fragmentDialogTxtViewMonthly'", TextView.class);
    view2131362611 = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap does
    // not call onMonthlyClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMonthlyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dialog_purchase_txt_view_yearly, "field 'fragmentDialogTxtViewYealy' and method 'onYearlyClicked'");
    target.fragmentDialogTxtViewYealy = Utils.castView(view, R.id.fragment_dialog_purchase_txt_view_yearly, "field 'fragmentDialogTxtViewYealy'", TextView.class);
    view2131362612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onYearlyClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseDialog target = this.target;
    // Clearing target first makes a second unbind fail immediately instead of touching views that
    // were already released.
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
    target.fragmentDialogTxtViewMonthly = null;
    target.fragmentDialogTxtViewYealy = null;

    // Removing the listeners stops these views from holding the dialog through the anonymous click
    // classes.
    view2131362611.setOnClickListener(null);
    view2131362611 = null;
    view2131362612.setOnClickListener(null);
    view2131362612 = null;
  }
}
