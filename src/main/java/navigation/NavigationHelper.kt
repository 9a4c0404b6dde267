package navigation

import android.app.Activity
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment

/**
 * Navigation that survives double taps: an action runs only while the controller still stands on
 * the destination the action starts from.
 */
object NavigationHelper {
    @JvmStatic
    @JvmOverloads
    fun navigate(
        navController: NavController?,
        @IdRes actionId: Int,
        @IdRes fromDestinationId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
    ): Boolean {
        if (navController == null || navController.currentDestination?.id != fromDestinationId) {
            Log.w("NavigationHelper", "navigate skipped: not on the start destination")
            return false
        }
        navController.navigate(actionId, args, navOptions)
        return true
    }

    /** The controller of the NavHostFragment with this id in the activity. */
    @JvmStatic
    fun findNavController(activity: Activity, @IdRes navHostId: Int): NavController {
        val host = (activity as? FragmentActivity)?.supportFragmentManager?.findFragmentById(navHostId)
        if (host is NavHostFragment) return host.navController
        return Navigation.findNavController(activity, navHostId)
    }

    @JvmStatic
    fun findNavController(view: View): NavController {
        return Navigation.findNavController(view)
    }
}
