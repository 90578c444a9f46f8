/*
 * Stores attendance records in the tbl_attendance_records table and reads them back, each record
 * linking a student, class, lesson and attendance type. Reads are returned as reactive Observables
 * built with the query helpers inherited from BaseDao. Most of those reads join
 * tbl_attendance_type and keep only rows whose own is_deleted and whose type's is_deleted are both
 * "0". Writes go through getValues, which fills in a tk_id and object id for new models and stamps
 * timestamps. onUpgrade runs schema and data migrations step by step, from the stored version up
 * to the newest.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.cytetec.app.domain.backup.model.AttendanceExportModel;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceCounter;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceCounterMapper;
import com.cytetec.app.domain.database.orm.model.attendance.AttendanceMapper;
import com.cytetec.app.domain.model.AttendanceList;
import com.cytetec.app.domain.model.AttendanceListMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class AttendanceDao extends BaseDao<Attendance> {

    public AttendanceDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The columns here must match what onUpgrade adds step by step, so a fresh install and an
        // upgraded database end up with the same set of columns.
        CREATE_TABLE("tbl_attendance_records",
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "owner_id TEXT",
                "tk_id TEXT",
                "last_modified_date INT",
                "created_date INT",
                "lesson_id INTEGER",
                "lesson_name TEXT",
                "lesson_time INTEGER",
                "att_type_id INTEGER",
                "student_id INTEGER",
                "class_id INTEGER",
                "class_name TEXT",
                "type INTEGER",
                "last_sync_date INTEGER",
                "is_deleted BOOLEAN")
                .execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // cases fall through so every step after the old version is applied
        switch (oldVersion + 1) {
            // The switch starts one step past the stored version. For example, oldVersion 3 enters
            // at case 4 and runs the upper-case tk_id step, the type id remap, the sync date step
            // and the null tk_id fill, in that order. An oldVersion of 12 or more reaches default
            // and changes nothing.
            case 2: {
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("tk_id TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("last_modified_date INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("created_date INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("type INTEGER"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("last_sync_date INTEGER"), db);
            }
            case 3: {
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("is_deleted BOOLEAN"), db);
                addTkId(db);
            }
            case 4:
            case 5: {
                // The type ids are remapped after the tk_id values are upper-cased. Both run for
                // upgrades from version 3 or 4.
                updateTkIdToUpperCase(db);
                reConfigPredefineTypeIds(db);
            }
            case 6: {
                updateLastSyncLastModified(db);
            }
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12: {
                // This step runs last for every upgrade from version 1 through 11. Rows left
                // without a tk_id by earlier steps therefore get one before the upgrade finishes.
                fillNullTkValues(db);
                break;
            }
            default:
                break;
        }
    }

    /**
     * Issues one UPDATE per row whose tk_id is null. Each row gets its own freshly generated UUID,
     * so no two filled rows share a tk_id.
     */
    public void fillNullTkValues(SQLiteDatabase db) {
        for (Long id : getIdsWithNullTkIds(db)) {
            String whereClause = getPrimaryKey() + " =? ";
            ContentValues initialValues = new ContentValues();
            initialValues.put(getTKIDColumn(), GenerationUUID.generate());
            initialValues.put(getLastModifiedDateColumn(), DateUtil.now());
            // Besides filling the id, the row's is_deleted is also set to "0".
            initialValues.put(getIsDeletedColumn(), "0");
            db.update(getTableName(), initialValues, whereClause, new String[]{"" + id});
        }
    }

    /**
     * Shifts every attendance type id down by one: rows of type 1 are removed, then 2 becomes 1, 3
     * becomes 2 and 4 becomes 3. Each moved row also gets a new last_modified_date.
     */
    public void reConfigPredefineTypeIds(SQLiteDatabase db) {
        // The type 1 rows must be deleted first; otherwise they would mix with the rows that are
        // about to be renumbered to 1.
        db.delete(getTableName(), "att_type_id = ?", new String[]{"1"});
        ContentValues values = new ContentValues();
        values.put("att_type_id", 1L);
        values.put("last_modified_date", DateUtil.now());
        // The updates run in ascending order on purpose. If 3→2 ran before 2→1, the rows just
        // moved to 2 would then be moved again to 1.
        db.update(getTableName(), values, "att_type_id = ?", new String[]{"2"});

        ContentValues values2 = new ContentValues();
        values2.put("att_type_id", 2L);
        values2.put("last_modified_date", DateUtil.now());
        db.update(getTableName(), values2, "att_type_id = ?", new String[]{"3"});

        ContentValues values3 = new ContentValues();
        values3.put("att_type_id", 3L);
        values3.put("last_modified_date", DateUtil.now());
        db.update(getTableName(), values3, "att_type_id = ?", new String[]{"4"});
    }

    public Observable<List<Attendance>> getAttendancesByLesson(long lessonId) {
        return getAllByCondition("lesson_id = ?", "" + lessonId, "0");
    }

    /**
     * The arguments fill the placeholders of getAllByConditionAll in order: the student id, then
     * "0" for the record's is_deleted, then "0" for the type's is_deleted.
     */
    public Observable<List<Attendance>> getAttendancesByStudent(long studentId) {
        return getAllByConditionAll("" + studentId, "0", "0");
    }

    public Observable<List<Attendance>> get(long studentId, long classId) {
        return getAllByConditionForClass("" + studentId, "" + classId, "0", "0");
    }

    public Observable<List<Attendance>> getAll(long classId) {
        return getAllByCondition("class_id = ?", "" + classId, "0");
    }

    /**
     * Expects exactly four String arguments, in this order: student id, class id, the record
     * is_deleted flag and the type is_deleted flag. The inner join drops any record whose
     * att_type_id has no matching row in tbl_attendance_type.
     */
    public Observable<List<Attendance>> getAllByConditionForClass(Object ... args) {
        String where = "student_id = ? AND class_id = ? AND " + getTableName() + "." + getIsDeletedColumn() + " = ?";
        where += " AND tbl_attendance_type.is_deleted = ? ";

        // The copy into String[] throws ArrayStoreException if any argument is not a String. That
        // is why callers convert ids with "" + id.
        String[] argumentsList = Arrays.copyOf(args, args.length, String[].class);
        return query(SELECT(getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_attendance_type")
                .ON("tbl_attendance_records.att_type_id = tbl_attendance_type.id")
                .WHERE(where))
                .args(argumentsList)
                .run()
                .mapToList(getMapper());
    }

    /**
     * Same join and flag filters as getAllByConditionForClass, but without the class condition. It
     * takes three String arguments: student id, record flag and type flag.
     */
    public Observable<List<Attendance>> getAllByConditionAll(Object ... args) {
        String where = "student_id = ? AND " + getTableName() + "." + getIsDeletedColumn() + " = ?";
        where += " AND tbl_attendance_type.is_deleted = ? ";

        String[] argumentsList = Arrays.copyOf(args, args.length, String[].class);
        return query(SELECT(getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_attendance_type")
                .ON("tbl_attendance_records.att_type_id = tbl_attendance_type.id")
                .WHERE(where))
                .args(argumentsList)
                .run()
                .mapToList(getMapper());
    }

    @Override
    public Observable<Long> add(Attendance model, String objectId) {
        return insert("tbl_attendance_records", getValues(model, objectId));
    }

    /**
     * All updates, matched by primary key, and all inserts run in one transaction.
     */
    public void updateList(List<Attendance> modelToUpdate ,List<Attendance> modelToInsert, String objectId) {
        BriteDatabase.Transaction transaction1 = db.newTransaction();
        try {
            for (Attendance attendance : modelToUpdate) {
                db.update(getTableName(), getValues(attendance,objectId), getPrimaryKey() + " = ?",
                        new String[]{attendance.getId() + ""});
            }
            for (Attendance attendance : modelToInsert) {
                db.insert(getTableName(), getValues(attendance,objectId));
            }
            // If any update or insert throws, this line is skipped, so end() rolls the whole batch
            // back instead of committing only part of it.
            transaction1.markSuccessful();
        } finally {
            transaction1.end();
        }
    }

    public Observable<Integer> delete(long classId, long studentId) {
        return delete("class_id = ? AND student_id = ?", new Object[]{classId, "" + studentId});
    }

    public Observable<Integer> delete(long classId, long studentId, long attendanceTypeId) {
        return delete("class_id = ? AND student_id = ? AND att_type_id = ?", new Object[]{classId, "" + studentId, "" + attendanceTypeId});
    }

    public Observable<Integer> delete(long classId, long studentId, long lessonId, long attendanceTypeId) {
        // The values bind in order to class_id, student_id, lesson_id and att_type_id.
        return delete("class_id = ? AND student_id = ? AND lesson_id = ? AND att_type_id = ?", classId, "" + studentId, "" + lessonId, "" + attendanceTypeId);
    }

    public Observable<Integer> count(long studentId, long classId, long attendanceTypeId) {
        return count("student_id = ? AND class_id = ? AND att_type_id = ?", "" + studentId, "" + classId, "" + attendanceTypeId);
    }

    public Observable<Integer> update(Attendance model, String objectId) {
        return update(model, model.getId(), objectId);
    }

    /**
     * Soft-deletes every record of the given lesson by setting is_deleted to "1". The rows
     * themselves stay in the table.
     */
    public void updateByLessonId(long lessonId) {
        String sql = "UPDATE " + getTableName() + " SET " + getIsDeletedColumn() + " = ? WHERE lesson_id = ?";
        db.execute(sql,"1","" + lessonId);
    }

    /**
     * Runs the count synchronously and returns the number, while count above returns an Observable
     * that a caller has to subscribe to.
     */
    public int countDirectly(long studentId, long classId, int attTypeId) {
        return countDirect("student_id = ? AND class_id = ? AND att_type_id = ?", studentId + "", classId + "", attTypeId + "");
    }

    /**
     * Soft-deletes every record that uses the given attendance type. This mirrors
     * updateByLessonId, but filters by att_type_id.
     */
    public void updateByTypeDirectly(long attendanceTypeId) {
        db.execute("UPDATE " + getTableName() + " SET " + getIsDeletedColumn() + " = ? WHERE att_type_id = ?", "1","" + attendanceTypeId);
    }

    public Observable<List<AttendanceCounter>> getAttendanceCounter(long lessonId) {
        // For one lesson, counts the live records of each live attendance type, grouped by the
        // type's id, title and color. Each row is mapped to an AttendanceCounter.
        return query(SELECT("tbl_attendance_type.id, title, color, COUNT(" + getTableName() + "." + getPrimaryKey() + ") counter")
                .FROM("tbl_attendance_type")
                .LEFT_OUTER_JOIN(getTableName())
                .ON(getTableName() + ".att_type_id = tbl_attendance_type.id")
                .WHERE(getTableName() + ".lesson_id = ? AND tbl_attendance_type.is_deleted = ? AND " + getTableName() + ".is_deleted = ? ")
                .GROUP_BY("tbl_attendance_type.id, title, color"))
                .args("" + lessonId, "0", "0")
                .run()
                .mapToList(AttendanceCounterMapper.MAPPER).throttleFirst(100L, TimeUnit.DAYS);
    }

    /**
     * Exported data from student in a class
     *
     * @param classId class id
     */
    public List<AttendanceExportModel> getExportedData(long classId) {

        // The column order in this SELECT fixes the cursor indexes read below. Index 0 is
        // first_name, 1 last_name, 2 the lesson title, 3 start_date, 4 start_time, 5 end_time and
        // 6 the attendance type title.
        String query = "SELECT tbl_students.first_name, tbl_students.last_name, tbl_lesson.title, tbl_lesson.start_date, tbl_lesson.start_time, tbl_lesson.end_time, tbl_attendance_type.title " +
                "FROM " + getTableName() + " " +
                "INNER JOIN tbl_students ON " + getTableName() + ".student_id = tbl_students.id " +
                "INNER JOIN tbl_lesson ON " + getTableName() + ".lesson_id = tbl_lesson.id " +
                "INNER JOIN tbl_attendance_type ON " + getTableName() + ".att_type_id = tbl_attendance_type.id " +
                "INNER JOIN tbl_classes ON " + getTableName() + ".class_id = tbl_classes.id " +
                "WHERE " + getTableName() + ".class_id = ? AND tbl_attendance_records.is_deleted = ?";

        Cursor cursor = db.query(query, classId + "", "0");
        List<AttendanceExportModel> attendanceExportModelList = new ArrayList<>();

        try {
            // An empty result skips the loop, so the method returns an empty list rather than
            // null.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    AttendanceExportModel exportedModel = new AttendanceExportModel();
                    String firstName = cursor.getString(0);
                    String lastName = cursor.getString(1);
                    String lessonTitle = cursor.getString(2);
                    // Falls back to start_time when start_date is not positive. For example,
                    // start_date 0 and start_time 1500 pass 1500 to parseDate.
                    long startTimeLong = cursor.getLong(3) > 0 ? cursor.getLong(3) : cursor.getLong(4);
                    String startTime = exportedModel.parseDate(startTimeLong);
                    String lessonStartTime = exportedModel.parseTime(cursor.getLong(4));
                    String lessonEndTime  = exportedModel.parseTime(cursor.getLong(5));
                    String att = cursor.getString(6);
                    exportedModel.setFirstName(firstName);
                    exportedModel.setLastName(lastName);
                    exportedModel.setLessonTitle(lessonTitle);
                    exportedModel.setLessonStartDate(startTime);
                    exportedModel.setLessonStartTime(lessonStartTime);
                    exportedModel.setLessonEndTime(lessonEndTime);
                    exportedModel.setAttendance(att);

                    attendanceExportModelList.add(exportedModel);

                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // Any exception while reading is only printed. The list returned then holds the rows
            // collected before the failure.
            e.printStackTrace();
        } finally {
            // The cursor is closed on success and on failure alike.
            if (cursor != null) {
                cursor.close();
            }
        }
        return attendanceExportModelList;
    }

    /**
     * Counts a student's live attendance records per class and per live type. The class-student
     * link table limits the records to classes the student is enrolled in.
     */
    public Observable<List<AttendanceList>> getAttendanceByStudent(long studentId) {
        // Grouping by tbl_classes_students.id together with the type's title and color gives one
        // row per enrolled class per attendance type, not one per type overall.
        return query(SELECT("COUNT(tbl_attendance_type.id) class_attendance_count,tbl_attendance_type.id class_attendance_id, title class_attendance_title, tbl_attendance_type.tk_id class_attendance_type_id, color class_attendance_color")
                .FROM("tbl_classes_students")
                .INNER_JOIN("tbl_attendance_records")
                .ON("tbl_classes_students.student_id=tbl_attendance_records.student_id AND tbl_classes_students.class_id=tbl_attendance_records.class_id")
                .INNER_JOIN("tbl_attendance_type")
                .ON("tbl_attendance_records.att_type_id=tbl_attendance_type.id")
                .WHERE("tbl_classes_students.student_id = ? AND tbl_attendance_records.is_deleted = ? AND tbl_attendance_type.is_deleted = ? ")
                .GROUP_BY("tbl_classes_students.id,tbl_attendance_type.title,tbl_attendance_type.color"))
                .args("" + studentId, "0", "0")
                .run()
                .mapToList(AttendanceListMapper.MAPPER);
    }

    /**
     * Same grouping and counts as getAttendanceByStudent, narrowed to a single class.
     */
    public Observable<List<AttendanceList>> getAttendanceByStudentAndClass(long studentId, long classId) {
        return query(SELECT("COUNT(tbl_attendance_type.id) class_attendance_count,tbl_attendance_type.id class_attendance_id, title class_attendance_title, tbl_attendance_type.tk_id class_attendance_type_id, color class_attendance_color")
                .FROM("tbl_classes_students")
                .INNER_JOIN("tbl_attendance_records")
                .ON("tbl_classes_students.student_id=tbl_attendance_records.student_id AND tbl_classes_students.class_id=tbl_attendance_records.class_id")
                .INNER_JOIN("tbl_attendance_type")
                .ON("tbl_attendance_records.att_type_id=tbl_attendance_type.id")
                .WHERE("tbl_classes_students.student_id = ? AND tbl_classes_students.class_id = ? AND tbl_attendance_records.is_deleted = ? AND tbl_attendance_type.is_deleted = ? ")
                .GROUP_BY("tbl_classes_students.id,tbl_attendance_type.title,tbl_attendance_type.color"))
                .args("" + studentId, "" + classId, "0", "0")
                .run()
                .mapToList(AttendanceListMapper.MAPPER);
    }

    @Override
    public String getTKIDColumn() {
        return "tk_id";
    }

    @Override
    public String getLastSyncDateColumn() {
        return "last_sync_date";
    }

    @Override
    public String getLastModifiedDateColumn() {
        return "last_modified_date";
    }

    @Override
    public String getTableName() {
        return "tbl_attendance_records";
    }

    @Override
    public String getPrimaryKey() {
        return "id";
    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public Func1<Cursor, Attendance> getMapper() {
        return AttendanceMapper.MAPPER;
    }

    @Override
    public ContentValues getValues(Attendance att, String objectId) {
        // A model with id 0 or less is treated as new. Only new models get the caller's objectId
        // and, if they have none, a generated tk_id; an existing model keeps the values it already
        // has.
        if (att.getId() <= 0) {
            // The model passed in is changed in place, so the caller's object carries the new
            // objectId and tk_id afterwards.
            att.setObjectId(objectId);
            if (att.getTkID() == null || att.getTkID().isEmpty()) {
                att.setTkID(GenerationUUID.generate());
            }
        }
        return AttendanceMapper.contentValues()
                .objectId(att.getObjectId())
                .tkID(att.getTkID())
                .lessonId(att.getLessonId())
                .studentId(att.getStudentId())
                .classroomId(att.getClassroomId())
                .attendanceTypeId(att.getAttendanceTypeId())
                .type(att.getType())
                .lastModifiedDate(DateUtil.now())
                .createdDate(att.getCreatedDate() == 0 ? DateUtil.now() : att.getCreatedDate())
                .lessonName(att.getLessonName())
                .lessonStartTime(att.getLessonStartTime())
                .classroomName(att.getClassroomName())
                .lastSyncDate(att.getLastSyncDate())
                .deleted(att.isDeleted())
                .build();
    }

    @Override
    public ContentValues getSyncValues(Attendance model, String objectId) {
        // Builds the same values as a normal write, including the tk_id generation for new models.
        ContentValues values = getValues(model, objectId);
        // Overwrites the last_sync_date taken from the model with the current time, so a synced
        // row records when it was synced.
        values.put(getLastSyncDateColumn(), DateUtil.now());
        return values;
    }

    @Override
    public String getIsDeletedColumn() {
        return "is_deleted";
    }

    @Override
    public String getDeleteWhereRef() {
        // Matches any record whose class, student, lesson or attendance type id has no matching id
        // in its own table.
        return "class_id NOT IN (SELECT id FROM tbl_classes) OR student_id NOT IN (SELECT id FROM tbl_students) OR lesson_id NOT IN (SELECT id FROM tbl_lesson) OR att_type_id NOT IN (SELECT id FROM tbl_attendance_type)";
    }
}
