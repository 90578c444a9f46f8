/*
 * Converts between the class-student table and ClassStudent objects in both directions. MAPPER
 * builds a new ClassStudent from the cursor's current row, for use as a query's row mapper.
 * contentValues() hands out a fresh builder whose calls each add one column before build() passes
 * the values to an insert or update. Both sides use the column constants declared on ClassStudent,
 * so reading and writing stay on the same names. Apart from the values inside one builder, nothing
 * keeps state between calls.
 */
package com.cytetec.app.domain.database.orm.model.classroom;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Maps tbl_classes_students rows between a Cursor and a ClassStudent, and builds ContentValues for
 * writes using the same column names.
 */
public final class ClassStudentMapper {

    /**
     * Never instantiated: the private constructor leaves only the static MAPPER and
     * contentValues() to use.
     */
    private ClassStudentMapper() { }

    /**
     * Returns a new builder for each call, so values from one write never leak into the next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Reads the cursor's current row only. Every column listed here must be in the projection,
     * because getColumnIndexOrThrow throws when one is absent; the >= 0 checks below therefore
     * always pass.
     */
    public static final Func1<Cursor, ClassStudent> MAPPER = (cursor) -> {
        // The ten indices are resolved again each time MAPPER runs, once per mapped row; the
        // projection must also carry first_name and last_name, so a query without the name columns
        // fails here.
        final int colId = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_ID);
        final int colObjectId = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_OBJECT_ID);
        final int colStudentId = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_STUDENT_ID);
        final int colClassId = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_CLASS_ID);
        final int colFirstName = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_FIRST_NAME);
        final int colLastName = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_LAST_NAME);
        final int colTkID = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_TKID);
        final int colLastModifiedDate = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_LAST_MODIFIED_DATE);
        final int colLastSyncDate = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_LAST_SYNC_DATE);
        final int colDeleted = cursor.getColumnIndexOrThrow(ClassStudent.COLUMN_IS_DELETED);

        // A fresh object per row, so mapped rows never share state.
        final ClassStudent mappedClassStudent = new ClassStudent();

        if (colId >= 0) {
            mappedClassStudent.setId(cursor.getLong(colId));
        }
        if (colObjectId >= 0) {
            mappedClassStudent.setObjectId(cursor.getString(colObjectId));
        }
        // Both links are local row ids; a NULL reads back as 0.
        if (colStudentId >= 0) {
            mappedClassStudent.setStudentId(cursor.getLong(colStudentId));
        }
        if (colClassId >= 0) {
            mappedClassStudent.setClassId(cursor.getLong(colClassId));
        }
        if (colFirstName >= 0) {
            // The names come from this table's own columns, not from the student's row, so they
            // show what was stored at write time.
            mappedClassStudent.setFirstName(cursor.getString(colFirstName));
        }
        if (colLastName >= 0) {
            mappedClassStudent.setLastName(cursor.getString(colLastName));
        }
        if (colTkID >= 0) {
            // The tk id is a separate string column from the local id read above.
            mappedClassStudent.setTkID(cursor.getString(colTkID));
        }
        if (colLastModifiedDate >= 0) {
            mappedClassStudent.setLastModifiedDate(cursor.getLong(colLastModifiedDate));
        }
        if (colLastSyncDate >= 0) {
            mappedClassStudent.setLastSyncDate(cursor.getLong(colLastSyncDate));
        }
        // Only the stored value 1 counts as deleted; 0, NULL or any other number maps to false.
        if (colDeleted >= 0) {
            mappedClassStudent.setDeleted(cursor.getInt(colDeleted) == 1);
        }
        return mappedClassStudent;
    };

    /**
     * Accumulates column values for a single write. Columns never set are left out, so an update
     * leaves them untouched; the AsNull variants write NULL explicitly.
     */
    public static class ContentValuesBuilder {

        /**
         * One ContentValues for the builder's whole life; build() hands out this same object, so
         * calls made after build() still change what the caller holds.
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
            // put replaces an earlier value under the same key, so the last call per column wins;
            // for example studentId(3) then studentIdAsNull() writes NULL.
            contentValues.put(ClassStudent.COLUMN_ID, id);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_ID);
            return this;
        }

        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put(ClassStudent.COLUMN_OBJECT_ID, objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_OBJECT_ID);
            return this;
        }

        public ContentValuesBuilder studentId(long studentId) {
            // Takes a local student row id, matching the long that MAPPER reads back with getLong.
            contentValues.put(ClassStudent.COLUMN_STUDENT_ID, studentId);
            return this;
        }

        public ContentValuesBuilder studentIdAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_STUDENT_ID);
            return this;
        }

        public ContentValuesBuilder classId(long classId) {
            // Takes a local class row id; together with studentId it forms the pair that
            // ClassStudent.equals compares.
            contentValues.put(ClassStudent.COLUMN_CLASS_ID, classId);
            return this;
        }

        public ContentValuesBuilder classIdAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_CLASS_ID);
            return this;
        }

        public ContentValuesBuilder firstName(String firstName) {
            // The names are written as given; this builder does not look them up from the student.
            contentValues.put(ClassStudent.COLUMN_FIRST_NAME, firstName);
            return this;
        }

        public ContentValuesBuilder firstNameAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_FIRST_NAME);
            return this;
        }

        public ContentValuesBuilder lastName(String lastName) {
            contentValues.put(ClassStudent.COLUMN_LAST_NAME, lastName);
            return this;
        }

        public ContentValuesBuilder lastNameAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_LAST_NAME);
            return this;
        }

        public ContentValuesBuilder tkID(String tkID) {
            // Written only when called: an insert that never calls tkID() leaves the column to
            // whatever the table defines.
            contentValues.put(ClassStudent.COLUMN_TKID, tkID);
            return this;
        }

        public ContentValuesBuilder tkIDAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_TKID);
            return this;
        }

        public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
            // The modification date is taken as given and never stamped here, so the caller
            // decides what it is.
            contentValues.put(ClassStudent.COLUMN_LAST_MODIFIED_DATE, lastModifiedDate);
            return this;
        }

        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_LAST_MODIFIED_DATE);
            return this;
        }

        public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
            contentValues.put(ClassStudent.COLUMN_LAST_SYNC_DATE, lastSyncDate);
            return this;
        }

        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_LAST_SYNC_DATE);
            return this;
        }

        /**
         * ContentValues stores the boolean, which SQLite keeps as 1 or 0, matching the == 1 test
         * in MAPPER.
         */
        public ContentValuesBuilder deleted(boolean deleted) {
            contentValues.put(ClassStudent.COLUMN_IS_DELETED, deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull(ClassStudent.COLUMN_IS_DELETED);
            return this;
        }
    }
}
