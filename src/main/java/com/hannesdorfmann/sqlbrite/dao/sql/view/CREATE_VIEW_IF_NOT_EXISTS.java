/*
 * Root node like the plain view root, but it emits CREATE VIEW IF NOT EXISTS, so the database
 * skips creation instead of failing when the view already exists.
 */
package com.hannesdorfmann.sqlbrite.dao.sql.view;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlRootNode;
import com.hannesdorfmann.sqlbrite.dao.sql.select.SqlCompileableSelectChildNode;

public class CREATE_VIEW_IF_NOT_EXISTS extends SqlRootNode {

  private final String sql;

  public CREATE_VIEW_IF_NOT_EXISTS(final String viewName) {
    sql = "CREATE VIEW IF NOT EXISTS " + viewName;
  }

  @Override public String getSql() {
    return sql;
  }


  public AS AS(SqlCompileableSelectChildNode selectQuery) {
    return new AS(this, selectQuery);
  }
}
