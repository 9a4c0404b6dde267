/*
 * Room database implementation for two tables, worship_logs and read_juzes. createOpenHelper wires
 * in a RoomOpenHelper delegate that creates, drops, opens and validates the schema at version 1,
 * and createInvalidationTracker watches the same two tables for changes. DAO instances are created
 * lazily and kept in volatile fields, and clearAllTables empties both tables inside one
 * transaction. The columns are written twice, in the CREATE statements and in onValidateSchema,
 * and the two must stay in agreement.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import juzdao.JuzDao;
import juzdao.JuzDao_Impl;
import worshipdao.WorshipLogDao;
import worshipdao.WorshipLogDao_Impl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RtDatabase_Impl extends RtDatabase {
  // Volatile, so that under the double-checked locking in the getters, a thread that sees a
  // non-null reference also sees a fully built DAO.
  public volatile WorshipLogDao worshipLogDao;

  public volatile JuzDao juzDao;

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // 1 is the schema version, and the first hash string passed below must equal the value
    // createAllTables writes into room_master_table.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Every column is a NOT NULL INTEGER, and IF NOT EXISTS lets this run without error when a
        // table is already present.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `worship_logs` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `fajr` INTEGER NOT NULL, `dhuhr` INTEGER NOT NULL, `asr` INTEGER NOT NULL, `maghrib` INTEGER NOT NULL, `isha` INTEGER NOT NULL, `fasting` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `read_juzes` (`roomId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `number` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '41f812cdb04442b5073dec56c76fed62')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The tables are dropped before callbacks receive onDestructiveMigration, so each callback
        // sees a database without them.
        _db.execSQL("DROP TABLE IF EXISTS `worship_logs`");
        _db.execSQL("DROP TABLE IF EXISTS `read_juzes`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase and the invalidation tracker are set up before the registered onOpen callbacks
        // run, so both are in place when those callbacks receive the database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected shape of worship_logs. The Column arguments are name, type, not-null flag,
        // primary key position (1 for roomId, 0 otherwise), default value (none), and a final flag
        // set to 1 for every column.
        final HashMap<String, TableInfo.Column> _columnsWorshipLogs = new HashMap<String, TableInfo.Column>(8);
        _columnsWorshipLogs.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        _columnsWorshipLogs.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, 1));
        _columnsWorshipLogs.put("fajr", new TableInfo.Column("fajr", "INTEGER", true, 0, null, 1));
        _columnsWorshipLogs.put("dhuhr", new TableInfo.Column("dhuhr", "INTEGER", true, 0, null, 1));
        _columnsWorshipLogs.put("asr", new TableInfo.Column("asr", "INTEGER", true, 0, null, 1));
        _columnsWorshipLogs.put("maghrib", new TableInfo.Column("maghrib", "INTEGER", true, 0, null, 1));
        _columnsWorshipLogs.put("isha", new TableInfo.Column("isha", "INTEGER", true, 0, null, 1));
        _columnsWorshipLogs.put("fasting", new TableInfo.Column("fasting", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWorshipLogs = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWorshipLogs = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWorshipLogs = new TableInfo("worship_logs", _columnsWorshipLogs, _foreignKeysWorshipLogs, _indicesWorshipLogs);
        final TableInfo _existingWorshipLogs = TableInfo.read(_db, "worship_logs");
        // Compares the expected table with the one read from disk. The first table that differs
        // stops validation with a message showing both Expected and Found, so read_juzes is not
        // checked after a worship_logs mismatch.
        if (! _infoWorshipLogs.equals(_existingWorshipLogs)) {
          return new RoomOpenHelper.ValidationResult(false, "worship_logs(com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtWorshipLog).\n"
                  + " Expected:\n" + _infoWorshipLogs + "\n"
                  + " Found:\n" + _existingWorshipLogs);
        }
        final HashMap<String, TableInfo.Column> _columnsReadJuzes = new HashMap<String, TableInfo.Column>(2);
        _columnsReadJuzes.put("roomId", new TableInfo.Column("roomId", "INTEGER", true, 1, null, 1));
        _columnsReadJuzes.put("number", new TableInfo.Column("number", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReadJuzes = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReadJuzes = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReadJuzes = new TableInfo("read_juzes", _columnsReadJuzes, _foreignKeysReadJuzes, _indicesReadJuzes);
        final TableInfo _existingReadJuzes = TableInfo.read(_db, "read_juzes");
        if (! _infoReadJuzes.equals(_existingReadJuzes)) {
          return new RoomOpenHelper.ValidationResult(false, "read_juzes(com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtJuz).\n"
                  + " Expected:\n" + _infoReadJuzes + "\n"
                  + " Found:\n" + _existingReadJuzes);
        }
        // Both tables matched, so the database opens normally.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "41f812cdb04442b5073dec56c76fed62", "e5c960dd47ecbc77b4d1c84b454c7c29");
    // The helper opens the file named in configuration.name with the Room callback attached, and
    // the factory from the configuration supplies the concrete SQLite helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only these two tables are observed, with no shadow tables or views, so tables not listed
    // here produce no change notifications.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "worship_logs","read_juzes");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread, because the deletes, checkpoint and VACUUM all run
    // synchronously.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Both deletes share one transaction. If either fails, setTransactionSuccessful is skipped
      // and endTransaction rolls both back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `worship_logs`");
      _db.execSQL("DELETE FROM `read_juzes`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint runs after the transaction closes, whether or not the deletes succeeded,
      // and the cursor that query returns is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it runs only here and only when no
      // transaction is open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Lazily creates the DAO once, guarded by double-checked locking.
  @Override
  public WorshipLogDao getWorshipDao() {
    if (worshipLogDao != null) {
      return worshipLogDao;
    } else {
      synchronized(this) {
        if(worshipLogDao == null) {
          worshipLogDao = new WorshipLogDao_Impl(this);
        }
        return worshipLogDao;
      }
    }
  }

  @Override
  public JuzDao getTrackerDao() {
    if (juzDao != null) {
      return juzDao;
    } else {
      synchronized(this) {
        if(juzDao == null) {
          juzDao = new JuzDao_Impl(this);
        }
        return juzDao;
      }
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto migrations are declared, so this list is empty and no specs are required below.
    return new ArrayList<Migration>();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keys are the DAO interfaces, and values are the converter lists that their implementations
    // report.
    _typeConvertersMap.put(WorshipLogDao.class, WorshipLogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(JuzDao.class, JuzDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }
}
