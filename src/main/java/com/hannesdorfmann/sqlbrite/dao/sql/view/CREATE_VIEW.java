/*
 * Root node for a plain CREATE VIEW statement. The constructor fixes the SQL from the view name,
 * and AS attaches the select query that defines the view.
 */
package com.hannesdorfmann.sqlbrite.dao.sql.view;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlRootNode;
import com.hannesdorfmann.sqlbrite.dao.sql.select.SqlCompileableSelectChildNode;

public class CREATE_VIEW extends SqlRootNode {

  private final String sql;

  public CREATE_VIEW(final String viewName) {
    sql = "CREATE VIEW " + viewName;
  }

  @Override public String getSql() {
    return sql;
  }

  public AS AS(SqlCompileableSelectChildNode selectQuery) {
    return new AS(this, selectQuery);
  }
}
