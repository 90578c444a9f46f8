/*
 * Holds one summary row as plain getters and setters. AttendanceListMapper fills it from a cursor,
 * and it is passed between screens as a Parcelable. The parcel form writes all six fields, sum
 * included, so a total set on one screen survives being handed to another. The COLUMN constants
 * tie the query aliases, the mapper and the ContentValues builder to the same names.
 */
package com.cytetec.app.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of a student's attendance summary: how many live records of one attendance type the
 * student has in one class (see AttendanceDao.getAttendanceByStudent). sum is not read from the
 * database; screens use it to add up the counts of several classes per type.
 */
public class AttendanceList implements Parcelable {

    /**
     * Column aliases the summary queries must produce; the mapper throws if one is missing.
     */
    public static final String
        COLUMN_CLASS_ATTENDANCE_COUNT = "class_attendance_count",
        COLUMN_CLASS_ATTENDANCE_ID = "class_attendance_id",
        COLUMN_CLASS_ATTENDANCE_TITLE = "class_attendance_title",
        COLUMN_CLASS_ATTENDANCE_TYPE_ID = "class_attendance_type_id",
        COLUMN_CLASS_ATTENDANCE_COLOR = "class_attendance_color";

    /**
     * The per-class count taken from the query's count column.
     */
    private int classAttendanceCount;
    /**
     * Local id of the attendance type.
     */
    private long classAttendanceId;
    private String classAttendanceTitle;
    /**
     * The attendance type's tk id.
     */
    private String classAttendanceTypeId;
    /**
     * A color int (ARGB), not a resource id.
     */
    private int classAttendanceColor;
    /**
     * Starts at 0 and the mapper never sets it; only setSum changes it, for example to 7 after
     * adding per-class counts of 3 and 4.
     */
    private int sum;

    public AttendanceList() {
    }

    public int getClassAttendanceCount() {
        return classAttendanceCount;
    }

    public void setClassAttendanceCount(int classAttendanceCount) {
        this.classAttendanceCount = classAttendanceCount;
    }

    public long getClassAttendanceId() {
        return classAttendanceId;
    }

    public void setClassAttendanceId(long classAttendanceId) {
        this.classAttendanceId = classAttendanceId;
    }

    public String getClassAttendanceTitle() {
        return classAttendanceTitle;
    }

    public void setClassAttendanceTitle(String classAttendanceTitle) {
        this.classAttendanceTitle = classAttendanceTitle;
    }

    public String getClassAttendanceTypeId() {
        return classAttendanceTypeId;
    }

    public void setClassAttendanceTypeId(String classAttendanceTypeId) {
        this.classAttendanceTypeId = classAttendanceTypeId;
    }

    public int getClassAttendanceColor() {
        return classAttendanceColor;
    }

    public void setClassAttendanceColor(int classAttendanceColor) {
        this.classAttendanceColor = classAttendanceColor;
    }

    public int getSum() {
        return sum;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    @Override
    public String toString() {
        return "AttendanceList [classAttendanceCount = " + classAttendanceCount + ", classAttendanceId = " + classAttendanceId + ", classAttendanceTitle = " + classAttendanceTitle + ", classAttendanceTypeId = " + classAttendanceTypeId + ", classAttendanceColor = " + classAttendanceColor + ", sum = " + sum + "]";
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor field for field,
        // because a parcel is read back by position; a new field has to go at the same place in
        // both.
        dest.writeInt(this.classAttendanceCount);
        dest.writeLong(this.classAttendanceId);
        dest.writeString(this.classAttendanceTitle);
        dest.writeString(this.classAttendanceTypeId);
        dest.writeInt(this.classAttendanceColor);
        dest.writeInt(this.sum);
    }

    /**
     * Reads in exactly the order writeToParcel wrote: count, id, title, type id, color, sum.
     */
    protected AttendanceList(Parcel in) {
        this.classAttendanceCount = in.readInt();
        this.classAttendanceId = in.readLong();
        this.classAttendanceTitle = in.readString();
        this.classAttendanceTypeId = in.readString();
        this.classAttendanceColor = in.readInt();
        this.sum = in.readInt();
    }

    /**
     * Android uses this to rebuild instances from a parcel; newArray makes an array of nulls of
     * the given size.
     */
    public static final Parcelable.Creator<AttendanceList> CREATOR = new Parcelable.Creator<AttendanceList>() {
        @Override
        public AttendanceList createFromParcel(Parcel source) {
            return new AttendanceList(source);
        }

        @Override
        public AttendanceList[] newArray(int size) {
            return new AttendanceList[size];
        }
    };
}
