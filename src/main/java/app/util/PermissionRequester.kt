package app.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import startup.StartupModule

/**
 * Asks for the notification permission (Android 13 and later; granted by default before) and
 * reports the answer through a ConfirmCallback.
 */
class PermissionRequester {

    fun interface ConfirmCallback {
        fun onResult(granted: Boolean)
    }

    companion object {
        private const val PREFS = "permission_requester"
        private const val KEY_ASKED = "notification_asked"
        private var requestCount = 0

        private val permission: String?
            get() = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.POST_NOTIFICATIONS else null

        /** Whether notifications may be posted, as of the app's context (StartupModule, set at start). */
        @JvmStatic
        fun isGranted(): Boolean {
            val context = StartupModule.getContext() ?: return permission == null
            return isGranted(context)
        }

        /** Whether notifications may be posted now. */
        @JvmStatic
        fun isGranted(context: Context): Boolean {
            val perm = permission ?: return true
            return ContextCompat.checkSelfPermission(context, perm) == PackageManager.PERMISSION_GRANTED
        }

        /**
         * Reports true at once when already granted. Otherwise the system dialog is shown from the
         * given activity; with askAgain false it is shown only the first time. Without an
         * activity that can ask, the current state is reported.
         */
        @JvmStatic
        @JvmOverloads
        fun request(context: Context, callback: ConfirmCallback, askAgain: Boolean = true) {
            val perm = permission
            if (perm == null || isGranted(context)) {
                callback.onResult(true)
                return
            }
            val prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val activity = context as? ComponentActivity
            if (activity == null || activity.isFinishing || (!askAgain && prefs.getBoolean(KEY_ASKED, false))) {
                callback.onResult(false)
                return
            }
            prefs.edit().putBoolean(KEY_ASKED, true).apply()
            val key = "permission_requester_" + requestCount++
            var launcher: androidx.activity.result.ActivityResultLauncher<String>? = null
            launcher = activity.activityResultRegistry.register(key, ActivityResultContracts.RequestPermission()) { granted ->
                launcher?.unregister()
                callback.onResult(granted)
            }
            launcher.launch(perm)
        }
    }
}
