package app.ads

import android.app.Activity
import android.content.DialogInterface
import android.widget.LinearLayout
import java.io.Serializable

/**
 * Holds one listener of each kind for the whole process. AdModule constructors overwrite these.
 */
object AdManager : Serializable {
    private var listener: AdModule.AdListener? = null
    private var nativeListener: AdModule.NativeAdListener? = null

    fun setListener(adListener: AdModule.AdListener?) {
        listener = adListener
    }

    fun setNativeListener(nativeAdListener: AdModule.NativeAdListener?) {
        nativeListener = nativeAdListener
    }

    /**
     * With no listener the callback still runs, so a caller waiting on it never stalls.
     */
    fun showInterstitial(placement: String?, callback: Runnable?, adId: String?, adLoad: Boolean) {
        if (listener != null) {
            listener!!.showInterstitial(placement, callback, adId, adLoad)
        } else {
            callback?.run()
        }
    }

    /**
     * Without a listener banners do nothing, and the layout keeps its visibility.
     */
    fun showBottomBanner(activity: Activity?, mainLayout: LinearLayout?) {
        if (listener != null) {
            listener!!.showBottomBanner(activity, mainLayout)
        }
    }

    fun showTopBanner(activity: Activity?, mainLayout: LinearLayout?) {
        if (listener != null) {
            listener!!.showTopBanner(activity, mainLayout)
        }
    }

    fun showNative(activity: Activity?, nativeAdView: LinearLayout?) {
        if (nativeListener != null) {
            nativeListener!!.showNative(activity, nativeAdView)
        }
    }

    /**
     * A module screen's banner goes into its banner container; the top and bottom containers are
     * the layout's wrappers around the ads.
     */
    fun loadBanner(
        adPlacementKey: String?, activity: Activity?, adUnitId: String?,
        topContainer: LinearLayout?, bottomContainer: LinearLayout?, bannerContainer: LinearLayout?
    ) {
        showBottomBanner(activity, bannerContainer)
    }

    fun loadNative(
        adPlacementKey: String?, activity: Activity?, adUnitId: String?,
        topContainer: LinearLayout?, bottomContainer: LinearLayout?, nativeContainer: LinearLayout?
    ) {
        showNative(activity, nativeContainer)
    }

    /**
     * No rewarded listener exists, so the action runs at once and a caller waiting on the reward
     * never stalls.
     */
    fun showRewarded(
        adPlacementKey: String?, activity: Activity?, adUnitId: String?,
        includeStart: Boolean?, rewardedTag: String?, onCompleteAction: Runnable?
    ) {
        onCompleteAction?.run()
    }

    /** The module form: the dismiss listener runs once the interstitial (if any) is done. */
    fun showInterstitial(
        adPlacementKey: String?, activity: Activity?, adUnitId: String?, interTag: String?,
        includeStart: Boolean?, action: DialogInterface.OnDismissListener?
    ) {
        showInterstitial(adPlacementKey, { action?.onDismiss(null) }, adUnitId, includeStart == true)
    }
}
