/*
 * Stores named calendar events whose date is turned into a Long by DayConverter, and reads back
 * the upcoming ones. insertAll and deleteAll run in transactions using an insertion adapter and a
 * shared DELETE statement built in the constructor. isEmpty and getNextEvent share one filter: a
 * row counts only if its stored date is greater than an integer computed in SQL from
 * julianday('now'). Events at or before that threshold are ignored by both reads, while deleteAll
 * removes every row regardless of date.
 */
package app.dao;

import android.database.Cursor;

import com.obnevik.muslim.compassapp21.prayertimes.entity.IslamicCalendarEntity;

import java.util.Collections;
import java.util.List;

import com.obnevik.muslim.compassapp21.prayertimes.converters.DayConverter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class IslamicCalendarDaoImpl implements IslamicCalendarDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<IslamicCalendarEntity> __insertionAdapterOfIslamicCalendarEntity;

  public final SharedSQLiteStatement __deleteAdapter;

  public IslamicCalendarDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    // Binds oId, name and the converted date to placeholders 1 to 3 of the OR REPLACE insert, so a
    // row conflicting on a key is replaced.
    this.__insertionAdapterOfIslamicCalendarEntity = new EntityInsertionAdapter<IslamicCalendarEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `IslamicCalendarEntity` (`oId`,`name`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, IslamicCalendarEntity value) {
        if (value.getOId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getOId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // The date goes through DayConverter. A null result takes the null branch for column 3.
        final Long _tmp = DayConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM islamiccalendarentity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insertAll(final IslamicCalendarEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    // All rows of the array commit together; if one throws, endTransaction rolls back the batch.
    try {
      __insertionAdapterOfIslamicCalendarEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared DELETE is acquired before the transaction and released in finally, even when the
    // delete throws.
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
  public Boolean isEmpty() {
    // Counts only rows dated after the threshold; julianday('now') grows by one per day and the
    // cast truncates, so the threshold is a whole number that steps once a day. If it is 19000, a
    // row dated 19000 is ignored and one dated 19001 counts, so a table holding only past dates
    // reports true.
    final String _sql = "SELECT count(*) = 0 FROM islamiccalendarentity i WHERE i.date > CAST((julianday('now') - 2440587.5) AS INTEGER)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Boolean _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      if(_cursor.moveToFirst()) {
        final Integer _tmp;
        if (_cursor.isNull(0)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(0);
        }
        if (_tmp == null) {
          _result = null;
        } else {
          _result = _tmp != 0;
        }
      } else {
        _result = null;
      }
    } finally {
      _cursor.close();
      _statement.release();
    }
    return _result;
  }

  @Override
  public IslamicCalendarEntity getNextEvent() {
    // Same threshold, sorted ascending and limited to one row, so the earliest event strictly
    // after it comes back.
    final String _sql = "SELECT * FROM islamiccalendarentity i WHERE i.date > CAST((julianday('now') - 2440587.5) AS INTEGER)  ORDER BY i.date ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final IslamicCalendarEntity _result;
      // No qualifying row gives null, so callers must handle a missing next event.
      if (_cursor.moveToFirst()) {
        _result = new IslamicCalendarEntity();
        final String _tmpOId;
        if (_cursor.isNull(_cursorIndexOfOId)) {
          _tmpOId = null;
        } else {
          _tmpOId = _cursor.getString(_cursorIndexOfOId);
        }
        _result.setOId(_tmpOId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _result.setName(_tmpName);
        final Long _tmp;
        // A NULL date stays a null Long and is passed as such to DayConverter.fromTimestamp.
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        _result.setDate(DayConverter.fromTimestamp(_tmp));
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
