package dao

import androidx.room.TypeConverter
import com.google.gson.Gson
import quiz.model.QuizAnswers

/**
 * Turns a question's answers into the JSON text of the `answers` column and back.
 */
object AnswersConverter {
    private val gson = Gson()

    @TypeConverter
    @JvmStatic
    fun fromAnswers(answers: QuizAnswers): String = gson.toJson(answers)

    @TypeConverter
    @JvmStatic
    fun toAnswers(json: String): QuizAnswers = gson.fromJson(json, QuizAnswers::class.java)
}
