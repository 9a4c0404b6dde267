package app.util

import android.content.Context

/**
 * The subscribed flag kept across starts; the in-memory flag (subscription.SubscriptionManager)
 * is set from it at start and both are written together after each purchase result.
 */
class SubscriptionStore(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun saveSubscribed(subscribed: Boolean) {
        prefs.edit().putBoolean(KEY_SUBSCRIBED, subscribed).apply()
    }

    fun load(): Boolean {
        return prefs.getBoolean(KEY_SUBSCRIBED, false)
    }

    companion object {
        private const val PREFS = "subscription_store"
        private const val KEY_SUBSCRIBED = "subscribed"
    }
}
