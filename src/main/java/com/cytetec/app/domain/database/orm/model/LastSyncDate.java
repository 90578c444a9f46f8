/*
 * Holds one row of the last-sync-date table: a table name, an owner id and two date strings, one
 * for data and one for images. Column-name constants let SQL code and mappers refer to the same
 * schema, and Parcelable support lets an instance travel in a Parcel, with the fields written and
 * read back in one fixed order.
 */
package com.cytetec.app.domain.database.orm.model;

import android.os.Parcel;
import android.os.Parcelable;

public class LastSyncDate implements Parcelable {

    public static final String TABLE_NAME = "tbl_last_sync_date";
    public static final String COLUMN_TABLE_NAME = "table_name";
    /**
     * The objectId field is stored in the column named owner_id, so field and column names differ
     * here.
     */
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public static final String COLUMN_IMAGE_LAST_SYNC_DATE = "image_last_sync_date";

    /**
     * A fixed date string kept beside the columns; nothing in this class assigns it, so a new
     * instance's date fields stay null until a setter is called.
     */
    public static final String EMPTY_DATE = "0001-12-30T00:00:00Z";

    private String tableName;
    private String objectId;
    private String lastSyncDate;
    private String imageLastSyncDate;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(String lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public String getImageLastSyncDate() {
        return imageLastSyncDate;
    }

    public void setImageLastSyncDate(String imageLastSyncDate) {
        this.imageLastSyncDate = imageLastSyncDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All four fields go into the parcel, so imageLastSyncDate survives a round trip
        // through a Parcel.
        dest.writeString(this.tableName);
        dest.writeString(this.objectId);
        dest.writeString(this.lastSyncDate);
        dest.writeString(this.imageLastSyncDate);
    }

    public LastSyncDate() {
    }

    /**
     * Reads the strings in the same order writeToParcel wrote them (tableName, objectId,
     * lastSyncDate, imageLastSyncDate); changing the order in only one of the two methods would
     * shift values into the wrong fields.
     */
    protected LastSyncDate(Parcel in) {
        this.tableName = in.readString();
        this.objectId = in.readString();
        this.lastSyncDate = in.readString();
        this.imageLastSyncDate = in.readString();
    }

    /**
     * Parcel uses this to rebuild instances; newArray only allocates an array of the given size
     * whose slots are all null.
     */
    public static final Creator<LastSyncDate> CREATOR = new Creator<LastSyncDate>() {
        @Override
        public LastSyncDate createFromParcel(Parcel source) {
            return new LastSyncDate(source);
        }

        @Override
        public LastSyncDate[] newArray(int size) {
            return new LastSyncDate[size];
        }
    };
}
