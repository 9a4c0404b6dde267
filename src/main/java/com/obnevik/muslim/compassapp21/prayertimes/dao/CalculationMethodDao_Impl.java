/*
 * Implements the calculation method DAO on top of a RoomDatabase. Writes run inside an explicit
 * transaction that is marked successful only after the statement completes. Reads build a
 * RoomSQLiteQuery, run it through DBUtil.query and map each row to a new CalculationMethodEntity.
 * Every method first runs Room's suspending-transaction check, and each one closes its cursor or
 * releases its statement in a finally block. The insertion adapter and the delete statement are
 * built once in the constructor and reused on later calls.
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

import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("unchecked")
public final class CalculationMethodDao_Impl implements CalculationMethodDao {
  /**
   * Every query and transaction goes through this database. It is supplied by the caller and never
   * replaced.
   */
  private final RoomDatabase __db;

  /**
   * Holds the INSERT OR REPLACE statement and binds the six columns of each entity to it.
   */
  private final EntityInsertionAdapter<CalculationMethodEntity> __insertionAdapterOfCalculationMethodEntity;

  /**
   * Reusable DELETE statement. acquire() hands it out, and every acquire must be paired with
   * release().
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public CalculationMethodDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculationMethodEntity = new EntityInsertionAdapter<CalculationMethodEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the placeholder indexes 1 to 6 that bind() uses.
        return "INSERT OR REPLACE INTO `CalculationMethodEntity` (`isha`,`oId`,`name`,`fajr`,`order`,`selected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CalculationMethodEntity value) {
        // Null values go through bindNull because bindString rejects null. isha is read as a
        // field, while the other columns use getters.
        if (value.isha == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.isha);
        }
        if (value.getOId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getOId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getFajr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getFajr());
        }
        // order is an Integer, so a missing order is stored as SQL NULL rather than 0.
        if (value.getOrder() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getOrder());
        }
        final int _tmp;
        // SQLite has no boolean type. selected is stored as 1 or 0, which matches the "selected =
        // 1" filters in the read queries.
        _tmp = value.isSelected() ? 1 : 0;
        stmt.bindLong(6, _tmp);
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM calculationmethodentity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(CalculationMethodEntity... items) {
    // Room's guard that throws if this blocking call is made inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction. If any insert throws, setTransactionSuccessful is skipped
      // and endTransaction rolls back every row, including the earlier items in the array.
      __insertionAdapterOfCalculationMethodEntity.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally, so it is returned
    // even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row. The count of affected rows is not used.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public Boolean needsUpdate() {
    // The table name's case differs from the other queries. SQLite table names are
    // case-insensitive, so this reads the same table.
    final String _sql = "SELECT count(*) = 0 FROM calculationMethodentity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // An aggregate count(*) always returns exactly one non-null row, so the null branches are
      // not taken. On an empty table the query gives 1, which becomes true.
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
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalculationMethodEntity> getAll() {
    final String _sql = "SELECT * FROM calculationmethodentity ORDER BY `order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are looked up by name once per query, so the mapping does not depend on the column
      // order of SELECT *. A missing column throws.
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "isha");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      // The list is sized from the row count. An empty result gives an empty list, never null.
      final List<CalculationMethodEntity> _result = new ArrayList<CalculationMethodEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final CalculationMethodEntity _item;
        _item = new CalculationMethodEntity();
        // Text columns are copied as they are, so SQL NULL becomes a Java null.
        _item.isha = _cursor.getString(_cursorIndexOfIsha);
        _item.setOId(_cursor.getString(_cursorIndexOfOId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setFajr(_cursor.getString(_cursorIndexOfFajr));
        final Integer _tmpOrder;
        // isNull is checked first because getInt returns 0 for NULL, which would turn a missing
        // order into 0.
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final boolean _tmpSelected;
        final int _tmp;
        // Any nonzero stored value counts as selected.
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
  public List<CalculationMethodEntity> getSelectedOrIdIs(String id) {
    // The :id parameter becomes the single placeholder, bound below at index 1.
    final String _sql = "SELECT * FROM calculationmethodentity where selected = 1 OR oId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL. In SQL, "oId = NULL" is never true, so in that case only the selected
    // rows are returned.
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
      // Each row is mapped the same way as in getAll, field by field and column by column.
      while(_cursor.moveToNext()) {
        final CalculationMethodEntity _item;
        _item = new CalculationMethodEntity();
        _item.isha = _cursor.getString(_cursorIndexOfIsha);
        _item.setOId(_cursor.getString(_cursorIndexOfOId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setFajr(_cursor.getString(_cursorIndexOfFajr));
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
  public List<String> getSelectedIds() {
    // Reads column 0 directly because the query selects only oId. With no ORDER BY, the order of
    // the ids is whatever SQLite returns.
    final String _sql = "SELECT oId FROM calculationmethodentity where selected = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        _item = _cursor.getString(0);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<CalculationMethodEntity> getSelected() {
    // Same mapping as getAll but without ORDER BY, so rows come back in whatever order SQLite
    // returns them.
    final String _sql = "SELECT * FROM calculationmethodentity where selected = 1";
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
      while(_cursor.moveToNext()) {
        final CalculationMethodEntity _item;
        _item = new CalculationMethodEntity();
        _item.isha = _cursor.getString(_cursorIndexOfIsha);
        _item.setOId(_cursor.getString(_cursorIndexOfOId));
        _item.setName(_cursor.getString(_cursorIndexOfName));
        _item.setFajr(_cursor.getString(_cursorIndexOfFajr));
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
