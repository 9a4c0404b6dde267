/*
 * Implements the worship log DAO over a Room database. Inserts and updates go through
 * prepared-statement adapters, each inside its own transaction, while both reads share one
 * cursor-to-entity mapper. Columns are bound by position in a fixed order: roomId, date, then the
 * five prayers and fasting as 0 or 1. The SQL texts, bind slots and mapper column names must stay
 * in step.
 */
package worshipdao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtWorshipLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to worship_logs, as Room writes it for WorshipLogDao.
 */
public final class WorshipLogDao_Impl implements WorshipLogDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RtWorshipLog> __insertionAdapterOfRtWorshipLog;

  private final EntityDeletionOrUpdateAdapter<RtWorshipLog> __updateAdapterOfRtWorshipLog;

  public WorshipLogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRtWorshipLog = new EntityInsertionAdapter<RtWorshipLog>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a roomId of 0 into NULL, so the database can assign the id. Any
        // constraint conflict aborts the statement.
        return "INSERT OR ABORT INTO `worship_logs` (`roomId`,`date`,`fajr`,`dhuhr`,`asr`,`maghrib`,`isha`,`fasting`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RtWorshipLog value) {
        stmt.bindLong(1, value.getRoomId());
        // Slots 2 to 8 are shared with the update statement, which is why bindColumns is split
        // out.
        bindColumns(stmt, value);
      }
    };
    this.__updateAdapterOfRtWorshipLog = new EntityDeletionOrUpdateAdapter<RtWorshipLog>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `worship_logs` SET `roomId` = ?,`date` = ?,`fajr` = ?,`dhuhr` = ?,`asr` = ?,`maghrib` = ?,`isha` = ?,`fasting` = ? WHERE `roomId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RtWorshipLog value) {
        stmt.bindLong(1, value.getRoomId());
        bindColumns(stmt, value);
        // Slot 9 fills the WHERE roomId, so the row is matched by its id. Updating with a roomId
        // that isn't in the table changes nothing.
        stmt.bindLong(9, value.getRoomId());
      }
    };
  }

  private static void bindColumns(SupportSQLiteStatement stmt, RtWorshipLog value) {
    stmt.bindLong(2, value.getDate());
    // Booleans are stored as 1 or 0, and query reads any nonzero value back as true.
    stmt.bindLong(3, value.getFajr() ? 1 : 0);
    stmt.bindLong(4, value.getDhuhr() ? 1 : 0);
    stmt.bindLong(5, value.getAsr() ? 1 : 0);
    stmt.bindLong(6, value.getMaghrib() ? 1 : 0);
    stmt.bindLong(7, value.getIsha() ? 1 : 0);
    stmt.bindLong(8, value.getFasting() ? 1 : 0);
  }

  @Override
  public long insert(final RtWorshipLog log) {
    // Room refuses a blocking call inside a coroutine transaction. The write runs in its own
    // transaction and is committed only when setTransactionSuccessful is reached, so a throw rolls
    // it back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfRtWorshipLog.insertAndReturnId(log);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final RtWorshipLog log) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRtWorshipLog.handle(log);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<RtWorshipLog> getBetween(final long from, final long to) {
    final String _sql = "SELECT * FROM worship_logs WHERE date >= ? AND date < ? ORDER BY date";
    // The half-open range [from, to) lets consecutive day starts be passed without counting a day
    // twice. Results come back in date order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, from);
    _statement.bindLong(2, to);
    return query(_statement);
  }

  @Override
  public RtWorshipLog getByDate(final long date) {
    final String _sql = "SELECT * FROM worship_logs WHERE date = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindLong(1, date);
    List<RtWorshipLog> _rows = query(_statement);
    // Zero rows gives null. If several rows share a date, LIMIT 1 keeps only one of them.
    return _rows.isEmpty() ? null : _rows.get(0);
  }

  private List<RtWorshipLog> query(RoomSQLiteQuery _statement) {
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up by name once, so the column order of SELECT * doesn't matter, and a
      // missing column throws.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfDhuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "dhuhr");
      final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "asr");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfFasting = CursorUtil.getColumnIndexOrThrow(_cursor, "fasting");
      final List<RtWorshipLog> _result = new ArrayList<RtWorshipLog>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new RtWorshipLog(
            _cursor.getLong(_cursorIndexOfRoomId),
            _cursor.getLong(_cursorIndexOfDate),
            _cursor.getInt(_cursorIndexOfFajr) != 0,
            _cursor.getInt(_cursorIndexOfDhuhr) != 0,
            _cursor.getInt(_cursorIndexOfAsr) != 0,
            _cursor.getInt(_cursorIndexOfMaghrib) != 0,
            _cursor.getInt(_cursorIndexOfIsha) != 0,
            _cursor.getInt(_cursorIndexOfFasting) != 0));
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the pooled statement happen even when mapping throws. The
      // statement must not be used after release.
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
