package prefs

import android.content.SharedPreferences

/**
 * Reads values from shared preferences; a value stored under another type answers the default.
 */
class PreferenceReader(private val prefs: SharedPreferences) {
    fun getLong(key: String, defaultValue: Long): Long =
        try {
            prefs.getLong(key, defaultValue)
        } catch (e: ClassCastException) {
            defaultValue
        }
}
