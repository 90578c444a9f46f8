/*
 * Moves attendance summary rows between the database and AttendanceList. MAPPER turns the cursor's
 * current row into a new AttendanceList by looking up each alias and copying the value with the
 * matching type; callers move the cursor and call it once per row. contentValues() starts a fresh
 * ContentValuesBuilder whose setters each put one alias and return the builder, so calls chain and
 * end with build. sum has no column: the mapper leaves it at 0 and the builder never writes it.
 */
package com.cytetec.app.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import static com.cytetec.app.domain.model.AttendanceList.*;

/**
 * Converts attendance summary rows to AttendanceList: MAPPER reads a cursor row,
 * ContentValuesBuilder builds values under the same column aliases.
 */
public final class AttendanceListMapper {

    /**
     * Stateless, so one shared instance serves every row. Reads the current row only and never
     * moves the cursor.
     */
    public static final Func1<Cursor, AttendanceList> MAPPER = new Func1<Cursor, AttendanceList>() {
        @Override
        public AttendanceList call(Cursor cursor) {
            // getColumnIndexOrThrow throws when an alias is missing, so the query's projection
            // must name all five.
            int countIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_ATTENDANCE_COUNT);
            int idIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_ATTENDANCE_ID);
            int titleIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_ATTENDANCE_TITLE);
            int typeIdIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_ATTENDANCE_TYPE_ID);
            int colorIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_ATTENDANCE_COLOR);

            // A fresh object per row, so rows mapped one after another never share state.
            AttendanceList attendanceList = new AttendanceList();

            // These checks never fail after getColumnIndexOrThrow; a NULL number reads as 0 and
            // a NULL text as null.
            if (countIndex >= 0)
                attendanceList.setClassAttendanceCount(cursor.getInt(countIndex));

            if (idIndex >= 0)
                attendanceList.setClassAttendanceId(cursor.getLong(idIndex));

            if (titleIndex >= 0)
                attendanceList.setClassAttendanceTitle(cursor.getString(titleIndex));

            if (typeIdIndex >= 0)
                attendanceList.setClassAttendanceTypeId(cursor.getString(typeIdIndex));

            if (colorIndex >= 0)
                attendanceList.setClassAttendanceColor(cursor.getInt(colorIndex));

            return attendanceList;
        }
    };

    private AttendanceListMapper() {
    }

    /**
     * Each call returns a new builder, so values from one build do not carry into the next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Chained setters over one ContentValues. Setting the same column twice keeps the last value,
     * whether from a setter or its AsNull partner, and a column never set is absent from the
     * result.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues; further builder calls change that same object.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder classAttendanceCount(int classAttendanceCount) {
            contentValues.put(COLUMN_CLASS_ATTENDANCE_COUNT, classAttendanceCount);
            return this;
        }

        /**
         * putNull stores an explicit null under the key, which differs from leaving the column
         * out: an insert or update then writes NULL for that column.
         */
        public ContentValuesBuilder classAttendanceCountAsNull() {
            contentValues.putNull(COLUMN_CLASS_ATTENDANCE_COUNT);
            return this;
        }

        /**
         * Stored as a long, matching the getLong the mapper uses to read it back.
         */
        public ContentValuesBuilder classAttendanceId(long classAttendanceId) {
            contentValues.put(COLUMN_CLASS_ATTENDANCE_ID, classAttendanceId);
            return this;
        }

        public ContentValuesBuilder classAttendanceIdAsNull() {
            contentValues.putNull(COLUMN_CLASS_ATTENDANCE_ID);
            return this;
        }

        /**
         * A null title is stored as a null value, just as classAttendanceTitleAsNull does.
         */
        public ContentValuesBuilder classAttendanceTitle(String classAttendanceTitle) {
            contentValues.put(COLUMN_CLASS_ATTENDANCE_TITLE, classAttendanceTitle);
            return this;
        }

        public ContentValuesBuilder classAttendanceTitleAsNull() {
            contentValues.putNull(COLUMN_CLASS_ATTENDANCE_TITLE);
            return this;
        }

        public ContentValuesBuilder classAttendanceTypeId(String classAttendanceTypeId) {
            contentValues.put(COLUMN_CLASS_ATTENDANCE_TYPE_ID, classAttendanceTypeId);
            return this;
        }

        public ContentValuesBuilder classAttendanceTypeIdAsNull() {
            contentValues.putNull(COLUMN_CLASS_ATTENDANCE_TYPE_ID);
            return this;
        }

        public ContentValuesBuilder classAttendanceColor(int classAttendanceColor) {
            // The ARGB int is stored as is; an opaque red such as 0xFFFF0000 is -65536 as an int
            // and stays negative.
            contentValues.put(COLUMN_CLASS_ATTENDANCE_COLOR, classAttendanceColor);
            return this;
        }

        public ContentValuesBuilder classAttendanceColorAsNull() {
            contentValues.putNull(COLUMN_CLASS_ATTENDANCE_COLOR);
            return this;
        }
    }
}
