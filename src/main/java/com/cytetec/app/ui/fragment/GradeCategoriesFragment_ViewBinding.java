/*
 * Binds the grade categories fragment's recycler view, title text and add button to its fields,
 * and routes add-button clicks to onClickFab. unbind clears those fields and detaches the click
 * listener. It allows one unbind per binding.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;

public class GradeCategoriesFragment_ViewBinding implements Unbinder {
    private GradeCategoriesFragment target;

    /**
     * Kept separately so unbind can remove the listener after the fragment's fabAdd field has been
     * nulled.
     */
    private View fabAddView;

    public GradeCategoriesFragment_ViewBinding(final GradeCategoriesFragment target, View source) {
        this.target = target;

        target.recyclerViewCategories = Utils.findRequiredViewAsType(source, R.id.configration_gradebook_recyclerview_categories, "field 'recyclerViewCategories'", RecyclerView.class);
        target.textViewGradeCategoryTitle = Utils.findRequiredViewAsType(source, R.id.configration_gradebook_textview_gradecategory, "field 'textViewGradeCategoryTitle'", TextView.class);
        View view;
        // The view is found first and then cast, because it serves both as a field and as a click
        // source. The description names both for the error message.
        view = Utils.findRequiredView(source, R.id.configration_gradebook_fab_add_category, "field 'fabAdd' and method 'onClickFab'");
        target.fabAdd = Utils.castView(view, R.id.configration_gradebook_fab_add_category, "field 'fabAdd'", FloatingActionButton.class);
        fabAddView = view;
        // ButterKnife's debouncing listener ignores further clicks until the current one is
        // handled, so a double tap triggers onClickFab once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickFab();
            }
        });
    }

    @Override
    public void unbind() {
        GradeCategoriesFragment target = this.target;
        // A second unbind throws instead of running the cleanup again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerViewCategories = null;
        target.textViewGradeCategoryTitle = null;
        target.fabAdd = null;

        // Removing the listener drops the button's reference back to the fragment.
        fabAddView.setOnClickListener(null);
        fabAddView = null;
    }
}
