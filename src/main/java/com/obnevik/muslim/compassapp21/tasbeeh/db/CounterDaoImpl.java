/*
 * Runs the counter DAO against the SQLite table adm_tasbeeh_counter through Room. The constructor
 * prepares one insert adapter, one delete adapter and three shared update statements, and the DAO
 * methods reuse them. Every write follows the same steps: check that the call is not inside a
 * suspending transaction, bind the values, run the statement inside its own transaction, then end
 * it in a finally block. Reads acquire a pooled query, map the cursor columns by name into
 * CounterEntity objects, and close the cursor and release the query in finally.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.db;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of {@link CounterDao} over the table adm_tasbeeh_counter.
 */
public final class CounterDaoImpl implements CounterDao {
    /**
     * The Room database that owns the connection and the transactions for every method here.
     */
    private final RoomDatabase __db;

    /**
     * Compiled once and reused by insertCounter.
     */
    private final EntityInsertionAdapter<CounterEntity> __insertionAdapterOfCounterEntity;

    /**
     * Deletes by the entity's id only; the other fields are not read.
     */
    private final EntityDeletionOrUpdateAdapter<CounterEntity> __deletionAdapterOfCounterEntity;

    /**
     * Shared statement for updateCounter(target, currentCount, name), which matches rows by name.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCounter;

    /**
     * Shared statement for updateListCounter, which matches on SQLite's rowid.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateListCounter;

    /**
     * Shared statement for the updateCounter overload that takes a String name and an Integer id,
     * which matches on the id column.
     */
    private final SharedSQLiteStatement __preparedStmtOfUpdateCounter_1;

    public CounterDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfCounterEntity = new EntityInsertionAdapter<CounterEntity>(__db) {
            @Override
            public String createQuery() {
                // OR REPLACE makes an insert that clashes with a unique key replace the existing
                // row instead of failing.
                return "INSERT OR REPLACE INTO `adm_tasbeeh_counter` (`target`,`name`,`currentCount`,`id`) VALUES (?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CounterEntity value) {
                // Placeholder positions follow the column list above: 1 target, 2 name, 3
                // currentCount, 4 id.
                bindNullable(stmt, 1, value.getTarget());
                bindNullable(stmt, 2, value.getName());
                bindNullable(stmt, 3, value.getCurrentCount());
                bindNullable(stmt, 4, value.getId());
            }
        };
        this.__deletionAdapterOfCounterEntity = new EntityDeletionOrUpdateAdapter<CounterEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `adm_tasbeeh_counter` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, CounterEntity value) {
                bindNullable(stmt, 1, value.getId());
            }
        };
        this.__preparedStmtOfUpdateCounter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Matching on name changes every row with that name, so duplicate names are all
                // updated together.
                return "UPDATE adm_tasbeeh_counter SET target = ?,currentCount = ? WHERE name = ?";
            }
        };
        this.__preparedStmtOfUpdateListCounter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // The three placeholders are filled in the order currentCount, name, rowid, which
                // is not the order of updateListCounter's parameters.
                return "UPDATE adm_tasbeeh_counter SET currentCount = ?,name = ? WHERE rowid = ?";
            }
        };
        this.__preparedStmtOfUpdateCounter_1 = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Leaves currentCount unchanged and changes only the target and the name.
                return "UPDATE adm_tasbeeh_counter SET target = ?,name = ? WHERE id = ?";
            }
        };
    }

    /**
     * A null Integer binds SQL NULL; otherwise the value is widened to a long.
     */
    private static void bindNullable(SupportSQLiteStatement stmt, int index, Integer value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindLong(index, value);
        }
    }

    private static void bindNullable(SupportSQLiteStatement stmt, int index, String value) {
        if (value == null) {
            stmt.bindNull(index);
        } else {
            stmt.bindString(index, value);
        }
    }

    @Override
    public void insertCounter(final CounterEntity counterEntity) {
        // Room throws here when the call runs inside a suspending transaction, before any
        // statement is bound.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfCounterEntity.insert(counterEntity);
            __db.setTransactionSuccessful();
        } finally {
            // Ending the transaction in finally rolls it back if the insert threw, because
            // setTransactionSuccessful was never reached.
            __db.endTransaction();
        }
    }

    @Override
    public void deleteCounter(final CounterEntity counterEntity) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfCounterEntity.handle(counterEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void updateCounter(final Integer target, final Integer currentCount, final String name) {
        __db.assertNotSuspendingTransaction();
        // acquire hands out the shared compiled statement. The release in finally returns it even
        // when the update throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCounter.acquire();
        bindNullable(_stmt, 1, target);
        bindNullable(_stmt, 2, currentCount);
        bindNullable(_stmt, 3, name);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCounter.release(_stmt);
        }
    }

    /**
     * Parameters arrive as (id, name, currentCount) but are bound as currentCount, name, id to
     * match the SQL.
     */
    @Override
    public void updateListCounter(final Integer id, final String name, final Integer currentCount) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateListCounter.acquire();
        bindNullable(_stmt, 1, currentCount);
        bindNullable(_stmt, 2, name);
        bindNullable(_stmt, 3, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateListCounter.release(_stmt);
        }
    }

    @Override
    public void updateCounter(final Integer target, final String name, final Integer id) {
        __db.assertNotSuspendingTransaction();
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateCounter_1.acquire();
        bindNullable(_stmt, 1, target);
        bindNullable(_stmt, 2, name);
        bindNullable(_stmt, 3, id);
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __preparedStmtOfUpdateCounter_1.release(_stmt);
        }
    }

    @Override
    public List<CounterEntity> getCounterList() {
        // There is no ORDER BY, so rows come back in whatever order SQLite returns them.
        final String _sql = "SELECT * FROM adm_tasbeeh_counter";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are found by name, so the mapping does not depend on the table's column
            // order; a missing column throws.
            final int _cursorIndexOfTarget = CursorUtil.getColumnIndexOrThrow(_cursor, "target");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfCurrentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "currentCount");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // The list is sized to the row count, and an empty table gives an empty list.
            final List<CounterEntity> _result = new ArrayList<CounterEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final Integer _tmpTarget = _cursor.isNull(_cursorIndexOfTarget) ? null : _cursor.getInt(_cursorIndexOfTarget);
                final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
                final Integer _tmpCurrentCount = _cursor.isNull(_cursorIndexOfCurrentCount) ? null : _cursor.getInt(_cursorIndexOfCurrentCount);
                // The constructor takes only target, name and currentCount, so id is set
                // afterwards. For example, the row (33, "X", 10, 2) becomes CounterEntity(33, "X",
                // 10) with id 2.
                final CounterEntity _item = new CounterEntity(_tmpTarget, _tmpName, _tmpCurrentCount);
                _item.setId(_cursor.isNull(_cursorIndexOfId) ? null : _cursor.getInt(_cursorIndexOfId));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    @Override
    public Boolean exists(final String name) {
        // EXISTS yields 0 or 1. A null name binds NULL, and "name = NULL" is never true in SQL, so
        // the result is false.
        final String _sql = "SELECT EXISTS(SELECT name FROM adm_tasbeeh_counter WHERE name = ?)";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        if (name == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, name);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            final Boolean _result;
            if (_cursor.moveToFirst()) {
                final Integer _tmp = _cursor.isNull(0) ? null : _cursor.getInt(0);
                // Any non-zero value maps to true. null is returned only when there is no row or
                // the value is NULL.
                _result = _tmp == null ? null : _tmp != 0;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Returns an empty list because the DAO uses no type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
