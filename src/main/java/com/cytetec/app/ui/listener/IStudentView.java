/*
 * Student callbacks built on IView, with two stand-alone nested contracts. One receives students
 * with their attendance and behaviour counts filled in. The other receives save results that carry
 * the presenter's int operation code, either one new id or a list of saved students.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.student.Student;

import java.util.List;

/**
 * Screen showing students and the student count.
 */
public interface IStudentView extends IView {

    void showStudents(List<Student> students);

    void setStudentsCount(int count);

    /**
     * Receives the students with their attendance and behavior counts filled in.
     */
    interface IAttendance {
        void showStudentsAttendance(List<Student> students);
    }

    /**
     * Receives the id of a saved student, or the saved students, with the operation code.
     */
    interface IAddAssignStudent {
        /**
         * studentId is a boxed Long, so the parameter type allows null.
         */
        void showStudentId(Long studentId, int operation);

        void onStudentListAdded(List<Student> students, int operation);
    }
}
