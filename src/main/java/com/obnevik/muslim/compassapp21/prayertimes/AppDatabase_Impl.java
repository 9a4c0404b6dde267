/*
 * Defines the concrete Room database for the app's prayer-time data: seven tables for calculation
 * methods, prayer times, schools, cities, update logs, Islamic calendar entries and reminders,
 * plus one data-access object for each. createOpenHelper hands Room a delegate that creates the
 * tables on a fresh install, checks the on-disk schema against the expected one, drops everything
 * on a destructive migration and sets up each opened connection. createInvalidationTracker names
 * the tables whose changes observers can follow. clearAllTables empties every table in one
 * transaction. The DAO getters each build their object on first use and then return that same
 * instance, all sharing this database.
 */
package com.obnevik.muslim.compassapp21.prayertimes;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.CalculationMethodDao;
import app.dao.CalculationMethodDaoImpl;
import app.dao.CityDao;
import app.dao.CityDaoImpl;
import app.dao.IslamicCalendarDao;
import app.dao.IslamicCalendarDaoImpl;
import app.dao.PrayerTimeDao;
import app.dao.PrayerTimeDaoImpl;
import app.dao.ReminderDao;
import app.dao.ReminderDaoImpl;
import app.dao.SchoolDao;
import app.dao.SchoolDaoImpl;
import app.dao.UpdateLogDao;
import app.dao.UpdateLogDaoImpl;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled once by its getter below; volatile lets the unlocked
  // first read in a getter see a fully built object that another thread published.
  public volatile IslamicCalendarDao _islamicCalendarDao;

  public volatile CityDao _cityDao;

  public volatile SchoolDao _schoolDao;

  public volatile CalculationMethodDao _calculationMethodDao;

  public volatile PrayerTimeDao _prayerTimeDao;

  public volatile UpdateLogDao _updateLogDao;

  public volatile ReminderDao _reminderDao;

  // Room calls this once while building the database; the tracker can only report changes for the
  // table names passed in.
  @Override
  public InvalidationTracker createInvalidationTracker() {
    // Both maps are empty: no table has a full-text shadow table and no view depends on these
    // tables, so only the seven plain tables are tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "CalculationMethodEntity", "PrayerTimeEntity", "SchoolEntity", "CityEntity", "UpdateLogEntity", "IslamicCalendarEntity", "ReminderEntity");
  }

  // Wraps the schema delegate in a RoomOpenHelper at schema version 3, together with the expected
  // identity hash and a legacy hash, then asks the configured factory for the actual SQLite
  // helper.
  @Override
  public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Room calls the delegate's methods at fixed points: createAllTables on a new file,
    // onValidateSchema after a migration or when the stored hash needs checking, dropAllTables on
    // a destructive fallback, and onOpen every time a connection opens.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Column names such as `order` are backquoted because ORDER is an SQL keyword; every
        // statement uses IF NOT EXISTS, so running it against existing tables leaves them as they
        // are.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CalculationMethodEntity` (`isha` TEXT, `oId` TEXT NOT NULL, `name` TEXT, `fajr` TEXT, `order` INTEGER, `selected` INTEGER NOT NULL, PRIMARY KEY(`oId`))");
        // Each prayer-time row may point to a city, a calculation method and a school. The three
        // id columns are nullable, so a row can leave any of them unset. Once foreign keys are on,
        // a non-null id with no matching oId in its parent table is rejected. Deleting a parent
        // row that is still referenced also fails, because of NO ACTION.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `PrayerTimeEntity` (`oId` TEXT NOT NULL, `fajr` TEXT, `sunrise` TEXT, `dhuhr` TEXT, `asr` TEXT, `maghrib` TEXT, `Isha` TEXT, `fajrMin` INTEGER, `sunriseMin` INTEGER, `dhuhrMin` INTEGER, `asrMin` INTEGER, `maghribMin` INTEGER, `IshaMin` INTEGER, `date` INTEGER, `cityId` TEXT, `calculationMethodId` TEXT, `schoolId` TEXT, PRIMARY KEY(`oId`), FOREIGN KEY(`cityId`) REFERENCES `CityEntity`(`oId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`calculationMethodId`) REFERENCES `CalculationMethodEntity`(`oId`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`schoolId`) REFERENCES `SchoolEntity`(`oId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `SchoolEntity` (`oId` TEXT NOT NULL, `name` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`oId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CityEntity` (`oId` TEXT NOT NULL, `name` TEXT, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `isAState` INTEGER NOT NULL, `qibladegree` REAL NOT NULL, `order` INTEGER, `stateName` TEXT, `countryId` TEXT, `countryName` TEXT, `selected` INTEGER NOT NULL, PRIMARY KEY(`oId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UpdateLogEntity` (`key` TEXT NOT NULL, `lastUpdated` INTEGER, PRIMARY KEY(`key`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `IslamicCalendarEntity` (`oId` TEXT NOT NULL, `name` TEXT, `date` INTEGER, PRIMARY KEY(`oId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ReminderEntity` (`oId` TEXT NOT NULL, `vibrate` INTEGER NOT NULL, `soundLevel` INTEGER NOT NULL, `days` TEXT, `snooze` INTEGER NOT NULL, `offset` INTEGER NOT NULL, `ringtoneUri` TEXT, `ringtoneName` TEXT, PRIMARY KEY(`oId`))");
        // Room keeps its bookkeeping in room_master_table, one row with id 42 holding the schema
        // identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This literal must stay equal to the first hash passed to RoomOpenHelper after the
        // delegate. On later opens Room compares the stored value with that one to decide whether
        // the file matches this schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ce9d4811963ca3884108b52db5dee225')");
      }

      // Runs only when Room falls back to rebuilding the database, so every row in all seven
      // tables is lost before createAllTables runs again.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `CalculationMethodEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `PrayerTimeEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `SchoolEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `CityEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `UpdateLogEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `IslamicCalendarEntity`");
        _db.execSQL("DROP TABLE IF EXISTS `ReminderEntity`");
        // Callbacks registered on the database builder are told after the drops, so they see the
        // emptied database.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs after createAllTables on a brand-new file; tables already exist when the registered
      // callbacks are notified.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs on every open, including after create or migration. The steps are ordered so that the
      // callbacks get a connection that is fully set up.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Saved first so the base class holds this connection before the tracker setup and the
        // callbacks use it.
        mDatabase = _db;
        // SQLite turns foreign-key enforcement off for each new connection, so it must be switched
        // on here for the PrayerTimeEntity references to be checked at all.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Installs the tracking the InvalidationTracker needs on this connection; it has to happen
        // before any writes, or those writes will not be reported to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing needs preparing before a migration runs.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text sync triggers that remain after a migration. No table here is a
        // full-text table, so there is normally nothing to drop.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Builds the expected description of each table in turn, reads the real one from the file
      // and compares them. It returns at the first mismatch, so later tables are not examined.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The Column arguments are name, declared type, not-null flag, position in the primary key
        // (0 means not part of it), default value and source. For example, oId is TEXT, not null
        // and primary-key position 1, matching `oId` TEXT NOT NULL with PRIMARY KEY(`oId`) in
        // createAllTables.
        final HashMap<String, TableInfo.Column> _columnsCalculationMethodEntity = new HashMap<String, TableInfo.Column>(6);
        _columnsCalculationMethodEntity.put("isha", new TableInfo.Column("isha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationMethodEntity.put("oId", new TableInfo.Column("oId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationMethodEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationMethodEntity.put("fajr", new TableInfo.Column("fajr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationMethodEntity.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCalculationMethodEntity.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCalculationMethodEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCalculationMethodEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCalculationMethodEntity = new TableInfo("CalculationMethodEntity", _columnsCalculationMethodEntity, _foreignKeysCalculationMethodEntity, _indicesCalculationMethodEntity);
        // Reads the columns, foreign keys and indices that actually exist for the named table on
        // the open file.
        final TableInfo _existingCalculationMethodEntity = TableInfo.read(_db, "CalculationMethodEntity");
        // If the file's table differs in any column, type, nullability, key or index, Room gets a
        // failed result. The message lists the expected and found descriptions so the difference
        // can be spotted.
        if (! _infoCalculationMethodEntity.equals(_existingCalculationMethodEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CalculationMethodEntity(com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity).\n"
                  + " Expected:\n" + _infoCalculationMethodEntity + "\n"
                  + " Found:\n" + _existingCalculationMethodEntity);
        }
        // The map size matches the seventeen columns declared for PrayerTimeEntity; all but oId
        // are nullable, which mirrors the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsPrayerTimeEntity = new HashMap<String, TableInfo.Column>(17);
        _columnsPrayerTimeEntity.put("oId", new TableInfo.Column("oId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("fajr", new TableInfo.Column("fajr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("sunrise", new TableInfo.Column("sunrise", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("dhuhr", new TableInfo.Column("dhuhr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("asr", new TableInfo.Column("asr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("maghrib", new TableInfo.Column("maghrib", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("Isha", new TableInfo.Column("Isha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("fajrMin", new TableInfo.Column("fajrMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("sunriseMin", new TableInfo.Column("sunriseMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("dhuhrMin", new TableInfo.Column("dhuhrMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("asrMin", new TableInfo.Column("asrMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("maghribMin", new TableInfo.Column("maghribMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("IshaMin", new TableInfo.Column("IshaMin", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("cityId", new TableInfo.Column("cityId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("calculationMethodId", new TableInfo.Column("calculationMethodId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPrayerTimeEntity.put("schoolId", new TableInfo.Column("schoolId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // These three entries must match the FOREIGN KEY clauses in createAllTables exactly,
        // including table, actions and column lists; changing one side alone makes every open fail
        // validation.
        final HashSet<TableInfo.ForeignKey> _foreignKeysPrayerTimeEntity = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysPrayerTimeEntity.add(new TableInfo.ForeignKey("CityEntity", "NO ACTION", "NO ACTION", Arrays.asList("cityId"), Arrays.asList("oId")));
        _foreignKeysPrayerTimeEntity.add(new TableInfo.ForeignKey("CalculationMethodEntity", "NO ACTION", "NO ACTION", Arrays.asList("calculationMethodId"), Arrays.asList("oId")));
        _foreignKeysPrayerTimeEntity.add(new TableInfo.ForeignKey("SchoolEntity", "NO ACTION", "NO ACTION", Arrays.asList("schoolId"), Arrays.asList("oId")));
        final HashSet<TableInfo.Index> _indicesPrayerTimeEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPrayerTimeEntity = new TableInfo("PrayerTimeEntity", _columnsPrayerTimeEntity, _foreignKeysPrayerTimeEntity, _indicesPrayerTimeEntity);
        final TableInfo _existingPrayerTimeEntity = TableInfo.read(_db, "PrayerTimeEntity");
        if (! _infoPrayerTimeEntity.equals(_existingPrayerTimeEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "PrayerTimeEntity(com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity).\n"
                  + " Expected:\n" + _infoPrayerTimeEntity + "\n"
                  + " Found:\n" + _existingPrayerTimeEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSchoolEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSchoolEntity.put("oId", new TableInfo.Column("oId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSchoolEntity.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSchoolEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSchoolEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSchoolEntity = new TableInfo("SchoolEntity", _columnsSchoolEntity, _foreignKeysSchoolEntity, _indicesSchoolEntity);
        final TableInfo _existingSchoolEntity = TableInfo.read(_db, "SchoolEntity");
        if (! _infoSchoolEntity.equals(_existingSchoolEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SchoolEntity(com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity).\n"
                  + " Expected:\n" + _infoSchoolEntity + "\n"
                  + " Found:\n" + _existingSchoolEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsCityEntity = new HashMap<String, TableInfo.Column>(11);
        _columnsCityEntity.put("oId", new TableInfo.Column("oId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // lat, lng and qibladegree are REAL and NOT NULL, so a city row cannot store a missing
        // coordinate.
        _columnsCityEntity.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("isAState", new TableInfo.Column("isAState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("qibladegree", new TableInfo.Column("qibladegree", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("order", new TableInfo.Column("order", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("stateName", new TableInfo.Column("stateName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("countryId", new TableInfo.Column("countryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityEntity.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityEntity = new TableInfo("CityEntity", _columnsCityEntity, _foreignKeysCityEntity, _indicesCityEntity);
        final TableInfo _existingCityEntity = TableInfo.read(_db, "CityEntity");
        if (! _infoCityEntity.equals(_existingCityEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "CityEntity(com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity).\n"
                  + " Expected:\n" + _infoCityEntity + "\n"
                  + " Found:\n" + _existingCityEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsUpdateLogEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsUpdateLogEntity.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUpdateLogEntity.put("lastUpdated", new TableInfo.Column("lastUpdated", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUpdateLogEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUpdateLogEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUpdateLogEntity = new TableInfo("UpdateLogEntity", _columnsUpdateLogEntity, _foreignKeysUpdateLogEntity, _indicesUpdateLogEntity);
        final TableInfo _existingUpdateLogEntity = TableInfo.read(_db, "UpdateLogEntity");
        if (! _infoUpdateLogEntity.equals(_existingUpdateLogEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UpdateLogEntity(com.obnevik.muslim.compassapp21.prayertimes.entity.UpdateLogEntity).\n"
                  + " Expected:\n" + _infoUpdateLogEntity + "\n"
                  + " Found:\n" + _existingUpdateLogEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsIslamicCalendarEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsIslamicCalendarEntity.put("oId", new TableInfo.Column("oId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIslamicCalendarEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsIslamicCalendarEntity.put("date", new TableInfo.Column("date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysIslamicCalendarEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesIslamicCalendarEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoIslamicCalendarEntity = new TableInfo("IslamicCalendarEntity", _columnsIslamicCalendarEntity, _foreignKeysIslamicCalendarEntity, _indicesIslamicCalendarEntity);
        final TableInfo _existingIslamicCalendarEntity = TableInfo.read(_db, "IslamicCalendarEntity");
        if (! _infoIslamicCalendarEntity.equals(_existingIslamicCalendarEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "IslamicCalendarEntity(com.obnevik.muslim.compassapp21.prayertimes.entity.IslamicCalendarEntity).\n"
                  + " Expected:\n" + _infoIslamicCalendarEntity + "\n"
                  + " Found:\n" + _existingIslamicCalendarEntity);
        }
        // In ReminderEntity the vibrate, soundLevel, snooze and offset columns are NOT NULL, while
        // days and the two ringtone columns may be null.
        final HashMap<String, TableInfo.Column> _columnsReminderEntity = new HashMap<String, TableInfo.Column>(8);
        _columnsReminderEntity.put("oId", new TableInfo.Column("oId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderEntity.put("vibrate", new TableInfo.Column("vibrate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderEntity.put("soundLevel", new TableInfo.Column("soundLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderEntity.put("days", new TableInfo.Column("days", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderEntity.put("snooze", new TableInfo.Column("snooze", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderEntity.put("offset", new TableInfo.Column("offset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderEntity.put("ringtoneUri", new TableInfo.Column("ringtoneUri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReminderEntity.put("ringtoneName", new TableInfo.Column("ringtoneName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReminderEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReminderEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReminderEntity = new TableInfo("ReminderEntity", _columnsReminderEntity, _foreignKeysReminderEntity, _indicesReminderEntity);
        final TableInfo _existingReminderEntity = TableInfo.read(_db, "ReminderEntity");
        if (! _infoReminderEntity.equals(_existingReminderEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "ReminderEntity(com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity).\n"
                  + " Expected:\n" + _infoReminderEntity + "\n"
                  + " Found:\n" + _existingReminderEntity);
        }
        // Reached only when all seven tables match; a null message goes with a valid result.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ce9d4811963ca3884108b52db5dee225", "21d8ffe0a060cb104b1582156cdca94d");
    // The database name comes from Room's configuration; the helper from the factory receives the
    // RoomOpenHelper built above as its callback.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Deletes every row from every table but keeps the tables, so the schema and its hash stay
  // valid.
  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database was built to allow it, because the
    // deletes and VACUUM below can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Foreign keys are switched off while clearing, so the tables can be emptied in any order.
    try {
      _db.execSQL("PRAGMA foreign_keys = FALSE");
      // Taking the transaction through the base class also lets Room's invalidation tracking see
      // the changes. If any DELETE throws, the missing setTransactionSuccessful causes
      // endTransaction to roll all the deletes back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `CalculationMethodEntity`");
      _db.execSQL("DELETE FROM `PrayerTimeEntity`");
      _db.execSQL("DELETE FROM `SchoolEntity`");
      _db.execSQL("DELETE FROM `CityEntity`");
      _db.execSQL("DELETE FROM `UpdateLogEntity`");
      _db.execSQL("DELETE FROM `IslamicCalendarEntity`");
      _db.execSQL("DELETE FROM `ReminderEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Turns enforcement back on, whether or not the deletes succeeded.
      _db.execSQL("PRAGMA foreign_keys = TRUE");
      // A full checkpoint writes pending write-ahead-log pages into the main file before VACUUM
      // shrinks it. The returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction, so it is skipped if the connection is still in one, for
      // example when the caller began a transaction around this call.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Returns an empty list: no automatic migrations are declared, so any change between schema
  // versions needs a migration supplied elsewhere or a destructive fallback.
  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // The empty set means Room requires no AutoMigrationSpec instances from the builder.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Maps each DAO interface to the converter classes its implementation reports needing; Room uses
  // this when it is built to check that every required converter was supplied.
  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(IslamicCalendarDao.class, IslamicCalendarDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CityDao.class, CityDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(SchoolDao.class, SchoolDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CalculationMethodDao.class, CalculationMethodDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PrayerTimeDao.class, PrayerTimeDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(UpdateLogDao.class, UpdateLogDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(ReminderDao.class, ReminderDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Double-checked locking: the fast path returns the object without locking, and the locked check
  // stops two threads from both creating one. The same pattern repeats in each getter below.
  @Override
  public CalculationMethodDao getCalculationMethodDao() {
    if (_calculationMethodDao != null) {
      return _calculationMethodDao;
    } else {
      synchronized(this) {
        if(_calculationMethodDao == null) {
          // The implementation receives this database, so every DAO runs its queries over the same
          // open helper and tracker.
          _calculationMethodDao = new CalculationMethodDaoImpl(this);
        }
        return _calculationMethodDao;
      }
    }
  }

  // The first call creates the CityDaoImpl under the lock; later calls return that same object.
  @Override
  public CityDao getCityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  // Same lazy, once-only creation as above, for the Islamic calendar DAO.
  @Override
  public IslamicCalendarDao getIslamicCalendarDao() {
    if (_islamicCalendarDao != null) {
      return _islamicCalendarDao;
    } else {
      synchronized(this) {
        if(_islamicCalendarDao == null) {
          _islamicCalendarDao = new IslamicCalendarDaoImpl(this);
        }
        return _islamicCalendarDao;
      }
    }
  }

  // Same lazy, once-only creation, for the prayer-time DAO, whose table has the foreign keys.
  @Override
  public PrayerTimeDao getPrayerTimeDao() {
    if (_prayerTimeDao != null) {
      return _prayerTimeDao;
    } else {
      synchronized(this) {
        if(_prayerTimeDao == null) {
          _prayerTimeDao = new PrayerTimeDaoImpl(this);
        }
        return _prayerTimeDao;
      }
    }
  }

  // Same lazy, once-only creation, for the reminder DAO.
  @Override
  public ReminderDao getReminderDao() {
    if (_reminderDao != null) {
      return _reminderDao;
    } else {
      synchronized(this) {
        if(_reminderDao == null) {
          _reminderDao = new ReminderDaoImpl(this);
        }
        return _reminderDao;
      }
    }
  }

  // Same lazy, once-only creation, for the school DAO.
  @Override
  public SchoolDao getSchoolDao() {
    if (_schoolDao != null) {
      return _schoolDao;
    } else {
      synchronized(this) {
        if(_schoolDao == null) {
          _schoolDao = new SchoolDaoImpl(this);
        }
        return _schoolDao;
      }
    }
  }

  // Same lazy, once-only creation, for the update-log DAO.
  @Override
  public UpdateLogDao getUpdateLogDao() {
    if (_updateLogDao != null) {
      return _updateLogDao;
    } else {
      synchronized(this) {
        if(_updateLogDao == null) {
          _updateLogDao = new UpdateLogDaoImpl(this);
        }
        return _updateLogDao;
      }
    }
  }
}
