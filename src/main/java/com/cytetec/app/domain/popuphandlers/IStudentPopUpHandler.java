/*
 * Callback a screen implements to act on a pop up menu choice made for a given student.
 */
package com.cytetec.app.domain.popuphandlers;

import android.view.MenuItem;

import com.cytetec.app.domain.database.orm.model.student.Student;

/**
 * Handles a pop up menu item chosen on a student.
 */
public interface IStudentPopUpHandler {

    void handleMenuItemClick(MenuItem item, Student student);
}
