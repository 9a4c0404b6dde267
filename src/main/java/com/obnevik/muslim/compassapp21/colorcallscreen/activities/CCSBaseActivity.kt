/*
 * Supplies the ad-related lookup keys for color call screen activities by overriding each key
 * getter of BaseModuleActivity with a fixed string, so subclasses inherit them along with the
 * placement key "color_call_screen".
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.activities

import com.obnevik.muslim.compassapp21.base.activities.BaseModuleActivity

open class CCSBaseActivity : BaseModuleActivity() {

    override fun getNativeAdUnitId(): String {
        return "color_call_screen_native_enabled"
    }

    override fun getInterstitialAdUnitId(): String{
        return "color_call_screen_inters_enabled"
    }

    override fun getBannerAdUnitId(): String{
        return "color_call_screen_banner_enabled"
    }

    override fun getRewardedAdUnitId(): String{
        return "color_call_screen_subscription_enabled"
    }

    override fun getAdPlacementKey(): String {
        return "color_call_screen"
    }
}
