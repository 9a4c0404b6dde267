/*
 * Holds a quiz question's text and optional answers; questionId lacks @Expose, so a Gson built to
 * require @Expose leaves it out.
 */
package com.obnevik.muslim.compassapp21.quiz.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizQuestion (
    @SerializedName("questionId") var questionId: String = "",
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("answers") val answers: QuizAnswerList?
) {
    override fun toString(): String {
        return "Question(questionId='$questionId', text='$text', answers=$answers)"
    }
}
