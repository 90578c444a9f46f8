// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlChildNode;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

import java.util.Set;

/**
 * " LEFT OUTER JOIN t". Needs an ON to follow. The table may carry an alias; its first word is the table
 * name for change notifications.
 */
public class LEFT_OUTER_JOIN extends SqlChildNode {

  private final String table;

  public LEFT_OUTER_JOIN(SqlNode parent, String table) {
    super(parent);
    this.table = table;
  }

  @Override public String getSql() {
    return " LEFT OUTER JOIN " + table;
  }

  @Override protected void collectTables(Set<String> out) {
    out.add(tableNameOf(table));
  }

  public ON ON(String condition) {
    return new ON(this, condition);
  }
}
