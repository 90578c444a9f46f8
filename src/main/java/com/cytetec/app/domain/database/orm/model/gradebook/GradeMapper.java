/*
 * Converts between database rows and Grade objects. MAPPER builds a Grade from the cursor's
 * current row by column name, and ContentValuesBuilder collects column values through chained
 * calls for inserts or updates. Both sides spell column names as string literals, so a renamed
 * column must be changed in the reads and the writes together. Booleans go in as Boolean and come
 * back as an int compared with 1.
 */
package com.cytetec.app.domain.database.orm.model.gradebook;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class GradeMapper {

    /**
     * Reads only the current row, which the caller must already have positioned. The cursor must
     * return all nine columns named below, since getColumnIndexOrThrow throws
     * IllegalArgumentException for any missing one.
     */
    public static final Func1<Cursor,Grade> MAPPER = new Func1<Cursor, Grade>() {
        @Override
        public Grade call(Cursor cursor) {
            // Column Indexes
            int COLUMN_LAST_SYNC_DATE_INDEX = cursor.getColumnIndexOrThrow("last_sync_date");
            int COLUMN_GRADE_VALUE_INDEX = cursor.getColumnIndexOrThrow("grade_value");
            int COLUMN_IS_DELETED_INDEX = cursor.getColumnIndexOrThrow("is_deleted");
            int COLUMN_OBJECT_ID_INDEX = cursor.getColumnIndexOrThrow("owner_id");
            int COLUMN_GRADABLE_ITEM_ID_INDEX = cursor.getColumnIndexOrThrow("gradable_item_id");
            int COLUMN_STUDENT_ID_INDEX = cursor.getColumnIndexOrThrow("student_id");
            int COLUMN_LAST_MODIFIED_DATE_INDEX = cursor.getColumnIndexOrThrow("last_modified_date");
            int COLUMN_ID_INDEX = cursor.getColumnIndexOrThrow("id");
            int COLUMN_CREATED_DATE_INDEX = cursor.getColumnIndexOrThrow("created_date");
            // A new Grade per row; only the columns read below set its fields.
            Grade object = new Grade();
            // process and set to object;
            if (COLUMN_LAST_SYNC_DATE_INDEX >= 0) {
                object.setLastSyncDate(cursor.getLong(COLUMN_LAST_SYNC_DATE_INDEX));
            }
            if (COLUMN_GRADE_VALUE_INDEX >= 0) {
                // grade_value is read as a float, matching the float the builder writes.
                object.setGradeValue(cursor.getFloat(COLUMN_GRADE_VALUE_INDEX));
            }
            if (COLUMN_IS_DELETED_INDEX >= 0) {
                // Only a stored 1 counts as deleted; 0 or any other integer gives false.
                object.setDeleted((int) cursor.getInt(COLUMN_IS_DELETED_INDEX) == 1);
            }
            if (COLUMN_OBJECT_ID_INDEX >= 0) {
                object.setObjectId(cursor.getString(COLUMN_OBJECT_ID_INDEX));
            }
            if (COLUMN_GRADABLE_ITEM_ID_INDEX >= 0) {
                object.setGradableItemId(cursor.getString(COLUMN_GRADABLE_ITEM_ID_INDEX));
            }
            if (COLUMN_STUDENT_ID_INDEX >= 0) {
                object.setStudentId(cursor.getString(COLUMN_STUDENT_ID_INDEX));
            }
            if (COLUMN_LAST_MODIFIED_DATE_INDEX >= 0) {
                object.setLastModifiedDate(cursor.getLong(COLUMN_LAST_MODIFIED_DATE_INDEX));
            }
            if (COLUMN_ID_INDEX >= 0) {
                // The id column becomes tkId.
                object.setTkId(cursor.getString(COLUMN_ID_INDEX));
            }
            if (COLUMN_CREATED_DATE_INDEX >= 0) {
                object.setCreatedDate(cursor.getLong(COLUMN_CREATED_DATE_INDEX));
            }
            return object;
        }
    };

    private GradeMapper() {
    }

    /**
     * A fresh builder on every call, so no values carry over between writes.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Each setter puts one column and returns this. A repeated column keeps its last value. build
     * returns the builder's own ContentValues, so later setter calls change what was already
     * returned. Columns never set are absent, and in an update they keep their stored values.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues;
        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        public ContentValues build() {
            return contentValues;
        }
        public ContentValuesBuilder lastSyncDate(long value) {
            contentValues.put("last_sync_date", value);
            return this;
        }
        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull("last_sync_date");
            return this;
        }
        public ContentValuesBuilder gradeValue(float value) {
            contentValues.put("grade_value", value);
            return this;
        }
        public ContentValuesBuilder gradeValueAsNull() {
            contentValues.putNull("grade_value");
            return this;
        }
        public ContentValuesBuilder deleted(boolean value) {
            // SQLite binds the Boolean as 1 or 0, the values the mapper compares with 1.
            contentValues.put("is_deleted", value);
            return this;
        }
        public ContentValuesBuilder deletedAsNull() {
            // Puts an explicit NULL, which differs from leaving the column out of the values.
            contentValues.putNull("is_deleted");
            return this;
        }
        public ContentValuesBuilder objectId(String value) {
            contentValues.put("owner_id", value);
            return this;
        }
        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull("owner_id");
            return this;
        }
        public ContentValuesBuilder gradableItemId(String value) {
            contentValues.put("gradable_item_id", value);
            return this;
        }
        public ContentValuesBuilder gradableItemIdAsNull() {
            contentValues.putNull("gradable_item_id");
            return this;
        }
        public ContentValuesBuilder studentId(String value) {
            contentValues.put("student_id", value);
            return this;
        }
        public ContentValuesBuilder studentIdAsNull() {
            contentValues.putNull("student_id");
            return this;
        }
        public ContentValuesBuilder lastModifiedDate(long value) {
            contentValues.put("last_modified_date", value);
            return this;
        }
        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull("last_modified_date");
            return this;
        }
        public ContentValuesBuilder tkId(String value) {
            contentValues.put("id", value);
            return this;
        }
        public ContentValuesBuilder tkIdAsNull() {
            contentValues.putNull("id");
            return this;
        }
        public ContentValuesBuilder createdDate(long value) {
            contentValues.put("created_date", value);
            return this;
        }
        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull("created_date");
            return this;
        }
    }
}
