// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.table;

/**
 * "CREATE TABLE IF NOT EXISTS t (def1, def2, ...)": like CREATE_TABLE, but the database skips
 * the statement when the table already exists.
 */
public class CREATE_TABLE_IF_NOT_EXISTS extends CREATE_TABLE {

  public CREATE_TABLE_IF_NOT_EXISTS(String tableName, String... columnDefinitions) {
    super("CREATE TABLE IF NOT EXISTS ", tableName, columnDefinitions);
  }
}
