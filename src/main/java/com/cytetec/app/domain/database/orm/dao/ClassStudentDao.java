/*
 * Stores and queries the links between classes and students in one SQLite table through a
 * BriteDatabase-backed base DAO, returning reactive Observables for most reads and writes and
 * plain values for the "Directly" helpers and cursor loops. Every write goes through getValues,
 * which stamps last_modified_date with the current time. getClasses then picks out the rows whose
 * last_sync_date is older than that stamp. Soft deletion uses the is_deleted flag, and most reads
 * filter on it. updateOrInsertStudent chains an update, a re-query, a filter and a batch insert,
 * and getStudentsWithClasses merges two student queries into one map keyed by student id.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.collection.ArrayMap;

import com.squareup.sqlbrite.BriteDatabase;
import com.cytetec.app.domain.database.orm.model.classroom.ClassStudent;
import com.cytetec.app.domain.database.orm.model.classroom.ClassStudentMapper;
import com.cytetec.app.domain.model.StudentClassList;
import com.cytetec.app.domain.model.StudentClassListMapper;
import com.cytetec.app.domain.model.network.ClassroomId;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.functions.Func1;

public class ClassStudentDao extends BaseDao<ClassStudent> {

    /**
     * The other tables that the raw SQL below joins (tbl_students, tbl_classes,
     * tbl_attendance_records) are named inline, so a rename there must be mirrored in these
     * strings.
     */
    private static final String TABLE_NAME = "tbl_classes_students";
    public static final String COL_STUDENT_ID = "student_id";
    public static final String COL_CLASS_ID = "class_id";
    public static final String COL_OWNER_ID ="owner_id";

    public ClassStudentDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // The columns here must match the upgrade path in onUpgrade and the names returned by the
        // column accessors at the end of the class, which the base class uses to build its own
        // statements.
        CREATE_TABLE(TABLE_NAME,
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                COL_OWNER_ID + " TEXT",
                COL_STUDENT_ID + " INTEGER",
                COL_CLASS_ID + " INTEGER",
                "first_name TEXT",
                "last_name TEXT",
                "tk_id TEXT",
                "last_modified_date INTEGER",
                "last_sync_date INTEGER",
                "is_deleted BOOLEAN"
        ).execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases have no break, so execution starts at the first step newer than the installed
        // version and falls through every later step. For example, oldVersion 1 enters case 2: it
        // adds four columns, runs the tk_id and timestamp steps, and runs
        // updateLastSyncLastModified again at case 7. oldVersion 11 or higher lands on default and
        // changes nothing.
        switch (oldVersion + 1) {
            case 2:
            case 3:
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("tk_id TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("last_modified_date INTEGER"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("last_sync_date INTEGER"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("is_deleted BOOLEAN"), db);
            // Versions entering here already have the columns added above, so only the tk_id and
            // timestamp steps run.
            case 4:
            case 5:
            case 6:
                addTkId(db);
                updateTkIdToUpperCase(db);
                updateLastSyncLastModified(db);
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                updateLastSyncLastModified(db);
            default:
        }
    }

    /**
     * The id is bound as a string argument. Rows are returned whatever their is_deleted flag is,
     * and each row goes through getMapper.
     */
    public Observable<List<ClassStudent>> getClassStudentsByClass(long classId) {
        return query(SELECT("*")
                .FROM(TABLE_NAME)
                .WHERE(COL_CLASS_ID + " = ?")
        )
                .args(classId + "")
                .run()
                .mapToList(getMapper());
    }

    public Observable<List<ClassStudent>> getClassStudentsByStudent(long studentId) {
        return query(SELECT("*")
                .FROM(TABLE_NAME)
                .WHERE(COL_STUDENT_ID + " = ?")
        )
                .args(studentId + "")
                .run()
                .mapToList(getMapper());
    }

    @Override
    public Observable<Long> add(ClassStudent item, String objectId) {
        return insert(TABLE_NAME, getValues(item, objectId));
    }

    /**
     * This is a hard delete of every row linking this class and student, run through the base
     * class's reactive delete rather than a soft delete through is_deleted.
     */
    public Observable<Integer> delete(long classId, long studentId) {
        return delete(COL_CLASS_ID + " = ? AND " + COL_STUDENT_ID + " = ?", classId + "", studentId + "");
    }

    /**
     * This runs synchronously on the database and returns the number of rows removed, 0 when no
     * link exists.
     */
    public int deleteDirectly(long classId, long studentId) {
        String[] args = new String[2];
        args[0] = classId + "";
        args[1] = studentId + "";
        return db.delete(TABLE_NAME, COL_CLASS_ID + " = ? AND " + COL_STUDENT_ID + " = ?", args);
    }

    /**
     * Clears is_deleted on existing links only; it inserts nothing and returns 0 when the pair has
     * no row. last_modified_date is not touched, so the change is not picked up by getClasses as
     * pending.
     */
    public int assignedClassroomDirectly(long classId, long studentId) {
        String[] args = new String[2];
        args[0] = classId + "";
        args[1] = studentId + "";

        ContentValues values = new ContentValues();
        values.put("is_deleted", false);
        return db.update(TABLE_NAME, values, COL_CLASS_ID + " = ? AND " + COL_STUDENT_ID + " = ?", args);
    }

    /**
     * True only when at least one link for the pair has is_deleted = 0. A query error is printed
     * and yields false, the same as "not assigned".
     */
    public boolean isClassroomAssignedDirectly(long classId, long studentId) {
        String[] args = new String[3];
        args[0] = classId + "";
        args[1] = studentId + "";
        args[2] = "0";

        Cursor c = db.query("SELECT COUNT(*) FROM " + TABLE_NAME + " WHERE " + COL_CLASS_ID + " = ? AND " + COL_STUDENT_ID + " = ? AND is_deleted = ?", args);
        try {
            if (c != null) {
                int count = 0;
                if (c.getCount() > 0) {
                    c.moveToFirst();
                    count = c.getInt(0);
                }
                return count > 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return false;
    }

    /**
     * Counts the class's live links of students not deleted.
     */
    public Observable<Integer> count(long classId) {
        // The three placeholders are bound in order: the class id, "0" for the link's flag, and
        // "0" for the student's flag in the subquery. A link whose student row is missing or
        // deleted is not counted.
        return count(COL_CLASS_ID + " = ? AND is_deleted = ? AND " + COL_STUDENT_ID
                + " IN (SELECT id FROM tbl_students WHERE is_deleted = ?)", classId + "", "0", "0");
    }

    /**
     * Delegates to the base update, keyed on the item's own primary key.
     */
    public Observable<Integer> update(ClassStudent classStudent, String tkId) {
        return update(classStudent, classStudent.getId(), tkId);
    }

    /**
     * Returns links for the student whose last_sync_date is strictly below last_modified_date,
     * meaning changed since the last sync. In SQL a NULL sync date makes the comparison NULL, so
     * such rows are skipped. isDeleted selects between live links ("0") and soft-deleted links
     * ("1"). Errors are printed and whatever was read so far is returned.
     */
    public List<ClassroomId> getClasses(long studentId, boolean isDeleted) {
        Cursor cursor = db.query("SELECT " + TABLE_NAME + ".id, tbl_classes.tk_id, " + TABLE_NAME + ".last_modified_date FROM " + TABLE_NAME + " INNER JOIN tbl_classes ON tbl_classes.id = " + TABLE_NAME + "." + COL_CLASS_ID + " WHERE " + TABLE_NAME + "." + COL_STUDENT_ID + " = ? AND " + TABLE_NAME + ".is_deleted = ? AND " + TABLE_NAME + ".last_sync_date < " + TABLE_NAME + ".last_modified_date", studentId + "", isDeleted ? "1" : "0");
        List<ClassroomId> classes = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        Calendar calendar = Calendar.getInstance();
                        ClassroomId item = new ClassroomId();
                        // Column order follows the SELECT: the link id, the class's tk_id, then
                        // the link's modification time in milliseconds, formatted as a date
                        // string.
                        item.setClassroomStudentId(cursor.getLong(0));
                        item.setClassroomId(cursor.getString(1));
                        calendar.setTimeInMillis(cursor.getLong(2));
                        item.setOperationDate(DateUtil.FORMATTER_DATE.format(calendar.getTime()));
                        classes.add(item);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return classes;
    }

    /**
     * Only links with is_deleted = 0 are used. The inner join drops links whose student id has no
     * tbl_students row. first_name is selected only for ordering; only the student tk_id in column
     * 0 is returned.
     */
    public List<String> getStudentsIdsOrderByFirstName(long classId) {
        Cursor cursor = db.query("SELECT " +
                                        "tbl_students.tk_id, " +
                                        "tbl_students.first_name" +
                        " FROM " + TABLE_NAME +
                        " INNER JOIN tbl_students" +
                        " ON tbl_students.id = " + TABLE_NAME + "." + COL_STUDENT_ID +
                        " WHERE " + TABLE_NAME + "." + COL_CLASS_ID + " = ?" +
                        " AND " + TABLE_NAME + ".is_deleted = ?" +
                        " ORDER BY tbl_students.first_name", classId + "", "0");

        List<String> classes = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        classes.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return classes;
    }

    /**
     * Same as the first-name variant, ordered by tbl_students.last_name instead.
     */
    public List<String> getStudentsIdsOrderByLastName(long classId) {
        Cursor cursor = db.query("SELECT " +
                        "tbl_students.tk_id, " +
                        "tbl_students.last_name" +
                        " FROM " + TABLE_NAME +
                        " INNER JOIN tbl_students" +
                        " ON tbl_students.id = " + TABLE_NAME + "." + COL_STUDENT_ID +
                        " WHERE " + TABLE_NAME + "." + COL_CLASS_ID + " = ?" +
                        " AND " + TABLE_NAME + ".is_deleted = ?" +
                        " ORDER BY tbl_students.last_name", classId + "", "0");

        List<String> classes = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        classes.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return classes;
    }

    public List<String> getStudentsIdsOrderByType(long classId, long attTypeId) {
        // Both joins are left outer joins, so a student with no records of this type still
        // appears, with a count of 0. The att_type_id and is_deleted conditions sit in ON rather
        // than WHERE for this reason; a removed record is not counted.
        Cursor cursor = db.query("SELECT " +
                        "tbl_students.tk_id, " +
                        "COUNT(tbl_attendance_records.id)" +
                        " FROM " + TABLE_NAME +
                        " LEFT OUTER JOIN tbl_students" +
                        " ON tbl_students.id = " + TABLE_NAME + "." + COL_STUDENT_ID +
                        " LEFT OUTER JOIN tbl_attendance_records" +
                        " ON tbl_attendance_records.class_id = " + TABLE_NAME + "." + COL_CLASS_ID +
                        " AND tbl_attendance_records.student_id = " + TABLE_NAME + "." + COL_STUDENT_ID +
                        " AND tbl_attendance_records.att_type_id = ?" +
                        " AND tbl_attendance_records.is_deleted = 0" +
                        " WHERE " + TABLE_NAME + "." + COL_CLASS_ID + " = ?" +
                        " AND " + TABLE_NAME + ".is_deleted = ?" +
                        " GROUP BY tbl_students.tk_id" +
                        " ORDER BY tbl_students.last_name", attTypeId + "", classId + "", "0");
        // Maps each student tk_id to its record count so the comparator can look counts up. ids
        // keeps the last_name order of the query.
        final Map<String, Integer> classes = new HashMap<>();
        List<String> ids = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
                        classes.put(cursor.getString(0), cursor.getInt(1));
                        ids.add(cursor.getString(0));
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Most attendance records of the given type first
        Collections.sort(ids, new Comparator<String>() {
            @Override
            public int compare(String s, String t1) {
                return classes.get(t1) - classes.get(s);
            }
        });
        return ids;
    }

    /**
     * Applies the base class's getValues(true) content to every row matching the caller's where
     * clause and arguments.
     */
    public Observable<Integer> update(String where, String... args) {
        return super.update(getTableName(), getValues(true), where, args);
    }

    /**
     * The same update scoped to one class and student pair.
     */
    public Observable<Integer> update(long classId, long studentId) {
        String[] args = new String[2];
        args[0] = classId + "";
        args[1] = studentId + "";
        return super.update(getTableName(), getValues(true), COL_CLASS_ID + " = ? AND " + COL_STUDENT_ID + " = ? ", args);
    }

    /**
     * First updates matching rows with getValues(false). Once that emits, it re-reads the matching
     * links, removes those already stored from the students list, and inserts the rest in one
     * transaction, emitting the count of inserts. The passed students list is modified in place.
     */
    public Observable<Integer> updateOrInsertStudent(final List<ClassStudent> students, final String tkId, final String... classIds) {
        Observable<Integer> update = super.update(getTableName(), getValues(false), COL_CLASS_ID + " = ? AND " +
                generateInClause(COL_STUDENT_ID, classIds.length), Arrays.copyOf(classIds, classIds.length, String[].class));

        Observable<List<ClassStudent>> classStudentList = update
                .concatMap(getAllStudents(Arrays.copyOf(classIds, classIds.length, String[].class), COL_CLASS_ID + " = ? AND " +
                        generateInClause(COL_STUDENT_ID, classIds.length)));

        // throttleFirst with a 100-day window lets the first emission through and drops any later
        // ones, so the filter and the insert act on the first re-query result only.
        return classStudentList
                .throttleFirst(100, TimeUnit.DAYS)
                .concatMap(filterStudents(students))
                .throttleFirst(100, TimeUnit.DAYS)
                .concatMap(addStudents(tkId));
    }

    @Override
    public String getDeleteWhereRef() {
        // Matches links whose class or student row no longer exists, as well as links flagged
        // deleted.
        return COL_CLASS_ID + " NOT IN (SELECT id FROM tbl_classes) OR " + COL_STUDENT_ID + " NOT IN (SELECT id FROM tbl_students) OR " + getIsDeletedColumn() + " = 1";
    }

    /**
     * Passes the incoming integer through unchanged as a one-item Observable.
     */
    private Func1<Integer, Observable<Integer>> updateStudents() {
        return new Func1<Integer, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(Integer integer) {
                return Observable.just(integer);
            }
        };
    }

    /**
     * Ignores the list and emits the constant 1.
     */
    private Func1<List<ClassStudent>, Observable<Integer>> test() {
        return new Func1<List<ClassStudent>, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(List<ClassStudent> classStudents) {
                return Observable.just(1);
            }
        };
    }

    /**
     * Runs addAll synchronously inside the stream and emits the number of insert calls made.
     */
    private Func1<List<ClassStudent>, Observable<Integer>> addStudents(final String tkId) {
        return new Func1<List<ClassStudent>, Observable<Integer>>() {
            @Override
            public Observable<Integer> call(List<ClassStudent> list) {
                int ids = addAll(list, tkId);
                return Observable.just(ids);
            }
        };
    }

    private Func1<List<ClassStudent>, Observable<List<ClassStudent>>> filterStudents(final List<ClassStudent> students) {
        return new Func1<List<ClassStudent>, Observable<List<ClassStudent>>>() {
            @Override
            public Observable<List<ClassStudent>> call(List<ClassStudent> list) {
                // Removal relies on ClassStudent equality through contains and remove. The method
                // then emits the caller's own list, now holding only the items not already stored.
                for (ClassStudent classStudent : list) {
                    if (students.contains(classStudent)) {
                        students.remove(classStudent);
                    }
                }
                return Observable.just(students);
            }
        };
    }

    /**
     * The integer from the preceding update is ignored; it only triggers a fresh query with a copy
     * of the argument array.
     */
    private Func1<Integer, Observable<List<ClassStudent>>> getAllStudents(final String[] classes, final String where) {
        return new Func1<Integer, Observable<List<ClassStudent>>>() {
            @Override
            public Observable<List<ClassStudent>> call(Integer integer) {
                return getAllClassStudent(where, Arrays.copyOf(classes, classes.length, String[].class));
            }
        };
    }

    public Observable<List<ClassStudent>> getAllClassStudent(String where, String... classIds) {
        return query(SELECT("*")
                .FROM(getTableName())
                .WHERE(where)
        )
                .args(Arrays.copyOf(classIds, classIds.length, String[].class))
                .run()
                .mapToList(ClassStudentMapper.MAPPER);
    }

    /**
     * Returns links in any of the given classes, with one placeholder generated per id, whatever
     * their is_deleted flag is.
     */
    public Observable<List<ClassStudent>> getAllClassStudent(String...classIds) {
        return query(SELECT("*")
                .FROM(getTableName())
                .WHERE(generateInClause(COL_CLASS_ID, classIds.length))
        )
                .args(Arrays.copyOf(classIds, classIds.length, String[].class))
                .run()
                .mapToList(ClassStudentMapper.MAPPER);
    }

    /**
     * All inserts share one transaction. If an insert throws, end() runs without markSuccessful
     * and the batch is rolled back. res counts insert calls, not the row ids they return, so it
     * equals the list size on success.
     */
    @Override
    public int addAll(List<ClassStudent> items, String tkId) {
        int res = 0;
        BriteDatabase.Transaction trx = db.newTransaction();
        try {
            for (ClassStudent item : items) {
                db.insert(getTableName(), getValues(item, tkId));
                res++;
            }
            trx.markSuccessful();
        } finally {
            trx.end();
        }

        return res;
    }

    /**
     * The first query yields one row per link for students with a live link to a live class.
     * Because its WHERE tests the outer-joined is_deleted columns, students with no link fall out,
     * since NULL never equals "0". The nested query adds students with no link at all, or with a
     * soft-deleted link, under an empty class name.
     */
    public Observable<ArrayMap<String, StudentClassList>> getStudentsWithClasses() {

        return query(SELECT("tbl_students.id class_student_id,tbl_students.tk_id class_student_tkid,tbl_students.first_name class_student_s_f_name,tbl_students.last_name class_student_s_l_name,tbl_students.access_code class_student_s_access_code,tbl_students.email class_student_email,tbl_students.parent_email class_student_parent_email,tbl_students.last_modified_date class_student_last_modified,tbl_students.last_sync_date class_student_last_sync,tbl_students.photo class_student_s_photo,tbl_classes.title class_student_c_name"
        )
                .FROM("tbl_students")
                .LEFT_OUTER_JOIN("tbl_classes_students")
                .ON("tbl_students.id = tbl_classes_students.student_id")
                .LEFT_OUTER_JOIN("tbl_classes")
                .ON("tbl_classes.id = tbl_classes_students.class_id")
                .WHERE("tbl_classes.is_deleted = ? AND tbl_students.is_deleted = ? AND tbl_classes_students.is_deleted = ?")
        )
                .args("0", "0", "0")
                .run()
                .mapToList(StudentClassListMapper.MAPPER)
                .concatMap(new Func1<List<StudentClassList>, Observable<ArrayMap<String, StudentClassList>>>() {

                    @Override
                    public Observable<ArrayMap<String, StudentClassList>> call(final List<StudentClassList> studentClassLists) {
                        // Bound as "0" for the student flag and "1" for the link flag. A student
                        // with both live and deleted links appears in both queries; its
                        // blank-named row adds no text when merged below.
                        return query(SELECT("tbl_students.id class_student_id,tbl_students.first_name class_student_s_f_name,tbl_students.tk_id class_student_tkid,tbl_students.last_name class_student_s_l_name,tbl_students.access_code class_student_s_access_code,tbl_students.email class_student_email,tbl_students.parent_email class_student_parent_email,tbl_students.last_modified_date class_student_last_modified,tbl_students.last_sync_date class_student_last_sync,tbl_students.photo class_student_s_photo,'' class_student_c_name"
                        )
                                .FROM("tbl_students")
                                .LEFT_OUTER_JOIN("tbl_classes_students")
                                .ON("tbl_students.id = tbl_classes_students.student_id")
                                .WHERE("tbl_students.is_deleted = ? AND (tbl_classes_students.student_id IS NULL OR tbl_classes_students.is_deleted = ?)")
                        )
                                .args("0", "1")
                                .run()
                                .mapToList(StudentClassListMapper.MAPPER)
                                .concatMap(new Func1<List<StudentClassList>, Observable<List<StudentClassList>>>() {
                                    @Override
                                    public Observable<List<StudentClassList>> call(List<StudentClassList> studentClassLists1) {
                                        // Rows from the first query come first, so class titles
                                        // are appended in that query's row order before any blank
                                        // rows are merged.
                                        List<StudentClassList> list = new ArrayList<>();
                                        list.addAll(studentClassLists);
                                        list.addAll(studentClassLists1);

                                        return Observable.just(list);
                                    }
                                })
                                .map(new Func1<List<StudentClassList>, ArrayMap<String, StudentClassList>>() {
                                    @Override
                                    public ArrayMap<String, StudentClassList> call(List<StudentClassList> studentClassLists1) {
                                        // Keyed by student id, so each student ends up with one
                                        // entry whose title holds all its class names. For
                                        // example, rows (Ann, Math), (Ann, Art), (Ann, '') end as
                                        // one entry titled "Math , Art". The newest row replaces
                                        // the stored one but inherits the accumulated title.
                                        ArrayMap<String, StudentClassList> studentsWithClassesMap = new ArrayMap<>();
                                        for (StudentClassList studentClassList : studentClassLists1) {
                                            if (studentsWithClassesMap.containsKey(studentClassList.getClassStudentStudentID())) {
                                                String classesName = studentsWithClassesMap.get(studentClassList.getClassStudentStudentID()).getClassStudentClassTitle();
                                                // Blank or null titles are skipped, so students with
                                                // no class do not get a stray separator.
                                                if (studentClassList.getClassStudentClassTitle() != null && !studentClassList.getClassStudentClassTitle().trim().isEmpty()) {
                                                    classesName += (" , " + studentClassList.getClassStudentClassTitle());
                                                }
                                                studentClassList.setClassStudentClassTitle(classesName);
                                            }
                                            studentsWithClassesMap.put(studentClassList.getClassStudentStudentID(), studentClassList);
                                        }
                                        return studentsWithClassesMap;
                                    }
                                });
                    }
                });
    }

    @Override
    public Func1<Cursor, ClassStudent> getMapper() {
        return ClassStudentMapper.MAPPER;
    }

    @Override
    public ContentValues getValues(ClassStudent item, String tkId) {
        // Only unsaved items, with id 0 or below, get the owner id set from tkId and a generated
        // tk_id when theirs is null or empty. Stored items keep their existing values.
        if (0 >= item.getId()) {
            item.setObjectId(tkId);
            if (null == item.getTkID() || item.getTkID().isEmpty()) {
                item.setTkID(GenerationUUID.generate());
            }
        }

        ContentValues values = ClassStudentMapper.contentValues()
                .classId(item.getClassId())
                .studentId(item.getStudentId())
                .objectId(item.getObjectId())
                .firstName(item.getFirstName())
                .lastName(item.getLastName())
                .lastModifiedDate(DateUtil.now())
                .lastSyncDate(item.getLastSyncDate())
                .deleted(item.isDeleted())
                .build();
        // tk_id is put only when present, so a null never overwrites the stored one.
        if (null != item.getTkID()) {
            values.put(getTKIDColumn(), item.getTkID());
        }
        return values;
    }

    @Override
    public ContentValues getSyncValues(ClassStudent item, String tkId) {
        // last_sync_date is stamped after getValues has stamped last_modified_date, so the strict
        // less-than test in getClasses will not treat the row as pending unless the clock moves
        // back.
        ContentValues values = getValues(item, tkId);
        values.put(getLastSyncDateColumn(), DateUtil.now());

        return values;
    }

    @Override
    public String getCode() {
        return "";
    }

    /**
     * These column names are read by the base class for its generic statements and must stay in
     * step with createTable.
     */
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
    public String getPrimaryKey() {
        return "id";
    }

    @Override
    public String getTKIDColumn() {
        return "tk_id";
    }

    @Override
    public String getTableName() {
        return TABLE_NAME;
    }

}
