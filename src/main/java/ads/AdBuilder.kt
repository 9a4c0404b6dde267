package ads

import android.app.Activity
import android.content.Intent

/**
 * Builds an AdFlow: the interstitial config, what to do with paid revenue, the listener and the
 * screen to start afterwards.
 */
class AdBuilder(private val activity: Activity) {
    /** Paid revenue of a shown ad: network, ad unit, placement and revenue. */
    fun interface PaidListener {
        fun onPaid(network: String?, adUnit: String?, placement: String?, revenue: Double?)
    }

    private var config: InterstitialConfig? = null
    private var paidListener: PaidListener? = null
    private var listener: AdFlow.Listener? = null
    private var intent: Intent? = null

    fun setConfig(config: InterstitialConfig?) = apply { this.config = config }

    fun onPaid(listener: PaidListener) = apply { paidListener = listener }

    fun setListener(listener: AdFlow.Listener) = apply { this.listener = listener }

    fun setIntent(intent: Intent) = apply { this.intent = intent }

    fun build(): AdFlow = AdFlow(activity, config, paidListener, listener, intent)
}
