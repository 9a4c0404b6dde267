/*
 * Runs the app's splash screen and carries startup through a fixed chain of steps before leaving
 * for the next screen. onCreate records the start time, logs analytics, builds the views and the
 * splash banner, and then calls initializeSdks. On the first run guarded by SplashState, the
 * remote config fetch and the consent request run concurrently and both must finish before
 * initAppLovin runs; later runs go straight to initAppLovin. The chain is initAppLovin, then
 * requestNotificationPermission, then showSplashAdOrContinue, which picks the tutorial or main
 * class and either navigates after a short delay or hands the splash interstitial to an AdFlow.
 * Subclasses supply the ad holder, the subscription manager, the interstitial config, the target
 * classes and the remote config key names through the abstract hooks.
 */
package com.obnevik.muslim.compassapp21.base.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.obnevik.muslim.compassapp21.base.R
import remoteconfig.RemoteConfigManager
import app.ads.ActivityUtils
import helpers.AppInitializer
import java.util.Calendar
import java.util.Timer
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import billing.DashboardConfig
import billing.ProAccessChecker
import billing.SubscriptionManager
import analytics.AnalyticsHelper
import common.AnalyticsLogger
import common.NotificationPermissionHelper
import common.SubscriptionStore
import common.ConsentManager
import ads.AdFlow
import ads.AdFlowBuilder
import ads.AdRequestConfig
import ads.ConsentFormHelper
import adfree.AdFreeMode
import adsdk.AdSdk
import splash.SplashState
import banner.BannerAdHolder
import prefs.PreferenceStore
import admostsetup.AdMostInitializer
import applovinsetup.AppLovinInitializer
import adlisteners.InitListener

/**
 * Abstract base for a concrete splash activity; each abstract hook below is read during the
 * startup chain, so a subclass controls the ads, the targets and the config keys without
 * overriding the flow.
 */
abstract class BaseStartActivity : AppCompatActivity() {

    /**
     * Set in onCreate; initAppLovin subtracts it to report the total startup time since the screen
     * was created.
     */
    private var startTimeMillis: Long = 0

    /**
     * Stays null until showSplashAdOrContinue picks it; goToNextActivity and the ad flow's next
     * intent both build their intent from it.
     */
    private var targetActivity: Class<*>? = null

    private var percentageText: TextView? = null
    private var percentage = 0
    /**
     * Counts taps on the app icon; toggleDebugSubscription acts only on every third tap.
     */
    private var debugTapCount = 0

    /**
     * Posts the delayed navigation; onDestroy clears its queue so a pending startActivity cannot
     * run after the activity is gone.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Cancelled in onDestroy and before or after each navigation path in showSplashAdOrContinue.
     */
    private var timeoutTimer: Timer = Timer()

