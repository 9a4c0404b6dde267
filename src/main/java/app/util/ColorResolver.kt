/*
 * Turns a color resource id into a color int or a ColorStateList through ResourcesCompat. Resource
 * id 0 or a null context gives 0 or null, so callers need no checks of their own.
 */
package app.util

import android.content.Context
import android.content.res.ColorStateList
import androidx.core.content.res.ResourcesCompat

object ColorResolver {
    fun resolveColor(context: Context?, resId: Int): Int {
        if (resId == 0) {
            return 0
        }
        return if (context == null) {
            return 0
        } else ResourcesCompat.getColor(context.resources, resId, null)
    }

    fun resolveColorStateList(context: Context?, resId: Int): ColorStateList? {
        if (resId == 0) {
            return null
        }
        return if (context == null) {
            return null
        } else ResourcesCompat.getColorStateList(context.resources, resId, null)
    }
}
