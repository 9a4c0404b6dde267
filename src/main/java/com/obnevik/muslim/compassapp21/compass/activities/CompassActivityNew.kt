/*
 * Shows a compass screen driven by OrientationManager callbacks, with either a rotating needle and
 * dial or, in camera mode, a back-camera preview with alignment and turn-direction hints. onCreate
 * reads the launch extras, registers this activity as the manager's listener, picks the layout,
 * shows ad banners, and applies the optional CompassTheme. When the theme asks for it, it also
 * starts an asynchronous location lookup whose result replaces the declination and city name. Each
 * supported angle report goes through rotateCompass, which subtracts the current declination. The
 * manager is started in onStart and stopped in onStop.
 */
package com.obnevik.muslim.compassapp21.compass.activities

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.animation.RotateAnimation
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.camera.core.CameraSelector
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.ads.AdModule
import config.CompassTheme
import app.ads.ActivityUtils
import app.geo.LocationInfo
import permissions.PermissionChecker
import com.obnevik.muslim.compassapp21.compass.R
import databinding.CompassBinding
import com.obnevik.muslim.compassapp21.compass.ipapi.IPApi
import app.prayer.UrlParts
import compass.DeclinationCalculator
import compass.OrientationManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CompassActivityNew : AppCompatActivity(), OrientationManager.Listener {

    companion object {

        /**
         * Launches the plain compass screen; the AdModule travels as a Serializable extra under
         * "ads", and onCreate reads it back under the same key.
         */
        fun start(context: Context, ads: AdModule?) {
            Intent(context, CompassActivityNew::class.java)
                .apply {
                    putExtra("cameraEnabled", false)
                    putExtra("ads", ads)
                }
                .let { context.startActivity(it) }
        }

        /**
         * Same launch as start, but with "cameraEnabled" true, which switches onCreate to the
         * camera layout and permission request.
         */
        fun startWithCamera(context: Context, ads: AdModule?) {
            Intent(context, CompassActivityNew::class.java)
                .apply {
                    putExtra("cameraEnabled", true)
                    putExtra("ads", ads)
                }
                .let { context.startActivity(it) }
        }
    }
    private lateinit var binding: CompassBinding
    private var cameraEnabled = false
    private var ads: AdModule? = null
    private lateinit var cameraExecutor: ExecutorService
    /**
     * Set by onOrientationChanged and never reset to false here; checkFirstTime reads it to choose
     * the not-supported dialog.
     */
    private var notSupported = false
    private var retrofit: Retrofit? = null
    /**
     * Stays 0 until a lookup succeeds, so angles are used unadjusted until then.
     */
    private var declination = 0f
    private var orientationManager: OrientationManager? = null
    private var cityName = ""

    /**
     * An unsupported report only records the flag and leaves the views untouched; otherwise the
     * latest cityName is shown and the views are turned, so a city found by the lookup appears on
     * the next report.
     */
    override fun onOrientationChanged(oldAngle: Float, newAngle: Float, notSupported: Boolean) {
        if (notSupported) {
            this.notSupported = notSupported
        } else {
            binding.cityName.text = cityName
            rotateCompass(oldAngle, newAngle)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = CompassBinding.inflate(layoutInflater)
        // The screen is the compass navigation host (CompassFragment and the style picker, which
        // show the same compass layout); binding stays this activity's own, unshown copy of it.
        setContentView(R.layout.cp_activity_compass)

        // The typed getSerializableExtra exists from API 33; older versions use the untyped call,
        // where the safe cast yields null for a missing or wrong-typed extra.
        if (Build.VERSION.SDK_INT >= 33) {
            ads =
                intent.getSerializableExtra("ads", AdModule::class.java)
        } else {
            ads = intent.getSerializableExtra("ads") as? AdModule
        }
        cameraEnabled = intent.getBooleanExtra("cameraEnabled", false)
        setSupportActionBar(findViewById(R.id.toolbar))
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.setDisplayShowHomeEnabled(true)
        }
        // The listener is attached before the first update() so any callback it triggers reaches
        // this activity.
        orientationManager = OrientationManager(this).apply {
            setListener(this@CompassActivityNew)
        }
        orientationManager?.update()

        if (cameraEnabled) {
            binding.qiblaLayout.visibility = View.GONE
            binding.cameraLayout.visibility = View.VISIBLE
        } else {
            binding.cameraLayout.visibility = View.GONE
            binding.qiblaLayout.visibility = View.VISIBLE
            // The calibration or not-supported dialog is only considered in compass mode, and
            // notSupported is only seen if the manager has already reported it by this point.
            checkFirstTime()
        }
        ads?.apply {
            showTopBanner(this@CompassActivityNew, findViewById(R.id.top))
            showBottomBanner(this@CompassActivityNew, findViewById(R.id.bottom))
        }
        // A null theme skips all styling and the lookup; a zero resource id means that setting is
        // left as in the layout.
        CompassTheme.get()?.let { theme ->
            theme.title?.let {
                setTitle(it)
            }
            if (theme.backgroundColor != 0) {
                findViewById<View>(R.id.root).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        theme.backgroundColor
                    )
                )
            }
            // Applied after the colour, so a background resource replaces any background colour
            // set just above.
            if (theme.backgroundRes != 0) {
                findViewById<View>(R.id.root).setBackgroundResource(theme.backgroundRes)
            }
            if (theme.textColor != 0) {
                binding.cityName.setTextColor(ContextCompat.getColor(this, theme.textColor))
            }
            if (theme.needleRes != 0) {
                binding.compassNeedle.setImageResource(theme.needleRes)
            }
            if (theme.bgRes != 0) {
                binding.compassBg.setImageResource(theme.bgRes)
            }
            if (theme.logoRes != 0) {
                binding.locationIcon.setImageResource(theme.logoRes)
            }
            if (theme.fetchLocation) {
                // Built once per activity; Retrofit rejects a base URL that does not end in '/'.
                if (retrofit == null) {
                    Log.d("PrayerServerQuery", UrlParts.serverUrl(this))
                    retrofit =
                        Retrofit.Builder().baseUrl(UrlParts.serverUrl(this))
                            .addConverterFactory(GsonConverterFactory.create()).build()
                }
                retrofit?.let {
                    it.create(IPApi::class.java)?.let { api ->
                        api.ip()?.enqueue(object : Callback<LocationInfo> {
                            override fun onFailure(call: Call<LocationInfo>, t: Throwable) {
                                orientationManager?.update()
                            }

                            override fun onResponse(
                                call: Call<LocationInfo>,
                                response: Response<LocationInfo>
                            ) {
                                // declination, cityName and the icon only change for a non-null
                                // body with code 200; other responses keep the previous values.
                                response.body()?.let {
                                    if (response.code() == 200) {
                                        declination = DeclinationCalculator.calculate(it.latitude, it.longitude)
                                        cityName = it.city
                                        binding.locationIcon.visibility = View.VISIBLE
                                    }
                                }
                                // update() runs after every outcome, failed, rejected or
                                // successful, just as onFailure does.
                                orientationManager?.update()
                            }
                        })
                    }
                }
            }
        }

        cameraExecutor = Executors.newSingleThreadExecutor()
        // A denied permission leaves the camera layout without a preview; arrows and the aligned
        // indicator still update.
        if (cameraEnabled) PermissionChecker.instance.checkCameraPermission(
            this,
            object : PermissionChecker.PermissionCallback {
                override fun onResult(accepted: Boolean) {
                    if (accepted) {
                        startCamera()
                    }
                }
            })

        // Back is routed through onSupportNavigateUp so both the system back action and the
        // toolbar's up arrow simply finish the activity.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    override fun onDestroy() {
        super.onDestroy()
        // cameraExecutor is assigned in onCreate, so it exists by the time onDestroy shuts it
        // down.
        cameraExecutor.shutdown()
    }

    override fun onStart() {
        super.onStart()
        orientationManager?.start()
        orientationManager?.update()
    }

    override fun onStop() {
        super.onStop()
        orientationManager?.stop()
    }
    /**
     * Pairs a view with its start and end rotation in degrees for one RotateAnimation.
     */
    data class AnimationTarget(val view: View, val from: Float, val to: Float)

    private fun rotateCompass(oldAngle: Float, newAngle: Float) {
        /**
         * toInt truncates toward zero, so newAngle 10.7 with declination 5.2 gives 5.5 and then 5.
         */
        val destAngle = (newAngle - declination).toInt()
        if (cameraEnabled) {
            // The aligned indicator shows for -2 through 2 inclusive, so -3 or 3 hides it.
            binding.alignedIndicator.visibility = if (destAngle in -2..2) View.VISIBLE else View.GONE
            // Arrow hints for the side to turn to
            if (destAngle > -declination && destAngle < -2 || destAngle > 180 && destAngle < 360 - declination) {
                binding.leftArrow.visibility = View.VISIBLE
                binding.rightArrow.visibility = View.GONE
            } else if (3 <= destAngle && destAngle < 180) {
                binding.leftArrow.visibility = View.GONE
                binding.rightArrow.visibility = View.VISIBLE
            } else {
                binding.leftArrow.visibility = View.GONE
                binding.rightArrow.visibility = View.GONE
            }
        } else {
            // The needle starts and ends declination degrees ahead of the dial, so the two rotate
            // together with a fixed offset between them.
            binding.degreeText.text = "$destAngle°"
            listOf(
                AnimationTarget(binding.compassNeedle, declination - oldAngle, declination - newAngle),
                AnimationTarget(binding.compassBg, -oldAngle, -newAngle)
            ).forEach { target ->
                RotateAnimation(
                    target.from,
                    target.to,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f
                ).apply {
                    // A zero duration makes the rotation jump straight to the new angle, and
                    // fillAfter keeps that end angle after the animation finishes instead of
                    // snapping back to 0.
                    duration = 0
                    repeatCount = 0
                    fillAfter = true
                    target.view.startAnimation(this)
                }
            }
        }
    }

    /**
     * Returns early when ActivityUtils reports the activity unavailable, so no dialog is built
     * then.
     */
    private fun checkFirstTime() {
        if (ActivityUtils.isActivityUnavailable(this)) {
            return
        }
        // The not-supported dialog takes priority and leaves the first_time flag unchanged, so
        // calibration can still appear on a later launch.
        if (notSupported) {
            showNotSupported()
            return
        }
        val prefs = getSharedPreferences("compass", Context.MODE_PRIVATE)
        // A missing key reads as true, so the calibration dialog appears on the first compass
        // launch only.
        val firstTime = prefs.getBoolean("first_time", true)
        if (firstTime) {
            val viewDialog =
                LayoutInflater.from(this).inflate(R.layout.cp_dialog_calibration, null)
            val reminderAlert = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
                .setView(viewDialog)
                .create()
            val btnOK = viewDialog.findViewById<View>(R.id.btnYes)
            btnOK.setOnClickListener { reminderAlert.dismiss() }
            // The window feature is requested before show(), since features must be set before the
            // dialog installs its content.
            reminderAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
            reminderAlert.show()
            if (reminderAlert.window != null) {
                reminderAlert.window!!.setBackgroundDrawable(null)
            }
            // The flag is written as soon as the dialog is shown, not on dismissal, so leaving
            // without tapping OK still counts as seen.
            prefs.edit().putBoolean("first_time", false).apply()
        }
    }

    private fun showNotSupported() {
        if (ActivityUtils.isActivityUnavailable(this)) {
            return
        }
        val inflater = LayoutInflater.from(this)

        val viewDialog = inflater.inflate(R.layout.cp_dialog_not_supported, null)
        val reminderAlert = AlertDialog.Builder(ContextThemeWrapper(this, R.style.AlertDialogTheme))
            .setView(viewDialog)
            .create()
        val btnOK = viewDialog.findViewById<View>(R.id.btnYes)
        // Closing this dialog also finishes the activity, since the compass cannot work without
        // orientation data.
        btnOK.setOnClickListener {
            reminderAlert.dismiss()
            finish()
        }
        reminderAlert.requestWindowFeature(Window.FEATURE_NO_TITLE)
        reminderAlert.show()
        if (reminderAlert.window != null) {
            reminderAlert.window!!.setBackgroundDrawable(null)
        }
    }

    private fun startCamera() {
        val cameraProviderFuture = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main thread once the future completes, so get() returns at once
        // and the preview binding touches views on the UI thread.
        cameraProviderFuture.addListener(Runnable {
            val cameraProvider = cameraProviderFuture.get()

            val preview = Preview.Builder()
                .build()
                .also {
                    it.setSurfaceProvider(binding.previewView.surfaceProvider)
                }

            val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

            try {
                // Unbinding first clears any earlier use cases, and bindToLifecycle then ties the
                // back camera to this activity's lifecycle; a binding failure is only logged.
                cameraProvider.unbindAll()
                cameraProvider.bindToLifecycle(
                    this, cameraSelector, preview)
            } catch (e: Exception) {
                Log.e("Comp", "Use case binding failed", e)
            }
        }, ContextCompat.getMainExecutor(this))
    }
}
