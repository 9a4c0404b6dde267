/*
 * Room's database implementation for one table, adm_tasbeeh_counter, at schema version 1.
 * createOpenHelper builds a delegate that creates, drops and validates that table and forwards
 * lifecycle events to registered callbacks. It then hands that delegate to the configured SQLite
 * helper factory. The DAO is created lazily once and shared, and clearAllTables empties the table
 * and compacts the file.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.db;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class CounterDatabase_Impl extends CounterDatabase {
    /**
     * Volatile, so the unlocked read in getCounterDao sees a fully built DAO once another thread
     * has set it.
     */
    public volatile CounterDao _counterDao;

    @Override
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The argument is the schema version that RoomOpenHelper compares with the version of the
        // stored database.
        RoomOpenHelper.Delegate callback = new RoomOpenHelper.Delegate(1) {

            @Override
            public void createAllTables(SupportSQLiteDatabase _db) {
                // Column names and types here must stay in step with the expected description
                // built in onValidateSchema below, or the check there fails.
                _db.execSQL("CREATE TABLE IF NOT EXISTS `adm_tasbeeh_counter` (`target` INTEGER, `name` TEXT, `currentCount` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is also the first string passed to RoomOpenHelper below, so both must change
                // together.
                _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03697922397faa18fb38ded9ac608edf')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase _db) {
                // Drops the table, then calls onDestructiveMigration with the same handle on every callback.
                _db.execSQL("DROP TABLE IF EXISTS `adm_tasbeeh_counter`");
                if (CounterDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = CounterDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        CounterDatabase_Impl.this.mCallbacks.get(_i).onDestructiveMigration(_db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase _db) {
                if (CounterDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = CounterDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        CounterDatabase_Impl.this.mCallbacks.get(_i).onCreate(_db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase _db) {
                // The open handle is stored before the invalidation tracker is set up on it and
                // before callbacks run, so both see a usable database.
                CounterDatabase_Impl.this.mDatabase = _db;
                CounterDatabase_Impl.this.internalInitInvalidationTracker(_db);
                if (CounterDatabase_Impl.this.mCallbacks != null) {
                    for (int _i = 0, _size = CounterDatabase_Impl.this.mCallbacks.size(); _i < _size; _i++) {
                        CounterDatabase_Impl.this.mCallbacks.get(_i).onOpen(_db);
                    }
                }
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase _db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase _db) {
                DBUtil.dropFtsSyncTriggers(_db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
                // Each Column gives name, type, not-null flag, primary-key position, default value
                // and origin. Only id has position 1, making it the sole primary key, and no
                // column is NOT NULL.
                HashMap<String, TableInfo.Column> _columnsAdmTasbeehCounter = new HashMap<>(4);
                _columnsAdmTasbeehCounter.put("target", new TableInfo.Column("target", "INTEGER", false, 0, (String) null, 1));
                _columnsAdmTasbeehCounter.put("name", new TableInfo.Column("name", "TEXT", false, 0, (String) null, 1));
                _columnsAdmTasbeehCounter.put("currentCount", new TableInfo.Column("currentCount", "INTEGER", false, 0, (String) null, 1));
                _columnsAdmTasbeehCounter.put("id", new TableInfo.Column("id", "INTEGER", false, 1, (String) null, 1));
                HashSet<TableInfo.ForeignKey> _foreignKeysAdmTasbeehCounter = new HashSet<>(0);
                HashSet<TableInfo.Index> _indicesAdmTasbeehCounter = new HashSet<>(0);
                TableInfo _infoAdmTasbeehCounter = new TableInfo("adm_tasbeeh_counter", _columnsAdmTasbeehCounter, _foreignKeysAdmTasbeehCounter, _indicesAdmTasbeehCounter);
                // Reads the live table's columns, foreign keys and indices from SQLite so they can
                // be compared with the expected description.
                TableInfo _existingAdmTasbeehCounter = TableInfo.read(_db, "adm_tasbeeh_counter");
                if (_infoAdmTasbeehCounter.equals(_existingAdmTasbeehCounter)) {
                    return new RoomOpenHelper.ValidationResult(true, (String) null);
                }
                // The failure message names the table and entity and prints both descriptions, so
                // the mismatched column can be spotted.
                return new RoomOpenHelper.ValidationResult(false, "adm_tasbeeh_counter(com.obnevik.muslim.compassapp21.tasbeeh.db.CounterEntity).\n Expected:\n" + _infoAdmTasbeehCounter + "\n Found:\n" + _existingAdmTasbeehCounter);
            }
        };
        // The two hashes are the schema identity hash, checked against room_master_table, and a
        // legacy hash for older databases.
        SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(new RoomOpenHelper(configuration, callback, "03697922397faa18fb38ded9ac608edf", "6da4e4a8fad2f1c78ea6e5c03a8f333f")).build();
        return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    }

    @Override
    public InvalidationTracker createInvalidationTracker() {
        // No shadow tables or views are mapped, and only adm_tasbeeh_counter is watched for
        // changes.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "adm_tasbeeh_counter");
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread, since the delete and VACUUM below block on disk.
        super.assertNotMainThread();
        final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            _db.execSQL("DELETE FROM `adm_tasbeeh_counter`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint moves pending changes into the
            // main file, and VACUUM then shrinks it. VACUUM cannot run inside a transaction, hence
            // the check.
            _db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!_db.inTransaction()) {
                _db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public CounterDao getCounterDao() {
        CounterDao counterDao;
        // Double-checked locking: the fast path skips the lock once the DAO exists. The second
        // check inside the lock stops two threads from each creating one.
        if (this._counterDao != null) {
            return this._counterDao;
        }
        synchronized (this) {
            if (this._counterDao == null) {
                this._counterDao = new CounterDaoImpl(this);
            }
            counterDao = this._counterDao;
        }
        return counterDao;
    }

    @Override
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
        // No automatic migrations exist, so an empty list is returned.
        return Arrays.asList(new Migration[0]);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        // Type converters the DAO needs are listed by the DAO implementation itself.
        _typeConvertersMap.put(CounterDao.class, CounterDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
