// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql;

import java.util.Set;

/**
 * Something that can be turned into one finished SQL statement.
 */
public interface SqlCompileable {

  CompileableStatement asCompileableStatement();

  /**
   * A finished statement: its SQL text and the tables it touches (null when it names none).
   */
  class CompileableStatement {
    public final String sql;
    public final Set<String> tables;

    public CompileableStatement(String sql, Set<String> tables) {
      this.sql = sql;
      this.tables = tables;
    }

    @Override public String toString() {
      return sql;
    }
  }
}
