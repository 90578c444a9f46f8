/*
 * Translates between tbl_grade_type rows and GradeType objects. MAPPER, an RxJava Func1, reads the
 * current cursor row into a new GradeType, and ContentValuesBuilder collects column values for
 * inserts or updates. The private constructor keeps the class from being instantiated, so callers
 * use the static MAPPER and contentValues().
 */
package com.cytetec.app.domain.database.orm.model.gradebook;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class GradeTypeMapper {

    private GradeTypeMapper() {
    }

    /**
     * Reads only the current row and does not move the cursor. getColumnIndexOrThrow throws
     * IllegalArgumentException for a missing column, so all eight columns must be in the query's
     * projection, and the >= 0 tests always pass when reached.
     */
    public static final Func1<Cursor, GradeType> MAPPER = new Func1<Cursor, GradeType>() {
        @Override
        public GradeType call(Cursor cursor) {
            GradeType obj = new GradeType();

            int tmpIndex;

            if ((tmpIndex = cursor.getColumnIndexOrThrow(GradeType.COLUMN_LAST_SYNC_DATE)) >= 0) {
                obj.setLastSyncDate(cursor.getLong(tmpIndex));
            }

            if ((tmpIndex = cursor.getColumnIndexOrThrow(GradeType.COLUMN_IS_DELETED)) >= 0) {
                // Only a stored 1 counts as deleted; 0 or any other integer gives false.
                obj.setDeleted(cursor.getInt(tmpIndex) == 1);
            }

            if ((tmpIndex = cursor.getColumnIndexOrThrow(GradeType.COLUMN_OBJECT_ID)) >= 0) {
                obj.setObjectId(cursor.getString(tmpIndex));
            }

            if ((tmpIndex = cursor.getColumnIndexOrThrow(GradeType.COLUMN_LAST_MODIFIED_DATE)) >= 0) {
                obj.setLastModifiedDate(cursor.getLong(tmpIndex));
            }

            if ((tmpIndex = cursor.getColumnIndexOrThrow(GradeType.COLUMN_ID)) >= 0) {
                obj.setTkId(cursor.getString(tmpIndex));
            }

            if ((tmpIndex = cursor.getColumnIndexOrThrow(GradeType.COLUMN_CREATED_DATE)) >= 0) {
                obj.setCreatedDate(cursor.getLong(tmpIndex));
            }

            // setValues also parses the JSON into the cached run-time list, so a values column
            // that cannot be parsed yields an empty list instead of failing the mapping.
            if ((tmpIndex = cursor.getColumnIndexOrThrow(GradeType.COLUMN_VALUES)) >= 0) {
                obj.setValues(cursor.getString(tmpIndex));
            }

            if ((tmpIndex = cursor.getColumnIndexOrThrow(GradeType.COLUMN_TITLE)) >= 0) {
                obj.setTitle(cursor.getString(tmpIndex));
            }
            return obj;
        }
    };

    /**
     * Starts a fresh builder on each call. Only the columns set on it end up in the ContentValues,
     * so an update touches just those columns.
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
         * Returns the builder's own ContentValues rather than a copy, so later builder calls still
         * change an instance that was already built.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
            contentValues.put(GradeType.COLUMN_LAST_SYNC_DATE, lastSyncDate);
            return this;
        }

        /**
         * The AsNull variants store an explicit SQL NULL, which differs from leaving the column
         * out: an update that includes it clears the column.
         */
        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull(GradeType.COLUMN_LAST_SYNC_DATE);
            return this;
        }

        /**
         * The boolean is stored as given; MAPPER reads the column back as true only when the
         * stored integer is 1.
         */
        public ContentValuesBuilder deleted(boolean deleted) {
            contentValues.put(GradeType.COLUMN_IS_DELETED, deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull(GradeType.COLUMN_IS_DELETED);
            return this;
        }

        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put(GradeType.COLUMN_OBJECT_ID, objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull(GradeType.COLUMN_OBJECT_ID);
            return this;
        }

        public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
            contentValues.put(GradeType.COLUMN_LAST_MODIFIED_DATE, lastModifiedDate);
            return this;
        }

        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull(GradeType.COLUMN_LAST_MODIFIED_DATE);
            return this;
        }

        /**
         * tkId is written to the id column, matching how MAPPER reads it back.
         */
        public ContentValuesBuilder tkId(String tkId) {
            contentValues.put(GradeType.COLUMN_ID, tkId);
            return this;
        }

        public ContentValuesBuilder tkIdAsNull() {
            contentValues.putNull(GradeType.COLUMN_ID);
            return this;
        }

        public ContentValuesBuilder createdDate(long createdDate) {
            contentValues.put(GradeType.COLUMN_CREATED_DATE, createdDate);
            return this;
        }

        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull(GradeType.COLUMN_CREATED_DATE);
            return this;
        }

        public ContentValuesBuilder values(String values) {
            contentValues.put(GradeType.COLUMN_VALUES, values);
            return this;
        }

        public ContentValuesBuilder valuesAsNull() {
            contentValues.putNull(GradeType.COLUMN_VALUES);
            return this;
        }

        public ContentValuesBuilder title(String title) {
            contentValues.put(GradeType.COLUMN_TITLE, title);
            return this;
        }

        public ContentValuesBuilder titleAsNull() {
            contentValues.putNull(GradeType.COLUMN_TITLE);
            return this;
        }

    }
}
