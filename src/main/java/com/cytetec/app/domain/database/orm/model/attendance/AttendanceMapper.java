package com.cytetec.app.domain.database.orm.model.attendance;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Stateless helper that turns attendance rows into Attendance objects and builds ContentValues for
 * writes; column names are string literals here, so renaming a column means editing both the
 * mapper and the builder.
 */
public final class AttendanceMapper {

  private AttendanceMapper() {
    // no instance
  }

  /**
   * Maps a {@link Cursor} to a {@link Attendance}
   */
  public static final Func1<Cursor, Attendance> MAPPER = new Func1<Cursor, Attendance>() {
    // Builds one Attendance from the cursor's current row; the caller positions the cursor, and
    // this call does not move or close it.
    @Override public Attendance call(Cursor cursor) {
      // getColumnIndexOrThrow throws IllegalArgumentException for a missing column rather than
      // returning -1, so every column listed here must be in the query's projection, joined name
      // columns included.
      final int lessonNameIndex = cursor.getColumnIndexOrThrow("lesson_name");
      final int attendanceTypeIdIndex = cursor.getColumnIndexOrThrow("att_type_id");
      final int objectIdIndex = cursor.getColumnIndexOrThrow("owner_id");
      final int classroomIdIndex = cursor.getColumnIndexOrThrow("class_id");
      final int lessonStartTimeIndex = cursor.getColumnIndexOrThrow("lesson_time");
      final int studentIdIndex = cursor.getColumnIndexOrThrow("student_id");
      final int lastModifiedDateIndex = cursor.getColumnIndexOrThrow("last_modified_date");
      final int typeIndex = cursor.getColumnIndexOrThrow("type");
      final int lessonIdIndex = cursor.getColumnIndexOrThrow("lesson_id");
      final int lastSyncDateIndex = cursor.getColumnIndexOrThrow("last_sync_date");
      final int isDeletedIndex = cursor.getColumnIndexOrThrow("is_deleted");
      final int tkIdIndex = cursor.getColumnIndexOrThrow("tk_id");
      final int idIndex = cursor.getColumnIndexOrThrow("id");
      final int createdDateIndex = cursor.getColumnIndexOrThrow("created_date");
      final int classroomNameIndex = cursor.getColumnIndexOrThrow("class_name");

      final Attendance attendance = new Attendance();
      // These guards never skip a field, because the index above is always non-negative; they only
      // matter if the lookup is changed to getColumnIndex, which returns -1 for absent columns.
      if (lessonNameIndex >= 0) {
        attendance.setLessonName(cursor.getString(lessonNameIndex));
      }
      if (attendanceTypeIdIndex >= 0) {
        // A SQL NULL in a numeric column reads as 0 through getLong, so an unset id here cannot be
        // told apart from a stored 0.
        attendance.setAttendanceTypeId(cursor.getLong(attendanceTypeIdIndex));
      }
      if (objectIdIndex >= 0) {
        attendance.setObjectId(cursor.getString(objectIdIndex));
      }
      if (classroomIdIndex >= 0) {
        attendance.setClassroomId(cursor.getLong(classroomIdIndex));
      }
      if (lessonStartTimeIndex >= 0) {
        attendance.setLessonStartTime(cursor.getLong(lessonStartTimeIndex));
      }
      if (studentIdIndex >= 0) {
        attendance.setStudentId(cursor.getLong(studentIdIndex));
      }
      if (lastModifiedDateIndex >= 0) {
        attendance.setLastModifiedDate(cursor.getLong(lastModifiedDateIndex));
      }
      if (typeIndex >= 0) {
        attendance.setType(cursor.getString(typeIndex));
      }
      if (lessonIdIndex >= 0) {
        attendance.setLessonId(cursor.getLong(lessonIdIndex));
      }
      if (lastSyncDateIndex >= 0) {
        attendance.setLastSyncDate(cursor.getLong(lastSyncDateIndex));
      }
      if (isDeletedIndex >= 0) {
        // Only exactly 1 counts as deleted; a stored 2 or a NULL, which getInt reads as 0, both
        // map to false.
        attendance.setDeleted(cursor.getInt(isDeletedIndex) == 1);
      }
      if (tkIdIndex >= 0) {
        attendance.setTkID(cursor.getString(tkIdIndex));
      }
      if (idIndex >= 0) {
        attendance.setId(cursor.getLong(idIndex));
      }
      if (createdDateIndex >= 0) {
        attendance.setCreatedDate(cursor.getLong(createdDateIndex));
      }
      if (classroomNameIndex >= 0) {
        attendance.setClassroomName(cursor.getString(classroomNameIndex));
      }
      return attendance;
    }
  };

  /**
   * Creates a new {@link ContentValuesBuilder}
   */
  public static ContentValuesBuilder contentValues() {
    return new ContentValuesBuilder();
  }

  /**
   * Builds {@link ContentValues} for a {@link Attendance}
   */
  public static class ContentValuesBuilder {

    /**
     * Each builder owns one ContentValues and keeps adding to it; build() returns that same map,
     * so later setter calls also change a map already handed out.
     */
    private ContentValues contentValues = new ContentValues();

    private ContentValuesBuilder() {
    }

    /**
     * Returns the computed {@link ContentValues}
     */
    public ContentValues build() {
      // Only keys set through this builder are present, so an update touches just those columns; a
      // new builder is needed per statement.
      return contentValues;
    }

    /**
     * Updates the {@link Attendance} lesson name.
     */
    public ContentValuesBuilder lessonName(String lessonName) {
      contentValues.put("lesson_name", lessonName);
      return this;
    }

