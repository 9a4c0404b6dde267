/*
 * Holds the remote-config key name that switches native ads on or off.
 */
package app.ads

import java.io.Serializable

class NativeAdKeys(
    val nativeEnableKey: String
) : Serializable
