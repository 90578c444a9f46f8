/*
 * Represents one lesson row of tbl_lesson, carrying its schedule times, classroom link, recurrence
 * settings and sync dates, and passes it between Android components as a Parcelable. Most members
 * are plain accessors. The few with behavior are the recurrence-day conversion through Utils,
 * identity by the numeric id, and the Parcel round trip, whose write and read order must stay
 * aligned.
 */
package com.cytetec.app.domain.database.orm.model.lesson;

import android.os.Parcel;
import android.os.Parcelable;

import com.cytetec.app.domain.utill.Utils;

import java.util.ArrayList;
import java.util.List;

public class Lesson implements Parcelable {

    public static final String TABLE_NAME = "tbl_lesson";

    public static final String COLUMN_ID = "id";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_CLASS_ID = "class_id";
    public static final String COLUMN_START_TIME = "start_time";
    public static final String COLUMN_END_TIME = "end_time";
    public static final String COLUMN_PERIOD = "period";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_DESCRIPTION = "description";
    public static final String COLUMN_NOTE = "note";
    public static final String COLUMN_LOCATION = "location";
    public static final String COLUMN_RECURRENCE_TYPE = "recurrence_type";
    public static final String COLUMN_RECURRENCE_ID = "recurrence_id";
    public static final String COLUMN_RECURRENCE_UUID = "recurrence_uuid";
    public static final String COLUMN_RECURRENCE_DAYS = "recurrence_days";
    public static final String COLUMN_RECURRENCE_PARAM = "recurrence_param";
    public static final String COLUMN_RECURRENCE_PERIOD = "recurrence_period";
    public static final String COLUMN_LESSON_START_DATE = "start_date";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_TKID = "tk_id";

    private String recurrenceType;
    private String tkID;
    private long lessonsEndTime;
    private long lessonStartDate;
    private long recurrencePeriod;
    private long recurrenceId;
    private String lessonDescription;
    private long lastModifiedDate;
    private String recurrenceDays;
    private String lessonTitle;
    private boolean isDeleted;
    private long createdDate;
    private long classroomId;
    private long lessonsStartTime;
    private long period;
    private String location;
    private long date;
    private long lastSyncDate;
    private long recurrenceParam;
    private String note;
    private String objectId;
    private String recurrenceUUID;

    /**
     * Numeric identity used by equals and hashCode. It is written first in the Parcel and stays 0
     * until setId is called.
     */
    private long id;

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getNote() {
        return note;
    }

    public String getRecurrenceType() {
        return recurrenceType;
    }

    public void setRecurrenceType(String recurrenceType) {
        this.recurrenceType = recurrenceType;
    }

    public String getTkID() {
        return tkID;
    }

    public String getRecurrenceUUID() {
        return recurrenceUUID;
    }