    /**
     * Updates the {@link Attendance} lesson name to {@code null}.
     */
    public ContentValuesBuilder lessonNameAsNull() {
      contentValues.putNull("lesson_name");
      return this;
    }
    /**
     * Updates the {@link Attendance} attendance type id.
     */
    public ContentValuesBuilder attendanceTypeId(long attendanceTypeId) {
      contentValues.put("att_type_id", attendanceTypeId);
      return this;
    }

    /**
     * Updates the {@link Attendance} attendance type id to {@code null}.
     */
    public ContentValuesBuilder attendanceTypeIdAsNull() {
      contentValues.putNull("att_type_id");
      return this;
    }
    /**
     * Updates the {@link Attendance} object id.
     */
    public ContentValuesBuilder objectId(String objectId) {
      contentValues.put("owner_id", objectId);
      return this;
    }

    /**
     * Updates the {@link Attendance} object id to {@code null}.
     */
    public ContentValuesBuilder objectIdAsNull() {
      contentValues.putNull("owner_id");
      return this;
    }
    /**
     * Updates the {@link Attendance} classroom id.
     */
    public ContentValuesBuilder classroomId(long classroomId) {
      contentValues.put("class_id", classroomId);
      return this;
    }

    /**
     * Updates the {@link Attendance} classroom id to {@code null}.
     */
    public ContentValuesBuilder classroomIdAsNull() {
      contentValues.putNull("class_id");
      return this;
    }
    /**
     * Updates the {@link Attendance} lesson start time.
     */
    public ContentValuesBuilder lessonStartTime(long lessonStartTime) {
      contentValues.put("lesson_time", lessonStartTime);
      return this;
    }

    /**
     * Updates the {@link Attendance} lesson start time to {@code null}.
     */
    public ContentValuesBuilder lessonStartTimeAsNull() {
      contentValues.putNull("lesson_time");
      return this;
    }
    /**
     * Updates the {@link Attendance} student id.
     */
    public ContentValuesBuilder studentId(long studentId) {
      contentValues.put("student_id", studentId);
      return this;
    }

    /**
     * Updates the {@link Attendance} student id to {@code null}.
     */
    public ContentValuesBuilder studentIdAsNull() {
      contentValues.putNull("student_id");
      return this;
    }
    /**
     * Updates the {@link Attendance} last modified date.
     */
    public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
      contentValues.put("last_modified_date", lastModifiedDate);
      return this;
    }

    /**
     * Updates the {@link Attendance} last modified date to {@code null}.
     */
    public ContentValuesBuilder lastModifiedDateAsNull() {
      contentValues.putNull("last_modified_date");
      return this;
    }
    /**
     * Updates the {@link Attendance} type.
     */
    public ContentValuesBuilder type(String type) {
      contentValues.put("type", type);
      return this;
    }

    /**
     * Updates the {@link Attendance} type to {@code null}.
     */
    public ContentValuesBuilder typeAsNull() {
      contentValues.putNull("type");
      return this;
    }
    /**
     * Updates the {@link Attendance} lesson id.
     */
    public ContentValuesBuilder lessonId(long lessonId) {
      contentValues.put("lesson_id", lessonId);
      return this;
    }

    /**
     * Updates the {@link Attendance} lesson id to {@code null}.
     */
    public ContentValuesBuilder lessonIdAsNull() {
      contentValues.putNull("lesson_id");
      return this;
    }
    /**
     * Updates the {@link Attendance} last sync date.
     */
    public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
      contentValues.put("last_sync_date", lastSyncDate);
      return this;
    }

    /**
     * Updates the {@link Attendance} last sync date to {@code null}.
     */
    public ContentValuesBuilder lastSyncDateAsNull() {
      contentValues.putNull("last_sync_date");
      return this;
    }
    /**
     * Updates the {@link Attendance} deleted flag.
     */
    public ContentValuesBuilder deleted(boolean isDeleted) {
      // ContentValues stores the Boolean as a boolean; SQLite keeps it as 1 or 0, which matches
      // the == 1 test in the mapper.
      contentValues.put("is_deleted", isDeleted);
      return this;
    }

    /**
     * Updates the {@link Attendance} deleted flag to {@code null}.
     */
    public ContentValuesBuilder deletedAsNull() {
      contentValues.putNull("is_deleted");
      return this;
    }
    /**
     * Updates the {@link Attendance} TKID.
     */
    public ContentValuesBuilder tkID(String tkID) {
      contentValues.put("tk_id", tkID);
      return this;
    }

    /**
     * Updates the {@link Attendance} TKID to {@code null}.
     */
    public ContentValuesBuilder tkIDAsNull() {
      contentValues.putNull("tk_id");
      return this;
    }
    /**
     * Updates the {@link Attendance} id.
     */
    public ContentValuesBuilder id(long id) {
      // Including the id in an insert sets the primary key explicitly; leave it out to let the
      // database assign one.
      contentValues.put("id", id);
      return this;
    }

    /**
     * Updates the {@link Attendance} id to {@code null}.
     */
    public ContentValuesBuilder idAsNull() {
      contentValues.putNull("id");
      return this;
    }
    /**
     * Updates the {@link Attendance} created date.
     */
    public ContentValuesBuilder createdDate(long createdDate) {
      contentValues.put("created_date", createdDate);
      return this;
    }

    /**
     * Updates the {@link Attendance} created date to {@code null}.
     */
    public ContentValuesBuilder createdDateAsNull() {
      contentValues.putNull("created_date");
      return this;
    }
    /**
     * Updates the {@link Attendance} classroom name.
     */
    public ContentValuesBuilder classroomName(String classroomName) {
      contentValues.put("class_name", classroomName);
      return this;
    }

    /**
     * Updates the {@link Attendance} classroom name to {@code null}.
     */
    public ContentValuesBuilder classroomNameAsNull() {
      contentValues.putNull("class_name");
      return this;
    }
  }
}
