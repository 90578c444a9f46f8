/*
 * Holds one grade category row: its column-name constants, its field values and an optional list
 * of gradable items. It carries the row fields between Android components as a Parcelable. The
 * mapper in this package fills an instance from a Cursor by the same column names, and its builder
 * writes the fields back as ContentValues. Equality and hashing rest on tkId alone. The Parcel
 * writer and the Parcel constructor must keep the same field order.
 */
package com.cytetec.app.domain.database.orm.model.gradebook;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GradeCategory implements Parcelable {


    /**
     * Table name; the COLUMN_ constants below name its columns and are the keys the category
     * ContentValues builder writes.
     */
    public static final String TABLE_NAME = "tbl_grade_category";

    public static final String COLUMN_ID = "id";

    public static final String COLUMN_TITLE = "title";

    public static final String COLUMN_AUTODISTRIBUTEDWEIGHTS = "auto_distributed_weights";

    public static final String COLUMN_CALCULATIONMODE = "calculation_mode";

    public static final String COLUMN_SORTKEY = "sortkey";

    public static final String COLUMN_CLASS_ID = "classid";

    public static final String COLUMN_CREATED_DATE = "created_date";

    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";

    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";

    public static final String COLUMN_PERCENT = "percent";

    /**
     * Stored in the owner_id column, which the mapper reads into objectId.
     */
    public static final String COLUMN_OBJECT_ID = "owner_id";

    public static final String COLUMN_IS_DELETED = "is_deleted";


    private long lastSyncDate;

    private int sortkey;

    private String classid;

    private boolean isDeleted;

    /**
     * Package-private and left out of both the Parcel and toString, so a category rebuilt from a
     * Parcel starts with this list null.
     */
    List<GradableItem> gradableItems;

    private int calculationMode;

    private boolean autoDistributedWeights;

    private String objectId;

    private long lastModifiedDate;

    private String tkId;

    private long createdDate;

    private String title;

    private float percent;

    /**
     * Creates an empty list on the first call when none was set, so callers never get null. The
     * list returned is the field itself, so items added to it stay on this category.
     */
    public List<GradableItem> getGradableItems() {
        if (gradableItems == null) {
            gradableItems = new ArrayList<>();
        }
        return gradableItems;
    }

    /**
     * Stores the given list by reference; passing null makes the next getGradableItems call
     * replace it with a new empty list.
     */
    public void setGradableItems(List<GradableItem> gradableItems) {
        this.gradableItems = gradableItems;
    }


    public GradeCategory() {
    }


    /**
     * Sets only identity, title, percent and mode; every other field keeps its Java default (0,
     * false or null) until a setter runs.
     */
    public GradeCategory(String tkId, String title, float percent, int calculationMode) {
        this.tkId = tkId;
        this.title = title;
        this.percent = percent;
        this.calculationMode = calculationMode;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTkId() {
        return tkId;
    }

    public void setTkId(String tkId) {
        this.tkId = tkId;
    }

    public boolean isAutoDistributedWeights() {
        return autoDistributedWeights;
    }

    public void setAutoDistributedWeights(boolean autoDistributedWeights) {
        this.autoDistributedWeights = autoDistributedWeights;
    }

    public int getCalculationMode() {
        return calculationMode;
    }

    public void setCalculationMode(int calculationMode) {
        this.calculationMode = calculationMode;
    }

    public int getSortkey() {
        return sortkey;
    }

    public void setSortkey(int sortkey) {
        this.sortkey = sortkey;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    public float getPercent() {
        return percent;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    @Override
    public int hashCode() {
        // Hashes only tkId, so tkId must be set before a category goes into a HashSet or HashMap;
        // a null tkId throws NullPointerException here.
        return tkId.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof GradeCategory) {
            // Two categories are equal when their tkIds match, whatever their other fields hold;
            // the other object's tkId must be non-null or this throws NullPointerException.
            return ((GradeCategory) obj).getTkId().equals(tkId);
        }
        return false;
    }

    @Override
    public String toString() {
        return "GradeCategory{" +
                "tkId='" + tkId + '\'' +
                ", title='" + title + '\'' +
                ", autoDistributedWeights=" + autoDistributedWeights +
                ", calculationMode=" + calculationMode +
                ", sortkey=" + sortkey +
                ", classid=" + classid +
                ", createdDate=" + createdDate +
                ", lastModifiedDate=" + lastModifiedDate +
                ", lastSyncDate=" + lastSyncDate +
                ", percent=" + percent +
                ", objectId='" + objectId + '\'' +
                ", isDeleted=" + isDeleted +
                '}';
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out in this exact order and the Parcel constructor reads them back in the same
        // order; adding, removing or reordering a field must change both, or every later value
        // lands in the wrong field. Each boolean is one byte, 1 for true and 0 for false.
        dest.writeString(this.title);
        dest.writeString(this.tkId);
        dest.writeByte(this.autoDistributedWeights ? (byte) 1 : (byte) 0);
        dest.writeInt(this.calculationMode);
        dest.writeInt(this.sortkey);
        dest.writeString(this.classid);
        dest.writeLong(this.createdDate);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.lastSyncDate);
        dest.writeFloat(this.percent);
        dest.writeString(this.objectId);
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
    }

    protected GradeCategory(Parcel in) {
        this.title = in.readString();
        this.tkId = in.readString();
        // Any nonzero byte reads as true, which matches the 1 or 0 written above.
        this.autoDistributedWeights = in.readByte() != 0;
        this.calculationMode = in.readInt();
        this.sortkey = in.readInt();
        this.classid = in.readString();
        this.createdDate = in.readLong();
        this.lastModifiedDate = in.readLong();
        this.lastSyncDate = in.readLong();
        this.percent = in.readFloat();
        this.objectId = in.readString();
        this.isDeleted = in.readByte() != 0;
    }

    /**
     * The Android framework uses this to rebuild instances from a Parcel and to create typed
     * arrays.
     */
    public static final Parcelable.Creator<GradeCategory> CREATOR = new Parcelable.Creator<GradeCategory>() {
        @Override
        public GradeCategory createFromParcel(Parcel source) {
            return new GradeCategory(source);
        }

        @Override
        public GradeCategory[] newArray(int size) {
            return new GradeCategory[size];
        }
    };


}
