/*
 * Callback for lesson menus; openCalendar takes no lesson and is not tied to a menu item.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

import com.cytetec.app.domain.database.orm.model.lesson.Lesson;

/**
 * Handles a pop up menu item chosen on a lesson, and the request to open the calendar.
 */
public interface ILessonPopUpHandler {

    void handleMenuItemClick(MenuItem item, Lesson lesson);

    void openCalendar();
}
