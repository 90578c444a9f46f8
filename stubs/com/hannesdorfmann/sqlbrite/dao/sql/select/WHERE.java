// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

/** " WHERE condition". Placeholders ("?") are bound by the query's args(...). */
public class WHERE extends SqlCompileableSelectChildNode {

  private final String condition;

  public WHERE(SqlNode parent, String condition) {
    super(parent);
    this.condition = condition;
  }

  @Override public String getSql() {
    return " WHERE " + condition;
  }

  public GROUP_BY GROUP_BY(String... columns) {
    return new GROUP_BY(this, columns);
  }

  public ORDER_BY ORDER_BY(String... orderingTerms) {
    return new ORDER_BY(this, orderingTerms);
  }

  public LIMIT LIMIT(String limit) {
    return new LIMIT(this, limit);
  }
}
