// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql;

import java.util.Set;

/**
 * One piece of an SQL statement built by chained calls. Each node knows the node before it
 * ({@link #parent}, null for the first one) and the text it adds ({@link #getSql()}). A node adds
 * its own separating spaces: the first node has none in front, later nodes start with a space.
 */
public abstract class SqlNode {

  protected final SqlNode parent;

  protected SqlNode(SqlNode parent) {
    this.parent = parent;
  }

  /** The text this node adds to the statement. */
  public abstract String getSql();

  /**
   * Adds the names of the tables this node reads or writes. Nodes that name no table add nothing.
   */
  protected void collectTables(Set<String> tables) {
  }

  /**
   * The table name in a table reference such as "tbl_students S" or "tbl_students AS S": the
   * first word.
   */
  protected static String tableNameOf(String reference) {
    String trimmed = reference.trim();
    int space = -1;
    for (int i = 0; i < trimmed.length(); i++) {
      if (Character.isWhitespace(trimmed.charAt(i))) {
        space = i;
        break;
      }
    }
    return space < 0 ? trimmed : trimmed.substring(0, space);
  }
}
