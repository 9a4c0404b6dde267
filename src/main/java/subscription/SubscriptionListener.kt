/*
 * Callback contract through which SubscriptionManager reports the combined subscribed-or-trial
 * state.
 */
package subscription

interface SubscriptionListener {
    fun onSubscriptionChanged(subscribed: Boolean?)
}
