/*
 * Converts a dimension resource to dp by dividing pixels by density: 48px at density 3 gives 16.
 */
package app.util

import android.content.Context

object DimensionResolver {
    fun dimenToDp(context: Context?, resId: Int): Float {
        if (resId == 0 || context == null) return 0F
        return context.resources.getDimension(resId) / context.resources.displayMetrics.density
    }
}
