/*
 * Persists city rows with coordinates, a qibla degree, a display order, state and country fields
 * and a selected flag, through a RoomDatabase. Writes run in transactions: insertAll replaces
 * conflicting rows, deleteAll empties the table and clearSelection unselects every row and wipes
 * its order. getSelected and getSelectedIds both filter on selected = 1 and sort by order, so
 * their lists line up by position. isEmpty is true both when the table has no rows and when any
 * row is unselected.
 */
package app.dao;

import android.database.Cursor;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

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

public final class CityDaoImpl implements CityDao {
  /**
   * Database handle every method works through, after calling assertNotSuspendingTransaction on
   * it.
   */
  public final RoomDatabase __db;

  /**
   * Reused by every insertAll to bind one CityEntity per row into the eleven-placeholder INSERT.
   */
  public final EntityInsertionAdapter<CityEntity> __insertionAdapterOfCityEntity;

  public final SharedSQLiteStatement __deleteAdapter;

  /**
   * Shared UPDATE used by clearSelection, acquired and released per call like the DELETE holder.
   */
  public final SharedSQLiteStatement __clearSelectionAdapter;

  public CityDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityEntity = new EntityInsertionAdapter<CityEntity>(__db) {
      @Override
      public String createQuery() {
        // Placeholder indexes 1 to 11 in bind follow this column list, and OR REPLACE swaps out an
        // existing row that conflicts on a unique or primary key.
        return "INSERT OR REPLACE INTO `CityEntity` (`oId`,`name`,`lat`,`lng`,`isAState`,`qibladegree`,`order`,`stateName`,`countryId`,`countryName`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, CityEntity value) {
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
        // lat, lng and qibladegree are bound as primitives with no null check, while order and the
        // text fields may bind NULL.
        statement.bindDouble(3, value.getLat());
        statement.bindDouble(4, value.getLng());
        // isAState, like selected below, is stored as 1 or 0.
        final int _tmp = value.isAState() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindDouble(6, value.getQibladegree());
        if (value.getOrder() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, value.getOrder());
        }
        if (value.getStateName() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getStateName());
        }
        if (value.getCountryId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getCountryId());
        }
        if (value.getCountryName() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, value.getCountryName());
        }
        final int _tmp_1 = value.isSelected() ? 1 : 0;
        statement.bindLong(11, _tmp_1);
      }
    };
    this.__deleteAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM cityentity";
        return _query;
      }
    };
    this.__clearSelectionAdapter = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause: every row is unselected and its order set to NULL, so a later selection
        // starts with no ordering.
        final String _query = "UPDATE cityentity SET selected = 0, `order` = null";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insertAll(final CityEntity... list) {
    // The whole array is written in one transaction; a failure on any row rolls back the batch
    // through endTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCityEntity.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released in finally after endTransaction, so the shared
    // statement is returned even if the DELETE throws.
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
  public List<CityEntity> getSelected() {
    // Selected cities in ascending order; rows whose order is NULL sort first in SQLite.
    final String _sql = "SELECT * FROM cityentity c where c.selected = 1 ORDER BY c.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name once per query; a missing column throws here.
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
      final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
      final int _cursorIndexOfIsAState = CursorUtil.getColumnIndexOrThrow(_cursor, "isAState");
      final int _cursorIndexOfQibladegree = CursorUtil.getColumnIndexOrThrow(_cursor, "qibladegree");
      final int _cursorIndexOfOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "order");
      final int _cursorIndexOfStateName = CursorUtil.getColumnIndexOrThrow(_cursor, "stateName");
      final int _cursorIndexOfCountryId = CursorUtil.getColumnIndexOrThrow(_cursor, "countryId");
      final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
      final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
      final List<CityEntity> _result = new ArrayList<CityEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CityEntity _item;
        _item = new CityEntity();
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
        final double _tmpLat;
        _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
        _item.setLat(_tmpLat);
        final double _tmpLng;
        _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
        _item.setLng(_tmpLng);
        final boolean _tmpIsAState;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfIsAState);
        _tmpIsAState = _tmp != 0;
        _item.setAState(_tmpIsAState);
        // The qibla degree is read with getFloat, so it comes back at float precision even though
        // it was written with bindDouble.
        final float _tmpQibladegree;
        _tmpQibladegree = _cursor.getFloat(_cursorIndexOfQibladegree);
        _item.setQibladegree(_tmpQibladegree);
        final Integer _tmpOrder;
        // A NULL order stays null in the Integer rather than turning into a number.
        if (_cursor.isNull(_cursorIndexOfOrder)) {
          _tmpOrder = null;
        } else {
          _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
        }
        _item.setOrder(_tmpOrder);
        final String _tmpStateName;
        if (_cursor.isNull(_cursorIndexOfStateName)) {
          _tmpStateName = null;
        } else {
          _tmpStateName = _cursor.getString(_cursorIndexOfStateName);
        }
        _item.setStateName(_tmpStateName);
        final String _tmpCountryId;
        if (_cursor.isNull(_cursorIndexOfCountryId)) {
          _tmpCountryId = null;
        } else {
          _tmpCountryId = _cursor.getString(_cursorIndexOfCountryId);
        }
        _item.setCountryId(_tmpCountryId);
        final String _tmpCountryName;
        if (_cursor.isNull(_cursorIndexOfCountryName)) {
          _tmpCountryName = null;
        } else {
          _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
        }
        _item.setCountryName(_tmpCountryName);
        final boolean _tmpSelected;
        final int _tmp_1;
        _tmp_1 = _cursor.getInt(_cursorIndexOfSelected);
        // Any non-zero value means selected.
        _tmpSelected = _tmp_1 != 0;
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
    // Same filter and sort as getSelected, so the id at each position belongs to the city at that
    // position there.
    final String _sql = "SELECT c.oId FROM cityentity c where c.selected = 1 ORDER BY c.`order`";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
        // A NULL oId is added as a null entry, keeping positions aligned with getSelected.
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
    // True when the table has no rows or when the sum of selected differs from the row count,
    // meaning some row is unselected. Five rows with three selected: 3 != 5 gives 1, true. Five
    // rows all selected: 5 != 5 and 5 < 1 are both false, giving 0, false. No rows: count(*) < 1
    // is true, so the result is 1 even though sum is NULL.
    final String _sql = "SELECT count(*) < 1 OR sum(selected) != count(*) FROM cityentity";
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
  public void clearSelection() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __clearSelectionAdapter.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __clearSelectionAdapter.release(_stmt);
    }
  }
}
