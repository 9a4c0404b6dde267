package onboarding

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import models.OnboardingStyle

/**
 * The tutorial's look: its page style, its background, the story indicators and the pages that
 * hide the native ad. withColor sets the background colour.
 */
class OnboardingDesign(private val context: Context) {
    var style = OnboardingStyle.PAGES
    var background: Drawable? = null
    var nativeHiddenPages: List<Int>? = null
    var indicatorCount = 3
    var indicatorRes = 0
    var indicatorStyle = 0
    /** A design image shown on every page instead of each page's own. */
    var image: Drawable? = null

    fun withColor(colorRes: Int) = apply { background = ColorDrawable(ContextCompat.getColor(context, colorRes)) }

    fun isImageProvidedByDesign(): Boolean = image != null
}
