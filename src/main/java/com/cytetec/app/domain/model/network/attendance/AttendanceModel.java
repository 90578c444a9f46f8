/*
 * Network-side copy of an attendance record that converts to and from the database Attendance
 * entity. The shared id, deleted flag and two dates live in BaseModel. The Attendance constructor
 * passes those four values up. getAttendance builds a new entity from them and runs each date
 * string through BaseModel.parseDate. The lesson, student, attendance-type and classroom ids are
 * set and read only through the accessors and take no part in either conversion.
 */
package com.cytetec.app.domain.model.network.attendance;

import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.model.network.BaseModel;

public class AttendanceModel extends BaseModel {
    private String lessonId;
    private String studentId;
    private String attendanceTypeId;
    private String classroomId;

    /**
     * Starts with a null id, not deleted and both dates 0; the four id fields stay null until set.
     */
    public AttendanceModel() {
        super(null, false, 0, 0);
    }

    /**
     * Hands the entity's id, deleted flag and last-modified and created dates to BaseModel.
     * Calling it with a null attendance throws NullPointerException.
     */
    public AttendanceModel(Attendance attendance) {
        super(attendance.getTkID(), attendance.isDeleted(),
                attendance.getLastModifiedDate(), attendance.getCreatedDate());
    }

    /**
     * Builds a new Attendance on each call from the BaseModel fields, with parseDate turning the
     * stored date strings back into the entity's date form.
     */
    public Attendance getAttendance() {
        Attendance attendance = new Attendance();
        attendance.setTkID(tkID);
        attendance.setLastModifiedDate(parseDate(lastModifiedDate));
        attendance.setCreatedDate(parseDate(createdDate));
        attendance.setDeleted(isDeleted);
        return attendance;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getAttendanceTypeId() {
        return attendanceTypeId;
    }

    public void setAttendanceTypeId(String attendanceTypeId) {
        this.attendanceTypeId = attendanceTypeId;
    }

    public String getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(String classroomId) {
        this.classroomId = classroomId;
    }

    @Override
    public String toString() {
        return "ClassPojo [tkID = " + tkID + ", lessonId = " + lessonId
                + ", studentId = " + studentId + ", lastModifiedDate = "
                + lastModifiedDate + ", attendanceTypeId = "
                + attendanceTypeId + ", isDeleted = " + isDeleted
                + ", createdDate = " + createdDate + ", classroomId = "
                + classroomId + "]";
    }
}
