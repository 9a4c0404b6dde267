package adnetwork

import ads.InterstitialConfig

/**
 * Starts an interstitial config from the remote config key that enables it.
 */
class AdBuilder(private val enableKey: String) {
    fun withIds(appIdKey: String, zoneIdKey: String): InterstitialConfig =
        InterstitialConfig(enableKey, appIdKey, zoneIdKey)
}
