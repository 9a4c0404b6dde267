package config

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

/**
 * Look of the compass screens and whether they look the location up. A resource id of 0 keeps
 * what the layout shows.
 */
class CompassTheme(
    val title: String? = null,
    @ColorRes val backgroundColor: Int = 0,
    @DrawableRes val backgroundRes: Int = 0,
    @ColorRes val textColor: Int = 0,
    @DrawableRes val needleRes: Int = 0,
    @DrawableRes val bgRes: Int = 0,
    @DrawableRes val logoRes: Int = 0,
    val fetchLocation: Boolean = true
) {
    companion object {
        private val current = CompassTheme()

        @JvmStatic
        fun get(): CompassTheme? = current
    }
}
