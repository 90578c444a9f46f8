/*
 * Callback for grade book menus on categories and on their items.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

import com.cytetec.app.domain.database.orm.model.gradebook.GradableItem;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeCategory;

/**
 * Handles a pop up menu item chosen on a grade category or on one of its gradable items.
 */
public interface IGradeBookPopUpHandler {

    void handleMenuItemClick(MenuItem item, GradeCategory gradeCategory);

    /**
     * The category comes along with the item, so the handler gets both without a lookup.
     */
    void handleMenuItemClick(MenuItem item, GradeCategory gradeCategory, GradableItem gradableItem);
}
