// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * A child node at which a statement may end. Compiling walks back to the root and joins the text
 * of every node from the root up to this one, in order.
 */
public abstract class SqlCompileableChildNode extends SqlChildNode implements SqlCompileable {

  protected SqlCompileableChildNode(SqlNode parent) {
    super(parent);
  }

  @Override public SqlCompileable.CompileableStatement asCompileableStatement() {
    List<SqlNode> chain = new ArrayList<SqlNode>();
    for (SqlNode node = this; node != null; node = node.parent) {
      chain.add(0, node);
    }
    StringBuilder sql = new StringBuilder();
    Set<String> tables = new LinkedHashSet<String>();
    for (SqlNode node : chain) {
      sql.append(node.getSql());
      node.collectTables(tables);
    }
    return new SqlCompileable.CompileableStatement(sql.toString(),
        tables.isEmpty() ? null : tables);
  }

  @Override public String toString() {
    return asCompileableStatement().sql;
  }
}
