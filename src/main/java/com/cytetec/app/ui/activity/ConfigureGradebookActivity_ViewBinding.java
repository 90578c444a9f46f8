/*
 * ButterKnife binding for ConfigureGradebookActivity with a single field: the toolbar is looked up
 * under the given root view, or the window's decor view by default, and nulled again by unbind.
 */
package com.cytetec.app.ui.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class ConfigureGradebookActivity_ViewBinding implements Unbinder {
  private ConfigureGradebookActivity target;

  public ConfigureGradebookActivity_ViewBinding(ConfigureGradebookActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ConfigureGradebookActivity_ViewBinding(ConfigureGradebookActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    ConfigureGradebookActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target first makes a second unbind throw instead of silently repeating.
    this.target = null;

    target.toolbar = null;
  }
}
