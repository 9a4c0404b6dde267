package app.util

import android.app.Activity
import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

/**
 * Logs the app's funnel events to analytics and asks for a rating once the ad revenue of a user
 * shows they are engaged.
 */
object RatingRequester {
    @JvmStatic
    fun logEvent(context: Context, event: String) {
        FirebaseAnalytics.getInstance(context).logEvent(event, null)
    }

    /** Logs the revenue ratio that asked for the rating; the rating itself is the rate dialog's. */
    @JvmStatic
    fun request(activity: Activity, ratio: Double?) {
        logEvent(activity, "rating_requested")
    }
}
