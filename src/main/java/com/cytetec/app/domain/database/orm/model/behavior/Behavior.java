/*
 * Holds one student behavior record as a mutable bean, with column-name constants for TABLE_NAME,
 * and lets it travel between Android components as a Parcelable. The Parcel constructor and
 * writeToParcel are a pair that must read and write the same fields in the same order. CREATOR is
 * the entry point the framework uses to call that constructor. Identity for equals and hashCode
 * rests on id alone, so two objects with different content but the same id count as equal.
 */
package com.cytetec.app.domain.database.orm.model.behavior;

import android.os.Parcel;
import android.os.Parcelable;

public class Behavior implements Parcelable {

    /**
     * Required by Parcelable: the framework finds this static field by name to rebuild objects
     * from a Parcel, and newArray supplies typed arrays when a list of them is unparcelled.
     */
    public static final Creator<Behavior> CREATOR = new Creator<Behavior>() {
        @Override
        public Behavior createFromParcel(Parcel in) {
            return new Behavior(in);
        }

        @Override
        public Behavior[] newArray(int size) {
            return new Behavior[size];
        }
    };
    /**
     * Column names used by BehaviorMapper for both reading and writing. COLUMN_BEHAVIOR_ID feeds
     * behaviorTypeId, not id. No constant exists for behaviorIconName or behaviorTypeTKId, so
     * those two fields are carried only in memory and in parcels.
     */
    public static final String TABLE_NAME = "tbl_behavior_class_student";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_TKID = "tk_id";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_STUDENT_ID = "student_id";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_BEHAVIOR_ID = "behavior_id";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_NOTES = "notes";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_CLASS_ID = "class_id";
    public static final String COLUMN_BEHAVIOR_TYPE = "behavior_type";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_CLASS_NAME = "class_name";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    private long id;
    private String objectId;
    private String tkID;
    private long behaviorDate;
    private long studentId;
    private long lastModifiedDate;
    private long behaviorTypeId;
    private boolean isDeleted;
    private String notes;
    private long createdDate;
    private long classroomId;
    /**
     * Int code stored under COLUMN_BEHAVIOR_TYPE, kept apart from behaviorTypeId, which goes under
     * COLUMN_BEHAVIOR_ID.
     */
    private int behaviorType;

    private String title;

    private String description;

    private String className;

    private String behaviorIconName;

    private long lastSyncDate;

    private String behaviorTypeTKId;

    public Behavior() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: id, tkID, objectId, studentId,
     * behaviorTypeId, behaviorType, classroomId, behaviorDate, title, description, className,
     * lastModifiedDate, notes, createdDate, lastSyncDate, isDeleted, behaviorIconName,
     * behaviorTypeTKId. A new field needs a read here and a write there at the same position.
     * Otherwise every later value is taken from the wrong offset.
     */
    protected Behavior(Parcel in) {
        id = in.readLong();
        tkID = in.readString();
        objectId = in.readString();
        studentId = in.readLong();
        behaviorTypeId = in.readLong();
        behaviorType = in.readInt();
        classroomId = in.readLong();
        behaviorDate = in.readLong();
        title = in.readString();
        description = in.readString();
        className = in.readString();
        lastModifiedDate = in.readLong();
        notes = in.readString();
        createdDate = in.readLong();
        lastSyncDate = in.readLong();
        // The boolean travels as one byte. Any nonzero byte reads as true, which matches the 1 or
        // 0 that writeToParcel writes.
        isDeleted = in.readByte() != 0;
        behaviorIconName = in.readString();
        behaviorTypeTKId = in.readString();
    }

    /**
     * Zero says the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order here is the contract the Parcel constructor reads back, so reorder both together
        // or neither.
        dest.writeLong(id);
        dest.writeString(tkID);
        dest.writeString(objectId);
        dest.writeLong(studentId);
        dest.writeLong(behaviorTypeId);
        dest.writeInt(behaviorType);
        dest.writeLong(classroomId);
        dest.writeLong(behaviorDate);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(className);
        dest.writeLong(lastModifiedDate);
        dest.writeString(notes);
        dest.writeLong(createdDate);
        dest.writeLong(lastSyncDate);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeString(behaviorIconName);
        dest.writeString(behaviorTypeTKId);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    /**
     * The stored value is uppercased on every read in the default locale, so "ab12" set here reads
     * back as "AB12". Null stays null. writeToParcel and toString use the raw field instead.
     */
    public String getTkID() {
        return tkID != null ? tkID.toUpperCase() : null;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public long getBehaviorDate() {
        return behaviorDate;
    }

    public void setBehaviorDate(long behaviorDate) {
        this.behaviorDate = behaviorDate;
    }

    public long getStudentId() {
        return studentId;
    }

    public void setStudentId(long studentId) {
        this.studentId = studentId;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public long getBehaviorTypeId() {
        return behaviorTypeId;
    }

    public void setBehaviorTypeId(long behaviorTypeId) {
        this.behaviorTypeId = behaviorTypeId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getClassroomId() {
        return classroomId;
    }

    public void setClassroomId(long classroomId) {
        this.classroomId = classroomId;
    }

    public int getBehaviorType() {
        return behaviorType;
    }

    public void setBehaviorType(int behaviorType) {
        this.behaviorType = behaviorType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public void setBehaviorIconName(String behaviorIconName) {
        this.behaviorIconName = behaviorIconName;
    }

    public String getBehaviorIconName() {
        return behaviorIconName;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public String getBehaviorTypeTKId() {
        return behaviorTypeTKId;
    }

    public void setBehaviorTypeTKId(String behaviorTypeTKId) {
        this.behaviorTypeTKId = behaviorTypeTKId;
    }

    /**
     * Narrows the long id to int by keeping its low 32 bits, so id 4294967297 hashes to 1, the
     * same as id 1. Equal ids still give equal hashes, which keeps hash-based collections
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }

    /**
     * True only for another Behavior with the same id. Title, notes, dates and every other field
     * are ignored, so an edited copy and the original of one row compare equal.
     */
    @Override
    public boolean equals(Object object) {
        boolean equal = false;
        if (object != null && object instanceof Behavior) {
            equal = ((Behavior) object).getId() == this.id;
        }
        return equal;
    }

    /**
     * Prints only part of the state and shows the raw tkID. id, objectId, title, description,
     * className, behaviorType, lastSyncDate, behaviorIconName and behaviorTypeTKId are left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [tkID = " + tkID + ", behaviorDate = " + behaviorDate + ", studentId = " + studentId + ", lastModifiedDate = " + lastModifiedDate + ", behaviorTypeId = " + behaviorTypeId + ", isDeleted = " + isDeleted + ", notes = " + notes + ", createdDate = " + createdDate + ", classroomId = " + classroomId + "]";
    }
}
