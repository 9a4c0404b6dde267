package app.ads

import admost.sdk.base.AdMost
import android.app.Activity
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.util.TypedValue
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.util.SubscriptionStore
import java.util.Calendar
import java.util.Locale

/**
 * Small checks and helpers that screens share: whether an activity, context or fragment can still
 * be used, pending-intent flags, sizes, intents and store links.
 */
object ActivityUtils {

    /** True when there is no activity, or it is finishing or destroyed. */
    @JvmStatic
    fun isActivityUnavailable(activity: Activity?): Boolean {
        return activity == null || activity.isFinishing || activity.isDestroyed
    }

    /** True for no context, or for an activity that can no longer be used. */
    @JvmStatic
    fun isContextUnavailable(context: Context?): Boolean {
        if (context == null) return true
        return context is Activity && isActivityUnavailable(context)
    }

    /** True when the fragment is gone, not attached, or its activity can no longer be used. */
    @JvmStatic
    fun isFragmentUnavailable(fragment: Fragment?): Boolean {
        if (fragment == null || !fragment.isAdded || fragment.isDetached || fragment.isRemoving) return true
        return isActivityUnavailable(fragment.activity)
    }

    /** Flags for a PendingIntent that updates its extras; immutable where Android asks for it. */
    @JvmStatic
    fun pendingIntentFlags(): Int {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
    }

    @JvmStatic
    fun dpToPx(context: Context?, dp: Float): Float {
        if (context == null) return dp
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }

    @JvmStatic
    fun createIntent(context: Context, target: Class<*>): Intent {
        return Intent(context, target)
    }

    @JvmStatic
    fun isDebug(context: Context?): Boolean {
        if (context == null) return false
        return (context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
    }

    /** A debuggable build runs on a test device as far as ad tracking goes. */
    @JvmStatic
    fun isTestDevice(context: Context?): Boolean {
        return isDebug(context)
    }

    /** True when the time (epoch millis) falls on the current calendar day. */
    @JvmStatic
    fun isToday(timeMillis: Long): Boolean {
        val now = Calendar.getInstance()
        val then = Calendar.getInstance().apply { timeInMillis = timeMillis }
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR) &&
                now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR)
    }

    @JvmStatic
    fun isNumeric(text: String?): Boolean {
        return !text.isNullOrEmpty() && text.all { it.isDigit() }
    }

    @JvmStatic
    fun capitalize(text: String?): String {
        if (text.isNullOrEmpty()) return ""
        return text.substring(0, 1).uppercase(Locale.getDefault()) + text.substring(1)
    }

    @JvmStatic
    fun isInternetAvailable(context: Context?): Boolean {
        val cm = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return false
        return caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Opens the store page of the package, in the store app when there is one, else in a browser. */
    @JvmStatic
    fun openStorePage(context: Context, packageName: String) {
        val market = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName"))
        if (context !is Activity) market.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(market)
        } catch (e: ActivityNotFoundException) {
            val web = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            if (context !is Activity) web.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(web)
        }
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        val view = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /** True while the activity is resumed. */
    @JvmStatic
    fun isForeground(activity: Activity?): Boolean {
        val owner = activity as? LifecycleOwner ?: return false
        return owner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
    }

    /** True while a full-screen ad covers the app. */
    @JvmStatic
    fun isAdShowing(activity: Activity?): Boolean {
        return activity != null && AdMost.getInstance().isShowingFullScreenAd
    }

    /** True for a subscriber, whose app shows no ads (read from the stored flag). */
    @JvmStatic
    fun isAdFree(context: Context?): Boolean {
        return context != null && SubscriptionStore(context).load()
    }
}
