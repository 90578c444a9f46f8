// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

/** " ORDER BY term1, term2" (a term may carry ASC / DESC). */
public class ORDER_BY extends SqlCompileableSelectChildNode {

  private final String[] orderingTerms;

  public ORDER_BY(SqlNode parent, String... orderingTerms) {
    super(parent);
    if (orderingTerms == null || orderingTerms.length == 0) {
      throw new IllegalArgumentException("ORDER BY needs at least one term");
    }
    this.orderingTerms = orderingTerms;
  }

  @Override public String getSql() {
    return " ORDER BY " + Joiner.join(orderingTerms);
  }
}
