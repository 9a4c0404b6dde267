/*
 * Holds a module's remote-config key names for interstitial and banner gating, plus an optional
 * frequency value.
 */
package app.ads

import java.io.Serializable

class AdKeys(
    val intersEnableKey: String?,
    val topEnableKey: String?,
    val bottomEnableKey: String?,
    val freq: String? = null
) : Serializable
