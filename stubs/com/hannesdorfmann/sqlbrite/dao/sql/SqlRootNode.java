// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql;

/**
 * The first node of a statement (SELECT, CREATE TABLE, ALTER TABLE, CREATE VIEW ...). It has no
 * parent.
 */
public abstract class SqlRootNode extends SqlNode {

  protected SqlRootNode() {
    super(null);
  }
}
