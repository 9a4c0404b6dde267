/*
 * Gson model of a quiz question. questionId has no @Expose, so a Gson set to require @Expose skips
 * it.
 */
package quiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Question (
	@SerializedName("questionId") var questionId : String,
	@Expose @SerializedName("text") val text : String,
	@Expose @SerializedName("answers") val answers : QuizAnswers
) {
	override fun toString(): String {
		return "Question(questionId='$questionId', text='$text', answers=$answers)"
	}
}
