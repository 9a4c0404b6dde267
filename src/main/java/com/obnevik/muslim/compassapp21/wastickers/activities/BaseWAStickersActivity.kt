/*
 * Stickers module activity that answers the inherited ad hooks of BaseModuleActivity with fixed
 * key strings, and is open for subclasses.
 */
package com.obnevik.muslim.compassapp21.wastickers.activities

import com.obnevik.muslim.compassapp21.base.activities.BaseModuleActivity

open class BaseWAStickersActivity : BaseModuleActivity() {
    // Remote config keys for this module
    override fun getNativeAdUnitId(): String = "stickers_native_enabled"
    override fun getInterstitialAdUnitId(): String = "stickers_inters_enabled"
    override fun getBannerAdUnitId(): String = "stickers_banner_enabled"
    /**
     * The rewarded hook returns a subscription-named key, and the placement hook returns
     * "stickers".
     */
    override fun getRewardedAdUnitId(): String = "stickers_subscription_enabled"
    override fun getAdPlacementKey(): String = "stickers"
}
