/*
 * Pairs a student id with a behavior alert count, names the two cursor columns it is read from,
 * and can be passed through a Parcel.
 */
package com.cytetec.app.domain.database.orm.model.student;

import android.os.Parcel;
import android.os.Parcelable;

public class StudentAlertBehaviorCount implements Parcelable {

    public static final String COLUMN_BEHAVIOR_COUNT = "custom_student_behavior_count";
    /**
     * This id column name differs from the one in the attendance count model.
     */
    public static final String COLUMN_STUDENT_ID = "custom_behavior_student_id";

    private long studentId;
    private int behaviorCount;

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public int getBehaviorCount() {
        return behaviorCount;
    }

    public void setBehaviorCount(int behaviorCount) {
        this.behaviorCount = behaviorCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the id and then the count. The Parcel constructor reads them back in the same order,
     * long and then int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeLong(this.studentId);
        dest.writeInt(this.behaviorCount);
    }

    public StudentAlertBehaviorCount() {
    }

    protected StudentAlertBehaviorCount(Parcel in) {
        this.studentId = in.readLong();
        this.behaviorCount = in.readInt();
    }

    /**
     * Android uses CREATOR to rebuild single instances and arrays from a parcel.
     */
    public static final Creator<StudentAlertBehaviorCount> CREATOR = new Creator<StudentAlertBehaviorCount>() {
        @Override
        public StudentAlertBehaviorCount createFromParcel(Parcel source) {
            return new StudentAlertBehaviorCount(source);
        }

        @Override
        public StudentAlertBehaviorCount[] newArray(int size) {
            return new StudentAlertBehaviorCount[size];
        }
    };

}
