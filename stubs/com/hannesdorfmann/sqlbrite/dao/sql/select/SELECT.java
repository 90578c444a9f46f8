// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlRootNode;

/**
 * "SELECT col1, col2, ...": the start of a query. Each argument is used as given, so it may be
 * "*", "t.*", "DISTINCT S.*", "COUNT(*)" or a comma-separated list with aliases.
 */
public class SELECT extends SqlRootNode {

  private final String sql;

  public SELECT(String... columns) {
    if (columns == null || columns.length == 0) {
      throw new IllegalArgumentException("SELECT needs at least one column");
    }
    sql = "SELECT " + Joiner.join(columns);
  }

  @Override public String getSql() {
    return sql;
  }

  public FROM FROM(String... tables) {
    return new FROM(this, tables);
  }
}
