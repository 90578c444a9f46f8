/*
 * Converts between database rows and GradeCategory objects. MAPPER is an RxJava Func1 that builds
 * a new GradeCategory from the cursor's current row, looking up each column by name.
 * ContentValuesBuilder collects column values through chained calls for inserts or updates. The
 * read side spells column names as literals while the write side uses GradeCategory's constants,
 * so both must stay equal for a written row to read back. Booleans are written as Boolean values
 * and read back as int, where only 1 counts as true.
 */
package com.cytetec.app.domain.database.orm.model.gradebook;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class GradeCategoryMapper {

    /**
     * Reads only the cursor's current row and does not move it; callers position the cursor first
     * and call this once per row.
     */
    public static final Func1<Cursor,GradeCategory> MAPPER = new Func1<Cursor, GradeCategory>() {
        @Override
        public GradeCategory call(Cursor cursor) {
            // Column Indexes
            int COLUMN_LAST_SYNC_DATE_INDEX = cursor.getColumnIndexOrThrow("last_sync_date");
            // getColumnIndexOrThrow throws IllegalArgumentException when a name is missing from
            // the cursor, so the query must return all twelve columns looked up here, even if only
            // some are needed.
            int COLUMN_SORTKEY_INDEX = cursor.getColumnIndexOrThrow("sortkey");
            int COLUMN_CLASS_ID_INDEX = cursor.getColumnIndexOrThrow("classid");
            int COLUMN_IS_DELETED_INDEX = cursor.getColumnIndexOrThrow("is_deleted");
            int COLUMN_CALCULATIONMODE_INDEX = cursor.getColumnIndexOrThrow("calculation_mode");
            int COLUMN_AUTODISTRIBUTEDWEIGHTS_INDEX = cursor.getColumnIndexOrThrow("auto_distributed_weights");
            int COLUMN_OBJECT_ID_INDEX = cursor.getColumnIndexOrThrow("owner_id");
            int COLUMN_LAST_MODIFIED_DATE_INDEX = cursor.getColumnIndexOrThrow("last_modified_date");
            int COLUMN_ID_INDEX = cursor.getColumnIndexOrThrow("id");
            int COLUMN_CREATED_DATE_INDEX = cursor.getColumnIndexOrThrow("created_date");
            int COLUMN_TITLE_INDEX = cursor.getColumnIndexOrThrow("title");
            int COLUMN_PERCENT_INDEX = cursor.getColumnIndexOrThrow("percent");
            // A fresh object per row; gradableItems is not loaded here and stays null until
            // getGradableItems creates an empty list.
            GradeCategory object = new GradeCategory();
            // process and set to object;
            if (COLUMN_LAST_SYNC_DATE_INDEX >= 0) {
                object.setLastSyncDate(cursor.getLong(COLUMN_LAST_SYNC_DATE_INDEX));
            }
            if (COLUMN_SORTKEY_INDEX >= 0) {
                object.setSortkey(cursor.getInt(COLUMN_SORTKEY_INDEX));
            }
            if (COLUMN_CLASS_ID_INDEX >= 0) {
                object.setClassid(cursor.getString(COLUMN_CLASS_ID_INDEX));
            }
            if (COLUMN_IS_DELETED_INDEX >= 0) {
                // Only a stored 1 gives true; for example, a stored 0 or 2 both give false.
                object.setDeleted((int) cursor.getInt(COLUMN_IS_DELETED_INDEX) == 1);
            }
            if (COLUMN_CALCULATIONMODE_INDEX >= 0) {
                object.setCalculationMode(cursor.getInt(COLUMN_CALCULATIONMODE_INDEX));
            }
            if (COLUMN_AUTODISTRIBUTEDWEIGHTS_INDEX >= 0) {
                // Same rule as is_deleted: only a stored 1 gives true.
                object.setAutoDistributedWeights((int) cursor.getInt(COLUMN_AUTODISTRIBUTEDWEIGHTS_INDEX) == 1);
            }
            if (COLUMN_OBJECT_ID_INDEX >= 0) {
                object.setObjectId(cursor.getString(COLUMN_OBJECT_ID_INDEX));
            }
            if (COLUMN_LAST_MODIFIED_DATE_INDEX >= 0) {
                object.setLastModifiedDate(cursor.getLong(COLUMN_LAST_MODIFIED_DATE_INDEX));
            }
            if (COLUMN_ID_INDEX >= 0) {
                // The id column fills tkId, the one field that equals and hashCode use.
                object.setTkId(cursor.getString(COLUMN_ID_INDEX));
            }
            if (COLUMN_CREATED_DATE_INDEX >= 0) {
                object.setCreatedDate(cursor.getLong(COLUMN_CREATED_DATE_INDEX));
            }
            if (COLUMN_TITLE_INDEX >= 0) {
                object.setTitle(cursor.getString(COLUMN_TITLE_INDEX));
            }
            if (COLUMN_PERCENT_INDEX >= 0) {
                // percent is read as a float, the same type the builder writes.
                object.setPercent(cursor.getFloat(COLUMN_PERCENT_INDEX));
            }
            return object;
        }
    };

    /**
     * No instances; all access goes through MAPPER and contentValues().
     */
    private GradeCategoryMapper() {
    }

    /**
     * Returns a fresh builder on each call, so values set for one write never carry into another.
     */
    public static ContentValuesBuilder contentValues() {
        return new ContentValuesBuilder();
    }

    /**
     * Each setter puts one column and returns this for chaining. A later call for the same column
     * overwrites the earlier one, so sortkey(3).sortkeyAsNull() leaves NULL. Only columns that
     * were set appear in the result, so an update built from it leaves every other column
     * unchanged.
     */
    public static class ContentValuesBuilder {
        private ContentValues contentValues;
        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the builder's own ContentValues rather than a copy, so further setter calls on
         * the builder change the object already returned.
         */
        public ContentValues build() {
            return contentValues;
        }
        public ContentValuesBuilder lastSyncDate(long value) {
            contentValues.put(GradeCategory.COLUMN_LAST_SYNC_DATE, value);
            return this;
        }
        /**
         * The AsNull variants put an explicit NULL, unlike skipping the setter, which leaves the
         * column out entirely.
         */
        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_LAST_SYNC_DATE);
            return this;
        }
        public ContentValuesBuilder sortkey(int value) {
            contentValues.put(GradeCategory.COLUMN_SORTKEY, value);
            return this;
        }
        public ContentValuesBuilder sortkeyAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_SORTKEY);
            return this;
        }
        public ContentValuesBuilder classid(String value) {
            contentValues.put(GradeCategory.COLUMN_CLASS_ID, value);
            return this;
        }
        public ContentValuesBuilder classidAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_CLASS_ID);
            return this;
        }
        public ContentValuesBuilder deleted(boolean value) {
            // SQLite binds a Boolean as 1 or 0, and the mapper reads this column back with getInt
            // and treats only 1 as true.
            contentValues.put(GradeCategory.COLUMN_IS_DELETED, value);
            return this;
        }
        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_IS_DELETED);
            return this;
        }
        public ContentValuesBuilder calculationMode(int value) {
            contentValues.put(GradeCategory.COLUMN_CALCULATIONMODE, value);
            return this;
        }
        public ContentValuesBuilder calculationModeAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_CALCULATIONMODE);
            return this;
        }
        public ContentValuesBuilder autoDistributedWeights(boolean value) {
            contentValues.put(GradeCategory.COLUMN_AUTODISTRIBUTEDWEIGHTS, value);
            return this;
        }
        public ContentValuesBuilder autoDistributedWeightsAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_AUTODISTRIBUTEDWEIGHTS);
            return this;
        }
        public ContentValuesBuilder objectId(String value) {
            contentValues.put(GradeCategory.COLUMN_OBJECT_ID, value);
            return this;
        }
        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_OBJECT_ID);
            return this;
        }
        public ContentValuesBuilder lastModifiedDate(long value) {
            contentValues.put(GradeCategory.COLUMN_LAST_MODIFIED_DATE, value);
            return this;
        }
        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_LAST_MODIFIED_DATE);
            return this;
        }
        public ContentValuesBuilder tkId(String value) {
            // tkId goes to the id column, which the mapper reads back into tkId.
            contentValues.put(GradeCategory.COLUMN_ID, value);
            return this;
        }
        public ContentValuesBuilder tkIdAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_ID);
            return this;
        }
        public ContentValuesBuilder createdDate(long value) {
            contentValues.put(GradeCategory.COLUMN_CREATED_DATE, value);
            return this;
        }
        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_CREATED_DATE);
            return this;
        }
        public ContentValuesBuilder title(String value) {
            contentValues.put(GradeCategory.COLUMN_TITLE, value);
            return this;
        }
        public ContentValuesBuilder titleAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_TITLE);
            return this;
        }
        public ContentValuesBuilder percent(float value) {
            contentValues.put(GradeCategory.COLUMN_PERCENT, value);
            return this;
        }
        public ContentValuesBuilder percentAsNull() {
            contentValues.putNull(GradeCategory.COLUMN_PERCENT);
            return this;
        }
    }
}