    abstract fun getBannerAdHolder(): BannerAdHolder
    abstract fun getSubscriptionManager(): SubscriptionManager?
    abstract fun getSplashInterstitial(): AdRequestConfig?
    abstract fun getSplashTargetClass(): Class<*>?
    abstract fun getMainActivityClass(): Class<*>
    /**
     * Name of the remote config parameter whose value initAdMost uses as the AdMost app id.
     */
    abstract fun getRemoteAdKey(): String
    /**
     * Name of the remote config parameter that holds the AppLovin key; a null or empty name skips
     * AppLovin init entirely.
     */
    abstract fun getApplovinConfigKey(): String?
    abstract fun prepareSplash()
    /**
     * Receives the user's consent choice after it has already been passed to AdSdk in
     * showInterstitialThen.
     */
    abstract fun onConsentChanged(consentGiven: Boolean)

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_base_start)
        startTimeMillis = Calendar.getInstance().timeInMillis
        AnalyticsHelper.logEvent(this, "splash_page_seen")
        AppInitializer.setup(this)
        AppInitializer.registerBackClickEvent(this, this, "splash_back_click", null)

        // The analytics event name is built from the notification_type extra, so each notification
        // type reports under its own event.
        val notificationClicked = intent.getBooleanExtra("notification_clicked", false)
        if (notificationClicked) {
            val notificationType = intent.getStringExtra("notification_type")
            AnalyticsLogger.sendEvent(this, "${notificationType}_notification_clicked")
        }

        // Views are set up before SDK init so percentageText and the banner exist before any async
        // callback touches them.
        setupViews()
        initializeSdks()
    }

    override fun onDestroy() {
        timeoutTimer.cancel()
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Every path ends in initAppLovin. The subscription state is set first, so later checks of
     * ProAccessChecker.isPro() see the stored value.
     */
    private fun initializeSdks() {
        setupSubscriptionState()
        Log.d("MYM_Splash_Async", "splash initiated = ${SplashState.isInitiated()}")

        // Only the first instance that sees the flag unset runs the remote fetch and consent;
        // later instances assume the remote config values are already available.
        if (!SplashState.isInitiated()) {
            SplashState.setInitiated(true)
            lifecycleScope.launch {
                val deferredRemote = async {
                    val currentTime = Calendar.getInstance().timeInMillis
                    AnalyticsHelper.logEvent(this@BaseStartActivity, "Remote config init started.")
                    Log.d("MYM_Splash_Async", "Remote config init started.")
                    // Bridges the callback API to the coroutine. It resumes with true on both
                    // success and failure, so a failed fetch only changes the logged message and
                    // never stalls the splash.
                    suspendCoroutine<Boolean> { continuation ->
                        RemoteConfigManager.fetch(this@BaseStartActivity) { task ->
                            val bundle2 = Bundle()
                            val currentTime2 = Calendar.getInstance().timeInMillis - currentTime
                            bundle2.putLong("time2", currentTime2)
                            val message = if (task.isSuccessful) "Remote config init completed successfully."
                            else "Remote config init failed!"

                            AnalyticsHelper.logEvent(this@BaseStartActivity, message, bundle2)
                            Log.d("MYM_Splash_Async", "$message time = $currentTime2")
                            continuation.resume(true)
                        }
                    }
                }
                // Started with async in the same lifecycleScope, so the consent form is requested
                // while the remote fetch is still in flight.
                val deferredConsent = async {
                    suspendCoroutine<Boolean> { continuation ->
                        showInterstitialThen(Runnable {
                            Log.d("MYM_Splash_Async", "Consent init completed.")
                            continuation.resume(true)
                        })
                    }
                }
                // initAppLovin reads remote config values, so it must wait for the fetch; waiting
                // for consent as well keeps ad SDK init after the user's choice.
                awaitAll(deferredRemote, deferredConsent)
                Log.d("MYM_Splash_Async", "remoteAsync and consentAsync completed.")
                initAppLovin()
            }
        } else {
            initAppLovin()
        }
    }

    private fun setupViews() {
        percentageText = findViewById(R.id.start_percentage_text)
        percentageText?.text = "$percentage%"

        val appIcon: ImageView? = findViewById(R.id.start_app_icon)

        // Banner ad
        if (appIcon != null) {
            // The banner view is requested only when the layout contains the app icon; the return
            // value is not kept.
            getBannerAdHolder().getBannerView(this)
        }

        // Debug subscription tap
        appIcon?.setOnClickListener {
            toggleDebugSubscription()
        }

        // Places the horizontal banner layout with the ad key "banner_s" under the "splash" screen
        // name.
        getBannerAdHolder().addBannerViewWhereApplicable(
            this,
            null,
            R.layout.banner_ad_layout_horizontal,
            "banner_s",
            "splash"
        )
    }

    /**
     * A debug build with the debug flag set activates pro access first, then setPro applies the
     * stored real subscription state. Without a subscription manager, only a log line is written.
     */
    fun setupSubscriptionState() {
        if (ActivityUtils.isDebug(this) && SubscriptionStore(this).isDebugSubscribed()) {
            ProAccessChecker.activate(this)
            Toast.makeText(this, "Debug APK subscribed.", Toast.LENGTH_SHORT).show()
        }

        val isSubscribed = SubscriptionStore(this).isSubscribed()
        ProAccessChecker.setPro(isSubscribed)

        val subscriptionManager = getSubscriptionManager()
        if (subscriptionManager != null) {
            subscriptionManager.addListener(SubscriptionLogger())
        } else {
            Log.d("MYM_Splash", "base start activity app has no subscription")
        }
    }

    /**
     * Ignored outside debug builds. Example: taps 1 and 2 do nothing, tap 3 flips the stored flag
     * from false to true and activates pro, and tap 6 flips it back and deactivates.
     */
    fun toggleDebugSubscription() {
        if (ActivityUtils.isDebug(this)) {
            debugTapCount++
            if (debugTapCount % 3 == 0) {
                val wasSubscribed = SubscriptionStore(this).isDebugSubscribed()
                val newSubState = !wasSubscribed

                SubscriptionStore(this).setDebugSubscribed(newSubState)
                Toast.makeText(this, "Debug APK subscribed = $newSubState", Toast.LENGTH_SHORT)
                    .show()

                if (!wasSubscribed) {
                    ProAccessChecker.activate(this)
                } else {
                    ProAccessChecker.deactivate(this)
                }
            }
        }
    }

    private fun initAppLovin() {
        // AdMost is started without being awaited; its listener only logs, so the splash continues
        // whatever its outcome.
        initAdMost()
        val applovinTimeout = RemoteConfigManager.getConfig().getLong("s1_loading_time_in_ms")
        // A zero, negative or missing s1_loading_time_in_ms leaves the stored loading time
        // unchanged.
        if (applovinTimeout > 0) SubscriptionStore(this).setLoadingTime(applovinTimeout)

        val applovinKey = getApplovinConfigKey()
        // Both missing-key cases skip AppLovin but still continue to the notification step, so the
        // splash always moves on.
        if (applovinKey.isNullOrEmpty()) {
            Log.d(
                "MYM_Splash_Async",
                "applovin remote config key string is null or empty in code!"
            )
            requestNotificationPermission()
            return
        }

        val remoteKey = RemoteConfigManager.getConfig().getString(applovinKey)
        if (remoteKey.isEmpty()) {
            Log.d(
                "MYM_Splash_Async",
                "applovin remote config key parameter is empty in remote config parameters!"
            )
            requestNotificationPermission()
            return
        }

        lifecycleScope.launch {
            val applovinStartTime = Calendar.getInstance().timeInMillis
            AnalyticsHelper.logEvent(this@BaseStartActivity, "Applovin init started.")
            Log.d(
                "MYM_Splash_Async",
                "Applovin init started."
            )

            // Only one deferred is awaited here, so awaitAll simply suspends until the AppLovin
            // init Runnable resumes the continuation.
            val deferredApplovin = async {
                suspendCoroutine<Boolean> { continuation ->
                    AppLovinInitializer.initialize(this@BaseStartActivity, remoteKey, Runnable {
                        val bundle = Bundle()
                        val currentTime2 =
                            Calendar.getInstance().timeInMillis - applovinStartTime
                        bundle.putLong("time2", currentTime2)
                        AnalyticsHelper.logEvent(
                            this@BaseStartActivity,
                            "Applovin init completed.",
                            bundle
                        )
                        Log.d(
                            "MYM_Splash_Async",
                            "Applovin init completed. time = $currentTime2"
                        )
                        continuation.resume(true)
                    })
                }
            }

            awaitAll(deferredApplovin)

            val bundle = Bundle()
            // Measured from onCreate, so this covers the remote fetch, consent and AppLovin time
            // on the first run.
            val currentTime = Calendar.getInstance().timeInMillis - startTimeMillis
            bundle.putLong("time2", currentTime)
            AnalyticsHelper.logEvent(
                this@BaseStartActivity,
                "Remote,Consent,Applovin init completed.",
                bundle
            )
            Log.d(
                "MYM_Splash_Async",
                "Remote, Consent and Applovin init completed. time = $currentTime"
            )
            requestNotificationPermission()
        }
    }

    /**
     * The permission is requested on the splash only when remote config says exactly "splash".
     * Both grant and denial continue to showSplashAdOrContinue.
     */
    private fun requestNotificationPermission() {
        val extra = RemoteConfigManager.getConfig().getString("notif_permission")
        if (extra == "splash") {
            NotificationPermissionHelper.requestPermission(
                this,
                object : NotificationPermissionHelper.Callback {
                    override fun onResult(granted: Boolean) {
                        showSplashAdOrContinue()
                    }
                },
                false
            )
        } else {
            showSplashAdOrContinue()
        }
    }

    private fun showSplashAdOrContinue() {
        // Prepares the subscription and consent state and lets the subclass prepare before any
        // target or ad decision is made.
        SubscriptionStore(this).updateSplashState()
        ConsentManager.refresh(this)
        prepareSplash()

        val splashTargetClass = getSplashTargetClass()
        // The tutorial class is used only when shouldShowTutorial() is true and the subclass
        // supplies one; otherwise the main activity class is used.
        val _targetActivity =
            if (shouldShowTutorial() && splashTargetClass != null) splashTargetClass else getMainActivityClass()
        targetActivity = _targetActivity

        val splashEnableKey = getSplashInterstitial()?.getEnableKey()

        // The ad is skipped for pro users, in ad-free mode, or when an enable key exists and its
        // remote value is false. A null enable key never causes a skip here.
        if (ProAccessChecker.isPro() || AdFreeMode.isActive() || (splashEnableKey != null && !RemoteConfigManager.getConfig()
                .getBoolean(splashEnableKey))
        ) {
            timeoutTimer.cancel()
            goToNextActivity()
            // The tutorial-finished and home-started events are sent only when the tutorial is
            // bypassed and the user goes straight to the main activity.
            if (_targetActivity == getMainActivityClass()) logTutorialAndHomeEvents()
            Log.d(
                "MYM_Splash",
                "!!!!!!! Splash enable key = ${splashEnableKey?.let { RemoteConfigManager.getConfig().getBoolean(it) }} !!!!!!!"
            )
            return
        }

        // Remote config gives the timeout in seconds; for example, 12 becomes 12000 ms, and 0
        // (also the value when the key is unset) falls back to 30000 ms.
        var s1Timeout = RemoteConfigManager.getConfig().getLong("s1_timeout") * 1000
        if (s1Timeout == 0L) s1Timeout = 30000

        if (getSplashInterstitial() == null) {
            timeoutTimer.cancel()
            goToNextActivity()
            if (_targetActivity == getMainActivityClass()) logTutorialAndHomeEvents()
            Log.d("MYM_Splash", "Splash inters is null!")
            return
        }

        // After the ad, navigation is handed to the flow through setNextIntent rather than through
        // goToNextActivity, and the intent carries the main activity class under "main_activity".
        AdFlowBuilder(this)
            .setAd(getSplashInterstitial()?.withTimeout(s1Timeout.toInt()))
            .setCallback(object : AdFlow.Callback {})
            .setListener(object : AdFlow.Listener {
                override fun onFlowFinished(
                    activity: Activity,
                    adCode: Int,
                    configClass: Class<out AdRequestConfig>,
                    loaded: Boolean,
                    impressed: Boolean
                ) {
                    // The listener cancels the timer, keeps the default finish handling via super,
                    // logs the home events when the target is main, and shows 100%.
                    timeoutTimer.cancel()
                    super.onFlowFinished(activity, adCode, configClass, loaded, impressed)
                    if (_targetActivity == getMainActivityClass()) logTutorialAndHomeEvents()
                    percentageText?.text = "100%"
                }
            })
            .setNextIntent(
                ActivityUtils.createIntent(this, targetActivity)
                    ?.putExtra("main_activity", getMainActivityClass())
            )
            .build()
            .setPlacement("inters_start")
            .show()
    }

    /**
     * Waits 500 ms on the main handler, then starts the target with the main activity class as an
     * extra and finishes the splash so back does not return to it.
     */
    fun goToNextActivity() {
        Log.d(
            "MYM_Splash",
            "!!!!!!! Splash go to next activity !!!!!!!"
        )
        mainHandler.postDelayed({
            startActivity(
                ActivityUtils.createIntent(this, targetActivity)
                    ?.putExtra("main_activity", getMainActivityClass())
            )
            finish()
        }, 500)
    }

    /**
     * Requests consent and runs action once the consent form flow completes. The consent callback
     * passes the choice to AdSdk before notifying the subclass.
     */
    private fun showInterstitialThen(action: Runnable) {
        ConsentFormHelper.requestConsent({ action.run() }, this, false, { consentGiven ->
            AdSdk.getInstance().setUserConsent(consentGiven)
            onConsentChanged(consentGiven)
        }, { _, _ -> })
    }

    private fun logTutorialAndHomeEvents() {
        AnalyticsLogger.sendEvent(this, "tutorial_finished")
        AnalyticsLogger.sendEvent(this, "home_started")
    }

    /**
     * Pro and ad-free users never see the tutorial. "none" returns false, "once" returns true only
     * while tutorial_last is 0, "daily" returns true unless tutorial_last falls on today, and any
     * other value, including an empty one, returns true.
     */
    fun shouldShowTutorial(): Boolean {
        if (ProAccessChecker.isPro()) return false
        if (AdFreeMode.isActive()) return false

        val conditionTutorial = RemoteConfigManager.getConfig().getString("tutorial_frequency")
        return when (conditionTutorial) {
            "none" -> false
            "once" -> {
                val prefs = PreferenceStore(
                    getSharedPreferences(application.packageName, MODE_PRIVATE)
                )
                val tutorialLast = prefs.getLong("tutorial_last", 0L)
                tutorialLast == 0L
            }

            "daily" -> {
                val prefs = PreferenceStore(
                    getSharedPreferences(application.packageName, MODE_PRIVATE)
                )
                val tutorialLast = prefs.getLong("tutorial_last", 0L)
                !ActivityUtils.isToday(tutorialLast)
            }

            else -> true
        }
    }

    /**
     * The app id is read from the remote parameter named by getRemoteAdKey(); in remote config
     * test mode, a fixed id is used instead.
     */
    fun initAdMost() {
        val startTime = Calendar.getInstance().timeInMillis
        AnalyticsHelper.logEvent(this@BaseStartActivity, "AdMost init started.")
        Log.d("MYM_Splash_Async", "AdMost init started.")

        val remoteAdMostSplashKey = RemoteConfigManager.getConfig().getString(getRemoteAdKey())
        var admostAppId = remoteAdMostSplashKey
        // Test app id when remote config runs in test mode
        if (RemoteConfigManager.isTestMode()) admostAppId = "YOUR_ADMOST_TEST_APP_ID"

        // The trailing lambda is empty; the outcome is reported only through AdMostListener.
        AdMostInitializer.initialize(this, admostAppId, AdMostListener(startTime, this@BaseStartActivity)) {}
    }

    /**
     * Reports AdMost init success or failure with the elapsed milliseconds since initAdMost
     * started; it does not change the splash flow.
     */
    private class AdMostListener(
        private val startTime: Long,
        private val activity: BaseStartActivity
    ) : InitListener {

        override fun onInitCompleted() {
            val bundle = Bundle()
            val time = Calendar.getInstance().timeInMillis - startTime
            bundle.putLong("time2", time)
            AnalyticsHelper.logEvent(
                activity,
                "AdMost init completed successfully.",
                bundle
            )
            Log.d(
                "MYM_Splash_Async",
                "AdMost init completed successfully. time = $time"
            )
        }

        override fun onInitFailed(errorCode: Int) {
            val bundle = Bundle()
            val time = Calendar.getInstance().timeInMillis - startTime
            bundle.putLong("time2", time)
            AnalyticsHelper.logEvent(
                activity,
                "AdMost init failed!",
                bundle
            )
            Log.d(
                "MYM_Splash_Async",
                "AdMost init failed. time = $time"
            )
        }
    }

    /**
     * Only logs the checked subscription result, which may be null.
     */
    private class SubscriptionLogger : DashboardConfig {
        override fun onSubscriptionChecked(isSubscribed: Boolean?) {
            Log.d("MYM_Splash", "base start activity subscribed:$isSubscribed")
        }
    }

    companion object
}
