/*
 * Gives the prayer-times screens their own ad settings: each override returns a fixed key string
 * for one ad kind or for the placement.
 */
package com.obnevik.muslim.compassapp21.prayertimes.activities

import com.obnevik.muslim.compassapp21.base.activities.BaseModuleActivity

open class BasePrayerTimesActivity : BaseModuleActivity() {

    override fun getNativeAdUnitId(): String {
        return "prayer_times_native_enabled"
    }

    override fun getInterstitialAdUnitId(): String {
        return "prayer_times_inters_enabled"
    }

    override fun getBannerAdUnitId(): String {
        return "prayer_times_banner_enabled"
    }

    override fun getRewardedAdUnitId(): String {
        return "prayer_times_subscription_enabled"
    }

    override fun getAdPlacementKey(): String {
        return "prayer_times"
    }

}
