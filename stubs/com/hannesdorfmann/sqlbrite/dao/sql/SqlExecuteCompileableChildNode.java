// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql;

import android.database.sqlite.SQLiteDatabase;

/**
 * A last node of a statement that changes the schema or data and returns no rows (ALTER TABLE
 * ... ADD COLUMN, CREATE VIEW ... AS ...). {@link #execute(SQLiteDatabase)} runs it.
 */
public abstract class SqlExecuteCompileableChildNode extends SqlCompileableChildNode {

  protected SqlExecuteCompileableChildNode(SqlNode parent) {
    super(parent);
  }

  /** Runs the compiled statement on the given database. */
  public void execute(SQLiteDatabase db) {
    db.execSQL(asCompileableStatement().sql);
  }
}
