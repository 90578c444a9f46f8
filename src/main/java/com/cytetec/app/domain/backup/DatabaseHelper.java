/*
 * Opens the "teacher_kit.sqlite" database at the build's version code, and prepare() resets the
 * sync bookkeeping of a fixed set of tables. prepare() first gets a writable connection, then
 * rebuilds the statement list through prepareStatements(). It runs each statement in list order on
 * that one connection, closes it, and reports whether every statement ran without an exception.
 * The list holds one update per table, stamping a fresh modified date, a zero sync date and the
 * current owner id on every row. It ends with a delete that empties tbl_last_sync_date.
 */
package com.cytetec.app.domain.backup;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cytetec.app.BuildConfig;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.UIUtilities;

import java.util.ArrayList;
import java.util.List;

public class DatabaseHelper extends SQLiteOpenHelper {

    /**
     * Holds the statements that prepare() runs. It is null until prepareStatements() first runs,
     * and each call replaces it with a new list.
     */
    private List<StatementExecutable> statements;

    public DatabaseHelper(Context context) {

        // The version comes from BuildConfig.DATABASE_VERSION_CODE. SQLiteOpenHelper opens the
        // file lazily, on the first getWritableDatabase() call.
        super(context, "teacher_kit.sqlite", null,
                BuildConfig.DATABASE_VERSION_CODE);
    }

    /**
     * SQLiteOpenHelper calls this only when it has just created the database file. No tables are
     * created here.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    /**
     * When the stored version is lower than DATABASE_VERSION_CODE, the helper calls this and then
     * records the new version. Nothing changes in the schema.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }

    /**
     * Returns true only if every statement completed without throwing. If getWritableDatabase()
     * throws, the exception propagates and no statement runs. The statements do not share a
     * transaction, so the tables updated before a failure stay updated.
     */
    public boolean prepare() {

        SQLiteDatabase db = getWritableDatabase();
        
        // Rebuilt on every call, so the timestamps reflect the time of this prepare() run.
        prepareStatements();
        
        boolean succeed = true;

        // Runs in list order: the table updates first, then the delete of tbl_last_sync_date.
        for (StatementExecutable statement : statements) {

            try {
                // Both statement types log their own exceptions and throw them again, so this
                // catch sees every failed statement and clears the flag.
                statement.execute(db);
            } catch (Exception exception) {
                exception.printStackTrace();
                // A failure only clears the flag; the loop goes on and still runs the remaining
                // statements.
                succeed = false;
            }
        }

        // An error while closing is only logged and does not change the returned result.
        try {
            db.close();
        } catch (Exception exception) {
            exception.printStackTrace();
        }

        return succeed;
    }

    /**
     * Builds one UpdateStatement per table, each with its own ContentValues, followed by a single
     * DeleteStatement. DateUtil.now(30) and UIUtilities.getObjectId() are called again for every
     * column and table rather than once.
     */
    public void prepareStatements() {

        statements = new ArrayList<>();

        ContentValues value;
        UpdateStatement statement;
        
        value = new ContentValues();
        // Each update applies to every row of its table, because UpdateStatement passes no where
        // clause.
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_configurations", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        // tbl_classes and tbl_students also get their image modified and sync columns reset, in
        // the same way as the row columns.
        value.put("image_last_modified_date", DateUtil.now(30));
        value.put("image_last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_classes", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("image_last_modified_date", DateUtil.now(30));
        value.put("image_last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_students", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_classes_students", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_lesson", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_attendance_type", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_attendance_records", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_behavior", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_behavior_class_student", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_grade_type", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_grade_category", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_gradable_item", value);
        statements.add(statement);

        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_grade", value);
        statements.add(statement);
        
        value = new ContentValues();
        value.put("last_modified_date", DateUtil.now(30));
        value.put("last_sync_date", 0);
        value.put("owner_id", UIUtilities.getObjectId());
        statement = new UpdateStatement("tbl_seat", value);
        statements.add(statement);

        DeleteStatement deleteStatement;

        // Queued last. It removes every row of this table.
        deleteStatement = new DeleteStatement("tbl_last_sync_date");
        statements.add(deleteStatement);

    }

    /**
     * Inner, non-static class, so an instance needs an enclosing DatabaseHelper.
     */
    public class DeleteStatement implements StatementExecutable {

        private String table;

        public DeleteStatement(String table) {
            this.table = table;
        }

        public String getTable() {
            return table;
        }

        public void setTable(String table) {
            this.table = table;
        }

        @Override
        public String toString() {
            return "DeleteStatement{" +
                    "table='" + table + '\'' +
                    '}';
        }

        /**
         * Passing a null where clause deletes all rows. Rethrowing the caught Exception compiles
         * without a throws clause under Java's precise rethrow rule, because the try body can only
         * throw unchecked exceptions.
         */
        @Override
        public void execute(SQLiteDatabase database) {
            try {
                // Errors are logged and thrown again, so callers learn that the delete failed.
                database.delete(table, null, null);
            } catch (Exception exception) {
                exception.printStackTrace();
                throw exception;
            }
        }
    }

    /**
     * Keeps a reference to the given ContentValues rather than a copy. Changes made to that object
     * before execute() therefore affect the update.
     */
    public class UpdateStatement implements StatementExecutable {

        private String table;
        private ContentValues content;

        public UpdateStatement(String table, ContentValues content) {
            this.table = table;
            this.content = content;
        }

        public String getTable() {
            return table;
        }

        public void setTable(String table) {
            this.table = table;
        }

        public ContentValues getContent() {
            return content;
        }

        public void setContent(ContentValues content) {
            this.content = content;
        }

        /**
         * A null where clause updates every row of the table with the stored values.
         */
        @Override
        public void execute(SQLiteDatabase database) {
            try {
                // Errors are logged and thrown again here, and the updated row count is discarded.
                database.update(table, content, null, null);
            } catch (Exception exception) {
                exception.printStackTrace();
                throw exception;
            }
        }

        @Override
        public String toString() {
            return "UpdateStatement{" +
                    "table='" + table + '\'' +
                    ", content=" + content +
                    '}';
        }
    }

    /**
     * Implementations signal failure by throwing an unchecked exception; prepare() counts a
     * statement as failed only in that case.
     */
    public interface StatementExecutable {

        void execute(SQLiteDatabase database);
    }
}
