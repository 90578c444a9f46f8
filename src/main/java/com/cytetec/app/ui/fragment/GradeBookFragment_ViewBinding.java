/*
 * Looks up the gradebook fragment's table, scroll and layout views in an inflated view tree and
 * stores each one in a field of the fragment. The constructor does every lookup at once. unbind
 * then nulls the same fields in the same order. A binding object serves one bind and one unbind; a
 * second unbind throws.
 */
package com.cytetec.app.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytetec.app.R;
import com.cytetec.app.ui.CustomHorizontalScrollView;
import com.cytetec.app.ui.CustomScrollView;

public class GradeBookFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null here marks the bindings as cleared.
     */
    private GradeBookFragment target;

    public GradeBookFragment_ViewBinding(GradeBookFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the tree or the view is not of
        // the given class. The quoted text names the field in that error.
        target.headerFirst = Utils.findRequiredViewAsType(source, R.id.table_header_first, "field 'headerFirst'", TableLayout.class);
        target.headerFirstAvg = Utils.findRequiredViewAsType(source, R.id.table_header_first_avg, "field 'headerFirstAvg'", TableLayout.class);
        target.headerMiddleCategoryTop = Utils.findRequiredViewAsType(source, R.id.table_header_middle_category_top, "field 'headerMiddleCategoryTop'", TableLayout.class);
        target.headerMiddleCategoryDown = Utils.findRequiredViewAsType(source, R.id.table_header_middle_category_down, "field 'headerMiddleCategoryDown'", TableLayout.class);
        target.headerMiddleGradedableItemTop = Utils.findRequiredViewAsType(source, R.id.table_header_middle_grdableitem_top, "field 'headerMiddleGradedableItemTop'", TableLayout.class);
        target.headerMiddleGradedableItemMid = Utils.findRequiredViewAsType(source, R.id.table_header_middle_grdableitem_mid, "field 'headerMiddleGradedableItemMid'", TableLayout.class);
        target.headerMiddleGradedableItemDown = Utils.findRequiredViewAsType(source, R.id.table_header_middle_grdableitem_down, "field 'headerMiddleGradedableItemDown'", TableLayout.class);
        target.bodyFirst = Utils.findRequiredViewAsType(source, R.id.table_body_first, "field 'bodyFirst'", TableLayout.class);
        target.bodyMid = Utils.findRequiredViewAsType(source, R.id.table_body_middle, "field 'bodyMid'", TableLayout.class);
        // Two fields share the CustomHorizontalScrollView type, so each depends on its own id to
        // get the right view.
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontal_scroll_view, "field 'horizontalScrollView'", CustomHorizontalScrollView.class);
        target.loTableHeaderMiddle = Utils.findRequiredViewAsType(source, R.id.lo_table_header_middle, "field 'loTableHeaderMiddle'", CustomHorizontalScrollView.class);
        target.layoutAll = Utils.findRequiredViewAsType(source, R.id.layout_all, "field 'layoutAll'", RelativeLayout.class);
        target.layoutheader = Utils.findRequiredViewAsType(source, R.id.header_area, "field 'layoutheader'", LinearLayout.class);
        // The vertical scroll container uses the separate CustomScrollView type.
        target.scrollViewbody = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollViewbody'", CustomScrollView.class);
        target.tvNothing = Utils.findRequiredViewAsType(source, R.id.tvNoStudents, "field 'tvNothing'", TextView.class);
    }

    @Override
    public void unbind() {
        GradeBookFragment target = this.target;
        // Rejects a repeated unbind instead of silently nulling the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call fails the check above.
        this.target = null;

        // Nulling each view field leaves the fragment with no references to views from the
        // released tree.
        target.headerFirst = null;
        target.headerFirstAvg = null;
        target.headerMiddleCategoryTop = null;
        target.headerMiddleCategoryDown = null;
        target.headerMiddleGradedableItemTop = null;
        target.headerMiddleGradedableItemMid = null;
        target.headerMiddleGradedableItemDown = null;
        target.bodyFirst = null;
        target.bodyMid = null;
        target.horizontalScrollView = null;
        target.loTableHeaderMiddle = null;
        target.layoutAll = null;
        target.layoutheader = null;
        target.scrollViewbody = null;
        target.tvNothing = null;
    }
}
