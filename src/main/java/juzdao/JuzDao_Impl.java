/*
 * Carries out JuzDao's three queries on the Room database. Inserts go through an insertion
 * adapter, deletes through one shared prepared statement, and reads map cursor rows into RtJuz
 * objects. Each write runs in its own transaction. Every call first checks that it is not inside a
 * suspending transaction.
 */
package juzdao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtJuz;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room access to read_juzes, as Room writes it for JuzDao.
 */
public final class JuzDao_Impl implements JuzDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RtJuz> __insertionAdapterOfRtJuz;

  private final SharedSQLiteStatement __preparedStmtOfDeleteByNumber;

  public JuzDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRtJuz = new EntityInsertionAdapter<RtJuz>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns a roomId of 0 into NULL, so SQLite picks the key. Any other id is
        // stored as given, and a constraint violation aborts the insert.
        return "INSERT OR ABORT INTO `read_juzes` (`roomId`,`number`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RtJuz value) {
        // Bind indexes are 1-based and follow the column order in the query above.
        stmt.bindLong(1, value.getRoomId());
        stmt.bindLong(2, value.getNumber());
      }
    };
    this.__preparedStmtOfDeleteByNumber = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM read_juzes WHERE number = ?";
      }
    };
  }

  @Override
  public void insert(final RtJuz juz) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRtJuz.insert(juz);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByNumber(final int number) {
    __db.assertNotSuspendingTransaction();
    // The statement is borrowed here and handed back in the finally block, even when the delete
    // throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByNumber.acquire();
    _stmt.bindLong(1, number);
    __db.beginTransaction();
    try {
      // Removes every row with this number; when no row matches, nothing changes and no error is
      // raised.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByNumber.release(_stmt);
    }
  }

  @Override
  public List<RtJuz> getAll() {
    final String _sql = "SELECT * FROM read_juzes ORDER BY number";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the mapping does not depend on the column order of SELECT *;
      // a missing column throws.
      final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "roomId");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      // The list is sized to the row count; an empty table gives an empty list rather than null.
      final List<RtJuz> _result = new ArrayList<RtJuz>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new RtJuz(_cursor.getLong(_cursorIndexOfRoomId), _cursor.getInt(_cursorIndexOfNumber)));
      }
      return _result;
    } finally {
      // The cursor and the query object are released even when mapping a row throws.
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
