/*
 * Converts rows of a student table to Student objects and back. MAPPER reads the row at a cursor's
 * current position into a new Student. The builder collects column values into a ContentValues
 * object for an insert or update. Both directions use the same column names, so a column renamed
 * on one side has to be renamed on the other. To write values, call contentValues(), chain the
 * setters, and finish with build().
 */
package com.cytetec.app.domain.database.orm.model.student;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

@SuppressWarnings({"NullableProblems", "UnusedDeclaration"})
public final class StudentMapper {
    // Private, so the class is only a holder for its static mapper and builder factory.
    private StudentMapper() {
    }

    // A single shared, stateless Func1 instance, so it can be handed to an RxJava map step. Each
    // call creates a fresh Student from the cursor's current row. It never moves the cursor, so
    // the caller must position the cursor on a row first.
    public static final Func1<Cursor, Student> MAPPER = new Func1<Cursor, Student>() {
        @Override
        public Student call(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException for a column the cursor lacks.
            // A query whose projection leaves out any of these 26 columns therefore fails here,
            // instead of returning a partly filled Student.
            int index0 = cursor.getColumnIndexOrThrow("parent_name");
            int index1 = cursor.getColumnIndexOrThrow("parent_email");
            int index2 = cursor.getColumnIndexOrThrow("note");
            int index3 = cursor.getColumnIndexOrThrow("code");
            int index4 = cursor.getColumnIndexOrThrow("owner_id");
            int index5 = cursor.getColumnIndexOrThrow("access_code");
            int index6 = cursor.getColumnIndexOrThrow("last_modified_date");
            int index7 = cursor.getColumnIndexOrThrow("parent_skype");
            int index8 = cursor.getColumnIndexOrThrow("image_last_sync_date");
            int index9 = cursor.getColumnIndexOrThrow("skype");
            int index10 = cursor.getColumnIndexOrThrow("is_deleted");
            int index11 = cursor.getColumnIndexOrThrow("id");
            int index12 = cursor.getColumnIndexOrThrow("student_fields");
            int index13 = cursor.getColumnIndexOrThrow("first_name");
            int index14 = cursor.getColumnIndexOrThrow("email");
            int index15 = cursor.getColumnIndexOrThrow("image_last_modified_date");
            int index16 = cursor.getColumnIndexOrThrow("image_url");
            int index17 = cursor.getColumnIndexOrThrow("last_name");
            int index18 = cursor.getColumnIndexOrThrow("photo");
            int index19 = cursor.getColumnIndexOrThrow("last_sync_date");
            int index20 = cursor.getColumnIndexOrThrow("additional_data");
            int index21 = cursor.getColumnIndexOrThrow("phone");
            int index22 = cursor.getColumnIndexOrThrow("icon_path");
            int index23 = cursor.getColumnIndexOrThrow("tk_id");
            int index24 = cursor.getColumnIndexOrThrow("parent_phone");
            int index25 = cursor.getColumnIndexOrThrow("created_date");
            // The Student starts from its no-argument constructor. Each column below overwrites
            // one field, and a field whose branch is skipped keeps that constructor's default.
            final Student data = new Student();
            if (index0 >= 0)
                data.setParentName(cursor.getString(index0));
            if (index1 >= 0)
                data.setParentEmail(cursor.getString(index1));
            if (index2 >= 0)
                data.setNote(cursor.getString(index2));
            if (index3 >= 0)
                data.setCode(cursor.getString(index3));
            // The owner_id column feeds setObjectId. The builder's objectId setter writes back to
            // that same owner_id column, so the pairing holds in both directions.
            if (index4 >= 0)
                data.setObjectId(cursor.getString(index4));
            if (index5 >= 0)
                data.setAccessCode(cursor.getString(index5));
            // Date columns are read as longs and passed to the long setters unchanged; no unit
            // conversion happens here.
            if (index6 >= 0)
                data.setLastModifiedDate(cursor.getLong(index6));
            if (index7 >= 0)
                data.setParentSkype(cursor.getString(index7));
            if (index8 >= 0)
                data.setImageLastSyncDate(cursor.getLong(index8));
            if (index9 >= 0)
                data.setSkype(cursor.getString(index9));
            // The flag is stored as an integer. Only the value 1 gives true, and any other stored
            // number, 0 or 2 for example, gives false.
            if (index10 >= 0)
                data.setDeleted(cursor.getInt(index10) == 1);
            if (index11 >= 0)
                data.setId(cursor.getLong(index11));
            if (index12 >= 0)
                data.setStudentFields(cursor.getString(index12));
            if (index13 >= 0)
                data.setFirstName(cursor.getString(index13));
            if (index14 >= 0)
                data.setEmail(cursor.getString(index14));
            if (index15 >= 0)
                data.setImageLastModifiedDate(cursor.getLong(index15));
            if (index16 >= 0)
                data.setImageUrl(cursor.getString(index16));
            if (index17 >= 0)
                data.setLastName(cursor.getString(index17));
            // The photo column is read as a raw byte array, the same type the builder's photo
            // setter writes.
            if (index18 >= 0)
                data.setPhoto(cursor.getBlob(index18));
            if (index19 >= 0)
                data.setLastSyncDate(cursor.getLong(index19));
            if (index20 >= 0)
                data.setAdditionalData(cursor.getString(index20));
            if (index21 >= 0)
                data.setPhone(cursor.getString(index21));
            if (index22 >= 0)
                data.setIconPath(cursor.getString(index22));
            if (index23 >= 0)
                data.setTkID(cursor.getString(index23));
            if (index24 >= 0)
                data.setParentPhone(cursor.getString(index24));
            if (index25 >= 0)
                data.setCreatedDate(cursor.getLong(index25));
            // The new Student goes back to the caller; nothing keeps a reference to it.
            return data;
        }
    };

