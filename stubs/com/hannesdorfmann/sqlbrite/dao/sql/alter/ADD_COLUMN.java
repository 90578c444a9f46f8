// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.alter;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlExecuteCompileableChildNode;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

/**
 * " ADD COLUMN name TYPE". execute(SQLiteDatabase) runs "ALTER TABLE t ADD COLUMN ..."; SQLite
 * throws when the column already exists.
 */
public class ADD_COLUMN extends SqlExecuteCompileableChildNode {

  private final String columnDefinition;

  public ADD_COLUMN(SqlNode parent, String columnDefinition) {
    super(parent);
    this.columnDefinition = columnDefinition.trim();
  }

  @Override public String getSql() {
    return " ADD COLUMN " + columnDefinition;
  }
}
