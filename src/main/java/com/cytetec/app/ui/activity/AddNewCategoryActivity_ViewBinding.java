/*
 * Binds the toolbar and the title and weight edit texts of an AddNewCategoryActivity into its
 * fields, and nulls the same three fields on unbind.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;

public class AddNewCategoryActivity_ViewBinding implements Unbinder {
  private AddNewCategoryActivity target;

  public AddNewCategoryActivity_ViewBinding(AddNewCategoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewCategoryActivity_ViewBinding(AddNewCategoryActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another class, so the layout set in
    // onCreate must hold all three ids.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.newcategory_edittext_title, "field 'title'", EditText.class);
    target.weight = Utils.findRequiredViewAsType(source, R.id.newcategory_edittext_weight, "field 'weight'", EditText.class);
  }

  @Override
  public void unbind() {
    AddNewCategoryActivity target = this.target;
    // Unbinding twice fails here, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.weight = null;
  }
}
