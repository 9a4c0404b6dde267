/*
 * Supplies the ringtone screens' fixed string keys to BaseModuleActivity: one key for each ad
 * format, plus the placement key "ringtones". Subclasses inherit these keys instead of repeating
 * them.
 */
package com.obnevik.muslim.compassapp21.ringtones

import com.obnevik.muslim.compassapp21.base.activities.BaseModuleActivity

open class BaseRingtoneActivity : BaseModuleActivity()
{
    override fun getNativeAdUnitId(): String {

        return "ringtones_native_enabled"
    }

    override fun getInterstitialAdUnitId(): String {

        return "ringtones_inters_enabled"
    }

    override fun getBannerAdUnitId(): String {

        return "ringtones_banner_enabled"
    }

    override fun getRewardedAdUnitId(): String {

        return "ringtones_subscription_enabled"
    }

    override fun getAdPlacementKey(): String {
        return "ringtones"
    }
}
