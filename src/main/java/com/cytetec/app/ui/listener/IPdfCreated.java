/*
 * A single callback hands back the checked students as StudentClassList entries, each holding a
 * student with classes.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.model.StudentClassList;

import java.util.List;

/**
 * Host of the student invite dialog; receives the students checked for invitation.
 */
public interface IPdfCreated {

    void onInvitedStudentSelected(List<StudentClassList> students);
}
