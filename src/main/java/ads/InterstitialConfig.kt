package ads

import app.remoteconfig.RemoteConfigHelper
import java.io.Serializable

/**
 * One interstitial placement: the remote config key that turns it on and the remote config keys
 * holding the ad network's app id and zone id. Built by adnetwork.AdBuilder.
 */
open class InterstitialConfig(
    val enableKey: String,
    val appIdKey: String,
    val zoneIdKey: String
) : Serializable {
    /** How long a show may wait for the ad, in ms; 0 means no limit. */
    var timeoutMs: Int = 0
        private set

    fun withTimeout(timeoutMs: Int): InterstitialConfig {
        this.timeoutMs = timeoutMs
        return this
    }

    fun isEnabled(): Boolean = RemoteConfigHelper.getConfig().getBoolean(enableKey)
}
