/*
 * Callback for menus on grade type levels.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

import com.cytetec.app.domain.model.GradeTypeRunTime;

/**
 * Handles a pop up menu item chosen on a grade type row; the second form also carries the row
 * position and its value.
 */
public interface IGradeTypePopUpHandler {

    void handleMenuItemClick(MenuItem item, GradeTypeRunTime gradeTypeRunTime);

    /**
     * The position is a boxed Integer, so a caller may pass null where no row position applies.
     */
    void handleMenuItemClick(MenuItem item, Integer position, String value, GradeTypeRunTime gradeTypeRunTime);
}
