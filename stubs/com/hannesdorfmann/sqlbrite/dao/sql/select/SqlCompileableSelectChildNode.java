// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlCompileableChildNode;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;

/**
 * A node at which a SELECT statement may end (FROM, ON, WHERE, GROUP BY, ORDER BY, LIMIT). Dao's
 * query(...) takes one of these.
 */
public abstract class SqlCompileableSelectChildNode extends SqlCompileableChildNode {

  protected SqlCompileableSelectChildNode(SqlNode parent) {
    super(parent);
  }
}
