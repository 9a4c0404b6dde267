/*
 * Shows a Qibla compass screen in one of two modes: a rotating dial and needle, or a live
 * back-camera preview with left and right arrows and an alignment marker. The Qibla bearing is
 * first taken from an IP-based location lookup started in onCreate, and later replaced by a GPS
 * fix once location permission is granted. Both sources write the shared qiblaDegree field, which
 * rotateCompass reads each time OrientationManager reports a heading. The mode comes from the
 * fragment arguments and then from the activity-scoped view model, and setupCameraMode runs again
 * on every change. The sensor is created in onViewCreated and started and stopped with onStart and
 * onStop, so binding and navController exist before any heading arrives.
 */
package com.obnevik.muslim.compassapp21.compass.fragments

import android.content.Intent
import android.location.Location
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import permissions.PermissionChecker
import com.obnevik.muslim.compassapp21.compass.R
import com.obnevik.muslim.compassapp21.compass.ipapi.IPApi
import com.google.common.util.concurrent.ListenableFuture
import databinding.CompassBinding
import viewmodel.CompassViewModel
import app.geo.LocationInfo
import app.prayer.UrlParts
import compass.OrientationManager
import qibla.GpsHelper
import qibla.QiblaCalculator
import qibla.CompassSelection
import config.CompassTheme
import app.ads.ActivityUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import navigation.NavigationHelper
import analytics.trackClick
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Implements OrientationManager.Listener so the sensor created in onViewCreated can push headings
 * into onOrientationChanged.
 */
class CompassFragment : Fragment(), OrientationManager.Listener {

    private lateinit var binding: CompassBinding
    private lateinit var navController: NavController
    /**
     * Stays null until the arguments or the view model supply a value; while it is null,
     * rotateCompass and setupCameraMode return without doing anything.
     */
    private var cameraEnabled: Boolean? = null
    private val viewModel: CompassViewModel by activityViewModels()

    /**
     * Null until onViewCreated, so the IP callback may find it null if the response arrives before
     * the view exists; the safe calls simply skip it then.
     */
    private var compassSensor: OrientationManager? = null
    /**
     * Set to true the first time the sensor reports notSupported and never reset, so later
     * calibration taps open the not-supported dialog instead.
     */
    private var sensorUnsupported = false
    private var retrofit: Retrofit? = null

    /**
     * Bearing to the Qibla in degrees. It stays 0 until the IP lookup or a GPS fix arrives, and
     * whichever of the two writes last wins.
     */
    private var qiblaDegree = 0f
    /**
     * Empty until a successful IP response; it is copied into the city label on every orientation
     * update.
     */
    private var cityName = ""

    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * fragment is started; its result re-runs requestLocation to check the GPS again.
     */
    private var permissionLauncher: ActivityResultLauncher<Intent>? = null

