package com.cytetec.app.domain.database.orm.model.attendance;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable row model for the attendance type table; column names are public constants so the
 * mapper and queries share one spelling.
 */
public class AttendanceType implements Parcelable {

	public static final String TABLE_NAME = "tbl_attendance_type";

	public static final String COLUMN_ID = "id";
	public static final String COLUMN_OBJECT_ID = "owner_id";
	public static final String COLUMN_TITLE = "title";
	public static final String COLUMN_TKID = "tk_id";
	public static final String COLUMN_COLOR = "color";
	public static final String COLUMN_LAST_MODIFIED_DATE = "last_modified_date";
	public static final String COLUMN_IS_DELETED = "is_deleted";
	public static final String COLUMN_ORDER = "order_number";
	public static final String COLUMN_LAST_SYNC_DATE = "last_sync_date";
	/**
	 * This column is spelled create_date, unlike created_date in the attendance table, so the two
	 * must not be swapped.
	 */
	public static final String COLUMN_CREATED_DATE = "create_date";

	/**
	 * Sentinel for attendance with no recorded type; it is negative so it cannot clash with the
	 * positive ids 1 to 3 below.
	 */
	public static final long TYPE_UN_RECORDED = -1;
	public static final long TYPE_ATTENDED = 1;
	public static final long TYPE_ABSENT = 2;
	public static final long TYPE_LATE = 3;

	private long id;
	private String objectId;
	private String title;
	private String tkID;
	private int color;
	private long lastModifiedDate;
	private long createdDate;
	private long lastSyncDate;
	private boolean isDeleted;
	private int sortKey;

	/**
	 * Get the {@code id} attribute.
	 *
	 * @return Value.
	 */
	public long getId() {
		return id;
	}

	/**
	 * Set the {@code id} attribute.
	 *
	 * @param id The new value.
	 */
	public void setId(long id) {
		this.id = id;
	}

	/**
	 * Get the {@code objectId} attribute.
	 *
	 * @return Value.
	 */
	public String getObjectId() {
		return objectId;
	}

	/**
	 * Set the {@code objectId} attribute.
	 *
	 * @param objectId The new value.
	 */
	public void setObjectId(String objectId) {
		this.objectId = objectId;
	}

  /**
   * Get the {@code title} attribute.
   *
   * @return Value.
   */
  public String getTitle() {
    return title;
  }

  /**
   * Set the {@code title} attribute.
   *
   * @param title The new value.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Get the {@code tkID} attribute.
   *
   * @return Value.
   */
  public String getTkID() {
    return tkID;
  }

  /**
   * Set the {@code tkID} attribute.
   *
   * @param tkID The new value.
   */
  public void setTkID(String tkID) {
    this.tkID = tkID;
  }

  /**
   * Get the {@code color} attribute.
   *
   * @return Value.
   */
  public int getColor() {
    return color;
  }

  /**
   * Set the {@code color} attribute.
   *
   * @param color The new value.
   */
  public void setColor(int color) {
    this.color = color;
  }

  /**
   * Get the {@code lastModifiedDate} attribute.
   *
   * @return Value.
   */
  public long getLastModifiedDate() {
    return lastModifiedDate;
  }

  /**
   * Set the {@code lastModifiedDate} attribute.
   *
   * @param lastModifiedDate The new value.
   */
  public void setLastModifiedDate(long lastModifiedDate) {
    this.lastModifiedDate = lastModifiedDate;
  }

  /**
   * Get the {@code isDeleted} attribute.
   *
   * @return Value.
   */
  public boolean isDeleted() {
    return isDeleted;
  }

  /**
   * Set the {@code isDeleted} attribute.
   *
   * @param isDeleted The new value.
   */
  public void setDeleted(boolean isDeleted) {
    this.isDeleted = isDeleted;
  }

  /**
   * Get the {@code sortKey} attribute.
   *
   * @return Value.
   */
  public int getSortKey() {
    return sortKey;
  }

  /**
   * Set the {@code sortKey} attribute.
   *
   * @param sortKey The new value.
   */
  public void setSortKey(int sortKey) {
    this.sortKey = sortKey;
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

  @Override
  public int hashCode() {
    // Hash uses only the id, cast to int, so ids differing by a multiple of 2^32 collide; this is
    // consistent with equals, which also compares only id.
    return (int) id;
  }

  @Override
  public boolean equals(Object object) {
    // Two types with the same id are equal even if title, color or other fields differ, so sets
    // and maps keep just one per id.
    return object != null && object instanceof AttendanceType && ((AttendanceType) object).getId() == (id);
  }

  @Override
  public String toString() {
    return "ClassPojo [title = "+ title +", tkID = "+ tkID +", color = "+ color +", "
        + "lastModifiedDate = "+ lastModifiedDate +", "
        + "isDeleted = "+ isDeleted +", sortKey = "+ sortKey +", "
        + "createdDate = "+ createdDate +"]";
  }

  public AttendanceType() {
  }

  @Override public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Field order here must match the Parcel constructor read order exactly; adding a field means
    // adding it at the same position in both.
    dest.writeLong(this.id);
    dest.writeString(this.objectId);
    dest.writeString(this.tkID);
    dest.writeString(this.title);
    dest.writeInt(this.color);
    dest.writeInt(this.sortKey);
    // Parcel has no boolean writer at this API level, so the flag goes as one byte, 1 or 0.
    dest.writeByte(isDeleted ? (byte) 1 : (byte) 0);
    dest.writeLong(this.lastModifiedDate);
    dest.writeLong(this.createdDate);
    dest.writeLong(this.lastSyncDate);
  }

  protected AttendanceType(Parcel in) {
    this.id = in.readLong();
    this.objectId = in.readString();
    this.tkID = in.readString();
    this.title = in.readString();
    this.color = in.readInt();
    this.sortKey = in.readInt();
    // Any nonzero byte reads back as true.
    this.isDeleted = in.readByte() != 0;
    this.lastModifiedDate = in.readLong();
    this.createdDate = in.readLong();
    this.lastSyncDate = in.readLong();
  }

  public static final Creator<AttendanceType> CREATOR = new Creator<AttendanceType>() {
    @Override public AttendanceType createFromParcel(Parcel source) {
      return new AttendanceType(source);
    }

    @Override public AttendanceType[] newArray(int size) {
      return new AttendanceType[size];
    }
  };
}
