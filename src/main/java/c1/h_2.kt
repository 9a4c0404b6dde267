package c1

import android.content.Context
import android.graphics.Typeface
import androidx.core.content.res.ResourcesCompat

/**
 * Font loader (named as the app's code calls it): the font resource as a Typeface, or null when it
 * can't be loaded.
 */
object h_2 {
    @JvmStatic
    fun h(context: Context, fontRes: Int): Typeface? =
        try {
            ResourcesCompat.getFont(context, fontRes)
        } catch (e: Exception) {
            null
        }
}
