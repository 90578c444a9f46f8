// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

/** " GROUP BY c1, c2". */
public class GROUP_BY extends SqlCompileableSelectChildNode {

  private final String[] columns;

  public GROUP_BY(SqlNode parent, String... columns) {
    super(parent);
    if (columns == null || columns.length == 0) {
      throw new IllegalArgumentException("GROUP BY needs at least one column");
    }
    this.columns = columns;
  }

  @Override public String getSql() {
    return " GROUP BY " + Joiner.join(columns);
  }
}
