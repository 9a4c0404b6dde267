/*
 * Holds styling choices for a list-style UI as mutable public fields and chaining setters, and
 * turns stored resource ids into colours and drawables on demand. Most setters store a raw id, and
 * the matching getter resolves it with the context each time it is called, so a change to a field
 * shows up on the next read. Two setters, setIconSide and setBackgroundDrawable, resolve a
 * drawable when they are called instead, so those values stay fixed once set. Callers configure
 * the builder first and then read values back through the getters or the fields.
 */
package app.builder

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.widget.ImageView
import app.ads.ActivityUtils
import comments.Comment
import app.util.ColorResolver
import app.util.DrawableUtils
import com.obnevik.muslim.compassapp21.purchase.R

class ItemStyleBuilder(@JvmField val context: Context) {
    /**
     * This is the default icon, so getIcon returns the check drawable unless setIconRes replaces
     * it.
     */
    @JvmField var iconRes: Int = R.drawable.subs_ic_check
    @JvmField var iconSizeDp: Int? = null
    @JvmField var tintRes: Int = 0
    @JvmField var textColorRes: Int = 0
    @JvmField var titleColorRes: Int = 0
    @JvmField var textSizeSp: Float? = null
    @JvmField var fontRes: Int = 0
    @JvmField var scaleType: ImageView.ScaleType = ImageView.ScaleType.FIT_START
    @JvmField var backgroundDrawable: Drawable? = null
    @JvmField var labelRes: Int? = null
    @JvmField var labelColor: Int? = null
    @JvmField var cornerRadiusDp: Int = 0
    @JvmField var elevationRes: Int = 0
    @JvmField var items: Array<Comment>? = null
    @JvmField var backgroundColor: Int? = null
    @JvmField var iconTintRes: Int = 0
    @JvmField var backgroundRes: Int = 0
    @JvmField var hintColorRes: Int = 0
    @JvmField var accentColorRes: Int = 0
    @JvmField var fontStyleRes: Int = 0
    @JvmField var letterSpacingRes: Int = 0
    @JvmField var featureResIds: IntArray? = null
    @JvmField var maxWidthDp: Int? = null
    @JvmField var outlineColorRes: Int = 0
    @JvmField var shadowColorRes: Int = 0
    @JvmField var endIconRes: Int = 0
    @JvmField var opacityRes: Int? = null
    @JvmField var startIconRes: Int = 0
    @JvmField var secondaryIconRes: Int = 0
    @JvmField var secondaryIconAltRes: Int = 0
    @JvmField var featureIconRes: Int = 0
    @JvmField var featureTextColorRes: Int = 0
    @JvmField var titleSizeRes: Int = 0
    @JvmField var titleFontRes: Int = 0
    @JvmField var subtitleColorRes: Int? = null
    @JvmField var subtitleSizeRes: Int = 0
    @JvmField var subtitleFontRes: Int = 0
    @JvmField var buttonBackgroundRes: Int = 0
    @JvmField var buttonTextColorRes: Int = 0
    @JvmField var buttonTextSizeRes: Int = 0
    @JvmField var buttonFontRes: Int = 0
    @JvmField var textSizeDimenRes: Int = 0
    @JvmField var captionColorRes: Int = 0
    @JvmField var captionSizeRes: Int = 0
    @JvmField var captionFontRes: Int = 0
    @JvmField var footerColorRes: Int = 0
    @JvmField var footerSizeRes: Int = 0
    @JvmField var footerFontRes: Int = 0

    // Read by SubscriptionDialog and SubscriptionProductAdapter under these names.
    @JvmField var ripple: Int = 0 // seconds Continue stays locked after a tutorial paywall
    @JvmField var endDrawable: Drawable? = null // diamond image
    @JvmField var outline: Int? = null // Continue text colour
    @JvmField var tintOverride: Int? = null // auto-renew and cancel-anytime text colour
    @JvmField var title: Int? = null // title text colour
    @JvmField var padding: Int = 0 // subtitle text size (sp)
    @JvmField var badge: Int = 0 // title font
    @JvmField var margin: Int = 0 // subtitle font
    @JvmField var iconWidth: Int = 0 // feature text size (sp)
    @JvmField var iconHeight: Int = 0 // feature font
    @JvmField var iconTint2: Int? = null // feature vertical margin (dp)
    @JvmField var hint: Int? = null // product period text size (sp)
    @JvmField var borderColor: Int? = null // product price text colour
    @JvmField var stroke: Int? = null // product price text size (sp)
    @JvmField var radius: Int = 0 // product price font
    @JvmField var iconSide: Drawable? = null // selected product row background

