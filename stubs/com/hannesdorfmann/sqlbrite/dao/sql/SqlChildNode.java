// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql;

/**
 * A node that follows another node. A child node on its own does not end a statement (for
 * example a JOIN, which still needs its ON).
 */
public abstract class SqlChildNode extends SqlNode {

  protected SqlChildNode(SqlNode parent) {
    super(parent);
    if (parent == null) {
      throw new NullPointerException("parent == null");
    }
  }
}
