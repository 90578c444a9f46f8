/*
 * Keeps grade scale definitions in tbl_grade_type and maps them to GradeType objects through
 * GradeTypeMapper and BaseDao. createTable seeds two fixed records, a letter scale and a
 * point-based scale, each under a constant id, and onUpgrade reruns createTable before its
 * migration steps. Each scale is stored as text in the value_s column, and getDefaultType reads
 * just that column of the letter-scale record. The seeding and sync-reset code reads the current
 * teacher from default shared preferences to choose the last-modified stamp. Regular writes go
 * through getValues, which assigns a UUID when a type has no key.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.preference.PreferenceManager;

import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE_IF_NOT_EXISTS;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeType;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeTypeMapper;
import com.cytetec.app.domain.model.GradeTypePointBase;
import com.cytetec.app.domain.model.GradeTypeRunTime;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GradeTypeDao extends BaseDao<GradeType> {

    public GradeTypeDao(Context context){
        super(context);
    }

    @Override
    public String getTableName() {
        return "tbl_grade_type";
    }

    /**
     * Returns null instead of a condition, because grade types have no reference column to check
     * here.
     */
    @Override
    public String getDeleteWhereRef(){
        return null;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        new CREATE_TABLE_IF_NOT_EXISTS(
                getTableName(),
                getPrimaryKey() + " TEXT PRIMARY KEY",
                COL_OBJECT_ID + " TEXT",
                COL_TITLE + " TEXT",
                COL_CREATED_DATE + " INT",
                getLastModifiedDateColumn() + " INT",
                getLastSyncDateColumn() + " INTEGER",
                COL_VALUES + " TEXT",
                getIsDeletedColumn() + " BOOLEAN")
                .execute(db);
        // Runs on every createTable call, including the one from onUpgrade; predefinedData checks
        // for each seed id first, so repeated calls add no duplicates.
        predefinedData(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        createTable(db);
        // There are no breaks. oldVersion 5 enters case 6, upper-cases the keys and falls into the
        // point-base insert. oldVersion 6 to 12 only insert the point base, and 13 or above run
        // just createTable.
        switch (oldVersion + 1) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                updateTkIdToUpperCase(db);
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
                insertPointBaseRecord(db);
        }
    }

    /**
     * Unlike predefinedData, this checks nothing first; SQLiteDatabase.insert reports an id that
     * is already present by returning -1 rather than throwing.
     */
    public void insertPointBaseRecord(SQLiteDatabase db){
        db.insert(getTableName(), null, getPointBaseContentValues());
    }

    private void predefinedData(SQLiteDatabase db) {
        //Building predefined data.
        if (!isExistDirectly(db, PRE_DEFINED_TK_ID)) {
            GradeType gradeType = new GradeType();
            List<GradeTypeRunTime> gradeTypeRunTimes = new ArrayList<>();
            // Five entries, A to F, each built from an integer from 5 down to 1, the letter, and a
            // float from 90 down to 0.
            gradeTypeRunTimes.add(new GradeTypeRunTime(5, "A", 90f));
            gradeTypeRunTimes.add(new GradeTypeRunTime(4, "B", 80f));
            gradeTypeRunTimes.add(new GradeTypeRunTime(3, "C", 70f));
            gradeTypeRunTimes.add(new GradeTypeRunTime(2, "D", 60f));
            gradeTypeRunTimes.add(new GradeTypeRunTime(1, "F", 0f));
            gradeType.setTypeRunTimes(gradeTypeRunTimes);
            // Seeds are owned by "owner_all" and use a constant id, so every install holds them
            // under the same key.
            gradeType.setObjectId("owner_all");
            gradeType.setTkId(PRE_DEFINED_TK_ID);

            // The current teacher is looked up only to choose last_modified_date: now when
            // getLastSyncSuccessDate is null, otherwise 0.
            SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
            Teacher mTeacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
            db.insert(getTableName(), null, GradeTypeMapper.contentValues()
                    .objectId(gradeType.getObjectId())
                    .tkId(gradeType.getTkId())
                    .createdDate(DateUtil.now())
                    .lastModifiedDate(mTeacher.getLastSyncSuccessDate() == null? DateUtil.now(): 0)
                    .lastSyncDate(gradeType.getLastSyncDate())
                    .title(gradeType.getTitle())
                    .values(gradeType.getValues())
                    .deleted(gradeType.isDeleted())
                    .build());
        }
        // The point base is checked separately, so a database that already has the letter scale
        // still receives it.
        if (!isExistDirectly(db, POINT_BASE_ID))
            db.insert(getTableName(), null, getPointBaseContentValues());
    }

    /**
     * Uses the same letters with floats from 9 down to 0, plus a point base with interval 1
     * between 0 and 10. last_modified_date follows the same teacher rule as the letter seed.
     */
    private ContentValues getPointBaseContentValues() {
        GradeType pointBase = new GradeType();
        GradeTypePointBase pb = new GradeTypePointBase();
        List<GradeTypeRunTime> gradeTypeRunTimes = new ArrayList<>();
        gradeTypeRunTimes.add(new GradeTypeRunTime(5, "A", 9f));
        gradeTypeRunTimes.add(new GradeTypeRunTime(4, "B", 8f));
        gradeTypeRunTimes.add(new GradeTypeRunTime(3, "C", 7f));
        gradeTypeRunTimes.add(new GradeTypeRunTime(2, "D", 6f));
        gradeTypeRunTimes.add(new GradeTypeRunTime(1, "F", 0f));
        pb.setInterval(1);
        pb.setMaxGrade(10f);
        pb.setMinGrade(0f);
        pointBase.setTypePointBaseRunTimes(pb, gradeTypeRunTimes);
        pointBase.setObjectId("owner_all");
        pointBase.setTkId(POINT_BASE_ID);

        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
        Teacher mTeacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
        return GradeTypeMapper.contentValues()
                .objectId(pointBase.getObjectId())
                .tkId(pointBase.getTkId())
                .createdDate(DateUtil.now())
                .lastModifiedDate(mTeacher.getLastSyncSuccessDate() == null? DateUtil.now(): 0)
                .lastSyncDate(pointBase.getLastSyncDate())
                .title(pointBase.getTitle())
                .values(pointBase.getValues())
                .deleted(pointBase.isDeleted())
                .build();

    }

    /**
     * Runs two table-wide updates. Every row's last_modified_date becomes now if the teacher has
     * never synced successfully, otherwise 0, and every last_sync_date is reset to 0. The value is
     * written into the SQL text, which then holds only a number.
     */
    @Override
    public void updateLastSyncLastModified(SQLiteDatabase db) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getInstance());
        Teacher mTeacher = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
        SQLiteStatement sqLiteStatement = db.compileStatement("UPDATE " + getTableName() +
                " SET " + getLastModifiedDateColumn() + " = " + (mTeacher.getLastSyncSuccessDate() == null? DateUtil.now(): 0));
        sqLiteStatement.execute();
        SQLiteStatement sqLiteStatement1 = db.compileStatement("UPDATE " + getTableName() +
                " SET " + getLastSyncDateColumn() + " = 0");
        sqLiteStatement1.execute();
    }

    /**
     * Fixed ids of the two seed records; predefinedData checks for them, getPointBaseContentValues
     * writes the second one, and getDefaultType reads the first.
     */
    private static final String PRE_DEFINED_TK_ID = "21C8438E-0A8C-4507-9931-DAFDF52D7539";
    private static final String POINT_BASE_ID = "CF991C81-00AC-46C1-AB6C-B105B04193D9";
    private static final String PRIMARY_KEY = "id";
    private static final String COL_TITLE = "title";
    private static final String COL_VALUES = "value_s";

    @Override
    public String getPrimaryKey() {
        return PRIMARY_KEY;
    }


    /**
     * The type's own tkId is the row key, so it must be set before this call.
     */
    public Observable<Integer> update(GradeType grade, String objectId) {
        return update(grade, grade.getTkId(), objectId);
    }

    @Override
    public Observable<Integer> delete(String tKID) {
        return delete(getPrimaryKey() + " = ?", new Object[]{tKID+""});
    }

    /**
     * Soft-deletes through the reactive base update: flags is_deleted and refreshes
     * last_modified_date for the one id.
     */
    public Observable<Integer> updateDirectlyIsDeleted(String tKID) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(getIsDeletedColumn(), "1");
        contentValues.put(getLastModifiedDateColumn(), DateUtil.now());
        return update(getTableName(), contentValues, PRIMARY_KEY + " = ?", new String[] { tKID });
    }

    public Observable<List<GradeType>> getGradeTypes(String gradeTypeId) {
        return getAllByCondition(PRIMARY_KEY + " = ?", gradeTypeId+"", "0");
    }

    public Observable<List<GradeType>> getGradeTypes() {
        return getAll();
    }

    /**
     * Only the id is tested and no "0" argument is passed, unlike getGradeTypes(String).
     */
    public Observable<GradeType> getGradeType(String id) {
        return get(PRIMARY_KEY + "= ?", id);
    }

    /**
     * Returns a GradeType holding only the values text of the predefined letter scale, or null
     * when that row is missing or reading fails; is_deleted is not checked.
     */
    public GradeType getDefaultType(){
        GradeType gradeType = null;
        String[] args = new String[]{PRE_DEFINED_TK_ID};
        String query = "SELECT " + COL_VALUES + " FROM " + getTableName() + " WHERE " + getPrimaryKey() + " = ?";
        Cursor cursor = db.query(query, args);
        try {
            if (cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                gradeType = new GradeType();
                String values = cursor.getString(0);
                gradeType.setValues(values);
            }
        } catch (Exception e) {
            e.printStackTrace();
            gradeType = null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return gradeType;
    }

    private static final String COL_OBJECT_ID = "owner_id";
    private static final String COL_CREATED_DATE = "created_date";
    private static final String COL_LAST_MODIFIED_DATE = "last_modified_date";
    private static final String COL_LAST_SYNC_DATE = "last_sync_date";
    private static final String COL_IS_DELETED = "is_deleted";

    @Override
    public String getLastModifiedDateColumn(){
        return COL_LAST_MODIFIED_DATE;
    }

    @Override
    public  String getLastSyncDateColumn(){
        return COL_LAST_SYNC_DATE;
    }

    @Override
    public String getIsDeletedColumn(){
        return COL_IS_DELETED;
    }
    @Override
    public String getTKIDColumn() {
        return getPrimaryKey();
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public Func1<Cursor, GradeType> getMapper() {
        return GradeTypeMapper.MAPPER;
    }

    @Override
    public Observable<Long> add(GradeType grade, String objectId) {
        return insert(getTableName(), getValues(grade, objectId));
    }

    @Override
    public ContentValues getValues(GradeType gradeType, String objectId) {
        // Only a type without a key gets a UUID and the given objectId, and the object is changed
        // in place so the caller sees the new key.
        if (gradeType.getTkId() == null || gradeType.getTkId().isEmpty()){
            gradeType.setTkId(GenerationUUID.generate());
            gradeType.setObjectId(objectId);
        }
        // A created date of 0 counts as unset and becomes now, while last_modified_date is set to
        // now on every call.
        return GradeTypeMapper.contentValues()
                .objectId(gradeType.getObjectId())
                .tkId(gradeType.getTkId())
                .createdDate(gradeType.getCreatedDate() == 0L?DateUtil.now():gradeType.getCreatedDate())
                .lastModifiedDate(DateUtil.now())
                .lastSyncDate(gradeType.getLastSyncDate())
                .title(gradeType.getTitle())
                .values(gradeType.getValues())
                .deleted(gradeType.isDeleted())
                .build();
    }

    @Override
    public ContentValues getSyncValues(GradeType gradeType, String objectId) {
        // Gives the same values as getValues, except that last_sync_date is overwritten with now.
        ContentValues contentValues = getValues(gradeType, objectId);
        contentValues.put(getLastSyncDateColumn(), DateUtil.now());
        return contentValues;
    }
}
