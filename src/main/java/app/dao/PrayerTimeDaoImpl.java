/*
 * Room data access for prayer times. It writes PrayerTimeEntity rows in batches, clears the table,
 * reads a date range joined with the selected city, school and calculation method, and checks
 * whether enough upcoming days are stored for every selected city. Every method runs on the
 * RoomDatabase passed to the constructor. Writes reuse the two statement adapters built there and
 * run inside a transaction. Reads acquire a pooled RoomSQLiteQuery, bind it by position, map the
 * Cursor by column name, and close the cursor and release the query in a finally block. Dates go
 * through DayConverter in both directions, so written and queried values share one encoding.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity;
import com.obnevik.muslim.compassapp21.prayertimes.entity.pojo.PrayerTimesWithCityName;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import com.obnevik.muslim.compassapp21.prayertimes.converters.DayConverter;

/**
 * Statements bind arguments by position and rows are read by column name, so any change to the SQL
 * text must be matched in the bind and read code beside it.
 */
public final class PrayerTimeDaoImpl implements PrayerTimeDao {
    /**
     * Database that runs every statement and query here; its transaction calls wrap each write.
     */
    public final RoomDatabase __db;

    /**
     * Holds the compiled DELETE statement. deleteAll acquires it and must release it afterwards so
     * later calls can reuse it.
     */
    public final SharedSQLiteStatement __deleteAdapter;

    /**
     * Compiles the INSERT OR REPLACE below once and binds the 17 fields of each entity to it by
     * position.
     */
    public final EntityInsertionAdapter<PrayerTimeEntity> __insertAdapter;

