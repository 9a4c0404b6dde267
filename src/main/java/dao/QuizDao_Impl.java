/*
 * Moves Question rows of qm_question_table to and from SQLite. Inserts and updates bind the id,
 * the text and the answers, which AnswersConverter turns into JSON; reads turn that JSON back into
 * QuizAnswers. Each write runs in its own transaction, and endTransaction commits it only after
 * setTransactionSuccessful. A throw part way through a list therefore rolls back every row of that
 * call.
 */
package dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import quiz.model.Question;
import quiz.model.QuizAnswers;

/**
 * Room access to qm_question_table, as Room writes it for QuizDao.
 */
public final class QuizDao_Impl implements QuizDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Question> __insertionAdapterOfQuestion;

  private final EntityDeletionOrUpdateAdapter<Question> __updateAdapterOfQuestion;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public QuizDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // With INSERT OR REPLACE, a row that clashes on its key with a stored one replaces it instead
    // of failing the insert.
    this.__insertionAdapterOfQuestion = new EntityInsertionAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `qm_question_table` (`questionId`,`text`,`answers`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        // Positions 1 to 3 follow the column list of the query above.
        stmt.bindString(1, value.getQuestionId());
        stmt.bindString(2, value.getText());
        stmt.bindString(3, AnswersConverter.fromAnswers(value.getAnswers()));
      }
    };
    this.__updateAdapterOfQuestion = new EntityDeletionOrUpdateAdapter<Question>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint clash fail this statement, and that throw skips
        // setTransactionSuccessful in updateQuestion.
        return "UPDATE OR ABORT `qm_question_table` SET `questionId` = ?,`text` = ?,`answers` = ? WHERE `questionId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Question value) {
        stmt.bindString(1, value.getQuestionId());
        stmt.bindString(2, value.getText());
        stmt.bindString(3, AnswersConverter.fromAnswers(value.getAnswers()));
        // The fourth parameter feeds the WHERE clause, so the row is found by the question's own
        // id and the SET of questionId rewrites the same value.
        stmt.bindString(4, value.getQuestionId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM qm_question_table";
      }
    };
  }

  @Override
  public void insertAll(final List<Question> questions) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfQuestion.insert(questions);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateQuestion(final Question question) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // When no stored row has that id, nothing changes and no error is raised.
      __updateAdapterOfQuestion.handle(question);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released in finally after it ends,
    // so a later deleteAll can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<Question> getAll() {
    final String _sql = "SELECT * FROM qm_question_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
      final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
      final int _cursorIndexOfAnswers = CursorUtil.getColumnIndexOrThrow(_cursor, "answers");
      // Sized to the row count. An empty table gives an empty list, not null.
      final List<Question> _result = new ArrayList<Question>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final String _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
        final String _tmpText = _cursor.getString(_cursorIndexOfText);
        // Each row's JSON goes back through Gson into a QuizAnswers before the Question is built.
        final QuizAnswers _tmpAnswers = AnswersConverter.toAnswers(_cursor.getString(_cursorIndexOfAnswers));
        _result.add(new Question(_tmpQuestionId, _tmpText, _tmpAnswers));
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object goes back to Room's pool only after the cursor is closed.
      _statement.release();
    }
  }

  /**
   * No converter has to be supplied from outside, because AnswersConverter is called directly as a
   * static object.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
