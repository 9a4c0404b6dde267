/*
 * Builds and checks the SQLite schema behind the app's Room database: dua_table, hadith_table and
 * ayat_table, plus Room's room_master_table. createOpenHelper wraps an anonymous
 * RoomOpenHelper.Delegate at schema version 2, whose methods create, drop and validate those
 * tables and pass lifecycle events on to any registered callbacks. The three DAO getters each
 * lazily create one implementation bound to this database and cache it in a volatile field.
 * clearAllTables empties the three tables in one transaction, then runs a full WAL checkpoint and,
 * depending on c1(), a VACUUM.
 */
package com.obnevik.muslim.compassapp21.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.MenuDao;
import dao.MenuDao_Impl;
import dao.QuoteDao;
import dao.QuoteDao_Impl;
import dao.TranslationDao;
import dao.TranslationDao_Impl;
import t9.d_2;
import v9.g_2;
import v9.h_2;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Cached MenuDao, null until getMenuDao first runs; the field names don't follow the getter
     * order, since secondDao holds the TranslationDao and thirdDao the QuoteDao.
     */
    public volatile MenuDao firstDao;
    public volatile QuoteDao thirdDao;
    public volatile TranslationDao secondDao;

    @Override // com.obnevik.muslim.compassapp21.database.AppDatabase
    public MenuDao getMenuDao() {
        MenuDao menuDao;
        // Fast path without the lock; because the field is volatile, a non-null read sees a fully
        // built MenuDao_Impl.
        if (this.firstDao != null) {
            return this.firstDao;
        }
        // Re-checked under the monitor so two threads that both saw null still create only one
        // instance; all three getters lock on this, so their first calls briefly wait on each
        // other.
        synchronized (this) {
            if (this.firstDao == null) {
                this.firstDao = new MenuDao_Impl(this);
            }
            menuDao = this.firstDao;
        }
        return menuDao;
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Clearing is refused on the main thread before any transaction is opened.
        super.assertNotMainThread();
        g_2 supportDatabaseWritableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // The three DELETEs share one transaction: if one throws, setTransactionSuccessful is
            // skipped and endTransaction rolls the whole batch back, so the tables are never left
            // partly emptied.
            super.beginTransaction();
            supportDatabaseWritableDatabase.s("DELETE FROM `dua_table`");
            supportDatabaseWritableDatabase.s("DELETE FROM `hadith_table`");
            supportDatabaseWritableDatabase.s("DELETE FROM `ayat_table`");
            super.setTransactionSuccessful();
        } finally {
            // Runs on success and failure alike so the transaction is always closed; the
            // checkpoint and the optional VACUUM below also run after a failed delete.
            super.endTransaction();
            supportDatabaseWritableDatabase.P0("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM is issued only when c1() returns false.
            if (!supportDatabaseWritableDatabase.c1()) {
                supportDatabaseWritableDatabase.s("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are tracked; observers can watch only
        // the three named tables.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "dua_table", "hadith_table", "ayat_table");
    }

    @Override // androidx.room.RoomDatabase
    public h_2 createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper openHelper = new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(2) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(g_2 supportDatabase) {
                // IF NOT EXISTS makes each CREATE harmless when the table already exists; in
                // dua_table only id and isFavorite are NOT NULL, so every text column may hold
                // null.
                supportDatabase.s("CREATE TABLE IF NOT EXISTS `dua_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `arabic` TEXT, `latin` TEXT, `translation` TEXT, `source` TEXT, `category` TEXT, `isFavorite` INTEGER NOT NULL)");
                supportDatabase.s("CREATE TABLE IF NOT EXISTS `hadith_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `arabic` TEXT, `translation` TEXT, `source` TEXT, `isFavorite` INTEGER NOT NULL)");
                supportDatabase.s("CREATE TABLE IF NOT EXISTS `ayat_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `arabic` TEXT, `source` TEXT, `translations` TEXT, `isFavorite` INTEGER NOT NULL)");
                // room_master_table keeps a single row, id 42, whose hash equals the first string
                // passed to RoomOpenHelper below; INSERT OR REPLACE overwrites that row rather
                // than adding a second.
                supportDatabase.s("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                supportDatabase.s("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '3b636c77d2a8610ae12c3eefcab1a08e')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(g_2 supportDatabase) {
                // room_master_table is left in place; only the three data tables are dropped
                // before callbacks hear of the destructive migration.
                supportDatabase.s("DROP TABLE IF EXISTS `dua_table`");
                supportDatabase.s("DROP TABLE IF EXISTS `hadith_table`");
                supportDatabase.s("DROP TABLE IF EXISTS `ayat_table`");
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> it = AppDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        it.next().onDestructiveMigration(supportDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(g_2 supportDatabase) {
                // mCallbacks may be null, in which case creation notifies nobody.
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> it = AppDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        it.next().onCreate(supportDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(g_2 supportDatabase) {
                // The handle is stored and the invalidation tracker initialised before any
                // callback runs, so an onOpen callback can already query and observe the database.
                AppDatabase_Impl.this.mDatabase = supportDatabase;
                AppDatabase_Impl.this.internalInitInvalidationTracker(supportDatabase);
                if (AppDatabase_Impl.this.mCallbacks != null) {
                    Iterator<RoomDatabase.Callback> it = AppDatabase_Impl.this.mCallbacks.iterator();
                    while (it.hasNext()) {
                        it.next().onOpen(supportDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(g_2 supportDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(g_2 supportDatabase) {
                t9.b_2.b(supportDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(g_2 supportDatabase) {
                // Expected dua_table layout, eight entries, one per column, with the map sized to
                // match; hadith_table and ayat_table below use five each.
                HashMap map = new HashMap(8);
                map.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                map.put("title", new d_2.a_2("title", "TEXT", false, 0, null, 1));
                map.put("arabic", new d_2.a_2("arabic", "TEXT", false, 0, null, 1));
                map.put("latin", new d_2.a_2("latin", "TEXT", false, 0, null, 1));
                map.put("translation", new d_2.a_2("translation", "TEXT", false, 0, null, 1));
                map.put("source", new d_2.a_2("source", "TEXT", false, 0, null, 1));
                map.put("category", new d_2.a_2("category", "TEXT", false, 0, null, 1));
                map.put("isFavorite", new d_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
                d_2 tableInfo = new d_2("dua_table", map, new HashSet(0), new HashSet(0));
                d_2 tableInfoRead = d_2.a(supportDatabase, "dua_table");
                // Tables are checked in the order dua, hadith, ayat; the first mismatch returns at
                // once with the expected and found descriptions, and later tables are not
                // compared.
                if (!tableInfo.equals(tableInfoRead)) {
                    return new RoomOpenHelper.ValidationResult(false, "dua_table(com.obnevik.muslim.compassapp21.data.models.DuaData).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfoRead);
                }
                HashMap map2 = new HashMap(5);
                map2.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                map2.put("arabic", new d_2.a_2("arabic", "TEXT", false, 0, null, 1));
                map2.put("translation", new d_2.a_2("translation", "TEXT", false, 0, null, 1));
                map2.put("source", new d_2.a_2("source", "TEXT", false, 0, null, 1));
                map2.put("isFavorite", new d_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
                d_2 tableInfo2 = new d_2("hadith_table", map2, new HashSet(0), new HashSet(0));
                d_2 tableInfoRead2 = d_2.a(supportDatabase, "hadith_table");
                if (!tableInfo2.equals(tableInfoRead2)) {
                    return new RoomOpenHelper.ValidationResult(false, "hadith_table(com.obnevik.muslim.compassapp21.data.models.HadithData).\n Expected:\n" + tableInfo2 + "\n Found:\n" + tableInfoRead2);
                }
                HashMap map3 = new HashMap(5);
                map3.put("id", new d_2.a_2("id", "INTEGER", true, 1, null, 1));
                map3.put("arabic", new d_2.a_2("arabic", "TEXT", false, 0, null, 1));
                map3.put("source", new d_2.a_2("source", "TEXT", false, 0, null, 1));
                map3.put("translations", new d_2.a_2("translations", "TEXT", false, 0, null, 1));
                map3.put("isFavorite", new d_2.a_2("isFavorite", "INTEGER", true, 0, null, 1));
                d_2 tableInfo3 = new d_2("ayat_table", map3, new HashSet(0), new HashSet(0));
                d_2 tableInfoRead3 = d_2.a(supportDatabase, "ayat_table");
                // Only when all three comparisons pass does validation succeed, with no message.
                if (tableInfo3.equals(tableInfoRead3)) {
                    return new RoomOpenHelper.ValidationResult(true, null);
                }
                return new RoomOpenHelper.ValidationResult(false, "ayat_table(com.obnevik.muslim.compassapp21.data.models.AyatData).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfoRead3);
            }
        }, "3b636c77d2a8610ae12c3eefcab1a08e", "8227cb124474cc68de33cfab74303db9");
        h_2.b_2 configuration = h_2.b_2.a(databaseConfiguration.a).d(databaseConfiguration.b).c(openHelper).b();
        return databaseConfiguration.c.a(configuration);
    }

    @Override // com.obnevik.muslim.compassapp21.database.AppDatabase
    public TranslationDao getTranslationDao() {
        TranslationDao translationDao;
        // Same double-checked locking as getMenuDao, applied to secondDao.
        if (this.secondDao != null) {
            return this.secondDao;
        }
        synchronized (this) {
            if (this.secondDao == null) {
                this.secondDao = new TranslationDao_Impl(this);
            }
            translationDao = this.secondDao;
        }
        return translationDao;
    }

    @Override // com.obnevik.muslim.compassapp21.database.AppDatabase
    public QuoteDao getQuoteDao() {
        QuoteDao quoteDao;
        // Same pattern again, caching the QuoteDao in thirdDao.
        if (this.thirdDao != null) {
            return this.thirdDao;
        }
        synchronized (this) {
            if (this.thirdDao == null) {
                this.thirdDao = new QuoteDao_Impl(this);
            }
            quoteDao = this.thirdDao;
        }
        return quoteDao;
    }

    @Override // androidx.room.RoomDatabase
    public List<s9.b_2> getAutoMigrations(Map<Class<? extends s9.a_2>, s9.a_2> map) {
        // No auto-migrations are declared, so each call returns a new empty list, and the spec set
        // below is empty to match.
        return new ArrayList();
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends s9.a_2>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Each DAO interface maps to the converter list its generated implementation reports, one
        // entry per DAO.
        HashMap map = new HashMap();
        map.put(MenuDao.class, MenuDao_Impl.getRequiredConverters());
        map.put(QuoteDao.class, QuoteDao_Impl.getRequiredConverters());
        map.put(TranslationDao.class, TranslationDao_Impl.getRequiredConverters());
        return map;
    }
}
