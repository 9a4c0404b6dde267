/*
 * Gets one current location from the best enabled provider, GPS before network, and reports it to
 * a Listener on the main thread. When neither provider is on, the listener hears onGpsDisabled
 * instead. The caller can then use showEnableDialog, which opens the system location settings
 * through the caller's own result launcher, so the return from settings arrives in that launcher's
 * callback.
 */
package qibla

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.CancellationSignal
import android.provider.Settings
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.core.util.Consumer

/**
 * One fresh location fix from the GPS (or, with GPS off, the network provider), and the prompt
 * that sends the user to the location settings when both are off.
 */
class GpsHelper {

    interface Listener {
        fun onGpsDisabled()
        fun onLocationReceived(location: Location)
    }

    /** The caller holds the location permission. */
    @SuppressLint("MissingPermission")
    fun requestLocation(context: Context, listener: Listener) {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // GPS wins when both providers are enabled. For example, with GPS off and network on, the
        // network provider is used.
        val provider = when {
            manager.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> {
                listener.onGpsDisabled()
                return
            }
        }
        // No cancellation signal is passed, so the caller cannot stop the request, and results are
        // delivered on the main executor.
        LocationManagerCompat.getCurrentLocation(
            manager, provider, null as CancellationSignal?, ContextCompat.getMainExecutor(context),
            Consumer<Location?> { location ->
                if (location != null) {
                    listener.onLocationReceived(location)
                }
            })
    }

    fun showEnableDialog(
        context: Context,
        @StringRes message: Int,
        @StringRes yes: Int,
        @StringRes no: Int,
        launcher: ActivityResultLauncher<Intent>
    ) {
        // The negative button only closes the dialog.
        AlertDialog.Builder(context)
            .setMessage(message)
            .setPositiveButton(yes) { _, _ ->
                launcher.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            }
            .setNegativeButton(no, null)
            .show()
    }

    /**
     * One shared instance is enough, since the class keeps no state between calls.
     */
    companion object {
        @JvmStatic
        val instance = GpsHelper()
    }
}
