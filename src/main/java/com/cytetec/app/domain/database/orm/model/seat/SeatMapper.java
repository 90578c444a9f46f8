/*
 * Converts rows of the seat table into Seat objects and builds ContentValues for writing them
 * back. MAPPER, an RxJava Func1, reads the cursor's current row into a new Seat, and
 * contentValues() starts a fluent builder that puts one column per call. The column strings here
 * duplicate Seat's COLUMN_ constants. The string id column maps to Seat.tkID in both directions.
 */
package com.cytetec.app.domain.database.orm.model.seat;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class SeatMapper {

    /**
     * Private constructor, since only static members are exposed and no instances are made.
     */
    private SeatMapper() { }

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Reads the row the cursor currently points to, so the caller positions and closes the cursor.
     * Each call creates a new Seat, and student is never set here, so it stays null until a caller
     * attaches one.
     */
    public static final Func1<Cursor, Seat> MAPPER = (cursor) -> {
        // getColumnIndexOrThrow throws IllegalArgumentException for a missing name, so the query
        // must select all ten columns, id included.
        final int colClassroomId = cursor.getColumnIndexOrThrow("classroom_id");
        final int colLastSyncDate = cursor.getColumnIndexOrThrow("last_sync_date");
        final int colYPosition = cursor.getColumnIndexOrThrow("y_position");
        final int colIsDeleted = cursor.getColumnIndexOrThrow("is_deleted");
        final int colXPosition = cursor.getColumnIndexOrThrow("x_position");
        final int colObjectId = cursor.getColumnIndexOrThrow("owner_id");
        final int colStudentId = cursor.getColumnIndexOrThrow("student_id");
        final int colLastModifiedDate = cursor.getColumnIndexOrThrow("last_modified_date");
        final int colId = cursor.getColumnIndexOrThrow("id");
        final int colCreatedDate = cursor.getColumnIndexOrThrow("created_date");

        final Seat mappedSeat = new Seat();

        if (colClassroomId >= 0) {
            mappedSeat.setClassroomId(cursor.getString(colClassroomId));
        }
        if (colLastSyncDate >= 0) {
            mappedSeat.setLastSyncDate(cursor.getLong(colLastSyncDate));
        }
        // Positions are read as floats, matching the Float values the builder writes. They are the
        // unscaled coordinates that Seat multiplies by a scale for display.
        if (colYPosition >= 0) {
            mappedSeat.setYPosition(cursor.getFloat(colYPosition));
        }
        // Only an integer 1 marks the seat as deleted, so 0 or any other value gives false.
        if (colIsDeleted >= 0) {
            mappedSeat.setDeleted(cursor.getInt(colIsDeleted) == 1);
        }
        if (colXPosition >= 0) {
            mappedSeat.setXPosition(cursor.getFloat(colXPosition));
        }
        if (colObjectId >= 0) {
            mappedSeat.setObjectId(cursor.getString(colObjectId));
        }
        if (colStudentId >= 0) {
            mappedSeat.setStudentId(cursor.getString(colStudentId));
        }
        if (colLastModifiedDate >= 0) {
            mappedSeat.setLastModifiedDate(cursor.getLong(colLastModifiedDate));
        }
        // Here the id column is a string and becomes tkID, the field that Seat's equals and
        // hashCode rely on.
        if (colId >= 0) {
            mappedSeat.setTkID(cursor.getString(colId));
        }
        if (colCreatedDate >= 0) {
            mappedSeat.setCreatedDate(cursor.getLong(colCreatedDate));
        }
        return mappedSeat;
    };

    /**
     * Each setter adds one column and returns this for chaining. Columns never set are left out of
     * the result, while AsNull writes an explicit SQL NULL instead. Setting a column again keeps
     * the last value.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues, not a copy, so later setter calls still change
         * it.
         */
        public ContentValues build() {return contentValues;}

        public ContentValuesBuilder classroomId(String classroomId) {
            contentValues.put("classroom_id", classroomId);
            return this;
        }

        public ContentValuesBuilder classroomIdAsNull() {
            contentValues.putNull("classroom_id");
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

        public ContentValuesBuilder yPosition(float yPosition) {
            contentValues.put("y_position", yPosition);
            return this;
        }

        public ContentValuesBuilder yPositionAsNull() {
            contentValues.putNull("y_position");
            return this;
        }

        /**
         * SQLite binds the Boolean as 1 or 0, which MAPPER's == 1 check reads back.
         */
        public ContentValuesBuilder deleted(boolean isDeleted) {
            contentValues.put("is_deleted", isDeleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("is_deleted");
            return this;
        }

        /**
         * Written as a Float, the same type MAPPER reads with getFloat, so unscaled fractional
         * positions survive the round trip.
         */
        public ContentValuesBuilder xPosition(float xPosition) {
            contentValues.put("x_position", xPosition);
            return this;
        }

        public ContentValuesBuilder xPositionAsNull() {
            contentValues.putNull("x_position");
            return this;
        }

        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put("owner_id", objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull("owner_id");
            return this;
        }

        public ContentValuesBuilder studentId(String studentId) {
            contentValues.put("student_id", studentId);
            return this;
        }

        public ContentValuesBuilder studentIdAsNull() {
            contentValues.putNull("student_id");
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

        /**
         * tkID is stored in the id column, pairing with MAPPER's getString on that column.
         */
        public ContentValuesBuilder tkID(String tkID) {
            contentValues.put("id", tkID);
            return this;
        }

        public ContentValuesBuilder tkIDAsNull() {
            contentValues.putNull("id");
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
    }
}
