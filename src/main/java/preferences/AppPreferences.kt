package preferences

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's shared preference store. The Application installs it once at start with
 * [AppPreferences.Initializer]; until then getInstance() is null.
 */
class AppPreferences private constructor(context: Context) {
    private val preferences: SharedPreferences =
        context.applicationContext.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)

    fun getPreferences(): SharedPreferences = preferences

    class Initializer(private val context: Context) {
        fun initialize() {
            instance = AppPreferences(context)
        }
    }

    companion object {
        private var instance: AppPreferences? = null

        @JvmStatic
        fun getInstance(): AppPreferences? = instance
    }
}