    private var cameraExecutor: ExecutorService? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // getBoolean returns false when the key is absent, so any arguments bundle yields a
            // non-null mode; without arguments the mode waits for the view model.
            cameraEnabled = requireArguments().getBoolean(CAMERA_ENABLED)
        }

        // The client is built once per fragment instance, and its base URL comes from UrlParts.
        if (retrofit == null) {
            Log.d(PRAYER_SERVER_QUERY, UrlParts.serverUrl(requireContext()))
            retrofit = Retrofit.Builder()
                .baseUrl(
                    UrlParts.serverUrl(requireContext())
                )
                .addConverterFactory(GsonConverterFactory.create())
                .build()
        }

        // The IP lookup is asynchronous, and on Android Retrofit delivers these callbacks on the
        // main thread, so the fields and views below can be touched directly.
        retrofit?.create(IPApi::class.java)?.ip()?.enqueue(object : Callback<LocationInfo> {
            override fun onResponse(call: Call<LocationInfo>, response: Response<LocationInfo>) {
                // The fragment may already be detached when the response arrives, so nothing is
                // changed in that case.
                if (ActivityUtils.isFragmentUnavailable(this@CompassFragment)) return

                val ipResponse = response.body()

                // Only a non-null body with HTTP 200 replaces the bearing and city; any other
                // response keeps the current values.
                if (ipResponse != null && response.code() == 200) {
                    val latitude = ipResponse.latitude
                    val longitude = ipResponse.longitude

                    qiblaDegree =
                        QiblaCalculator.calculate(
                            latitude,
                            longitude
                        )
                    cityName = ipResponse.city
                }

                // update is called on success and failure alike, so the sensor is refreshed
                // however the lookup ends.
                compassSensor?.update()
            }

            override fun onFailure(call: Call<LocationInfo>, t: Throwable) {
                if (ActivityUtils.isFragmentUnavailable(this@CompassFragment)) return

                compassSensor?.update()
            }
        })

        permissionLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // Runs after the user returns from the screen opened by the GPS dialog, so the GPS
                // state is checked again.
                requestLocation()
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = CompassBinding.inflate(inflater, container, false)

        // Bound to viewLifecycleOwner; each emitted value overrides the argument value and
        // re-applies the layout for that mode.
        viewModel.cameraEnabled().observe(viewLifecycleOwner, {
            cameraEnabled = it
            setupCameraMode()
        })

        binding.titleLayout.backLayout.trackClick(
            "compass_back_click"
        ) {
            // popBackStack returns false when there is nothing left to pop, in which case the
            // whole activity is closed.
            if (!navController.popBackStack()) {
                activity?.finish()
            }
        }

        binding.titleLayout.selectLayout.trackClick(
            "compass_select_click"
        ) {
            NavigationHelper.navigate(navController,
                R.id.action_home_to_select, R.id.nav_cp_home
            )
        }

        binding.titleLayout.infoLayout.trackClick(
            "compass_calibrate_click"
        ) {
            showCalibrationDialog()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        compassSensor?.start()
        // onViewCreated runs before onStart, so the sensor exists by now; update follows start so
        // a reading is reported straight away.
        compassSensor?.update()
    }

    override fun onStop() {
        super.onStop()
        // Sensor updates stop while the fragment is not visible and resume in onStart.
        compassSensor?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be set before any click handler or the not-supported dialog uses it; views cannot
        // be clicked before this point.
        navController = Navigation.findNavController(view)

        compassSensor = OrientationManager(
            requireContext()
        )
        compassSensor?.setListener(this)
        compassSensor?.update()

        applyTheme()
        setupCameraMode()
    }

    /**
     * azimuth is passed to rotateCompass as the previous angle and degree as the current one; an
     * unsupported sensor only sets the flag and draws nothing.
     */
    override fun onOrientationChanged(azimuth: Float, degree: Float, notSupported: Boolean) {
        if (notSupported) {
            sensorUnsupported = notSupported
            return
        }

        binding.cityName.text = cityName

        rotateCompass(azimuth, degree)
    }

    // =========================================================
    // COMPASS ROTATION
    // =========================================================

    private fun rotateCompass(
        previous: Float, current: Float
    ) {
        // Nothing is drawn until the mode is known.
        val camera = cameraEnabled ?: return

        // Heading minus bearing, truncated toward zero: heading 100.7 with bearing 40.2 gives 60,
        // and heading 10 with bearing 40.5 gives -30.
        val angle = (current - qiblaDegree).toInt()

        if (camera) {

            // Within three degrees either way counts as facing the Qibla, so the aligned indicator
            // is shown.
            if (angle in -3..3) {
                binding.alignedIndicator.visibility = View.VISIBLE
            } else {
                binding.alignedIndicator.visibility = View.GONE
            }

            // Left arrow: angle strictly between -qiblaDegree and -3, or strictly between 180 and
            // 360 - qiblaDegree. With a bearing of 120, heading 50 gives -70 and heading 350 gives
            // 230, and both show the left arrow.
            if ((-qiblaDegree < angle && angle < -3) || (angle > 180 && angle < 360 - qiblaDegree)) {
                binding.leftArrow.visibility = View.VISIBLE
                binding.rightArrow.visibility = View.GONE
                binding.rugContainer.visibility = View.VISIBLE
                binding.rugImage.setImageResource(R.drawable.cp_img_prayer_rug_transparent)
            } else if (angle in 4..179) {
                binding.leftArrow.visibility = View.GONE
                binding.rightArrow.visibility = View.VISIBLE
                binding.rugContainer.visibility = View.VISIBLE
                binding.rugImage.setImageResource(R.drawable.cp_img_prayer_rug_transparent)
            } else {
                binding.leftArrow.visibility = View.GONE
                binding.rightArrow.visibility = View.GONE
                binding.rugContainer.visibility = View.GONE
                binding.rugImage.setImageResource(R.drawable.cp_img_prayer_rug)
            }

        } else {

            // Shows the signed, truncated difference, for example -30°.
            binding.degreeText.text = "$angle°"

            // The dial turns by minus the heading and the needle by bearing minus heading. With
            // heading 90 and bearing 40, the dial is at -90 and the needle at -50, which is 40
            // degrees clockwise of the dial's north.
            val targets = arrayOf(
                RotationTarget(
                    binding.compassNeedle, qiblaDegree - previous, qiblaDegree - current
                ), RotationTarget(
                    binding.compassBg, -previous, -current
                )
            )

            for (target in targets) {
                RotateAnimation(
                    target.from, target.to, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    // A zero duration with fillAfter makes each update snap to the new angle and
                    // hold it after the animation ends.
                    duration = 0L
                    repeatCount = 0
                    fillAfter = true
                    target.view.startAnimation(this)
                }
            }
        }
    }
    // =========================================================
    // CAMERA VS QIBLA MODE
    // =========================================================

    private fun setupCameraMode() {
        val camera = cameraEnabled ?: return

        if (camera) {
            binding.qiblaLayout.visibility = View.GONE
            binding.cameraLayout.visibility = View.VISIBLE
            binding.titleLayout.titleText.text = getString(R.string.cp_camera_compass)
            binding.titleLayout.selectLayout.visibility = View.GONE
            // A new single-thread executor is created each time camera mode is entered.
            cameraExecutor = Executors.newSingleThreadExecutor()

            context?.let {
                // Location is requested whether or not camera permission is granted; only the
                // preview depends on the grant.
                PermissionChecker.instance.checkCameraPermission(
                    it,
                    object : PermissionChecker.PermissionCallback {
                        override fun onResult(granted: Boolean) {
                            if (granted) {
                                startCamera()
                            }

                            requestLocation()
                        }
                    })
            }
        } else {
            binding.cameraLayout.visibility = View.GONE
            binding.qiblaLayout.visibility = View.VISIBLE
            binding.titleLayout.titleText.text = getString(R.string.cp_qibla_compass)
            binding.titleLayout.selectLayout.visibility = View.VISIBLE

            // Qibla mode needs no camera, only a location fix.
            requestLocation()
        }
    }

    private fun requestLocation() {
        context?.let {
            PermissionChecker.instance.checkLocationPermission(
                it,
                object : PermissionChecker.PermissionCallback {
                    override fun onResult(granted: Boolean) {
                        // context is checked again because requireContext throws once the fragment
                        // is detached.
                        if (granted && !ActivityUtils.isContextUnavailable(context)) {
                            GpsHelper.instance.requestLocation(requireContext(),
                                object : GpsHelper.Listener {

                                    // When GPS is off, the enable dialog is launched through
                                    // permissionLauncher, whose result calls requestLocation
                                    // again.
                                    override fun onGpsDisabled() {
                                        if (ActivityUtils.isContextUnavailable(context)) return

                                        permissionLauncher?.let { launcher ->
                                            GpsHelper.instance.showEnableDialog(
                                                context!!,
                                                R.string.cp_gps_enable,
                                                R.string.cp_yes,
                                                R.string.cp_no,
                                                launcher
                                            )
                                        }
                                    }

                                    // A GPS fix replaces the IP-based bearing, but the city name
                                    // is still the one from the IP lookup. The new bearing is
                                    // drawn on the next heading report.
                                    override fun onLocationReceived(location: Location) {
                                        qiblaDegree = QiblaCalculator.calculate(
                                                location.latitude,
                                                location.longitude
                                            )

                                        Log.d(QIBLA_DEGREE, "$QIBLA_DEGREE = $qiblaDegree")
                                    }
                                })
                        }
                    }
                })
        }
    }

    // =========================================================
    // THEME
    // =========================================================

    private fun applyTheme() {
        // A null theme leaves the layout unchanged. Within a theme, 0 means unset, and a
        // background resource is applied after the background colour, so it wins when both are
        // set.
        CompassTheme.get()?.let { theme ->
            if (theme.backgroundColor != 0) {
                context?.let {
                    binding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            it,
                            theme.backgroundColor
                        )
                    )
                }
            }
            if (theme.backgroundRes != 0) {
                binding.root.setBackgroundResource(theme.backgroundRes)
            }
            if (theme.textColor != 0) {
                binding.cityName.setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        theme.textColor
                    )
                )
            }

            // Values outside 0 to 3 keep the drawables set in the layout.
            when (CompassSelection.selected()) {
                0 -> {
                    binding.compassBg.setImageResource(R.drawable.cp_compass_dial)
                    binding.compassNeedle.setImageResource(R.drawable.cp_compass_needle)
                }

                1 -> {
                    binding.compassBg.setImageResource(R.drawable.cp_compass_dial_2)
                    binding.compassNeedle.setImageResource(R.drawable.cp_compass_needle_2)
                }

                2 -> {
                    binding.compassBg.setImageResource(R.drawable.cp_compass_dial_3)
                    binding.compassNeedle.setImageResource(R.drawable.cp_compass_needle_3)
                }

                3 -> {
                    binding.compassBg.setImageResource(R.drawable.cp_compass_dial_4)
                    binding.compassNeedle.setImageResource(R.drawable.cp_compass_needle_4)
                }
            }
        }

    }

    private fun startCamera() {
        // getInstance returns a ListenableFuture; the listener runs on the main executor so the
        // use cases are bound on the UI thread. Without a context nothing happens.
        val cameraProviderFuture = context?.let { ProcessCameraProvider.getInstance(it) }
        context?.let {
            val mainExecutor = ContextCompat.getMainExecutor(it)

            mainExecutor?.let { executor ->
                cameraProviderFuture?.addListener({
                    bindCameraUseCases(
                        cameraProviderFuture
                    )
                }, executor)
            }
        }
    }

    private fun bindCameraUseCases(cameraProviderFuture: ListenableFuture<ProcessCameraProvider>) {
        // The listener fires only after the future completes, so get returns without waiting.
        val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()
        val preview = Preview.Builder().build()
        preview.setSurfaceProvider(binding.previewView.surfaceProvider)
        val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
        try {
            // Unbinding first keeps repeated calls from stacking use cases; bindToLifecycle ties
            // the preview to this fragment's lifecycle.
            cameraProvider.unbindAll()
            cameraProvider.bindToLifecycle(
                this, cameraSelector, preview
            )
        } catch (e: Exception) {
            // A binding failure is only logged, and the preview stays empty.
            Log.e("Comp", "Use case binding failed", e)
        }
    }

    // =========================================================
    // CALIBRATION DIALOG
    // =========================================================

    private fun showCalibrationDialog() {
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return
        }

        // Once the sensor has reported itself unsupported, calibration is pointless, so the
        // not-supported dialog is shown instead.
        if (sensorUnsupported) {
            showNotSupportedDialog()
            return
        }

        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.cp_dialog_calibration, null)

        val dialog = AlertDialog.Builder(
            ContextThemeWrapper(
                activity, R.style.AlertDialogTheme
            )
        ).setView(dialogView).create()

        dialogView.findViewById<View>(R.id.btnYes).setOnClickListener {
            dialog.dismiss()
        }

        // The title feature must be requested before show creates the content; clearing the window
        // background after show leaves only the inflated layout's own background visible.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
        dialog.window?.setBackgroundDrawable(null)
    }

    private fun showNotSupportedDialog() {
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return
        }

        val dialogView = LayoutInflater.from(activity)
            .inflate(R.layout.cp_dialog_not_supported, null)

        val dialog = AlertDialog.Builder(
            ContextThemeWrapper(
                activity, R.style.AlertDialogTheme
            )
        ).setView(dialogView).create()

        dialogView.findViewById<View>(R.id.btnYes).setOnClickListener {
            // Dismissing this dialog also leaves the screen, since the compass cannot work without
            // the sensor.
            dialog.dismiss()
            navController.popBackStack()
        }

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.show()
        dialog.window?.setBackgroundDrawable(null)
    }

    // Rotation of one view from one angle to another
    class RotationTarget(
        val view: View, val from: Float, val to: Float
    )

    /**
     * CAMERA_ENABLED is the argument key read in onCreate; the other two are log tags.
     */
    companion object {
        private const val PRAYER_SERVER_QUERY = "PrayerServerQuery"
        private const val QIBLA_DEGREE = "QIBLA_DEGREE"
        private const val CAMERA_ENABLED = "cameraEnabled"
    }
}
