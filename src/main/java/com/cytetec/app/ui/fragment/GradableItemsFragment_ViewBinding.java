/*
 * Connects GradableItemsFragment's @BindView fields and its add-button click to views in an
 * inflated layout, and undoes this in unbind. The constructor looks up each id in source and fails
 * at once if a view is missing or has the wrong type, so layout ids and field types must match.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;

public class GradableItemsFragment_ViewBinding implements Unbinder {
  private GradableItemsFragment target;

  private View view7f0a01eb;

  public GradableItemsFragment_ViewBinding(final GradableItemsFragment target, View source) {
    this.target = target;

    View view;
    // The string names the field in the error message that is raised when the lookup fails.
    target.switchAutoDistribution = Utils.findRequiredViewAsType(source, R.id.configration_gradebook_switch, "field 'switchAutoDistribution'", Switch.class);
    target.recyclerViewItems = Utils.findRequiredViewAsType(source, R.id.configration_gradebook_recyclerView_gradableitems, "field 'recyclerViewItems'", RecyclerView.class);
    target.tvNothingToShow = Utils.findRequiredViewAsType(source, R.id.tv_no_thing_to_show, "field 'tvNothingToShow'", TextView.class);
    target.textViewGgradableItem = Utils.findRequiredViewAsType(source, R.id.configration_gradebook_textview_gradableitem, "field 'textViewGgradableItem'", TextView.class);
    // One lookup serves both the field and the click handler, and the view is kept so that unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.configration_gradebook_fab_add_gradableitem, "field 'addGradableItemFAB' and method 'onClickAddNewItem'");
    target.addGradableItemFAB = Utils.castView(view, R.id.configration_gradebook_fab_add_gradableitem, "field 'addGradableItemFAB'", FloatingActionButton.class);
    view7f0a01eb = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so one tap
    // opens one form.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddNewItem();
      }
    });
  }

  @Override
  public void unbind() {
    GradableItemsFragment target = this.target;
    // A second unbind throws; the first one clears every bound field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchAutoDistribution = null;
    target.recyclerViewItems = null;
    target.tvNothingToShow = null;
    target.textViewGgradableItem = null;
    target.addGradableItemFAB = null;

    view7f0a01eb.setOnClickListener(null);
    view7f0a01eb = null;
  }
}
