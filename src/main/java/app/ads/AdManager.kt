package app.ads

import android.app.Activity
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
}
