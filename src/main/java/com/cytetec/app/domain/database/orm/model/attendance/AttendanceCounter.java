/*
 * Carries one counted attendance type as a plain mutable value that can cross Android component
 * boundaries through Parcel; nothing here checks the values, so counter and color hold whatever
 * the code reading the query sets.
 */
package com.cytetec.app.domain.database.orm.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Number of attendance records of one attendance type in a lesson, read from an aggregate query
 * (see AttendanceDao.getAttendanceCounter); not a table of its own. The id is the attendance
 * type's local id, and title and color are copied from that type.
 */
public class AttendanceCounter implements Parcelable {

    private long id;
    private int counter;
    private int color;
    private String attendanceTypeTitle;

    public AttendanceCounter() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getCounter() {
        return counter;
    }

    public void setCounter(int counter) {
        this.counter = counter;
    }

    /**
     * A color int (ARGB), not a resource id.
     */
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public String getAttendanceTypeTitle() {
        return attendanceTypeTitle;
    }

    public void setAttendanceTypeTitle(String attendanceTypeTitle) {
        this.attendanceTypeTitle = attendanceTypeTitle;
    }

    @Override
    public String toString() {
        return "AttendanceCounter [id = " + id + ", counter = " + counter + ", color = " + color + ", attendanceTypeTitle = " + attendanceTypeTitle + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order id, counter, color, title must equal the read order in the Parcel
        // constructor, because a Parcel holds no field names; a new field has to go in at the same
        // position in both.
        dest.writeLong(this.id);
        dest.writeInt(this.counter);
        dest.writeInt(this.color);
        dest.writeString(this.attendanceTypeTitle);
    }

    /**
     * Called only through CREATOR to rebuild an instance from a Parcel written by writeToParcel.
     */
    protected AttendanceCounter(Parcel in) {
        this.id = in.readLong();
        this.counter = in.readInt();
        this.color = in.readInt();
        this.attendanceTypeTitle = in.readString();
    }

    public static final Parcelable.Creator<AttendanceCounter> CREATOR = new Parcelable.Creator<AttendanceCounter>() {
        @Override
        public AttendanceCounter createFromParcel(Parcel source) {
            return new AttendanceCounter(source);
        }

        @Override
        public AttendanceCounter[] newArray(int size) {
            // Part of the Parcelable contract; the array comes back filled with nulls.
            return new AttendanceCounter[size];
        }
    };
}
