/*
 * Keeps one row per synced table and owner, holding the text timestamps of the last data sync and
 * the last image sync. Creating the table seeds eight tables for the current owner with the date
 * 0001-12-30T00:00:00Z in both columns, and a database upgrade moves only the student table's data
 * date back to that value. Callers read both dates with getDirectly and write them with the
 * updateDirectly overloads, which update the row and insert one when nothing matched. The owner is
 * the current user's object id when a user exists at construction, otherwise the shared default.
 * The base-class column getters return empty strings because every query here names table_name and
 * owner_id directly.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE_IF_NOT_EXISTS;
import com.cytetec.app.domain.database.orm.model.LastSyncDate;
import com.cytetec.app.domain.database.orm.model.LastSyncDateMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class LastSyncDateDao extends BaseDao<LastSyncDate> {

    // The current owner Id
    private String objectId = "owner_all";

    /**
     * The default owner is replaced only when a current user exists at construction. The owner
     * then stays fixed for this instance and is the one used by seeding and reset.
     */
    public LastSyncDateDao(Context context) {
        super(context);

        if (UIUtilities.getCurrentUser() != null) {
            objectId = UIUtilities.getObjectId();
        }
    }


    /**
     * These column getters return empty strings because rows are addressed by the table_name and
     * owner_id pair in explicit SQL, not by a single key, TKID or deleted flag.
     */
    @Override
    public String getLastModifiedDateColumn() {
        return "";
    }

    @Override
    public String getIsDeletedColumn() {
        return "";
    }

    @Override
    public String getTKIDColumn() {
        return "";
    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public String getPrimaryKey() {
        return "";
    }

    @Override
    public String getTableName() {
        return "tbl_last_sync_date";
    }

    @Override
    public void createTable(final SQLiteDatabase db) {
        // The composite primary key allows only one row per table and owner. Both steps skip what
        // already exists (IF NOT EXISTS here, and the row check in seeding), so this method can
        // run again on an existing database.
        new CREATE_TABLE_IF_NOT_EXISTS("tbl_last_sync_date",
                "table_name TEXT",
                "owner_id TEXT",
                "last_sync_date TEXT",
                "image_last_sync_date TEXT",
                "PRIMARY KEY(table_name, owner_id)")
                .execute(db);

        predefinedData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // createTable runs first so that an older database gains the table and its seed rows
        // before reset updates them.
        this.createTable(db);

        // The switch reads oldVersion + 1, so old versions 1 to 6 each reset the student row once
        // and any other old version changes nothing further. Example: upgrading from version 3
        // hits case 4 and resets tbl_students.
        switch (oldVersion + 1) {
            case 2:
                reset(db, "tbl_students");
                break;
            case 3:
                reset(db, "tbl_students");
                break;
            case 4:
                reset(db, "tbl_students");
                break;
            case 5:
                reset(db, "tbl_students");
                break;
            case 6:
                reset(db, "tbl_students");
                break;
            case 7:
                reset(db, "tbl_students");
                break;
        }
    }

    /**
     * LastSyncDate table initialization values before push data to the database.
     *
     * @param db
     */
    private void predefinedData(final SQLiteDatabase db) {
        // Each block builds a row for one table with the current owner and the sentinel date in
        // both columns. It inserts the row only when isRowExistDirectly reports none, so rows
        // already written by a sync keep their dates.
        LastSyncDate lastSyncDate;

        // Configurations
        lastSyncDate = new LastSyncDate();
        lastSyncDate.setTableName("tbl_configurations");
        lastSyncDate.setObjectId(objectId);
        lastSyncDate.setLastSyncDate("0001-12-30T00:00:00Z");
        lastSyncDate.setImageLastSyncDate("0001-12-30T00:00:00Z");

        if (!this.isRowExistDirectly(db, lastSyncDate.getTableName(), lastSyncDate.getObjectId()))
            db.insert("tbl_last_sync_date", null, this.getValues(lastSyncDate, objectId));

        // Classes
        lastSyncDate = new LastSyncDate();
        lastSyncDate.setTableName("tbl_classes");
        lastSyncDate.setObjectId(objectId);
        lastSyncDate.setLastSyncDate("0001-12-30T00:00:00Z");
        lastSyncDate.setImageLastSyncDate("0001-12-30T00:00:00Z");

        if (!this.isRowExistDirectly(db, lastSyncDate.getTableName(), lastSyncDate.getObjectId()))
            db.insert("tbl_last_sync_date", null, this.getValues(lastSyncDate, objectId));

        // Students
        lastSyncDate = new LastSyncDate();
        lastSyncDate.setTableName("tbl_students");
        lastSyncDate.setObjectId(objectId);
        lastSyncDate.setLastSyncDate("0001-12-30T00:00:00Z");
        lastSyncDate.setImageLastSyncDate("0001-12-30T00:00:00Z");

        if (!this.isRowExistDirectly(db, lastSyncDate.getTableName(), lastSyncDate.getObjectId()))
            db.insert("tbl_last_sync_date", null, this.getValues(lastSyncDate, objectId));

        // Lesson
        lastSyncDate = new LastSyncDate();
        lastSyncDate.setTableName("tbl_lesson");
        lastSyncDate.setObjectId(objectId);
        lastSyncDate.setLastSyncDate("0001-12-30T00:00:00Z");
        lastSyncDate.setImageLastSyncDate("0001-12-30T00:00:00Z");

        if (!this.isRowExistDirectly(db, lastSyncDate.getTableName(), lastSyncDate.getObjectId()))
            db.insert("tbl_last_sync_date", null, this.getValues(lastSyncDate, objectId));

        // Behavior
        lastSyncDate = new LastSyncDate();
        lastSyncDate.setTableName("tbl_behavior");
        lastSyncDate.setObjectId(objectId);
        lastSyncDate.setLastSyncDate("0001-12-30T00:00:00Z");
        lastSyncDate.setImageLastSyncDate("0001-12-30T00:00:00Z");

        if (!this.isRowExistDirectly(db, lastSyncDate.getTableName(), lastSyncDate.getObjectId()))
            db.insert("tbl_last_sync_date", null, this.getValues(lastSyncDate, objectId));

        // BehaviorClassStudent
        lastSyncDate = new LastSyncDate();
        lastSyncDate.setTableName("tbl_behavior_class_student");
        lastSyncDate.setObjectId(objectId);
        lastSyncDate.setLastSyncDate("0001-12-30T00:00:00Z");
        lastSyncDate.setImageLastSyncDate("0001-12-30T00:00:00Z");

        if (!this.isRowExistDirectly(db, lastSyncDate.getTableName(), lastSyncDate.getObjectId()))
            db.insert("tbl_last_sync_date", null, this.getValues(lastSyncDate, objectId));

        // AttendanceType
        lastSyncDate = new LastSyncDate();
        lastSyncDate.setTableName("tbl_attendance_type");
        lastSyncDate.setObjectId(objectId);
        lastSyncDate.setLastSyncDate("0001-12-30T00:00:00Z");
        lastSyncDate.setImageLastSyncDate("0001-12-30T00:00:00Z");

        if (!this.isRowExistDirectly(db, lastSyncDate.getTableName(), lastSyncDate.getObjectId()))
            db.insert("tbl_last_sync_date", null, this.getValues(lastSyncDate, objectId));

        // AttendanceRecord
        lastSyncDate = new LastSyncDate();
        lastSyncDate.setTableName("tbl_attendance_records");
        lastSyncDate.setObjectId(objectId);
        lastSyncDate.setLastSyncDate("0001-12-30T00:00:00Z");
        lastSyncDate.setImageLastSyncDate("0001-12-30T00:00:00Z");

        if (!this.isRowExistDirectly(db, lastSyncDate.getTableName(), lastSyncDate.getObjectId()))
            db.insert("tbl_last_sync_date", null, this.getValues(lastSyncDate, objectId));
    }

    /**
     * Counts rows for the table name and owner on the SQLiteDatabase passed in, not on the db
     * field. The result starts as true, so a missing cursor, an empty result or a read error all
     * report the row as present, and the caller skips its insert. COLLATE NOCASE applies only to
     * the owner_id comparison, so owner ids match ignoring ASCII case while table names must match
     * exactly.
     */
    private boolean isRowExistDirectly(SQLiteDatabase db, final String colValue, final String ownId) {
        boolean result = true;
        Cursor cursor;

        final String sql = "SELECT COUNT(*) FROM " + getTableName() + " WHERE table_name = ? AND owner_id = ? COLLATE NOCASE";

        String[] args = new String[]{colValue, ownId};

        cursor = db.rawQuery(sql, args);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    final int rowCount = cursor.getInt(0);
                    result = rowCount > 0 ? true : false;
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return result;
    }

    @Override
    public Observable<Long> add(LastSyncDate model, String tkid) {
        // tkid is passed along, but getValues ignores it, so the row holds only the model's four
        // fields.
        return this.insert(getTableName(), getValues(model, tkid));
    }

    /**
     * Delete from LastSyncDate by table name.
     *
     * @param tableName The table name to delete rows.
     * @param ownId
     * @return the number of rows affected
     */
    public int deleteDirectly(final String tableName, final String ownId) {
        // Returns 0 when no row exists for the pair.
        return this.db.delete(getTableName(), "table_name = ? AND owner_id = ?", tableName, ownId);
    }

    /**
     * Update LastSyncDate value.
     *
     * @param tableName The name of the table to update the last sync date value.
     * @param ownId
     * @param value
     * @return the number of rows affected or number of rows that insert.
     */
    public long updateDirectly(final String tableName, final String ownId, final String value) {
        // Writes only last_sync_date, so an existing row keeps its image date.
        final ContentValues cv = new ContentValues();
        cv.put("last_sync_date", value);

        long result = this.db.update(getTableName(), cv, "table_name = ? AND owner_id = ?", new String[]{tableName, ownId});

        // When the update matched no row, a new row is inserted instead, and the method returns
        // the insert's result rather than a row count. The new row's image date is whatever a
        // fresh LastSyncDate holds, since it is never set here.
        if (result <= 0) {
            LastSyncDate lastSyncDate = new LastSyncDate();
            lastSyncDate.setTableName(tableName);
            lastSyncDate.setObjectId(ownId);
            lastSyncDate.setLastSyncDate(value);

            ContentValues cv1 = getValues(lastSyncDate, ownId);
            result = this.db.insert(getTableName(), cv1);
        }

        return result;
    }

    /**
     * Update LastSyncDate value.
     *
     * @param tableName The name of the table to update the last sync date value.
     * @param ownId
     * @param lastSyncDate
     * @param imageLastSyncDate
     * @return the number of rows affected or number of rows that insert.
     */
    public long updateDirectly(final String tableName, final String ownId, final String lastSyncDate, final String imageLastSyncDate) {
        // Follows the same update-then-insert flow as the three-argument version but writes both
        // dates, so an inserted row gets both values from the caller.
        final ContentValues cv = new ContentValues();
        cv.put("last_sync_date", lastSyncDate);
        cv.put("image_last_sync_date", imageLastSyncDate);

        long result = this.db.update(getTableName(), cv, "table_name = ? AND owner_id = ?", new String[]{tableName, ownId});

        if (result <= 0) {
            LastSyncDate lsd = new LastSyncDate();
            lsd.setTableName(tableName);
            lsd.setObjectId(ownId);
            lsd.setLastSyncDate(lastSyncDate);
            lsd.setImageLastSyncDate(imageLastSyncDate);

            ContentValues cv1 = getValues(lsd, ownId);
            result = this.db.insert(getTableName(), cv1);
        }

        return result;
    }

    /**
     * Gets the last sync dates by table name.
     *
     * @param tableName The name of the table to get the last sync date
     * @param ownId
     * @return the last sync date and the image last sync date, or null if not found.
     */
    public List<String> getDirectly(final String tableName, final String ownId) {
        // The list holds last_sync_date at index 0 and image_last_sync_date at index 1, and either
        // entry can be null when its column is NULL. The method returns null when no row matches
        // or there is no cursor, so callers must check before indexing.
        Cursor cursor;
        List<String> list = null;

        final String sql = "SELECT last_sync_date, image_last_sync_date FROM " + getTableName() + " WHERE table_name = ? AND owner_id = ?";

        String[] args = new String[]{tableName, ownId};
        cursor = db.query(sql, args);

        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    list = new ArrayList<>();
                    list.add(cursor.getString(0));
                    list.add(cursor.getString(1));
                }
            } catch (final Exception ex) {
                ex.printStackTrace();
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return list;
    }

    private void reset(SQLiteDatabase db, final String tableName) {
        // Only last_sync_date goes back to the sentinel, and only for this instance's owner. The
        // image date and other owners' rows are left as they are. The update runs on the
        // SQLiteDatabase passed in from onUpgrade.
        final ContentValues cv = new ContentValues();
        cv.put("last_sync_date", "0001-12-30T00:00:00Z");

        db.update(getTableName(), cv, "table_name = ? AND owner_id = ?", new String[]{tableName, this.objectId});
    }

    @Override
    public String getDeleteWhereRef() {
        return null;
    }

    @Override
    public Func1<Cursor, LastSyncDate> getMapper() {
        return LastSyncDateMapper.MAPPER;
    }

    @Override
    public ContentValues getValues(LastSyncDate model, String tkid) {
        // Maps all four columns from the model. tkid is not used, so the owner comes only from the
        // model's object id.
        return LastSyncDateMapper.contentValues()
                .tableName(model.getTableName())
                .objectId(model.getObjectId())
                .lastSyncDate(model.getLastSyncDate())
                .imageLastSyncDate(model.getImageLastSyncDate())
                .build();
    }

    @Override
    public String getLastSyncDateColumn() {
        return "last_sync_date";
    }

    @Override
    public ContentValues getSyncValues(LastSyncDate model, String tkid) {
        // Returns the same values as getValues, with last_sync_date overwritten by DateUtil.now()
        // at the time these values are built.
        final ContentValues cv = getValues(model, tkid);
        cv.put(this.getLastSyncDateColumn(), DateUtil.now());

        return cv;
    }
}
