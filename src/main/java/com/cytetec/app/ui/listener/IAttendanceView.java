/*
 * Callbacks through which a presenter hands attendance data to a screen. The IView base supplies
 * the context, the loading indicator and the result codes, so these methods add only the payloads.
 * Counts arrive as plain ints, with ByClassroom variants beside the overall totals. The nested
 * IAttendanceCounter is a separate contract that a screen can implement alone.
 */
package com.cytetec.app.ui.listener;

import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceCounter;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.model.AttendanceList;

import java.util.List;

/**
 * Screen showing attendance records, attendance types and the present/absent counters.
 */
public interface IAttendanceView extends IView {

    void showAttendances(List<Attendance> attendances);

    void showAbsentCount(int count);

    void showPresentCount(int count);

    void showAbsentByClassroomCount(int count);

    void showPresentByClassroomCount(int count);

    void showAttendanceCount(List<AttendanceList> attendanceList);

    void showAttendancesTypesCount(int count);

    void showAttendancesTypes(List<AttendanceType> attendanceTypes);

    /**
     * Receives the per-type counters of a lesson; isAttendedAll is true when the present total
     * equals the number of students.
     */
    interface IAttendanceCounter {
        /**
         * Does not extend IView, so a screen can take the counters without also taking the base
         * callbacks.
         */
        void showAttendancesCounters(List<AttendanceCounter> counters, boolean isAttendedAll);
    }
}
