/*
 * Converts between database rows and LastSyncDate objects. MAPPER turns the cursor's current row
 * into a new object, and contentValues() starts a chaining builder that collects column values for
 * an insert or update. Both directions use LastSyncDate's column constants, so they stay tied to
 * the same four columns. Each builder method puts one column and returns the same builder, and
 * build() hands back what was collected.
 */
package com.cytetec.app.domain.database.orm.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class LastSyncDateMapper {

    private LastSyncDateMapper() {
    }

    /**
     * Reads only the row the cursor is already on, so the caller must position it first.
     * getColumnIndexOrThrow throws IllegalArgumentException for a missing column, so the query
     * must select all four columns, and each index check below passes whenever it is reached.
     */
    public static final Func1<Cursor, LastSyncDate> MAPPER = new Func1<Cursor, LastSyncDate>() {
        @Override
        public LastSyncDate call(Cursor cursor) {
            final int image_last_sync_dateIndex = cursor.getColumnIndexOrThrow(LastSyncDate.COLUMN_IMAGE_LAST_SYNC_DATE);
            final int last_sync_dateIndex = cursor.getColumnIndexOrThrow(LastSyncDate.COLUMN_LAST_SYNC_DATE);
            final int owner_idIndex = cursor.getColumnIndexOrThrow(LastSyncDate.COLUMN_OBJECT_ID);
            final int table_nameIndex = cursor.getColumnIndexOrThrow(LastSyncDate.COLUMN_TABLE_NAME);

            final LastSyncDate lastSyncDate = new LastSyncDate();

            if (image_last_sync_dateIndex >= 0) lastSyncDate.setImageLastSyncDate(cursor.getString(image_last_sync_dateIndex));
            if (last_sync_dateIndex >= 0) lastSyncDate.setLastSyncDate(cursor.getString(last_sync_dateIndex));
            if (owner_idIndex >= 0) lastSyncDate.setObjectId(cursor.getString(owner_idIndex));
            if (table_nameIndex >= 0) lastSyncDate.setTableName(cursor.getString(table_nameIndex));

            return lastSyncDate;
        }
    };

    /**
     * Every call returns a fresh builder with empty ContentValues; a column that is never set is
     * absent from the result and so is left alone by an update.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        private ContentValues contentValues = new ContentValues();

        private ContentValuesBuilder() { }

        /**
         * Returns the builder's own ContentValues, not a copy, so later builder calls also change
         * an object that was already built.
         */
        public ContentValues build() {
            return this.contentValues;
        }

        public ContentValuesBuilder imageLastSyncDate(String imageLastSyncDate) {
            contentValues.put(LastSyncDate.COLUMN_IMAGE_LAST_SYNC_DATE, imageLastSyncDate);
            return this;
        }

        /**
         * Stores an explicit SQL NULL, so an update clears the column, whereas skipping the column
         * leaves its stored value unchanged.
         */
        public ContentValuesBuilder imageLastSyncDateAsNull() {
            contentValues.putNull(LastSyncDate.COLUMN_IMAGE_LAST_SYNC_DATE);
            return this;
        }

        public ContentValuesBuilder lastSyncDate(String lastSyncDate) {
            contentValues.put(LastSyncDate.COLUMN_LAST_SYNC_DATE, lastSyncDate);
            return this;
        }

        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull(LastSyncDate.COLUMN_LAST_SYNC_DATE);
            return this;
        }

        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put(LastSyncDate.COLUMN_OBJECT_ID, objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull(LastSyncDate.COLUMN_OBJECT_ID);
            return this;
        }

        public ContentValuesBuilder tableName(String tableName) {
            contentValues.put(LastSyncDate.COLUMN_TABLE_NAME, tableName);
            return this;
        }

        public ContentValuesBuilder tableNameAsNull() {
            contentValues.putNull(LastSyncDate.COLUMN_TABLE_NAME);
            return this;
        }
    }

}
