package ui

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Font loader: the font resource as a Typeface, or null when it can't be loaded.
 */
object FontLoader {
    @JvmStatic
    fun load(context: Context, fontRes: Int): Typeface? =
        try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Exception) {
            null
        }
}
