/*
 * Stores grades, one row per student and gradable item, in tbl_grade and turns them into Grade
 * objects through GradeMapper, relying on BaseDao for the generic query, insert and update
 * plumbing. Writes go through getValues, which gives a grade without a key a new UUID and stamps
 * the modification time, while getSyncValues also stamps a sync time. Deletion is mostly soft:
 * rows get is_deleted set to 1, and the queries that bind "0" against is_deleted skip those rows.
 * addOrUpdateValues uses isExistDirectly and getTkId to reuse the key of an existing live row.
 * getExportedData joins students, grades, items and categories to build flat export records for
 * one class.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE_IF_NOT_EXISTS;
import com.cytetec.app.domain.backup.model.StudentGradeExportModel;
import com.cytetec.app.domain.database.orm.model.gradebook.Grade;
import com.cytetec.app.domain.database.orm.model.gradebook.GradeMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class GradeDao extends BaseDao<Grade> {

    public GradeDao(Context context){
        super(context);
    }

    @Override
    public String getTableName() {
        return "tbl_grade";
    }

    /**
     * Matches orphaned grades: rows whose gradable_item_id no longer appears in tbl_gradable_item,
     * or whose student_id is absent from the tk_id column of tbl_students.
     */
    @Override
    public String getDeleteWhereRef(){
        return COL_GRADABLE_ITEM_ID + " NOT IN (SELECT id FROM tbl_gradable_item) OR "
                + COL_STUDENT_ID + " NOT IN (SELECT tk_id FROM tbl_students)";
    }

    /**
     * The primary key is the text UUID that getValues assigns, and IF NOT EXISTS lets onUpgrade
     * call this again on a database that already has the table.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        new CREATE_TABLE_IF_NOT_EXISTS(
                getTableName(),
                getPrimaryKey() + " TEXT PRIMARY KEY",
                COL_OBJECT_ID + " INT",
                COL_STUDENT_ID + " TEXT",
                COL_GRADABLE_ITEM_ID + " TEXT",
                COL_CREATED_DATE + " INT",
                COL_GRADE_VALUE + " FLOAT",
                getLastModifiedDateColumn() + " INT",
                getLastSyncDateColumn() + " INT",
                getIsDeletedColumn() + " BOOLEAN")
                .execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Creating the table first means it exists before any migration step touches it.
        createTable(db);
        // There are no breaks, so an old database runs every later step. From oldVersion 3 the
        // switch enters case 4, upper-cases the key and both reference columns, then continues
        // into case 7 to reset the sync fields. From oldVersion 6 only case 7 runs, and from 7
        // upward nothing beyond createTable happens.
        switch (oldVersion + 1) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // The two reference columns are converted together with the key, so all three end
                // up in the same case.
                updateTkIdToUpperCase(db);
                updateColumnToUpperCase(db, COL_STUDENT_ID);
                updateColumnToUpperCase(db, COL_GRADABLE_ITEM_ID);
            case 7:
                updateLastSyncLastModified(db);
        }
    }

    private static final String PRIMARY_KEY = "id";
    private static final String COL_STUDENT_ID = "student_id";
    private static final String COL_GRADABLE_ITEM_ID = "gradable_item_id";
    private static final String COL_GRADE_VALUE = "grade_value";

    @Override
    public String getPrimaryKey(){
        return PRIMARY_KEY;
    }

    /**
     * Uses the grade's own tkId as the row key, so the grade must already carry one.
     */
    public Observable<Integer> update(Grade grade, String objectId) {
        return update(grade, grade.getTkId(), objectId);
    }

    @Override
    public Observable<Integer> delete(String tKID) {
        // getTKIDColumn returns the same id column as the primary key, so this removes at most the
        // one row with that key.
        return delete(getTKIDColumn() + " = ?", new Object[]{tKID+""});
    }

    /**
     * Soft-deletes one grade by key: sets is_deleted to 1, refreshes last_modified_date and
     * returns the number of rows changed, which is 0 when the id is unknown.
     */
    public int updateDirectlyIsDeletedByTKID(String tKID) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(getIsDeletedColumn(), "1");
        contentValues.put(getLastModifiedDateColumn(), DateUtil.now());
        return db.update(getTableName(), contentValues, PRIMARY_KEY + " = ?", new String[] { tKID });
    }

    /**
     * Uses the same soft delete but matches on student_id, so all of that student's grades are
     * marked in one statement; the return is the count of rows changed.
     */
    public int updateDirectlyIsDeleted(String studentTkId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put(getIsDeletedColumn(), "1");
        contentValues.put(getLastModifiedDateColumn(), DateUtil.now());
        return db.update(getTableName(), contentValues, COL_STUDENT_ID + " = ?", new String[] { studentTkId });
    }

    /**
     * The two arguments follow placeholder order: student first, then item.
     */
    public boolean deleteDirectly(String studentId, String gradableItemId) {
        return deleteDirectly(COL_STUDENT_ID + " = ? AND " + COL_GRADABLE_ITEM_ID + "= ?", studentId, gradableItemId);
    }

    public Observable<List<Grade>> getGrades(String studentId) {
        return getAllByCondition(COL_STUDENT_ID + " = ?", studentId, "0");
    }

    public Observable<List<Grade>> getGradesByItemId(String gradableItemId) {
        // Only the item id is bound in the condition; the trailing "0" is handled as in getGrades.
        return getAllByCondition(COL_GRADABLE_ITEM_ID + " = ?", gradableItemId, "0");
    }

    public Observable<Grade> getGrade(String studentId, String gradableItemId) {
        return get(COL_STUDENT_ID + " = ? AND " + COL_GRADABLE_ITEM_ID + "= ?", studentId, gradableItemId, "0");
    }

    /**
     * Counts only live rows, so a pair whose grade was soft-deleted reads as absent, and
     * addOrUpdateValues will then insert a fresh row for it.
     */
    public boolean isExistDirectly(String studentId, String gradableItemId) {
        return isExistDirectly(COL_STUDENT_ID + " = ? AND " + COL_GRADABLE_ITEM_ID + " = ? AND " + getIsDeletedColumn() + " = ?", studentId, gradableItemId, "0");
    }

    public Observable<List<Grade>> getItems(String[] studentIds, String[] gradableItemIds) {
        return getAllByStudetnsAndItems(COL_GRADABLE_ITEM_ID, COL_STUDENT_ID, studentIds, gradableItemIds);
    }

    public Observable<List<Grade>> getItems(String[] gradableItemIds) {
        return getAllByItems(COL_GRADABLE_ITEM_ID, gradableItemIds);
    }

    /**
     * Argument order must follow placeholder order in the WHERE: all item ids, then all student
     * ids, then "0" for is_deleted. For items {i1, i2} and students {s1}, allArgs is [i1, i2, s1,
     * "0"].
     */
    public Observable<List<Grade>> getAllByStudetnsAndItems(String colItems, String colStudents, String[] studentIds, String[] gradableItemIds) {
        // The copies only feed the combined list; the caller's arrays are not changed.
        String[] gradIds = Arrays.copyOf(gradableItemIds, gradableItemIds.length, String[].class);
        String[] stuIds = Arrays.copyOf(studentIds, studentIds.length, String[].class);
        List<String> allString = new ArrayList<>();
        Collections.addAll(allString, gradIds);
        Collections.addAll(allString, stuIds);
        Collections.addAll(allString, "0");
        // The array is pre-sized to the exact total (items + students + 1), so toArray fills it in
        // place.
        String[] allArgs = allString.toArray(new String[gradableItemIds.length + studentIds.length + 1]);
        // generateInClause receives each array's length so its placeholder count lines up with the
        // arguments. is_deleted is qualified with the table name so it refers to tbl_grade's flag
        // after the joins.
        String wheres = generateInClause(colItems, gradableItemIds.length) + " AND " +
                generateInClause(colStudents, studentIds.length) + " AND " + getTableName() + "." + getIsDeletedColumn() + "= ?";
        // Selecting tbl_grade.* keeps the rows in the column shape the grade mapper reads, and the
        // inner joins drop grades whose student or gradable item row is missing.
        return query(SELECT (getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_students")
                .ON("tbl_students.tk_id = " + getTableName() + "." + COL_STUDENT_ID)
                .INNER_JOIN("tbl_gradable_item")
                .ON("tbl_gradable_item.id = " + getTableName() + "." + COL_GRADABLE_ITEM_ID)
                .WHERE(wheres)
        ).args(allArgs).run().mapToList(getMapper());
    }

    /**
     * Uses the same pattern with items only: the arguments are the item ids followed by "0", and
     * only tbl_gradable_item is joined.
     */
    public Observable<List<Grade>> getAllByItems(String colItems, String[] gradableItemIds) {
        String[] gradIds = Arrays.copyOf(gradableItemIds, gradableItemIds.length, String[].class);
        List<String> allString = new ArrayList<>();
        Collections.addAll(allString, gradIds);
        Collections.addAll(allString, "0");
        String[] allArgs = allString.toArray(new String[gradableItemIds.length + 1]);
        String wheres = generateInClause(colItems, gradableItemIds.length) + " AND " + getTableName() + "." + getIsDeletedColumn() + "= ?";
        return query(SELECT (getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_gradable_item")
                .ON("tbl_gradable_item.id = " + getTableName() + "." + COL_GRADABLE_ITEM_ID)
                .WHERE(wheres)
        ).args(allArgs).run().mapToList(getMapper());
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
        return PRIMARY_KEY;
    }

    @Override
    public String getCode() {
        return null;
    }

    @Override
    public Func1<Cursor, Grade> getMapper() {
        return GradeMapper.MAPPER;
    }

    @Override
    public Observable<Long> add(Grade grade, String objectId) {
        return insert(getTableName(), getValues(grade, objectId));
    }

    /**
     * Returns true only when the direct update or insert reports a positive result. studentId and
     * gradID, not the ids stored in grade, decide which branch runs.
     */
    public boolean addOrUpdateValues(Grade grade, String studentId, String gradID, String objectId) {
        if (isExistDirectly(studentId, gradID)) {// Event already exists in our local DB.
            Log.i(TAG(), "AddOrUpdate UPDATE: "+grade);
            // Setting the stored key makes getValues keep it instead of generating a new UUID, so
            // the existing row is overwritten rather than duplicated.
            grade.setTkId(getTkId (studentId, gradID));
            grade.setObjectId(objectId);
            if (updateDirectly(getValues(grade, objectId), grade.getTkId()) > 0) {
                return true;
            }
        } else {
            Log.i(TAG(), "AddOrUpdate INSERT: "+grade);
            // If grade has no key yet, getValues assigns a new UUID and the given objectId at this
            // point.
            if (addDirectly(getValues(grade, objectId)) > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the key of the first live row for the pair, or null when there is none or the query
     * throws; the cursor is closed in every case.
     */
    public String getTkId(String studentId, String gradID){
        String result = null;
        String[] args = new String[]{studentId, gradID, "0"};
        String query = "SELECT " + getTKIDColumn() + " FROM " + getTableName() + " WHERE " + COL_STUDENT_ID + " = ? AND " + COL_GRADABLE_ITEM_ID + " = ? AND " + getIsDeletedColumn() + " = ?";
        Cursor cursor = db.query(query, args);
        try {
            if (cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                result = cursor.getString(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return result;
    }

    @Override
    public ContentValues getValues(Grade grade, String objectId) {
        // Only a grade without a key gets a new UUID and the given objectId; a grade that already
        // has a key keeps its stored objectId. The grade object itself is changed, so callers see
        // the new key afterwards.
        if (grade.getTkId() == null || grade.getTkId().isEmpty()){
            grade.setTkId(GenerationUUID.generate());
            grade.setObjectId(objectId);
        }
        // A created date of 0 counts as unset and is replaced by now, while last_modified_date is
        // set to now on every call.
        return GradeMapper.contentValues()
                .objectId(grade.getObjectId())
                .tkId(grade.getTkId())
                .studentId(grade.getStudentId())
                .createdDate(grade.getCreatedDate() == 0L?DateUtil.now():grade.getCreatedDate())
                .gradeValue(grade.getGradeValue())
                .gradableItemId(grade.getGradableItemId())
                .lastModifiedDate(DateUtil.now())
                .lastSyncDate(grade.getLastSyncDate())
                .deleted(grade.isDeleted())
                .build();
    }

    @Override
    public ContentValues getSyncValues(Grade grade, String objectId) {
        // Starts from the normal write values, then overwrites last_sync_date with now, replacing
        // whatever sync date the grade carried.
        ContentValues contentValues = getValues(grade, objectId);
        contentValues.put(getLastSyncDateColumn(), DateUtil.now());
        return contentValues;
    }

    /**
     * Builds one export record per joined row for the class. An empty result gives an empty list,
     * and a failure mid-read returns the records collected so far.
     */
    public List<StudentGradeExportModel> getExportedData(String classId){

        // Arguments bind in placeholder order: the class id for tbl_grade_category.classid, then
        // "0" for tbl_grade.is_deleted.
        String[]args = new String[]{classId, "0"};
        // The WHERE tests columns from the joined category and grade tables. Rows whose joins
        // found nothing have NULL there and fail those tests, so only students with a live grade
        // in the class come out.
        String joinQuery = "SELECT " +
                "tbl_students.id," +
                "tbl_students.first_name," +
                "tbl_students.last_name," +
                getTableName() + "." + COL_GRADE_VALUE + "," +
                getTableName() + "." + COL_GRADABLE_ITEM_ID +
                " FROM tbl_students" +
                " LEFT JOIN " + getTableName()+
                " ON " + getTableName()+ "." + COL_STUDENT_ID + " = tbl_students.tk_id" +
                " LEFT JOIN tbl_gradable_item" +
                " ON " + getTableName()+ "." + COL_GRADABLE_ITEM_ID + " = tbl_gradable_item.id" +
                " LEFT JOIN tbl_grade_category" +
                " ON tbl_grade_category.id = tbl_gradable_item.grade_category_id" +
                " WHERE tbl_grade_category.classid = ?" +
                " AND " + getTableName() + "." + COL_IS_DELETED + " = ?";
        Cursor cursor = db.query(joinQuery, args);
        List<StudentGradeExportModel> listgrade = new ArrayList<>();
        try {
            if (cursor != null && cursor.getCount() > 0){
                cursor.moveToFirst();
                do {
                    StudentGradeExportModel exportModel = new StudentGradeExportModel();
                    // Columns are read by position, so their order must match the SELECT list:
                    // student id, first name, last name, grade value, item id.
                    long studentID = cursor.getLong(0);
                    String studentFirstName = cursor.getString(1);
                    String studentLastName = cursor.getString(2);
                    float gradeValue = cursor.getFloat(3);
                    String gradeItemId = cursor.getString(4);
                    exportModel.setStudentId(studentID);
                    exportModel.setStudentFirstName(studentFirstName);
                    exportModel.setStudentLastName(studentLastName);
                    exportModel.setGradeValue(gradeValue);
                    exportModel.setGradeItemId(gradeItemId);
                    listgrade.add(exportModel);
                }while (cursor.moveToNext());
            }
        }catch (Exception e){
            e.printStackTrace();
        }finally {
            if(cursor != null)cursor.close();
        }
        return listgrade;
    }
}
