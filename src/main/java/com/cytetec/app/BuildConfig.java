/**
 * Build-time constants, written by hand in the form the Android build generates.
 */
package com.cytetec.app;

public final class BuildConfig {
  // Schema version of teacher_kit.sqlite; the DAOs' onUpgrade steps go up to 15.
  public static final int DATABASE_VERSION_CODE = 15;
  // Rows per query when deleted rows are collected for upload.
  public static final Integer DATABASE_MAX_DELETED_ROWS = 100;
  // Width of the seating chart grid.
  public static final int SEATS_MAX_COLUMN_NUMBERS = 6;
}
