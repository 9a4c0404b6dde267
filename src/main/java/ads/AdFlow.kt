package ads

import android.app.Activity
import android.content.Intent
import app.remoteconfig.RemoteConfigHelper

/**
 * An interstitial on the way to the next screen: show() shows the placement's ad when its config
 * is on (through the process-wide ad listener; with none, nothing shows), then starts the intent
 * and finishes the activity. Built by AdBuilder.
 */
class AdFlow internal constructor(
    private val activity: Activity,
    private val config: InterstitialConfig?,
    private val paidListener: AdBuilder.PaidListener?,
    private val listener: Listener?,
    private val intent: Intent?
) {
    /** Callbacks of the flow; all do nothing by default. */
    open class Listener {
        open fun onAdShown(
            activity: Activity?,
            provider: Int,
            cls: Class<out InterstitialConfig>,
            fromCache: Boolean,
            autoDiscardLayout: Boolean
        ) {
        }

        open fun onBatchLoaded(batch: MutableList<Boolean>?) {
        }
    }

    private var placement: String? = null

    fun placement(name: String): AdFlow {
        placement = name
        return this
    }

    fun show() {
        val next = Runnable {
            if (intent != null) activity.startActivity(intent)
            activity.finish()
        }
        if (config == null || !config.isEnabled()) {
            next.run()
            return
        }
        val zoneId = RemoteConfigHelper.getConfig().getString(config.zoneIdKey)
        app.ads.AdManager.showInterstitial(placement, next, zoneId, false)
    }
}
