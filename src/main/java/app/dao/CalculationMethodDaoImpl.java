/*
 * Stores and reads calculation-method rows (isha, oId, name, fajr, order, selected) through a
 * RoomDatabase. The constructor builds two reusable pieces, an insertion adapter and a shared
 * DELETE statement, and insertAll and deleteAll run them inside a transaction. The four list
 * queries each acquire a RoomSQLiteQuery, run it through DBUtil, copy each cursor row into a new
 * CalculationMethodEntity, and close the cursor and release the query in a finally block. isEmpty
 * turns a single SQL count into a Boolean. The column list in the INSERT text, the bind indexes
 * and the read mapping must stay in step.
 */
package app.dao;

import android.database.Cursor;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CalculationMethodDaoImpl implements CalculationMethodDao {
  /**
   * Database handle used by every method; each read and write first calls
   * assertNotSuspendingTransaction on it, then queries or opens a transaction through it.
   */
  public final RoomDatabase __db;

  /**
   * Built once in the constructor and reused by every insertAll; binds one entity per row into the
   * six-placeholder INSERT below.
   */
  public final EntityInsertionAdapter<CalculationMethodEntity> __insertionAdapterOfCalculationMethodEntity;

  /**
   * Holds the single DELETE statement that deleteAll acquires and must release after each use.
   */
  public final SharedSQLiteStatement __deleteAdapter;

  public CalculationMethodDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculationMethodEntity = new EntityInsertionAdapter<CalculationMethodEntity>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, an inserted row that conflicts with an existing row on a unique or
        // primary key replaces it instead of aborting the batch.
        return "INSERT OR REPLACE INTO `CalculationMethodEntity` (`isha`,`oId`,`name`,`fajr`,`order`,`selected`) VALUES (?,?,?,?,?,?)";
      }

      // Placeholder indexes 1 to 6 follow the column list in createQuery, so reordering columns
      // there means renumbering here; each nullable field binds SQL NULL instead of a value.
      @Override
      public void bind(SupportSQLiteStatement statement, CalculationMethodEntity value) {
        if (value.isha == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.isha);
        }
        if (value.getOId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getOId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getFajr() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getFajr());
        }
        if (value.getOrder() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, value.getOrder());
        }
        // The flag is stored as 1 or 0; the readers below turn any non-zero value back into true.
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.bindLong(6, _tmp);
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calculationmethodentity";
        return _query;
      }
    };
  }

  /**
   * Every column is mapped by hand to a string, integer or boolean, so this reports no converter
   * classes.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  /**
   * One transaction covers the whole varargs array: if any row throws, setTransactionSuccessful is
   * skipped and endTransaction rolls back the rows already written, so the batch lands all or
   * nothing.
   */
  @Override
  public void insertAll(final CalculationMethodEntity... list) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCalculationMethodEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Delegates to insertAll, so both entry points share the same transaction and replace behaviour.
   */
  @Override
  public void insert(final CalculationMethodEntity... list) {
    insertAll(list);
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it goes back to the shared holder even when the DELETE throws.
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
  public List<CalculationMethodEntity> getSelected() {
    // Only rows whose selected column is 1; with no ORDER BY the list follows whatever order
    // SQLite returns.
    final String _sql = "SELECT * FROM calculationmethodentity where selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, before the loop; a renamed or missing column
      // makes getColumnIndexOrThrow throw here instead of misreading data.
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      // The list is presized from the cursor's row count.
      final List<CalculationMethodEntity> _result = new ArrayList<CalculationMethodEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalculationMethodEntity _item;
        _item = new CalculationMethodEntity();
        // isha is a public field assigned directly, while the other columns go through setters.
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _item.isha = null;
        } else {
          _item.isha = _cursor.getString(_cursorIndexOfIsha);
        }
        final String _tmpOId;
        if (_cursor.isNull(_cursorIndexOfOId)) {
          _tmpOId = null;
        } else {
          _tmpOId = _cursor.getString(_cursorIndexOfOId);
        }
        _item.setOId(_tmpOId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        _item.setFajr(_tmpFajr);
        final Integer _tmpOrder;
        // order is null-checked first so a NULL column stays null in the Integer instead of
        // becoming a number.
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        // Non-zero means selected: 1 gives true, 0 gives false.
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Runs on both return and exception, closing the cursor and releasing the query acquired
      // above.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<String> getSelectedIds() {
    // Reads only oId, so the value is taken from position 0 instead of through a column-index
    // lookup.
    final String _sql = "SELECT oId FROM calculationmethodentity where selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL oId is kept as a null entry, not skipped, so the list size equals the number of
        // selected rows.
        if (_cursor.isNull(0)) {
          _item = null;
        } else {
          _item = _cursor.getString(0);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean isEmpty() {
    // count(*) = 0 yields 1 for an empty table and 0 otherwise; for example three rows give 0,
    // which maps to false below.
    final String _sql = "SELECT count(*) = 0 FROM calculationMethodentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Boolean _result;
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // If no row or a NULL value comes back, the result is null rather than true or false, so a
      // caller that unboxes it must handle null.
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
  public List<CalculationMethodEntity> getAll() {
    // Sorted by the order column ascending; it is backquoted because ORDER is an SQL keyword, and
    // SQLite places NULL order values first.
    final String _sql = "SELECT * FROM calculationmethodentity ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final List<CalculationMethodEntity> _result = new ArrayList<CalculationMethodEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalculationMethodEntity _item;
        _item = new CalculationMethodEntity();
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _item.isha = null;
        } else {
          _item.isha = _cursor.getString(_cursorIndexOfIsha);
        }
        final String _tmpOId;
        if (_cursor.isNull(_cursorIndexOfOId)) {
          _tmpOId = null;
        } else {
          _tmpOId = _cursor.getString(_cursorIndexOfOId);
        }
        _item.setOId(_tmpOId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        _item.setFajr(_tmpFajr);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalculationMethodEntity> getSelectedOrById(final String id) {
    // Returns the selected rows plus the row whose oId matches id, each row once since it is a
    // single scan with OR; e.g. id "b" unselected while "a" is selected gives rows a and b.
    final String _sql = "SELECT * FROM calculationmethodentity where selected = 1 OR oId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds SQL NULL, and oId = NULL is never true, so then only the selected rows come
    // back.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final List<CalculationMethodEntity> _result = new ArrayList<CalculationMethodEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CalculationMethodEntity _item;
        _item = new CalculationMethodEntity();
        if (_cursor.isNull(_cursorIndexOfIsha)) {
          _item.isha = null;
        } else {
          _item.isha = _cursor.getString(_cursorIndexOfIsha);
        }
        final String _tmpOId;
        if (_cursor.isNull(_cursorIndexOfOId)) {
          _tmpOId = null;
        } else {
          _tmpOId = _cursor.getString(_cursorIndexOfOId);
        }
        _item.setOId(_tmpOId);
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        _item.setName(_tmpName);
        final String _tmpFajr;
        if (_cursor.isNull(_cursorIndexOfFajr)) {
          _tmpFajr = null;
        } else {
          _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
        }
        _item.setFajr(_tmpFajr);
        final Integer _tmpOrder;
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final boolean _tmpSelected;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfSelected);
        _tmpSelected = _tmp != 0;
        _item.setSelected(_tmpSelected);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
