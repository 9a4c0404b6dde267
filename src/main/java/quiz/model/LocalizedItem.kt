package quiz.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One entry of the v1/paths answer: a language code and the URL of its question file.
 */
data class LocalizedItem (
	@Expose @SerializedName("locale") val locale : String?,
	@Expose @SerializedName("url") val url : String?
)
