/*
 * One localized text; Gson reads languageCode from the JSON key language_code.
 */
package com.obnevik.muslim.compassapp21.data.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Translation(
    @SerializedName("language_code") val languageCode: String? = null,
    val text: String? = null
) : Serializable
