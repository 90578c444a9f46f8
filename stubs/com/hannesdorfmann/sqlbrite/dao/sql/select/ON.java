// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

/** " ON condition", the join condition of the JOIN before it. */
public class ON extends SqlCompileableSelectChildNode {

  private final String condition;

  public ON(SqlNode parent, String condition) {
    super(parent);
    this.condition = condition;
  }

  @Override public String getSql() {
    return " ON " + condition;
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

  public ORDER_BY ORDER_BY(String... orderingTerms) {
    return new ORDER_BY(this, orderingTerms);
  }
}
