/*
 * Looks up MainActivity's toolbar, drawer, navigation and invite views in a view tree and wires
 * the invite row and the help button to debounced click handlers. It also loads the sync-date unit
 * strings into the activity. unbind clears the view fields and detaches both listeners; the two
 * clickable views are kept in private fields so unbind can still reach them.
 */
package com.cytetec.app.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.navigation.NavigationView;
import com.cytetec.app.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Kept only so unbind can remove the invite row's click listener.
   */
  private View llInviteView;

  private View fabHelpView;

  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.lastSyncDate = Utils.findRequiredViewAsType(source, R.id.lastSyncDate, "field 'lastSyncDate'", TextView.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    View view;
    // One lookup serves both the field and the click handler; castView then checks that the view
    // is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.activity_main_ll_invite_parent, "field 'llInvite' and method 'onInviteClicked'");
    target.llInvite = Utils.castView(view, R.id.activity_main_ll_invite_parent, "field 'llInvite'", LinearLayout.class);
    llInviteView = view;
    // The debouncing listener suppresses rapid repeated clicks before calling onInviteClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onInviteClicked();
      }
    });
    target.txtViewInvite = Utils.findRequiredViewAsType(source, R.id.activity_txt_view_invite, "field 'txtViewInvite'", TextView.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawerLayout'", DrawerLayout.class);
    // Stored as a plain View with no type cast.
    target.onboardingMenuDummyView = Utils.findRequiredView(source, R.id.toolbar_main_navigation_icon_dummy_view, "field 'onboardingMenuDummyView'");
    // The help button is bound only for its click, so no activity field receives it.
    view = Utils.findRequiredView(source, R.id.classes_fab_help, "method 'onHelpClicked'");
    fabHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHelpClicked();
      }
    });
    // units is a string array from resources, not a view, so unbind leaves it in place.
    target.units = source.getContext().getResources().getStringArray(R.array.last_sync_date_units);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.title = null;
    target.lastSyncDate = null;
    target.navigationView = null;
    target.llInvite = null;
    target.txtViewInvite = null;
    target.drawerLayout = null;
    target.onboardingMenuDummyView = null;

    // Detaching the listeners drops the anonymous handlers that hold the activity.
    llInviteView.setOnClickListener(null);
    llInviteView = null;
    fabHelpView.setOnClickListener(null);
    fabHelpView = null;
  }
}
