package app.dao;

import android.database.Cursor;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t2.a0_2;
import t2.u_2;
import t2.x_2;
import v2.a_2;
import v2.b_2;
import x2.n_2;

public final class CityDaoImpl implements CityDao {
  public final u_2 __db;

  public final t2.i_2<CityEntity> __insertionAdapterOfCityEntity;

  public final a0_2 __deleteAdapter;

  public final a0_2 __clearSelectionAdapter;

  public CityDaoImpl(u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCityEntity = new t2.i_2<CityEntity>(__db) {
      @Override
      public String e() {
        // Eleven columns. Bind positions below must follow this list, from oId at 1 through
        // selected at 11.
        return "INSERT OR REPLACE INTO `CityEntity` (`oId`,`name`,`lat`,`lng`,`isAState`,`qibladegree`,`order`,`stateName`,`countryId`,`countryName`,`selected`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(n_2 statement, CityEntity value) {
        if (value.getOId() == null) {
          statement.h0(1);
        } else {
          statement.U(1, value.getOId());
        }
        if (value.getName() == null) {
          statement.h0(2);
        } else {
          statement.U(2, value.getName());
        }
        // lat, lng and qibladegree are primitives, so they have no null branch.
        statement.b(3, value.getLat());
        statement.b(4, value.getLng());
        // Booleans are stored as 1 or 0, the form the "selected = 1" queries match.
        final int _tmp = value.isAState() ? 1 : 0;
        statement.Z(5, _tmp);
        statement.b(6, value.getQibladegree());
        if (value.getOrder() == null) {
          statement.h0(7);
        } else {
          statement.Z(7, value.getOrder());
        }
        if (value.getStateName() == null) {
          statement.h0(8);
        } else {
          statement.U(8, value.getStateName());
        }
        if (value.getCountryId() == null) {
          statement.h0(9);
        } else {
          statement.U(9, value.getCountryId());
        }
        if (value.getCountryName() == null) {
          statement.h0(10);
        } else {
          statement.U(10, value.getCountryName());
        }
        final int _tmp_1 = value.isSelected() ? 1 : 0;
        statement.Z(11, _tmp_1);
      }
    };
    this.__deleteAdapter = new a0_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM cityentity";
        return _query;
      }
    };
    this.__clearSelectionAdapter = new a0_2(__db) {
      @Override
      public String e() {
        // Clears every row at once, not just the selected ones. Afterward getSelected returns an
        // empty list until rows are selected again.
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
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfCityEntity.l(list);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    final n_2 _stmt = __deleteAdapter.b();
    __db.e();
    try {
      _stmt.F();
      __db.A();
    } finally {
      __db.i();
      __deleteAdapter.h(_stmt);
    }
  }

  @Override
  public List<CityEntity> getSelected() {
    // Selected cities come back in their stored order, and rows with a null order come first.
    final String _sql = "SELECT * FROM cityentity c where c.selected = 1 ORDER BY c.`order`";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOId = a_2.e(_cursor, "oId");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfLat = a_2.e(_cursor, "lat");
      final int _cursorIndexOfLng = a_2.e(_cursor, "lng");
      final int _cursorIndexOfIsAState = a_2.e(_cursor, "isAState");
      final int _cursorIndexOfQibladegree = a_2.e(_cursor, "qibladegree");
      final int _cursorIndexOfOrder = a_2.e(_cursor, "order");
      final int _cursorIndexOfStateName = a_2.e(_cursor, "stateName");
      final int _cursorIndexOfCountryId = a_2.e(_cursor, "countryId");
      final int _cursorIndexOfCountryName = a_2.e(_cursor, "countryName");
      final int _cursorIndexOfSelected = a_2.e(_cursor, "selected");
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
        final float _tmpQibladegree;
        // qibladegree is read back as a float.
        _tmpQibladegree = _cursor.getFloat(_cursorIndexOfQibladegree);
        _item.setQibladegree(_tmpQibladegree);
        final Integer _tmpOrder;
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
    // Ids follow the same order as getSelected, so the two lists line up index by index.
    final String _sql = "SELECT c.oId FROM cityentity c where c.selected = 1 ORDER BY c.`order`";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _item;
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
    // True unless the table has rows and all of them are selected. With 5 rows and 2 selected, the
    // sum of 2 differs from 5, giving true. An empty table gives true through count(*) < 1, even
    // though sum() is null there. With 5 of 5 selected, the result is false.
    final String _sql = "SELECT count(*) < 1 OR sum(selected) != count(*) FROM cityentity";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.d();
    final Boolean _result;
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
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
    // Same pattern as deleteAll: the statement is taken before e(), and it is released in finally
    // even if F() throws.
    __db.d();
    final n_2 _stmt = __clearSelectionAdapter.b();
    __db.e();
    try {
      _stmt.F();
      __db.A();
    } finally {
      __db.i();
      __clearSelectionAdapter.h(_stmt);
    }
  }
}
