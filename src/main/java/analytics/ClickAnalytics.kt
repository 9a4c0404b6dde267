@file:JvmName("ClickAnalytics")

package analytics

import android.os.Bundle
import android.view.View

/**
 * Sets a click listener that first logs the event name (with the optional parameters), then runs
 * the listener.
 */
@JvmOverloads
fun View.trackClick(eventName: String, params: Bundle? = null, listener: View.OnClickListener) {
    setOnClickListener { v ->
        AnalyticsHelper.logEvent(v.context, eventName, params)
        listener.onClick(v)
    }
}
