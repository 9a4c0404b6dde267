package ads

import android.app.Activity
import android.content.Intent

/** Builds the tutorial's AdManager and starts its ad load. */
class AdManagerBuilder(private val activity: Activity) {
    /** Paid revenue of a shown ad: network, ad unit, placement and revenue. */
    fun interface RevenueCallback {
        fun onRevenue(network: String?, adUnit: String?, placement: String?, revenue: Double?)
    }

    private var config: InterstitialConfig? = null
    private var mainIntent: Intent? = null
    private var revenueCallback: RevenueCallback? = null
    private var listener: AdManager.Listener? = null

    fun withConfig(config: InterstitialConfig?) = apply { this.config = config }

    fun withMainIntent(intent: Intent) = apply { mainIntent = intent }

    fun withRevenueListener(callback: RevenueCallback) = apply { revenueCallback = callback }

    fun withListener(listener: AdManager.Listener) = apply { this.listener = listener }

    fun build(): AdManager = AdManager(activity, config, mainIntent, listener).also { it.load() }
}