    public void setRecurrenceUUID(String recurrenceUUID) {
        this.recurrenceUUID = recurrenceUUID;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public long getLessonsEndTime() {
        return lessonsEndTime;
    }

    public void setLessonsEndTime(long lessonsEndTime) {
        this.lessonsEndTime = lessonsEndTime;
    }

    public long getLessonStartDate() {
        return lessonStartDate;
    }

    public void setLessonStartDate(long lessonStartDate) {
        this.lessonStartDate = lessonStartDate;
    }

    public long getRecurrencePeriod() {
        return recurrencePeriod;
    }

    public void setRecurrencePeriod(long recurrencePeriod) {
        this.recurrencePeriod = recurrencePeriod;
    }

    public long getRecurrenceId() {
        return recurrenceId;
    }

    public void setRecurrenceId(long recurrenceId) {
        this.recurrenceId = recurrenceId;
    }

    public String getLessonDescription() {
        return lessonDescription;
    }

    public void setLessonDescription(String lessonDescription) {
        this.lessonDescription = lessonDescription;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    /**
     * Raw String form of the recurrence days; the List overload below writes the same field.
     */
    public void setRecurrenceDays(String recurrenceDays) {
        this.recurrenceDays = recurrenceDays;
    }

    public String getRecurrenceDays() {
        return this.recurrenceDays;
    }

    /**
     * Converts the stored String through Utils on each call. Editing the returned list does not
     * change recurrenceDays unless the list is passed back through setRecurrenceDays(List).
     */
    public ArrayList<Integer> getRecurrenceDaysList() {
        return Utils.getArrayListFromString(this.recurrenceDays);
    }

    /**
     * Overload of the String setter: Utils turns the list into its String form and stores it in
     * the same field, so the two setters overwrite each other.
     */
    public void setRecurrenceDays(List<Integer> recurrenceDays) {
        this.recurrenceDays = Utils.getStringForArrayList(recurrenceDays);
    }

    public String getLessonTitle() {
        return lessonTitle;
    }

    public void setLessonTitle(String lessonTitle) {
        this.lessonTitle = lessonTitle;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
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

    public long getLessonsStartTime() {
        return lessonsStartTime;
    }

    public void setLessonsStartTime(long lessonsStartTime) {
        this.lessonsStartTime = lessonsStartTime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getPeriod() {
        return period;
    }

    public void setPeriod(long period) {
        this.period = period;
    }

    public void  setDate(long date) {
        this.date = date;
    }

    public long getDate() {
        return date;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public long getRecurrenceParam() {
        return recurrenceParam;
    }

    public void setRecurrenceParam(long recurrenceParam) {
        this.recurrenceParam = recurrenceParam;
    }

    /**
     * Casts the long id to int, keeping its low 32 bits, so ids 1 and 4294967297 share a hash
     * code. equals still tells them apart because it compares the full long.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }

    /**
     * Identity is the id alone. Two lessons with the default id 0 compare equal even when every
     * other field differs, and a HashSet keeps only one of them.
     */
    @Override
    public boolean equals(Object o) {
        return o != null && o instanceof Lesson && ((Lesson) o).getId() == this.id;
    }

    /**
     * Prints a subset of fields under the ClassPojo label. id, objectId, note, location, date,
     * period, lastSyncDate, recurrenceParam and recurrenceUUID are left out.
     */
    @Override
    public String toString() {
        return "ClassPojo [recurrenceType = " + recurrenceType + ", tkID = " + tkID + ", lessonsEndTime = " + lessonsEndTime + ", lessonStartDate = " + lessonStartDate + ", recurrencePeriod = " + recurrencePeriod + ", recurrenceId = " + recurrenceId + ", lessonDescription = " + lessonDescription + ", lastModifiedDate = " + lastModifiedDate + ", recurrenceDays = " + recurrenceDays + ", lessonTitle = " + lessonTitle + ", isDeleted = " + isDeleted + ", createdDate = " + createdDate + ", classroomId = " + classroomId + ", lessonsStartTime = " + lessonsStartTime + "]";
    }

    /**
     * Public no-argument constructor for building a lesson field by field. Declaring the Parcel
     * constructor removes Java's implicit default constructor, so this one is needed.
     */
    public Lesson() {}

    /**
     * 0 declares that the Parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 23 fields in a fixed order that the Parcel constructor reads back one for one.
     * Parcel keeps no field names, so reordering either side, or adding a field to only one side,
     * shifts every later value. isDeleted goes out as a byte, 1 or 0.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeString(this.objectId);
        dest.writeString(this.tkID);
        dest.writeLong(this.classroomId);
        dest.writeLong(this.recurrenceId);
        dest.writeString(this.recurrenceUUID);
        dest.writeString(this.recurrenceType);
        dest.writeLong(this.lessonsEndTime);
        dest.writeLong(this.lessonsStartTime);
        dest.writeLong(this.period);
        dest.writeString(this.lessonDescription);
        dest.writeLong(this.lastModifiedDate);
        dest.writeString(this.recurrenceDays);
        dest.writeString(this.lessonTitle);
        dest.writeString(this.note);
        dest.writeLong(this.date);
        dest.writeString(this.location);
        dest.writeLong(this.lessonStartDate);
        dest.writeLong(this.recurrencePeriod);
        dest.writeLong(this.createdDate);
        dest.writeLong(this.lastSyncDate);
        dest.writeLong(this.recurrenceParam);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; any nonzero byte restores isDeleted as true.
     */
    protected Lesson(Parcel in) {
        this.id = in.readLong();
        this.objectId = in.readString();
        this.tkID = in.readString();
        this.classroomId = in.readLong();
        this.recurrenceId = in.readLong();
        this.recurrenceUUID = in.readString();
        this.recurrenceType = in.readString();
        this.lessonsEndTime = in.readLong();
        this.lessonsStartTime = in.readLong();
        this.period = in.readLong();
        this.lessonDescription = in.readString();
        this.lastModifiedDate = in.readLong();
        this.recurrenceDays = in.readString();
        this.lessonTitle = in.readString();
        this.note = in.readString();
        this.date = in.readLong();
        this.location = in.readString();
        this.lessonStartDate = in.readLong();
        this.recurrencePeriod = in.readLong();
        this.createdDate = in.readLong();
        this.lastSyncDate = in.readLong();
        this.recurrenceParam = in.readLong();
        this.isDeleted = in.readByte() != 0;
    }

    /**
     * The platform looks up this Creator by the exact name CREATOR to rebuild lessons from a
     * Parcel. newArray only allocates the array, leaving every slot null.
     */
    public static final Parcelable.Creator<Lesson> CREATOR = new Parcelable.Creator<Lesson>() {
        @Override
        public Lesson createFromParcel(Parcel source) {
            return new Lesson(source);
        }

        @Override
        public Lesson[] newArray(int size) {
            return new Lesson[size];
        }
    };
}
