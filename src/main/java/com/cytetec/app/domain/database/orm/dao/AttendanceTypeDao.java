/*
 * Stores attendance types in tbl_attendance_type through the BaseDao helpers, turning
 * AttendanceType objects into rows with getValues and reading them back with AttendanceTypeMapper.
 * Creating the table seeds two shared rows owned by "owner_all" with fixed tk_id values. Upgrades
 * add the sync columns and assign tk_id values, then run a shared tail that upper-cases tk_id,
 * renumbers the fixed rows and resets the sync timestamps. Setting the deleted flag through
 * update(id, flag) also writes it to the tbl_attendance_records rows that point at that type.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.preference.PreferenceManager;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceType;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceTypeMapper;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;
import com.cytetec.app.domain.utill.UIUtilities;

import rx.Observable;
import rx.functions.Func1;

public class AttendanceTypeDao extends BaseDao<AttendanceType> {
    static final String TABLE = "tbl_attendance_type";

    public AttendanceTypeDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Columns match the keys getValues writes; seeding runs right after, so a freshly created
        // table starts with the two shared rows.
        CREATE_TABLE(TABLE,
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "owner_id TEXT", "tk_id TEXT", "last_modified_date INT",
                "create_date INT","title TEXT", "order_number INTEGER",
                "color INTEGER", "last_sync_date INTEGER", "is_deleted BOOLEAN")
                .execute(db);
        predefinedData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Switches on the version being reached, so only one case runs: from 1, case 2 adds all
        // five sync columns; from 2, case 3 adds only is_deleted; from 3 to 5 nothing is added.
        // Each of these then reaches the shared tail below, while an oldVersion of 6 or more
        // returns at default and changes nothing. newVersion is never read.
        switch (oldVersion + 1) {
            case 2:
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("tk_id TEXT"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("last_modified_date INT"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("create_date INT"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("last_sync_date INTEGER"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("is_deleted BOOLEAN"), db);
                addTkId(db);
                updatePredefinedWithTkID(db);
                break;
            case 3:
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("is_deleted BOOLEAN"), db);
                addTkId(db);
                updatePredefinedWithTkID(db);
                break;
            case 4:
            case 5:
            case 6:
                break;
            default:
                return;
        }
        // tk_id values are upper-cased first because reConfigPredefine and
        // updateLastSyncLastModified match rows by the upper-case fixed tk_id strings.
        updateTkIdToUpperCase(db);
        reConfigPredefine(db);
        updateLastSyncLastModified(db);
    }

    private void predefinedData(SQLiteDatabase db) {
        // The teacher's last successful sync date, read from default shared preferences, decides
        // the seeded last_modified_date values below.
        Teacher currentTeacher = TeacherManager.getTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()), UIUtilities.getObjectId());
        AttendanceType attended = new AttendanceType();
        Resources res = context.getResources();
        attended.setTitle(res.getString(R.string.str_attended));
        attended.setColor(Color.parseColor("#5fbc39"));
        attended.setSortKey(1);
        // getValues is given the same "owner_all" owner, so the stored owner is the same whether
        // or not it treats the entity as new.
        attended.setObjectId("owner_all");
        attended.setTkID("C07907AF-F127-4134-8B22-BB127C4E1C11");
        ContentValues contentValues1 = getValues(attended, "owner_all");
        // Replaces the current time that getValues wrote: a teacher whose last sync success date
        // is null gets DateUtil.now(), one that has synced gets 0.
        contentValues1.put("last_modified_date", currentTeacher.getLastSyncSuccessDate() == null ? DateUtil.now() : 0L);
        db.insert(TABLE, null, contentValues1);

        AttendanceType absent = new AttendanceType();
        absent.setTitle(res.getString(R.string.str_absent));
        absent.setColor(Color.RED);
        absent.setSortKey(2);
        absent.setObjectId("owner_all");
        absent.setTkID("CC6CC590-1B29-42B5-935A-630E70F5F841");
        ContentValues contentValues2 = getValues(absent, "owner_all");
        contentValues2.put("last_modified_date", currentTeacher.getLastSyncSuccessDate() == null ? DateUtil.now() : 0L);
        db.insert(TABLE, null, contentValues2);
    }

    /**
     * Pairs each fixed tk_id with row ids 1 to 4 through addTkId; reConfigPredefine later deletes
     * the row paired with id 1 and renumbers the other three.
     */
    private void updatePredefinedWithTkID(SQLiteDatabase db) {
        addTkId(db,"CC6CC590-1B29-42B5-935A-630E70F5F840",1L);
        addTkId(db,"C07907AF-F127-4134-8B22-BB127C4E1C11",2L);
        addTkId(db,"CC6CC590-1B29-42B5-935A-630E70F5F841",3L);
        addTkId(db,"CC6CC590-1B29-42B5-935A-630E70F5F842",4L);
    }

    @Override
    public Observable<Integer> update(long id, boolean isSetDeleted) {
        // Merges two counts: the BaseDao update of this row and the same deleted-flag values
        // written to tbl_attendance_records rows whose att_type_id matches the IN clause built for
        // one argument and bound to id. The counts are emitted in whatever order the two
        // observables produce them.
        return super.update(id, isSetDeleted).mergeWith(update("tbl_attendance_records",
                getValues(isSetDeleted),
                generateInClause("att_type_id", 1),
                new String[]{id + ""}));
    }

    @Override
    public void updateLastSyncLastModified(SQLiteDatabase db) {
        Teacher teacher = TeacherManager.getTeacher(PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance()),UIUtilities.getObjectId());
        // Every row except the three fixed types is stamped with the current time as
        // last_modified_date.
        db.compileStatement("UPDATE " + getTableName() + " SET " + getLastModifiedDateColumn() + " = " + DateUtil.now() + " WHERE " + getTKIDColumn() +
                " NOT IN ('C07907AF-F127-4134-8B22-BB127C4E1C11','CC6CC590-1B29-42B5-935A-630E70F5F841','CC6CC590-1B29-42B5-935A-630E70F5F842')").execute();
        // The three fixed types get now only when the teacher has never synced, and 0 otherwise,
        // the same rule predefinedData uses.
        db.compileStatement("UPDATE " + getTableName() + " SET " + getLastModifiedDateColumn() + " = " + (teacher.getLastSyncSuccessDate() == null ? DateUtil.now() : 0L) +
                " WHERE " + getTKIDColumn() + " IN ('C07907AF-F127-4134-8B22-BB127C4E1C11','CC6CC590-1B29-42B5-935A-630E70F5F841','CC6CC590-1B29-42B5-935A-630E70F5F842')").execute();
        // Clears last_sync_date on every row, so no row is recorded as synced after the upgrade.
        db.compileStatement("UPDATE " + getTableName() + " SET " + getLastSyncDateColumn() + " = 0").execute();
    }

    /**
     * Deletes the row with the first tk_id from updatePredefinedWithTkID and moves the remaining
     * fixed rows to ids 1, 2 and 3 with matching order_number. If they hold ids 2, 3 and 4 as that
     * method assigns them, the order of the steps matters: the delete frees id 1, moving the first
     * row to 1 frees 2, and moving the next row to 2 frees 3, so no update lands on a primary key
     * still in use.
     */
    public void reConfigPredefine(SQLiteDatabase db) {
        String whereTKId = getTKIDColumn() +" = ?";
        db.delete(getTableName(),whereTKId,new String[]{"CC6CC590-1B29-42B5-935A-630E70F5F840"});
        ContentValues attended = new ContentValues();
        attended.put("id",1L);
        attended.put("order_number",1);
        // This timestamp is rewritten by updateLastSyncLastModified, which onUpgrade calls after
        // this method.
        attended.put("last_modified_date",DateUtil.now());
        db.update(getTableName(),attended,whereTKId,new String[]{"C07907AF-F127-4134-8B22-BB127C4E1C11"});
        ContentValues missing = new ContentValues();
        missing.put("id",2L);
        missing.put("order_number",2);
        missing.put("last_modified_date",DateUtil.now());
        db.update(getTableName(),missing,whereTKId,new String[]{"CC6CC590-1B29-42B5-935A-630E70F5F841"});
        ContentValues tardy = new ContentValues();
        tardy.put("id",3L);
        tardy.put("order_number",3);
        tardy.put("last_modified_date",DateUtil.now());
        db.update(getTableName(),tardy,whereTKId,new String[]{"CC6CC590-1B29-42B5-935A-630E70F5F842"});

    }

    @Override
    public Observable<Long> add(AttendanceType entity, String ownerId) {
        // getValues may set the owner and tk_id on the passed entity itself before the row is
        // inserted.
        return insert(getTableName(), getValues(entity, ownerId));
    }

    public Observable<Integer> delete(long id) {
        return delete(getPrimaryKey()+" = ?",id);
    }

    public Observable<Integer> update(AttendanceType entity, String ownerId) {
        // Keys the update by the entity's own id; an id of 0 or less also makes getValues reassign
        // the owner and tk_id.
        return update(entity, entity.getId(), ownerId);
    }

    public int updateNormally(AttendanceType entity, long id, String ownerId) {
        // Runs the update at once and returns the number of changed rows, instead of an Observable
        // as update does.
        return db.update(getTableName(), getValues(entity, ownerId), getPrimaryKey() + " = ?", new String[]{id + ""});
    }

    @Override
    public Func1<Cursor, AttendanceType> getMapper() {
        return AttendanceTypeMapper.MAPPER;
    }

    @Override
    public ContentValues getValues(AttendanceType entity, String ownerId) {
        // Only entities without a positive id count as new: they take ownerId as owner and get a
        // generated tk_id when none is set. Existing entities keep their owner even if a different
        // ownerId is passed.
        if (entity.getId() <= 0) {
            entity.setObjectId(ownerId);
            if (entity.getTkID() == null || entity.getTkID().isEmpty()) {
                entity.setTkID(GenerationUUID.generate());
            }
        }

        // last_modified_date is always the current time; the created date is kept unless it is 0,
        // in which case it becomes now.
        return AttendanceTypeMapper.contentValues()
                .objectId(entity.getObjectId())
                .tkID(entity.getTkID())
                .title(entity.getTitle())
                .color(entity.getColor())
                .sortKey(entity.getSortKey())
                .lastModifiedDate(DateUtil.now())
                .createdDate(entity.getCreatedDate()==0? DateUtil.now():entity.getCreatedDate())
                .lastSyncDate(entity.getLastSyncDate())
                .deleted(entity.isDeleted()).build();
    }

    @Override
    public ContentValues getSyncValues(AttendanceType entity, String ownerId) {
        ContentValues contentValues = getValues(entity, ownerId);
        // Same row values plus last_sync_date set to now, for rows written during a sync.
        contentValues.put(getLastSyncDateColumn(), DateUtil.now());
        return contentValues;
    }

    @Override
    public String getTableName() {
        return TABLE;
    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }

    @Override
    public String getDeleteWhereRef() {
        // Returns null, where BehaviorDao returns a condition matching rows whose class, student
        // or behavior no longer exists.
        return null;
    }

    @Override
    public String getIsDeletedColumn() {
        return "is_deleted";
    }

    @Override
    public String getLastModifiedDateColumn() {
        return "last_modified_date";
    }

    @Override  public String getLastSyncDateColumn() {
        return "last_sync_date";
    }
    @Override
    public String getTKIDColumn() {
        return "tk_id";
    }
}
