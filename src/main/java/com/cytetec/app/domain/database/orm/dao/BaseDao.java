/*
 * Gives each subclass a single-table SQLite layer built on the sqlbrite-dao Dao base class and its
 * BriteDatabase field db. Subclasses supply the table name, a local primary key column, a separate
 * tk id column, the soft-delete and sync-date column names, a cursor mapper and ContentValues
 * builders, and every statement here is assembled from those names. Reactive methods return
 * SqlBrite Observables mapped through getMapper(), while the methods named Directly or Direct run
 * at once and close their own cursors. Rows are soft-deleted by setting the deleted flag and
 * last-modified date. Pending sync work is found by comparing the last-sync date against the
 * last-modified date.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.hannesdorfmann.sqlbrite.dao.Dao;
import com.hannesdorfmann.sqlbrite.dao.sql.alter.ADD_COLUMN;
import com.squareup.sqlbrite.BriteDatabase;
import com.cytetec.app.BuildConfig;
import com.cytetec.app.domain.model.network.DeletedModel;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * T is the model type of one table. getMapper turns a cursor row into T, and getValues and
 * getSyncValues turn T back into ContentValues, so these three must agree on the column names the
 * subclass declares.
 */
public abstract class BaseDao<T> extends Dao {
    protected Context context;
    /**
     * The static TAG always names BaseDao. TAG() below returns the runtime subclass name, so log
     * lines written through TAG() show which concrete DAO produced them.
     */
    public static String TAG = BaseDao.class.getName();

    public BaseDao(Context context) {
        this.context = context;
    }


    public String TAG() {
        return getClass().getName();
    }

    /**
     * Every reactive list and single-row query in this class maps its cursor rows through this
     * function, so it must read the columns that SELECT * returns for getTableName().
     */
    public abstract Func1<Cursor, T> getMapper();

    public abstract Observable<Long> add(T t, String sync);

    /**
     * Returns the row id from BriteDatabase.insert, which is -1 when SQLite rejects the insert.
     * addOrUpdate and addOrUpdateValues turn that into false through their > 0 test.
     */
    public long addDirectly(ContentValues values) {
        return db.insert(getTableName(), values);
    }

    /**
     * Matches on the local primary key column, not on the tk id column, and builds the new row
     * content with getValues.
     */
    protected Observable<Integer> update(T t, long id, String sync) {
        return super.update(getTableName(), getValues(t, sync), getPrimaryKey() + " = ?", id + "");
    }

    protected Observable<Integer> update(T t, String id, String sync) {
        return super.update(getTableName(), getValues(t, sync), getPrimaryKey() + " = ?", id + "");
    }

    /**
     * Looks the row up by tk id with COLLATE NOCASE, then updates or inserts using getSyncValues.
     * For example, if value is "ab12" and a row holds "AB12", the count is 1 and the update branch
     * runs. isExistDirectly answers true when its query fails, so a failed lookup also sends
     * control to the update branch.
     */
    public boolean addOrUpdate(T entry, String value, String sync) {
        ContentValues cv = getSyncValues(entry, sync);
        if (isExistDirectly(value)) {
            Log.i(TAG(), "AddOrUpdate UPDATE: " + entry);
            return updateDirectly(cv, value) > 0;
        } else {
            Log.i(TAG(), "AddOrUpdate INSERT: " + entry);
            return addDirectly(cv) > 0;
        }
    }

    /**
     * Physically removes the rows that the subclass's getDeleteWhereRef condition selects. A null
     * condition means the table has no such rows and nothing runs. The second block of deleted()
     * reports these same rows, so calling deleted() after this method no longer finds them.
     */
    public void integrateData() {

        Log.i("INTEGRATE_DATA", "Start integrate " + getClass().getSimpleName());

        String deleteWhereRef = getDeleteWhereRef();
        if (deleteWhereRef != null) {

            String query = "DELETE FROM " + getTableName() + " WHERE " + deleteWhereRef;

            db.execute(query);

            Log.i("INTEGRATE_DATA", "Integrate " + getClass().getSimpleName());
        }

        Log.i("INTEGRATE_DATA", "Start integrate " + getClass().getSimpleName());
    }

    /**
     * Differs from addOrUpdate in two ways: it builds the row with getValues instead of
     * getSyncValues, and a null value skips the existence lookup and always inserts.
     */
    public boolean addOrUpdateValues(T t, String value, String sync) {
        ContentValues cv = getValues(t, sync);


        if (value != null && isExistDirectly(value)) {
            Log.i(TAG(), "AddOrUpdate UPDATE: " + t);
            return updateDirectly(cv, value) > 0;
        } else {
            Log.i(TAG(), "AddOrUpdate INSERT: " + t);
            return addDirectly(cv) > 0;
        }
    }

    public abstract ContentValues getSyncValues(T t, String sync);

    /**
     * Updates the row with the given tk id.
     *
     * @return update number of items
     */
    public int updateDirectly(ContentValues cv, String id) {
        // The tk id is compared with the column's default collation, unlike the COLLATE NOCASE
        // lookups in isExistDirectly and getValueDirectly.
        return db.update(getTableName(), cv, getTKIDColumn() + " = ?", id);
    }

    /**
     * Same update as updateDirectly(ContentValues, String), but the row is selected by the local
     * primary key.
     */
    public int updateDirectlyByLocalId(ContentValues cv, String id) {
        return db.update(getTableName(), cv, getPrimaryKey() + " = ?", id);
    }

    /**
     * Same insert as addDirectly and returns the row id, or -1 when the insert fails.
     */
    public long insertDirectly(ContentValues values) {
        return db.insert(getTableName(), values);
    }

    /**
     * The null where clause writes the value into this column of every row. The write goes through
     * the given SQLiteDatabase rather than BriteDatabase, so SqlBrite query Observables are not
     * notified of it.
     */
    public int updateColumn(SQLiteDatabase db, String columnName, String value) {

        ContentValues cv = new ContentValues();
        cv.put(columnName, value);

        return db.update(getTableName(), cv, null, null);
    }

    /**
     * Physically removes every row of this DAO's table and returns the number of rows removed.
     */
    public int deleteAllDirectly() {
        return deleteAllDirectly(getTableName());
    }