    // Every call returns a new builder with an empty ContentValues, so values set for one row
    // never carry over into the next.
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    // Wraps one ContentValues object that every setter writes into and returns this for chaining.
    // Only columns whose setter was called appear in the result. An update built from it therefore
    // changes just those columns. Setting one column twice keeps the later value, because
    // ContentValues maps each key to a single value.
    public static class ContentValuesBuilder {
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues object, not a copy. Any setter called after
         * build still changes the object already handed out.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * Plain setters map a Student property name to its snake_case column. The column string is
         * repeated in MAPPER, so both must stay identical.
         */
        public ContentValuesBuilder parentName(String value) {
            contentValues.put("parent_name", value);
            return this;
        }

        /**
         * The AsNull variants store an explicit SQL NULL under the key. This differs from never
         * calling the setter, which leaves the column out of the ContentValues altogether.
         */
        public ContentValuesBuilder parentNameAsNull() {
            contentValues.putNull("parent_name");
            return this;
        }

        public ContentValuesBuilder parentEmail(String value) {
            contentValues.put("parent_email", value);
            return this;
        }

        public ContentValuesBuilder parentEmailAsNull() {
            contentValues.putNull("parent_email");
            return this;
        }

        public ContentValuesBuilder note(String value) {
            contentValues.put("note", value);
            return this;
        }

        public ContentValuesBuilder noteAsNull() {
            contentValues.putNull("note");
            return this;
        }

        public ContentValuesBuilder code(String value) {
            contentValues.put("code", value);
            return this;
        }

        public ContentValuesBuilder codeAsNull() {
            contentValues.putNull("code");
            return this;
        }

        /**
         * The method name is objectId, but the column written is owner_id, matching the column
         * MAPPER reads into setObjectId.
         */
        public ContentValuesBuilder objectId(String value) {
            contentValues.put("owner_id", value);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull("owner_id");
            return this;
        }

        public ContentValuesBuilder accessCode(String value) {
            contentValues.put("access_code", value);
            return this;
        }

        public ContentValuesBuilder accessCodeAsNull() {
            contentValues.putNull("access_code");
            return this;
        }

        /**
         * Takes a primitive long, so a null date cannot be passed here. Use lastModifiedDateAsNull
         * to clear the column.
         */
        public ContentValuesBuilder lastModifiedDate(long value) {
            contentValues.put("last_modified_date", value);
            return this;
        }

        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull("last_modified_date");
            return this;
        }

        public ContentValuesBuilder parentSkype(String value) {
            contentValues.put("parent_skype", value);
            return this;
        }

        public ContentValuesBuilder parentSkypeAsNull() {
            contentValues.putNull("parent_skype");
            return this;
        }

        /**
         * Stored as a Long under image_last_sync_date; MAPPER reads it back with getLong.
         */
        public ContentValuesBuilder imageLastSyncDate(long value) {
            contentValues.put("image_last_sync_date", value);
            return this;
        }

        public ContentValuesBuilder imageLastSyncDateAsNull() {
            contentValues.putNull("image_last_sync_date");
            return this;
        }

        public ContentValuesBuilder skype(String value) {
            contentValues.put("skype", value);
            return this;
        }

