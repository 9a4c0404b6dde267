/*
 * Gson model of one answer. The JSON keys isCorrect and isSelected map to the nullable correct and
 * selected fields, and only selected can change.
 */
package quiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizAnswer (
	@Expose @SerializedName("text") val text : String,
	@Expose @SerializedName("isCorrect") val correct : Boolean?,
	@Expose @SerializedName("isSelected") var selected : Boolean?
) {
	override fun toString(): String {
		return "QuizAnswer(text=$text, isCorrect=$correct, isSelected=$selected)"
	}
}