    /**
     * Each set method runs apply and returns this builder, so calls chain, for example
     * ItemStyleBuilder(ctx).setIconRes(a).setTextColor(b).
     */
    fun setRadius(fontRes: Int) = apply { this.radius = fontRes }

    fun setLetterSpacing(fontRes: Int) = apply { this.letterSpacingRes = fontRes }

    fun setEndIcon(iconRes: Int) = apply { this.endIconRes = iconRes }

    /**
     * Resolves the drawable now with the current context and keeps only the Drawable in iconSide,
     * so later changes are not picked up by re-resolving it.
     */
    fun setIconSide(drawableRes: Int) = apply { this.iconSide = DrawableUtils.getDrawable(context, drawableRes) }

    fun setHintColor(colorRes: Int) = apply { this.hintColorRes = colorRes }

    /**
     * Stores the value in iconHeight, not in a width field, so code that reads iconHeight sees it.
     */
    fun setWidth(fontRes: Int) = apply { this.iconHeight = fontRes }

    fun setIconRes(iconRes: Int) = apply { this.iconRes = iconRes }

    /**
     * Resolves iconRes on each call, so a change to iconRes after construction takes effect on the
     * next call.
     */
    fun getIcon(): Drawable? {
        return DrawableUtils.getDrawable(context, iconRes)
    }

    fun getIconSize() = iconSizeDp

    fun setTextColor(textColorRes: Int) = apply { this.textColorRes = textColorRes }

    /**
     * Looks up the colour state list on every call and returns only its default colour. If the
     * resolver returns null, the result is null rather than a fallback colour.
     */
    fun getTextColor() = ColorResolver.resolveColorStateList(context, textColorRes)?.defaultColor

    fun getTitleColor() = ColorResolver.resolveColorStateList(context, titleColorRes)?.defaultColor

    /**
     * Returns null when textSizeSp was never set. Otherwise the stored number is converted by
     * ActivityUtils.dpToPx with the context, so the result depends on the device's display.
     */
    fun getTextSize() = textSizeSp?.let { ActivityUtils.dpToPx(context, it) }

    fun getFont() = fontRes

    fun getScaleType() = scaleType

    fun getTint(): ColorStateList? = ColorResolver.resolveColorStateList(context, tintRes)

    fun getBackgroundDrawable() = backgroundDrawable

    fun getLabel() = labelRes

    fun getLabelColor() = labelColor

    fun getCornerRadius() = cornerRadiusDp

    fun getElevation() = elevationRes

    fun getItems() = items

    /**
     * Unlike getBackgroundDrawable, which returns the Drawable captured by setBackgroundDrawable,
     * this resolves backgroundRes again on each call, so the two background paths are independent.
     */
    fun getBackgroundDrawableRes() = DrawableUtils.getDrawable(context, backgroundRes)

    fun setBackgroundRes(bgRes: Int) = apply{this.backgroundRes = bgRes}

    fun getBackgroundColor() = backgroundColor

    fun getIconTint(): Int? {
        return ColorResolver.resolveColorStateList(context, iconTintRes)?.defaultColor
    }

    fun setFontStyle(fontParam: Int) = apply {this.fontStyleRes = fontParam}

    fun setFontRes(fontParam: Int) = apply{this.fontRes = fontParam}

    fun setCornerRadiusDp(dp: Int) = apply{this.cornerRadiusDp = dp}

    fun getEndIcon() = DrawableUtils.getDrawable(context, endIconRes)

    fun getStartIcon() = DrawableUtils.getDrawable(context, startIconRes)

