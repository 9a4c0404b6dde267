package splash

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat

/**
 * The splash's look. The setters take resource ids and keep resolved values; a colour of 0 and a
 * null drawable leave the layout's own.
 */
class StartConfig(private val context: Context) {
    /** Fonts of the title and the loading text; 0 keeps the layout's. */
    class Fonts {
        var titleFont = 0
        var loadingFont = 0
    }

    var delay = 0L
        private set
    var iconDrawable: Drawable? = null
    var iconSize = 0f
    var statusBarColor = 0
    var statusBarStyle = false
    var navBarColor = 0
    var navBarStyle = false
    var titleColor = 0
    var titleSize = 0f
    var titleFontRes = 0
    val fonts = Fonts()
    var titleAllCaps = false
    var splitTitle = false
    var highlightFirstWord = false
    var progressColor = 0
    var loadingTextColor = 0
    var loadingFontRes = 0
    var backgroundImage: Drawable? = null
    var bottomImage: Drawable? = null

    fun setDelay(millis: Long) = apply { delay = millis }

    fun setLogo(drawableRes: Int) = apply { iconDrawable = ContextCompat.getDrawable(context, drawableRes) }

    fun setBackgroundColor(colorRes: Int) = apply { backgroundImage = ColorDrawable(ContextCompat.getColor(context, colorRes)) }

    fun setTitleColor(colorRes: Int) = apply { titleColor = ContextCompat.getColor(context, colorRes) }

    fun setProgressColor(colorRes: Int) = apply { progressColor = ContextCompat.getColor(context, colorRes) }
}
