/*
 * Describes one quiz answer choice for Gson, with its text, an optional correctness flag and a
 * mutable selection flag.
 */
package com.obnevik.muslim.compassapp21.quiz.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizAnswer(
    @Expose @SerializedName("text") val text: String,
    @Expose @SerializedName("isCorrect") val isCorrect: Boolean? = null,
    @Expose @SerializedName("isSelected") var isSelected: Boolean? = null
)
