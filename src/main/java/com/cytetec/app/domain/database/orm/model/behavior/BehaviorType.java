/*
 * Holds one row of TABLE_NAME as a mutable bean: title, icon path, a positive flag and an int type
 * code, plus bookkeeping dates and a deleted flag. It also defines icon-name constants and two
 * integer codes, 0 and 1. As with Behavior, it is a Parcelable whose Parcel constructor and
 * writeToParcel must keep the same field order, and equality rests on id alone. The icon field is
 * outside both the parcel and the column list, so it exists only on the in-memory object it was
 * set on.
 */
package com.cytetec.app.domain.database.orm.model.behavior;

import android.os.Parcel;
import android.os.Parcelable;

public class BehaviorType implements Parcelable {

    /**
     * Column names for TABLE_NAME. The notes field corresponds to COLUMN_NOTE, spelled "note" in
     * the singular.
     */
    public static final String TABLE_NAME = "tbl_behavior";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_OBJECT_ID = "owner_id";
    public static final String COLUMN_ICON_PATH = "icon_path";
    public static final String COLUMN_TITLE = "title";
    public static final String COLUMN_TKID = "tk_id";
    public static final String COLUMN_IS_POSITIVE = "is_positive";
    public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
    public static final String COLUMN_NOTE = "note";
    public static final String COLUMN_PHOTO = "photo";
    public static final String COLUMN_IS_DELETED = "is_deleted";
    public static final String COLUMN_CREATED_DATE = "created_date";
    public static final String COLUMN_BEHAVIOR_TYPE = "behavior_type";
    public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";

    /**
     * Icon-name constants. Those whose values start with "P_" are grouped as positive and those
     * starting with "N_" as negative. More of each kind follow after CREATOR.
     */
    public static final String ICON_BEHAVIOR_POSITIVE_HELPFUL = "P_Helpful";
    public static final String ICON_BEHAVIOR_POSITIVE_DRESS_CODE = "P_Dress_Code";
    public static final String ICON_BEHAVIOR_POSITIVE_HOMEWORK_ONTIME = "P_homework_onTime";
    public static final String ICON_BEHAVIOR_POSITIVE_GOOD_PROGRESS = "P_GoodProgress";
    public static final String ICON_BEHAVIOR_POSITIVE_CREATIVE = "P_Creative";
    public static final String ICON_BEHAVIOR_POSITIVE_PARTICIPATE_INCLASS = "P_participate_inClass";

    public static final String ICON_BEHAVIOR_NEGATIVE_BAD_PROGRESS = "N_Bad_Progress";
    public static final String ICON_BEHAVIOR_NEGATIVE_SMOKING = "N_Smoking";
    public static final String ICON_BEHAVIOR_NEGATIVE_FIGHTING = "N_Fighting";
    public static final String ICON_BEHAVIOR_NEGATIVE_GLOOMY = "N_Gloomy";
    public static final String ICON_BEHAVIOR_NEGATIVE_DRESS_CODE = "N_Dress_Code";
    public static final String ICON_BEHAVIOR_NEGATIVE_ALWAYS_LATE = "N_Always_Late";
    public static final String ICON_BEHAVIOR_NEGATIVE_CHATTY = "N_chatty";


    /**
     * Lets the framework rebuild a BehaviorType from a Parcel through the protected constructor,
     * and build typed arrays for lists.
     */
    public static final Creator<BehaviorType> CREATOR = new Creator<BehaviorType>() {
        @Override
        public BehaviorType createFromParcel(Parcel in) {
            return new BehaviorType(in);
        }

        @Override
        public BehaviorType[] newArray(int size) {
            return new BehaviorType[size];
        }
    };
    public static final String ICON_BEHAVIOR_POSITIVE_GREAT_HOMEWORK = "P_Great_Homework";
    public static final String ICON_BEHAVIOR_POSITIVE_CHARMING = "P_Charming";
    public static final String ICON_BEHAVIOR_POSITIVE_GENERAL_GOOD = "P_general_good";
    public static final String ICON_BEHAVIOR_NEGATIVE_GENERAL_BAD = "N_general_bad";
    public static final String ICON_BEHAVIOR_NEGATIVE_HOMEWORK_ISSUE = "N_homework_issue";
    /**
     * Boxed codes 0 and 1. Compared against an int they unbox, so getType() == BEHAVIOR_NEGATIVE
     * is true when type is 1.
     */
    public static final Integer BEHAVIOR_POSITIVE = 0;
    public static final Integer BEHAVIOR_NEGATIVE = 1;
    private long id;
    private String objectId;
    private String iconPath;
    private String title;
    private String tkID;
    private boolean isPositive;
    private long lastModifiedDate;
    private boolean isDeleted;
    private long createdDate;
    /**
     * Int code kept separately from isPositive. Nothing in this class ties the two together, so
     * setting one does not update the other.
     */
    private int type;
    private String notes;
    private long lastSyncDate;

