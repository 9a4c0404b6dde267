package ads

import android.app.Activity
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.remoteconfig.RemoteConfigHelper

/**
 * The tutorial's interstitials. On build it loads the ads (the stand-in network fills none, so
 * the load ends at once with no ad) and tells the listener; getInterstitial gives the placement's
 * interstitial while its config is on, which shows the ad and then starts the main intent.
 */
class AdManager internal constructor(
    private val activity: Activity,
    private val config: InterstitialConfig?,
    private val mainIntent: Intent?,
    private val listener: Listener?
) {
    /** Callbacks of the manager; all do nothing by default. */
    open class Listener {
        open fun onAdDismissed(
            activity: Activity,
            page: Int,
            configClass: Class<out InterstitialConfig>,
            inAppDismissed: Boolean,
            afterLoaded: Boolean,
        ) {
        }

        open fun onAdsLoaded(loaded: MutableList<Boolean>) {
        }
    }

    /** One placement's interstitial. */
    inner class Interstitial(private val placement: String) {
        fun show() {
            val zoneId = RemoteConfigHelper.getConfig().getString(config!!.zoneIdKey)
            app.ads.AdManager.showInterstitial(placement, {
                listener?.onAdDismissed(activity, 0, config.javaClass, false, false)
                if (mainIntent != null) activity.startActivity(mainIntent)
                activity.finish()
            }, zoneId, false)
        }
    }

    internal fun load() {
        Handler(Looper.getMainLooper()).post { listener?.onAdsLoaded(mutableListOf(false)) }
    }

    /** Null when there is no config or its config is off. */
    fun getInterstitial(placement: String): Interstitial? =
        if (config != null && config.isEnabled()) Interstitial(placement) else null
}
