package app.builder

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.core.content.res.ResourcesCompat
import com.obnevik.muslim.compassapp21.purchase.R
import com.revenuecat.purchases.PackageType

/**
 * Texts and looks of a product row by package type: the period ("Monthly"), its description badge
 * ("Best price" for yearly, "Most popular" for monthly) and the badge's style from the dialog's
 * ItemStyleBuilder.
 */
class PackageFormatter {

    fun getPeriodText(context: Context, type: PackageType?): String {
        val res = when (type) {
            PackageType.WEEKLY -> R.string.subs_type_weekly
            PackageType.MONTHLY -> R.string.subs_type_monthly
            PackageType.TWO_MONTH -> R.string.subs_type_two_months
            PackageType.THREE_MONTH -> R.string.subs_type_three_months
            PackageType.SIX_MONTH -> R.string.subs_type_six_months
            PackageType.ANNUAL -> R.string.subs_type_annual
            PackageType.LIFETIME -> R.string.subs_type_lifetime
            else -> return ""
        }
        return context.getString(res)
    }

    fun getPeriodDescription(context: Context, type: PackageType?): String {
        return when (type) {
            PackageType.ANNUAL -> context.getString(R.string.subs_best_price)
            PackageType.MONTHLY -> context.getString(R.string.subs_most_popular)
            PackageType.LIFETIME -> context.getString(R.string.subs_without_ads_lifetime)
            else -> ""
        }
    }

    /** The badge: the style's background for yearly, its secondary icon for monthly, none otherwise. */
    fun getDescriptionBackground(context: Context, type: PackageType?, style: ItemStyleBuilder?): Drawable? {
        return when (type) {
            PackageType.ANNUAL -> style?.getBackgroundDrawableRes()
            PackageType.MONTHLY -> style?.getSecondaryIcon()
            else -> null
        }
    }

    fun getDescriptionTextColor(context: Context, type: PackageType?, style: ItemStyleBuilder?): Int? {
        if (type != PackageType.ANNUAL && type != PackageType.MONTHLY) return null
        return style?.getTextColor()
    }

    /** Text size in sp from the style's dimension, or null to keep the layout's. */
    fun getDescriptionTextSize(context: Context, type: PackageType?, style: ItemStyleBuilder?): Float? {
        val res = style?.getTextSizeDimen() ?: 0
        if (res == 0) return null
        return context.resources.getDimension(res) / context.resources.displayMetrics.scaledDensity
    }

    fun getDescriptionTypeface(context: Context, type: PackageType?, style: ItemStyleBuilder?): Typeface? {
        val res = style?.getFontStyle() ?: 0
        if (res == 0) return null
        return ResourcesCompat.getFont(context, res)
    }

    companion object {
        @JvmField
        val formatter = PackageFormatter()
    }
}
