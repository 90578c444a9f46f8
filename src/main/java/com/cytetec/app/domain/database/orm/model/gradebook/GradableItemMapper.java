/*
 * Converts between tbl_gradable_item rows and GradableItem objects. MAPPER reads the cursor's
 * current row into a new item through its setters. ContentValuesBuilder goes the other way,
 * collecting column values for an insert or update through chained calls that end in build(). The
 * column names here are literal strings that must stay in step with the COLUMN_ constants in
 * GradableItem; for instance, objectId goes to owner_id and tkId to id. Neither direction touches
 * the related category, type or grades.
 */
package com.cytetec.app.domain.database.orm.model.gradebook;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class GradableItemMapper {

    /**
     * Private, so the class serves only as a holder for the static mapper and the builder factory.
     */
    private GradableItemMapper() {
    }

    /**
     * Reads the row the cursor is currently on and does not move it. The caller must position the
     * cursor before each call, for example by iterating with moveToNext.
     */
    public static final Func1<Cursor, GradableItem> MAPPER = new Func1<Cursor, GradableItem>() {
        @Override
        public GradableItem call(Cursor cursor) {
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is absent. The
            // query's projection must therefore include all fourteen columns, not just the ones a
            // screen needs.
            final int dateIndex = cursor.getColumnIndexOrThrow("date");
            final int maximumGradeIndex = cursor.getColumnIndexOrThrow("maximum_grade");
            final int objectIdIndex = cursor.getColumnIndexOrThrow("owner_id");
            final int lastModifiedDateIndex = cursor.getColumnIndexOrThrow("last_modified_date");
            final int weightIndex = cursor.getColumnIndexOrThrow("weight");
            final int sortKeyIndex = cursor.getColumnIndexOrThrow("sort_key");
            final int titleIndex = cursor.getColumnIndexOrThrow("title");
            final int gradeCategoryIdIndex = cursor.getColumnIndexOrThrow("grade_category_id");
            final int lastSyncDateIndex = cursor.getColumnIndexOrThrow("last_sync_date");
            final int isDeletedIndex = cursor.getColumnIndexOrThrow("is_deleted");
            final int gradeTypeIdIndex = cursor.getColumnIndexOrThrow("grade_type_id");
            final int tkIdIndex = cursor.getColumnIndexOrThrow("id");
            final int createdDateIndex = cursor.getColumnIndexOrThrow("created_date");
            final int itemDescriptionIndex = cursor.getColumnIndexOrThrow("item_description");

            // Only the scalar fields are set here. gradeCategory, gradeType and the grade list
            // stay null until the caller links them.
            GradableItem model = new GradableItem();
            if (dateIndex >= 0) model.setDate(cursor.getLong(dateIndex));
            if (maximumGradeIndex >= 0) model.setMaximumGrade(cursor.getInt(maximumGradeIndex));
            if (objectIdIndex >= 0) model.setObjectId(cursor.getString(objectIdIndex));
            if (lastModifiedDateIndex >= 0) model.setLastModifiedDate(cursor.getLong(lastModifiedDateIndex));
            if (weightIndex >= 0) model.setWeight(cursor.getFloat(weightIndex));
            if (sortKeyIndex >= 0) model.setSortKey(cursor.getInt(sortKeyIndex));
            if (titleIndex >= 0) model.setTitle(cursor.getString(titleIndex));
            if (gradeCategoryIdIndex >= 0) model.setGradeCategoryId(cursor.getString(gradeCategoryIdIndex));
            if (lastSyncDateIndex >= 0) model.setLastSyncDate(cursor.getLong(lastSyncDateIndex));
            // Only a stored 1 counts as deleted; 0 or any other integer gives false.
            if (isDeletedIndex >= 0) model.setDeleted(cursor.getInt(isDeletedIndex) == 1);
            if (gradeTypeIdIndex >= 0) model.setGradeTypeId(cursor.getString(gradeTypeIdIndex));
            // The id column holds tkId, the value that equals and hashCode later rely on.
            if (tkIdIndex >= 0) model.setTkId(cursor.getString(tkIdIndex));
            if (createdDateIndex >= 0) model.setCreatedDate(cursor.getLong(createdDateIndex));
            if (itemDescriptionIndex >= 0) model.setItemDescription(cursor.getString(itemDescriptionIndex));
            return model;
        }
    };

    /**
     * Starts a fresh builder on each call, so values from one insert never leak into the next.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    public static class ContentValuesBuilder {
        /**
         * Accumulates only the columns whose setters were called. Columns never set are absent
         * from the map: on update they stay unchanged, and on insert they get the table's default.
         */
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own map, so further builder calls after build() still change the
         * returned values.
         */
        public ContentValues build() {
            return contentValues;
        }

        public ContentValuesBuilder date(long date) {
            contentValues.put("date", date);
            return this;
        }

        /**
         * Each AsNull method writes an explicit SQL NULL. Skipping the setter instead leaves the
         * column out of the map entirely.
         */
        public ContentValuesBuilder dateAsNull() {
            contentValues.putNull("date");
            return this;
        }

        public ContentValuesBuilder maximumGrade(int maximumGrade) {
            contentValues.put("maximum_grade", maximumGrade);
            return this;
        }

        public ContentValuesBuilder maximumGradeAsNull() {
            contentValues.putNull("maximum_grade");
            return this;
        }

        /**
         * objectId is stored under owner_id, as COLUMN_OBJECT_ID declares.
         */
        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put("owner_id", objectId);
            return this;
        }

        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull("owner_id");
            return this;
        }

        public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
            contentValues.put("last_modified_date", lastModifiedDate);
            return this;
        }

        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull("last_modified_date");
            return this;
        }

        public ContentValuesBuilder weight(float weight) {
            contentValues.put("weight", weight);
            return this;
        }

        public ContentValuesBuilder weightAsNull() {
            contentValues.putNull("weight");
            return this;
        }

        public ContentValuesBuilder sortKey(int sortKey) {
            contentValues.put("sort_key", sortKey);
            return this;
        }

        public ContentValuesBuilder sortKeyAsNull() {
            contentValues.putNull("sort_key");
            return this;
        }

        public ContentValuesBuilder title(String title) {
            contentValues.put("title", title);
            return this;
        }

        public ContentValuesBuilder titleAsNull() {
            contentValues.putNull("title");
            return this;
        }

        public ContentValuesBuilder gradeCategoryId(String gradeCategoryId) {
            contentValues.put("grade_category_id", gradeCategoryId);
            return this;
        }

        public ContentValuesBuilder gradeCategoryIdAsNull() {
            contentValues.putNull("grade_category_id");
            return this;
        }

        public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
            contentValues.put("last_sync_date", lastSyncDate);
            return this;
        }

        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull("last_sync_date");
            return this;
        }

        /**
         * ContentValues keeps this as a Boolean. SQLite binding stores it as 1 or 0, which MAPPER
         * reads back through its == 1 test.
         */
        public ContentValuesBuilder deleted(boolean deleted) {
            contentValues.put("is_deleted", deleted);
            return this;
        }

        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull("is_deleted");
            return this;
        }

        public ContentValuesBuilder gradeTypeId(String gradeTypeId) {
            contentValues.put("grade_type_id", gradeTypeId);
            return this;
        }

        public ContentValuesBuilder gradeTypeIdAsNull() {
            contentValues.putNull("grade_type_id");
            return this;
        }

        /**
         * Writes tkId under the id column, matching COLUMN_ID.
         */
        public ContentValuesBuilder tkId(String tkId) {
            contentValues.put("id", tkId);
            return this;
        }

        public ContentValuesBuilder tkIdAsNull() {
            contentValues.putNull("id");
            return this;
        }

        public ContentValuesBuilder createdDate(long createdDate) {
            contentValues.put("created_date", createdDate);
            return this;
        }

        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull("created_date");
            return this;
        }

        public ContentValuesBuilder itemDescription(String itemDescription) {
            contentValues.put("item_description", itemDescription);
            return this;
        }

        public ContentValuesBuilder itemDescriptionAsNull() {
            contentValues.putNull("item_description");
            return this;
        }
    }
}
