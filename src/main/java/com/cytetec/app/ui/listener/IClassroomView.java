/*
 * Classroom callbacks built on IView: a whole list, a single classroom, or the count. There are
 * three nested contracts, for the groups, demo set-up and invite screens, and none of them extends
 * IView. A screen can therefore implement one of them alone, without the context and loading
 * members.
 */
package com.cytetec.app.ui.listener;

import androidx.collection.ArrayMap;

import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.StudentClassList;

import java.util.List;

/**
 * Screen showing classrooms, one classroom or the classroom count.
 */
public interface IClassroomView extends IView {

    void showClasses(List<Classroom> classrooms);

    void setClassroom(Classroom classroom);

    void setClassroomsCount(int count);

    /**
     * Receives the classrooms loaded for the groups screen.
     */
    interface IClassroomGroupsView {
        void showGroups(List<Classroom> classrooms);
    }

    /**
     * Demo set-up: the id of the saved demo classroom and whether one exists already.
     */
    interface IClassroomDemoView {
        /**
         * A boxed Long, so the parameter type allows null.
         */
        void setClassroomId(Long classroomId);

        void demoClassExists(boolean exists);
    }

    /**
     * Receives the students with their classes, keyed by student, for inviting.
     */
    interface IClassroomInviteView {
        /**
         * Uses androidx ArrayMap with String keys, one StudentClassList per key.
         */
        void showStudents(ArrayMap<String, StudentClassList> students);
    }
}
