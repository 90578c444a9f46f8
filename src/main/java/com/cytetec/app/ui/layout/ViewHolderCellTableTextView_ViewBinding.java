/*
 * Connects ViewHolderCellTableTextView's bound fields to views in its inflated layout and
 * implements ButterKnife's Unbinder. The constructor looks up each required view in source by id
 * and type and writes it straight into the holder's fields, so those fields must not be private.
 * unbind drops every one of those references, so the holder no longer keeps the views alive.
 */
package com.cytetec.app.ui.layout;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mikhaellopez.circularimageview.CircularImageView;
import com.cytetec.app.R;

public class ViewHolderCellTableTextView_ViewBinding implements Unbinder {
  private ViewHolderCellTableTextView target;

  public ViewHolderCellTableTextView_ViewBinding(ViewHolderCellTableTextView target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.textview1 = Utils.findRequiredViewAsType(source, R.id.textView1, "field 'textview1'", TextView.class);
    target.textview2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textview2'", TextView.class);
    target.textview3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textview3'", TextView.class);
    target.ivStudentImage = Utils.findRequiredViewAsType(source, R.id.iv_student_image, "field 'ivStudentImage'", CircularImageView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.lo, "field 'linearLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ViewHolderCellTableTextView target = this.target;
    // A second unbind throws because target is cleared first. It is nulled before the fields, so
    // the binding also lets go of the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.textview1 = null;
    target.textview2 = null;
    target.textview3 = null;
    target.ivStudentImage = null;
    target.linearLayout = null;
    target.progressBar = null;
  }
}
