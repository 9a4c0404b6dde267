/*
 * Room data access for reminder settings. It writes ReminderEntity rows with INSERT OR REPLACE,
 * deletes them all, and reads back a single row. All three calls run on the RoomDatabase given to
 * the constructor. Writes go through the two adapters built there and run inside a transaction.
 * get acquires a pooled query and releases it, together with its cursor, in a finally block. days
 * is converted to and from a string by DayListConverter on both paths, and vibrate is stored as 1
 * or 0.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;

import java.util.Collections;
import java.util.List;

import com.obnevik.muslim.compassapp21.prayertimes.converters.DayListConverter;

public final class ReminderDaoImpl implements ReminderDao {
    /**
     * Database that runs every statement here; its transactions wrap both writes.
     */
    public final RoomDatabase __db;

    /**
     * Holds the compiled DELETE statement. deleteAll acquires it and releases it in its finally
     * block so it can be reused.
     */
    public final SharedSQLiteStatement __deleteAdapter;

    /**
     * Binds the eight reminder fields by position to the INSERT OR REPLACE below.
     */
    public final EntityInsertionAdapter<ReminderEntity> __insertAdapter;

    public ReminderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new EntityInsertionAdapter<ReminderEntity>(__db) {
            @Override
            public String createQuery() {
                // Positions in this column list are the indexes used in bind: oId 1, vibrate 2,
                // soundLevel 3, days 4, snooze 5, offset 6, ringtoneUri 7, ringtoneName 8. A row
                // that clashes on a key replaces the old one.
                return "INSERT OR REPLACE INTO `ReminderEntity` (`oId`,`vibrate`,`soundLevel`,`days`,`snooze`,`offset`,`ringtoneUri`,`ringtoneName`) VALUES (?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, ReminderEntity entity) {
                if (entity.getOId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getOId());
                }
                final int _tmp;
                // SQLite has no boolean type, so vibrate is written as 1 for true and 0 for false.
                // get turns any nonzero value back into true.
                _tmp = entity.isVibrate() ? 1 : 0;
                stmt.bindLong(2, _tmp);
                // soundLevel, snooze and offset are bound with no null branch, unlike the string
                // columns.
                stmt.bindLong(3, entity.getSoundLevel());
                final String _tmp_1;
                // days is stored as the string DayListConverter.fromArrayList produces, and a null result
                // is stored as NULL. It is read back through DayListConverter.fromString.
                _tmp_1 = DayListConverter.fromArrayList(entity.getDays());
                if (_tmp_1 == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, _tmp_1);
                }
                stmt.bindLong(5, entity.getSnooze());
                stmt.bindLong(6, entity.getOffset());
                if (entity.getRingtoneUri() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getRingtoneUri());
                }
                if (entity.getRingtoneName() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindString(8, entity.getRingtoneName());
                }
            }
        };
        this.__deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Removes every reminder row.
                return "DELETE FROM reminderentity ";
            }
        };
    }

    @Override
    public void insert(ReminderEntity... list) {
        __db.assertNotSuspendingTransaction();
        // The whole array is written in one transaction. A failure on any entity rolls back all of
        // them.
        __db.beginTransaction();
        try {
            __insertAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // Acquired before the transaction and released in the finally block after it ends, so the
        // statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
        __db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAdapter.release(_stmt);
        }
    }

    @Override
    public ReminderEntity get() {
        // LIMIT 1 returns at most one row. The query has no ORDER BY, so when several rows are
        // stored it does not fix which one is returned.
        final String _sql = "SELECT * FROM reminderentity LIMIT 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
            final int _cursorIndexOfVibrate = CursorUtil.getColumnIndexOrThrow(_cursor, "vibrate");
            final int _cursorIndexOfSoundLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "soundLevel");
            final int _cursorIndexOfDays = CursorUtil.getColumnIndexOrThrow(_cursor, "days");
            final int _cursorIndexOfSnooze = CursorUtil.getColumnIndexOrThrow(_cursor, "snooze");
            final int _cursorIndexOfOffset = CursorUtil.getColumnIndexOrThrow(_cursor, "offset");
            final int _cursorIndexOfRingtoneUri = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneUri");
            final int _cursorIndexOfRingtoneName = CursorUtil.getColumnIndexOrThrow(_cursor, "ringtoneName");

            final ReminderEntity _result;
            // An empty table has no first row, and the method then returns null.
            if (_cursor.moveToFirst()) {
                _result = new ReminderEntity();
                final String _tmpOId;
                if (_cursor.isNull(_cursorIndexOfOId)) {
                    _tmpOId = null;
                } else {
                    _tmpOId = _cursor.getString(_cursorIndexOfOId);
                }
                _result.setOId(_tmpOId);
                final boolean _tmpVibrate;
                final int _tmp;
                // vibrate, soundLevel, snooze and offset are read straight into primitives with no
                // NULL check.
                _tmp = _cursor.getInt(_cursorIndexOfVibrate);
                _tmpVibrate = _tmp != 0;
                _result.setVibrate(_tmpVibrate);
                final int _tmpSoundLevel;
                _tmpSoundLevel = _cursor.getInt(_cursorIndexOfSoundLevel);
                _result.setSoundLevel(_tmpSoundLevel);
                // HINTS: Converters
                final String _tmp_1;
                if (_cursor.isNull(_cursorIndexOfDays)) {
                    _tmp_1 = null;
                } else {
                    _tmp_1 = _cursor.getString(_cursorIndexOfDays);
                }
                // The stored string, or null for a NULL column, goes to
                // DayListConverter.fromString to rebuild the days list.
                _result.setDays(DayListConverter.fromString(_tmp_1));

                final int _tmpSnooze;
                _tmpSnooze = _cursor.getInt(_cursorIndexOfSnooze);
                _result.setSnooze(_tmpSnooze);
                final int _tmpOffset;
                _tmpOffset = _cursor.getInt(_cursorIndexOfOffset);
                _result.setOffset(_tmpOffset);
                final String _tmpRingtoneUri;
                if (_cursor.isNull(_cursorIndexOfRingtoneUri)) {
                    _tmpRingtoneUri = null;
                } else {
                    _tmpRingtoneUri = _cursor.getString(_cursorIndexOfRingtoneUri);
                }
                _result.setRingtoneUri(_tmpRingtoneUri);
                final String _tmpRingtoneName;
                if (_cursor.isNull(_cursorIndexOfRingtoneName)) {
                    _tmpRingtoneName = null;
                } else {
                    _tmpRingtoneName = _cursor.getString(_cursorIndexOfRingtoneName);
                }
                _result.setRingtoneName(_tmpRingtoneName);
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    /**
     * No converter classes are listed; DayListConverter is called through its static methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
