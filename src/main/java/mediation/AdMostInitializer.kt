package mediation

import admost.sdk.base.AdMost
import android.app.Activity
import app.remoteconfig.RemoteConfigHelper

/** Starts the AdMost SDK with the app id held under a remote config key. */
object AdMostInitializer {
    @JvmStatic
    fun initWithCallback(activity: Activity, appIdKey: String, onInitialized: Runnable) {
        AdMost.getInstance().init(activity, RemoteConfigHelper.getConfig().getString(appIdKey), onInitialized)
    }
}
