package com.obnevik.muslim.compassapp21.tasbeeh.db;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import t2.o_2;
import t2.u_2;
import t2.w_2;

import x2.j_2;
import x2.k_2;

import dao.CounterDao;
import dao.CounterDaoImpl;

/**
 * Describes and opens the single table adm_tasbeeh_counter and hands out one shared CounterDao.
 */
public final class CounterDatabase_Impl extends CounterDatabase {
    public volatile CounterDao _counterDao;

    @Override
    public k_2 h(t2.f_2 configuration) {
        w_2.b_2 callback = new w_2.b_2(1) {

            @Override
            public void a(j_2 _db) {
                // Column names and types here must stay in step with the expected description
                // built in g below, or the check there fails.
                _db.E("CREATE TABLE IF NOT EXISTS `adm_tasbeeh_counter` (`target` INTEGER, `name` TEXT, `currentCount` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
                _db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // This literal is also the first string passed to w_2 below, so both must change
                // together.
                _db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '03697922397faa18fb38ded9ac608edf')");
            }

            @Override
            public void b(j_2 _db) {
                // Drops the table, then calls b with the same handle on every element of h.
                _db.E("DROP TABLE IF EXISTS `adm_tasbeeh_counter`");
                if (CounterDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = CounterDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((u_2.b_2) CounterDatabase_Impl.this.h.get(_i)).b(_db);
                    }
                }
            }

            @Override
            public void c(j_2 _db) {
                if (CounterDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = CounterDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((u_2.b_2) CounterDatabase_Impl.this.h.get(_i)).a(_db);
                    }
                }
            }

            @Override
            public void d(j_2 _db) {
                CounterDatabase_Impl.this.a = _db;
                CounterDatabase_Impl.this.u(_db);
                if (CounterDatabase_Impl.this.h != null) {
                    for (int _i = 0, _size = CounterDatabase_Impl.this.h.size(); _i < _size; _i++) {
                        ((u_2.b_2) CounterDatabase_Impl.this.h.get(_i)).c(_db);
                    }
                }
            }

            @Override
            public void e(j_2 _db) {
            }

            @Override
            public void f(j_2 _db) {
                v2.b_2.a(_db);
            }

            @Override
            public w_2.c_2 g(j_2 _db) {
                HashMap<String, v2.e_2.a_2> _columnsAdmTasbeehCounter = new HashMap<>(4);
                _columnsAdmTasbeehCounter.put("target", new v2.e_2.a_2("target", "INTEGER", false, 0, (String) null, 1));
                _columnsAdmTasbeehCounter.put("name", new v2.e_2.a_2("name", "TEXT", false, 0, (String) null, 1));
                _columnsAdmTasbeehCounter.put("currentCount", new v2.e_2.a_2("currentCount", "INTEGER", false, 0, (String) null, 1));
                // Only id carries 1 in the fourth argument, matching its PRIMARY KEY in the CREATE
                // statement. The other columns carry 0.
                _columnsAdmTasbeehCounter.put("id", new v2.e_2.a_2("id", "INTEGER", false, 1, (String) null, 1));
                HashSet<v2.e_2.c_2> _foreignKeysAdmTasbeehCounter = new HashSet<>(0);
                HashSet<v2.e_2.e_3> _indicesAdmTasbeehCounter = new HashSet<>(0);
                v2.e_2 _infoAdmTasbeehCounter = new v2.e_2("adm_tasbeeh_counter", _columnsAdmTasbeehCounter, _foreignKeysAdmTasbeehCounter, _indicesAdmTasbeehCounter);
                v2.e_2 _existingAdmTasbeehCounter = v2.e_2.a(_db, "adm_tasbeeh_counter");
                // The expected description is compared with the table read from _db. On a mismatch
                // the message lists both, Expected first and then Found.
                if (_infoAdmTasbeehCounter.equals(_existingAdmTasbeehCounter)) {
                    return new w_2.c_2(true, (String) null);
                }
                return new w_2.c_2(false, "adm_tasbeeh_counter(com.obnevik.muslim.compassapp21.tasbeeh.db.CounterEntity).\n Expected:\n" + _infoAdmTasbeehCounter + "\n Found:\n" + _existingAdmTasbeehCounter);
            }
        };
        k_2.b_2 _sqliteConfig = k_2.b_2.a(configuration.a).c(configuration.b).b(new w_2(configuration, callback, "03697922397faa18fb38ded9ac608edf", "6da4e4a8fad2f1c78ea6e5c03a8f333f")).a();
        return configuration.c.a(_sqliteConfig);
    }

    @Override
    public o_2 g() {
        return new o_2(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0), "adm_tasbeeh_counter");
    }

    @Override
    public CounterDao getCounterDao() {
        // Double-checked lazy creation. The volatile field lets the unlocked read see a fully
        // built instance, and the lock ensures only one CounterDaoImpl is made.
        CounterDao counterDao;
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
    public List<u2.a_2> j(@NonNull Map<Class<Object>, Object> autoMigrationSpecsMap) {
        // No auto-migration specs are used, so the list is empty.
        return Arrays.asList(new u2.a_2[0]);
    }

    @Override
    public Set<Class<Object>> o() {
        return new HashSet<>();
    }

    @Override
    public Map<Class<?>, List<Class<?>>> p() {
        HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<>();
        _typeConvertersMap.put(CounterDao.class, CounterDaoImpl.getRequiredConverters());
        return _typeConvertersMap;
    }
}
