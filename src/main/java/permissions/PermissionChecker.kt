/*
 * Answers camera and fine-location permission checks. A granted permission is reported at once.
 * Otherwise one system request per permission is launched from the activity, and every callback
 * that arrives while it is open gets the same result. Pending callbacks are kept per permission in
 * waiting, which all callers share through the single instance. Each request registers its own
 * result launcher under a fresh key and unregisters it when the answer comes or the activity is
 * destroyed.
 */
package permissions

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * Camera and location permissions for the compass: answers at once when granted, else asks the
 * user from the given activity. Whoever asks for a permission while that question is open waits
 * for the same answer, so the user sees one dialog.
 */
class PermissionChecker {

    interface PermissionCallback {
        fun onResult(granted: Boolean)
    }

    private val waiting = HashMap<String, MutableList<PermissionCallback>>()
    private var requests = 0

    fun checkCameraPermission(context: Context, callback: PermissionCallback) {
        check(context, Manifest.permission.CAMERA, callback)
    }

    fun checkLocationPermission(context: Context, callback: PermissionCallback) {
        check(context, Manifest.permission.ACCESS_FINE_LOCATION, callback)
    }

    private fun check(context: Context, permission: String, callback: PermissionCallback) {
        if (ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED) {
            callback.onResult(true)
            return
        }
        // Only a ComponentActivity can launch a request, so any other context, or an activity that
        // is finishing, is answered false.
        val activity = context as? ComponentActivity
        if (activity == null || activity.isFinishing) {
            callback.onResult(false)
            return
        }
        // A request for this permission is already open, so the callback joins it instead of
        // causing a second dialog.
        waiting[permission]?.let {
            it.add(callback)
            return
        }
        val entry = mutableListOf(callback)
        waiting[permission] = entry
        var launcher: ActivityResultLauncher<String>? = null
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                launcher?.unregister()
                // The identity check removes only this request's entry and leaves alone one that a
                // later request created. The callbacks still waiting then get no answer.
                if (waiting[permission] === entry) waiting.remove(permission)
            }
        }
        // The counter makes each registry key unique, so every request gets its own launcher.
        launcher = activity.activityResultRegistry.register(
            "compass_permission_" + requests++,
            ActivityResultContracts.RequestPermission()
        ) { granted ->
            launcher?.unregister()
            activity.lifecycle.removeObserver(observer)
            // The list is taken out of the map before the callbacks run, so a callback that asks
            // again starts a new request.
            waiting.remove(permission)?.forEach { it.onResult(granted) }
        }
        launcher.launch(permission)
        activity.lifecycle.addObserver(observer)
    }

    companion object {
        @JvmStatic
        val instance = PermissionChecker()
    }
}
