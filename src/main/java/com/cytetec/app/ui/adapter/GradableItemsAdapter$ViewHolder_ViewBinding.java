/*
 * Attaches each view field of a GradableItemsAdapter.ViewHolder to a child of the row layout, and
 * later releases them. The constructor looks up seven views by resource id inside the given source
 * view and stores them on the holder. unbind sets the same seven fields back to null. Every lookup
 * is optional, so a layout without one of the ids leaves that field null rather than failing, and
 * code reading these fields has to allow for null.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class GradableItemsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GradableItemsAdapter.ViewHolder target;

  @UiThread
  public GradableItemsAdapter$ViewHolder_ViewBinding(GradableItemsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_title, "field 'title'", TextView.class);
    target.maxGrade = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_max_grade_details, "field 'maxGrade'", TextView.class);
    target.weightTitle = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_weight, "field 'weightTitle'", TextView.class);
    target.weightPercent = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_weight_percent, "field 'weightPercent'", TextView.class);
    target.weight = Utils.findOptionalViewAsType(source, R.id.cell_gradableitem_textview_weight_details, "field 'weight'", TextView.class);
    target.overflow = Utils.findOptionalViewAsType(source, R.id.row_img_overflow, "field 'overflow'", ImageView.class);
    target.overflowFrameLayout = Utils.findOptionalViewAsType(source, R.id.row_frame_layout_img_overflow, "field 'overflowFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradableItemsAdapter.ViewHolder target = this.target;
    // target is cleared before the fields, so unbind works once per instance and any later call
    // fails with IllegalStateException instead of acting on a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.maxGrade = null;
    target.weightTitle = null;
    target.weightPercent = null;
    target.weight = null;
    target.overflow = null;
    target.overflowFrameLayout = null;
  }
}
