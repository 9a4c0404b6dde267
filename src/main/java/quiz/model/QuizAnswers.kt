package quiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The answers of one question, stored as one JSON column of qm_question_table.
 */
data class QuizAnswers (
	@Expose @SerializedName("answers") val answers : List<QuizAnswer>
)
