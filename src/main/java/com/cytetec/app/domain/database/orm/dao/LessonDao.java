/*
 * Stores, changes and soft-deletes lessons through the BriteDatabase inherited from BaseDao, and
 * upgrades the table schema from older database versions. Every write goes through getValues,
 * which gives a new lesson its owner and a tk id and stamps last_modified_date. A write is
 * therefore always seen as a local change, while getSyncValues stamps the sync date for rows
 * received from sync. Multi-row work, such as saving a series, deleting a series tail or creating
 * an instant lesson with attendance, runs inside one transaction so that it commits whole or not
 * at all. Soft deletes always touch tbl_attendance_records first, matching its lesson_id against
 * the same ids.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.squareup.sqlbrite.BriteDatabase;
import com.cytetec.app.domain.database.orm.model.attendance.Attendance;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.database.orm.model.lesson.Lesson;
import com.cytetec.app.domain.database.orm.model.lesson.LessonMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;
import rx.functions.Func1;

/**
 * DAO for the lessons of a classroom, stored in tbl_lesson. Lessons of one series share a
 * recurrence_uuid; class_id holds the local row id of the classroom. Deleting a lesson is a soft
 * delete that also flags the lesson's attendance records, so both reach the server as deletions.
 */
public class LessonDao extends BaseDao<Lesson> {

    static final String TABLE = Lesson.TABLE_NAME;

    /**
     * Used only to flag attendance rows when their lessons are soft-deleted.
     */
    private static final String ATTENDANCE_TABLE = "tbl_attendance_records";

