/*
 * Room data access for update log entries keyed by a string. It can insert or replace an entry,
 * read one by key, and ask the database whether an entry's lastUpdated is newer than a cut-off a
 * given number of days back. lastUpdated passes through DayConverter on both write and read. The
 * freshness check compares it in SQL against today's day count since 1970, so the check only holds
 * if the stored value is a whole-day count. Each call runs on the RoomDatabase given to the
 * constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnevik.muslim.compassapp21.prayertimes.entity.UpdateLogEntity;

import java.util.Collections;
import java.util.List;

import com.obnevik.muslim.compassapp21.prayertimes.converters.DayConverter;

public final class UpdateLogDaoImpl implements UpdateLogDao {
    public final RoomDatabase __db;

    /**
     * Writes key and lastUpdated with INSERT OR REPLACE, so a row that clashes on a key is
     * overwritten with the new timestamp.
     */
    public final EntityInsertionAdapter<UpdateLogEntity> __insertionAdapterOfUpdateLogEntity;

    public UpdateLogDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfUpdateLogEntity = new EntityInsertionAdapter<UpdateLogEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR REPLACE INTO `UpdateLogEntity` (`key`,`lastUpdated`) VALUES (?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, UpdateLogEntity entity) {
                if (entity.getKey() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getKey());
                }
                // HINTS: Converters
                final Long _tmp;
                // lastUpdated passes through DayConverter, so a null date is stored as NULL.
                _tmp = DayConverter.dateToTimestamp(entity.getLastUpdated());
                if (_tmp == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindLong(2, _tmp);
                }
            }
        };
    }

    @Override
    public void insert(UpdateLogEntity item) {
        __db.assertNotSuspendingTransaction();
        // The single entry is written inside a transaction; if the insert throws, nothing is kept.
        __db.beginTransaction();
        try {
            __insertionAdapterOfUpdateLogEntity.insert(item);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public UpdateLogEntity getByKey(String key) {
        // `key` is quoted in backticks because KEY is an SQLite keyword. A null key binds NULL,
        // which matches no row, so the method then returns null.
        final String _sql = "SELECT * FROM updatelogentity WHERE `key` = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        if (key == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, key);
        }
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
            final int _cursorIndexOfLastUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdated");

            final UpdateLogEntity _result;
            // No matching row gives a null result.
            if (_cursor.moveToFirst()) {
                _result = new UpdateLogEntity();

                final String _tmpKey;
                if (_cursor.isNull(_cursorIndexOfKey)) {
                    _tmpKey = null;
                } else {
                    _tmpKey = _cursor.getString(_cursorIndexOfKey);
                }
                _result.setKey(_tmpKey);

                // HINTS: Converters
                final Long _tmp_1;
                if (_cursor.isNull(_cursorIndexOfLastUpdated)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getLong(_cursorIndexOfLastUpdated);
                }
                _result.setLastUpdated(DayConverter.fromTimestamp(_tmp_1));
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    @Override
    public boolean isRecentlyUpdated(String key, Integer validNumDays) {
        // Yields 1 when lastUpdated is later than today's day count minus the parameter;
        // julianday('now') - 2440587.5 is the number of days since 1970-01-01 UTC. Example: a
        // count of 19000 for today and validNumDays 3 give a cut-off of 18997. An entry stored as
        // 18998 is then recent, and one stored as 18997 is not.
        final String _sql = "SELECT u.lastUpdated >  CAST((julianday('now') - 2440587.5) as INTEGER) - ? FROM updatelogentity u where u.`key`=?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 2);
        // A null value binds NULL, and the comparison then evaluates to NULL.
        if (validNumDays == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, validNumDays);
        }

        // The key is bound at position 2 because it follows the day count in the SQL text.
        if (key == null) {
            query.bindNull(2);
        } else {
            query.bindString(2, key);
        }

        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final boolean _result;
            // When no row exists for the key, the result is false.
            if (_cursor.moveToFirst()) {
                final int _tmp;
                _tmp = _cursor.getInt(0);
                _result = _tmp != 0;
            } else {
                _result = false;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    /**
     * No converter classes are listed; DayConverter is called through its static methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
