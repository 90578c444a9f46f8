/*
 * Converts between the behavior-type table and BehaviorType objects in both directions. MAPPER
 * turns the cursor's current row into a new object, for use as a query's row mapper.
 * contentValues() starts a fresh builder whose calls each add one column before build() hands the
 * values to a write. Both sides share the column constants on BehaviorType, so a renamed column
 * changes both at once. Nothing here holds state between calls except the values inside one
 * builder.
 */
package com.cytetec.app.domain.database.orm.model.behavior;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps tbl_behavior rows between a Cursor and a BehaviorType, and builds ContentValues for writes
 * using the column names declared on BehaviorType.
 */
public final class BehaviorTypeMapper {

    /**
     * Only static members are used; the private constructor keeps the class from being
     * instantiated.
     */
    private BehaviorTypeMapper() { }

    /**
     * Returns a new builder for each call, so values from one write never leak into the next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Reads the cursor's current row only. getColumnIndexOrThrow throws when a column is absent,
     * so the projection must hold every column of the table.
     */
    public static final Func1<Cursor, BehaviorType> MAPPER = (cursor) -> {
        // All twelve indices are looked up again on every call, so each mapped row resolves them
        // afresh; because getColumnIndexOrThrow throws on a missing column, none of them can be
        // negative and every >= 0 test below passes.
        final int colId = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_ID);
        final int colObjectId = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_OBJECT_ID);
        final int colTkID = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_TKID);
        final int colLastModifiedDate = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_LAST_MODIFIED_DATE);
        final int colCreatedDate = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_CREATED_DATE);
        final int colTitle = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_TITLE);
        final int colNote = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_NOTE);
        final int colType = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_BEHAVIOR_TYPE);
        final int colPositive = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_IS_POSITIVE);
        final int colIconPath = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_ICON_PATH);
        final int colLastSyncDate = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_LAST_SYNC_DATE);
        final int colDeleted = cursor.getColumnIndexOrThrow(BehaviorType.COLUMN_IS_DELETED);

        // A new object per row, so mapped rows never share state.
        final BehaviorType mappedBehaviorType = new BehaviorType();

        if (colId >= 0) {
            mappedBehaviorType.setId(cursor.getLong(colId));
        }
        if (colObjectId >= 0) {
            mappedBehaviorType.setObjectId(cursor.getString(colObjectId));
        }
        if (colTkID >= 0) {
            mappedBehaviorType.setTkID(cursor.getString(colTkID));
        }
        if (colLastModifiedDate >= 0) {
            mappedBehaviorType.setLastModifiedDate(cursor.getLong(colLastModifiedDate));
        }
        if (colCreatedDate >= 0) {
            mappedBehaviorType.setCreatedDate(cursor.getLong(colCreatedDate));
        }
        if (colTitle >= 0) {
            mappedBehaviorType.setTitle(cursor.getString(colTitle));
        }
        // The note column feeds the notes property; the builder's notes() writes back to it.
        if (colNote >= 0) {
            mappedBehaviorType.setNotes(cursor.getString(colNote));
        }
        if (colType >= 0) {
            // The behavior type is read as a plain int and passed on unchecked; no range is
            // enforced here.
            mappedBehaviorType.setType(cursor.getInt(colType));
        }
        // Only the stored value 1 counts as positive; 0 and NULL map to false.
        if (colPositive >= 0) {
            mappedBehaviorType.setPositive(cursor.getInt(colPositive) == 1);
        }
        if (colIconPath >= 0) {
            mappedBehaviorType.setIconPath(cursor.getString(colIconPath));
        }
        if (colLastSyncDate >= 0) {
            mappedBehaviorType.setLastSyncDate(cursor.getLong(colLastSyncDate));
        }
        if (colDeleted >= 0) {
            // Same rule as the positive flag: only a stored 1 marks the row deleted.
            mappedBehaviorType.setDeleted(cursor.getInt(colDeleted) == 1);
        }
        return mappedBehaviorType;
    };

    /**
     * Accumulates column values for a single write. Columns never set are left out, so an update
     * leaves them untouched; the AsNull variants write NULL explicitly.
     */
    public static class ContentValuesBuilder {

        /**
         * Held for the builder's whole life and handed out by build(), so changes made after
         * build() still reach the caller's values.
         */
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the live ContentValues rather than a copy.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder id(long id) {
            // ContentValues.put replaces any earlier value for the same key, so calling id() and
            // then idAsNull() leaves NULL: the last call for a column wins, and the same holds for
            // every pair below.
            contentValues.put(BehaviorType.COLUMN_ID, id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_ID);
            return this;
        }

        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put(BehaviorType.COLUMN_OBJECT_ID, objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_OBJECT_ID);
            return this;
        }

        public ContentValuesBuilder tkID(String tkID) {
            contentValues.put(BehaviorType.COLUMN_TKID, tkID);
            return this;
        }

        public ContentValuesBuilder tkIDAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_TKID);
            return this;
        }

        public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
            contentValues.put(BehaviorType.COLUMN_LAST_MODIFIED_DATE, lastModifiedDate);
            return this;
        }

        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_LAST_MODIFIED_DATE);
            return this;
        }

        public ContentValuesBuilder createdDate(long createdDate) {
            contentValues.put(BehaviorType.COLUMN_CREATED_DATE, createdDate);
            return this;
        }

        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_CREATED_DATE);
            return this;
        }

        public ContentValuesBuilder title(String title) {
            contentValues.put(BehaviorType.COLUMN_TITLE, title);
            return this;
        }

        public ContentValuesBuilder titleAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_TITLE);
            return this;
        }

        public ContentValuesBuilder notes(String notes) {
            contentValues.put(BehaviorType.COLUMN_NOTE, notes);
            return this;
        }

        public ContentValuesBuilder notesAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_NOTE);
            return this;
        }

        public ContentValuesBuilder type(int type) {
            contentValues.put(BehaviorType.COLUMN_BEHAVIOR_TYPE, type);
            return this;
        }

        public ContentValuesBuilder typeAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_BEHAVIOR_TYPE);
            return this;
        }

        public ContentValuesBuilder positive(boolean positive) {
            // The boolean is stored by SQLite as 1 or 0, which MAPPER's == 1 test reads back as
            // true or false.
            contentValues.put(BehaviorType.COLUMN_IS_POSITIVE, positive);
            return this;
        }

        public ContentValuesBuilder positiveAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_IS_POSITIVE);
            return this;
        }

        public ContentValuesBuilder iconPath(String iconPath) {
            // The icon path is stored as given; nothing here checks that it points to anything.
            contentValues.put(BehaviorType.COLUMN_ICON_PATH, iconPath);
            return this;
        }

        public ContentValuesBuilder iconPathAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_ICON_PATH);
            return this;
        }

        public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
            // A sync date set here is independent of lastModifiedDate; each column is written only
            // if its own method is called.
            contentValues.put(BehaviorType.COLUMN_LAST_SYNC_DATE, lastSyncDate);
            return this;
        }

        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull(BehaviorType.COLUMN_LAST_SYNC_DATE);
            return this;
        }

        public ContentValuesBuilder deleted(boolean deleted) {
            // Same 1 or 0 storage as positive(), matching the deleted test in MAPPER.
            contentValues.put(BehaviorType.COLUMN_IS_DELETED, deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            // Writing NULL differs from leaving the column out: an update with this clears the
            // stored flag, while an update without any deleted call keeps it.
            contentValues.putNull(BehaviorType.COLUMN_IS_DELETED);
            return this;
        }
    }
}
