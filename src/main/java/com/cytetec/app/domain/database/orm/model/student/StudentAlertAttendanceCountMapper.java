/*
 * Converts between the attendance alert count model and database rows. MAPPER turns the cursor's
 * current row into a model, and ContentValuesBuilder collects column values for an insert or
 * update. The class cannot be instantiated, so everything goes through its static members.
 */
package com.cytetec.app.domain.database.orm.model.student;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class StudentAlertAttendanceCountMapper {


    public static final Func1<Cursor, StudentAlertAttendanceCount> MAPPER = new Func1<Cursor, StudentAlertAttendanceCount>() {
        @Override
        public StudentAlertAttendanceCount call(Cursor cursor) {

            // getColumnIndexOrThrow throws IllegalArgumentException when a column is missing from
            // the cursor, so the query must select both names.
            final int indexOfAttendanceCount = cursor.getColumnIndexOrThrow(StudentAlertAttendanceCount.COLUMN_ATTENDANCE_COUNT);
            final int indexOfStudentID = cursor.getColumnIndexOrThrow(StudentAlertAttendanceCount.COLUMN_STUDENT_ID);

            // Reads only the row the cursor currently points to. The cursor is neither moved nor
            // closed here.
            StudentAlertAttendanceCount model = new StudentAlertAttendanceCount();

            if (indexOfAttendanceCount >= 0) {
                model.setAttendanceCount(cursor.getInt(indexOfAttendanceCount));
            }

            if (indexOfStudentID >= 0) {
                model.setStudentId(cursor.getLong(indexOfStudentID));
            }

            return model;
        }
    };

    private StudentAlertAttendanceCountMapper() {
    }

    /**
     * Each call returns a fresh builder with its own empty ContentValues.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();

        }

        /**
         * Returns the builder's own ContentValues, not a copy, so further setter calls still
         * change it. Setting the same column twice keeps the last value.
         */
        public ContentValues build() {
            return contentValues;
        }


        public ContentValuesBuilder attendanceCount(int attendanceCount){
            contentValues.put(StudentAlertAttendanceCount.COLUMN_ATTENDANCE_COUNT,attendanceCount);
            return this;
        }

        public ContentValuesBuilder attendanceCountAsNull() {
            contentValues.putNull(StudentAlertAttendanceCount.COLUMN_ATTENDANCE_COUNT);
            return this;
        }

        public ContentValuesBuilder studentId(long studentId){
            contentValues.put(StudentAlertAttendanceCount.COLUMN_STUDENT_ID,studentId);
            return this;
        }

        public ContentValuesBuilder studentIdAsNull() {
            contentValues.putNull(StudentAlertAttendanceCount.COLUMN_STUDENT_ID);
            return this;
        }

    }
}