    /**
     * Not parcelled, has no column constant and is not printed by toString. After a parcel round
     * trip it is null until setIcon is called again.
     */
    private String icon;

    public BehaviorType() {
    }

    /**
     * Reads id, objectId, tkID, title, notes, iconPath, type, isPositive, lastModifiedDate,
     * isDeleted, createdDate, lastSyncDate. This must mirror writeToParcel exactly, or later
     * fields shift and are read from the wrong offsets.
     */
    protected BehaviorType(Parcel in) {
        id = in.readLong();
        objectId = in.readString();
        tkID = in.readString();
        title = in.readString();
        notes = in.readString();
        iconPath = in.readString();
        type = in.readInt();
        // Booleans travel as single bytes: any nonzero byte reads as true, matching the 1 or 0
        // written out.
        isPositive = in.readByte() != 0;
        lastModifiedDate = in.readLong();
        isDeleted = in.readByte() != 0;
        createdDate = in.readLong();
        lastSyncDate = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is the contract the Parcel constructor reads back, so any change must be
        // made in both places.
        dest.writeLong(id);
        dest.writeString(objectId);
        dest.writeString(tkID);
        dest.writeString(title);
        dest.writeString(notes);
        dest.writeString(iconPath);
        dest.writeInt(type);
        dest.writeByte((byte) (isPositive ? 1 : 0));
        dest.writeLong(lastModifiedDate);
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeLong(createdDate);
        dest.writeLong(lastSyncDate);
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getIconPath() {
        return iconPath;
    }

    public void setIconPath(String iconPath) {
        this.iconPath = iconPath;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike Behavior.getTkID, this returns the stored value unchanged, with no uppercasing.
     */
    public String getTkID() {
        return tkID;
    }

    public void setTkID(String tkID) {
        this.tkID = tkID;
    }

    public boolean isPositive() {
        return isPositive;
    }

    public void setPositive(boolean isPositive) {
        this.isPositive = isPositive;
    }

    public long getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(long lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isDeleted() {
        return isDeleted;
    }

    public void setDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
    }

    public long getCreatedDate() {
        return createdDate;
    }

    public void setCreatedDate(long createdDate) {
        this.createdDate = createdDate;
    }

    public long getLastSyncDate() {
        return lastSyncDate;
    }

    public void setLastSyncDate(long lastSyncDate) {
        this.lastSyncDate = lastSyncDate;
    }

    /**
     * Same narrowing as Behavior: only the low 32 bits of id survive, so id 4294967298 hashes to
     * 2.
     */
    @Override
    public int hashCode() {
        return (int) id;
    }

    /**
     * True only for another BehaviorType with the same id. A Behavior sharing that id is never
     * equal, since the instanceof check fails for it.
     */
    @Override
    public boolean equals(Object object) {
        boolean equal = false;
        if (object != null && object instanceof BehaviorType) {
            equal = ((BehaviorType) object).getId() == this.id;
        }
        return equal;
    }

    /**
     * Leaves out id, objectId, type, notes, lastSyncDate and icon. The output alone cannot tell
     * two rows with the same title apart.
     */
    @Override
    public String toString() {
        return "ClassPojo [iconPath = " + iconPath + ", title = " + title + ", tkID = " + tkID + ", isPositive = " + isPositive + ", lastModifiedDate = " + lastModifiedDate + ", isDeleted = " + isDeleted + ", createdDate = " + createdDate + "]";
    }
}
