package ui

import android.app.Activity
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

/**
 * System bar colours and window set-up. Colours are resource ids; darkIcons asks for dark status
 * or navigation bar icons (for light bars).
 */
object WindowUtils {
    @JvmStatic
    fun setStatusBarColor(activity: Activity, @ColorRes colorRes: Int, darkIcons: Boolean) {
        val window = activity.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(activity, colorRes)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightStatusBars = darkIcons
    }

    @JvmStatic
    fun setNavigationBarColor(activity: Activity, @ColorRes colorRes: Int, darkIcons: Boolean) {
        val window = activity.window ?: return
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.navigationBarColor = ContextCompat.getColor(activity, colorRes)
        WindowInsetsControllerCompat(window, window.decorView).isAppearanceLightNavigationBars = darkIcons
    }

    /** Lets the content draw behind the system bars (true) or keeps it inside them (false). */
    @JvmStatic
    fun setEdgeToEdge(activity: Activity, enabled: Boolean) {
        val window = activity.window ?: return
        WindowCompat.setDecorFitsSystemWindows(window, !enabled)
    }

    /** Prepares the activity's window to draw its own system bar backgrounds. */
    @JvmStatic
    fun setupWindow(activity: Activity) {
        setupWindow(activity.window ?: return, activity)
    }

    /** Prepares a window (e.g. a full-screen dialog's) shown over the activity. */
    @JvmStatic
    fun setupWindow(window: Window, activity: Activity) {
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        activity.window?.let { window.statusBarColor = it.statusBarColor }
    }
}
