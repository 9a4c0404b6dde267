/*
 * Builds one story-bar progress indicator at a time, with an optional theme style and a track
 * colour, and sizes it so the bars in a row share the width equally.
 */
package indicators

import android.content.Context
import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import com.google.android.material.progressindicator.LinearProgressIndicator

/** Makes the story bars of the tutorial: equal-width linear progress bars. */
object IndicatorFactory {
    fun createIndicator(context: Context, trackColorRes: Int, styleRes: Int): LinearProgressIndicator {
        // A style of 0 means none, so the bar keeps the caller's own theme.
        val themed = if (styleRes != 0) ContextThemeWrapper(context, styleRes) else context
        val indicator = LinearProgressIndicator(themed)
        // Width 0 with weight 1 gives each bar an equal share of a horizontal LinearLayout, e.g.
        // three bars get a third each.
        indicator.layoutParams = LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f)
        if (trackColorRes != 0) indicator.trackColor = context.getColor(trackColorRes)
        // Progress runs from 0 to 100, so callers set it as a percent.
        indicator.max = 100
        return indicator
    }
}
