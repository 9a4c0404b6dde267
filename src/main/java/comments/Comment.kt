package comments

import java.io.Serializable

/**
 * A user review shown on the subscription dialog: who, when (epoch millis), the text (a string
 * resource) and the stars (1 to 5).
 */
class Comment(
    val name: String,
    val date: Long,
    val commentRes: Int,
    val rating: Int
) : Serializable
