/*
 * Stores, migrates and queries student rows in tbl_students, using the query builders and db
 * handle inherited from ImageBaseDao. createTable and onUpgrade define the schema. The query
 * methods join students to tbl_classes_students, and for alert counts to the behavior or
 * attendance tables, and return live sqlbrite Observables mapped by StudentMapper or the count
 * mappers. getExportedData and getStudentId instead read synchronously through cursors. The insert
 * paths build each row through getValues, which gives new students a tk_id and object id;
 * getImportedValues, getSyncValues and getSyncValuesImage reshape that map for import, record sync
 * and image sync.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.squareup.sqlbrite.BriteDatabase;
import com.cytetec.app.domain.backup.model.StudentRosterExportModel;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.database.orm.model.student.StudentAlertAttendanceCount;
import com.cytetec.app.domain.database.orm.model.student.StudentAlertAttendanceCountMapper;
import com.cytetec.app.domain.database.orm.model.student.StudentAlertBehaviorCount;
import com.cytetec.app.domain.database.orm.model.student.StudentAlertBehaviorCountMapper;
import com.cytetec.app.domain.database.orm.model.student.StudentMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;

public class StudentDao extends ImageBaseDao<Student> {

    public StudentDao(Context context) {
        super(context);
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        // Fresh installs get every column here at once, while onUpgrade adds the same columns to
        // older tables, so a new column has to be added in both places.
        CREATE_TABLE(getTableName(),
                "id INTEGER PRIMARY KEY AUTOINCREMENT",
                "tk_id TEXT",
                "owner_id TEXT",
                "code TEXT",
                "first_name TEXT",
                "last_name TEXT",
                "email TEXT",
                "phone TEXT",
                "skype TEXT",
                "parent_name TEXT",
                "parent_phone TEXT",
                "parent_email TEXT",
                "parent_skype TEXT",
                "note TEXT",
                "additional_data TEXT",
                "last_modified_date INT",
                "is_deleted BOOLEAN",
                "created_date INT",
                "photo BLOB",
                "access_code TEXT",
                "last_sync_date INT",
                "image_last_modified_date INT",
                "image_last_sync_date INT",
                "icon_path TEXT",
                "image_url TEXT",
                "student_fields TEXT").execute(db);
    }

    /**
     * Example: from version 6, oldVersion + 1 is 7, so the steps run are the access_code update,
     * then updateIconPath, then updateLastSyncLastModified. From version 1 every step runs, and
     * updateLastSyncLastModified runs twice. At version 11 or above the default case runs and
     * nothing changes.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Cases fall through so every step after the old version is applied
        switch (oldVersion + 1) {
            // Columns from the version 1 schema are absent here, which fits a table that already
            // has them; only columns added later are altered in.
            case 2:
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(getTKIDColumn() + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(getLastModifiedDateColumn() + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("created_date INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("access_code TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(getLastSyncDateColumn() + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(getImageLastModifiedDateColumn() + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(getImageLastSyncDateColumn() + " INT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(getIconPath() + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(getImageURL() + " TEXT"), db);
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN("student_fields TEXT"), db);
            case 3:
                addColumn(ALTER_TABLE(getTableName()).ADD_COLUMN(getIsDeletedColumn() + " BOOLEAN"), db);
            // Versions 4 to 6 share one block: tk_id backfill and upper-casing come first, then
            // student_fields is rebuilt from additional_data, then every row's sync dates are
            // reset.
            case 4:
            case 5:
            case 6:
                addTkId(db);
                updateTkIdToUpperCase(db);

                updateStudentFieldsColumn(db);

                updateLastSyncLastModified(db);
            case 7:
                updateColumn(db, "access_code", "");
            case 8:
            case 9:
            case 10:
                updateIconPath(db);
            case 11:
                updateLastSyncLastModified(db);
                break;
            default:
                break;
        }
    }

    @Override
    public String getTableName() {
        // Several queries below write "tbl_students" literally in their WHERE clauses, so renaming
        // the table here alone would break them.
        return "tbl_students";
    }

    @Override
    public void updateLastSyncLastModified(SQLiteDatabase db) {
        // No WHERE clause, so every row gets the current time as record and image modified date
        // and 0 as both sync dates. DateUtil.now() is concatenated into the SQL text, so the
        // timestamp is fixed when the string is built.
        String sql = "UPDATE " + getTableName() + " SET " + getLastModifiedDateColumn() + " = " + DateUtil.now() + ", " +
                getLastSyncDateColumn() + " = 0 ," + getImageLastModifiedDateColumn() + " = " + DateUtil.now() + ", " +
                getImageLastSyncDateColumn() + " = 0";
        SQLiteStatement statement = db.compileStatement(sql);
        statement.execute();
    }

    public void updateIconPath(SQLiteDatabase db) {
        // Clears icon_path on every row and bumps last_modified_date so the rows register as
        // changed.
        String sql = "UPDATE " + getTableName() + " SET " + getIconPath() + " = '', " + getLastModifiedDateColumn() + " = " + DateUtil.now();
        SQLiteStatement statement = db.compileStatement(sql);
        statement.execute();
    }

    public void updateStudentFieldsColumn(SQLiteDatabase db) {
        // Reads each row's id and raw additional_data, converts it through ConfigurationItem and
        // writes the result into student_fields, one UPDATE per row.
        String sql = "SELECT " + getPrimaryKey() + ", " + "additional_data FROM " + getTableName();

        Cursor cursor = db.rawQuery(sql, null);
        try {
            // An empty table or a null cursor skips the loop, so the call does nothing.
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    long id = cursor.getLong(0);
                    String additionalData = cursor.getString(1);

                    String customFieldModelsAsString = ConfigurationItem.getCustomFieldModelsAsString(
                            ConfigurationItem.getCustomFieldModelsDuplicateKeys(additionalData));
                    // The converted text is bound as a parameter; only the long id is concatenated
                    // into the SQL.
                    db.execSQL("UPDATE " + getTableName() + " SET student_fields = ? WHERE " + getPrimaryKey() + " = " + id,
                            new Object[]{customFieldModelsAsString});
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            // Errors are printed and swallowed, so rows updated before a failure keep their new
            // value and the rest keep their old student_fields.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public Observable<List<Student>> getAllFiltered(String orderBy) {
        // DISTINCT collapses a student linked to several classes into one row. orderBy is prefixed
        // with "S.", so it must be a single bare column name. Deleted flags are not checked here.
        return query(SELECT("DISTINCT S.*").FROM(getTableName() + " S").INNER_JOIN("tbl_classes_students CS")
                .ON("S.id = CS.student_id").ORDER_BY("S." + orderBy))
                .run()
                .mapToList(getMapper());

    }

    public Observable<List<Student>> getStudents(String code) {
        // Matches on the code column only, so soft-deleted students are returned too.
        return query(SELECT("*")
                .FROM(getTableName())
                .WHERE("code = ?"))
                .args(code)
                .run()
                .mapToList(getMapper());
    }

    public void updateStudentFieldsDirectly(long studentId, String customFieldModelsAsString) {
        String whereClause = getPrimaryKey() + " = ? ";

        ContentValues values = new ContentValues();
        // Bumping last_modified_date marks the row as changed even though only student_fields is
        // written.
        values.put(getLastModifiedDateColumn(), DateUtil.now());
        values.put("student_fields", customFieldModelsAsString);

        // The update goes through the sqlbrite db, so live queries on this table re-emit; the
        // affected-row count is discarded.
        db.update(getTableName(), values, whereClause, new String[]{"" + studentId});
    }

    public Observable<List<Student>> getStudents(long classId, String orderBy) {
        // Keeps only students that are live and whose link to the class is live; the three
        // arguments bind class id, then "0" for each is_deleted check.
        return query(SELECT(getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                .WHERE("tbl_classes_students.class_id = ? AND tbl_students.is_deleted = ? AND tbl_classes_students.is_deleted = ?")
                .ORDER_BY(orderBy)
        )
                .args("" + classId, "" + 0, "" + 0)
                .run()
                .mapToList(getMapper());
    }

    public Observable<List<Student>> getStudentsByTkId(String classTkId, String orderBy) {
        // Same shape and live-row filters as getStudents(long, String), with classTkId bound
        // against tbl_classes_students.class_id.
        return query(SELECT(getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                .WHERE("tbl_classes_students.class_id = ? AND tbl_students.is_deleted = ? AND tbl_classes_students.is_deleted = ?")
                .ORDER_BY(orderBy)
        )
                .args("" + classTkId, "" + 0, "" + 0)
                .run()
                .mapToList(getMapper());
    }

    public Observable<List<Student>> getStudents(long classId, String orderBy, String sss) {
        // Binds the class id followed by three zeros, one per placeholder in the WHERE clause, in
        // that order.
        return query(SELECT(getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                .WHERE("tbl_classes_students.class_id = ? AND tbl_students.is_deleted = ? AND tbl_students.is_deleted = ? AND tbl_classes_students.is_deleted = ?")
                .ORDER_BY(orderBy)
        )
                .args("" + classId, "" + 0, "" + 0, "" + 0)
                .run()
                .mapToList(getMapper());
    }

    /**
     * Returns one row per student with how many non-deleted behavior records of the given type the
     * student has in this class. The join on tbl_behavior (by behavior_id, the type's id) keeps only
     * records whose type still exists. Students with a count of 0 produce no row.
     */
    public Observable<List<StudentAlertBehaviorCount>> getStudentsWithBehaviorsCount(long classId, String behaviorTypeId) {
        // COUNT(*) counts joined rows, so each pair of class link and behavior record adds one;
        // duplicate link rows for the same class would count a record more than once.
        return query(SELECT("tbl_students.id custom_behavior_student_id , COUNT(*) custom_student_behavior_count")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                .INNER_JOIN("tbl_behavior_class_student").ON("tbl_behavior_class_student.student_id = " + getTableName() + ".id")
                .INNER_JOIN("tbl_behavior").ON("tbl_behavior_class_student.behavior_id = tbl_behavior.id AND tbl_behavior_class_student.class_id = tbl_classes_students.class_id")
                .WHERE("tbl_classes_students.class_id = ? AND tbl_behavior_class_student.behavior_type = ? AND tbl_classes_students.is_deleted = ? AND tbl_behavior_class_student.is_deleted = ?")
                .GROUP_BY("tbl_students.id")
        )
                .args("" + classId, behaviorTypeId, "" + 0, "" + 0)
                .run()
                .mapToList(StudentAlertBehaviorCountMapper.MAPPER);
    }

    public Observable<List<StudentAlertBehaviorCount>> getStudentsWithBehaviorsCount(String behaviorTypeId) {
        // Counts across all classes: the class match sits in the join on
        // tbl_behavior_class_student, so a record only counts for a class the student is still
        // linked to.
        return query(SELECT("tbl_students.id custom_behavior_student_id , COUNT(*) custom_student_behavior_count")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                .INNER_JOIN("tbl_behavior_class_student").ON("tbl_behavior_class_student.student_id = " + getTableName() + ".id AND tbl_behavior_class_student.class_id = tbl_classes_students.class_id")
                .INNER_JOIN("tbl_behavior").ON("tbl_behavior_class_student.behavior_id = tbl_behavior.id")
                .WHERE("tbl_behavior_class_student.behavior_type = ? AND tbl_classes_students.is_deleted = ? AND tbl_behavior_class_student.is_deleted = ?")
                .GROUP_BY("tbl_students.id")
        )
                .args(behaviorTypeId, "" + 0, "" + 0)
                .run()
                .mapToList(StudentAlertBehaviorCountMapper.MAPPER);
    }

    public Observable<List<StudentAlertAttendanceCount>> getStudentsWithAttendanceCount(long classId, String attendanceTypeTkId) {
        // The attendance type is matched by its tk_id and joined through att_type_id; only the
        // class link and the attendance record are checked for is_deleted.
        return query(
                SELECT("tbl_students.id custom_student_id , COUNT(*) custom_student_attendance_count")
                        .FROM(getTableName())
                        .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                        .INNER_JOIN("tbl_attendance_records").ON("tbl_attendance_records.student_id = " + getTableName() + ".id")
                        .INNER_JOIN("tbl_attendance_type").ON("tbl_attendance_records.att_type_id = tbl_attendance_type.id AND tbl_attendance_records.class_id = tbl_classes_students.class_id")
                        .WHERE("tbl_classes_students.class_id = ? AND tbl_classes_students.is_deleted = ? AND tbl_attendance_type.tk_id = ? AND tbl_attendance_records.is_deleted = ? ")
                        .GROUP_BY("tbl_students.id")
        )
                .args("" + classId, "" + 0, attendanceTypeTkId, "" + 0)
                .run()
                .mapToList(StudentAlertAttendanceCountMapper.MAPPER);
    }

    public Observable<List<StudentAlertAttendanceCount>> getStudentsWithAttendanceCount(String attendanceTypeTkId) {
        // Class-independent version: each student's count sums matching live records over all of
        // that student's live class links.
        return query(SELECT("tbl_students.id custom_student_id , COUNT(*) custom_student_attendance_count")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                .INNER_JOIN("tbl_attendance_records").ON("tbl_attendance_records.student_id = " + getTableName() + ".id AND tbl_attendance_records.class_id = tbl_classes_students.class_id")
                .INNER_JOIN("tbl_attendance_type").ON("tbl_attendance_records.att_type_id = tbl_attendance_type.id")
                .WHERE("tbl_classes_students.is_deleted = ? AND tbl_attendance_type.tk_id = ? AND tbl_attendance_records.is_deleted = ? ")
                .GROUP_BY("tbl_students.id")
        )
                .args("" + 0, attendanceTypeTkId, "" + 0)
                .run()
                .mapToList(StudentAlertAttendanceCountMapper.MAPPER);
    }


    public List<StudentRosterExportModel> getExportedData(long classId) {
        // Selected column order is fixed; the constructor call below reads by index, from 0 for
        // first_name to 12 for student_fields, with photo at 11 read as a blob.
        String sql = "SELECT " + getTableName() + ".first_name," + getTableName() + ".last_name," + getTableName() + ".code" + "," + getTableName() + ".phone" + "," + getTableName() + ".email" + "," + getTableName() + ".skype" + "," + getTableName() + ".parent_name" + "," + getTableName() + ".parent_phone" + "," + getTableName() + ".parent_email" + "," + getTableName() + ".parent_skype" + "," + getTableName() + ".note" + "," + getTableName() + ".photo" + "," + getTableName() + ".student_fields" + " FROM " + getTableName() +
                " INNER JOIN tbl_classes_students ON tbl_classes_students.student_id = " + getTableName() + ".id" +
                " WHERE tbl_classes_students.class_id = ? AND tbl_students.is_deleted = ? AND tbl_classes_students.is_deleted = ?";

        List<StudentRosterExportModel> students = new ArrayList<>();

        // Runs synchronously on the calling thread, binding class id and two zeros for the deleted
        // flags.
        Cursor cursor = db.query(sql, "" + classId, "" + 0, "" + 0);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // An empty string fills the constructor slot between note and photo, where no
                    // column is selected. If reading fails, the exception is passed on to the
                    // caller.
                    students.add(new StudentRosterExportModel(cursor.getString(0), cursor.getString(1), cursor.getString(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5), cursor.getString(6), cursor.getString(7),
                            cursor.getString(8), cursor.getString(9), cursor.getString(10), "", cursor.getBlob(11), cursor.getString(12)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException(e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // A class with no live students yields an empty list, not null.
        return students;
    }

    public long getStudentId(Student student) {
        // Looks a live student up by first and last name only, so two students with the same name
        // give whichever row SQLite returns first.
        String sql = "SELECT " + getPrimaryKey() + ", " + getTKIDColumn() + " FROM " + getTableName()
                + " WHERE first_name = ? AND last_name = ? AND is_deleted = ?";

        Cursor cursor = db.query(sql, student.getFirstName(), student.getLastName(), "" + 0);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Besides returning the id, the matched id and tk_id are written back into the
                // passed student.
                student.setId(cursor.getLong(0));
                student.setTkID(cursor.getString(1));
                return cursor.getLong(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // -1 means no match or a failed read; in either case the student object is left unchanged.
        return -1L;
    }

    public Observable<List<Student>> getStudents(String orderBy, String... classIds) {
        // Null classIds throws here. The copy keeps the arguments separate from the caller's
        // array.
        String[] ids = Arrays.copyOf(classIds, classIds.length, String[].class);

        // Argument layout: the class ids first, then "0" for each of the two is_deleted checks.
        // Example: ids {"4","9"} gives {"4","9","0","0"}.
        String[] ags = new String[ids.length + 2];

        for (int i = 0; i < ids.length; i++) {
            ags[i] = ids[i];
        }
        ags[ids.length] = "" + 0;
        ags[ids.length + 1] = "" + 0;

        // generateInClause must emit exactly ids.length placeholders for the arguments to line up.
        // class_id is unqualified, which works because tbl_students has no class_id column.
        return query(SELECT(getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                .WHERE(generateInClause("class_id",ids.length) + " AND tbl_students.is_deleted = ? AND tbl_classes_students.is_deleted = ?")
                .ORDER_BY(orderBy)
        )
                .args(ags)
                .run()
                .mapToList(getMapper());

    }

    public Observable<List<Student>> getAssignedStudents(long classId, String orderBy) {
        // Same query and arguments as getStudents(long, String).
        return query(SELECT(getTableName() + ".*")
                .FROM(getTableName())
                .INNER_JOIN("tbl_classes_students").ON("tbl_classes_students.student_id = " + getTableName() + ".id")
                .WHERE("tbl_classes_students.class_id = ? AND tbl_students.is_deleted = ? AND tbl_classes_students.is_deleted = ?")
                .ORDER_BY(orderBy)
        )
                .args("" + classId, "" + 0, "" + 0)
                .run()
                .mapToList(getMapper());
    }

    @Override
    public Observable<Long> add(Student student, String objectId) {
        // Row values come from getValues, so a new student gets its objectId and a tk_id before
        // insert.
        return insert(getTableName(), getValues(student, objectId));
    }

    /**
     * All inserts run in one transaction. If any insert throws, the transaction ends without being
     * marked successful and is rolled back, and the error is passed to the subscriber.
     */
    public Observable<List<Long>> add(final List<Student> students, final String objectId) {
        // defer postpones the inserts until subscription, and each new subscription inserts the
        // whole list again.
        return Observable.defer(new Func0<Observable<List<Long>>>() {
            @Override
            public Observable<List<Long>> call() {
                BriteDatabase.Transaction transaction = db.newTransaction();

                List<Long> ids = new ArrayList<>();
                try {

                    // ids follow the order of students. An empty list commits an empty transaction
                    // and emits an empty list.
                    for (Student student : students) {
                        long id = db.insert(getTableName(), getValues(student, objectId));
                        ids.add(id);
                    }
                    transaction.markSuccessful();
                } catch (Throwable e) {
                    return Observable.<List<Long>>error(e);
                } finally {
                    transaction.end();
                }
                return Observable.just(ids);
            }
        });
    }

    public void updateList(List<Student> students, String objectId) {
        // Each student is inserted as a new row in one transaction. An exception skips
        // markSuccessful, so end() rolls back and the exception reaches the caller.
        BriteDatabase.Transaction transaction = db.newTransaction();
        try {
            for (Student student : students) {
                long id = db.insert(getTableName(), getValues(student, objectId));
            }
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }


    public Observable<Integer> update(Student student, String objectId) {
        // Delegates to the inherited update, using the student's own id as the row key.
        return update(student, student.getId(), objectId);
    }

    @Override
    public Func1<Cursor, Student> getMapper() {
        return StudentMapper.MAPPER;
    }

    @Override
    public ContentValues getValues(Student student, String objectId) {
        // Only students with no positive id are treated as new: they take the given objectId and
        // keep or get a tk_id. For existing rows the objectId argument is ignored.
        if (student.getId() <= 0) {
            student.setObjectId(objectId);

            String tkID = student.getTkID();

            // Example: a new student with tkID "" gets a generated UUID, stored back on the object
            // so later calls reuse it; a student with id 5 and a null tkID keeps null.
            if (tkID == null || tkID.isEmpty()) {
                tkID = GenerationUUID.generate();
                student.setTkID(tkID);
            }
        }

        // code is trimmed and last_modified_date is always now. created_date is only set to now
        // when the student's value is 0, so re-saving keeps the original creation time.
        return StudentMapper.contentValues().tkID(student.getTkID())
                .objectId(student.getObjectId())
                .code(student.getCode() != null ? student.getCode().trim() : null)
                .firstName(student.getFirstName())
                .lastName(student.getLastName())
                .phone(student.getPhone())
                .email(student.getEmail())
                .skype(student.getSkype())
                .parentName(student.getParentName())
                .parentEmail(student.getParentEmail())
                .parentPhone(student.getParentPhone())
                .parentSkype(student.getParentSkype())
                .note(student.getNote())
                .additionalData(student.getAdditionalData())
                .lastModifiedDate(DateUtil.now())
                .createdDate(student.getCreatedDate() == 0 ? DateUtil.now() : student.getCreatedDate())
                .photo(student.getPhoto())
                .lastSyncDate(student.getLastSyncDate())
                .deleted(student.isDeleted())
                .accessCode(student.getAccessCode())
                .imageLastModifiedDate(student.getImageLastModifiedDate())
                .imageLastSyncDate(student.getImageLastSyncDate())
                .iconPath(student.getIconPath())
                .imageUrl(student.getImageUrl())
                .studentFields(student.getStudentFields())
                .build();
    }

    /*
    Only access_code is removed
     */
    public ContentValues getImportedValues(Student entry, String objectId) {
        ContentValues contentValues = getValues(entry, objectId);
        // With the key absent, an update built from this map leaves the stored access code as it
        // is.
        contentValues.remove("access_code");

        return contentValues;
    }

    @Override
    public ContentValues getSyncValues(Student entry, String objectId) {
        ContentValues contentValues = getValues(entry, objectId);
        // Stamps the sync time and drops every image column, so a record sync never overwrites
        // image state; getSyncValuesImage supplies the counterpart.
        contentValues.put(getLastSyncDateColumn(), DateUtil.now());
        contentValues.remove(getImageURL());
        contentValues.remove(getIconPath());
        contentValues.remove(getImageLastModifiedDateColumn());
        contentValues.remove(getImageLastSyncDateColumn());
        contentValues.remove(getPhotoColumn());

        return contentValues;
    }

    @Override
    public ContentValues getSyncValuesImage(Student entry, String objectId) {
        // Built from scratch rather than from getValues: only the five image columns, with no
        // tk_id generation and no change to last_modified_date.
        ContentValues contentValues = new ContentValues();
        contentValues.put(getImageURL(), entry.getImageUrl());
        contentValues.put(getIconPath(), entry.getIconPath());
        contentValues.put(getImageLastModifiedDateColumn(), entry.getImageLastModifiedDate());
        contentValues.put(getImageLastSyncDateColumn(), entry.getImageLastSyncDate());
        contentValues.put(getPhotoColumn(), entry.getPhoto());

        return contentValues;
    }

    /**
     * These column-name getters must match the names in createTable, because onUpgrade, the raw
     * SQL and the sync value maps are all built from them.
     */
    @Override
    public String getCode() {
        return "code";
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
    public String getLastModifiedDateColumn() {
        return "last_modified_date";
    }

    @Override
    public String getIsDeletedColumn() {
        return "is_deleted";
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
    public String getImageURL() {
        return "image_url";
    }

    @Override
    public String getIconPath() {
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
    public String getDeleteWhereRef() {
        return null;
    }
}
