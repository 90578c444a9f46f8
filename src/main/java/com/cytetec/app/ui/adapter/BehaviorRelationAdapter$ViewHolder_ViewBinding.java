/*
 * Fills the six view fields of BehaviorRelationAdapter.ViewHolder by looking up their ids in the
 * row view, and unbind sets them all back to null. Each lookup is optional, so an id missing from
 * the layout leaves that field null instead of throwing, and the adapter code that uses the field
 * then has to cope with null.
 */
package com.cytetec.app.ui.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class BehaviorRelationAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BehaviorRelationAdapter.ViewHolder target;

  public BehaviorRelationAdapter$ViewHolder_ViewBinding(BehaviorRelationAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findOptionalViewAsType returns null when the id is absent and checks the found view against
    // the given class, and the quoted text names the field in any error.
    target.icon = Utils.findOptionalViewAsType(source, R.id.row_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.row_tv_title, "field 'title'", TextView.class);
    target.overflow = Utils.findOptionalViewAsType(source, R.id.row_img_overflow, "field 'overflow'", ImageView.class);
    target.overflowFrameLayout = Utils.findOptionalViewAsType(source, R.id.row_frame_layout_img_overflow, "field 'overflowFrameLayout'", FrameLayout.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.row_tv_Description, "field 'description'", TextView.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.row_tv_date, "field 'date'", TextView.class);
  }

  @Override
  public void unbind() {
    BehaviorRelationAdapter.ViewHolder target = this.target;
    // unbind may run only once, because the first call clears target and a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.overflow = null;
    target.overflowFrameLayout = null;
    target.description = null;
    target.date = null;
  }
}
