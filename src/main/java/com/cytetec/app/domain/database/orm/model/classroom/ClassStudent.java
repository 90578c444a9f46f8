/*
 * Holds one class-student assignment as a mutable value together with the column names of its
 * table. It travels between Android components through Parcel and compares by the pair of class
 * and student ids alone. The column constants are the single place the names live, and the mapper
 * uses them for both reading and writing.
 */
package com.cytetec.app.domain.database.orm.model.classroom;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Row model for one assignment of a student to a classroom in tbl_classes_students. Both links
 * hold local row ids (tbl_classes.id and tbl_students.id), and the student's names are copied in
 * at assignment time.
 */
public class ClassStudent implements Parcelable {

    public static final String TABLE_NAME = "tbl_classes_students";

    /**
     * The constant names do not always equal the column names, for example COLUMN_OBJECT_ID is
     * owner_id, so code has to refer to the constants rather than guess the column.
     */
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_STUDENT_ID = "student_id";
    public static final String COLUMN_CLASS_ID = "class_id";
    public static final String COLUMN_FIRST_NAME = "first_name";
    public static final String COLUMN_LAST_NAME = "last_name";
    public static final String COLUMN_TKID = "tk_id";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    private long id;
    private String objectId;
    private String tkID;
    /**
     * Both default to 0 on a new instance, and equals compares exactly these two fields, so two
     * fresh instances are equal.
     */
    private long studentId;
    private long classId;
    private String firstName;
    private String lastName;
    private long lastModifiedDate;
    private long lastSyncDate;
    private boolean isDeleted;

    public ClassStudent() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getTkID() {
        return tkID;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getClassId() {
        return classId;
    }

    public void setClassId(long classId) {
        this.classId = classId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    /**
     * An assignment is identified by its class and student pair, not by its row id. New,
     * unsaved assignments (id 0) therefore match the stored row of the same pair, which is what
     * ClassStudentDao relies on when it filters out students already in a class.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassStudent)) {
            return false;
        }
        ClassStudent other = (ClassStudent) o;
        // Row id, tk id, names, dates and the deleted flag are ignored, so a soft-deleted row and
        // a live one for the same pair are equal.
        return classId == other.classId && studentId == other.studentId;
    }

    /**
     * Because classId and studentId have setters, changing either while the object is in a HashSet
     * or used as a HashMap key leaves it under the wrong hash.
     */
    @Override
    public int hashCode() {
        // Each long is folded to an int by xor of its high and low halves, then combined with 31;
        // for classId 1 and studentId 2 the result is 31 * 1 + 2 = 33. It uses the same two fields
        // as equals, so equal objects always hash alike.
        int result = (int) (classId ^ (classId >>> 32));
        result = 31 * result + (int) (studentId ^ (studentId >>> 32));
        return result;
    }

    @Override
    public String toString() {
        return "ClassPojo [id = " + id + ", tkID = " + tkID + ", classId = " + classId + ", studentId = " + studentId + ", firstName = " + firstName + ", lastName = " + lastName + ", lastModifiedDate = " + lastModifiedDate + ", lastSyncDate = " + lastSyncDate + ", isDeleted = " + isDeleted + "]";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The read order in the Parcel constructor must match this write order field for field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.objectId);
        dest.writeString(this.tkID);
        dest.writeLong(this.studentId);
        dest.writeLong(this.classId);
        dest.writeString(this.firstName);
        dest.writeString(this.lastName);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.lastSyncDate);
        // The boolean goes out as a byte, 1 or 0, and the constructor reads any non-zero byte as
        // true.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }

    /**
     * Used only through CREATOR; reads the fields back in the exact order writeToParcel wrote
     * them.
     */
    protected ClassStudent(Parcel in) {
        this.id = in.readLong();
        this.objectId = in.readString();
        this.tkID = in.readString();
        this.studentId = in.readLong();
        this.classId = in.readLong();
        this.firstName = in.readString();
        this.lastName = in.readString();
        this.lastModifiedDate = in.readLong();
        this.lastSyncDate = in.readLong();
        this.isDeleted = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ClassStudent> CREATOR = new Parcelable.Creator<ClassStudent>() {
        @Override
        public ClassStudent createFromParcel(Parcel source) {
            return new ClassStudent(source);
        }

        @Override
        public ClassStudent[] newArray(int size) {
            return new ClassStudent[size];
        }
    };
}