    /**
     * Any table name can be passed here. The null where clause removes all of its rows.
     */
    public int deleteAllDirectly(String tableName) {
        return db.delete(tableName, null, null);
    }

    public Observable<Integer> update(boolean isDeleted, String... id) {
        // Soft-deletes or restores rows by primary key. For example, with three ids the where
        // clause becomes "pk IN (?, ?, ?)", and each id is bound to one placeholder in order.
        return super.update(getTableName(), getValues(isDeleted), generateInClause(getPrimaryKey(), id.length), Arrays.copyOf(id, id.length, String[].class));
    }

    /**
     * ContentValues stores the Boolean as the integer 1 or 0. This is why getAll and get bind "0"
     * and deleted() binds "1" for the same column. Stamping the last-modified column at the same
     * time makes the change count as pending for uploaded() and dataChanged().
     */
    public ContentValues getValues(boolean isDeleted) {
        ContentValues values = new ContentValues();
        values.put(getIsDeletedColumn(), isDeleted);
        values.put(getLastModifiedDateColumn(), DateUtil.now());
        Log.d(TAG, "getValues: " + values);
        return values;
    }

    public abstract ContentValues getValues(T t, String sync);

    /**
     * update the deleted column. Set the new state of delete column.
     *
     * @param localId the local id
     * @return the number of updated rows
     */
    public Observable<Integer> update(long localId, boolean isDeleted) {
        return super.update(getTableName(), getValues(isDeleted), getPrimaryKey() + " = ?", localId + "");
    }

    /**
     * Sets the deleted column of the rows with the given ids.
     *
     * @param value the ids
     * @return the number of updated rows
     */

    public Observable<Integer> deleteList(boolean isDeleted, String... value) {
        // Uses the literal column name "id" instead of getPrimaryKey(), so it only selects rows in
        // tables whose key column has that name.
        return super.update(getTableName(), getValues(isDeleted), generateInClause("id", value.length), value);
    }

    public long updateDirectly(String id, boolean isDeleted) {
        // Runs immediately rather than as an Observable. It returns the number of rows whose flag
        // was set.
        return db.update(getTableName(), getValues(isDeleted), getPrimaryKey() + " = ?", id + "");
    }

    public abstract String getTableName();

    public abstract String getTKIDColumn();

    public abstract String getLastModifiedDateColumn();

    public abstract String getLastSyncDateColumn();

    /**
     * Makes the given rows count as pending by setting last-modified to last-sync plus one. For
     * example, a row with last-sync 5000 gets last-modified 5001, and because 5000 < 5001 the row
     * is picked up by uploaded() and dataChanged(). The ids are matched against the primary key.
     */
    public void updateLastModifiedDateColumnDirectly(String... id) {
        ContentValues cv = new ContentValues();
        cv.put(getLastModifiedDateColumn(), getLastSyncDateColumn() + " + 1000");

        String SQL = "UPDATE " + getTableName() +
                " SET " + getLastModifiedDateColumn() + " = (" + getLastSyncDateColumn() + " + 1) " +
                "WHERE " + generateInClause(getPrimaryKey(), id.length);
        db.execute(SQL, id);
    }

    /**
     * Runs the same statement against another table but with this DAO's column names, so that
     * table must have columns with the same names.
     */
    public void updateLastModifiedDateColumnDirectlyWithTableName(String table, String... id) {
        String SQL = "UPDATE " + table +
                " SET " + getLastModifiedDateColumn() + " = (" + getLastSyncDateColumn() + " + 1) " +
                "WHERE " + generateInClause(getPrimaryKey(), id.length);
        db.execute(SQL, id);
    }


    /**
     * update the deleted column. Set the new state of delete column.
     *
     * @param ids the primary keys
     * @return the number of updated rows
     */
    public long updateDirectly(boolean isDeleted, String... ids) {
        return db.update(getTableName(), getValues(isDeleted), generateInClause(getPrimaryKey(), ids.length), ids);
    }

    public abstract String getPrimaryKey();

