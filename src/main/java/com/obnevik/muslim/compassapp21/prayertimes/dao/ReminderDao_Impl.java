/*
 * Stores and reads reminder settings through Room. insertAll upserts rows in one transaction,
 * deleteAll empties the table, and get maps the first returned row to a ReminderEntity, or to
 * null. vibrate is stored as 0 or 1 and the days list as the string DayListConverter produces, and
 * get reverses both conversions.
 */
package com.obnevik.muslim.compassapp21.prayertimes.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnevik.muslim.compassapp21.prayertimes.converters.DayListConverter;
import com.obnevik.muslim.compassapp21.prayertimes.entity.ReminderEntity;

public final class ReminderDao_Impl implements ReminderDao {
  private final RoomDatabase __db;

  /**
   * Binds one ReminderEntity per row into the INSERT OR REPLACE below; it is reused by every
   * insertAll call.
   */
  private final EntityInsertionAdapter<ReminderEntity> __insertionAdapterOfReminderEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ReminderDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfReminderEntity = new EntityInsertionAdapter<ReminderEntity>(__db) {
      @Override
      public String createQuery() {
        // A row that clashes with an existing key or unique constraint replaces the old row. bind
        // fills indexes 1 to 8 in this column order.
        return "INSERT OR REPLACE INTO `ReminderEntity` (`oId`,`vibrate`,`soundLevel`,`days`,`snooze`,`offset`,`ringtoneUri`,`ringtoneName`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ReminderEntity value) {
        if (value.getOId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOId());
        }
        final int _tmp;
        // The boolean is stored as 1 for true and 0 for false; get reads any non-zero value back
        // as true.
        _tmp = value.isVibrate() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        // soundLevel, snooze and offset come from primitive getters, so they are bound without a
        // null check.
        stmt.bindLong(3, value.getSoundLevel());
        final String _tmp_1;
        // The day list is written as the string DayListConverter returns; a null result is stored
        // as NULL.
        _tmp_1 = DayListConverter.fromArrayList(value.getDays());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        stmt.bindLong(5, value.getSnooze());
        stmt.bindLong(6, value.getOffset());
        if (value.getRingtoneUri() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRingtoneUri());
        }
        if (value.getRingtoneName() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRingtoneName());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM reminderentity ";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final ReminderEntity... reminders) {
    __db.assertNotSuspendingTransaction();
    // The whole array shares one transaction, so any failed insert skips setTransactionSuccessful
    // and rolls back every row of this call.
    __db.beginTransaction();
    try {
      __insertionAdapterOfReminderEntity.insert(reminders);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public ReminderEntity get() {
    // There is no ORDER BY, so when the table holds several rows, which one comes back is left to
    // SQLite.
    final String _sql = "SELECT * FROM reminderentity LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
      // An empty table yields null, not an entity filled with defaults.
      if(_cursor.moveToFirst()) {
        _result = new ReminderEntity();
        _result.setOId(_cursor.getString(_cursorIndexOfOId));
        final boolean _tmp;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfVibrate);
        _tmp = _tmp_1 != 0;
        _result.setVibrate(_tmp);
        _result.setSoundLevel(_cursor.getInt(_cursorIndexOfSoundLevel));
        // DayListConverter turns the stored string back into the day list.
        _result.setDays(DayListConverter.fromString(_cursor.getString(_cursorIndexOfDays)));
        _result.setSnooze(_cursor.getInt(_cursorIndexOfSnooze));
        _result.setOffset(_cursor.getInt(_cursorIndexOfOffset));
        _result.setRingtoneUri(_cursor.getString(_cursorIndexOfRingtoneUri));
        _result.setRingtoneName(_cursor.getString(_cursorIndexOfRingtoneName));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released on every exit path.
      _cursor.close();
      _statement.release();
    }
  }
}
