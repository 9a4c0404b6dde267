package com.obnevik.muslim.compassapp21.base.activities

import android.content.DialogInterface
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.obnevik.muslim.compassapp21.base.R
import app.ads.AdManager

/**
 * Subclasses supply the ad unit ids and placement key. The content layout must define the
 * container ids looked up below.
 */
abstract class BaseModuleActivity : AppCompatActivity() {

    abstract fun getBannerAdUnitId(): String
    abstract fun getNativeAdUnitId(): String
    abstract fun getRewardedAdUnitId(): String
    abstract fun getInterstitialAdUnitId(): String
    abstract fun getAdPlacementKey(): String


    protected open fun loadBannerAd(){
        AdManager.loadBanner(
            getAdPlacementKey(),
            this,
            getBannerAdUnitId(),
            findViewById<LinearLayout>(R.id.top_container),
            findViewById<LinearLayout>(R.id.bottom_container),
            findViewById<LinearLayout>(R.id.banner_container)
        )
    }

    /**
     * Shares the top and bottom containers with the banner and uses native_container as its own
     * target.
     */
    protected open fun loadNativeAd(){
        AdManager.loadNative(
            getAdPlacementKey(),
            this,
            getNativeAdUnitId(),
            findViewById<LinearLayout>(R.id.top_container),
            findViewById<LinearLayout>(R.id.bottom_container),
            findViewById<LinearLayout>(R.id.native_container)
        )
    }


    open fun showRewardedAd(includeStart:Boolean?, rewardedTag:String?, onCompleteAction:Runnable?) {
        AdManager.showRewarded(
            adPlacementKey = getAdPlacementKey(),
            activity = this,
            adUnitId = getRewardedAdUnitId(),
            includeStart,rewardedTag,onCompleteAction
        )
    }

    protected open fun showInterstitialAd(
        interTag:String,
        includeStart:Boolean?,
        action: DialogInterface.OnDismissListener?,
    ) {
       AdManager.showInterstitial(getAdPlacementKey(),this,getInterstitialAdUnitId(),interTag,includeStart,action)
    }


    /**
     * Native and banner ads are requested again on every resume, not only the first.
     */
    override fun onResume() {
        super.onResume()
        loadNativeAd()
        loadBannerAd()
    }

}
