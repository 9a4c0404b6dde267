/*
 * Hosts the pregnancy tracker screens, with a toolbar and a bottom navigation bar driven by one
 * NavController. A bottom bar selection navigates at once, while in parallel it asks for consent
 * through ConsentFormRequester and, if allowed, calls the base class's showRewardedAd. System back
 * and toolbar Up both go through onSupportNavigateUp, which finishes the activity when nothing is
 * left to pop. The remaining overrides return fixed key strings to BaseModuleActivity.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.OnBackPressedCallback
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.NavigationUI
import androidx.navigation.ui.setupWithNavController
import com.obnevik.muslim.compassapp21.base.activities.BaseModuleActivity
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.google.android.material.bottomnavigation.BottomNavigationView
import config.ConsentConfig
import consent.ConsentFormRequester
import ui.WindowUtils
import trackerbinding.ActivityPregnancyTrackerBinding
import consent.ConsentCallback
import formatters.DurationFormatter

class PregnancyTrackerActivity : BaseModuleActivity() {

    private lateinit var binding: ActivityPregnancyTrackerBinding
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController

    companion object {
        fun launch(context: Context) {
            context.startActivity(Intent(context, PregnancyTrackerActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPregnancyTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        WindowUtils.setupWindow(this)

        setSupportActionBar(binding.appBar.toolbar)

        navController = findNavController(R.id.nav_host_fragment_content_pregnancy_tracker)
        appBarConfiguration = AppBarConfiguration.Builder().build()

        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration)

        val bottomNav = findViewById<BottomNavigationView>(R.id.bottom_nav_view)
        // A null tint list lets the menu icons keep their own colours.
        bottomNav.itemIconTintList = null
        bottomNav.setupWithNavController(navController)
        // This replaces the listener installed by setupWithNavController, so item navigation goes
        // through onNavItemSelected. The consent and ad step finishes later and does not affect
        // the returned Boolean, which decides whether the item is shown as selected.
        bottomNav.setOnItemSelectedListener { item ->
            checkConsentThen {
                showInterstitialThen {}
            }
            onNavItemSelected(item)
        }

        // The always-enabled callback makes system back behave exactly like toolbar Up.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                onSupportNavigateUp()
            }
        })
    }

    override fun onSupportNavigateUp(): Boolean {
        logTrackerScreenShown()
        // The NavController is tried first; the base class's Up handling is only used when the
        // graph has nothing to pop.
        val navigated = navController.navigateUp() || super.onSupportNavigateUp()
        // Nothing left to navigate back to, so the tracker is closed
        if (!navigated) {
            finish()
            return true
        }
        return navigated
    }

    private fun onNavItemSelected(item: MenuItem): Boolean {
        NavigationUI.onNavDestinationSelected(item, navController)
        // Pops back to the chosen destination, keeping it on the stack; this returns false if that
        // destination is not on the back stack.
        return navController.popBackStack(item.itemId, false)
    }

    fun logTrackerScreenShown() {
        // Only these three destinations trigger DurationFormatter.reset(); any other destination,
        // or none, does nothing.
        when (navController.currentDestination?.id) {
            R.id.nav_prt_weight_tracker, R.id.nav_prt_kick_counter, R.id.nav_prt_contraction_timer -> {
                DurationFormatter.reset()
            }
        }
    }

    override fun getBannerAdUnitId(): String {
        return "pregnancy_tracker_banner_enabled"
    }

    override fun getRewardedAdUnitId(): String {
        return "pregnancy_tracker_inters_enabled"
    }

    fun checkConsentThen(runnable: Runnable) {
        // The runnable is only called from the consent callback, so it may run later or not at
        // all.
        ConsentFormRequester(
            this,
            ConsentConfig.Mode.STANDARD,
            object : ConsentCallback {
                override fun onResult(
                    isRequired: Boolean,
                    isConsentGathered: Boolean,
                    canShowAds: Int
                ) {
                    // When required, the action only runs once consent is gathered
                    if (isRequired) {
                        if (isConsentGathered) {
                            runnable.run()
                        }
                    } else {
                        runnable.run()
                    }
                }
            }
        ).show("app", 2, 9)
    }

    override fun getInterstitialAdUnitId(): String {
        return "pregnancy_tracker_subscription_enabled"
    }

    override fun getNativeAdUnitId(): String {
        return "pregnancy_tracker_native_enabled"
    }

    override fun getAdPlacementKey(): String {
        return "pregnancy_tracker"
    }

    fun showInterstitialThen(runnable: Runnable) {
        // The runnable is passed straight through as the last argument, so when it runs depends on
        // the base class.
        super.showRewardedAd(false, null, runnable)
    }

}
