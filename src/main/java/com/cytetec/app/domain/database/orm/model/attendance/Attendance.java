/*
 * Plain record of one attendance row: ids that link a lesson, student, classroom and attendance
 * type, long-valued dates, display names, a type string and a deleted flag. Column-name constants
 * name the SQL columns for this table. Identity rests on the numeric id alone, since equals and
 * hashCode look at nothing else. The Parcelable methods write and read every field in the same
 * fixed order.
 */
package com.cytetec.app.domain.database.orm.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

public class Attendance implements Parcelable {

    public static final String TABLE_NAME = "tbl_attendance_records";

    public static final String COLUMN_ID = "id";
    /**
     * Column for the objectId field, stored under the name owner_id.
     */
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_TKID = "tk_id";
    public static final String COLUMN_LESSON_ID = "lesson_id";
    public static final String COLUMN_STUDENT_ID = "student_id";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_ATTENDANCE_TYPE_ID = "att_type_id";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_DATE = "created_date";
    /**
     * The matching field is classroomId, and COLUMN_LESSON_TIME below maps to lessonStartTime, so
     * field and column names do not line up one to one.
     */
    public static final String COLUMN_CLASS_ID = "class_id";
    public static final String COLUMN_LESSON_NAME = "lesson_name";
    public static final String COLUMN_LESSON_TIME = "lesson_time";
    public static final String COLUMN_CLASS_NAME = "class_name";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";

    private String tkID;

    private long id;
    private String objectId;

    private long lessonId;

    private long studentId;

    private long lastModifiedDate;

    private long attendanceTypeId;

    /**
     * Exposed through isDeleted() and setDeleted(), and sent through a Parcel as one byte.
     */
    private boolean isDeleted;

    private long createdDate;

    private long classroomId;

    private String lessonName;

    private long lessonStartTime;

    private String classroomName;

    private long lastSyncDate;

    private String type;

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

    public long getLessonId() {
        return lessonId;
    }

    public void setLessonId(long lessonId) {
        this.lessonId = lessonId;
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

    public long getAttendanceTypeId() {
        return attendanceTypeId;
    }

    public void setAttendanceTypeId(long attendanceTypeId) {
        this.attendanceTypeId = attendanceTypeId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        this.isDeleted = deleted;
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

    public String getLessonName() {
        return lessonName;
    }

    public void setLessonName(String lessonName) {
        this.lessonName = lessonName;
    }

    public long getLessonStartTime() {
        return lessonStartTime;
    }

    public void setLessonStartTime(long lessonStartTime) {
        this.lessonStartTime = lessonStartTime;
    }

    public String getClassroomName() {
        return classroomName;
    }

    public void setClassroomName(String classroomName) {
        this.classroomName = classroomName;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Casts the long id to int, keeping its low 32 bits. For example, id 4294967297 hashes to 1,
     * the same as id 1; the two objects still compare unequal, so hashing stays consistent with
     * equals.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof Attendance && ((Attendance) obj).getId() == getId();
    }

    /**
     * Leaves out id, objectId, the names, the lesson start time, the type and lastSyncDate, so two
     * different rows can print the same.
     */
    @Override
    public String toString() {
        return "ClassPojo [tkID = " + tkID + ", lessonId = " + lessonId + ", studentId = " + studentId + ", lastModifiedDate = " + lastModifiedDate + ", attendanceTypeId = " + attendanceTypeId + ", isDeleted = " + isDeleted + ", createdDate = " + createdDate + ", classroomId = " + classroomId + "]";
    }

    public Attendance() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * isDeleted goes last as byte 1 or 0, because it has no boolean write of its own here. Any new
     * field must be added in the same position in both this method and the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.objectId);
        dest.writeString(this.tkID);
        dest.writeLong(this.lessonId);
        dest.writeLong(this.studentId);
        dest.writeLong(this.classroomId);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.attendanceTypeId);
        dest.writeLong(this.createdDate);
        dest.writeString(this.lessonName);
        dest.writeLong(this.lessonStartTime);
        dest.writeString(this.classroomName);
        dest.writeString(this.type);
        dest.writeLong(this.lastSyncDate);
        dest.writeByte(isDeleted ? (byte) 1 : (byte) 0);
    }

    /**
     * Must mirror writeToParcel exactly, field by field; any non-zero byte reads back as deleted.
     */
    protected Attendance(Parcel in) {
        this.id = in.readLong();
        this.objectId = in.readString();
        this.tkID = in.readString();
        this.lessonId = in.readLong();
        this.studentId = in.readLong();
        this.classroomId = in.readLong();
        this.lastModifiedDate = in.readLong();
        this.attendanceTypeId = in.readLong();
        this.createdDate = in.readLong();
        this.lessonName = in.readString();
        this.lessonStartTime = in.readLong();
        this.classroomName = in.readString();
        this.type = in.readString();
        this.lastSyncDate = in.readLong();
        this.isDeleted = in.readByte() != 0;

    }

    /**
     * Parcel uses this to rebuild instances; newArray returns an array of nulls of the given size.
     */
    public static final Parcelable.Creator<Attendance> CREATOR = new Parcelable.Creator<Attendance>() {
        public Attendance createFromParcel(Parcel source) {
            return new Attendance(source);
        }

        public Attendance[] newArray(int size) {
            return new Attendance[size];
        }
    };
}
