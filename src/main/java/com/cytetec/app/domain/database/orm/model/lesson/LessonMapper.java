/*
 * Converts lesson rows between their SQLite form and Lesson objects. MAPPER is an RxJava Func1
 * that reads the cursor's current row into a new Lesson. contentValues() starts a fluent builder
 * that collects column values for an insert or update. The reader and the writer use the same
 * literal column names, so they agree only while those strings match the table schema. Several
 * columns differ from their Java names: owner_id holds objectId, class_id holds classroomId,
 * start_time and end_time hold lessonsStartTime and lessonsEndTime, and start_date holds
 * lessonStartDate.
 */
package com.cytetec.app.domain.database.orm.model.lesson;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class LessonMapper {

    /**
     * Private constructor, since the class only exposes static members and is never instantiated.
     */
    private LessonMapper() { }

    /**
     * Each call returns a fresh builder with an empty ContentValues, so values meant for one
     * statement never carry over into another.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Maps only the row the cursor is positioned on, so the caller moves the cursor (for example
     * with moveToNext) before each call and closes it afterwards. A new Lesson is created per
     * call, so rows never share an object.
     */
    public static final Func1<Cursor, Lesson> MAPPER = (cursor) -> {
        // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from the
        // cursor. The query's projection must therefore include all 23 columns below, and a query
        // that selects only some of them fails here before any field is set.
        final int colDate = cursor.getColumnIndexOrThrow("date");
        final int colNote = cursor.getColumnIndexOrThrow("note");
        final int colRecurrenceParam = cursor.getColumnIndexOrThrow("recurrence_param");
        final int colPeriod = cursor.getColumnIndexOrThrow("period");
        final int colObjectId = cursor.getColumnIndexOrThrow("owner_id");
        final int colClassroomId = cursor.getColumnIndexOrThrow("class_id");
        final int colLessonsEndTime = cursor.getColumnIndexOrThrow("end_time");
        final int colLessonDescription = cursor.getColumnIndexOrThrow("description");
        final int colLastModifiedDate = cursor.getColumnIndexOrThrow("last_modified_date");
        final int colLessonTitle = cursor.getColumnIndexOrThrow("title");
        final int colRecurrenceDays = cursor.getColumnIndexOrThrow("recurrence_days");
        final int colLessonsStartTime = cursor.getColumnIndexOrThrow("start_time");
        final int colLastSyncDate = cursor.getColumnIndexOrThrow("last_sync_date");
        final int colDeleted = cursor.getColumnIndexOrThrow("is_deleted");
        final int colTkID = cursor.getColumnIndexOrThrow("tk_id");
        final int colRecurrenceId = cursor.getColumnIndexOrThrow("recurrence_id");
        final int colRecurrencePeriod = cursor.getColumnIndexOrThrow("recurrence_period");
        final int colRecurrenceUUID = cursor.getColumnIndexOrThrow("recurrence_uuid");
        final int colLocation = cursor.getColumnIndexOrThrow("location");
        final int colId = cursor.getColumnIndexOrThrow("id");
        final int colRecurrenceType = cursor.getColumnIndexOrThrow("recurrence_type");
        final int colCreatedDate = cursor.getColumnIndexOrThrow("created_date");
        final int colLessonStartDate = cursor.getColumnIndexOrThrow("start_date");

        final Lesson mappedLesson = new Lesson();

        // Each guard passes a non-negative index to a typed getter, which reads the column by
        // position rather than by name; the indexes are looked up again for every row.
        if (colDate >= 0) {
            mappedLesson.setDate(cursor.getLong(colDate));
        }
        if (colNote >= 0) {
            mappedLesson.setNote(cursor.getString(colNote));
        }
        if (colRecurrenceParam >= 0) {
            mappedLesson.setRecurrenceParam(cursor.getLong(colRecurrenceParam));
        }
        if (colPeriod >= 0) {
            mappedLesson.setPeriod(cursor.getLong(colPeriod));
        }
        if (colObjectId >= 0) {
            mappedLesson.setObjectId(cursor.getString(colObjectId));
        }
        if (colClassroomId >= 0) {
            mappedLesson.setClassroomId(cursor.getLong(colClassroomId));
        }
        if (colLessonsEndTime >= 0) {
            mappedLesson.setLessonsEndTime(cursor.getLong(colLessonsEndTime));
        }
        if (colLessonDescription >= 0) {
            mappedLesson.setLessonDescription(cursor.getString(colLessonDescription));
        }
        if (colLastModifiedDate >= 0) {
            mappedLesson.setLastModifiedDate(cursor.getLong(colLastModifiedDate));
        }
        if (colLessonTitle >= 0) {
            mappedLesson.setLessonTitle(cursor.getString(colLessonTitle));
        }
        if (colRecurrenceDays >= 0) {
            mappedLesson.setRecurrenceDays(cursor.getString(colRecurrenceDays));
        }
        if (colLessonsStartTime >= 0) {
            mappedLesson.setLessonsStartTime(cursor.getLong(colLessonsStartTime));
        }
        if (colLastSyncDate >= 0) {
            mappedLesson.setLastSyncDate(cursor.getLong(colLastSyncDate));
        }
        // is_deleted is read as an integer and only the value 1 maps to true, so 0, 2 or any other
        // number gives a Lesson that is not deleted.
        if (colDeleted >= 0) {
            mappedLesson.setDeleted(cursor.getInt(colDeleted) == 1);
        }
        // tk_id is a string column separate from the numeric id read below, so a Lesson carries
        // both. The seat table differs: there the id column itself becomes tkID.
        if (colTkID >= 0) {
            mappedLesson.setTkID(cursor.getString(colTkID));
        }
        if (colRecurrenceId >= 0) {
            mappedLesson.setRecurrenceId(cursor.getLong(colRecurrenceId));
        }
        if (colRecurrencePeriod >= 0) {
            mappedLesson.setRecurrencePeriod(cursor.getLong(colRecurrencePeriod));
        }
        if (colRecurrenceUUID >= 0) {
            mappedLesson.setRecurrenceUUID(cursor.getString(colRecurrenceUUID));
        }
        if (colLocation >= 0) {
            mappedLesson.setLocation(cursor.getString(colLocation));
        }
        // id is read as a long here, unlike the seat table, where id holds a string.
        if (colId >= 0) {
            mappedLesson.setId(cursor.getLong(colId));
        }
        if (colRecurrenceType >= 0) {
            mappedLesson.setRecurrenceType(cursor.getString(colRecurrenceType));
        }
        if (colCreatedDate >= 0) {
            mappedLesson.setCreatedDate(cursor.getLong(colCreatedDate));
        }
        if (colLessonStartDate >= 0) {
            mappedLesson.setLessonStartDate(cursor.getLong(colLessonStartDate));
        }
        return mappedLesson;
    };

    /**
     * Fluent builder in which each setter puts one column into the shared ContentValues and
     * returns this, so calls chain. Columns never touched are absent from the result. In an SQLite
     * update that leaves them unchanged, and in an insert it leaves them to the column default.
     * Setting the same column twice keeps the last value, because ContentValues is keyed by column
     * name.
     */
    public static class ContentValuesBuilder {

        /**
         * Owned by the builder and handed out by build() as the same object, not a copy, so setter
         * calls made after build() still change what the caller holds.
         */
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Can be called more than once, and each call returns the same accumulated instance.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * Each column has a value setter and an AsNull twin. The AsNull form writes an explicit
         * SQL NULL, which differs from leaving the column out because an update then clears the
         * stored value.
         */
        public ContentValuesBuilder date(long date) {
            contentValues.put("date", date);
            return this;
        }

        public ContentValuesBuilder dateAsNull() {
            contentValues.putNull("date");
            return this;
        }

        public ContentValuesBuilder note(String note) {
            contentValues.put("note", note);
            return this;
        }

        public ContentValuesBuilder noteAsNull() {
            contentValues.putNull("note");
            return this;
        }

        public ContentValuesBuilder recurrenceParam(long recurrenceParam) {
            contentValues.put("recurrence_param", recurrenceParam);
            return this;
        }

        public ContentValuesBuilder recurrenceParamAsNull() {
            contentValues.putNull("recurrence_param");
            return this;
        }

        public ContentValuesBuilder period(long period) {
            contentValues.put("period", period);
            return this;
        }

        public ContentValuesBuilder periodAsNull() {
            contentValues.putNull("period");
            return this;
        }

        /**
         * objectId is written to owner_id, the column MAPPER reads into setObjectId.
         */
        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put("owner_id", objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull("owner_id");
            return this;
        }

        /**
         * classroomId goes to class_id as a long, while the seat table keeps its classroom id as a
         * string in classroom_id.
         */
        public ContentValuesBuilder classroomId(long classroomId) {
            contentValues.put("class_id", classroomId);
            return this;
        }

        public ContentValuesBuilder classroomIdAsNull() {
            contentValues.putNull("class_id");
            return this;
        }

        /**
         * end_time and start_time are set through lessonsEndTime and lessonsStartTime; the setter
         * names differ from the columns they fill.
         */
        public ContentValuesBuilder lessonsEndTime(long lessonsEndTime) {
            contentValues.put("end_time", lessonsEndTime);
            return this;
        }

        public ContentValuesBuilder lessonsEndTimeAsNull() {
            contentValues.putNull("end_time");
            return this;
        }

        public ContentValuesBuilder lessonDescription(String lessonDescription) {
            contentValues.put("description", lessonDescription);
            return this;
        }

        public ContentValuesBuilder lessonDescriptionAsNull() {
            contentValues.putNull("description");
            return this;
        }

        public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
            contentValues.put("last_modified_date", lastModifiedDate);
            return this;
        }

        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull("last_modified_date");
            return this;
        }

        public ContentValuesBuilder lessonTitle(String lessonTitle) {
            contentValues.put("title", lessonTitle);
            return this;
        }

        public ContentValuesBuilder lessonTitleAsNull() {
            contentValues.putNull("title");
            return this;
        }

        public ContentValuesBuilder recurrenceDays(String recurrenceDays) {
            contentValues.put("recurrence_days", recurrenceDays);
            return this;
        }

        public ContentValuesBuilder recurrenceDaysAsNull() {
            contentValues.putNull("recurrence_days");
            return this;
        }

        public ContentValuesBuilder lessonsStartTime(long lessonsStartTime) {
            contentValues.put("start_time", lessonsStartTime);
            return this;
        }

        public ContentValuesBuilder lessonsStartTimeAsNull() {
            contentValues.putNull("start_time");
            return this;
        }

        public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
            contentValues.put("last_sync_date", lastSyncDate);
            return this;
        }

        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull("last_sync_date");
            return this;
        }

        /**
         * SQLite binds the Boolean as 1 or 0, which matches MAPPER's == 1 test when the row is
         * read back.
         */
        public ContentValuesBuilder deleted(boolean deleted) {
            contentValues.put("is_deleted", deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("is_deleted");
            return this;
        }

        public ContentValuesBuilder tkID(String tkID) {
            contentValues.put("tk_id", tkID);
            return this;
        }

        public ContentValuesBuilder tkIDAsNull() {
            contentValues.putNull("tk_id");
            return this;
        }

        public ContentValuesBuilder recurrenceId(long recurrenceId) {
            contentValues.put("recurrence_id", recurrenceId);
            return this;
        }

        public ContentValuesBuilder recurrenceIdAsNull() {
            contentValues.putNull("recurrence_id");
            return this;
        }

        public ContentValuesBuilder recurrencePeriod(long recurrencePeriod) {
            contentValues.put("recurrence_period", recurrencePeriod);
            return this;
        }

        public ContentValuesBuilder recurrencePeriodAsNull() {
            contentValues.putNull("recurrence_period");
            return this;
        }

        public ContentValuesBuilder recurrenceUUID(String recurrenceUUID) {
            contentValues.put("recurrence_uuid", recurrenceUUID);
            return this;
        }

        public ContentValuesBuilder recurrenceUUIDAsNull() {
            contentValues.putNull("recurrence_uuid");
            return this;
        }

        public ContentValuesBuilder location(String location) {
            contentValues.put("location", location);
            return this;
        }

        public ContentValuesBuilder locationAsNull() {
            contentValues.putNull("location");
            return this;
        }

        /**
         * id is a long here, the same type MAPPER reads with getLong.
         */
        public ContentValuesBuilder id(long id) {
            contentValues.put("id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("id");
            return this;
        }

        public ContentValuesBuilder recurrenceType(String recurrenceType) {
            contentValues.put("recurrence_type", recurrenceType);
            return this;
        }

        public ContentValuesBuilder recurrenceTypeAsNull() {
            contentValues.putNull("recurrence_type");
            return this;
        }

        public ContentValuesBuilder createdDate(long createdDate) {
            contentValues.put("created_date", createdDate);
            return this;
        }

        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull("created_date");
            return this;
        }

        /**
         * lessonStartDate is stored in start_date, a column separate from the one date() fills.
         */
        public ContentValuesBuilder lessonStartDate(long lessonStartDate) {
            contentValues.put("start_date", lessonStartDate);
            return this;
        }

        public ContentValuesBuilder lessonStartDateAsNull() {
            contentValues.putNull("start_date");
            return this;
        }
    }
}
