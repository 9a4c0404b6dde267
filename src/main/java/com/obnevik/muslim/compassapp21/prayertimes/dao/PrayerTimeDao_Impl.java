/*
 * Stores and reads prayer-time rows through Room. insertAll upserts entities and removeAll empties
 * the table. byIntervalAndCity returns rows in a date range joined to their city name, and
 * needsUpdate checks whether the stored rows cover the selected cities. Each write runs in its own
 * transaction and rolls back as a whole on failure; each read acquires a pooled RoomSQLiteQuery
 * and a cursor and releases both in finally. Dates go into SQL as Long values from DayConverter
 * and come back through the same converter, so range bounds are compared in the same encoding
 * insertAll writes.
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

import com.obnevik.muslim.compassapp21.prayertimes.converters.DayConverter;
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class PrayerTimeDao_Impl implements PrayerTimeDao {
  /**
   * Database that every method here uses for its transactions and queries.
   */
  private final RoomDatabase __db;

  /**
   * Binds one PrayerTimeEntity per row into the INSERT OR REPLACE below; it is built once and
   * reused by every insertAll call.
   */
  private final EntityInsertionAdapter<PrayerTimeEntity> __insertionAdapterOfPrayerTimeEntity;

  /**
   * Holds the compiled DELETE that removeAll acquires and releases, so repeated calls reuse it
   * instead of compiling it again.
   */
  private final SharedSQLiteStatement __preparedStmtOfRemoveAll;

  public PrayerTimeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPrayerTimeEntity = new EntityInsertionAdapter<PrayerTimeEntity>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a row that clashes with an existing key or unique constraint overwrite
        // the old row instead of failing the batch. The 17 placeholders follow this column order,
        // and bind must fill indexes 1 to 17 in that same order.
        return "INSERT OR REPLACE INTO `PrayerTimeEntity` (`oId`,`fajr`,`sunrise`,`dhuhr`,`asr`,`maghrib`,`Isha`,`fajrMin`,`sunriseMin`,`dhuhrMin`,`asrMin`,`maghribMin`,`IshaMin`,`date`,`cityId`,`calculationMethodId`,`schoolId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, PrayerTimeEntity value) {
        // Each nullable field is checked first because bindString and bindLong take no null; a
        // null field becomes SQL NULL.
        if (value.getOId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getOId());
        }
        if (value.getFajr() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFajr());
        }
        if (value.getSunrise() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getSunrise());
        }
        if (value.getDhuhr() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDhuhr());
        }
        if (value.getAsr() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getAsr());
        }
        if (value.getMaghrib() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMaghrib());
        }
        if (value.getIsha() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getIsha());
        }
        // The minute fields are Integer objects; a non-null value is unboxed and widened to long
        // for bindLong.
        if (value.getFajrMin() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getFajrMin());
        }
        if (value.getSunriseMin() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, value.getSunriseMin());
        }
        if (value.getDhuhrMin() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, value.getDhuhrMin());
        }
        if (value.getAsrMin() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, value.getAsrMin());
        }
        if (value.getMaghribMin() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getMaghribMin());
        }
        if (value.getIshaMin() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getIshaMin());
        }
        final Long _tmp;
        // The date is stored as the Long that DayConverter returns; when that is null the column
        // gets NULL, and such a row never satisfies the BETWEEN range in byIntervalAndCity.
        _tmp = DayConverter.dateToTimestamp(value.getDate());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, _tmp);
        }
        if (value.getCityId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getCityId());
        }
        if (value.getCalculationMethodId() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getCalculationMethodId());
        }
        if (value.getSchoolId() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSchoolId());
        }
      }
    };
    this.__preparedStmtOfRemoveAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every prayer-time row is deleted.
        final String _query = "DELETE FROM prayertimeentity";
        return _query;
      }
    };
  }

  @Override
  public void insertAll(final PrayerTimeEntity... prayerTimes) {
    __db.assertNotSuspendingTransaction();
    // All entities from one call share a single transaction: if any insert throws,
    // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch.
    __db.beginTransaction();
    try {
      __insertionAdapterOfPrayerTimeEntity.insert(prayerTimes);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void removeAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in finally after
    // endTransaction, so it is handed back even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfRemoveAll.release(_stmt);
    }
  }

  @Override
  public List<PrayerTimesWithCityName> byIntervalAndCity(Date from, Date to, final String cityId) {
    // Inner joins keep only prayer rows whose city, school and calculation method rows exist and
    // all have selected = 1, and BETWEEN includes both bounds. The (? is null OR c.oId = ?) pair
    // makes cityId optional: with null the first test is true and every selected city passes; with
    // "abc" only rows of city "abc" pass, and only if that city is selected. Rows are sorted by
    // date, then by the city's order column within one date.
    final String _sql = "SELECT c.name as cityName, p.* FROM prayertimeentity p, cityentity c, schoolentity s, calculationmethodentity m WHERE " +
            " p.schoolId = s.oId AND p.calculationMethodId = m.oId AND p.cityId = c.oId AND " +
            " c.selected = 1 AND s.selected = 1 AND m.selected = 1 AND " +
            "(p.date BETWEEN ? AND ? ) AND " +
            " (? is null OR c.oId = ?) " +
            " ORDER BY p.`date` ASC, c.`order` ASC ";
    // 4 is the placeholder count: the two date bounds, plus cityId bound twice.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    final Long _tmp;
    // Bounds go through the same converter as the stored dates. If a bound converts to null, NULL
    // is bound, BETWEEN is never true, and the list comes back empty.
    _tmp = DayConverter.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = DayConverter.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // cityId fills both the null test at index 3 and the equality test at index 4; the two
    // bindings must stay in step.
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    _argIndex = 4;
    if (cityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cityId);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are looked up once by name, and getColumnIndexOrThrow throws if a name is absent.
      // Only p.* and the cityName alias are selected, so oId here is the prayer row's own id.
      final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
      final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
      final int _cursorIndexOfFajr = CursorUtil.getColumnIndexOrThrow(_cursor, "fajr");
      final int _cursorIndexOfSunrise = CursorUtil.getColumnIndexOrThrow(_cursor, "sunrise");
      final int _cursorIndexOfDhuhr = CursorUtil.getColumnIndexOrThrow(_cursor, "dhuhr");
      final int _cursorIndexOfAsr = CursorUtil.getColumnIndexOrThrow(_cursor, "asr");
      final int _cursorIndexOfMaghrib = CursorUtil.getColumnIndexOrThrow(_cursor, "maghrib");
      final int _cursorIndexOfIsha = CursorUtil.getColumnIndexOrThrow(_cursor, "Isha");
      final int _cursorIndexOfFajrMin = CursorUtil.getColumnIndexOrThrow(_cursor, "fajrMin");
      final int _cursorIndexOfSunriseMin = CursorUtil.getColumnIndexOrThrow(_cursor, "sunriseMin");
      final int _cursorIndexOfDhuhrMin = CursorUtil.getColumnIndexOrThrow(_cursor, "dhuhrMin");
      final int _cursorIndexOfAsrMin = CursorUtil.getColumnIndexOrThrow(_cursor, "asrMin");
      final int _cursorIndexOfMaghribMin = CursorUtil.getColumnIndexOrThrow(_cursor, "maghribMin");
      final int _cursorIndexOfIshaMin = CursorUtil.getColumnIndexOrThrow(_cursor, "IshaMin");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfCityId = CursorUtil.getColumnIndexOrThrow(_cursor, "cityId");
      final int _cursorIndexOfCalculationMethodId = CursorUtil.getColumnIndexOrThrow(_cursor, "calculationMethodId");
      final int _cursorIndexOfSchoolId = CursorUtil.getColumnIndexOrThrow(_cursor, "schoolId");
      // Presized to the cursor's row count.
      final List<PrayerTimesWithCityName> _result = new ArrayList<PrayerTimesWithCityName>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final PrayerTimesWithCityName _item;
        final PrayerTimeEntity _tmpTimes;
        // The entity is built only when at least one of its columns is non-null; when all are
        // NULL, times stays null while cityName is still filled in.
        if (! (_cursor.isNull(_cursorIndexOfOId) && _cursor.isNull(_cursorIndexOfFajr) && _cursor.isNull(_cursorIndexOfSunrise) && _cursor.isNull(_cursorIndexOfDhuhr) && _cursor.isNull(_cursorIndexOfAsr) && _cursor.isNull(_cursorIndexOfMaghrib) && _cursor.isNull(_cursorIndexOfIsha) && _cursor.isNull(_cursorIndexOfFajrMin) && _cursor.isNull(_cursorIndexOfSunriseMin) && _cursor.isNull(_cursorIndexOfDhuhrMin) && _cursor.isNull(_cursorIndexOfAsrMin) && _cursor.isNull(_cursorIndexOfMaghribMin) && _cursor.isNull(_cursorIndexOfIshaMin) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCalculationMethodId) && _cursor.isNull(_cursorIndexOfSchoolId))) {
          _tmpTimes = new PrayerTimeEntity();
          _tmpTimes.setOId(_cursor.getString(_cursorIndexOfOId));
          _tmpTimes.setFajr(_cursor.getString(_cursorIndexOfFajr));
          _tmpTimes.setSunrise(_cursor.getString(_cursorIndexOfSunrise));
          _tmpTimes.setDhuhr(_cursor.getString(_cursorIndexOfDhuhr));
          _tmpTimes.setAsr(_cursor.getString(_cursorIndexOfAsr));
          _tmpTimes.setMaghrib(_cursor.getString(_cursorIndexOfMaghrib));
          _tmpTimes.setIsha(_cursor.getString(_cursorIndexOfIsha));
          final Integer _tmpFajrMin;
          // isNull is tested before getInt because getInt cannot report NULL and would hand back a
          // number in place of an absent minute value.
          if (_cursor.isNull(_cursorIndexOfFajrMin)) {
            _tmpFajrMin = null;
          } else {
            _tmpFajrMin = _cursor.getInt(_cursorIndexOfFajrMin);
          }
          _tmpTimes.setFajrMin(_tmpFajrMin);
          final Integer _tmpSunriseMin;
          if (_cursor.isNull(_cursorIndexOfSunriseMin)) {
            _tmpSunriseMin = null;
          } else {
            _tmpSunriseMin = _cursor.getInt(_cursorIndexOfSunriseMin);
          }
          _tmpTimes.setSunriseMin(_tmpSunriseMin);
          final Integer _tmpDhuhrMin;
          if (_cursor.isNull(_cursorIndexOfDhuhrMin)) {
            _tmpDhuhrMin = null;
          } else {
            _tmpDhuhrMin = _cursor.getInt(_cursorIndexOfDhuhrMin);
          }
          _tmpTimes.setDhuhrMin(_tmpDhuhrMin);
          final Integer _tmpAsrMin;
          if (_cursor.isNull(_cursorIndexOfAsrMin)) {
            _tmpAsrMin = null;
          } else {
            _tmpAsrMin = _cursor.getInt(_cursorIndexOfAsrMin);
          }
          _tmpTimes.setAsrMin(_tmpAsrMin);
          final Integer _tmpMaghribMin;
          if (_cursor.isNull(_cursorIndexOfMaghribMin)) {
            _tmpMaghribMin = null;
          } else {
            _tmpMaghribMin = _cursor.getInt(_cursorIndexOfMaghribMin);
          }
          _tmpTimes.setMaghribMin(_tmpMaghribMin);
          final Integer _tmpIshaMin;
          if (_cursor.isNull(_cursorIndexOfIshaMin)) {
            _tmpIshaMin = null;
          } else {
            _tmpIshaMin = _cursor.getInt(_cursorIndexOfIshaMin);
          }
          _tmpTimes.setIshaMin(_tmpIshaMin);
          final Long _tmp_2;
          if (_cursor.isNull(_cursorIndexOfDate)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
          }
          final Date _tmpDate;
          // The stored Long, or null, goes back through DayConverter to become the Date.
          _tmpDate = DayConverter.fromTimestamp(_tmp_2);
          _tmpTimes.setDate(_tmpDate);
          _tmpTimes.setCityId(_cursor.getString(_cursorIndexOfCityId));
          _tmpTimes.setCalculationMethodId(_cursor.getString(_cursorIndexOfCalculationMethodId));
          _tmpTimes.setSchoolId(_cursor.getString(_cursorIndexOfSchoolId));
        }  else  {
          _tmpTimes = null;
        }
        _item = new PrayerTimesWithCityName();
        _item.setCityName(_cursor.getString(_cursorIndexOfCityName));
        _item.setTimes(_tmpTimes);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Boolean needsUpdate() {
    // The inner query takes prayer rows whose date is greater than julianday('now') minus a fixed
    // constant, cast to an integer. It joins them to a selected city and a selected calculation
    // method, groups them per (method, city) pair, and keeps the pairs with at least 7 rows. The
    // outer query compares the number of kept pairs with the number of selected cities and yields
    // 1 when the two differ.
    final String _sql = "SELECT count(*) != (select count(*) from cityentity where selected = 1) FROM (SELECT e.calculationMethodId, e.cityId, count(*) " +
            "   FROM prayertimeentity e, cityentity c, calculationmethodentity m " +
            "   WHERE e.date > CAST((julianday('now') - 2440587.5) AS INTEGER) AND " +
            " e.calculationMethodId = m.oId AND e.cityId = c.oId AND " +
            " c.selected = 1 AND m.selected = 1 " +
            "   GROUP BY e.calculationMethodId, e.cityId " +
            "   HAVING count(*) >= 7) as grouped ";
    // The query has no placeholders, so it takes 0 arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final Boolean _result;
      // An outer count(*) without GROUP BY always yields exactly one row, holding 0 or 1 from the
      // != comparison.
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
          // Example with three selected cities and one selected method: A and B have 9 qualifying
          // rows each and C has 4, so two pairs remain, 2 != 3, and the result is true. Once C
          // reaches 7 rows, 3 = 3 and the result is false.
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
}
