/*
 * Binds the seven row views of a RecyclerBaseAdapter.ViewHolder by id. It uses optional lookups,
 * so a layout that lacks any of these ids leaves that field null instead of failing. unbind nulls
 * every field and drops the holder reference.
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

public class RecyclerBaseAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerBaseAdapter.ViewHolder target;

  @UiThread
  public RecyclerBaseAdapter$ViewHolder_ViewBinding(RecyclerBaseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Any of these fields may end up null, so code that uses a row layout without some of these
    // ids must handle the missing views.
    target.line = Utils.findOptionalViewAsType(source, R.id.row_line, "field 'line'", TextView.class);
    target.icon = Utils.findOptionalViewAsType(source, R.id.row_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findOptionalViewAsType(source, R.id.row_tv_title, "field 'title'", TextView.class);
    target.overflow = Utils.findOptionalViewAsType(source, R.id.row_img_overflow, "field 'overflow'", ImageView.class);
    target.overflowFrameLayout = Utils.findOptionalViewAsType(source, R.id.row_frame_layout_img_overflow, "field 'overflowFrameLayout'", FrameLayout.class);
    target.description = Utils.findOptionalViewAsType(source, R.id.row_tv_Description, "field 'description'", TextView.class);
    target.date = Utils.findOptionalViewAsType(source, R.id.row_tv_date, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecyclerBaseAdapter.ViewHolder target = this.target;
    // Guards against a second unbind: the first call clears target, so a repeat throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.line = null;
    target.icon = null;
    target.title = null;
    target.overflow = null;
    target.overflowFrameLayout = null;
    target.description = null;
    target.date = null;
  }
}