        public ContentValuesBuilder skypeAsNull() {
            contentValues.putNull("skype");
            return this;
        }

        /**
         * Stores a Boolean. SQLite binds true as 1 and false as 0, which matches MAPPER's check
         * for 1, so a row written with true reads back as deleted.
         */
        public ContentValuesBuilder deleted(boolean value) {
            contentValues.put("is_deleted", value);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("is_deleted");
            return this;
        }

        /**
         * Putting the id column sets the row key directly. An insert that omits it leaves the
         * value to the table definition.
         */
        public ContentValuesBuilder id(long value) {
            contentValues.put("id", value);
            return this;
        }

        public ContentValuesBuilder idAsNull() {
            contentValues.putNull("id");
            return this;
        }

        /**
         * The student_fields text is stored exactly as given; no parsing or validation happens
         * here.
         */
        public ContentValuesBuilder studentFields(String value) {
            contentValues.put("student_fields", value);
            return this;
        }

        public ContentValuesBuilder studentFieldsAsNull() {
            contentValues.putNull("student_fields");
            return this;
        }

        public ContentValuesBuilder firstName(String value) {
            contentValues.put("first_name", value);
            return this;
        }

        public ContentValuesBuilder firstNameAsNull() {
            contentValues.putNull("first_name");
            return this;
        }

        public ContentValuesBuilder email(String value) {
            contentValues.put("email", value);
            return this;
        }

        public ContentValuesBuilder emailAsNull() {
            contentValues.putNull("email");
            return this;
        }

        /**
         * Like the other date setters, it takes a primitive. Clearing the value needs
         * imageLastModifiedDateAsNull.
         */
        public ContentValuesBuilder imageLastModifiedDate(long value) {
            contentValues.put("image_last_modified_date", value);
            return this;
        }

        public ContentValuesBuilder imageLastModifiedDateAsNull() {
            contentValues.putNull("image_last_modified_date");
            return this;
        }

        public ContentValuesBuilder imageUrl(String value) {
            contentValues.put("image_url", value);
            return this;
        }

        public ContentValuesBuilder imageUrlAsNull() {
            contentValues.putNull("image_url");
            return this;
        }

        public ContentValuesBuilder lastName(String value) {
            contentValues.put("last_name", value);
            return this;
        }

        public ContentValuesBuilder lastNameAsNull() {
            contentValues.putNull("last_name");
            return this;
        }

        /**
         * The array is handed straight to ContentValues as blob data, matching MAPPER's getBlob
         * read of photo.
         */
        public ContentValuesBuilder photo(byte[] value) {
            contentValues.put("photo", value);
            return this;
        }

        public ContentValuesBuilder photoAsNull() {
            contentValues.putNull("photo");
            return this;
        }

        /**
         * Stored as a Long under last_sync_date. It is a separate column from
         * image_last_sync_date, written at 195.
         */
        public ContentValuesBuilder lastSyncDate(long value) {
            contentValues.put("last_sync_date", value);
            return this;
        }

        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull("last_sync_date");
            return this;
        }

        /**
         * additional_data is free text, written exactly as passed.
         */
        public ContentValuesBuilder additionalData(String value) {
            contentValues.put("additional_data", value);
            return this;
        }

        public ContentValuesBuilder additionalDataAsNull() {
            contentValues.putNull("additional_data");
            return this;
        }

        public ContentValuesBuilder phone(String value) {
            contentValues.put("phone", value);
            return this;
        }

        public ContentValuesBuilder phoneAsNull() {
            contentValues.putNull("phone");
            return this;
        }

        public ContentValuesBuilder iconPath(String value) {
            contentValues.put("icon_path", value);
            return this;
        }

        public ContentValuesBuilder iconPathAsNull() {
            contentValues.putNull("icon_path");
            return this;
        }

        /**
         * The name tkID maps to the tk_id column, the same key MAPPER reads for setTkID.
         */
        public ContentValuesBuilder tkID(String value) {
            contentValues.put("tk_id", value);
            return this;
        }

        public ContentValuesBuilder tkIDAsNull() {
            contentValues.putNull("tk_id");
            return this;
        }

        public ContentValuesBuilder parentPhone(String value) {
            contentValues.put("parent_phone", value);
            return this;
        }

        public ContentValuesBuilder parentPhoneAsNull() {
            contentValues.putNull("parent_phone");
            return this;
        }

        /**
         * The last setter in the table's column set. Each of the 26 columns MAPPER reads has a
         * matching setter and AsNull pair in this builder.
         */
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
