/*
 * Room data access for school rows. It inserts or replaces rows and reads them back in four ways:
 * all rows, the selected rows, the selected rows plus one given id, or only the ids of selected
 * rows. Each read acquires a pooled RoomSQLiteQuery and maps every cursor row to a SchoolEntity
 * with oId, name and selected. It closes the cursor and releases the query in a finally block. The
 * selected flag is stored as 1 or 0, and reads treat any nonzero value as true. The methods share
 * only the database and the insert adapter set up in the constructor.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.obnevik.muslim.compassapp21.prayertimes.entity.SchoolEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SchoolDaoImpl implements SchoolDao {
    /**
     * Database that runs the insert and all four reads.
     */
    public final RoomDatabase __db;

    /**
     * Binds oId, name and selected by position to the INSERT OR REPLACE below.
     */
    public final EntityInsertionAdapter<SchoolEntity> __insertAdapter;

    public SchoolDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertAdapter = new EntityInsertionAdapter<SchoolEntity>(__db) {
            @Override
            public String createQuery() {
                // Placeholders take oId, name and selected in that order. A row that clashes on a
                // key replaces the stored one, so writing an entity again overwrites its name and
                // selected flag.
                return "INSERT OR REPLACE INTO `SchoolEntity` (`oId`,`name`,`selected`) VALUES (?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, SchoolEntity entity) {
                if (entity.getOId() == null) {
                    stmt.bindNull(1);
                } else {
                    stmt.bindString(1, entity.getOId());
                }
                if (entity.getName() == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, entity.getName());
                }
                final int _tmp;
                // selected becomes 1 or 0 because SQLite has no boolean type.
                _tmp = entity.isSelected() ? 1 : 0;
                stmt.bindLong(3, _tmp);
            }
        };
    }

    @Override
    public void insert(SchoolEntity... list) {
        __db.assertNotSuspendingTransaction();
        // All entities are written in one transaction. A failure on any of them rolls back the
        // whole array.
        __db.beginTransaction();
        try {
            __insertAdapter.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<SchoolEntity> getAll() {
        // No filter, so every school row is returned. With no ORDER BY, the order is whatever
        // SQLite produces, and an empty table gives an empty list.
        final String _sql = "SELECT * FROM schoolentity";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");

            // The list is sized to the row count before it fills.
            final List<SchoolEntity> _result = new ArrayList<SchoolEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SchoolEntity _item;
                _item = new SchoolEntity();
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
                final boolean _tmpSelected;
                final int _tmp;
                // selected is read with getInt and no NULL check; 0 means false and anything else
                // means true.
                _tmp = _cursor.getInt(_cursorIndexOfSelected);
                _tmpSelected = _tmp != 0;
                _item.setSelected(_tmpSelected);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            query.release();
        }
    }

    @Override
    public List<SchoolEntity> getSelectedOrById(String schoolId) {
        // Returns the selected schools plus the school with the given id. A single scan tests both
        // conditions on each row, so every school appears at most once. Example: with rows A
        // (selected) and B (not selected), a schoolId of B returns both, while a schoolId of A
        // returns only A. A null id binds NULL, oId = NULL is never true, and then only selected
        // rows come back.
        final String _sql = "SELECT * FROM schoolentity where selected = 1 OR oId = ?";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 1);
        if (schoolId == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, schoolId);
        }
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");

            final List<SchoolEntity> _result = new ArrayList<SchoolEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SchoolEntity _item;
                _item = new SchoolEntity();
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
            query.release();
        }
    }

    @Override
    public List<SchoolEntity> getSelected() {
        // Uses the same row mapping as getAll, limited to rows flagged selected = 1.
        final String _sql = "SELECT * FROM schoolentity where selected = 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {
            final int _cursorIndexOfOId = CursorUtil.getColumnIndexOrThrow(_cursor, "oId");
            final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
            final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");

            final List<SchoolEntity> _result = new ArrayList<SchoolEntity>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final SchoolEntity _item;
                _item = new SchoolEntity();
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
            query.release();
        }
    }

    @Override
    public List<String> getSelectedIds() {
        // Only oId is selected, so the code reads index 0 directly and looks up no column by name.
        final String _sql = "SELECT oId FROM schoolentity where selected = 1";
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();

        final Cursor _cursor = DBUtil.query(__db, query, false, null);
        try {

            final List<String> _result = new ArrayList<String>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final String _item;
                // A NULL oId becomes a null entry in the list; it is not skipped.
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
            query.release();
        }
    }

    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }
}
