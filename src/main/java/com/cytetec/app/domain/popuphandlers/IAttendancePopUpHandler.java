/*
 * Callback a screen implements to act on a pop up menu choice made for a given attendance record.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

import com.cytetec.app.domain.database.orm.model.attendance.Attendance;

/**
 * Handles a pop up menu item chosen on an attendance record.
 */
public interface IAttendancePopUpHandler {

    void handleMenuItemClick(MenuItem item, Attendance attendance);
}
