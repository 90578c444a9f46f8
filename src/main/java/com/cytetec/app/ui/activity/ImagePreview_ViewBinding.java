/*
 * Binds the preview screen's web view and progress bar from a view tree onto the activity's
 * fields, and clears both fields again when unbind is called.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ImagePreview_ViewBinding implements Unbinder {
  private ImagePreview target;

  public ImagePreview_ViewBinding(ImagePreview target) {
    // Uses the window's decor view as the search root, so both lookups search the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public ImagePreview_ViewBinding(ImagePreview target, View source) {
    this.target = target;

    target.webView = Utils.findRequiredViewAsType(source, R.id.webView1, "field 'webView'", WebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar4, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImagePreview target = this.target;
    // A second unbind fails here, because the first call sets target to null before clearing the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.progressBar = null;
  }
}
