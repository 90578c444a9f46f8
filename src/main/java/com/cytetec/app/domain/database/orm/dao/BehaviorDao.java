/*
 * Stores student behavior entries in tbl_behavior_class_student, one row per behavior recorded for
 * a student in a class on a date, using the BaseDao query and write helpers. Behavior objects
 * become rows through getValues and are read back with BehaviorMapper, and the list reads skip
 * rows whose is_deleted flag is set. Upgrades add the sync and note columns and copy legacy
 * descriptions into notes, then upper-case tk_id values and reset the sync timestamps.
 * getExportedData joins the entries with the student, behavior and class tables to build export
 * models for one class.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.cytetec.app.domain.backup.model.BehaviorExportModel;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class BehaviorDao extends BaseDao<Behavior> {
    static final String TABLE = "tbl_behavior_class_student";

    public BehaviorDao(Context context) {
        super(context);
    }


    @Override
    public void createTable(SQLiteDatabase db) {
        // behavior_id refers to tbl_behavior, student_id to tbl_students and class_id to
        // tbl_classes; getDeleteWhereRef and getExportedData follow the same links.
        CREATE_TABLE(TABLE,
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "owner_id TEXT", "tk_id TEXT","last_modified_date INT",
                "created_date INT", "behavior_id INTEGER", "behavior_type INTEGER",
                "student_id INTEGER", "class_id INTEGER","class_name TEXT", "description TEXT", "date INTEGER",
                "title TEXT", "notes TEXT", "last_sync_date INTEGER", "is_deleted BOOLEAN")
                .execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only the case for oldVersion + 1 runs: from 1 all seven columns are added and notes is
        // filled; from 2 only is_deleted is added; from 3 to 5 nothing is added. These then reach
        // the tail below, while an oldVersion of 6 or more returns with no changes. Unlike
        // AttendanceTypeDao, there are no fixed rows to renumber.
        switch (oldVersion + 1) {
            case 2:
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("tk_id TEXT"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("last_modified_date INT"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("created_date INT"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("title TEXT"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("notes TEXT"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("last_sync_date INTEGER"), db);
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("is_deleted BOOLEAN"), db);
                addTkId(db);
                // Copies the legacy description into the notes column added above.
                updateDescriptionColumn(db);
                break;
            case 3:
                addColumn((ALTER_TABLE(getTableName())).ADD_COLUMN("is_deleted BOOLEAN"), db);
                addTkId(db);
                break;
            case 4:
            case 5:
            case 6:
                break;
            default:
                return;
        }
        // updateLastSyncLastModified here is the inherited BaseDao version, because this class
        // does not override it.
        updateTkIdToUpperCase(db);
        updateLastSyncLastModified(db);
    }

    public void updateDescriptionColumn(SQLiteDatabase db) {
        // The statement has no WHERE clause, so the notes value of every row is replaced,
        // including rows whose description is null.
        String sql = "UPDATE " + getTableName() + " SET notes = description";
        SQLiteStatement statement = db.compileStatement(sql);
        statement.execute();
    }

    @Override
    public Observable<Long> add(Behavior behavior, String ownerId) {

        return insert(TABLE, getValues(behavior, ownerId));
    }

    public Observable<List<Behavior>> getBehaviors(long studentId) {
        // Returns only rows whose is_deleted is "0" for the student across all classes, newest
        // date first; an unknown student gives an empty list.
        return query(SELECT("*").FROM(TABLE).WHERE("student_id = ? AND is_deleted = ?").ORDER_BY("date DESC"))
                .args(studentId + "", "0")
                .run()
                .mapToList(getMapper());
    }

    public Observable<List<Behavior>> getBehaviors(long studentId, long classId) {
        // Same filter, narrowed to one class.
        return query(SELECT("*").FROM(TABLE).WHERE("student_id = ? AND class_id = ? AND is_deleted = ?").ORDER_BY("date DESC"))
                .args(studentId + "", classId + "", "0")
                .run()
                .mapToList(getMapper());
    }

    /**
     * These deletes go through BaseDao.delete by column filter. The overloads with one and four
     * arguments pass string arguments explicitly.
     */
    public Observable<Integer> delete(long studentId) {
        // Matches every entry of the student, in any class.
        return delete("student_id = ?", studentId + "");
    }

    public void deleteByBehaviorTypeId(long behaviorTypeId) {
        // Flags matching rows with is_deleted = 1 instead of removing them, runs at once without
        // an Observable, and covers every student and class that used the behavior type.
        String sql = "UPDATE " + getTableName() + " SET "+ getIsDeletedColumn() + " = ?  WHERE behavior_id = ?";
        db.execute(sql,1,behaviorTypeId);
    }

    public Observable<Integer> delete(long classId, long studentId) {
        // Matches all of the student's entries within one class.
        return delete("class_id = ? AND student_id = ?", classId, studentId);
    }

    public Observable<Integer> delete(long classId, long studentId, long behaviorTypeId) {
        // Narrows further to a single behavior type.
        return delete("class_id = ? AND student_id = ? AND behavior_id = ?",
                classId, studentId, behaviorTypeId);
    }

    public Observable<Integer> delete(long studentId, long behaviorId, long classId, long date) {
        // Matches one recorded entry by student, behavior, class and the exact stored date value.
        return delete("student_id = ? AND "
                        + "behavior_id = ? AND "
                        + "class_id = ? AND "
                        + "date = ?",
                studentId + "", behaviorId + "", classId + "", date + "");
    }

    public Observable<Integer> update(long studentId, long behaviorId, long classId, long date) {
        // Selects the same rows as the four-argument delete but writes getValues(true) to them
        // through BaseDao.update, so the rows are changed rather than deleted.
        String args[] = new String[]{studentId + "", behaviorId + "", classId + "", date + ""};
        return super.update(TABLE, getValues(true), "student_id = ? AND "
                + "behavior_id = ? AND "
                + "class_id = ? AND "
                + "date = ?", args);
    }


    public Observable<Integer> update(Behavior entity, String ownerId) {
        // Keys the update by the entity's own id.
        return update(entity, entity.getId(), ownerId);
    }

    public Observable<Integer> count(long studentId, long classId, int behaviorType) {
        // Has no is_deleted filter, so flagged rows are counted too; countDirectly adds is_deleted
        // = 0 and returns the count at once.
        return count("student_id = ? AND class_id = ? AND behavior_type = ?",
                studentId + "", classId + "", behaviorType + "");
    }

    public int countDirectly(long studentId, long classId, int behaviorType) {
        return countDirect("student_id = ? AND class_id = ? AND behavior_type = ? AND is_deleted = ?",
                studentId + "", classId + "", behaviorType + "", "0");
    }

    @Override
    public Func1<Cursor, Behavior> getMapper() {
        return BehaviorMapper.MAPPER;
    }

    @Override
    public ContentValues getValues(Behavior entity, String ownerId) {
        // New entities, with an id of 0 or less, take ownerId and get a generated tk_id if none is
        // set; existing entities keep their stored owner.
        if (entity.getId() <= 0) {
            entity.setObjectId(ownerId);
            if (entity.getTkID() == null || entity.getTkID().isEmpty()) {
                entity.setTkID(GenerationUUID.generate());
            }
        }

        // Both description and notes are written from the entity; last_modified_date is always
        // now, and the created date becomes now only when it is 0.
        return BehaviorMapper.contentValues()
                .objectId(entity.getObjectId())
                .tkID(entity.getTkID())
                .studentId(entity.getStudentId())
                .behaviorType(entity.getBehaviorType())
                .behaviorTypeId(entity.getBehaviorTypeId())
                .classroomId(entity.getClassroomId())
                .className(entity.getClassName())
                .behaviorDate(entity.getBehaviorDate())
                .title(entity.getTitle())
                .lastModifiedDate(DateUtil.now())
                .createdDate(entity.getCreatedDate()==0? DateUtil.now():entity.getCreatedDate())
                .description(entity.getDescription())
                .notes(entity.getNotes())
                .lastSyncDate(entity.getLastSyncDate())
                .deleted(entity.isDeleted())
                .build();
    }

    @Override
    public ContentValues getSyncValues(Behavior entity, String ownerId) {
        ContentValues contentValues = getValues(entity, ownerId);
        // Sync writes also record the current time as last_sync_date.
        contentValues.put(getLastSyncDateColumn(), DateUtil.now());
        return contentValues;
    }

    public List<BehaviorExportModel> getExportedData(long classId) {
        // Inner joins drop entries whose student, behavior or class row is missing; tbl_classes is
        // joined only for that check, since none of its columns is selected. Only non-deleted
        // entries of the given class are returned.
        String sqlQuery = "SELECT tbl_students.first_name,tbl_students.last_name,tbl_behavior.is_positive,tbl_behavior.title,tbl_behavior_class_student.notes," +
                "tbl_behavior_class_student.date FROM " + TABLE + " INNER JOIN tbl_students ON " + TABLE + ".student_id =" +
                " tbl_students.id INNER JOIN tbl_behavior ON " + TABLE + ".behavior_id =" +
                " tbl_behavior.id INNER JOIN tbl_classes ON " + TABLE + ".class_id =" +
                " tbl_classes.id WHERE " + TABLE + ".class_id = ? AND " + TABLE + ".is_deleted = ?";
        Cursor cursor = db.query(sqlQuery, "" + classId, "0"
        );
        List<BehaviorExportModel> list = new ArrayList<>();
        try {
            // A null or empty cursor leaves the list empty.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    BehaviorExportModel exportModel = new BehaviorExportModel();
                    String firstName = cursor.getString(0);
                    String lastName = cursor.getString(1);
                    // Column indexes follow the SELECT order. is_positive is 1 for a positive
                    // behavior; any other value is exported as "Negative".
                    String isPositive = (cursor.getInt(2) == 1) ? "Positive" : "Negative";
                    String title = cursor.getString(3);
                    String notes = cursor.getString(4);
                    // The stored date is a long, and the export model's parseDate turns it into
                    // text.
                    String date = exportModel.parseDate(cursor.getLong(5));
                    exportModel.setFirstName(firstName);
                    exportModel.setLastName(lastName);
                    exportModel.setIsPositive(isPositive);
                    exportModel.setTitle(title);
                    exportModel.setNotes(notes);
                    exportModel.setBehaviorDate(date);
                    list.add(exportModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception stops the loop and returns the models read so far; the cursor is still
            // closed in finally.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return list;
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
    public String getTableName() {
        return TABLE;
    }

    @Override
    public String getDeleteWhereRef() {
        // Matches rows whose class, student or behavior id no longer exists in its table, e.g. a
        // row with class_id 7 once class 7 is gone from tbl_classes.
        return "class_id NOT IN (SELECT id FROM tbl_classes) OR "
                + "student_id NOT IN (SELECT id FROM tbl_students) OR "
                + "behavior_id NOT IN (SELECT id FROM tbl_behavior)";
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
