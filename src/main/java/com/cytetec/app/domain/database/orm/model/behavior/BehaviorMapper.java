/*
 * Converts between Behavior objects and database rows in both directions. MAPPER is an RxJava
 * Func1 that turns the cursor's current row into a new Behavior, looking up each column index by
 * name on every call. contentValues() starts a ContentValuesBuilder whose chained calls fill a
 * ContentValues for an insert or update. Both sides go through the column constants on Behavior,
 * so a column renamed there changes reading and writing together. The class holds no state of its
 * own and cannot be instantiated.
 */
package com.cytetec.app.domain.database.orm.model.behavior;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class BehaviorMapper {

    /**
     * Private so nothing creates an instance; only the static MAPPER and contentValues() are meant
     * to be used.
     */
    private BehaviorMapper() {
    }

    /**
     * Reads the row the cursor is already positioned on and never moves the cursor, so the caller
     * must step it (for example with moveToNext) before each call. Each call builds a fresh
     * Behavior. behaviorIconName and behaviorTypeTKId are never read here and stay null.
     */
    public static final Func1<Cursor, Behavior> MAPPER = new Func1<Cursor, Behavior>() {
        @Override
        public Behavior call(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent from the
            // cursor. Any query whose rows go through this mapper must therefore select all
            // sixteen columns looked up below, class_name included, or the first missing one
            // aborts the mapping.
            int columnIndexOfDate = cursor.getColumnIndexOrThrow(Behavior.COLUMN_DATE);
            int columnIndexOfNotes = cursor.getColumnIndexOrThrow(Behavior.COLUMN_NOTES);
            int columnIndexOfObjectId = cursor.getColumnIndexOrThrow(Behavior.COLUMN_OBJECT_ID);
            int columnIndexOfClassId = cursor.getColumnIndexOrThrow(Behavior.COLUMN_CLASS_ID);
            int columnIndexOfBehaviorType = cursor.getColumnIndexOrThrow(Behavior.COLUMN_BEHAVIOR_TYPE);
            int columnIndexOfStudentId = cursor.getColumnIndexOrThrow(Behavior.COLUMN_STUDENT_ID);
            int columnIndexOfDescription = cursor.getColumnIndexOrThrow(Behavior.COLUMN_DESCRIPTION);
            int columnIndexOfLastModifiedDate = cursor.getColumnIndexOrThrow(Behavior.COLUMN_LAST_MODIFIED_DATE);
            int columnIndexOfBehaviorId = cursor.getColumnIndexOrThrow(Behavior.COLUMN_BEHAVIOR_ID);
            int columnIndexOfTitle = cursor.getColumnIndexOrThrow(Behavior.COLUMN_TITLE);
            int columnIndexOfLastSyncDate = cursor.getColumnIndexOrThrow(Behavior.COLUMN_LAST_SYNC_DATE);
            int columnIndexOfDeleted = cursor.getColumnIndexOrThrow(Behavior.COLUMN_IS_DELETED);
            int columnIndexOfTKId = cursor.getColumnIndexOrThrow(Behavior.COLUMN_TKID);
            int columnIndexOfId = cursor.getColumnIndexOrThrow(Behavior.COLUMN_ID);
            int columnIndexOfCreatedDate = cursor.getColumnIndexOrThrow(Behavior.COLUMN_CREATED_DATE);
            int columnIndexOfClassName = cursor.getColumnIndexOrThrow(Behavior.COLUMN_CLASS_NAME);
            Behavior object = new Behavior();
            // Each block copies one column into one setter. The blocks touch distinct fields, so
            // their order does not change the result.
            if (columnIndexOfDate >= 0) {
                object.setBehaviorDate(cursor.getLong(columnIndexOfDate));
            }
            if (columnIndexOfNotes >= 0) {
                object.setNotes(cursor.getString(columnIndexOfNotes));
            }
            if (columnIndexOfObjectId >= 0) {
                object.setObjectId(cursor.getString(columnIndexOfObjectId));
            }
            if (columnIndexOfClassId >= 0) {
                object.setClassroomId(cursor.getLong(columnIndexOfClassId));
            }
            if (columnIndexOfBehaviorType >= 0) {
                object.setBehaviorType(cursor.getInt(columnIndexOfBehaviorType));
            }
            if (columnIndexOfStudentId >= 0) {
                object.setStudentId(cursor.getLong(columnIndexOfStudentId));
            }
            if (columnIndexOfDescription >= 0) {
                object.setDescription(cursor.getString(columnIndexOfDescription));
            }
            if (columnIndexOfLastModifiedDate >= 0) {
                object.setLastModifiedDate(cursor.getLong(columnIndexOfLastModifiedDate));
            }
            // The behavior_id column fills behaviorTypeId, not id. The object's own id comes from
            // the id column further down.
            if (columnIndexOfBehaviorId >= 0) {
                object.setBehaviorTypeId(cursor.getLong(columnIndexOfBehaviorId));
            }
            if (columnIndexOfTitle >= 0) {
                object.setTitle(cursor.getString(columnIndexOfTitle));
            }
            if (columnIndexOfLastSyncDate >= 0) {
                object.setLastSyncDate(cursor.getLong(columnIndexOfLastSyncDate));
            }
            if (columnIndexOfDeleted >= 0) {
                // Only a stored 1 counts as deleted: 0, 2 or any other integer gives false.
                object.setDeleted(cursor.getInt(columnIndexOfDeleted) == 1);
            }
            if (columnIndexOfTKId >= 0) {
                // The raw stored value goes into the field, and Behavior.getTkID applies
                // uppercasing only when it is read. Lowercase text in the table therefore reads
                // back uppercased through the getter.
                object.setTkID(cursor.getString(columnIndexOfTKId));
            }
            if (columnIndexOfId >= 0) {
                object.setId(cursor.getLong(columnIndexOfId));
            }
            if (columnIndexOfCreatedDate >= 0) {
                object.setCreatedDate(cursor.getLong(columnIndexOfCreatedDate));
            }
            if (columnIndexOfClassName >= 0) {
                object.setClassName(cursor.getString(columnIndexOfClassName));
            }
            return object;
        }
    };

    /**
     * Each call returns a new builder with its own empty ContentValues, so values put through one
     * builder never appear in another.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Fluent writer for Behavior columns: each method puts one column into the held ContentValues
     * and returns this for chaining. Columns never touched are absent from the result, so an
     * update leaves them as they are and an insert falls back to the table defaults. The AsNull
     * variants instead put an explicit SQL NULL. Setting a column twice keeps the last value,
     * since ContentValues is keyed by column name.
     */
    public static class ContentValuesBuilder {

        private ContentValues contentValues;

        /**
         * Private, so builders come only from BehaviorMapper.contentValues().
         */
        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the held instance itself, not a copy. Builder calls made after build still
         * change the ContentValues already handed out.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder behaviorDate(long behaviorDate) {
            contentValues.put(Behavior.COLUMN_DATE, behaviorDate);
            return this;
        }

        public ContentValuesBuilder behaviorDateAsNull() {
            contentValues.putNull(Behavior.COLUMN_DATE);
            return this;
        }

        public ContentValuesBuilder notes(String notes) {
            contentValues.put(Behavior.COLUMN_NOTES, notes);
            return this;
        }

        public ContentValuesBuilder notesAsNull() {
            contentValues.putNull(Behavior.COLUMN_NOTES);
            return this;
        }

        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put(Behavior.COLUMN_OBJECT_ID, objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull(Behavior.COLUMN_OBJECT_ID);
            return this;
        }

        public ContentValuesBuilder classroomId(long classId) {
            contentValues.put(Behavior.COLUMN_CLASS_ID, classId);
            return this;
        }

        public ContentValuesBuilder classroomIdAsNull() {
            contentValues.putNull(Behavior.COLUMN_CLASS_ID);
            return this;
        }

        public ContentValuesBuilder behaviorType(int behaviorType) {
            contentValues.put(Behavior.COLUMN_BEHAVIOR_TYPE, behaviorType);
            return this;
        }

        public ContentValuesBuilder behaviorTypeAsNull() {
            contentValues.putNull(Behavior.COLUMN_BEHAVIOR_TYPE);
            return this;
        }

        public ContentValuesBuilder studentId(long studentId) {
            contentValues.put(Behavior.COLUMN_STUDENT_ID, studentId);
            return this;
        }

        public ContentValuesBuilder studentIdAsNull() {
            contentValues.putNull(Behavior.COLUMN_STUDENT_ID);
            return this;
        }

        public ContentValuesBuilder description(String description) {
            contentValues.put(Behavior.COLUMN_DESCRIPTION, description);
            return this;
        }

        public ContentValuesBuilder descriptionAsNull() {
            contentValues.putNull(Behavior.COLUMN_DESCRIPTION);
            return this;
        }

        public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
            contentValues.put(Behavior.COLUMN_LAST_MODIFIED_DATE, lastModifiedDate);
            return this;
        }

        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull(Behavior.COLUMN_LAST_MODIFIED_DATE);
            return this;
        }

        /**
         * Writes under COLUMN_BEHAVIOR_ID ("behavior_id"), the same column MAPPER reads back into
         * behaviorTypeId.
         */
        public ContentValuesBuilder behaviorTypeId(long behaviorTypeId) {
            contentValues.put(Behavior.COLUMN_BEHAVIOR_ID, behaviorTypeId);
            return this;
        }

        public ContentValuesBuilder behaviorTypeIdAsNull() {
            contentValues.putNull(Behavior.COLUMN_BEHAVIOR_ID);
            return this;
        }

        public ContentValuesBuilder title(String title) {
            contentValues.put(Behavior.COLUMN_TITLE, title);
            return this;
        }

        public ContentValuesBuilder titleAsNull() {
            contentValues.putNull(Behavior.COLUMN_TITLE);
            return this;
        }

        public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
            contentValues.put(Behavior.COLUMN_LAST_SYNC_DATE, lastSyncDate);
            return this;
        }

        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull(Behavior.COLUMN_LAST_SYNC_DATE);
            return this;
        }

        /**
         * Stores a Boolean. MAPPER reads this column back with getInt and treats only the value 1
         * as true.
         */
        public ContentValuesBuilder deleted(boolean isDeleted) {
            contentValues.put(Behavior.COLUMN_IS_DELETED, isDeleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull(Behavior.COLUMN_IS_DELETED);
            return this;
        }

        /**
         * Stores the string exactly as given. A value taken from Behavior.getTkID() arrives
         * already uppercased, while one from elsewhere keeps its case.
         */
        public ContentValuesBuilder tkID(String tkID) {
            contentValues.put(Behavior.COLUMN_TKID, tkID);
            return this;
        }

        public ContentValuesBuilder tkIDAsNull() {
            contentValues.putNull(Behavior.COLUMN_TKID);
            return this;
        }

        /**
         * Puts id like any other column, so including it in update values rewrites that column as
         * well.
         */
        public ContentValuesBuilder id(long id) {
            contentValues.put(Behavior.COLUMN_ID, id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull(Behavior.COLUMN_ID);
            return this;
        }

        public ContentValuesBuilder createdDate(long createdDate) {
            contentValues.put(Behavior.COLUMN_CREATED_DATE, createdDate);
            return this;
        }

        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull(Behavior.COLUMN_CREATED_DATE);
            return this;
        }

        /**
         * class_name is one of the sixteen columns MAPPER requires in its cursor, and this pair of
         * methods is the way to write it.
         */
        public ContentValuesBuilder className(String className) {
            contentValues.put(Behavior.COLUMN_CLASS_NAME, className);
            return this;
        }

        public ContentValuesBuilder classNameAsNull() {
            contentValues.putNull(Behavior.COLUMN_CLASS_NAME);
            return this;
        }

    }

}
