// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao.sql.select;

/** Joins SQL fragments with ", ". */
final class Joiner {

  private Joiner() {
  }

  static String join(String... parts) {
    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) {
        sb.append(", ");
      }
      sb.append(parts[i]);
    }
    return sb.toString();
  }
}
