/*
 * Callback a screen implements to act on a pop up menu choice made for a given attendance type.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;

/**
 * Handles a pop up menu item chosen on an attendance type.
 */
public interface IAttendanceTypePopUpHandler {

    void handleMenuItemClick(MenuItem item, AttendanceType attendanceType);
}
