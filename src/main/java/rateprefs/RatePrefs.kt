package rateprefs

import android.content.Context
import android.content.SharedPreferences

/**
 * The rate prompt's stored state: whether the primary and the secondary prompt may still show,
 * and the event counters that decide when a prompt is due. Both prompts start enabled and every
 * counter starts at 0.
 */
class RatePrefs private constructor(context: Context) {
    private val prefs: SharedPreferences =
        context.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    fun isPrimaryPromptEnabled(): Boolean = prefs.getBoolean(KEY_PRIMARY, true)

    fun setPrimaryPromptEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_PRIMARY, enabled).apply()
    }

    fun isSecondaryPromptEnabled(): Boolean = prefs.getBoolean(KEY_SECONDARY, true)

    fun setSecondaryPromptEnabled(enabled: Boolean) {
        prefs.edit().putBoolean(KEY_SECONDARY, enabled).apply()
    }

    fun getRootCount(key: String): Int = prefs.getInt(key, 0)

    fun setRootCount(key: String, count: Int) {
        prefs.edit().putInt(key, count).apply()
    }

    fun getTagCount(key: String): Int = prefs.getInt(key, 0)

    fun incrementTagCount(key: String) {
        prefs.edit().putInt(key, getTagCount(key) + 1).apply()
    }

    companion object {
        private const val PREFS = "rate_prefs"
        private const val KEY_PRIMARY = "primary_prompt_enabled"
        private const val KEY_SECONDARY = "secondary_prompt_enabled"

        /** The preferences file is shared, so every instance sees the same state. */
        @JvmStatic
        fun getInstance(context: Context): RatePrefs = RatePrefs(context)
    }
}
