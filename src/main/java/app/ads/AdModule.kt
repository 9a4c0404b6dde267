/*
 * Wraps one app module's ad requests and gates each ad type on a remote-config boolean before
 * handing it to the shared AdManager singleton. Each constructor stores its listeners into
 * AdManager, so those listeners are shared by every module, and the last module constructed
 * decides them. Each show method reads the key for its ad type. If that key is present and reads
 * false, the caller's fallback runs instead: the callback is invoked or the container is set to
 * GONE. Otherwise the request is forwarded to AdManager.
 */
package app.ads

import android.app.Activity
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import app.remoteconfig.RemoteConfigHelper
import java.io.Serializable

abstract class AdModule : Serializable {
    val keys: AdKeys?
    val moduleName: String?
    val nativeKeys: NativeAdKeys?

    interface AdListener : Serializable {
        fun showInterstitial(
            placement: String?,
            callback: Runnable?,
            adId: String?,
            adLoad: Boolean
        )

        fun showBottomBanner(activity: Activity?, mainLayout: LinearLayout?)
        fun showTopBanner(activity: Activity?, mainLayout: LinearLayout?)
    }

    interface NativeAdListener : Serializable {
        fun showNative(activity: Activity?, nativeView: LinearLayout?)
    }

    /**
     * This form clears any native listener, so native requests through AdManager do nothing until
     * another module installs one.
     */
    constructor(moduleName: String, adListener: AdListener?, keys: AdKeys?) {
        AdManager.setNativeListener(null)
        AdManager.setListener(adListener)
        this.moduleName = moduleName
        nativeKeys = null
        this.keys = keys
    }

    constructor(
        moduleName: String,
        adListener: AdListener?,
        keys: AdKeys?,
        nativeAdListener: NativeAdListener?,
        nativeKeys: NativeAdKeys?
    ) {
        AdManager.setNativeListener(nativeAdListener)
        AdManager.setListener(adListener)
        this.moduleName = moduleName
        this.nativeKeys = nativeKeys
        this.keys = keys
    }

    /**
     * This form leaves AdManager's interstitial and banner listener unchanged, and because keys is
     * null, the interstitial and banner gates never block.
     */
    constructor(moduleName: String, nativeAdListener: NativeAdListener?, nativeKeys: NativeAdKeys?) {
        AdManager.setNativeListener(nativeAdListener)
        this.moduleName = moduleName
        this.nativeKeys = nativeKeys
        keys = null
    }

    /**
     * Only valid for modules built with keys; with null keys the !! throws NullPointerException.
     */
    fun getFrequency(): String? {
        return keys!!.freq
    }

    /**
     * A null or empty key counts as disabled. Otherwise the remote-config boolean decides, and a
     * false value is logged under a tag built from bannerType.
     */
    fun isKeyEnabled(enableKey: String?, bannerType: String): Boolean {
        if (!TextUtils.isEmpty(enableKey)) {
            return if (RemoteConfigHelper.getConfig().getBoolean(enableKey!!)) {
                true
            } else {
                Log.w("MyM_" + bannerType, enableKey + " false, display:no")
                false
            }
        }
        return false
    }

    /**
     * The default interstitial id is built from moduleName, so moduleName "pdf" with no id passed
     * gives "m_pdf_int".
     */
    @JvmOverloads
    fun show(
        callback: Runnable?, placement: String?,
        interstitialAdId: String? = null, adLoad: Boolean = false
    ) {
        val adId = "m_" + moduleName + "_int"
        var interstitialAdId = interstitialAdId
        if (TextUtils.isEmpty(interstitialAdId)) {
            interstitialAdId = adId
        }
        // The ad is skipped only when an interstitial key exists and reads false; the callback
        // still runs so the caller's flow continues.
        if (keys != null && keys.intersEnableKey != null && !isKeyEnabled(
                keys.intersEnableKey,
                "INTERS"
            )
        ) {
            callback?.run()
        } else {
            AdManager.showInterstitial(placement, callback, interstitialAdId, adLoad)
        }
    }

    fun showBottomBanner(activity: Activity?, mainLayout: LinearLayout?) {
        if (keys != null && keys.bottomEnableKey != null && !isKeyEnabled(
                keys.bottomEnableKey,
                "BOTTOM"
            )
        ) {
            // Hiding the container keeps an empty banner slot from taking space.
            mainLayout?.setVisibility(View.GONE)
        } else {
            AdManager.showBottomBanner(activity, mainLayout)
        }
    }

    fun showTopBanner(activity: Activity?, mainLayout: LinearLayout?) {
        if (keys != null && keys.topEnableKey != null && !isKeyEnabled(keys.topEnableKey, "TOP")) {
            mainLayout?.setVisibility(View.GONE)
        } else {
            AdManager.showTopBanner(activity, mainLayout)
        }
    }

    fun showNative(activity: Activity?, nativeView: LinearLayout?) {
        // With no native keys, the gate is skipped and the request always goes to AdManager.
        if (nativeKeys?.nativeEnableKey != null && !isKeyEnabled(
                nativeKeys.nativeEnableKey,
                "NATIVE"
            )
        ) {
            nativeView?.setVisibility(View.GONE)
        } else {
            AdManager.showNative(activity, nativeView)
        }
    }
}
