package ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Small view looks shared by screens. */
object ViewUtils {
    /** The theme's borderless ripple, as behind a dial pad key; null when the theme has none. */
    @JvmStatic
    fun background(context: Context): Drawable? {
        val value = TypedValue()
        if (!context.theme.resolveAttribute(android.R.attr.selectableItemBackgroundBorderless, value, true)) return null
        return ContextCompat.getDrawable(context, value.resourceId)
    }
}
