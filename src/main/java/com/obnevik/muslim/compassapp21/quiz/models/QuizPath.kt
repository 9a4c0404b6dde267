/*
 * Links a language code to a quiz file name, mapped to JSON keys through Gson.
 */
package com.obnevik.muslim.compassapp21.quiz.models

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class QuizPath(
    @Expose @SerializedName("lang") val lang: String,
    @Expose @SerializedName("filename") val filename: String
)