    public PrayerTimeDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new EntityInsertionAdapter<PrayerTimeEntity>(__db) {
            @Override
            public String createQuery() {
                // The order of this column list fixes the placeholder positions used in bind: oId
                // 1, the six time strings 2–7, the six minute values 8–13, date 14, then cityId,
                // calculationMethodId and schoolId 15–17. With OR REPLACE, a row that clashes on a
                // key replaces the old row instead of failing.
                return "INSERT OR REPLACE INTO `PrayerTimeEntity` (`oId`,`fajr`,`sunrise`,`dhuhr`,`asr`,`maghrib`,`Isha`,`fajrMin`,`sunriseMin`,`dhuhrMin`,`asrMin`,`maghribMin`,`IshaMin`,`date`,`cityId`,`calculationMethodId`,`schoolId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, PrayerTimeEntity entity) {
                // The bind calls take non-null values, so each nullable field binds SQL NULL when
                // it is absent; the same pattern repeats for every column below.
                if (entity.getOId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getOId());
                }
                if (entity.getFajr() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getFajr());
                }
                if (entity.getSunrise() == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, entity.getSunrise());
                }
                if (entity.getDhuhr() == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, entity.getDhuhr());
                }
                if (entity.getAsr() == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, entity.getAsr());
                }
                if (entity.getMaghrib() == null) {
                    stmt.bindNull(6);
                } else {
                    stmt.bindString(6, entity.getMaghrib());
                }
                if (entity.getIsha() == null) {
                    stmt.bindNull(7);
                } else {
                    stmt.bindString(7, entity.getIsha());
                }
                // The minute fields are Integer objects. After the null check they are unboxed and
                // widened to long for bindLong.
                if (entity.getFajrMin() == null) {
                    stmt.bindNull(8);
                } else {
                    stmt.bindLong(8, entity.getFajrMin());
                }
                if (entity.getSunriseMin() == null) {
                    stmt.bindNull(9);
                } else {
                    stmt.bindLong(9, entity.getSunriseMin());
                }
                if (entity.getDhuhrMin() == null) {
                    stmt.bindNull(10);
                } else {
                    stmt.bindLong(10, entity.getDhuhrMin());
                }
                if (entity.getAsrMin() == null) {
                    stmt.bindNull(11);
                } else {
                    stmt.bindLong(11, entity.getAsrMin());
                }
                if (entity.getMaghribMin() == null) {
                    stmt.bindNull(12);
                } else {
                    stmt.bindLong(12, entity.getMaghribMin());
                }
                if (entity.getIshaMin() == null) {
                    stmt.bindNull(13);
                } else {
                    stmt.bindLong(13, entity.getIshaMin());
                }

                // The date goes through DayConverter, so a null date is stored as NULL. The
                // stored number is the day count that dateToTimestamp produces.
                final Long _tmp;
                _tmp = DayConverter.dateToTimestamp(entity.getDate());
                if (_tmp == null) {
                    stmt.bindNull(14);
                } else {
                    stmt.bindLong(14, _tmp);
                }
                if (entity.getCityId() == null) {
                    stmt.bindNull(15);
                } else {
                    stmt.bindString(15, entity.getCityId());
                }
                if (entity.getCalculationMethodId() == null) {
                    stmt.bindNull(16);
                } else {
                    stmt.bindString(16, entity.getCalculationMethodId());
                }
                if (entity.getSchoolId() == null) {
                    stmt.bindNull(17);
                } else {
                    stmt.bindString(17, entity.getSchoolId());
                }
            }
        };
        // Deletes every row of the table and binds no arguments.
        this.__deleteAdapter = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM prayertimeentity";
            }
        };
    }

    @Override
    public void insertAll(PrayerTimeEntity... list) {
        __db.assertNotSuspendingTransaction();
        // All entities are written in one transaction. If any insert throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the whole batch, so no
        // part of the list is kept. An empty array commits nothing.
        __db.beginTransaction();
        try {
            __insertAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void deleteAll() {
        __db.assertNotSuspendingTransaction();
        // The statement is acquired before the transaction and released in the finally block after
        // the transaction ends, so it is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __deleteAdapter.acquire();
        __db.beginTransaction();
        try {
            // Removes all rows. The affected-row count it returns is not used.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
            __deleteAdapter.release(_stmt);
        }
    }

    @Override
    public List<PrayerTimesWithCityName> getPrayerTimesBetween(Date oldDate, Date newDate, String city) {
        // Joins each prayer time to its city, school and method by id and keeps only rows where
        // all three are selected. BETWEEN includes both ends, so rows on oldDate and on newDate
        // are returned. The pair (? is null OR c.oId = ?) makes the city filter optional: a null
        // city matches every selected city. Rows are sorted by date, and rows with the same date
        // by the city's order column.
        final String _sql = "SELECT c.name as cityName, p.* " +
                "FROM prayertimeentity p, cityentity c, schoolentity s, calculationmethodentity m " +
                "WHERE " +
                " p.schoolId = s.oId AND p.calculationMethodId = m.oId AND p.cityId = c.oId AND " +
                " c.selected = 1 AND s.selected = 1 AND m.selected = 1 AND (p.date BETWEEN ? AND ? ) AND " +
                " (? is null OR c.oId = ?) " +
                " ORDER BY p.`date` ASC, c.`order` ASC ";

        // The 4 is the number of placeholders. The query comes from Room's pool and goes back to
        // it through release in the finally block.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 4);
        // HINTS: Converters
        final Long _tmp = DayConverter.dateToTimestamp(oldDate);

        // A null date binds NULL. BETWEEN with a NULL bound is never true in SQLite, so the method
        // then returns an empty list. newDate is handled the same way at position 2.
        if (_tmp == null) {
            query.bindNull(1);
        } else {
            query.bindLong(1, _tmp);
        }

        final Long _tmp_1 = DayConverter.dateToTimestamp(newDate);

        if (_tmp_1 == null) {
            query.bindNull(2);
        } else {
            query.bindLong(2, _tmp_1);
        }

        // The city value feeds both the IS NULL test and the equality test, so it is bound twice,
        // at positions 3 and 4.
        if (city == null) {
            query.bindNull(3);
        } else {
            query.bindString(3, city);
        }

        if (city == null) {
            query.bindNull(4);
        } else {
            query.bindString(4, city);
        }

        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            // cityName is the alias from the SELECT. The other names come from p.*, so oId here is
            // the prayer time's id and not the city's. A missing column makes the lookup throw.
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


            // getCount sizes the list to the number of rows, so the list never has to grow while
            // it fills.
            final List<PrayerTimesWithCityName> _result = new ArrayList<PrayerTimesWithCityName>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final PrayerTimeEntity _tmpTimes;
                // The entity is built only when at least one of its 17 columns is non-null. A row
                // where every one is NULL gets null times but still keeps its cityName.
                if (!(_cursor.isNull(_cursorIndexOfOId) && _cursor.isNull(_cursorIndexOfFajr) && _cursor.isNull(_cursorIndexOfSunrise) && _cursor.isNull(_cursorIndexOfDhuhr) && _cursor.isNull(_cursorIndexOfAsr) && _cursor.isNull(_cursorIndexOfMaghrib) && _cursor.isNull(_cursorIndexOfIsha) && _cursor.isNull(_cursorIndexOfFajrMin) && _cursor.isNull(_cursorIndexOfSunriseMin) && _cursor.isNull(_cursorIndexOfDhuhrMin) && _cursor.isNull(_cursorIndexOfAsrMin) && _cursor.isNull(_cursorIndexOfMaghribMin) && _cursor.isNull(_cursorIndexOfIshaMin) && _cursor.isNull(_cursorIndexOfDate) && _cursor.isNull(_cursorIndexOfCityId) && _cursor.isNull(_cursorIndexOfCalculationMethodId) && _cursor.isNull(_cursorIndexOfSchoolId))) {
                    _tmpTimes = new PrayerTimeEntity();
                    final String _tmpOId;
                    // Each column is tested with isNull before it is read, so a NULL column
                    // becomes a null field and is never read as a value.
                    if (_cursor.isNull(_cursorIndexOfOId)) {
                        _tmpOId = null;
                    } else {
                        _tmpOId = _cursor.getString(_cursorIndexOfOId);
                    }
                    _tmpTimes.setOId(_tmpOId);

                    final String _tmpFajr;
                    if (_cursor.isNull(_cursorIndexOfFajr)) {
                        _tmpFajr = null;
                    } else {
                        _tmpFajr = _cursor.getString(_cursorIndexOfFajr);
                    }
                    _tmpTimes.setFajr(_tmpFajr);

                    final String _tmpSunrise;
                    if (_cursor.isNull(_cursorIndexOfSunrise)) {
                        _tmpSunrise = null;
                    } else {
                        _tmpSunrise = _cursor.getString(_cursorIndexOfSunrise);
                    }
                    _tmpTimes.setSunrise(_tmpSunrise);

                    final String _tmpDhuhr;
                    if (_cursor.isNull(_cursorIndexOfDhuhr)) {
                        _tmpDhuhr = null;
                    } else {
                        _tmpDhuhr = _cursor.getString(_cursorIndexOfDhuhr);
                    }
                    _tmpTimes.setDhuhr(_tmpDhuhr);

                    final String _tmpAsr;
                    if (_cursor.isNull(_cursorIndexOfAsr)) {
                        _tmpAsr = null;
                    } else {
                        _tmpAsr = _cursor.getString(_cursorIndexOfAsr);
                    }
                    _tmpTimes.setAsr(_tmpAsr);

                    final String _tmpMaghrib;
                    if (_cursor.isNull(_cursorIndexOfMaghrib)) {
                        _tmpMaghrib = null;
                    } else {
                        _tmpMaghrib = _cursor.getString(_cursorIndexOfMaghrib);
                    }
                    _tmpTimes.setMaghrib(_tmpMaghrib);

                    final String _tmpIsha;
                    if (_cursor.isNull(_cursorIndexOfIsha)) {
                        _tmpIsha = null;
                    } else {
                        _tmpIsha = _cursor.getString(_cursorIndexOfIsha);
                    }
                    _tmpTimes.setIsha(_tmpIsha);

                    // Minute columns become Integer. The NULL check keeps an absent value null
                    // instead of reading it as a number.
                    final Integer _tmpFajrMin;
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

                    // HINTS: Converters
                    final Long _tmp_2;
                    if (_cursor.isNull(_cursorIndexOfDate)) {
                        _tmp_2 = null;
                    } else {
                        _tmp_2 = _cursor.getLong(_cursorIndexOfDate);
                    }
                    // The stored number goes back through DayConverter.fromTimestamp, the reverse
                    // of the write path in bind. A NULL date passes null to it.
                    _tmpTimes.setDate(DayConverter.fromTimestamp(_tmp_2));

                    final String _tmpCityId;
                    if (_cursor.isNull(_cursorIndexOfCityId)) {
                        _tmpCityId = null;
                    } else {
                        _tmpCityId = _cursor.getString(_cursorIndexOfCityId);
                    }
                    _tmpTimes.setCityId(_tmpCityId);

                    final String _tmpCalculationMethodId;
                    if (_cursor.isNull(_cursorIndexOfCalculationMethodId)) {
                        _tmpCalculationMethodId = null;
                    } else {
                        _tmpCalculationMethodId = _cursor.getString(_cursorIndexOfCalculationMethodId);
                    }
                    _tmpTimes.setCalculationMethodId(_tmpCalculationMethodId);

                    final String _tmpSchoolId;
                    if (_cursor.isNull(_cursorIndexOfSchoolId)) {
                        _tmpSchoolId = null;
                    } else {
                        _tmpSchoolId = _cursor.getString(_cursorIndexOfSchoolId);
                    }
                    _tmpTimes.setSchoolId(_tmpSchoolId);
                } else {
                    _tmpTimes = null;
                }
                // Each result row becomes exactly one item. A prayer time joins by id to a single
                // city, school and method, so there is one item for each matching prayer time.
                final PrayerTimesWithCityName _item = new PrayerTimesWithCityName();

                final String _tmpCityName;
                if (_cursor.isNull(_cursorIndexOfCityName)) {
                    _tmpCityName = null;
                } else {
                    _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
                }
                _item.setCityName(_tmpCityName);
                // times may be null in the all-NULL case above, and the item is still added.
                _item.setTimes(_tmpTimes);
                _result.add(_item);
            }
            // When no rows match, the result is an empty list, not null.
            return _result;
        } finally {
            // The cursor is closed and the query released even when the mapping throws.
            _cursor.close();
            query.release();
        }
    }

    @Override
    public Boolean isEmpty() {
        // The inner query keeps prayer times dated after today for a selected city and a selected
        // method. It groups them per (method, city) and keeps only groups with at least 7 rows.
        // The outer query compares the number of such groups with the number of selected cities.
        // julianday('now') - 2440587.5 is the number of days since 1970-01-01 UTC, and CAST
        // truncates it to today's whole-day count. Example: 3 selected cities, one selected method
        // and two cities with 7 or more future days give 2 != 3, which yields 1 (true).
        final String _sql = "SELECT count(*) != (select count(*) from cityentity where selected = 1) " +
                "FROM " +
                "(" +
                "SELECT e.calculationMethodId, e.cityId," +
                " count(*) " +
                "   FROM prayertimeentity e, cityentity c, calculationmethodentity m " +
                "   WHERE e.date > CAST((julianday('now') - 2440587.5) AS INTEGER) AND  e.calculationMethodId = m.oId AND e.cityId = c.oId AND " +
                " c.selected = 1 AND m.selected = 1 " +
                "   GROUP BY e.calculationMethodId, e.cityId" +
                "    HAVING count(*) >= 7" +
                ") as grouped ";

        // The 0 means the query has no placeholders; all of its SQL is literal.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final Boolean _result;
            // The outer aggregate has no GROUP BY, so it returns one row. The null result covers a
            // missing row or a NULL value.
            if (_cursor.moveToFirst()) {
                final Integer _tmp;
                if (_cursor.isNull(0)) {
                    _tmp = null;
                } else {
                    _tmp = _cursor.getInt(0);
                }
                final Boolean _tmp_1;
                if (_tmp == null) {
                    _tmp_1 = null;
                } else {
                    // Any nonzero value maps to true and 0 maps to false.
                    _tmp_1 = _tmp != 0;
                }

                _result = _tmp_1;
            } else {
                _result = null;
            }

            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    /**
     * No converter classes are listed; DayConverter is called here through its static methods.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
