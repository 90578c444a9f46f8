// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

/** " LIMIT n". */
public class LIMIT extends SqlCompileableSelectChildNode {

  private final String limit;

  public LIMIT(SqlNode parent, String limit) {
    super(parent);
    this.limit = limit;
  }

  @Override public String getSql() {
    return " LIMIT " + limit;
  }
}
