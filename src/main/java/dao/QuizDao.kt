package dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.TypeConverters
import androidx.room.Update
import quiz.model.Question

/**
 * Room access to qm_question_table. A question's answers, with their correct and selected flags,
 * are kept as one JSON column.
 */
@Dao
@TypeConverters(AnswersConverter::class)
interface QuizDao {
    @Query("SELECT * FROM qm_question_table")
    fun getAll(): List<Question>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertAll(questions: List<Question>)

    @Update
    fun updateQuestion(question: Question)

    @Query("DELETE FROM qm_question_table")
    fun deleteAll()
}
