/*
 * Room database implementation for a single table of quiz questions: one text key and two text
 * columns. createOpenHelper wires a RoomOpenHelper delegate that creates the table and identity
 * row and forwards create, open and destructive-migration events to the registered callbacks. The
 * delegate also checks the on-disk schema against the expected columns. The invalidation tracker
 * watches that same table. getQuestionDao lazily builds one QuizDao that later callers reuse.
 * clearAllTables empties the table in a transaction, then checkpoints and vacuums the file.
 */
package com.obnevik.muslim.compassapp21.quiz.database;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.QuizDao;
import dao.QuizDao_Impl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class QuestionDatabase_Impl extends QuestionDatabase {
  /**
   * volatile lets the unlocked null check in getQuestionDao see an instance published by another
   * thread.
   */
  public volatile QuizDao _questionDao;

  // Builds the open helper that creates, opens and validates the question table.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The 1 is the schema version this delegate describes.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // questionId is the primary key, so a second row with the same id conflicts. All three
        // columns reject null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `qm_question_table` (`questionId` TEXT NOT NULL, `text` TEXT NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`questionId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. It is the same string as the first hash passed to RoomOpenHelper
        // below, and the two must change together.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d03f2e816d64e6efe1f177d5ea1671d')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the question table, then calls onDestructiveMigration on each callback with the same
        // handle. Null callbacks skip the loop.
        _db.execSQL("DROP TABLE IF EXISTS `qm_question_table`");
        if (QuestionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuestionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            QuestionDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the database file is first created; each callback receives the new
        // handle.
        if (QuestionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuestionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            QuestionDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is assigned before the tracker starts and before the callbacks receive onOpen,
        // so all of them see this handle.
        QuestionDatabase_Impl.this.mDatabase = _db;
        QuestionDatabase_Impl.this.internalInitInvalidationTracker(_db);
        if (QuestionDatabase_Impl.this.mCallbacks != null) {
          for (int _i = 0, _size = QuestionDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
            QuestionDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text-search sync triggers after a migration. This schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each Column lists name, type, not-null flag, position in the primary key (1 for
        // questionId, 0 for the others), default value and how it was created.
        final HashMap<String, TableInfo.Column> _columnsQmQuestionTable = new HashMap<String, TableInfo.Column>(3);
        _columnsQmQuestionTable.put("questionId", new TableInfo.Column("questionId", "TEXT", true, 1, null, 1));
        _columnsQmQuestionTable.put("text", new TableInfo.Column("text", "TEXT", true, 0, null, 1));
        _columnsQmQuestionTable.put("answers", new TableInfo.Column("answers", "TEXT", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQmQuestionTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQmQuestionTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQmQuestionTable = new TableInfo("qm_question_table", _columnsQmQuestionTable, _foreignKeysQmQuestionTable, _indicesQmQuestionTable);
        // TableInfo.read describes the live table the same way. Any difference in columns, foreign
        // keys or indices fails validation, and both descriptions go into the message.
        final TableInfo _existingQmQuestionTable = TableInfo.read(_db, "qm_question_table");
        if (! _infoQmQuestionTable.equals(_existingQmQuestionTable)) {
          return new RoomOpenHelper.ValidationResult(false, "qm_question_table(com.obnevik.muslim.compassapp21.quiz.models.QuizQuestion).\n"
                  + " Expected:\n" + _infoQmQuestionTable + "\n"
                  + " Found:\n" + _existingQmQuestionTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "2d03f2e816d64e6efe1f177d5ea1671d", "33e727dc38898abdb0e64d66f4942a25");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration picks the concrete SQLite helper. This method
    // supplies only the name and the callback.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Rejects calls from the main thread unless main-thread queries were allowed, since the delete
    // and VACUUM block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `qm_question_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint sits in finally, so it runs even when the delete throws. FULL copies the
      // write-ahead log back into the main file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    // With no shadow tables or views, the tracker observes only qm_question_table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "qm_question_table");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Lists the converter classes the DAO needs, so Room can check that each one was supplied to
    // the builder.
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No auto-migrations are declared, so the spec map is not read.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  public QuizDao getQuestionDao() {
    // Double-checked locking: once the DAO is built, the fast path skips the lock. The second null
    // check inside synchronized stops two threads from each creating a QuizDao_Impl.
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuizDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }
}
