/*
 * Connects AssignBehaviorTypeActivity's view fields to its layout and wires its two click
 * handlers. The constructor looks up each view under the given root, by default the window's decor
 * view, and assigns it to the matching field. The date button and the save item also get listeners
 * that call selectBehaviorDate and assignBehavior. unbind reverses this so the activity keeps no
 * view references.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.cytetec.app.R;

public class AssignBehaviorTypeActivity_ViewBinding implements Unbinder {
  private AssignBehaviorTypeActivity target;

  /**
   * The two clickable views are kept so that unbind can remove their listeners.
   */
  private View view2131362080;

  private View view2131363611;

  public AssignBehaviorTypeActivity_ViewBinding(AssignBehaviorTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AssignBehaviorTypeActivity_ViewBinding(final AssignBehaviorTypeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field when the id is missing or the
    // view has another type, so every id here must exist in the inflated layout.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.footer = Utils.findRequiredViewAsType(source, R.id.tv_footer, "field 'footer'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.behaviors, "field 'recyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.behaviorDateTitle = Utils.findRequiredViewAsType(source, R.id.behaviorDateTitle, "field 'behaviorDateTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.behaviorDate, "field 'behaviorDate' and method 'selectBehaviorDate'");
    target.behaviorDate = Utils.castView(view, R.id.behaviorDate, "field 'behaviorDate'", Button.class);
    view2131362080 = view;
    // DebouncingOnClickListener ignores a further click until the main thread re-enables clicks
    // after the first one, which guards against a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectBehaviorDate(p0);
      }
    });
    // Both note layouts are bound; onCreate hides one of them and points description at the other.
    target.tlDescriptionGreen = Utils.findRequiredViewAsType(source, R.id.tlDescriptionGreen, "field 'tlDescriptionGreen'", TextInputLayout.class);
    target.tlDescriptionRed = Utils.findRequiredViewAsType(source, R.id.tlDescriptionRed, "field 'tlDescriptionRed'", TextInputLayout.class);
    target.barTitle = Utils.findRequiredViewAsType(source, R.id.bar_title, "field 'barTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_item, "field 'saveAction' and method 'assignBehavior'");
    target.saveAction = Utils.castView(view, R.id.save_item, "field 'saveAction'", TextView.class);
    view2131363611 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assignBehavior();
      }
    });
  }

  @Override
  public void unbind() {
    AssignBehaviorTypeActivity target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.footer = null;
    target.recyclerView = null;
    target.title = null;
    target.behaviorDateTitle = null;
    target.behaviorDate = null;
    target.tlDescriptionGreen = null;
    target.tlDescriptionRed = null;
    target.barTitle = null;
    target.saveAction = null;

    // Listeners are removed from the stored views so that those views no longer reach the
    // activity.
    view2131362080.setOnClickListener(null);
    view2131362080 = null;
    view2131363611.setOnClickListener(null);
    view2131363611 = null;
  }
}
