/*
 * Converts between rows of the student class table and StudentClassList objects. MAPPER reads the
 * current Cursor row into a new object, field by field through the column constants. The nested
 * ContentValuesBuilder goes the other way and collects column values for an insert or update. It
 * is reached only through contentValues(), because its constructor is private, and every chained
 * call adds to the same ContentValues until build() hands it out.
 */
package com.cytetec.app.domain.model;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

import static com.cytetec.app.domain.model.StudentClassList.*;

/**
 * Holds only static members; the private constructor keeps it from being instantiated.
 */
public final class StudentClassListMapper {

    /**
     * Maps the row the cursor is currently on and does not move the cursor, so the caller must
     * position it first, for example inside a loop over rows. Each call returns a fresh object.
     */
    public static final Func1<Cursor, StudentClassList> MAPPER = new Func1<Cursor, StudentClassList>() {
        @Override
        public StudentClassList call(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the query must select all eleven columns, even ones the caller does not need.
            int photoIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_PHOTO);
            int tkidIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_S_TKID);
            int lastSyncIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_LAST_SYNC);
            int emailIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_EMAIL);
            int lastModifiedIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_LAST_MODIFIED);
            int studentLastNameIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_S_L_NAME);
            int studentIDIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_S_ID);
            int studentAccessCodeIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_ACCESS_CODE);
            int studentParentEmailIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_PARENT_EMAIL);
            int classTitleIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_C_NAME);
            int studentFirstNameIndex = cursor.getColumnIndexOrThrow(COLUMN_CLASS_STUDENT_S_F_NAME);

            // Starts from an empty object and fills only the photo bytes and the ten strings.
            // isChecked stays false, and the Bitmap is decoded later by getImage only if it is
            // asked for.
            StudentClassList studentClassList = new StudentClassList();

            if(photoIndex >= 0)
                studentClassList.setPhoto(cursor.getBlob(photoIndex));

            if(tkidIndex >= 0)
                studentClassList.setClassStudentTKID(cursor.getString(tkidIndex));

            if(lastSyncIndex >= 0)
                studentClassList.setClassStudentLastSync(cursor.getString(lastSyncIndex));

            if(emailIndex >= 0)
                studentClassList.setClassStudentEmail(cursor.getString(emailIndex));

            if(lastModifiedIndex >= 0)
                studentClassList.setClassStudentLastModified(cursor.getString(lastModifiedIndex));

            if(studentLastNameIndex >= 0)
                studentClassList.setClassStudentStudentLastName(cursor.getString(studentLastNameIndex));

            if(studentIDIndex >= 0)
                studentClassList.setClassStudentStudentID(cursor.getString(studentIDIndex));

            if(studentAccessCodeIndex >= 0)
                studentClassList.setClassStudentAccessCode(cursor.getString(studentAccessCodeIndex));

            if(studentParentEmailIndex >= 0)
                studentClassList.setClassStudentParentEmail(cursor.getString(studentParentEmailIndex));

            if(classTitleIndex >= 0)
                studentClassList.setClassStudentClassTitle(cursor.getString(classTitleIndex));

            if(studentFirstNameIndex >= 0)
                studentClassList.setClassStudentStudentFirstName(cursor.getString(studentFirstNameIndex));

            return studentClassList;
        }
    };

    private StudentClassListMapper() {

    }

    /**
     * Entry point for writing. Each call returns a new builder with its own empty ContentValues,
     * so values from one insert never carry into the next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {

        /**
         * Every chained call on this builder writes here. build returns this same instance rather
         * than a copy, so setters called after build still change the returned values.
         */
        private ContentValues contentValues = new ContentValues();

        private ContentValuesBuilder() {

        }

        /**
         * Only columns that were set appear in the result; for an update, omitted columns keep
         * their stored values. For example,
         * contentValues().classStudentStudentID("7").photoAsNull().build() holds two entries: the
         * id column with "7" and the photo column with NULL.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * Like every setter here, a second call for the same column replaces the earlier value,
         * and the builder itself is returned for chaining.
         */
        public ContentValuesBuilder photo(byte[] photo) {
            contentValues.put(COLUMN_CLASS_STUDENT_PHOTO, photo);
            return this;
        }

        /**
         * Stores an explicit NULL for the photo column, which differs from leaving the column out
         * of the values.
         */
        public ContentValuesBuilder photoAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_PHOTO);
            return this;
        }

        /**
         * The plain setters and their AsNull partners below follow the same pattern as photo, one
         * pair per column constant.
         */
        public ContentValuesBuilder classStudentTKID(String tkid) {
            contentValues.put(COLUMN_CLASS_STUDENT_S_TKID, tkid);
            return this;
        }

        public ContentValuesBuilder classStudentTKIDAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_S_TKID);
            return this;
        }

        public ContentValuesBuilder classStudentLastSync(String classStudentLastSync) {
            contentValues.put(COLUMN_CLASS_STUDENT_LAST_SYNC, classStudentLastSync);
            return this;
        }

        public ContentValuesBuilder classStudentLastSyncAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_LAST_SYNC);
            return this;
        }

        public ContentValuesBuilder classStudentEmail(String classStudentEmail) {
            contentValues.put(COLUMN_CLASS_STUDENT_EMAIL, classStudentEmail);
            return this;
        }

        public ContentValuesBuilder classStudentEmailAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_EMAIL);
            return this;
        }

        public ContentValuesBuilder classStudentLastModified(String classStudentLastModifiedDate) {
            contentValues.put(COLUMN_CLASS_STUDENT_LAST_MODIFIED, classStudentLastModifiedDate);
            return this;
        }

        public ContentValuesBuilder classStudentLastModifiedAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_LAST_MODIFIED);
            return this;
        }

        public ContentValuesBuilder classStudentStudentLastName(String classStudentStudentLastName) {
            contentValues.put(COLUMN_CLASS_STUDENT_S_L_NAME, classStudentStudentLastName);
            return this;
        }

        public ContentValuesBuilder classStudentStudentLastNameAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_S_L_NAME);
            return this;
        }

        public ContentValuesBuilder classStudentStudentID(String classStudentStudentID) {
            contentValues.put(COLUMN_CLASS_STUDENT_S_ID, classStudentStudentID);
            return this;
        }

        public ContentValuesBuilder classStudentStudentIDAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_S_ID);
            return this;
        }


        public ContentValuesBuilder classStudentAccessCode(String classStudentAccessCode) {
            contentValues.put(COLUMN_CLASS_STUDENT_ACCESS_CODE, classStudentAccessCode);
            return this;
        }

        public ContentValuesBuilder classStudentAccessCodeAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_ACCESS_CODE);
            return this;
        }

        public ContentValuesBuilder classStudentParentEmail(String classStudentParentEmail) {
            contentValues.put(COLUMN_CLASS_STUDENT_PARENT_EMAIL, classStudentParentEmail);
            return this;
        }

        public ContentValuesBuilder classStudentParentEmailAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_PARENT_EMAIL);
            return this;
        }


        public ContentValuesBuilder classStudentClassTitle(String classStudentClassTitle) {
            contentValues.put(COLUMN_CLASS_STUDENT_C_NAME, classStudentClassTitle);
            return this;
        }

        public ContentValuesBuilder classStudentClassTitleAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_C_NAME);
            return this;
        }

        public ContentValuesBuilder classStudentStudentFirstName(String classStudentStudentFirstName) {
            contentValues.put(COLUMN_CLASS_STUDENT_S_F_NAME, classStudentStudentFirstName);
            return this;
        }

        public ContentValuesBuilder classStudentStudentFirstNameAsNull() {
            contentValues.putNull(COLUMN_CLASS_STUDENT_S_F_NAME);
            return this;
        }


    }
}
