package app.dao;

import android.database.Cursor;

import com.obnevik.muslim.compassapp21.prayertimes.entity.IslamicCalendarEntity;

import java.util.Collections;
import java.util.List;

import app.converter.DateConverter;
import t2.a0_2;
import t2.u_2;
import t2.x_2;
import v2.a_2;
import v2.b_2;
import x2.n_2;

public final class IslamicCalendarDaoImpl implements IslamicCalendarDao {
  public final u_2 __db;

  public final t2.i_2<IslamicCalendarEntity> __insertionAdapterOfIslamicCalendarEntity;

  public final a0_2 __deleteAdapter;

  public IslamicCalendarDaoImpl(u_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfIslamicCalendarEntity = new t2.i_2<IslamicCalendarEntity>(__db) {
      @Override
      public String e() {
        // INSERT OR REPLACE: an event that clashes on a key replaces the stored row.
        return "INSERT OR REPLACE INTO `IslamicCalendarEntity` (`oId`,`name`,`date`) VALUES (?,?,?)";
      }

      @Override
      public void i(n_2 statement, IslamicCalendarEntity value) {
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
        // The date goes through DateConverter. A null result takes the null branch for column 3.
        final Long _tmp = DateConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          statement.h0(3);
        } else {
          statement.Z(3, _tmp);
        }
      }
    };
    this.__deleteAdapter = new a0_2(__db) {
      @Override
      public String e() {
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
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfIslamicCalendarEntity.l(list);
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
  public Boolean isEmpty() {
    // julianday('now') minus 2440587.5 counts days since 1970-01-01 UTC. For example, 2440597.9
    // gives 10.4, which the cast truncates to 10. The result is true when no row's date exceeds
    // that number, even if older rows exist.
    final String _sql = "SELECT count(*) = 0 FROM islamiccalendarentity i WHERE i.date > CAST((julianday('now') - 2440587.5) AS INTEGER)";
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
  public IslamicCalendarEntity getNextEvent() {
    // The earliest date above the same cutoff as isEmpty is returned. LIMIT 1 keeps one row when
    // two events share that date.
    final String _sql = "SELECT * FROM islamiccalendarentity i WHERE i.date > CAST((julianday('now') - 2440587.5) AS INTEGER)  ORDER BY i.date ASC LIMIT 1";
    final x_2 _statement = x_2.a(_sql, 0);
    __db.d();
    final Cursor _cursor = b_2.b(__db, _statement, false, null);
    try {
      final int _cursorIndexOfOId = a_2.e(_cursor, "oId");
      final int _cursorIndexOfName = a_2.e(_cursor, "name");
      final int _cursorIndexOfDate = a_2.e(_cursor, "date");
      final IslamicCalendarEntity _result;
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
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfDate);
        }
        // A null stored date is passed to fromTimestamp as null.
        _result.setDate(DateConverter.fromTimestamp(_tmp));
      } else {
        // null when no event is dated after the cutoff.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }
}
