// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.alter;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlRootNode;

import java.util.Set;

/** "ALTER TABLE t", followed by the change (ADD_COLUMN). */
public class ALTER_TABLE extends SqlRootNode {

  private final String tableName;

  public ALTER_TABLE(String tableName) {
    this.tableName = tableName;
  }

  @Override public String getSql() {
    return "ALTER TABLE " + tableName;
  }

  @Override protected void collectTables(Set<String> tables) {
    tables.add(tableName);
  }

  /** Adds one column, given as "name TYPE [constraints]". */
  public ADD_COLUMN ADD_COLUMN(String columnDefinition) {
    return new ADD_COLUMN(this, columnDefinition);
  }
}
