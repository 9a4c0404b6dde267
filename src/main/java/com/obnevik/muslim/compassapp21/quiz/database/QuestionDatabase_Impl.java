package com.obnevik.muslim.compassapp21.quiz.database;

import androidx.annotation.NonNull;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dao.QuizDao;
import dao.QuizDao_Impl;

import t2.o_2;
import t2.w_2;

import x2.j_2;
import x2.k_2;

public final class QuestionDatabase_Impl extends QuestionDatabase {
  /**
   * Marked volatile so a thread reading it outside the lock in getQuestionDao sees a fully built
   * instance.
   */
  public volatile QuizDao _questionDao;

  // Builds the open helper that creates, opens and validates the question table.
  @Override
  public k_2 h(t2.f_2 config) {
    final w_2 _openCallback = new w_2(config, new w_2.b_2(1) {
      @Override
      public void a(j_2 _db) {
        // The column types, NOT NULL flags and primary key here must match the expected table
        // built in g below, or validation fails.
        _db.E("CREATE TABLE IF NOT EXISTS `qm_question_table` (`questionId` TEXT NOT NULL, `text` TEXT NOT NULL, `answers` TEXT NOT NULL, PRIMARY KEY(`questionId`))");
        _db.E("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the identity hash. It is the same string as the first hash passed to w_2
        // below, and the two must change together.
        _db.E("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2d03f2e816d64e6efe1f177d5ea1671d')");
      }

      @Override
      public void b(j_2 _db) {
        // Drops the question table, then calls b on each entry of h with the same handle. A null h
        // skips the loop.
        _db.E("DROP TABLE IF EXISTS `qm_question_table`");
        if (QuestionDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = QuestionDatabase_Impl.this.h.size(); _i < _size; _i++) {
            QuestionDatabase_Impl.this.h.get(_i).b(_db);
          }
        }
      }

      @Override
      public void c(j_2 _db) {
        if (QuestionDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = QuestionDatabase_Impl.this.h.size(); _i < _size; _i++) {
            QuestionDatabase_Impl.this.h.get(_i).a(_db);
          }
        }
      }

      @Override
      public void d(j_2 _db) {
        // a is assigned before u runs and before the entries of h receive c, so all of them see
        // this handle.
        QuestionDatabase_Impl.this.a = _db;
        QuestionDatabase_Impl.this.u(_db);
        if (QuestionDatabase_Impl.this.h != null) {
          for (int _i = 0, _size = QuestionDatabase_Impl.this.h.size(); _i < _size; _i++) {
            QuestionDatabase_Impl.this.h.get(_i).c(_db);
          }
        }
      }

      @Override
      public void e(j_2 _db) {
      }

      @Override
      public void f(j_2 _db) {
        v2.b_2.a(_db);
      }

      @Override
      public w_2.c_2 g(j_2 _db) {
        final HashMap<String, v2.e_2.a_2> _columnsQmQuestionTable = new HashMap<String, v2.e_2.a_2>(3);
        // The fourth argument is the column's position in the primary key: 1 for questionId and 0
        // for text and answers, as in PRIMARY KEY(`questionId`).
        _columnsQmQuestionTable.put("questionId", new v2.e_2.a_2("questionId", "TEXT", true, 1, null, 1));
        _columnsQmQuestionTable.put("text", new v2.e_2.a_2("text", "TEXT", true, 0, null, 1));
        _columnsQmQuestionTable.put("answers", new v2.e_2.a_2("answers", "TEXT", true, 0, null, 1));
        final HashSet<v2.e_2.c_2> _foreignKeysQmQuestionTable = new HashSet<v2.e_2.c_2>(0);
        final HashSet<v2.e_2.e_3> _indicesQmQuestionTable = new HashSet<v2.e_2.e_3>(0);
        final v2.e_2 _infoQmQuestionTable = new v2.e_2("qm_question_table", _columnsQmQuestionTable, _foreignKeysQmQuestionTable, _indicesQmQuestionTable);
        final v2.e_2 _existingQmQuestionTable = v2.e_2.a(_db, "qm_question_table");
        // Any difference from the table read from the open database returns false, with both
        // descriptions in the message.
        if (! _infoQmQuestionTable.equals(_existingQmQuestionTable)) {
          return new w_2.c_2(false, "qm_question_table(com.obnevik.muslim.compassapp21.quiz.models.QuizQuestion).\n"
                  + " Expected:\n" + _infoQmQuestionTable + "\n"
                  + " Found:\n" + _existingQmQuestionTable);
        }
        return new w_2.c_2(true, null);
      }
    }, "2d03f2e816d64e6efe1f177d5ea1671d", "33e727dc38898abdb0e64d66f4942a25");
    final k_2.b_2 _sqliteConfig = k_2.b_2.a(config.a)
        .c(config.b)
        .b(_openCallback)
        .a();
    final k_2 _helper = config.c.a(_sqliteConfig);
    return _helper;
  }

  @Override
  public o_2 g() {
    // There are no shadow tables or views; only qm_question_table is passed on.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new o_2(this, _shadowTablesMap, _viewTables, "qm_question_table");
  }

  @Override
  public Map<Class<?>, List<Class<?>>> p() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(QuizDao.class, QuizDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<u2.a_2> j(@NonNull final Map<Class<Object>, Object> autoMigrationSpecsMap) {
    // No auto-migrations are supplied.
    return Arrays.asList();
  }

  @Override
  public Set<Class<Object>> o() {
    return new HashSet<Class<Object>>();
  }

  @Override
  public QuizDao getQuestionDao() {
    // Double-checked: the unlocked read avoids locking once the DAO exists. The second check
    // inside the lock keeps two threads from each building a QuizDao_Impl.
    if (_questionDao != null) {
      return _questionDao;
    } else {
      synchronized(this) {
        if(_questionDao == null) {
          _questionDao = new QuizDao_Impl(this);
        }
        return _questionDao;
      }
    }
  }
}
