/*
 * Converts between configuration rows and ConfigurationItem objects. MAPPER reads the cursor's
 * current row into a new item, and ContentValuesBuilder collects column values for inserts or
 * updates. Both sides use the column-name constants of ConfigurationItem, so changing a constant
 * changes reading and writing together. The mapper looks up column positions afresh on every call,
 * and the caller must already have moved the cursor onto a row.
 */
package com.cytetec.app.domain.database.orm.model.configuration.item;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

public final class ConfigurationItemMapper {

    /**
     * An RxJava Func1, so it can be handed to map operators to turn each cursor row into an item.
     */
    public static final Func1<Cursor, ConfigurationItem> MAPPER = new Func1<Cursor, ConfigurationItem>() {

        @Override
        public ConfigurationItem call(Cursor cursor) {

            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // the query's projection must include all ten columns.
            int columnIndexKey = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_CONFIGRATION_KEY);
            int columnIndexLastSyncDate = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_LAST_SYNC_DATE);
            int columnIndexIsDeleted = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_IS_DELETED);
            int columnIndexObjectId = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_OBJECT_ID);
            int columnIndexTkID = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_TKID);
            int columnIndexConfigurationId = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_CONFIGRATION_ID);
            int columnIndexLastModifiedDate = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_LAST_MODIFIED_DATE);
            int columnIndexId = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_ID);
            int columnIndexCreatedDate = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_CREATED_DATE);
            int columnIndexValue = cursor.getColumnIndexOrThrow(ConfigurationItem.COLUMN_CONFIGRATION_VALUE);
            //Set result
            final ConfigurationItem result = new ConfigurationItem();

            if (columnIndexKey >= 0)
                result.setKey(cursor.getString(columnIndexKey));

            if (columnIndexLastSyncDate >= 0)
                result.setLastSyncDate(cursor.getLong(columnIndexLastSyncDate));

            // Only a stored 1 counts as deleted; any other integer gives false.
            if (columnIndexIsDeleted >= 0)
                result.setDeleted(cursor.getInt(columnIndexIsDeleted) == 1);

            if (columnIndexObjectId >= 0)
                result.setObjectId(cursor.getString(columnIndexObjectId));

            if (columnIndexTkID >= 0)
                result.setTkID(cursor.getString(columnIndexTkID));

            if (columnIndexConfigurationId >= 0)
                result.setConfigurationId(cursor.getLong(columnIndexConfigurationId));

            if (columnIndexLastModifiedDate >= 0)
                result.setLastModifiedDate(cursor.getLong(columnIndexLastModifiedDate));

            if (columnIndexId >= 0)
                result.setId(cursor.getLong(columnIndexId));

            if (columnIndexCreatedDate >= 0)
                result.setCreatedDate(cursor.getLong(columnIndexCreatedDate));

            if (columnIndexValue >= 0)
                result.setValue(cursor.getString(columnIndexValue));

            return result;
        }
    };

    /**
     * The private constructor keeps this class a holder for MAPPER and the builder factory.
     */
    private ConfigurationItemMapper() {
    }

    /**
     * @return builder with settable fields
     */
    public static ContentValuesBuilder contentValues() {
        // Each call starts from an empty ContentValues, so only the columns set on the builder are
        // written.
        return new ContentValuesBuilder();
    }

    /**
     * Returns builder class for building {@link ContentValues} in an easy and understandable way
     */
    public static class ContentValuesBuilder {

        /**
         * The single instance that build returns; later setter calls keep changing an object
         * already handed out.
         */
        private ContentValues contentValues;

        private ContentValuesBuilder() {
            contentValues = new ContentValues();
        }

        /**
         * Returns the live map rather than a copy, so further use of the builder after build
         * changes earlier results.
         */
        public ContentValues build() {
            return contentValues;
        }

        /**
         * Sets value to key
         */
        public ContentValuesBuilder key(String key) {
            // Setting the same column twice keeps the last value.
            contentValues.put(ConfigurationItem.COLUMN_CONFIGRATION_KEY, key);
            return this;
        }

        /**
         * Sets null to key
         */
        public ContentValuesBuilder keyAsNull() {
            // An explicit null differs from leaving the column out: an update carrying it writes
            // NULL, while an omitted column is left unchanged.
            contentValues.putNull(ConfigurationItem.COLUMN_CONFIGRATION_KEY);
            return this;
        }

        /**
         * Sets value to lastSyncDate
         */
        public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
            contentValues.put(ConfigurationItem.COLUMN_LAST_SYNC_DATE, lastSyncDate);
            return this;
        }

        /**
         * Sets null to lastSyncDate
         */
        public ContentValuesBuilder lastSyncDateAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_LAST_SYNC_DATE);
            return this;
        }

        /**
         * Sets value to isDeleted
         */
        public ContentValuesBuilder deleted(boolean isDeleted) {
            // Stored as a Boolean, which SQLite binds as 1 or 0; MAPPER turns it back into true
            // only for 1.
            contentValues.put(ConfigurationItem.COLUMN_IS_DELETED, isDeleted);
            return this;
        }

        /**
         * Sets null to isDeleted
         */
        public ContentValuesBuilder deletedAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_IS_DELETED);
            return this;
        }

        /**
         * Sets value to objectId
         */
        public ContentValuesBuilder objectId(String objectId) {
            contentValues.put(ConfigurationItem.COLUMN_OBJECT_ID, objectId);
            return this;
        }

        /**
         * Sets null to objectId
         */
        public ContentValuesBuilder objectIdAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_OBJECT_ID);
            return this;
        }

        /**
         * Sets value to tkID
         */
        public ContentValuesBuilder tkID(String tkID) {
            contentValues.put(ConfigurationItem.COLUMN_TKID, tkID);
            return this;
        }

        /**
         * Sets null to tkID
         */
        public ContentValuesBuilder tkIDAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_TKID);
            return this;
        }

        /**
         * Sets value to configurationId
         */
        public ContentValuesBuilder configurationId(long configurationId) {
            contentValues.put(ConfigurationItem.COLUMN_CONFIGRATION_ID, configurationId);
            return this;
        }

        /**
         * Sets null to configurationId
         */
        public ContentValuesBuilder configurationIdAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_CONFIGRATION_ID);
            return this;
        }

        /**
         * Sets value to lastModifiedDate
         */
        public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
            contentValues.put(ConfigurationItem.COLUMN_LAST_MODIFIED_DATE, lastModifiedDate);
            return this;
        }

        /**
         * Sets null to lastModifiedDate
         */
        public ContentValuesBuilder lastModifiedDateAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_LAST_MODIFIED_DATE);
            return this;
        }

        /**
         * Sets value to id
         */
        public ContentValuesBuilder id(long id) {
            contentValues.put(ConfigurationItem.COLUMN_ID, id);
            return this;
        }

        /**
         * Sets null to id
         */
        public ContentValuesBuilder idAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_ID);
            return this;
        }

        /**
         * Sets value to createdDate
         */
        public ContentValuesBuilder createdDate(long createdDate) {
            contentValues.put(ConfigurationItem.COLUMN_CREATED_DATE, createdDate);
            return this;
        }

        /**
         * Sets null to createdDate
         */
        public ContentValuesBuilder createdDateAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_CREATED_DATE);
            return this;
        }

        /**
         * Sets value to value
         */
        public ContentValuesBuilder value(String value) {
            // Stored as raw text; getCustomFieldsProperties later works out which of its formats
            // the text is in.
            contentValues.put(ConfigurationItem.COLUMN_CONFIGRATION_VALUE, value);
            return this;
        }

        /**
         * Sets null to value
         */
        public ContentValuesBuilder valueAsNull() {
            contentValues.putNull(ConfigurationItem.COLUMN_CONFIGRATION_VALUE);
            return this;
        }
    }
}
