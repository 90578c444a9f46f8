/*
 * Holds one grade value for a student on a gradable item, linked by studentId and gradableItemId.
 * The related Student and GradableItem objects are kept as optional references. As with
 * GradableItem, identity is tkId alone and the table columns are named by the COLUMN_ constants.
 * It crosses component boundaries as a Parcelable whose write and read sequences must match field
 * for field.
 */
package com.cytetec.app.domain.database.orm.model.gradebook;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytetec.app.domain.database.orm.model.student.Student;

/*
 * A Grade represents the actual grade value for a given grade item and student.
 */
public class Grade implements Parcelable {

    private String studentId;
    private String gradableItemId;
    private long createdDate;
    private float gradeValue;
    private long lastModifiedDate;
    private long lastSyncDate;
    private String tkId;
    private String objectId;
    private boolean isDeleted;

    /**
     * Related objects filled in by callers. Neither is written to the parcel, so a rebuilt Grade
     * keeps only the two id strings.
     */
    Student student;

    GradableItem gradableItem;

    public static final String TABLE_NAME = "tbl_grade";
    public static final String COLUMN_STUDENT_ID = "student_id";
    public static final String COLUMN_GRADABLE_ITEM_ID = "gradable_item_id";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_GRADE_VALUE = "grade_value";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_IS_DELETED = "is_deleted";

    /**
     * Sets every scalar field, leaving student and gradableItem null.
     */
    public Grade(String studentId, String gradableItemId, long createdDate, float gradeValue, long lastModifiedDate, long lastSyncDate, String tkId, String objectId, boolean isDeleted) {
        this.studentId = studentId;
        this.gradableItemId = gradableItemId;
        this.createdDate = createdDate;
        this.gradeValue = gradeValue;
        this.lastModifiedDate = lastModifiedDate;
        this.lastSyncDate = lastSyncDate;
        this.tkId = tkId;
        this.objectId = objectId;
        this.isDeleted = isDeleted;
    }

    public String getTkId() {
        return tkId;
    }

    public void setTkId(String serverId) {
        this.tkId = serverId;
    }


    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public float getGradeValue() {
        return gradeValue;
    }

    public void setGradeValue(float gradeValue) {
        this.gradeValue = gradeValue;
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


    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getGradableItemId() {
        return gradableItemId;
    }

    public void setGradableItemId(String gradableItemId) {
        this.gradableItemId = gradableItemId;
    }

    /**
     * Builds a grade linked to its objects but sets no dates, objectId or deleted flag, so those
     * stay 0, null and false. The id strings are passed separately rather than taken from the
     * objects, so the caller must keep them consistent.
     */
    public Grade(String tkId, float gradeValue, GradableItem gradableItem, Student student, String studentId, String gradableItemId) {
        this.gradableItem = gradableItem;
        this.student = student;
        this.tkId = tkId;
        this.studentId = studentId;
        this.gradableItemId = gradableItemId;
        this.gradeValue = gradeValue;
    }

    public Student getStudent() {
        return student;
    }

    public void setStudent(Student student) {
        this.student = student;
    }

    public GradableItem getGradableItem() {
        return gradableItem;
    }

    public void setGradableItem(GradableItem gradableItem) {
        this.gradableItem = gradableItem;
    }

    public Grade() {
    }

    @Override
    public int hashCode() {
        // tkId must be set before a Grade goes into a hash-based collection or is compared, since
        // both methods dereference it. Two grades sharing a tkId are equal even if their values
        // differ, for example 85.0 and 90.0.
        return this.tkId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof Grade) {
            return ((Grade)other).getTkId().equals(this.tkId);
        }
        return false;
    }

    @Override
    public String toString() {
        // Includes the full GradableItem, whose own toString leaves out its grade list. Printing
        // therefore does not cycle back to this grade through the item.
        return "Grade{" +
                "tkId='" + tkId + '\'' +
                ", studentId=" + studentId +
                ", gradableItemId=" + gradableItemId +
                ", createdDate=" + createdDate +
                ", gradeValue=" + gradeValue +
                ", lastModifiedDate=" + lastModifiedDate +
                ", lastSyncDate=" + lastSyncDate +
                ", objectId='" + objectId + '\'' +
                ", isDeleted=" + isDeleted +
                ", student=" + student +
                ", gradableItem=" + gradableItem +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0, as the parcel carries only primitives and strings.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes nine values in fixed order: the two id strings, createdDate, gradeValue, the two
        // timestamps, tkId, objectId and the deleted byte. The Parcel constructor must read them
        // in exactly this sequence.
        dest.writeString(this.studentId);
        dest.writeString(this.gradableItemId);
        dest.writeLong(this.createdDate);
        dest.writeFloat(this.gradeValue);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.lastSyncDate);
        dest.writeString(this.tkId);
        dest.writeString(this.objectId);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }

    protected Grade(Parcel in) {
        this.studentId = in.readString();
        this.gradableItemId = in.readString();
        this.createdDate = in.readLong();
        this.gradeValue = in.readFloat();
        this.lastModifiedDate = in.readLong();
        this.lastSyncDate = in.readLong();
        this.tkId = in.readString();
        this.objectId = in.readString();
        // Any nonzero byte is true, matching the 1 or 0 written for isDeleted.
        this.isDeleted = in.readByte() != 0;
    }

    /**
     * Framework hook to rebuild Grades from a parcel. newArray returns an array of nulls of the
     * given size.
     */
    public static final Creator<Grade> CREATOR = new Creator<Grade>() {
        @Override
        public Grade createFromParcel(Parcel source) {
            return new Grade(source);
        }

        @Override
        public Grade[] newArray(int size) {
            return new Grade[size];
        }
    };
}
