/*
 * Collects interstitial configs, an optional event listener and an optional revenue callback
 * through chained setters, then hands them all to a new InterstitialManager in build().
 */
package ads

import android.app.Activity

class InterstitialManagerBuilder(private val activity: Activity) {
    private val configs = ArrayList<InterstitialConfig>()
    private var listener: InterstitialManager.Listener? = null
    private var revenueListener: ((String?, String?, String?, Double) -> Unit)? = null

    fun addConfig(config: InterstitialConfig): InterstitialManagerBuilder {
        configs.add(config)
        return this
    }

    fun setListener(listener: InterstitialManager.Listener): InterstitialManagerBuilder {
        this.listener = listener
        return this
    }

    /** Arguments: network, ad unit, placement, revenue. */
    fun setRevenueListener(listener: (String?, String?, String?, Double) -> Unit): InterstitialManagerBuilder {
        revenueListener = listener
        return this
    }

    /**
     * Each call makes a new manager from a snapshot of the configs, so configs added later do not
     * reach it; a listener that was never set is passed as null.
     */
    fun build(): InterstitialManager = InterstitialManager(activity, configs.toList(), listener, revenueListener)
}