    fun setSecondaryIcon(bgRes: Int) = apply{this.secondaryIconRes = bgRes}

    fun setSecondaryIconAltRes(bgRes: Int) = apply {this.secondaryIconAltRes = bgRes}

    fun getAccentColor() = ColorResolver.resolveColorStateList(context, accentColorRes)?.defaultColor

    fun getHintColor() = ColorResolver.resolveColorStateList(context, hintColorRes)?.defaultColor

    fun getFontStyle() = fontStyleRes

    fun getLetterSpacing() = letterSpacingRes

    /**
     * Resolves the drawable immediately, like setIconSide. The id itself is not stored, so only
     * the resulting Drawable is kept.
     */
    fun setBackgroundDrawable(backgroundDrawableRes: Int) = apply {this.backgroundDrawable = DrawableUtils.getDrawable(context, backgroundDrawableRes)}

    fun getMaxWidth() = maxWidthDp

    fun getSecondaryIcon() = DrawableUtils.getDrawable(context, secondaryIconRes)

    fun getSecondaryIconAlt() = DrawableUtils.getDrawable(context, secondaryIconAltRes)

    fun getOutlineColor() = ColorResolver.resolveColorStateList(context, outlineColorRes)?.defaultColor

    fun getShadowColor() = ColorResolver.resolveColorStateList(context, shadowColorRes)?.defaultColor

    fun getOpacity() = opacityRes

    fun setFeatureIcon(iconRes: Int) = apply { this.featureIconRes = iconRes }

    fun getFeatureIcon() = DrawableUtils.getDrawable(context, featureIconRes)

    fun getFeatureTextColor() = ColorResolver.resolveColorStateList(context, featureTextColorRes)?.defaultColor

    fun getTitleSize() = titleSizeRes

    fun getTitleFont() = titleFontRes

    /**
     * This is the only colour getter with a nullable id. When subtitleColorRes is null it skips
     * the resolver and returns null, whereas the other colour getters always pass their id, even
     * 0, to the resolver.
     */
    fun getSubtitleColor() = subtitleColorRes?.let { ColorResolver.resolveColorStateList(context, it) }?.defaultColor

    fun getSubtitleSize() = subtitleSizeRes

    fun getSubtitleFont() = subtitleFontRes

    fun setButtonBackground(bgRes: Int) = apply { this.buttonBackgroundRes = bgRes }

    fun getButtonBackground() = DrawableUtils.getDrawable(context, buttonBackgroundRes)

    fun setButtonTextColor(textColorRes: Int) = apply { this.buttonTextColorRes = textColorRes }

    fun getButtonTextColor() = ColorResolver.resolveColorStateList(context, buttonTextColorRes)?.defaultColor

    fun getButtonTextSize() = buttonTextSizeRes

    fun setButtonFont(fontParam: Int) = apply { this.buttonFontRes = fontParam }

    fun getButtonFont() = buttonFontRes

    fun getTextSizeDimen() = textSizeDimenRes

    fun getCaptionColor() = ColorResolver.resolveColorStateList(context, captionColorRes)?.defaultColor

    fun getCaptionSize() = captionSizeRes

    fun setCaptionFont(fontParam: Int) = apply { this.captionFontRes = fontParam }

    fun getCaptionFont() = captionFontRes

    fun getFooterColor() = ColorResolver.resolveColorStateList(context, footerColorRes)?.defaultColor

    fun getFooterSize() = footerSizeRes

    fun setFooterFont(fontParam: Int) = apply { this.footerFontRes = fontParam }

    fun getFooterFont() = footerFontRes

    /**
     * The vararg arrives as an IntArray. Calling with no arguments stores an empty array, which
     * differs from the null left when this is never called.
     */
    fun setFeatureResIds(vararg featureRes: Int) = apply { this.featureResIds = featureRes }

    // Resolves each feature string resource to its text
    fun getFeatureLabels(): List<String>? {
        // Keeps the order of featureResIds, and returns null if it is unset or an empty list for
        // an empty array. context.getString throws Resources.NotFoundException for an id with no
        // string, so one bad id fails the whole call.
        return featureResIds?.map { context.getString(it) }
    }
}
