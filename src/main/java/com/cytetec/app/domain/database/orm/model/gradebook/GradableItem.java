/*
 * Holds one gradable item as a plain model. Its scalar fields mirror the columns of
 * tbl_gradable_item through the COLUMN_ constants, while the related category, type and grade list
 * are object references that callers fill in. Identity for equals and hashCode is tkId alone, and
 * tkId is stored under the "id" column. The item can pass between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the same
 * order. Only the scalar fields are parceled, so the related objects arrive null on the other
 * side.
 */
package com.cytetec.app.domain.database.orm.model.gradebook;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/*
 * A Grade Item represents the grade item that is used to create grades for.
 */
public class GradableItem implements Parcelable {
    public static final String TABLE_NAME = "tbl_gradable_item";

    private int maximumGrade;
    private int sortKey;
    private String gradeCategoryId;
    private String gradeTypeId;
    private long createdDate;
    private long date;
    private long lastModifiedDate;
    private long lastSyncDate;
    private float weight;
    private String itemDescription;
    private String title;
    private String tkId;
    //sqlite does not support boolean, 1 = true, 0 = false;
    private boolean isDeleted;
    private String objectId;

    /**
     * Related category object, set by the four-argument constructor or by setGradeCategory. It is
     * not written to the parcel, so a copy rebuilt by CREATOR has it null while gradeCategoryId
     * survives.
     */
    GradeCategory gradeCategory;

    /**
     * Related type object, kept next to gradeTypeId. Like gradeCategory, it is not parceled.
     */
    GradeType gradeType;

    public static final String COLUMN_MAXIMUMGRADE = "maximum_grade";
    public static final String COLUMN_SORTKEY = "sort_key";
    public static final String COLUMN_GRADECATEGORY_ID = "grade_category_id";
    public static final String COLUMN_GRADETYPE_ID = "grade_type_id";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_DATE = "date";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
    public static final String COLUMN_WEIGHT = "weight";
    public static final String COLUMN_ITEMDESCRIPTION = "item_description";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    /**
     * The objectId field is stored under the owner_id column, not a column named after the field.
     */
    public static final String COLUMN_OBJECT_ID = "owner_id";

    /**
     * Sets only the id, maximum grade, weight and category. The other fields keep Java defaults:
     * dates and sortKey are 0, isDeleted is false and the remaining strings are null.
     */
    public GradableItem(String tkId, int maximumGrade, float weight, String gradeCategoryId, GradeCategory gradeCategory) {
        this.tkId = tkId;
        this.maximumGrade = maximumGrade;
        this.weight = weight;
        this.gradeCategoryId = gradeCategoryId;
        this.gradeCategory = gradeCategory;
    }

    /**
     * Grades attached to this item in memory. Neither the parcel nor the cursor mapper fills this
     * list.
     */
    List<Grade> grades;

    /**
     * Creates and stores an empty list on first access, so callers can add to the returned list
     * and later calls see those additions. After setGrades(null), the next call again yields a
     * fresh empty list.
     */
    public List<Grade> getGrades() {
        if (grades == null) {
            grades = new ArrayList<>();
        }
        return grades;
    }

    public void setGrades(List<Grade> grades) {
        this.grades = grades;
    }

    public String getTkId() {
        return tkId;
    }

    public void setTkId(String serverId) {
        this.tkId = serverId;
    }

    public int getMaximumGrade() {
        return maximumGrade;
    }

    public void setMaximumGrade(int maximumGrade) {
        this.maximumGrade = maximumGrade;
    }

    public int getSortKey() {
        return sortKey;
    }

    public void setSortKey(int sortKey) {
        this.sortKey = sortKey;
    }

    public String getGradeCategoryId() {
        return gradeCategoryId;
    }

    public void setGradeCategoryId(String gradeCategoryId) {
        this.gradeCategoryId = gradeCategoryId;
    }

    public String getGradeTypeId() {
        return gradeTypeId;
    }

