/*
 * Generic base for fluent design builders, where each subclass passes itself as T so that setters
 * return the subclass type.
 */
package app.design

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import app.util.DrawableUtils

open class ModuleDesign<T : ModuleDesign<T>> (val context: Context) {
    var icon : Drawable? = null
    val fonts : Fonts = Fonts()

    /**
     * Returning this cast to T lets a chained call continue with the subclass's own setters.
     */
    fun setIconRes(@DrawableRes drawableResId: Int) : T {
        val drawable = DrawableUtils.getDrawable(context, drawableResId)
        icon = drawable
        return this as T
    }


}
