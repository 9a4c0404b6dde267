package analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Sends one analytics event; a null context sends nothing.
 */
object AnalyticsHelper {
    @JvmStatic
    @JvmOverloads
    fun logEvent(context: Context?, name: String, params: Bundle? = null) {
        if (context == null) return
        FirebaseAnalytics.getInstance(context).logEvent(name, params)
    }
}
