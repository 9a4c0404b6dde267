package ui

import android.view.View
import androidx.viewpager2.widget.ViewPager2

/**
 * Small helpers for paged screens: arrow icons that follow the layout direction, and delayed page
 * changes.
 */
object PageTransitions {
    /** Mirrors a direction icon (back / next arrow) in right-to-left layouts. */
    @JvmStatic
    fun applyDefault(icon: View) {
        icon.scaleX = if (icon.layoutDirection == View.LAYOUT_DIRECTION_RTL) -1f else 1f
    }

    @JvmStatic
    fun setCurrentItem(pager: ViewPager2, page: Int, delayMillis: Long) {
        pager.postDelayed({ pager.setCurrentItem(page, true) }, delayMillis)
    }
}
