/*
 * Connects a GradeCategoriesAdapter.ViewHolder to its row layout. The constructor looks up four
 * views by id in the source view and stores them on the holder, and unbind sets the same four
 * fields back to null. These lookups are required, so a row layout missing any of the ids fails
 * during binding instead of leaving a null field. Because target is cleared first, unbind works
 * only once, and a second call throws IllegalStateException.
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

public class GradeCategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GradeCategoriesAdapter.ViewHolder target;

  @UiThread
  public GradeCategoriesAdapter$ViewHolder_ViewBinding(GradeCategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.cell_gradecategory_textview_title, "field 'tvTitle'", TextView.class);
    target.tvDescription = Utils.findRequiredViewAsType(source, R.id.cell_gradecategory_textview_description, "field 'tvDescription'", TextView.class);
    target.overflow = Utils.findRequiredViewAsType(source, R.id.row_img_overflow, "field 'overflow'", ImageView.class);
    target.overflowFrameLayout = Utils.findRequiredViewAsType(source, R.id.row_frame_layout_img_overflow, "field 'overflowFrameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeCategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDescription = null;
    target.overflow = null;
    target.overflowFrameLayout = null;
  }
}
