/*
 * Converts between the behavior alert count model and database rows. MAPPER turns the cursor's
 * current row into a model, and ContentValuesBuilder collects column values for an insert or
 * update. The class cannot be instantiated, so everything goes through its static members.
 */
package com.cytetec.app.domain.database.orm.model.student;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class StudentAlertBehaviorCountMapper {


    public static final Func1<Cursor, StudentAlertBehaviorCount> MAPPER = new Func1<Cursor, StudentAlertBehaviorCount>() {
        @Override
        public StudentAlertBehaviorCount call(Cursor cursor) {

            // Both lookups throw IllegalArgumentException if the column is missing, so the query
            // must return both names.
            final int indexOfStudentId = cursor.getColumnIndexOrThrow(StudentAlertBehaviorCount.COLUMN_STUDENT_ID);
            final int indexOfBehaviorCount = cursor.getColumnIndexOrThrow(StudentAlertBehaviorCount.COLUMN_BEHAVIOR_COUNT);

            // Any field left unset stays at 0. Only the cursor's current row is read, and the
            // cursor is neither moved nor closed.
            StudentAlertBehaviorCount model = new StudentAlertBehaviorCount();

            if (indexOfStudentId >= 0) {
                model.setStudentId(cursor.getLong(indexOfStudentId));
            }

            if (indexOfBehaviorCount >= 0) {
                model.setBehaviorCount(cursor.getInt(indexOfBehaviorCount));
            }

            return model;
        }
    };

    private StudentAlertBehaviorCountMapper() {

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
         * Returns the builder's own ContentValues, not a copy, so later setter calls still change
         * it. Putting the same column twice keeps the last value.
         */
        public ContentValues build() {
            return contentValues;
        }


        public ContentValuesBuilder studentId(long studentId){
            contentValues.put(StudentAlertBehaviorCount.COLUMN_STUDENT_ID,studentId);
            return this;
        }

        public ContentValuesBuilder studentIdAsNull() {
            contentValues.putNull(StudentAlertBehaviorCount.COLUMN_STUDENT_ID);
            return this;
        }

        public ContentValuesBuilder behaviorCount(int behaviorCount){
            contentValues.put(StudentAlertBehaviorCount.COLUMN_BEHAVIOR_COUNT,behaviorCount);
            return this;
        }

        public ContentValuesBuilder behaviorCountAsNull() {
            contentValues.putNull(StudentAlertBehaviorCount.COLUMN_BEHAVIOR_COUNT);
            return this;
        }
    }
}
