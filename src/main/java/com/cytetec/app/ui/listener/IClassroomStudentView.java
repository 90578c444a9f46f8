/*
 * Callbacks for linking students to classrooms, built on IView. The assignment outcome comes as a
 * boolean, and lists and counters come whole. The nested announcement and demo interfaces do not
 * extend IView, so a screen can implement just one of them and take only that result, without the
 * loading and result callbacks.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.classroom.ClassStudent;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.student.Student;

import java.util.List;

/**
 * Screen linking students to classrooms.
 */
public interface IClassroomStudentView extends IView {

    void assignStudentToClass(boolean isAssigned);

    void showAssignedClasses(List<Classroom> classrooms);

    void showAssignedStudents(List<Student> students);

    void showStudentsCounter(int counter);

    /**
     * Receives the students of a classroom for an announcement.
     */
    interface IClassroomAnnouncementView {
        void showClassStudents(List<ClassStudent> classStudents);
    }

    /**
     * Demo set-up: told when a student has been assigned to a classroom.
     */
    interface IClassroomStudentDemoView {
        void onStudentAssignedToClass();
    }
}
