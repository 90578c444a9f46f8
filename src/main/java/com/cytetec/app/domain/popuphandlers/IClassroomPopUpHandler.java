/*
 * Callback a screen implements to act on a pop up menu choice made for a given classroom.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

import com.cytetec.app.domain.database.orm.model.classroom.Classroom;

/**
 * Handles a pop up menu item chosen on a classroom.
 */
public interface IClassroomPopUpHandler {

    void handleMenuItemClick(MenuItem item, Classroom classroom);
}
