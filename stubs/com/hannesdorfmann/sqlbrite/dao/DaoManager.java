// Stand-in for the sqlbrite-dao library (com.hannesdorfmann.sqlbrite.dao), written for this
// project from what its callers need; the library itself is not served here.
package com.hannesdorfmann.sqlbrite.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

import com.squareup.sqlbrite.BriteDatabase;
import com.squareup.sqlbrite.SqlBrite;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.schedulers.Schedulers;

/**
 * Owns one SQLite database shared by a set of {@link Dao}s. The file is opened on first use; when
 * it is new, every Dao's createTable runs, and when its version is older than the one given here,
 * every Dao's onUpgrade runs, in the order the Daos were added. Queries are observed on
 * Schedulers.io().
 *
 * <pre>
 * DaoManager.with(context).databaseName("app.sqlite").version(3).add(dao1).add(dao2)
 *     .logging(true).build();
 * </pre>
 */
public class DaoManager {

  private static final String TAG = "DaoManager";

  private final OpenHelper openHelper;
  private final BriteDatabase db;

  private DaoManager(Builder builder) {
    openHelper = new OpenHelper(builder.context, builder.databaseName, builder.version,
        builder.daos);
    SqlBrite sqlBrite = SqlBrite.create(new SqlBrite.Logger() {
      @Override public void log(String message) {
        Log.d(TAG, message);
      }
    });
    db = sqlBrite.wrapDatabaseHelper(openHelper, Schedulers.io());
    db.setLoggingEnabled(builder.logging);
    for (Dao dao : builder.daos) {
      dao.setBriteDatabase(db);
    }
  }

  /** Closes the database; it opens again on next use. */
  public void close() {
    db.close();
  }

  public static Builder with(Context context) {
    return new Builder(context);
  }

  /** Collects the settings of a DaoManager. */
  public static class Builder {

    private final Context context;
    private String databaseName;
    private int version = 1;
    private boolean logging;
    private final List<Dao> daos = new ArrayList<Dao>();

    Builder(Context context) {
      if (context == null) {
        throw new NullPointerException("context == null");
      }
      Context app = context.getApplicationContext();
      this.context = app != null ? app : context;
    }

    /** The database file name; null keeps the database in memory. */
    public Builder databaseName(String databaseName) {
      this.databaseName = databaseName;
      return this;
    }

    /** The schema version, 1 or more. */
    public Builder version(int version) {
      if (version < 1) {
        throw new IllegalArgumentException("version must be >= 1, was " + version);
      }
      this.version = version;
      return this;
    }

    public Builder add(Dao dao) {
      if (dao == null) {
        throw new NullPointerException("dao == null");
      }
      daos.add(dao);
      return this;
    }

    /** Turns sqlbrite's statement log (tag "DaoManager") on or off. */
    public Builder logging(boolean logging) {
      this.logging = logging;
      return this;
    }

    public DaoManager build() {
      return new DaoManager(this);
    }
  }

  private static final class OpenHelper extends SQLiteOpenHelper {

    private final List<Dao> daos;

    OpenHelper(Context context, String name, int version, List<Dao> daos) {
      super(context, name, null, version);
      this.daos = Collections.unmodifiableList(new ArrayList<Dao>(daos));
    }

    @Override public void onCreate(SQLiteDatabase database) {
      for (Dao dao : daos) {
        dao.createTable(database);
      }
    }

    @Override public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
      for (Dao dao : daos) {
        dao.onUpgrade(database, oldVersion, newVersion);
      }
    }
  }
}
