/*
 * Holds process-wide subscription and trial flags and notifies a single registered listener
 * whenever the subscription flag is set.
 */
package subscription

import android.util.Log

object SubscriptionManager {
    private var subscribed = false
    private var listener: SubscriptionListener? = null

    /**
     * Changing trialActive notifies no listener; only setSubscribed does.
     */
    var trialActive = false

    // An active trial counts as a subscription
    fun isSubscribed(): Boolean {
        return subscribed || trialActive
    }

    fun setListener(listener: SubscriptionListener?) {
        this.listener = listener
    }

    fun setSubscribed(newValue: Boolean) {
        Log.d("MYM_Subscription", "subscription status changed: $newValue")
        subscribed = newValue
        listener?.onSubscriptionChanged(subscribed || trialActive)
    }
}
