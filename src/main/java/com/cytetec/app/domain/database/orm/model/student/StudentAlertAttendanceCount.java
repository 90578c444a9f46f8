/*
 * Pairs a student id with an attendance alert count, names the two cursor columns it is read from,
 * and can be passed through a Parcel.
 */
package com.cytetec.app.domain.database.orm.model.student;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentAlertAttendanceCount implements Parcelable {

    /**
     * These are the column names the mapper looks up in a query cursor, and both must be present
     * in the result for mapping to succeed.
     */
    public static final String COLUMN_ATTENDANCE_COUNT = "custom_student_attendance_count";
    public static final String COLUMN_STUDENT_ID = "custom_student_id";

    private long studentId;
    private int attendanceCount;

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public int getAttendanceCount() {
        return attendanceCount;
    }

    public void setAttendanceCount(int attendanceCount) {
        this.attendanceCount = attendanceCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id and then the count. The Parcel constructor must read them in this order, long
     * first and then int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(this.studentId);
        dest.writeInt(this.attendanceCount);
    }

    public StudentAlertAttendanceCount() {
    }

    protected StudentAlertAttendanceCount(Parcel in) {
        this.studentId = in.readLong();
        this.attendanceCount = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<StudentAlertAttendanceCount> CREATOR = new Creator<StudentAlertAttendanceCount>() {
        @Override
        public StudentAlertAttendanceCount createFromParcel(Parcel source) {
            return new StudentAlertAttendanceCount(source);
        }

        @Override
        public StudentAlertAttendanceCount[] newArray(int size) {
            return new StudentAlertAttendanceCount[size];
        }
    };

}
