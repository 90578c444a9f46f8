/*
 * Binds the class-list screen's views to a ClassFragment and routes four button clicks to its
 * handler methods. The constructor runs once against the inflated root view: it assigns each view
 * field and attaches a debouncing click listener wherever a handler is bound. It keeps those
 * clickable views in its own fields so that unbind can later clear every fragment field and detach
 * each listener. unbind must run at most once; a second call throws.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.cytetec.app.R;

public final class ClassFragment_ViewBinding implements Unbinder {
  private ClassFragment target;

  /**
   * Each of the four *ClickView fields keeps the view whose listener the constructor set, so
   * unbind can detach it; all four are non-null once construction finishes.
   */
  private View cancelClickView;

  private View closeClickView;

  private View addClickView;

  private View importClickView;

  public ClassFragment_ViewBinding(final ClassFragment target, View source) {
    this.target = target;

    // Optional lookups leave the field null when the layout has no view with that id, so the
    // fragment must null-check gridView, tvNoClasses, imageViewSearch, searchView and both
    // floating menus before using them.
    target.gridView = Utils.findOptionalViewAsType(source, R.id.myList, "field 'gridView'", GridView.class);
    target.tvNoClasses = Utils.findOptionalViewAsType(source, R.id.tvNoClasses, "field 'tvNoClasses'", TextView.class);
    target.imageViewSearch = Utils.findOptionalViewAsType(source, R.id.image_search, "field 'imageViewSearch'", ImageView.class);
    View view;
    // A required lookup throws IllegalStateException quoting the description when the id is
    // absent, and castView throws if the view is not an ImageView; the debouncing listener
    // collapses rapid repeat taps into one onClickCancel call.
    view = Utils.findRequiredView(source, R.id.image_cancel, "method 'onClickCancel'");
    target.imageViewCancel = Utils.castView(view, R.id.image_cancel, "field 'imageViewCancel'", ImageView.class);
    cancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    target.searchView = Utils.findOptionalViewAsType(source, R.id.search_view, "field 'searchView'", SearchView.class);
    view = Utils.findRequiredView(source, R.id.search_close_btn, "method 'onClickClose'");
    target.closeButton = Utils.castView(view, R.id.search_close_btn, "field 'closeButton'", ImageView.class);
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickClose();
      }
    });
    target.fabClassImport = Utils.findOptionalViewAsType(source, 2131362240, "field 'fabClassImport'", FloatingActionMenu.class);
    target.floatingActionMenu = Utils.findOptionalViewAsType(source, 2131362239, "field 'floatingActionMenu'", FloatingActionMenu.class);
    view = Utils.findRequiredView(source, R.id.classes_fab_add, "method 'onAddClassesClicked'");
    target.classesAddFab = Utils.castView(view, R.id.classes_fab_add, "field 'classesAddFab'", FloatingActionButton.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddClassesClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.classes_fab_import, "method 'onImportClassesClicked'");
    target.classesImportFab = Utils.castView(view, R.id.classes_fab_import, "field 'classesImportFab'", FloatingActionButton.class);
    importClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImportClassesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ClassFragment target = this.target;
    // Clearing target before anything else means a repeated unbind fails fast here instead of
    // touching fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.tvNoClasses = null;
    target.imageViewSearch = null;
    target.imageViewCancel = null;
    target.searchView = null;
    target.closeButton = null;
    target.fabClassImport = null;
    target.floatingActionMenu = null;
    target.classesAddFab = null;
    target.classesImportFab = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable after unbind.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    importClickView.setOnClickListener(null);
    importClickView = null;
  }
}
