/*
 * Shows a qibla compass whose needle and dial are rotated from orientation updates that
 * CompassHelper delivers through onOrientationChanged. The qibla bearing qiblaDegree starts at 0,
 * is estimated in onCreate from an IP lookup made with Retrofit, and is set again when
 * LocationHelper delivers a device fix; whichever of the two arrives last wins. onViewCreated
 * creates the helper and starts the GPS check, while onStart and onStop register and unregister
 * it. The askPermission argument picks between the dialog-based GPS check, which can end in a
 * settings screen whose result re-runs the check, and a plain check that gives up when GPS is off.
 */
package com.obnevik.muslim.compassapp21.compass.fragments

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import gps.GpsUtils
import com.obnevik.muslim.compassapp21.compass.R
import com.obnevik.muslim.compassapp21.compass.ipapi.IPApi
import bindings.CompassInsideBinding
import model.IpLocation
import qibla.CompassHelper
import qibla.LocationHelper
import qibla.PrayerApi
import qibla.QiblaCalculator
import core.FragmentUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CompassInsideFragment : Fragment(), CompassHelper.Listener {

    companion object {
        /**
         * Puts the flag in the arguments bundle rather than a field, so it survives fragment
         * recreation; onCreate reads it back under the same "askPermission" key.
         */
        fun newInstance(askPermission: Boolean): CompassInsideFragment {
            val args = Bundle()
            args.putBoolean("askPermission", askPermission)
            val fragment = CompassInsideFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var binding: CompassInsideBinding
    private var retrofit: Retrofit? = null
    private var qiblaDegree: Float = 0f
    private var compassHelper: CompassHelper? = null
    private var calibrating: Boolean = false
    private var settingsLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Stays true when the fragment was created without arguments, so the dialog-based GPS path is
     * the default.
     */
    private var shouldAskPermission = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            shouldAskPermission = requireArguments().getBoolean("askPermission")
        }

        // Built once per fragment instance; the same PrayerApi base URL also serves the IP lookup
        // below.
        if (retrofit == null) {
            Log.d("PrayerServerQuery", PrayerApi.baseUrl())
            retrofit = Retrofit.Builder()
                .baseUrl(PrayerApi.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        // Estimate the qibla direction from the IP-based location
        retrofit?.create(IPApi::class.java)?.ip()?.enqueue(object : Callback<IpLocation?> {
            override fun onResponse(call: Call<IpLocation?>, response: Response<IpLocation?>) {
                // The response can arrive after the fragment is detached, so the callback returns
                // early instead of touching it.
                if (FragmentUtils.isFragmentDetached(this@CompassInsideFragment)) return

                val info = response.body()
                // Only a 200 response with a body replaces qiblaDegree; on any other response the
                // previous value, 0 or a GPS-derived bearing, is kept.
                if (info != null && response.code() == 200) {
                    qiblaDegree = QiblaCalculator.calculate(info.latitude, info.longitude)
                }
                // This call may run before onViewCreated, while compassHelper is still null; the
                // safe call then skips it, and onViewCreated starts the helper itself.
                compassHelper?.start()
            }

            override fun onFailure(call: Call<IpLocation?>, t: Throwable) {
                if (FragmentUtils.isFragmentDetached(this@CompassInsideFragment)) return
                compassHelper?.start()
            }
        })

        // Registered in onCreate because AndroidX requires result launchers to be registered
        // before the fragment is started.
        settingsLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onLocationSettingsResult(result) }
    }

    /**
     * The settings result itself is ignored; returning from the location settings screen simply
     * re-runs the GPS check.
     */
    private fun onLocationSettingsResult(result: ActivityResult) {
        checkGpsAndLocate()
    }

    private fun checkGpsAndLocate() {
        if (shouldAskPermission) {
            // Returns quietly if the fragment has no context, since checkGpsEnabled needs one.
            val ctx = context ?: return
            GpsUtils.checkGpsEnabled(ctx) { enabled ->
                if (enabled) {
                    requestLocation()
                }
            }
        } else {
            // Without the ask flag, no dialog is offered: GPS being off just ends the attempt.
            if (!GpsUtils.isGpsEnabled()) return
            requestLocation()
        }
    }

    private fun requestLocation() {
        // requireContext throws if the fragment is not attached; both callers run while it is.
        val ctx = requireContext()
        LocationHelper.locate(ctx, object : LocationHelper.Callback {
            override fun onLocation(loc: Location) {
                val lat = loc.latitude
                val lng = loc.longitude
                // The new bearing is not drawn at once; it takes effect at the next orientation
                // update, when rotateNeedle reads qiblaDegree.
                qiblaDegree = QiblaCalculator.calculate(lat, lng)
                Log.d("QIBLA_DEGREE", "QIBLA_DEGREE = $qiblaDegree")
            }

            override fun onGpsDisabled() {
                val ctx = context
                if (FragmentUtils.isContextMissing(ctx)) return
                // Without a registered launcher there is no way to receive the settings result, so
                // no dialog is shown.
                val rc = settingsLauncher
                if (rc != null) {
                    LocationHelper.showGpsDialog(
                        ctx!!,
                        R.string.cp_gps_enable,
                        R.string.cp_yes,
                        R.string.cp_no,
                        rc
                    )
                }
            }
        })
    }

    /**
     * The needle turns by qiblaDegree minus the heading and the dial by minus the heading, each
     * around its own centre; for example, with qiblaDegree 120 and a heading moving from 30 to 40,
     * the needle goes from 90 to 80 and the dial from -30 to -40.
     */
    private fun rotateNeedle(angle: Float, newAngle: Float) {
        val targets = arrayOf(
            RotationTarget(binding.compassNeedle, qiblaDegree - angle, qiblaDegree - newAngle),
            RotationTarget(binding.compassBg, -angle, -newAngle)
        )
        for (target in targets) {
            val animation = RotateAnimation(
                target.fromDegrees, target.toDegrees,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            ).also {
                // Zero duration with fillAfter makes each view jump to the end angle and keep it,
                // instead of animating back to its layout rotation.
                it.duration = 0
                it.repeatCount = 0
                it.fillAfter = true
            }
            target.view.startAnimation(animation)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CompassInsideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // On the first start the helper already exists, since onViewCreated runs before onStart,
        // so start is called both there and here.
        compassHelper?.register()
        compassHelper?.start()
    }

    override fun onStop() {
        super.onStop()
        // Pairs with register in onStart, so the helper is registered only while the fragment is
        // started.
        compassHelper?.unregister()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        compassHelper = CompassHelper(
            context
        ).also {
            it.listener = this
            it.start()
        }
        checkGpsAndLocate()
    }

    /**
     * While the sensor reports calibrating, updates are dropped and both views keep their last
     * rotation.
     */
    override fun onOrientationChanged(degrees: Float, newDegrees: Float, isCalibrating: Boolean) {
        if (isCalibrating) {
            calibrating = isCalibrating
            return
        }
        rotateNeedle(degrees, newDegrees)
    }

    /**
     * Pairs a view with the start and end angles of its rotation, so rotateNeedle can animate the
     * needle and the dial in one loop.
     */
    private class RotationTarget(
        val view: View,
        val fromDegrees: Float,
        val toDegrees: Float
    )
}
