/*
 * Stores and reads the seating plan through the shared DAO base. Every write goes through
 * getValues, which gives a new seat a generated tk id, fills in its owner and stamps the
 * modification date. getSyncValues adds the sync date on top of that. getAll and the pair-based
 * soft delete only ever touch seats whose deleted flag is 0, while the seat-based update finds its
 * row by tk id. onUpgrade first makes sure the table exists and then runs the version steps in
 * order, and getDeleteWhereRef lets the base find seats whose classroom or student tk id is gone.
 */
package com.cytetec.app.domain.database.orm.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE_IF_NOT_EXISTS;
import com.cytetec.app.domain.database.orm.model.seat.Seat;
import com.cytetec.app.domain.database.orm.model.seat.SeatMapper;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.GenerationUUID;

import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * DAO for the seating plan, stored in tbl_seat: one seat per student and classroom with its
 * position. Unlike most tables, the key column "id" holds the seat's tk id, and classroom_id and
 * student_id hold the tk ids of the classroom and the student, not local row ids.
 */
public class SeatDao extends BaseDao<Seat> {

    /**
     * Shared by every statement in this class, so the table name is spelled in one place, on Seat.
     */
    static final String TABLE = Seat.TABLE_NAME;

    public SeatDao(Context context) {
        super(context);
    }

