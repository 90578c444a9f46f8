package com.cytetec.app.domain.database.orm.model.attendance;

import android.content.ContentValues;
import android.database.Cursor;

import rx.functions.Func1;

/**
 * Stateless helper mapping attendance type rows to AttendanceType and building ContentValues,
 * using the column constants from AttendanceType so names stay in one place.
 */
public final class AttendanceTypeMapper {

  private AttendanceTypeMapper() {
    // no instance
  }

  /**
   * Maps a {@link Cursor} to a {@link AttendanceType}
   */
  public static final Func1<Cursor, AttendanceType> MAPPER = new Func1<Cursor, AttendanceType>() {
    // Reads the cursor's current row only; moving and closing the cursor is left to the caller.
    @Override public AttendanceType call(Cursor cursor) {
      // getColumnIndexOrThrow throws if a column is absent, so the query must select all ten
      // columns, including create_date.
      final int lastSyncDateIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_LAST_SYNC_DATE);
      final int isDeletedIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_IS_DELETED);
      final int colorIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_COLOR);
      final int objectIdIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_OBJECT_ID);
      final int tkIdIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_TKID);
      final int sortKeyIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_ORDER);
      final int lastModifiedDateIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_LAST_MODIFIED_DATE);
      final int idIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_ID);
      final int titleIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_TITLE);
      final int createdDateIndex = cursor.getColumnIndexOrThrow(AttendanceType.COLUMN_CREATED_DATE);

      final AttendanceType attendanceType = new AttendanceType();
      // The index checks never fail after getColumnIndexOrThrow; they only take effect if the
      // lookup changes to getColumnIndex.
      if (lastSyncDateIndex >= 0) {
        attendanceType.setLastSyncDate(cursor.getLong(lastSyncDateIndex));
      }
      if (isDeletedIndex >= 0) {
        // Only a stored 1 is read as deleted; NULL reads as 0 and so as not deleted.
        attendanceType.setDeleted(cursor.getInt(isDeletedIndex) == 1);
      }
      if (colorIndex >= 0) {
        // A NULL color or order number comes back as 0 from getInt, so 0 also means unset.
        attendanceType.setColor(cursor.getInt(colorIndex));
      }
      if (objectIdIndex >= 0) {
        attendanceType.setObjectId(cursor.getString(objectIdIndex));
      }
      if (tkIdIndex >= 0) {
        attendanceType.setTkID(cursor.getString(tkIdIndex));
      }
      if (sortKeyIndex >= 0) {
        attendanceType.setSortKey(cursor.getInt(sortKeyIndex));
      }
      if (lastModifiedDateIndex >= 0) {
        attendanceType.setLastModifiedDate(cursor.getLong(lastModifiedDateIndex));
      }
      if (idIndex >= 0) {
        attendanceType.setId(cursor.getLong(idIndex));
      }
      if (titleIndex >= 0) {
        attendanceType.setTitle(cursor.getString(titleIndex));
      }
      if (createdDateIndex >= 0) {
        attendanceType.setCreatedDate(cursor.getLong(createdDateIndex));
      }
      return attendanceType;
    }
  };

  /**
   * Creates a new {@link ContentValuesBuilder}
   */
  public static ContentValuesBuilder contentValues() {
    return new ContentValuesBuilder();
  }

  /**
   * Builds {@link ContentValues} for a {@link AttendanceType}
   */
  public static class ContentValuesBuilder {

    /**
     * One ContentValues per builder; build() hands out this same instance, so further setter calls
     * after build() still modify it.
     */
    private ContentValues contentValues = new ContentValues();

    private ContentValuesBuilder() {
    }

    /**
     * Returns the computed {@link ContentValues}
     */
    public ContentValues build() {
      return contentValues;
    }

    /**
     * Updates the {@link AttendanceType} last sync date.
     */
    public ContentValuesBuilder lastSyncDate(long lastSyncDate) {
      contentValues.put(AttendanceType.COLUMN_LAST_SYNC_DATE, lastSyncDate);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} last sync date to {@code null}.
     */
    public ContentValuesBuilder lastSyncDateAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_LAST_SYNC_DATE);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} deleted flag.
     */
    public ContentValuesBuilder deleted(boolean isDeleted) {
      // Stored by SQLite as integer 1 or 0, which the mapper reads back with its == 1 test.
      contentValues.put(AttendanceType.COLUMN_IS_DELETED, isDeleted);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} deleted flag to {@code null}.
     */
    public ContentValuesBuilder deletedAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_IS_DELETED);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} color.
     */
    public ContentValuesBuilder color(int color) {
      contentValues.put(AttendanceType.COLUMN_COLOR, color);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} color to {@code null}.
     */
    public ContentValuesBuilder colorAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_COLOR);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} object id.
     */
    public ContentValuesBuilder objectId(String objectId) {
      contentValues.put(AttendanceType.COLUMN_OBJECT_ID, objectId);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} object id to {@code null}.
     */
    public ContentValuesBuilder objectIdAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_OBJECT_ID);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} TKID.
     */
    public ContentValuesBuilder tkID(String tkID) {
      contentValues.put(AttendanceType.COLUMN_TKID, tkID);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} TKID to {@code null}.
     */
    public ContentValuesBuilder tkIDAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_TKID);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} sort key.
     */
    public ContentValuesBuilder sortKey(int sortKey) {
      // The sort key is written to the order_number column; the field and column names differ.
      contentValues.put(AttendanceType.COLUMN_ORDER, sortKey);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} sort key to {@code null}.
     */
    public ContentValuesBuilder sortKeyAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_ORDER);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} last modified date.
     */
    public ContentValuesBuilder lastModifiedDate(long lastModifiedDate) {
      contentValues.put(AttendanceType.COLUMN_LAST_MODIFIED_DATE, lastModifiedDate);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} last modified date to {@code null}.
     */
    public ContentValuesBuilder lastModifiedDateAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_LAST_MODIFIED_DATE);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} id.
     */
    public ContentValuesBuilder id(long id) {
      // Supplying the id fixes the primary key on insert; leave it out to let the database assign
      // one.
      contentValues.put(AttendanceType.COLUMN_ID, id);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} id to {@code null}.
     */
    public ContentValuesBuilder idAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_ID);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} title.
     */
    public ContentValuesBuilder title(String title) {
      contentValues.put(AttendanceType.COLUMN_TITLE, title);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} title to {@code null}.
     */
    public ContentValuesBuilder titleAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_TITLE);
      return this;
    }
    /**
     * Updates the {@link AttendanceType} created date.
     */
    public ContentValuesBuilder createdDate(long createdDate) {
      contentValues.put(AttendanceType.COLUMN_CREATED_DATE, createdDate);
      return this;
    }

    /**
     * Updates the {@link AttendanceType} created date to {@code null}.
     */
    public ContentValuesBuilder createdDateAsNull() {
      contentValues.putNull(AttendanceType.COLUMN_CREATED_DATE);
      return this;
    }
  }
}
