/*
 * Stores classrooms in the SQLite table tbl_classes through the ImageBaseDao base class, and
 * returns query results as RxJava Observables mapped by ClassroomMapper.MAPPER. createTable builds
 * the full schema for new installs, and onUpgrade adds columns and rewrites data step by step for
 * older databases. getValues turns a Classroom into ContentValues for insert and update, and gives
 * unsaved entities an owner and a tk id. getSyncValues and getSyncValuesImage split those values
 * into a set without image fields and a set with only image fields. The column-name overrides at
 * the end supply the names that the SQL strings here are built from.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.classroom.ClassroomMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Every public write path goes through getValues, so the defaults and timestamps applied there
 * hold for add, addAllClasses, update and updateList alike.
 */
public class ClassroomDao extends ImageBaseDao<Classroom> {

    public ClassroomDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // New installs get this complete column list directly, while existing installs reach it
        // through onUpgrade, so a column added here also needs a matching ADD_COLUMN in a new
        // upgrade case.
        CREATE_TABLE(getTableName(),
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "tk_id TEXT",
                "owner_id TEXT",
                "image_url TEXT",
                "image_last_modified_date INT",
                "description TEXT",
                "zoom_scale INT",
                "code TEXT",
                "color_index INT",
                "title TEXT",
                "note TEXT",
                "category TEXT",
                "icon_path TEXT",
                "start_date INT",
                "end_date INT",
                "last_modified_date INT",
                "created_date INT",
                "view_mode INT",
                "photo BLOB",
                "lesson_type INT",
                "last_sync_date INT",
                "image_last_sync_date INT",
                "filter INT DEFAULT 0",
                "group_name TEXT",
                "is_deleted BOOLEAN"
        ).execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // No case ends in break, so execution starts at the first version not yet applied and runs
        // every later case. For example, oldVersion 5 enters at case 6 and then upper-cases tk
        // ids, resets sync dates, cleans icon paths, adds filter and adds group_name; an
        // oldVersion of 16 or more matches no case and does nothing.
        switch (oldVersion + 1) {
            case 2:
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("tk_id TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("image_url TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("image_last_modified_date INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("description TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("zoom_scale INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("color_index INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("icon_path TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("last_modified_date INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("created_date INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("view_mode TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("photo BLOB"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("lesson_type INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("last_sync_date INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("image_last_sync_date INT"), db);
            case 3:
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("is_deleted BOOLEAN"), db);
                addTkId(db);
            case 4:
            case 5:
            case 6:
                // Versions 4 to 6 share one step, so the two data rewrites run once for any
                // database that has not reached version 7.
                updateTkIdToUpperCase(db);
                updateLastSyncLastModified(db);
            case 7:
            case 8:
            case 9:
            case 10:
                updateIconPath(db);
            case 11:
            case 12:
            case 13:
            case 14:
                // The default of 0 gives existing rows a filter value, so getAllConditioned can
                // match them with filter = 0 after the upgrade.
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("filter INT DEFAULT 0"), db);
            case 15:
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("group_name TEXT "), db);
        }
    }

    /**
     * Matches rows only on the code column and does not check is_deleted, so deleted classrooms
     * with that code are included; no match yields an empty list.
     */
    public Observable<List<Classroom>> getClassrooms(String code) {
        return query(SELECT("*").FROM(getTableName()).WHERE(getCode() + " = ?"))
                .args(code)
                .run()
                .mapToList(getMapper());
    }

    @Override
    public void updateLastSyncLastModified(SQLiteDatabase db) {
        // Stamps every row's data and image modification dates with the current time and sets both
        // sync dates to 0, so every row and image looks changed since its last sync;
        // DateUtil.now() is read twice, so the two stamps can differ slightly.
        db.compileStatement("UPDATE " + getTableName() + " SET " +
                getLastModifiedDateColumn() + " = " + DateUtil.now() + "," +
                getLastSyncDateColumn() + " = 0 ," +
                getImageLastModifiedDateColumn() + " = " + DateUtil.now() + "," +
                getImageLastSyncDateColumn() + " = 0").execute();
    }


    public void updateIconPath(SQLiteDatabase db) {
        // Rows whose icon_path is one of the five listed names keep it, and all other rows get an
        // empty path and a fresh modification date; under SQL rules a NULL icon_path makes NOT IN
        // evaluate to NULL, so those rows are left unchanged.
        String updateQuery = "UPDATE " + getTableName() + " SET " + getIconPath() + " = '' , "
                + getLastModifiedDateColumn() + " = " + DateUtil.now()
                + " WHERE " + getIconPath() + " NOT IN ('image0','image1','image2','image3','image4')";
        db.compileStatement(updateQuery).execute();
    }

    @Override
    public Observable<Long> add(Classroom entity, String ownerID) {
        return insert(getTableName(), getValues(entity, ownerID));
    }

    /**
     * Inserts row by row with no transaction and returns one id per classroom in input order;
     * getValues also sets the owner and tk id on each unsaved entity in the list.
     */
    public List<Long> addAllClasses(List<Classroom> classrooms, String ownerID) {
        List<Long> classIds = new ArrayList<>();
        for (Classroom classroom : classrooms) {
            classIds.add(db.insert(getTableName(), getValues(classroom, ownerID)));
        }
        return classIds;
    }

    public Observable<List<Classroom>> getAllConditioned(String orderBy, Object... conditions) {
        // The conditions must be exactly two values, in the order filter then is_deleted, for
        // example getAllConditioned("title", "0", "0").
        final String where = "filter = ? AND " + getIsDeletedColumn() + " = ?";
        // The copy into String[] throws ArrayStoreException if any condition is not a String, so
        // numbers must be passed as text.
        String[] args = Arrays.copyOf(conditions, conditions.length, String[].class);
        return query(SELECT("*")
                .FROM(getTableName())
                .WHERE(where)
                .ORDER_BY(orderBy))
                .args(args)
                .run()
                .mapToList(getMapper());
    }

    @Override
    public ContentValues getValues(Classroom classroom, String ownerId) {
        // An id of zero or less marks an entity that has not been stored yet, so only such
        // entities get the owner and, if they have none, a generated tk id; stored rows keep their
        // existing owner and tk id.
        if (classroom.getId() <= 0) {
            classroom.setObjectId(ownerId);
            if (classroom.getTkID() == null || classroom.getTkID().isEmpty())
                classroom.setTkID(GenerationUUID.generate());
        }
        // Zoom scale falls back to 1 when it is zero or negative, code is trimmed, created date is
        // set to now only when it is 0, and last modified date is always set to the current time.
        return ClassroomMapper.contentValues()
                .tkID(classroom.getTkID())
                .objectId(classroom.getObjectId())
                .imageUrl(classroom.getImageUrl())
                .imageLastModifiedDate(classroom.getImageLastModifiedDate())
                .classroomDescription(classroom.getClassroomDescription())
                .zoomScale(classroom.getZoomScale() > 0 ? classroom.getZoomScale() : 1)
                .code(classroom.getCode() != null ? classroom.getCode().trim() : null)
                .colorIndex(classroom.getColorIndex())
                .title(classroom.getTitle())
                .note(classroom.getNote())
                .category(classroom.getCategory())
                .iconPath(classroom.getIconPath())
                .lessonsStartDate(classroom.getLessonsStartDate())
                .viewMode(classroom.getViewMode())
                .lastModifiedDate(DateUtil.now())
                .createdDate(classroom.getCreatedDate() == 0 ? DateUtil.now() : classroom.getCreatedDate())
                .lessonsEndDate(classroom.getLessonsEndDate())
                .photo(classroom.getPhoto())
                .lastSyncDate(classroom.getLastSyncDate())
                .deleted(classroom.isDeleted())
                .lessonType(classroom.getLessonType())
                .filter(classroom.getFilter())
                .group(classroom.getGroup())
                .imageLastSyncDate(classroom.getImageLastSyncDate())
                .build();
    }

    @Override
    public ContentValues getSyncValues(Classroom classroom, String ownerId) {
        // Starts from getValues, stamps the sync time, and drops the four image columns, so
        // writing these values updates classroom data without overwriting the stored image state.
        ContentValues values = getValues(classroom, ownerId);
        values.put(getLastSyncDateColumn(), DateUtil.now());
        values.remove(getImageURL());
        values.remove(getImageLastModifiedDateColumn());
        values.remove(getImageLastSyncDateColumn());
        values.remove(getPhotoColumn());
        return values;
    }

    @Override
    public ContentValues getSyncValuesImage(Classroom entity, String ownerID) {
        // The image-only counterpart of getSyncValues. It copies the entity's image fields as they
        // are, with no defaults and no timestamps.
        ContentValues images = new ContentValues();
        images.put(getImageURL(), entity.getImageUrl());
        images.put(getImageLastModifiedDateColumn(), entity.getImageLastModifiedDate());
        images.put(getImageLastSyncDateColumn(), entity.getImageLastSyncDate());
        images.put(getPhotoColumn(), entity.getPhoto());
        return images;
    }

    /**
     * Use this Query to retrieve all classroom that assigned to the student.
     */
    public Observable<List<Classroom>> getAssignedClasses(long studentId, String orderBy) {
        // Returns only the classroom columns of the join. The deleted check applies to the link
        // row in tbl_classes_students, not to the classroom's own is_deleted column, and studentId
        // is bound as text.
        return query(SELECT(getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students")
                .ON("tbl_classes_students.class_id = " + getTableName() + "." + getPrimaryKey())
                .WHERE("tbl_classes_students.student_id = ? AND tbl_classes_students.is_deleted = ?")
                .ORDER_BY(orderBy))
                .args(studentId + "", "0")
                .run()
                .mapToList(getMapper());
    }

    public Observable<Integer> updateList(List<Classroom> classrooms, String ownerId) {
        // All updates commit together or not at all. Any throwable skips markSuccessful, so end()
        // rolls back the whole batch, and the error is emitted to the caller instead of 1.
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (Classroom classroom :
                    classrooms) {
                // Matches each row by primary key, and the affected-row count is not checked, so a
                // classroom whose id matches no row changes nothing and the call still emits 1.
                db.update(getTableName(), getValues(classroom, ownerId), getPrimaryKey() + " = ?", classroom.getId() + "");
            }
            transaction.markSuccessful();
        } catch (Throwable throwable) {
            transaction.end();
            return Observable.error(throwable);
        }
        transaction.end();
        return Observable.just(1);
    }

    public Observable<Integer> update(Classroom entity, String ownerID) {
        // Delegates to the base update with the entity's own id, so an entity that was never
        // inserted has no row to match.
        return update(entity, entity.getId(), ownerID);
    }

    @Override
    public Func1<Cursor, Classroom> getMapper() {
        return ClassroomMapper.MAPPER;
    }

    @Override
    public String getCode() {
        // Used as the WHERE column in getClassrooms.
        return "code";
    }

    @Override
    public String getDeleteWhereRef() {
        return null;
    }

    @Override
    public String getIconPath() {
        // updateIconPath reads and clears this column.
        return "icon_path";
    }

    @Override
    public String getImageLastModifiedDateColumn() {
        return "image_last_modified_date";
    }

    @Override
    public String getImageLastSyncDateColumn() {
        return "image_last_sync_date";
    }

    @Override
    public String getImageURL() {
        return "image_url";
    }

    @Override
    public String getIsDeletedColumn() {
        return "is_deleted";
    }

    @Override
    public String getLastModifiedDateColumn() {
        return "last_modified_date";
    }

    @Override
    public String getLastSyncDateColumn() {
        return "last_sync_date";
    }

    @Override
    public String getPhotoColumn() {
        return "photo";
    }

    @Override
    public String getPrimaryKey() {
        // Used as the key column by updateList and as the join target in getAssignedClasses.
        return "id";
    }

    @Override
    public String getTKIDColumn() {
        return "tk_id";
    }

    @Override
    public String getTableName() {
        // The INNER_JOIN in getAssignedClasses joins on this name, so renaming the table also
        // changes that query.
        return "tbl_classes";
    }
}
