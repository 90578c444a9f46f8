// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.table;

import android.database.sqlite.SQLiteDatabase;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlRootNode;

/**
 * "CREATE TABLE t (def1, def2, ...)". Each definition is used as given: a column with its type
 * and constraints ("id INTEGER PRIMARY KEY AUTOINCREMENT") or a table constraint
 * ("PRIMARY KEY(a, b)").
 */
public class CREATE_TABLE extends SqlRootNode {

  private final String sql;

  public CREATE_TABLE(String tableName, String... columnDefinitions) {
    this("CREATE TABLE ", tableName, columnDefinitions);
  }

  CREATE_TABLE(String prefix, String tableName, String... columnDefinitions) {
    if (columnDefinitions == null || columnDefinitions.length == 0) {
      throw new IllegalArgumentException("A table needs at least one column");
    }
    StringBuilder sb = new StringBuilder(prefix).append(tableName).append(" (");
    for (int i = 0; i < columnDefinitions.length; i++) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(columnDefinitions[i].trim());
    }
    sql = sb.append(")").toString();
  }

  @Override public String getSql() {
    return sql;
  }

  /** Runs the statement on the given database. */
  public void execute(SQLiteDatabase db) {
    db.execSQL(sql);
  }
}