    /**
     * Converts each Long id to its decimal string so that it can be bound as a selection argument.
     * A null element stays null in the argument array.
     */
    public Observable<Integer> update(boolean isDeleted, Long... ids) {
        String[] values = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            values[i] = ids[i] != null ? ids[i].toString() : null;
        }
        return super.update(getTableName(), getValues(isDeleted), generateInClause(getPrimaryKey(), values.length), values);
    }


    /**
     * Runs all inserts in one transaction. markSuccessful followed by end commits them. If any
     * insert throws, end runs without markSuccessful and rolls all of them back. The returned size
     * counts every entry passed to insert, whatever row id that insert returned.
     */
    public int addAll(List<T> entries, String sync) {
        int size = 0;
        final BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (T entry : entries) {
                db.insert(getTableName(), getValues(entry, sync));
                size++;
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
        return size;
    }

    /*
     * Get all rows, order by = default
     */

    public Observable<List<T>> getAll() {
        // Returns only rows whose soft-delete flag is 0. As a SqlBrite query, the Observable emits
        // a new list each time the table changes through this BriteDatabase.
        String condition = getIsDeletedColumn() + " = ?";
        return query(SELECT("*").FROM(getTableName()).WHERE(condition)).args("0").run().mapToList(getMapper());
    }

    /**
     * orderBy is inserted into ORDER BY as raw SQL, for example "name ASC".
     */
    public Observable<List<T>> getAll(String orderBy) {
        String condition = getIsDeletedColumn() + " = ?";
        return query(SELECT("*").FROM(getTableName()).WHERE(condition).ORDER_BY(orderBy)).args("0").run().mapToList(getMapper());
    }

    public Observable<List<T>> getAllByCondition(String condition, Object... values) {
        // The caller's condition is joined to the soft-delete test with AND. Arrays.copyOf with
        // String[].class throws ArrayStoreException if any element of values is not a String.
        condition = condition + " AND " + getIsDeletedColumn() + " = ?";
        return query(SELECT("*").FROM(getTableName()).WHERE(condition)).args(Arrays.copyOf(values, values.length, String[].class)).run().mapToList(getMapper());
    }

    public Observable<List<T>> getAllByConditionOrdered(String condition, String orderBy, Object... values) {
        condition = condition + " AND " + getIsDeletedColumn() + " = ?";
        return query(SELECT("*").FROM(getTableName()).WHERE(condition).ORDER_BY(orderBy)).args(Arrays.copyOf(values, values.length, String[].class)).run().mapToList(getMapper());
    }

    public Observable<Boolean> exist(String where, String id) {
        // Emits true when the query returns any row. The mapper closes the cursor itself after
        // reading the count.
        return query(SELECT("*").FROM(getTableName()).WHERE(where + " = ?")).args(id).run().mapToOne(new Func1<Cursor, Boolean>() {
            @Override
            public Boolean call(Cursor cursor) {
                try {
                    return cursor.getCount() > 0;
                } finally {
                    if (cursor != null && !cursor.isClosed()) {
                        cursor.close();
                    }
                }
            }
        });
    }

    /**
     * Marks the given students and their related rows as deleted.
     *
     * @param tkIds the student ids
     * @return the merged update counts
     */
    public Observable<Integer> multipleOperationsForStudentDeletion(String... tkIds) {
        // Soft-deletes one student set across four tables and merges the four update Observables.
        // The merged Observable emits one row count per table. getValues(true) takes the deleted
        // and last-modified column names from this DAO, so every listed table must use the same
        // two column names.
        String values[] = Arrays.copyOf(tkIds, tkIds.length, String[].class);
        String attendanceUpdateQuery = "tbl_attendance_records";
        Observable<Integer> attendanceQuery = update(attendanceUpdateQuery, getValues(true),
                generateInClause("student_id", values.length),
                values);

        String behaviorUpdateQuery = "tbl_behavior_class_student";
        Observable<Integer> behaviorQuery = update(behaviorUpdateQuery, getValues(true),
                generateInClause("student_id", values.length),
                values);

        String studentUpdateQuery = "tbl_students";
        Observable<Integer> studentQuery = update(studentUpdateQuery, getValues(true),
                generateInClause("id", values.length),
                values);

        String classesStudentsQuery = "tbl_classes_students";
        Observable<Integer> classesStudentsMergeQuery = update(classesStudentsQuery, getValues(true),
                generateInClause("student_id", values.length),
                values);

        return attendanceQuery.mergeWith(behaviorQuery).mergeWith(studentQuery).mergeWith(classesStudentsMergeQuery);
    }

    /**
     * Marks the given lesson and its attendance records as deleted.
     *
     * @param tkId the lesson id
     * @return the merged update counts
     */
    public Observable<Integer> multipleOperationsForLessonDeletion(String tkId) {
        // Works the same way as the student cascade, with a single lesson id matched against
        // lesson_id in the attendance table and against id in the lesson table.
        String values[] = {tkId};
        String attendanceUpdateQuery = "tbl_attendance_records";
        Observable<Integer> attendanceQuery = update(attendanceUpdateQuery, getValues(true),
                generateInClause("lesson_id", values.length),
                values);


        String lessonEntryQuery = "tbl_lesson";
        Observable<Integer> lessonEntryQueryMergeQuery = update(lessonEntryQuery, getValues(true),
                generateInClause("id", values.length),
                values);

        return attendanceQuery.mergeWith(lessonEntryQueryMergeQuery);
    }

    /**
     * Marks the rows linking the given students to a class as deleted.
     *
     * @param value the class id followed by the student ids
     * @return the merged update counts
     */
    public Observable<Integer> multipleOperationsUnAssignStudent(String[] studentsIds, String... value) {
        // The first three tables are narrowed by a "class_id = ? AND student_id IN (...)" where
        // clause. Grades are matched on student ids alone through studentsIds, so grade rows are
        // flagged without regard to the class.
        String values[] = Arrays.copyOf(value, value.length, String[].class);
        String attendanceUpdateQuery = "tbl_attendance_records";
        Observable<Integer> attendanceQuery = update(attendanceUpdateQuery, getValues(true),
                getWhere("class_id") + generateInClause("student_id", values.length),
                values);

        String behaviorUpdateQuery = "tbl_behavior_class_student";
        Observable<Integer> behaviorQuery = update(behaviorUpdateQuery, getValues(true),
                getWhere("class_id") + generateInClause("student_id", values.length),
                values);

        String classesStudentsQuery = "tbl_classes_students";
        Observable<Integer> classesStudentsMergeQuery = update(classesStudentsQuery, getValues(true),
                getWhere("class_id") + generateInClause("student_id", values.length),
                values);

        String gradesQuery = "tbl_grade";
        Observable<Integer> gradesMergeQuery = update(gradesQuery, getValues(true),
                generateInClause("student_id", studentsIds.length),
                studentsIds);

        return attendanceQuery.mergeWith(behaviorQuery).mergeWith(classesStudentsMergeQuery).mergeWith(gradesMergeQuery);
    }

    public Observable<List<T>> list(String... value) {
        String values[] = Arrays.copyOf(value, value.length, String[].class);
        // The first bound value fills class_id and the rest fill the student_id IN list. This
        // query does not filter on the soft-delete flag.
        String where = "class_id = ? AND " + generateInClause("student_id", values.length);

        return query(SELECT("*").FROM(getTableName()).WHERE(where)).args(values).run().mapToList(getMapper());
    }

    public Observable<List<T>> getAllWithColumnsName(String where, String... values) {
        String values2[] = Arrays.copyOf(values, values.length, String[].class);
        // Here where is a column name, not a condition. For example, ("class_id", "4", "7")
        // becomes "class_id IN (?, ?)". Soft-deleted rows are included.
        String where2 = generateInClause(where, values2.length);
        return query(SELECT("*").FROM(getTableName()).WHERE(where2)).args(values2).run().mapToList(getMapper());
    }

    /**
     * The trailing " AND " means the result must be followed by another condition, as
     * generateInClause does in multipleOperationsUnAssignStudent.
     */
    private String getWhere(String columnName) {
        return columnName + " = ? AND ";
    }
    /**
     * Marks the given classes and their related rows as deleted.
     *
     * @param value the class ids
     * @return the merged update counts
     */
    public Observable<Integer> multipleOperationsForClassesDeletion(String... value) {
        // Soft-deletes classes by local id together with their attendance, behavior, enrolment and
        // lesson rows, and then their grade chain. Like the other cascades, it relies on every
        // table sharing this DAO's deleted and last-modified column names.
        String values[] = Arrays.copyOf(value, value.length, String[].class);
        Log.d(TAG, "multipleOperationsForClassesDeletion: values: " + values);

        String attendanceUpdateQuery = "tbl_attendance_records";
        Log.d(TAG, "multipleOperationsForClassesDeletion: attendanceUpdateQuery: " + attendanceUpdateQuery);
        Observable<Integer> attendanceQuery = update(attendanceUpdateQuery, getValues(true),
                generateInClause("class_id", values.length),
                values);

        String behaviorUpdateQuery = "tbl_behavior_class_student";
        Log.d(TAG, "multipleOperationsForClassesDeletion: behaviorUpdateQuery: " + behaviorUpdateQuery);
        Observable<Integer> behaviorQuery = update(behaviorUpdateQuery, getValues(true),
                generateInClause("class_id", values.length),
                values);

        String studentUpdateQuery = "tbl_classes";
        Log.d(TAG, "multipleOperationsForClassesDeletion: studentUpdateQuery: " + studentUpdateQuery);
        Observable<Integer> studentQuery = update(studentUpdateQuery, getValues(true),
                generateInClause("id", values.length),
                values);

        String classesStudentsQuery = "tbl_classes_students";
        Log.d(TAG, "multipleOperationsForClassesDeletion: classesStudentsQuery: " + classesStudentsQuery);
        Observable<Integer> classesStudentsMergeQuery = update(classesStudentsQuery, getValues(true),
                generateInClause("class_id", values.length),
                values);

        String lessonsClassesQuery = "tbl_lesson";
        Log.d(TAG, "multipleOperationsForClassesDeletion: lessonsClassesQuery: " + lessonsClassesQuery);
        Observable<Integer> lessonsClassesMergeQuery = update(lessonsClassesQuery, getValues(true),
                generateInClause("class_id", values.length),
                values);

        // The grade chain is resolved right away during this call with three lookups. Local class
        // ids give class tk ids (this DAO's tk id column), which give grade category keys (this
        // DAO's primary key column), which give gradable item keys. When a lookup finds nothing,
        // the next clause becomes "col IN ()" with no arguments.
        String classesIds[] = getTkIdsByWhere("tbl_classes", generateInClause("id", values.length), values);
        String gradeCategoriesIds[] = getIdsByWhere("tbl_grade_category", generateInClause("classid", classesIds.length), classesIds);
        String gradableItemsIds[] = getIdsByWhere("tbl_gradable_item", generateInClause("grade_category_id", gradeCategoriesIds.length), gradeCategoriesIds);
        Log.d(TAG, "multipleOperationsForClassesDeletion: classTkIds: " + classesIds);
        Log.d(TAG, "multipleOperationsForClassesDeletion: gradeCategoriesIds: " + gradeCategoriesIds);
        Log.d(TAG, "multipleOperationsForClassesDeletion: gradableItemsIds: " + gradableItemsIds);

        String gradeCategoriesQuery = "tbl_grade_category";
        Log.d(TAG, "multipleOperationsForClassesDeletion: gradeCategoriesQuery: " + gradeCategoriesQuery);
        Observable<Integer> gradeCategoriesMergeQuery = update(gradeCategoriesQuery, getValues(true),
                generateInClause("classid", classesIds.length),
                classesIds);


        String gradableItemsQuery = "tbl_gradable_item";
        Log.d(TAG, "multipleOperationsForClassesDeletion: gradableItemsQuery: " + gradableItemsQuery);
        Observable<Integer> gradableItemMergeQuery = update(gradableItemsQuery, getValues(true),
                generateInClause("grade_category_id", gradeCategoriesIds.length),
                gradeCategoriesIds);


        String gradesQuery = "tbl_grade";
        Log.d(TAG, "multipleOperationsForClassesDeletion: gradesQuery: " + gradesQuery);
        Observable<Integer> gradesMergeQuery = update(gradesQuery, getValues(true),
                generateInClause("gradable_item_id", gradableItemsIds.length),
                gradableItemsIds);


        // Merges the eight update Observables. The subscriber receives one row count per table, in
        // whatever order the merge produces them.
        return attendanceQuery
                .mergeWith(behaviorQuery)
                .mergeWith(studentQuery)
                .mergeWith(classesStudentsMergeQuery)
                .mergeWith(lessonsClassesMergeQuery)
                .mergeWith(gradeCategoriesMergeQuery)
                .mergeWith(gradableItemMergeQuery)
                .mergeWith(gradesMergeQuery);
    }

    /**
     * Reads this DAO's primary key column from whatever table is named, so that table must have a
     * column with the same name. An exception during the read is printed, and the ids collected so
     * far are still returned. No match gives an empty array.
     */
    public String[] getIdsByWhere(final String tableName, String where, String[] values) {

        final String TABLE_NAME = tableName;
        String query = "SELECT " + getPrimaryKey() + " FROM " + TABLE_NAME + " WHERE " + where;
        Cursor cursor = db.query(query, values);
        List<String> ids = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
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
        return ids.toArray(new String[0]);
    }

    /**
     * Same as getIdsByWhere, but it collects this DAO's tk id column instead of the primary key.
     */
    public String[] getTkIdsByWhere(final String tableName, String where, String[] values) {

        final String TABLE_NAME = tableName;
        String query = "SELECT " + getTKIDColumn() + " FROM " + TABLE_NAME + " WHERE " + where;
        Cursor cursor = db.query(query, values);
        List<String> ids = new ArrayList<>();
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    do {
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
        return ids.toArray(new String[0]);
    }

    public Observable<List<T>> uploaded(int perPage) {
        // A row is pending when its last-sync date is below its last-modified date. For example,
        // sync 1000 and modified 2000 is selected, while sync 2000 and modified 2000 is not.
        // Soft-deleted rows are left out, and at most perPage rows are returned.
        String where = getLastSyncDateColumn() + " < " + getLastModifiedDateColumn() + " AND " + getIsDeletedColumn() + " = ?";
        return query(SELECT("*").FROM(getTableName()).WHERE(where).LIMIT(perPage + "")).args("0").run().mapToList(getMapper());
    }

    public Observable<List<T>> dataChanged(int perPage) {
        // Unlike uploaded(), this query keeps soft-deleted rows, so flagged deletions that have
        // not been synced are included.
        String where = getLastSyncDateColumn() + " < " + getLastModifiedDateColumn();
        return query(SELECT("*").FROM(getTableName()).WHERE(where).LIMIT(perPage + "")).run().mapToList(getMapper());
    }

    /**
     * Builds the deletion list from two sources: rows flagged deleted, which keep their own
     * last-modified date, and rows matched by getDeleteWhereRef, which are stamped with
     * DateUtil.now(). Each source is capped separately, so the list can hold up to twice the
     * configured maximum.
     */
    public List<DeletedModel> deleted() {
        List<DeletedModel> deletedModels = new ArrayList<>();

        {
            // The row cap comes from the build configuration field DATABASE_MAX_DELETED_ROWS,
            // taken as a short and inserted into LIMIT as literal text.
            final String DELETED_NO_PARENT_QUERY = "SELECT " + getTKIDColumn() + ", " + getLastModifiedDateColumn() + " FROM " + getTableName() + " WHERE " + getIsDeletedColumn() + " = ? LIMIT " + BuildConfig.DATABASE_MAX_DELETED_ROWS.shortValue();
            Cursor cursor = db.query(DELETED_NO_PARENT_QUERY, "1");
            try {
                if (cursor != null) {
                    if (cursor.getCount() > 0) {
                        cursor.moveToFirst();
                        do {
                            deletedModels.add(new DeletedModel(cursor.getString(0), cursor.getLong(1)));
                        } while (cursor.moveToNext());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                cursor.close();
            }
        }
        {
            // These rows are not flagged themselves. They are selected by the subclass's reference
            // condition, the same one integrateData deletes by.
            String deleteWhereRef = getDeleteWhereRef();
            if (deleteWhereRef != null) {
                final String DELETED_PARENT_QUERY = "SELECT " + getTKIDColumn() + " FROM " + getTableName() + " WHERE " + deleteWhereRef + " LIMIT " + BuildConfig.DATABASE_MAX_DELETED_ROWS.shortValue();
                Cursor cursor = db.query(DELETED_PARENT_QUERY, null);
                try {
                    if (cursor != null) {
                        if (cursor.getCount() > 0) {
                            cursor.moveToFirst();
                            do {
                                deletedModels.add(new DeletedModel(cursor.getString(0), DateUtil.now()));
                            } while (cursor.moveToNext());
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    cursor.close();
                }
            }
        }
        return deletedModels;
    }

    public abstract String getCode();

    public abstract String getIsDeletedColumn();

    public abstract String getDeleteWhereRef();

    /**
     * Physically removes rows by the tk ids in the list. A separate IS NULL statement handles
     * entries whose tk id is null, because SQL IN never matches NULL. The returned count covers
     * only the IN delete, not the rows removed by the IS NULL statement. A null or empty list
     * returns 0 without touching the table.
     */
    public int deleted(List<DeletedModel> deleted) {
        if (deleted != null && !deleted.isEmpty()) {
            int container = deleted.size();

            String[] ids = new String[deleted.size()];
            Boolean isNullIDexist = false;
            for (int i = 0; i < container; i++) {
                if (deleted.get(i).getTkID() == null) {
                    isNullIDexist = true;
                }
                ids[i] = deleted.get(i).getTkID();
            }
            if (isNullIDexist) {
                String deleteNullWhereRef = " DELETE FROM " + getTableName() + " WHERE " + getTKIDColumn() + " IS NULL";
                db.execute(deleteNullWhereRef);
            }
            return db.delete(getTableName(), generateInClause(getTKIDColumn(), container), ids);
        } else {
            return 0;
        }
    }

    /**
     * Returning 0 for a null or empty array avoids building an empty "IN ()" clause.
     */
    public int deleted(String[] ids) {
        if (ids != null && ids.length > 0) {
            return db.delete(getTableName(), generateInClause(getTKIDColumn(), ids.length), ids);
        } else {
            return 0;
        }
    }

    /**
     * Same guard as deleted(String[]), but the ids are matched against the local primary key.
     */
    public int deletedByPk(String[] ids) {
        if (ids != null && ids.length > 0) {
            return db.delete(getTableName(), generateInClause(getPrimaryKey(), ids.length), ids);
        } else {
            return 0;
        }
    }

    /**
     * Maps a tk id to the local primary key. It returns 0 when no row matches or the read throws,
     * and the first row when several match.
     */
    public long getId(String tkId) {
        String values[] = {tkId};
        long id = 0;
        final String TABLE_NAME = getTableName();
        String query = "SELECT " + getPrimaryKey() + " FROM " + TABLE_NAME + " WHERE " + getTKIDColumn() + " = ?";
        Cursor cursor = db.query(query, values);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    id = cursor.getLong(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * Reads a single column from any table by a numeric key. It returns "" when no row matches,
     * but null when the matching row holds NULL, because Cursor.getString returns null for NULL.
     */
    public String getColumnValue(String tableName, String columnName, String conditionKey, long conditionVal) {
        String values[] = {conditionVal + ""};
        String rtnVal = "";
        final String TABLE_NAME = tableName;
        String query = "SELECT " + columnName + " FROM " + TABLE_NAME + " WHERE " + conditionKey + " = ?";
        Cursor cursor = db.query(query, values);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    rtnVal = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rtnVal;
    }

    /**
     * Inverse of getId(String): maps a local primary key to its tk id, or returns null when no row
     * matches.
     */
    public String getTkId(long id) {
        String values[] = {id + ""};
        String tkId = null;
        final String TABLE_NAME = getTableName();
        String query = "SELECT " + getTKIDColumn() + " FROM " + TABLE_NAME + " WHERE " + getPrimaryKey() + " = ?";
        Cursor cursor = db.query(query, values);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    tkId = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tkId;
    }

    public Observable<T> get(long id) {
        // Adds the soft-delete test, so a flagged row is treated the same as a missing one.
        return query(SELECT("*").FROM(getTableName())
                .WHERE(getPrimaryKey() + " = ? AND " + getIsDeletedColumn() + " = ? ")).args(id + "", "0").run().mapToOne(getMapper());
    }

    public Observable<T> get(String condition, Object... where) {
        // mapToOneOrDefault emits null when no row matches. The caller's condition is used as
        // written, so soft-deleted rows can match.
        return query(SELECT("*").FROM(getTableName()).WHERE(condition)).args(Arrays.copyOf(where, where.length, String[].class)).run().mapToOneOrDefault(getMapper(), null);
    }

    public Observable<Integer> count() {
        String condition = getIsDeletedColumn() + " = ?";
        // COUNT(*) always yields one row, so the mapper reads column 0 without checking the row
        // count.
        return query(SELECT("COUNT(*)").FROM(getTableName()).WHERE(condition)).args("0").run().mapToOne(new Func1<Cursor, Integer>() {
            @Override
            public Integer call(Cursor cursor) {
                return cursor.getInt(0);
            }
        });
    }


    public Observable<Integer> max(String column) {
        // On an empty table MAX returns NULL, and getInt reads NULL as 0, so the Observable emits
        // 0.
        return query(SELECT("MAX(" + column + ")").FROM(getTableName())).run().mapToOne(new Func1<Cursor, Integer>() {
            @Override
            public Integer call(Cursor cursor) {
                return cursor.getInt(0);
            }
        });
    }

    /**
     * The condition and its String arguments narrow the rows before MAX is taken. As above, no
     * match gives 0.
     */
    public Observable<Integer> max(String column, String condition, Object... values) {
        return query(SELECT("MAX(" + column + ")").FROM(getTableName()).WHERE(condition)).args(Arrays.copyOf(values, values.length, String[].class)).run().mapToOne(new Func1<Cursor, Integer>() {
            @Override
            public Integer call(Cursor cursor) {
                return cursor.getInt(0);
            }
        });
    }

    /**
     * Returns 0 when the cursor has no row or the query throws.
     */
    public Integer maxDirect(String where, Object... values) {
        int maxInteger = 0;
        String newQuery = "SELECT MAX( "+getTableName()+" ) ";
        Cursor cursor = db.query(newQuery, Arrays.copyOf(values, values.length, String[].class));
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    maxInteger = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return maxInteger;
    }


    public Observable<Integer> count(String condition, Object... values) {
        // Unlike count(), this uses only the caller's condition, so soft-deleted rows are counted
        // unless the condition excludes them.
        return query(SELECT("COUNT(*)").FROM(getTableName()).WHERE(condition)).args(Arrays.copyOf(values, values.length, String[].class)).run().mapToOne(new Func1<Cursor, Integer>() {
            @Override
            public Integer call(Cursor cursor) {
                return cursor.getInt(0);
            }
        });
    }

    /**
     * Runs at once and returns 0 if the query throws.
     */
    public Integer countDirect(String where, Object... values) {
        int countInteger = 0;
        String newQuery = "SELECT COUNT(*) FROM " + getTableName() + " WHERE " + where;
        Cursor cursor = db.query(newQuery, Arrays.copyOf(values, values.length, String[].class));
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    countInteger = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return countInteger;
    }

    /**
     * Counts every row, soft-deleted ones included.
     */
    public Integer countDirect() {
        int countInteger = 0;
        String newQuery = "SELECT COUNT(*) FROM " + getTableName();
        Cursor cursor = db.query(newQuery, null);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    countInteger = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return countInteger;
    }

    /**
     * Sets the last sync date column of all affected ids to the current date and time
     *
     * @param ids the primary keys
     */

    public void uploadedSuccess(Object... ids) {
        // Marks rows as synced by writing DateUtil.now() into last-sync. When no later edit moves
        // last-modified past that value, the row is no longer pending for uploaded(). The
        // timestamp is written into the SQL text, and only the ids are bound.
        String values[] = Arrays.copyOf(ids, ids.length, String[].class);
        String sql = "UPDATE " + getTableName() + " SET " + getLastSyncDateColumn() + " = " + DateUtil.now() + " WHERE " + generateInClause(getPrimaryKey(), ids.length);
        db.execute(sql, values);
    }

    public void resetData() {
        // Makes every row pending: last-modified becomes now and last-sync becomes 0, so "0 < now"
        // selects each row in uploaded() and dataChanged().
        final String sql = "UPDATE " + getTableName() + " SET "
                + getLastModifiedDateColumn() + " = " + DateUtil.now()
                + " , "
                + getLastSyncDateColumn() + " = " + "0";

        db.execute(sql);
    }

    /**
     * Sets the last sync date column of all affected ids to the current date and time
     *
     * @param ids the primary keys
     */

    public void uploadedSuccessByPK(Object... ids) {
        // Builds the same statement as uploadedSuccess and matches the same primary key column.
        String values[] = Arrays.copyOf(ids, ids.length, String[].class);
        String sql = "UPDATE " + getTableName() + " SET " + getLastSyncDateColumn() + " = " + DateUtil.now() + " WHERE " + generateInClause(getPrimaryKey(), ids.length);
        db.execute(sql, values);
    }

    /**
     * get all Ids
     *
     * @param database the database to read from
     * @return the primary keys of all rows
     */
    public List<Long> getIds(SQLiteDatabase database) {
        // Reads from a raw SQLiteDatabase handle. The cursor starts before the first row, so the
        // moveToNext loop visits each row once.
        List<Long> ids = new ArrayList<>();
        final String query = "SELECT " + getPrimaryKey() + " FROM " + getTableName();
        Cursor cursor = database.rawQuery(query, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getLong(0));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * get the Ids of all rows without a tk id
     *
     * @param database the database to read from
     * @return the primary keys of the rows whose tk id is null
     */
    public List<Long> getIdsWithNullTkIds(SQLiteDatabase database) {
        List<Long> ids = new ArrayList<>();
        // Lists the local keys of rows still lacking a tk id, for example so that addTkId(db,
        // tkId, localId) can fill them one by one.
        final String query = "SELECT " + getPrimaryKey() + " FROM " + getTableName() + " WHERE " + getTKIDColumn() + " IS NULL";
        Cursor cursor = database.rawQuery(query, null);

        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    while (cursor.moveToNext()) {
                        ids.add(cursor.getLong(0));
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * Gives every row a fresh tk id and resets its deleted flag to "0", one update per row,
     * through the passed SQLiteDatabase. The key list is read completely before the updates start.
     */
    public void addTkId(SQLiteDatabase database) {
        // all primary keys of the table
        List<Long> ids = getIds(database);

        // add a UUID to each row
        for (long id : ids) {
            String selection = getPrimaryKey() + " =? ";
            ContentValues values = new ContentValues();
            values.put(getTKIDColumn(), GenerationUUID.generate());
            values.put(getIsDeletedColumn(), "0");
            database.update(getTableName(), values, selection, new String[]{id + ""});
        }
    }

    public void updateTkIdToUpperCase(SQLiteDatabase database) {
        // SQLite UPPER folds only ASCII letters. This matches the COLLATE NOCASE lookups, which
        // also ignore case only for ASCII.
        String query = "UPDATE " + getTableName() + " SET " + getTKIDColumn() + " = UPPER(" + getTKIDColumn() + ")";
        database.compileStatement(query).execute();
    }

    public void updateColumnToUpperCase(SQLiteDatabase database, String columnName) {
        // Same uppercasing for any column name the caller passes.
        String query = "UPDATE " + getTableName() + " SET " + columnName + " = UPPER(" + columnName + ")";
        database.compileStatement(query).execute();
    }

    public void updateLastSyncLastModified(SQLiteDatabase database) {
        // Same effect as resetData, but run through the passed SQLiteDatabase instead of
        // BriteDatabase.
        database.compileStatement("UPDATE " + getTableName() + " SET " + getLastModifiedDateColumn() + " = " + DateUtil.now() + ", " + getLastSyncDateColumn() + " = 0").execute();
    }

    /**
     * manually add tk id's
     *
     * @param db      the database
     * @param tkId    to be added
     * @param localId add tkid to this localId
     */
    public void addTkId(SQLiteDatabase db, String tkId, long localId) {
        // Overwrites the tk id of one row chosen by local primary key. The deleted flag and the
        // sync dates are left unchanged.
        String selection = getPrimaryKey() + " =? ";
        ContentValues values = new ContentValues();
        values.put(getTKIDColumn(), tkId);
        db.update(getTableName(), values, selection, new String[]{localId + ""});
    }

    public Observable<Boolean> isExist(String where, Object... values) {
        // COUNT(*) returns exactly one row, so the Observable emits true for a count above zero
        // and false for zero. The false default covers the case where no row arrives.
        return query(SELECT("COUNT(*)").FROM(getTableName()).WHERE(where)).args(Arrays.copyOf(values, values.length, String[].class)).run().mapToOneOrDefault(new Func1<Cursor, Boolean>() {
            @Override
            public Boolean call(Cursor cursor) {
                boolean isExit = false;
                if (cursor.getInt(0) > 0) {
                    isExit = true;
                }
                return isExit;
            }
        }, false);
    }

    /**
     * Compares the tk id ignoring ASCII case. It starts at true and stays true when no row is read
     * or the query throws, so a failed check reports existence.
     */
    public boolean isExistDirectly(String value) {
        boolean isExit = true;
        String newQuery = "SELECT COUNT(*) FROM " + getTableName() + " WHERE " + getTKIDColumn() + " = ? COLLATE NOCASE";
        Cursor cursor = db.query(newQuery, new String[]{value});
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    isExit = cursor.getInt(0) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isExit = true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExit;
    }

    /**
     * Chooses the id column by table name, ignoring letter case: "id" for grade category and
     * gradable item tables, "tk_id" for class and student tables, and this DAO's tk id column for
     * any other table. It defaults to true as isExistDirectly does.
     */
    public boolean isExistDirectlyByTable(String tableName, String value) {
        boolean isExit = true;
        String tctIdName = getTKIDColumn();
        if ("tbl_grade_category".equalsIgnoreCase(tableName)) {
            tctIdName = "id";
        } else if ("tbl_classes".equalsIgnoreCase(tableName) || "tbl_students".equalsIgnoreCase(tableName)) {
            tctIdName = "tk_id";
        } else if ("tbl_gradable_item".equalsIgnoreCase(tableName)) {
            tctIdName = "id";
        }

        String newQuery = "SELECT COUNT(*) FROM " + tableName + " WHERE " + tctIdName + " = ? COLLATE NOCASE";
        Cursor cursor = db.query(newQuery, new String[]{value});
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    isExit = cursor.getInt(0) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isExit = true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExit;
    }

    /**
     * Despite its name, where holds the tk id value, matched ignoring ASCII case. It returns null
     * when no row matches.
     */
    public String getValueDirectly(String where, String colName) {
        String colVal = null;
        String newQuery = "SELECT " + colName + " FROM " + getTableName() + " WHERE " + getTKIDColumn() + " = ? COLLATE NOCASE";
        Cursor cursor = db.query(newQuery, new String[]{where});
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    colVal = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return colVal;
    }

    /**
     * Same lookup through a raw SQLiteDatabase, using rawQuery instead of BriteDatabase.query.
     */
    public String getValueDirectly(SQLiteDatabase db, String where, String colName) {
        String colVal = null;
        String newQuery = "SELECT " + colName + " FROM " + getTableName() + " WHERE " + getTKIDColumn() + " = ? COLLATE NOCASE";
        Cursor cursor = db.rawQuery(newQuery, new String[]{where});
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    colVal = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return colVal;
    }

    /**
     * Raw-handle twin of isExistDirectly(String), with the same true default on no row or on
     * failure.
     */
    public boolean isExistDirectly(SQLiteDatabase db, String value) {
        boolean result = true;
        String newQuery = "SELECT COUNT(*) FROM " + getTableName() + " WHERE " + getTKIDColumn() + " = ? COLLATE NOCASE";
        Cursor cursor = db.rawQuery(newQuery, new String[]{value});
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getInt(0) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Reads the first column of the first matching row of any table. It returns "" when nothing
     * matches.
     */
    public String getString(String table, String column, String where, Object... values) {
        String result = "";
        String newQuery = "SELECT " + column + " FROM " + table + " WHERE " + where;
        Cursor cursor = db.query(newQuery, Arrays.copyOf(values, values.length, String[].class));
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    result = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Counts rows under the caller's condition. Like the other existence checks, it returns true
     * when the query fails.
     */
    public boolean isExistDirectly(String where, Object... values) {
        boolean isExit = true;
        String newQuery = "SELECT COUNT(*) FROM " + getTableName() + " WHERE " + where;
        Cursor cursor = db.query(newQuery, Arrays.copyOf(values, values.length, String[].class));
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    isExit = cursor.getInt(0) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isExit = true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExit;
    }

    /**
     * Same transactional insert as addAll, without returning a count.
     */
    public void addList(List<T> mList, String sync) {
        final BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (T entry : mList) {
                db.insert(getTableName(), getValues(entry, sync));
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    /**
     * Same check as isExistDirectly(String, Object...), run against another table.
     */
    public boolean isExistDirectlyWithTableName(String tableName, String where, Object... values) {
        boolean isExit = true;
        String newQuery = "SELECT COUNT(*) FROM " + tableName + " WHERE " + where;
        Cursor cursor = db.query(newQuery, Arrays.copyOf(values, values.length, String[].class));
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    isExit = cursor.getInt(0) > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            isExit = true;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return isExit;
    }

    /**
     * Applies this DAO's primary key column name to the named table and returns the key of the
     * last matching row as an int. It returns -1 when nothing matches.
     */
    public int getId(String tableName, String where, Object... values) {
        int id = -1;
        String newQuery = "SELECT " + getPrimaryKey() + " FROM " + tableName + " WHERE " + where;
        Cursor cursor = db.query(newQuery, Arrays.copyOf(values, values.length, String[].class));
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToLast();
                    id = cursor.getInt(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return id;
    }

    /**
     * SELECT * returns columns in table order, so the value read is the first declared column of
     * the first matching row. It returns "" when nothing matches.
     */
    public String isExistDirectlyString(String where, Object... values) {
        String value = "";
        String newQuery = "SELECT * FROM " + getTableName() + " WHERE " + where;
        Cursor cursor = db.query(newQuery, Arrays.copyOf(values, values.length, String[].class));
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    value = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return value;
    }

    public Observable<Integer> delete() {
        // Returns the Dao base class's delete Observable for the whole table, with no where
        // clause.
        return delete(getTableName());
    }

    public Observable<Integer> delete(String where, Object... values) {
        // Physically deletes the rows matching the condition. The arguments must be Strings
        // because of the String[] copy.
        return delete(getTableName(), where, Arrays.copyOf(values, values.length, String[].class));
    }

    public boolean deleteDirectly(String where, Object... values) {
        // Physical delete that returns true when at least one row was removed.
        return db.delete(getTableName(), where, Arrays.copyOf(values, values.length, String[].class)) > 0;
    }

    public boolean updateDirectly(String where, Object... values) {
        // Soft delete, not an update of arbitrary columns: each matching row gets the deleted flag
        // and a new last-modified date.
        return db.update(getTableName(), getValues(true), where, Arrays.copyOf(values, values.length, String[].class)) > 0;
    }

    public boolean deleteByTKIDDirectly(String value) {
        String values[] = {value};
        String where = getTKIDColumn() + " = ?";
        // Physical delete by tk id with default collation, so letter case must match.
        return db.delete(getTableName(), where, values) > 0;
    }

    /**
     * Runs an ADD_COLUMN statement and logs any failure instead of throwing, for example when
     * SQLite reports that the column already exists.
     */
    protected void addColumn(ADD_COLUMN column, SQLiteDatabase db) {
        try {
            column.execute(db);
        } catch (Exception e) {
            Log.i(TAG(), e.toString());
        }
    }

    /**
     * Builds a placeholder list for binding. For example, ("id", 3) gives "id IN (?, ?, ?)", while
     * a count of 0 gives "id IN ()". Each caller must bind exactly parametersCount arguments in
     * the same order.
     */
    public String generateInClause(String query, int parametersCount) {
        StringBuilder sb = new StringBuilder();
        sb.append(query).append(" IN (");
        for (int i = 0; i < parametersCount; i++) {
            sb.append("?");
            if (i < parametersCount - 1) {
                sb.append(", ");
            }
        }
        sb.append(")");
        Log.d(TAG, "generateInClause: " + sb.toString());
        return sb.toString();
    }

    /**
     * Reads one column of the row with the given local primary key. It returns "" when no row
     * matches.
     */
    public String getColumnValueAsString(long orderId, String columnName) {
        String status = "";
        String query = "SELECT " + columnName + " FROM " + getTableName() + " WHERE " + getPrimaryKey() + " = ?";
        Cursor cursor = db.query(query, orderId + "");
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    status = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }

    /**
     * query is a full where condition with ? placeholders, and whereValue fills them. It returns
     * "" when nothing matches.
     */
    public String getColumnValueAsString(String columnName, String query, String[] whereValue) {
        String status = "";
        final String fullQuery = "SELECT " + columnName + " FROM " + getTableName() + " WHERE " + query;
        Cursor cursor = db.query(fullQuery, whereValue);
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    status = cursor.getString(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }

    /**
     * Numeric variant of getColumnValueAsString. It returns 0 when no row matches, and also 0 when
     * the value is NULL, because getLong reads NULL as 0.
     */
    public Long getColumnValueAsLong(long orderId, String columnName) {
        long status = 0;
        String query = "SELECT " + columnName + " FROM " + getTableName() + " WHERE " + getPrimaryKey() + " = ?";
        Cursor cursor = db.query(query, orderId + "");
        try {
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    status = cursor.getLong(0);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return status;
    }
}
