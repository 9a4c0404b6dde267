package util

import admost.sdk.base.AdMost
import android.app.Activity

/**
 * Splash-side start work, run before consent and the ads: hands the launcher activity to the ad
 * SDK (app-open ads return to it).
 */
object StartupHelper {
    @JvmStatic
    fun prepare(activity: Activity) {
        AdMost.getInstance().setLauncherActivity(activity)
    }
}
