package com.obnevik.muslim.compassapp21.tasbeeh.activity

import app.ads.AdModule
import ads.SubscriptionConfig
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.obnevik.muslim.compassapp21.tasbeeh.R
import databinding.ActivityTasbeehBinding
import settings.TasbeehSettings
import java.util.UUID

/**
 * Main activity for the Tasbeeh module.
 * Manages the navigation host and shared ad instances.
 */
class TasbeehActivity : AppCompatActivity() {

    private lateinit var binding: ActivityTasbeehBinding
    private var navController: NavController? = null
    private var ads: AdModule? = null

    /**
     * Companion object to provide a static-like way to start the activity.
     */
    companion object {
        /**
         * Launches the TasbeehActivity.
         * @param context The context from which to start.
         * @param ads Optional AdModule instance passed as the "ads" extra.
         */
        @JvmStatic
        fun start(context: Context, ads: AdModule?) {
            val intent = Intent(context, TasbeehActivity::class.java).apply {
                // AdModule travels as a Serializable extra under "ads"; onCreate reads it back
                // with the same key.
                putExtra("ads", ads)
            }
            context.startActivity(intent)
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        binding = ActivityTasbeehBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = Navigation.findNavController(this, R.id.nav_host_fragment)

        // Handle initial counter name setup
        val defaultName = "${getString(R.string.mym_tasbeeh_counter_action_tasbeeh)} ${UUID.randomUUID().toString().substring(0, 6)}"
        // Only an empty stored name is replaced; a null settings object skips this. The default is
        // the tasbeeh label, a space and the first 6 UUID characters, e.g. "<label> 3f9a1c".
        val settings = TasbeehSettings.getOrCreate(this)
        if (settings?.counterName == "") {
            TasbeehSettings.getOrCreate(this)?.counterName = defaultName
        }

        // Read the ads extra with the call that fits the API level
        ads = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // API 33 added the typed getter; older levels use the deprecated one with a safe cast,
            // so a wrong type gives null.
            intent.getSerializableExtra("ads", AdModule::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra("ads") as? AdModule
        }

        applyBackground()
    }

    /**
     * Shows the banner ads and applies the configured background, if a configuration is available.
     */
    private fun applyBackground() {
        val subscription = SubscriptionConfig.get()
        // With no subscription config, no banners are shown and the layout background stays.
        if (subscription != null) {
            showAds()
            val bg = subscription.backgroundRes
            if (bg != null) {
                val id = bg
                // Zero is never a valid resource ID, so it keeps the layout default.
                if (id != 0) {
                    binding.layoutBackground.setBackgroundResource(id)
                }
            }
        }
    }

    private fun showAds() {
        ads?.showTopBanner(this, binding.adContainerTop)
        ads?.showBottomBanner(this, binding.adContainerBottom)
    }

    /**
     * Returns the navigation controller for this activity.
     */
    fun getNavController(): NavController? = navController

    /**
     * Shows an interstitial ad, if ads are available.
     * @param r Runnable handed on to the ad.
     */
    fun showInterstitial(r: Runnable?) {
        // With no ads module nothing is shown and r is never run.
        ads?.show(r, ads?.getFrequency())
    }

    override fun onBackPressed() {
        // Back on the home destination goes to the back dispatcher (a fragment's back callback, else
        // closing the activity); any other destination is handed to the nav controller.
        val currentDest = navController?.currentDestination?.id == R.id.fragmentHome
        if (currentDest) {
            super.onBackPressed()
        } else {
            navController?.navigateUp()
        }
    }
}
