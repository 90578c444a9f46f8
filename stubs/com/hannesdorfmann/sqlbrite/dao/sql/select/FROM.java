// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

import java.util.Set;

/**
 * " FROM t1, t2". A table may carry an alias ("tbl_students S"); the first word is taken as the
 * table name for change notifications.
 */
public class FROM extends SqlCompileableSelectChildNode {

  private final String[] tables;

  public FROM(SqlNode parent, String... tables) {
    super(parent);
    if (tables == null || tables.length == 0) {
      throw new IllegalArgumentException("FROM needs at least one table");
    }
    this.tables = tables;
  }

  @Override public String getSql() {
    return " FROM " + Joiner.join(tables);
  }

  @Override protected void collectTables(Set<String> out) {
    for (String table : tables) {
      out.add(tableNameOf(table));
    }
  }

  public INNER_JOIN INNER_JOIN(String table) {
    return new INNER_JOIN(this, table);
  }

  public LEFT_OUTER_JOIN LEFT_OUTER_JOIN(String table) {
    return new LEFT_OUTER_JOIN(this, table);
  }

  public WHERE WHERE(String condition) {
    return new WHERE(this, condition);
  }
}