    public LessonDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Dates and times are stored as integer millisecond values, and is_deleted is compared
        // against "0" everywhere in this class.
        CREATE_TABLE(TABLE,
                Lesson.COLUMN_ID + " INTEGER PRIMARY KEY AUTOINCREMENT",
                Lesson.COLUMN_OBJECT_ID + " TEXT",
                Lesson.COLUMN_TKID + " TEXT",
                Lesson.COLUMN_CLASS_ID + " INTEGER",
                Lesson.COLUMN_TITLE + " TEXT",
                Lesson.COLUMN_DESCRIPTION + " TEXT",
                Lesson.COLUMN_NOTE + " TEXT",
                Lesson.COLUMN_LOCATION + " TEXT",
                Lesson.COLUMN_DATE + " INTEGER",
                Lesson.COLUMN_LESSON_START_DATE + " INT",
                Lesson.COLUMN_START_TIME + " INTEGER",
                Lesson.COLUMN_END_TIME + " INTEGER",
                Lesson.COLUMN_PERIOD + " INTEGER",
                Lesson.COLUMN_RECURRENCE_TYPE + " TEXT",
                Lesson.COLUMN_RECURRENCE_ID + " INTEGER",
                Lesson.COLUMN_RECURRENCE_UUID + " TEXT",
                Lesson.COLUMN_RECURRENCE_DAYS + " TEXT",
                Lesson.COLUMN_RECURRENCE_PARAM + " INTEGER",
                Lesson.COLUMN_RECURRENCE_PERIOD + " INTEGER",
                Lesson.COLUMN_CREATED_DATE + " INT",
                Lesson.COLUMN_LAST_MODIFIED_DATE + " INT",
                Lesson.COLUMN_LAST_SYNC_DATE + " INTEGER",
                Lesson.COLUMN_IS_DELETED + " BOOLEAN")
                .execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases fall through on purpose: starting at oldVersion + 1 applies every later step in
        // order. addColumn only logs the "duplicate column" error, so adding a column an older
        // table already has is harmless.
        switch (oldVersion + 1) {
            case 2:
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_TKID + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_OBJECT_ID + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_NOTE + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_LOCATION + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_DATE + " INTEGER"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_LESSON_START_DATE + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_PERIOD + " INTEGER"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_RECURRENCE_TYPE + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_RECURRENCE_ID + " INTEGER"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_RECURRENCE_UUID + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_RECURRENCE_DAYS + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_RECURRENCE_PARAM + " INTEGER"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_RECURRENCE_PERIOD + " INTEGER"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_CREATED_DATE + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_LAST_MODIFIED_DATE + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_LAST_SYNC_DATE + " INTEGER"), db);
            case 3:
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(Lesson.COLUMN_IS_DELETED + " BOOLEAN"), db);
                // Every row gets a fresh tk id and is marked not deleted.
                addTkId(db);
            case 4:
            case 5:
            case 6:
                updateTkIdToUpperCase(db);
                // last_sync_date = 0 and last_modified_date = now, so every lesson is uploaded
                // again on the next sync.
                updateLastSyncLastModified(db);
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Both steps only fill empty values, so running them again changes nothing.
                fillNullRecurrenceUUID(db);
                fillNullTkValues(db);
            default:
                break;
        }
    }

    /**
     * Gives every lesson without a recurrence_uuid one. Lessons that share a recurrence_id above 0
     * (the series key of older versions) get the same new UUID; every other lesson gets its own.
     */
    public void fillNullRecurrenceUUID(SQLiteDatabase db) {
        // Selects only the row id and recurrence_id, and only for rows whose recurrence_uuid is
        // null or empty.
        String query = "SELECT " + getPrimaryKey() + ", " + Lesson.COLUMN_RECURRENCE_ID + " FROM " + getTableName()
                + " WHERE " + Lesson.COLUMN_RECURRENCE_UUID + " IS NULL OR " + Lesson.COLUMN_RECURRENCE_UUID + " = ?";
        Cursor cursor = db.rawQuery(query, new String[]{""});
        // Kept across the whole cursor so every row of one old series gets the same UUID, whatever
        // order the rows come back in.
        Map<Long, String> seriesUUIDs = new HashMap<>();
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    long id = cursor.getLong(0);
                    long recurrenceId = cursor.getLong(1);
                    String uuid;
                    // Example: rows A and B with recurrence_id 7 share one new UUID, while row C
                    // with recurrence_id 0 gets a UUID of its own.
                    if (recurrenceId > 0) {
                        uuid = seriesUUIDs.get(recurrenceId);
                        if (uuid == null) {
                            uuid = GenerationUUID.generate();
                            seriesUUIDs.put(recurrenceId, uuid);
                        }
                    } else {
                        uuid = GenerationUUID.generate();
                    }
                    ContentValues values = new ContentValues();
                    values.put(Lesson.COLUMN_RECURRENCE_UUID, uuid);
                    // Stamping the row as modified makes it count as a local change, so the new
                    // UUID is sent on the next sync.
                    values.put(getLastModifiedDateColumn(), DateUtil.now());
                    db.update(getTableName(), values, getPrimaryKey() + " = ?", new String[]{id + ""});
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Gives every row with a null tk id its own fresh UUID, stamps it as modified now and marks it
     * not deleted, so sync picks it up as a live record.
     */
    public void fillNullTkValues(SQLiteDatabase db) {
        for (Long id : getIdsWithNullTkIds(db)) {
            ContentValues values = new ContentValues();
            values.put(getTKIDColumn(), GenerationUUID.generate());
            values.put(getLastModifiedDateColumn(), DateUtil.now());
            // Stored as "0", the same value every is_deleted filter in this class binds.
            values.put(getIsDeletedColumn(), "0");
            db.update(getTableName(), values, getPrimaryKey() + " = ?", new String[]{"" + id});
        }
    }

    @Override
    public Observable<Long> add(Lesson lesson, String objectId) {
        // getValues gives the lesson its owner id and, if it has none, a new tk id. These are
        // written into the lesson object as well as the returned row values.
        return insert(TABLE, getValues(lesson, objectId));
    }

    public Observable<Integer> update(Lesson lesson, String objectId) {
        // Uses the lesson's own id as the row key.
        return update(lesson, lesson.getId(), objectId);
    }

    /**
     * Saves a series of lessons in one transaction and returns how many were saved; the caller
     * treats any number other than the list size as a failure. A lesson with an id above 0 reuses
     * that stored lesson and is updated in place, keeping its tk id; every other lesson is
     * inserted. The ids in lessonIdsToDelete are lessons of the old series that no new date
     * claimed: they are soft-deleted together with their attendance records.
     */
    public int addAll(List<Lesson> lessons, String objectId, Set<Long> lessonIdsToDelete) {
        int saved = 0;
        // If an exception escapes, end() runs without markSuccessful and the whole batch rolls
        // back: no inserts, updates or deletions are kept.
        final BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (Lesson lesson : lessons) {
                if (lesson.getId() > 0) {
                    // A reused lesson is a new object built from the form, so its tk id and owner
                    // are taken from the stored row rather than generated again.
                    if (lesson.getTkID() == null || lesson.getTkID().isEmpty()) {
                        lesson.setTkID(getTkId(lesson.getId()));
                    }
                    if (lesson.getObjectId() == null) {
                        lesson.setObjectId(objectId);
                    }
                    // Counts only when a row actually changed. If the id no longer exists, saved
                    // falls below the list size.
                    if (db.update(TABLE, getValues(lesson, objectId), getPrimaryKey() + " = ?", lesson.getId() + "") > 0) {
                        saved++;
                    }
                } else {
                    // A failed insert returns a value of 0 or below. The lesson then keeps its old
                    // id and is not counted.
                    long id = db.insert(TABLE, getValues(lesson, objectId));
                    if (id > 0) {
                        // Writes the new row id back, so after the call the caller's list holds
                        // stored ids.
                        lesson.setId(id);
                        saved++;
                    }
                }
            }
            if (lessonIdsToDelete != null && !lessonIdsToDelete.isEmpty()) {
                // The Long ids are turned into strings because they are bound as SQL arguments.
                String[] ids = new String[lessonIdsToDelete.size()];
                int i = 0;
                for (Long id : lessonIdsToDelete) {
                    ids[i++] = id + "";
                }
                // Called directly rather than through softDeleteLessonsInTransaction, because this
                // transaction is already open and the deletions must commit together with the
                // saves.
                softDeleteLessons(ids);
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return saved;
    }

    /**
     * Soft-deletes the lessons of one classroom and their attendance records. Only the classroom's
     * local id is bound to the condition, which must therefore hold exactly one placeholder (for
     * example "class_id = ?"). Emits the number of lessons deleted.
     */
    public Observable<Integer> delete(final String where, final Classroom classroom) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // The parentheses keep an OR inside the caller's condition from escaping the
                // is_deleted filter. With where "class_id = ?", the condition becomes "(class_id =
                // ?) AND is_deleted = ?", bound to {classroom id, "0"}.
                String condition = "(" + where + ") AND " + getIsDeletedColumn() + " = ?";
                // Lessons that are already deleted are excluded, so the emitted count covers only
                // lessons this call deleted.
                String[] ids = getIdsByWhere(TABLE, condition, new String[]{classroom.getId() + "", "0"});
                return softDeleteLessonsInTransaction(ids);
            }
        });
    }

    /**
     * Soft-deletes the lessons of a series that start on the given day or later, together with
     * their attendance records. Earlier lessons of the series stay. Emits the number of lessons
     * deleted.
     */
    public Observable<Integer> deleteLessonsAfterDate(final String recurrenceUUID, final long date) {
        return Observable.fromCallable(new Callable<Integer>() {
            @Override
            public Integer call() {
                // Moves the date back to local midnight. A date at 14:30 becomes 00:00 of that
                // day, so a lesson at 09:00 the same day is also deleted.
                Calendar calendar = Calendar.getInstance();
                calendar.setTimeInMillis(date);
                calendar.set(Calendar.HOUR_OF_DAY, 0);
                calendar.set(Calendar.MINUTE, 0);
                calendar.set(Calendar.SECOND, 0);
                calendar.set(Calendar.MILLISECOND, 0);
                long dayStart = calendar.getTimeInMillis();

                // Filters on start_time, not lesson_start_date, and binds dayStart as text. The
                // column's integer affinity still makes SQLite compare the two as numbers.
                String condition = Lesson.COLUMN_RECURRENCE_UUID + " = ? AND "
                        + Lesson.COLUMN_START_TIME + " >= ? AND "
                        + getIsDeletedColumn() + " = ?";
                String[] ids = getIdsByWhere(TABLE, condition, new String[]{recurrenceUUID, dayStart + "", "0"});
                return softDeleteLessonsInTransaction(ids);
            }
        });
    }

    private int softDeleteLessonsInTransaction(String[] ids) {
        // An empty id list returns 0 without opening a transaction.
        if (ids.length == 0) {
            return 0;
        }
        final BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            int deleted = softDeleteLessons(ids);
            transaction.markSuccessful();
            return deleted;
        } finally {
            transaction.end();
        }
    }

    /**
     * Flags the given lessons and their attendance records as deleted and stamps them as modified,
     * so the deletions are uploaded. Returns the number of lessons changed.
     */
    private int softDeleteLessons(String[] ids) {
        if (ids.length == 0) {
            return 0;
        }
        // Attendance rows are flagged first, with the same id array bound against their lesson_id.
        // Their count is not returned; only the number of lessons is.
        db.update(ATTENDANCE_TABLE, getValues(true), generateInClause("lesson_id", ids.length), ids);
        return db.update(TABLE, getValues(true), generateInClause(getPrimaryKey(), ids.length), ids);
    }

    /**
     * The live lessons of a series that start on or after startDate, as lesson id mapped to its
     * start date, earliest first.
     */
    public Map<Long, Long> getFutureLessonIdsStartDate(String recurrenceUUID, long startDate) {
        // A LinkedHashMap keeps the ORDER BY order of the query, which a HashMap would lose.
        Map<Long, Long> lessons = new LinkedHashMap<>();
        String query = "SELECT " + getPrimaryKey() + ", " + Lesson.COLUMN_LESSON_START_DATE + " FROM " + getTableName()
                + " WHERE " + Lesson.COLUMN_RECURRENCE_UUID + " = ? AND "
                + Lesson.COLUMN_LESSON_START_DATE + " >= ? AND "
                + getIsDeletedColumn() + " = ?"
                + " ORDER BY " + Lesson.COLUMN_LESSON_START_DATE;
        // startDate is bound as text, and SQLite converts it to a number for the comparison
        // because the column has integer affinity.
        Cursor cursor = db.query(query, recurrenceUUID, startDate + "", "0");
        try {
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    lessons.put(cursor.getLong(0), cursor.getLong(1));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return lessons;
    }

    /**
     * Counts the live lessons of a series; 0 when the query fails.
     */
    public Integer countDirectByRecurrenceId(String recurrenceUUID) {
        return countDirect(Lesson.COLUMN_RECURRENCE_UUID + " = ? AND " + getIsDeletedColumn() + " = ?",
                recurrenceUUID, "0");
    }

    /**
     * The start time of the class's latest live lesson, or 0 when it has none.
     */
    public long getLatestLessonDate(long classId) {
        long latest = 0;
        // MAX returns one row even when no lesson matches, with a null value. That is why the null
        // check below falls back to 0.
        String query = "SELECT MAX(" + Lesson.COLUMN_START_TIME + ") FROM " + getTableName()
                + " WHERE " + Lesson.COLUMN_CLASS_ID + " = ? AND " + getIsDeletedColumn() + " = ?";
        Cursor cursor = db.query(query, classId + "", "0");
        try {
            if (cursor != null && cursor.moveToFirst() && !cursor.isNull(0)) {
                latest = cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return latest;
    }

    /**
     * Changes only the description of one lesson and stamps it as modified. Emits the number of
     * rows changed.
     */
    public Observable<Integer> updateLessonDescription(long lessonId, String description) {
        // Only the description and last_modified_date are written; every other column of the row
        // is left as it is.
        ContentValues values = LessonMapper.contentValues()
                .lessonDescription(description)
                .lastModifiedDate(DateUtil.now())
                .build();
        return super.update(getTableName(), values, getPrimaryKey() + " = ?", lessonId + "");
    }

    /**
     * Creates a lesson on the given day, starting at the current time of day and with no end (an
     * instant lesson), and records an attendance of the given type for each student, all in one
     * transaction. Emits the new lesson's id, or -1 when nothing could be stored.
     */
    public Observable<Long> instantLessons(final AttendanceDao attendanceDao, final List<Long> studentsIds,
                                           final long startDate, final long classId, final String className,
                                           final String objectId, final long attendanceTypeId) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() {
                // Keeps the day of startDate and takes the hour and minute from the clock. With
                // startDate on some day and the time now 10:42:17, the lesson starts at 10:42:00
                // on that day.
                Calendar now = Calendar.getInstance();
                Calendar start = Calendar.getInstance();
                start.setTimeInMillis(startDate);
                start.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY));
                start.set(Calendar.MINUTE, now.get(Calendar.MINUTE));
                start.set(Calendar.SECOND, 0);
                start.set(Calendar.MILLISECOND, 0);

                Lesson lesson = new Lesson();
                lesson.setClassroomId(classId);
                lesson.setDate(startDate);
                lesson.setLessonStartDate(startDate);
                lesson.setLessonsStartTime(start.getTimeInMillis());
                // An end time and a period of 0, and recurrence type "0" with a fresh UUID, make
                // the lesson a series of its own, apart from any other lesson of the class.
                lesson.setLessonsEndTime(0L);
                lesson.setPeriod(0L);
                lesson.setRecurrenceType("0");
                lesson.setRecurrenceUUID(GenerationUUID.generate());
                lesson.setRecurrenceDays(new ArrayList<Integer>());

                final BriteDatabase.Transaction transaction = db.newTransaction();
                try {
                    // The lesson has id 0, so getValues gives it objectId and a new tk id before
                    // the row is built.
                    long lessonId = db.insert(TABLE, getValues(lesson, objectId));
                    if (lessonId <= 0) {
                        // Returns before markSuccessful, so end() in the finally block rolls the
                        // transaction back and neither the lesson nor any attendance row is
                        // stored.
                        return -1L;
                    }
                    if (studentsIds != null) {
                        for (Long studentId : studentsIds) {
                            Attendance attendance = new Attendance();
                            attendance.setStudentId(studentId);
                            attendance.setLessonId(lessonId);
                            attendance.setLessonName(lesson.getLessonTitle());
                            attendance.setLessonStartTime(lesson.getLessonsStartTime());
                            attendance.setClassroomId(classId);
                            attendance.setClassroomName(className);
                            attendance.setAttendanceTypeId(attendanceTypeId);
                            // Attendance rows are inserted in the same transaction as the lesson,
                            // so they are committed or rolled back together with it.
                            db.insert(attendanceDao.getTableName(), attendanceDao.getValues(attendance, objectId));
                        }
                    }
                    transaction.markSuccessful();
                    return lessonId;
                } finally {
                    transaction.end();
                }
            }
        });
    }

    @Override
    public Func1<Cursor, Lesson> getMapper() {
        return LessonMapper.MAPPER;
    }

    @Override
    public ContentValues getValues(Lesson lesson, String objectId) {
        // A lesson with id 0 or below is not stored yet: it takes the owner id and, when missing,
        // a generated tk id. This changes the passed lesson, so the caller sees the new tk id.
        if (lesson.getId() <= 0) {
            lesson.setObjectId(objectId);
            if (lesson.getTkID() == null || lesson.getTkID().isEmpty()) {
                lesson.setTkID(GenerationUUID.generate());
            }
        }
        // last_modified_date is always set to now, so every save counts as a local change.
        // created_date keeps its stored value unless it is 0, in which case it is also set to now.
        return LessonMapper.contentValues()
                .objectId(lesson.getObjectId())
                .tkID(lesson.getTkID())
                .classroomId(lesson.getClassroomId())
                .lessonTitle(lesson.getLessonTitle())
                .lessonDescription(lesson.getLessonDescription())
                .note(lesson.getNote())
                .location(lesson.getLocation())
                .date(lesson.getDate())
                .lessonStartDate(lesson.getLessonStartDate())
                .lessonsStartTime(lesson.getLessonsStartTime())
                .lessonsEndTime(lesson.getLessonsEndTime())
                .period(lesson.getPeriod())
                .recurrenceType(lesson.getRecurrenceType())
                .recurrenceId(lesson.getRecurrenceId())
                .recurrenceUUID(lesson.getRecurrenceUUID())
                .recurrenceDays(lesson.getRecurrenceDays())
                .recurrenceParam(lesson.getRecurrenceParam())
                .recurrencePeriod(lesson.getRecurrencePeriod())
                .lastModifiedDate(DateUtil.now())
                .createdDate(lesson.getCreatedDate() == 0 ? DateUtil.now() : lesson.getCreatedDate())
                .lastSyncDate(lesson.getLastSyncDate())
                .deleted(lesson.isDeleted())
                .build();
    }

    @Override
    public ContentValues getSyncValues(Lesson lesson, String objectId) {
        // Same values as getValues, with the last sync date stamped now, so the stored row does
        // not count as changed since its sync.
        ContentValues values = getValues(lesson, objectId);
        values.put(getLastSyncDateColumn(), DateUtil.now());
        return values;
    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public String getPrimaryKey() {
        return Lesson.COLUMN_ID;
    }

    @Override
    public String getTableName() {
        return TABLE;
    }

    /**
     * Matches lessons whose classroom no longer exists.
     */
    @Override
    public String getDeleteWhereRef() {
        return Lesson.COLUMN_CLASS_ID + " NOT IN (SELECT id FROM tbl_classes)";
    }

    @Override
    public String getIsDeletedColumn() {
        return Lesson.COLUMN_IS_DELETED;
    }

    @Override
    public String getLastModifiedDateColumn() {
        return Lesson.COLUMN_LAST_MODIFIED_DATE;
    }

    @Override
    public String getLastSyncDateColumn() {
        return Lesson.COLUMN_LAST_SYNC_DATE;
    }

    @Override
    public String getTKIDColumn() {
        return Lesson.COLUMN_TKID;
    }
}
