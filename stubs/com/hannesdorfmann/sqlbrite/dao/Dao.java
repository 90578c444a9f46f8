// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import com.hannesdorfmann.sqlbrite.dao.sql.SqlCompileable;
import com.hannesdorfmann.sqlbrite.dao.sql.alter.ALTER_TABLE;
import com.hannesdorfmann.sqlbrite.dao.sql.select.SELECT;
import com.hannesdorfmann.sqlbrite.dao.sql.table.CREATE_TABLE;
import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.QueryObservable;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;

import rx.Observable;

/**
 * Base class of a data access object for one table. A {@link DaoManager} creates the database,
 * calls {@link #createTable(SQLiteDatabase)} / {@link #onUpgrade(SQLiteDatabase, int, int)} and
 * hands every Dao the shared {@link BriteDatabase} in {@link #db}.
 *
 * <p>Queries built with {@link #SELECT(String...)} and run through {@link #query(SqlCompileable)}
 * are sqlbrite queries: they emit again whenever one of their tables is changed through the same
 * BriteDatabase. {@link #insert}, {@link #update} and {@link #delete} do nothing until the returned
 * Observable is subscribed; each subscription runs the change once and emits its result.
 */
public abstract class Dao {

  /** The shared database; set by {@link DaoManager} when it is built. */
  protected BriteDatabase db;

  public Dao() {
  }

  /** Called by DaoManager. */
  void setBriteDatabase(BriteDatabase db) {
    this.db = db;
  }

  /** Creates this Dao's table(s); called when the database file is created. */
  public abstract void createTable(SQLiteDatabase database);

  /** Migrates this Dao's table(s); called when the database version was raised. */
  public abstract void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion);

  /** Starts a query: "SELECT columns". */
  protected SELECT SELECT(String... columns) {
    return new SELECT(columns);
  }

  /** "CREATE TABLE table (definitions)"; run it with execute(SQLiteDatabase). */
  protected CREATE_TABLE CREATE_TABLE(String table, String... columnDefinitions) {
    return new CREATE_TABLE(table, columnDefinitions);
  }

  /** "ALTER TABLE table", followed by ADD_COLUMN(...).execute(SQLiteDatabase). */
  protected ALTER_TABLE ALTER_TABLE(String table) {
    return new ALTER_TABLE(table);
  }

  /**
   * Prepares a query built with {@link #SELECT(String...)}; bind its placeholders with
   * {@link QueryBuilder#args(String...)} and get the observable with {@link QueryBuilder#run()}.
   */
  protected QueryBuilder query(SqlCompileable statement) {
    return new QueryBuilder(requireDb(), statement.asCompileableStatement());
  }

  /** Emits the row id of the inserted row, or -1 when the insert failed. */
  protected Observable<Long> insert(final String table, final ContentValues values) {
    final BriteDatabase database = requireDb();
    return Observable.fromCallable(new Callable<Long>() {
      @Override public Long call() {
        return database.insert(table, values);
      }
    });
  }

  /** Emits the number of rows changed. */
  protected Observable<Integer> update(final String table, final ContentValues values,
      final String whereClause, final String... whereArgs) {
    final BriteDatabase database = requireDb();
    return Observable.fromCallable(new Callable<Integer>() {
      @Override public Integer call() {
        return database.update(table, values, whereClause, whereArgs);
      }
    });
  }

  /** Deletes every row of the table; emits the number of rows deleted. */
  protected Observable<Integer> delete(String table) {
    return delete(table, null, null);
  }

  /**
   * Deletes the rows matching whereClause; emits the number of rows deleted. The arguments are
   * an array, not varargs, so that a call with plain strings never mistakes a WHERE text for a
   * table name.
   */
  protected Observable<Integer> delete(final String table, final String whereClause,
      final String[] whereArgs) {
    final BriteDatabase database = requireDb();
    return Observable.fromCallable(new Callable<Integer>() {
      @Override public Integer call() {
        return database.delete(table, whereClause, whereArgs);
      }
    });
  }

  private BriteDatabase requireDb() {
    if (db == null) {
      throw new IllegalStateException(getClass().getName()
          + " has no database: add it to a DaoManager and build the manager first");
    }
    return db;
  }

  /** A compiled query waiting for its arguments. */
  public static final class QueryBuilder {

    private final BriteDatabase db;
    private final SqlCompileable.CompileableStatement statement;
    private String[] args = new String[0];

    QueryBuilder(BriteDatabase db, SqlCompileable.CompileableStatement statement) {
      this.db = db;
      this.statement = statement;
    }

    /** Values for the "?" placeholders, in order. */
    public QueryBuilder args(String... args) {
      this.args = args == null ? new String[0] : args;
      return this;
    }

    /**
     * The sqlbrite query: it emits on subscription and again after every change to one of the
     * statement's tables.
     */
    public QueryObservable run() {
      Set<String> tables = statement.tables == null
          ? Collections.<String>emptySet() : statement.tables;
      return db.createQuery(tables, statement.sql, args);
    }
  }
}
