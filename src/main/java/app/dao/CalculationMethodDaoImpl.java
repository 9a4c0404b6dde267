package app.dao;

import android.database.Cursor;

import com.obnevik.muslim.compassapp21.prayertimes.entity.CalculationMethodEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import t2.a0_2;
import t2.u_2;
import t2.x_2;
import v2.a_2;
import v2.b_2;
import x2.n_2;

/**
 * Each read builds new entities from a cursor and closes the cursor and statement in finally, on
 * both the return path and the exception path.
 */
public final class CalculationMethodDaoImpl implements CalculationMethodDao {
  public final u_2 __db;

  public final t2.i_2<CalculationMethodEntity> __insertionAdapterOfCalculationMethodEntity;

  public final a0_2 __deleteAdapter;

  public CalculationMethodDaoImpl(u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfCalculationMethodEntity = new t2.i_2<CalculationMethodEntity>(__db) {
      @Override
      public String e() {
        // INSERT OR REPLACE: a row that clashes on a key overwrites the stored row instead of
        // failing, so inserting the same method twice leaves one row.
        return "INSERT OR REPLACE INTO `CalculationMethodEntity` (`isha`,`oId`,`name`,`fajr`,`order`,`selected`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void i(n_2 statement, CalculationMethodEntity value) {
        if (value.isha == null) {
          statement.h0(1);
        } else {
          statement.U(1, value.isha);
        }
        if (value.getOId() == null) {
          statement.h0(2);
        } else {
          statement.U(2, value.getOId());
        }
        if (value.getName() == null) {
          statement.h0(3);
        } else {
          statement.U(3, value.getName());
        }
        if (value.getFajr() == null) {
          statement.h0(4);
        } else {
          statement.U(4, value.getFajr());
        }
        if (value.getOrder() == null) {
          statement.h0(5);
        } else {
          statement.Z(5, value.getOrder());
        }
        // selected is written as 1 or 0, which is the form the "selected = 1" queries below match.
        final int _tmp = value.isSelected() ? 1 : 0;
        statement.Z(6, _tmp);
      }
    };
    this.__deleteAdapter = new a0_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM calculationmethodentity";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public void insertAll(final CalculationMethodEntity... list) {
    // d() comes before e(). i() sits in finally so it runs even if l() throws, and A() is reached
    // only after every row in list has gone through l().
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfCalculationMethodEntity.l(list);
      __db.A();
    } finally {
      __db.i();
    }
  }

  @Override
  public void deleteAll() {
    __db.d();
    // The statement is taken before e() and always handed back to h() in finally, also when F()
    // throws.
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
  public List<CalculationMethodEntity> getSelected() {
    // There is no ORDER BY, so callers cannot rely on the row order here.
    final String _sql = "SELECT * FROM calculationmethodentity where selected = 1";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      // Column indexes are resolved once before the loop and reused for every row, so SELECT *
      // column order does not matter.
      final int _cursorIndexOfIsha = a_2.e(_cursor, "isha");
      final int _cursorIndexOfOId = a_2.e(_cursor, "oId");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfFajr = a_2.e(_cursor, "fajr");
      final int _cursorIndexOfOrder = a_2.e(_cursor, "order");
      final int _cursorIndexOfSelected = a_2.e(_cursor, "selected");
      // Capacity is the row count, so the list does not grow while filling.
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
        // selected has no null branch, and any nonzero stored value reads as true.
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
    // A selected row with a null oId adds a null entry to the list.
    final String _sql = "SELECT oId FROM calculationmethodentity where selected = 1";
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
    // count(*) = 0 gives 1 for an empty table and 0 otherwise: 0 rows gives true, 3 rows gives
    // false. SQLite table names ignore case, so the mixed-case name still matches.
    final String _sql = "SELECT count(*) = 0 FROM calculationMethodentity";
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
        // null only when the query returns no row at all. An aggregate query normally returns one
        // row.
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
    // order is quoted because it is an SQL keyword. Rows with a null order sort first in SQLite
    // ascending order.
    final String _sql = "SELECT * FROM calculationmethodentity ORDER BY `order`";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsha = a_2.e(_cursor, "isha");
      final int _cursorIndexOfOId = a_2.e(_cursor, "oId");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfFajr = a_2.e(_cursor, "fajr");
      final int _cursorIndexOfOrder = a_2.e(_cursor, "order");
      final int _cursorIndexOfSelected = a_2.e(_cursor, "selected");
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
    // A row that is selected and also has the given oId appears only once.
    final String _sql = "SELECT * FROM calculationmethodentity where selected = 1 OR oId = ?";
    final x_2 _statement = x_2.a(_sql, 1);
    int _argIndex = 1;
    // With a null id, "oId = NULL" never matches in SQL, so only selected rows come back.
    if (id == null) {
      _statement.h0(_argIndex);
    } else {
      _statement.U(_argIndex, id);
    }
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIsha = a_2.e(_cursor, "isha");
      final int _cursorIndexOfOId = a_2.e(_cursor, "oId");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfFajr = a_2.e(_cursor, "fajr");
      final int _cursorIndexOfOrder = a_2.e(_cursor, "order");
      final int _cursorIndexOfSelected = a_2.e(_cursor, "selected");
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
