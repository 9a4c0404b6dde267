package app.ads

import android.content.Context

/**
 * Where the app's content server is. The address is a setting (shared preferences "network",
 * key "base_url"), so the app can be pointed at a server on this machine; it ends with "/".
 */
object NetworkUtils {
    const val PREFS = "network"
    const val KEY_BASE_URL = "base_url"
    const val DEFAULT_BASE_URL = "http://127.0.0.1:8080/"

    @JvmStatic
    fun getBaseUrl(context: Context): String {
        val url = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            .getString(KEY_BASE_URL, null) ?: DEFAULT_BASE_URL
        return if (url.endsWith("/")) url else "$url/"
    }

    @JvmStatic
    fun setBaseUrl(context: Context, url: String) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_BASE_URL, url).apply()
    }
}
