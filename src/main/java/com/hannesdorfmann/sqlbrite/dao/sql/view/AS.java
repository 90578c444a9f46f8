/*
 * Joins a CREATE VIEW root and a select subquery into one compiled statement, putting the
 * subquery's SQL after the root's text and " AS ". The tables that both sides report are merged
 * into one set.
 */
package com.hannesdorfmann.sqlbrite.dao.sql.view;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlCompileable;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlExecuteCompileableChildNode;
import com.hannesdorfmann.sqlbrite.dao.sql.SqlNode;
import com.hannesdorfmann.sqlbrite.dao.sql.select.SqlCompileableSelectChildNode;

import java.util.HashSet;
import java.util.Set;

public class AS extends SqlExecuteCompileableChildNode {

  private final SqlCompileableSelectChildNode selectChild;

  public AS(SqlNode parent, SqlCompileableSelectChildNode selectChild) {
    super(parent);
    this.selectChild = selectChild;
  }

  @Override public SqlCompileable.CompileableStatement asCompileableStatement() {

    SqlCompileable.CompileableStatement statement = super.asCompileableStatement();
    SqlCompileable.CompileableStatement selectStatement = selectChild.asCompileableStatement();

    // A set, so a table named by both the root and the subquery is listed once.
    Set<String> tables = new HashSet<String>();
    if (statement.tables != null) {
      tables.addAll(statement.tables);
    }
    if (selectStatement.tables != null) {
      tables.addAll(selectStatement.tables);
    }

    // An empty union becomes null, not an empty set, which matches the case where neither side
    // reported any tables.
    return new SqlCompileable.CompileableStatement(statement.sql + selectStatement.sql,
        tables.isEmpty() ? null : tables);
  }

  @Override public String getSql() {
    return " AS ";
  }
}
