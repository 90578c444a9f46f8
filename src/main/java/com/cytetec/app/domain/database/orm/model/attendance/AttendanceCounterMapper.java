/*
 * Maps rows that pair an attendance type with a count to AttendanceCounter objects, and builds
 * ContentValues for them. Unlike the other mappers, it uses literal column names: color, id,
 * counter and title. MAPPER reads the cursor's current row, and contentValues() opens a chaining
 * builder whose methods each set one column.
 */
package com.cytetec.app.domain.database.orm.model.attendance;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class AttendanceCounterMapper {

    private AttendanceCounterMapper() {
    }

    public static final Func1<Cursor, AttendanceCounter> MAPPER = new Func1<Cursor, AttendanceCounter>() {
        @Override
        public AttendanceCounter call(Cursor cursor) {
            // Each lookup throws IllegalArgumentException before any field is set if the query
            // does not return a column with exactly this name, so the index checks below only ever
            // see valid indexes.
            final int colorIndex = cursor.getColumnIndexOrThrow("color");
            final int idIndex = cursor.getColumnIndexOrThrow("id");
            final int counterIndex = cursor.getColumnIndexOrThrow("counter");
            final int titleIndex = cursor.getColumnIndexOrThrow("title");

            final AttendanceCounter attendanceCounter = new AttendanceCounter();

            // color and counter are read as int and id as long, so the builder's parameter types
            // below match these reads.
            if (colorIndex >= 0) attendanceCounter.setColor(cursor.getInt(colorIndex));
            if (idIndex >= 0) attendanceCounter.setId(cursor.getLong(idIndex));
            if (counterIndex >= 0) attendanceCounter.setCounter(cursor.getInt(counterIndex));
            if (titleIndex >= 0) attendanceCounter.setAttendanceTypeTitle(cursor.getString(titleIndex));

            return attendanceCounter;
        }
    };

    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        private ContentValues contentValues = new ContentValues();

        private ContentValuesBuilder() { }

        /**
         * Returns the builder's own ContentValues rather than a copy.
         */
        public ContentValues build() {
            return this.contentValues;
        }

        public ContentValuesBuilder color(int color) {
            contentValues.put("color", color);
            return this;
        }

        public ContentValuesBuilder colorAsNull() {
            contentValues.putNull("color");
            return this;
        }

        public ContentValuesBuilder id(long id) {
            contentValues.put("id", id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("id");
            return this;
        }

        public ContentValuesBuilder counter(int counter) {
            contentValues.put("counter", counter);
            return this;
        }

        public ContentValuesBuilder counterAsNull() {
            contentValues.putNull("counter");
            return this;
        }

        /**
         * The attendance type title is stored under the column name title, which is the same name
         * MAPPER reads it from.
         */
        public ContentValuesBuilder attendanceTypeTitle(String attendanceTypeTitle) {
            contentValues.put("title", attendanceTypeTitle);
            return this;
        }

        public ContentValuesBuilder attendanceTypeTitleAsNull() {
            contentValues.putNull("title");
            return this;
        }
    }
}
