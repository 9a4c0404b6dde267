/*
 * Stores a counter's settings and progress in a private SharedPreferences file, with one key per
 * property, and exposes them as read-write properties. Setters write with apply, so the disk write
 * is queued asynchronously, while a read right afterwards already sees the new value in memory.
 * getOrCreate keeps a single instance in the companion object.
 */
package settings

import android.content.Context
import android.content.SharedPreferences

class TasbeehSettings(context: Context) {
    private val prefsName = "adm_tasbeeh_settings_tracker"
    /**
     * The type is nullable and every accessor uses ?., so a null prefs makes getters return their
     * fallbacks and makes setters do nothing.
     */
    private val prefs: SharedPreferences? =
        context.applicationContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE)

    private val canVibrateKey = "adm_tasbeeh_can_vibrate"
    private val canContinueKey = "adm_tasbeeh_can_continue"
    private val targetNumberKey = "adm_tasbeeh_target_number"
    private val currentNumberKey = "adm_tasbeeh_current_number"
    private val counterNameKey = "adm_tasbeeh_counter_name"
    private val counterBgKey = "adm_tasbeeh_counter_bg"
    private val canLoudlyKey = "adm_tasbeeh_can_loudly"

    /**
     * When the key is missing this reads true, but when prefs is null the ?: fallback gives false.
     */
    var canLoudly: Boolean
        get() = prefs?.getBoolean(canLoudlyKey, true) ?: false
        set(value) {
            prefs?.edit()?.putBoolean(canLoudlyKey, value)?.apply()
        }
    var canVibrate: Boolean
        get() = prefs?.getBoolean(canVibrateKey, false) ?: false
        set(value) {
            prefs?.edit()?.putBoolean(canVibrateKey, value)?.apply()
        }
    var canContinue: Boolean
        get() = prefs?.getBoolean(canContinueKey, false) ?: false
        set(value) {
            prefs?.edit()?.putBoolean(canContinueKey, value)?.apply()
        }
    /**
     * Before any write, targetNumber and currentNumber both read 0.
     */
    var targetNumber: Int
        get() = prefs?.getInt(targetNumberKey, 0) ?: 0
        set(value) {
            prefs?.edit()?.putInt(targetNumberKey, value)?.apply()
        }
    var currentNumber: Int
        get() = prefs?.getInt(currentNumberKey, 0) ?: 0
        set(value) {
            prefs?.edit()?.putInt(currentNumberKey, value)?.apply()
        }
    var counterName: String?
        get() = if (prefs != null) prefs.getString(counterNameKey, "")!! else ""
        set(value) {
            prefs?.edit()?.putString(counterNameKey, value)?.apply()
        }
    var counterBg: Int
        get() = prefs?.getInt(counterBgKey, 0) ?: 0
        set(value) {
            prefs?.edit()?.putInt(counterBgKey, value)?.apply()
        }

    companion object {
        private var instance: TasbeehSettings? = null

        fun getOrCreate(context: Context?): TasbeehSettings? {
            if (instance == null) {
                // A null context leaves instance null, so a later call with a context can still
                // create it.
                instance = if (context != null) TasbeehSettings(context) else null
            }
            return instance
        }
    }
}