    public void setGradeTypeId(String gradeTypeId) {
        this.gradeTypeId = gradeTypeId;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getDate() {
        return date;
    }

    public void setDate(long date) {
        this.date = date;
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

    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean deleted) {
        isDeleted = deleted;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public GradeCategory getGradeCategory() {
        return gradeCategory;
    }

    public void setGradeCategory(GradeCategory gradeCategory) {
        this.gradeCategory = gradeCategory;
    }

    public GradeType getGradeType() {
        return gradeType;
    }

    public void setGradeType(GradeType gradeType) {
        this.gradeType = gradeType;
    }

    /**
     * No-argument constructor used by the cursor mapper, which then fills each field through the
     * setters.
     */
    public GradableItem() {
    }

    @Override
    public int hashCode() {
        // Hash and equality use tkId only, so two items with the same tkId but different titles
        // collapse to one entry in a HashSet. tkId must be non-null on both sides, since hashCode
        // and equals dereference it.
        return this.tkId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (other instanceof GradableItem) {
            return ((GradableItem)other).getTkId().equals(this.tkId);
        }
        return false;
    }

    @Override
    public String toString() {
        // Prints the related category and type through their own toString but leaves out the grade
        // list. Because of this, a Grade that prints its item does not loop back through the
        // item's grades.
        return "GradableItem{" +
                "tkId='" + tkId + '\'' +
                ", maximumGrade=" + maximumGrade +
                ", sortKey=" + sortKey +
                ", gradeCategoryId=" + gradeCategoryId +
                ", gradeTypeId=" + gradeTypeId +
                ", createdDate=" + createdDate +
                ", date=" + date +
                ", lastModifiedDate=" + lastModifiedDate +
                ", lastSyncDate=" + lastSyncDate +
                ", weight=" + weight +
                ", itemDescription='" + itemDescription + '\'' +
                ", title='" + title + '\'' +
                ", isDeleted=" + isDeleted +
                ", objectId='" + objectId + '\'' +
                ", gradeCategory=" + gradeCategory +
                ", gradeType=" + gradeType +
                '}';
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only primitives and strings, with no file
        // descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format. The Parcel constructor reads the same fourteen
        // values in exactly this sequence, so adding or reordering a field on only one side shifts
        // every later read.
        dest.writeInt(this.maximumGrade);
        dest.writeInt(this.sortKey);
        dest.writeString(this.gradeCategoryId);
        dest.writeString(this.gradeTypeId);
        dest.writeLong(this.createdDate);
        dest.writeLong(this.date);
        dest.writeLong(this.lastModifiedDate);
        dest.writeLong(this.lastSyncDate);
        dest.writeFloat(this.weight);
        dest.writeString(this.itemDescription);
        dest.writeString(this.title);
        dest.writeString(this.tkId);
        // The flag goes out as byte 1 for true and 0 for false.
        dest.writeByte(this.isDeleted ? (byte) 1 : (byte) 0);
        dest.writeString(this.objectId);
    }

    protected GradableItem(Parcel in) {
        this.maximumGrade = in.readInt();
        this.sortKey = in.readInt();
        this.gradeCategoryId = in.readString();
        this.gradeTypeId = in.readString();
        this.createdDate = in.readLong();
        this.date = in.readLong();
        this.lastModifiedDate = in.readLong();
        this.lastSyncDate = in.readLong();
        this.weight = in.readFloat();
        this.itemDescription = in.readString();
        this.title = in.readString();
        this.tkId = in.readString();
        // Any nonzero byte reads as true, matching the 1 or 0 written in writeToParcel.
        this.isDeleted = in.readByte() != 0;
        this.objectId = in.readString();
    }

    /**
     * Used by the Android framework to rebuild items from a parcel. newArray only allocates an
     * array of nulls of the requested size.
     */
    public static final Parcelable.Creator<GradableItem> CREATOR = new Parcelable.Creator<GradableItem>() {
        @Override
        public GradableItem createFromParcel(Parcel source) {
            return new GradableItem(source);
        }

        @Override
        public GradableItem[] newArray(int size) {
            return new GradableItem[size];
        }
    };
}
