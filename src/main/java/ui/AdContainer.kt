package ui

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import app.ads.AdManager
import subscription.SubscriptionManager

/**
 * Fills the screen's native ad container, or hides it for a subscriber.
 */
fun Activity.updateAdContainer(container: LinearLayout) {
    if (SubscriptionManager.isSubscribed()) {
        container.visibility = View.GONE
    } else {
        AdManager.showNative(this, container)
    }
}