    /**
     * IF NOT EXISTS, because onUpgrade calls this too: databases from before the seating plan get
     * the table there.
     */
    @Override
    public void createTable(SQLiteDatabase db) {
        // The primary key on the text id column is what makes a second insert with an existing tk
        // id fail; positions are stored as FLOAT and dates as INT.
        new CREATE_TABLE_IF_NOT_EXISTS(TABLE,
                Seat.COLUMN_ID + " TEXT PRIMARY KEY",
                Seat.COLUMN_OBJECT_ID + " TEXT",
                Seat.COLUMN_CLASSROOM_ID + " TEXT",
                Seat.COLUMN_STUDENT_ID + " TEXT",
                Seat.COLUMN_X_POSITION + " FLOAT",
                Seat.COLUMN_Y_POSITION + " FLOAT",
                Seat.COLUMN_CREATED_DATE + " INT",
                Seat.COLUMN_LAST_MODIFIED_DATE + " INT",
                Seat.COLUMN_LAST_SYNC_DATE + " INT",
                Seat.COLUMN_IS_DELETED + " BOOLEAN")
                .execute(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Runs first so the table exists before any step touches it; an existing table is left
        // unchanged.
        createTable(db);
        // Cases fall through on purpose, so every step after the old version runs in order.
        switch (oldVersion + 1) {
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
                // The seat id and both references are upper-cased together, so lookups by
                // classroom and student tk id still match after the upgrade.
                updateTkIdToUpperCase(db);
                updateColumnToUpperCase(db, Seat.COLUMN_CLASSROOM_ID);
                updateColumnToUpperCase(db, Seat.COLUMN_STUDENT_ID);
            // Worked cases: oldVersion 5 switches on 6, so the three upper-casing steps run and
            // then updateLastSyncLastModified; oldVersion 6 switches on 7 and runs only that last
            // step; oldVersion 7 or higher reaches default and changes nothing after createTable.
            case 7:
                updateLastSyncLastModified(db);
            default:
                break;
        }
    }

    @Override
    public Observable<Long> add(Seat seat, String objectId) {
        // getValues runs when add is called, not when the Observable is subscribed, so the passed
        // seat gets its tk id and owner at once.
        return insert(TABLE, getValues(seat, objectId));
    }

    /**
     * Inserts the seat at once; returns the row id, or -1 when the insert failed (for example a
     * seat with this tk id exists already).
     */
    public long addDirectly(Seat seat, String objectId) {
        return db.insert(TABLE, getValues(seat, objectId));
    }

    /**
     * Writes the seat over the stored seat with the same tk id; returns the number of rows
     * changed, 0 when the seat was never stored.
     */
    public int updateDirectly(Seat seat, String objectId) {
        ContentValues values = getValues(seat, objectId);
        // getValues runs first and may give a seat without a tk id a freshly generated one; the
        // WHERE then matches no stored row and the result is 0.
        return db.update(TABLE, values, getTKIDColumn() + " = ?", seat.getTkID());
    }

    /**
     * Soft-deletes the seat of one student in one classroom, both given by tk id, and stamps it as
     * modified so the deletion is uploaded. Returns the number of seats changed.
     */
    public int updateDirectly(String classroomTkId, String studentTkId) {
        // Because of the is_deleted = "0" filter, a seat already flagged deleted is not touched or
        // counted again.
        return db.update(TABLE, getValues(true),
                Seat.COLUMN_CLASSROOM_ID + " = ? AND " + Seat.COLUMN_STUDENT_ID + " = ? AND " + getIsDeletedColumn() + " = ?",
                classroomTkId, studentTkId, "0");
    }

    /**
     * The live seats matching a condition with one placeholder, for example "classroom_id = ?"
     * with a classroom tk id.
     */
    public Observable<List<Seat>> getAll(String condition, String value) {
        // The condition is wrapped in parentheses so an OR inside it cannot bind looser than the
        // deleted filter; the arguments are bound in order, so the condition must hold exactly one
        // placeholder, filled by value, before the "0".
        String where = "(" + condition + ") AND " + getIsDeletedColumn() + " = ?";
        return query(SELECT("*").FROM(TABLE).WHERE(where))
                .args(value, "0")
                .run()
                .mapToList(getMapper());
    }

    @Override
    public Func1<Cursor, Seat> getMapper() {
        return SeatMapper.MAPPER;
    }

    @Override
    public ContentValues getValues(Seat seat, String objectId) {
        // A seat without a tk id is not stored yet: it gets a generated one, which the passed seat
        // keeps. The owner is filled in when missing.
        if (seat.getTkID() == null || seat.getTkID().isEmpty()) {
            seat.setTkID(GenerationUUID.generate());
            seat.setObjectId(objectId);
        }
        if (seat.getObjectId() == null) {
            seat.setObjectId(objectId);
        }
        // The modification date is always now, so every write through here marks the seat as
        // changed; createdDate is kept unless it is 0, so a seat built in memory with no date gets
        // now.
        return SeatMapper.contentValues()
                .tkID(seat.getTkID())
                .objectId(seat.getObjectId())
                .classroomId(seat.getClassroomId())
                .studentId(seat.getStudentId())
                .xPosition(seat.getXPosition())
                .yPosition(seat.getYPosition())
                .lastModifiedDate(DateUtil.now())
                .createdDate(seat.getCreatedDate() == 0 ? DateUtil.now() : seat.getCreatedDate())
                .lastSyncDate(seat.getLastSyncDate())
                .deleted(seat.isDeleted())
                .build();
    }

    @Override
    public ContentValues getSyncValues(Seat seat, String objectId) {
        ContentValues values = getValues(seat, objectId);
        // Replaces the lastSyncDate that getValues copied from the seat with a date taken at this
        // call.
        values.put(getLastSyncDateColumn(), DateUtil.now());
        return values;
    }

    @Override
    public String getCode() {
        return "";
    }

    @Override
    public String getPrimaryKey() {
        return Seat.COLUMN_ID;
    }

    /**
     * The key column is the tk id here.
     */
    @Override
    public String getTKIDColumn() {
        return Seat.COLUMN_ID;
    }

    @Override
    public String getTableName() {
        return TABLE;
    }

    /**
     * Matches seats whose classroom or student no longer exists; both are referenced by tk id.
     */
    @Override
    public String getDeleteWhereRef() {
        // A seat whose classroom_id or student_id is NULL is not matched by that half, since NULL
        // NOT IN (...) is not true in SQL.
        return Seat.COLUMN_CLASSROOM_ID + " NOT IN (SELECT tk_id FROM tbl_classes) OR "
                + Seat.COLUMN_STUDENT_ID + " NOT IN (SELECT tk_id FROM tbl_students)";
    }

    @Override
    public String getIsDeletedColumn() {
        return Seat.COLUMN_IS_DELETED;
    }

    @Override
    public String getLastModifiedDateColumn() {
        return Seat.COLUMN_LAST_MODIFIED_DATE;
    }

    @Override
    public String getLastSyncDateColumn() {
        return Seat.COLUMN_LAST_SYNC_DATE;
    }
}
