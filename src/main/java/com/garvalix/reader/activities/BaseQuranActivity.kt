/*
 * Gives the Quran screens their own ad settings by returning fixed quran-prefixed keys for each ad
 * format and the placement to the base module activity.
 */
package com.garvalix.reader.activities

import com.obnevik.muslim.compassapp21.base.activities.BaseModuleActivity

open class BaseQuranActivity : BaseModuleActivity() {
    override fun getNativeAdUnitId(): String = "quran_native_enabled"
    override fun getInterstitialAdUnitId(): String = "quran_inters_enabled"
    override fun getBannerAdUnitId(): String = "quran_banner_enabled"
    override fun getRewardedAdUnitId(): String = "quran_subscription_enabled"
    override fun getAdPlacementKey(): String = "quran"
}
