/*
 * A grade level and its lower bound, passed between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must handle the fields in the same order (id,
 * gradeLevel, lowerBound), because a Parcel holds values by position only. CREATOR is what the
 * platform calls to rebuild single instances and arrays on the receiving side.
 */
package com.cytetec.app.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One level of a grade type as used at run time: a level name (for example "A") and the lowest
 * grade, in percent or in points, that still earns it. The id is an ordering key; the stored grade
 * type keeps only the level-to-bound map (see GradeType.setTypeRunTimes), so ids are rebuilt when
 * the map is read back.
 */
public class GradeTypeRunTime implements Parcelable {

    private long id;
    private String gradeLevel;
    private float lowerBound;

    public GradeTypeRunTime() {
    }

    public GradeTypeRunTime(long id, String gradeLevel, float lowerBound) {
        this.id = id;
        this.gradeLevel = gradeLevel;
        this.lowerBound = lowerBound;
    }

    /**
     * For levels read from a stored map, where no ordering key exists; the id stays 0.
     */
    public GradeTypeRunTime(String gradeLevel, float lowerBound) {
        this.gradeLevel = gradeLevel;
        this.lowerBound = lowerBound;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGradeLevel() {
        return gradeLevel;
    }

    public void setGradeLevel(String gradeLevel) {
        this.gradeLevel = gradeLevel;
    }

    public float getLowerBound() {
        return lowerBound;
    }

    public void setLowerBound(float lowerBound) {
        this.lowerBound = lowerBound;
    }

    @Override
    public String toString() {
        return "GradeTypeRunTime{" +
                "id=" + id +
                ", gradeLevel='" + gradeLevel + '\'' +
                ", lowerBound=" + lowerBound +
                '}';
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding a write here and a read at the same place in the Parcel
        // constructor; a mismatch shifts every later value.
        dest.writeLong(this.id);
        dest.writeString(this.gradeLevel);
        dest.writeFloat(this.lowerBound);
    }

    protected GradeTypeRunTime(Parcel in) {
        this.id = in.readLong();
        // readString returns null for a null gradeLevel that writeString wrote, so a level without
        // a name survives the trip.
        this.gradeLevel = in.readString();
        this.lowerBound = in.readFloat();
    }

    public static final Parcelable.Creator<GradeTypeRunTime> CREATOR = new Parcelable.Creator<GradeTypeRunTime>() {
        @Override
        public GradeTypeRunTime createFromParcel(Parcel source) {
            return new GradeTypeRunTime(source);
        }

        @Override
        public GradeTypeRunTime[] newArray(int size) {
            // Used by the platform to size arrays of this type; the slots stay null until filled.
            return new GradeTypeRunTime[size];
        }
    };
}
