/*
 * An abstract splash activity that logs the open, syncs consent and starts a timer and a data
 * load, then navigates to a screen the subclass picks. Two state flows, one set by a 3-second
 * timer and one by the loader callback, are read by a coroutine that decides when to leave. With
 * onboarding pending, it waits for both flows for up to 15 seconds while showing time-based
 * progress; otherwise it waits only for the timer and shows stepped progress. When a fetch id
 * exists, a setup call returns data that becomes the analytics user id and triggers first-open
 * tracking.
 */
package com.github.welvato

import access.ProAccessChecker
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.edit
import androidx.lifecycle.lifecycleScope
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.google.firebase.analytics.FirebaseAnalytics
import events.AppEvent
import events.EventLogger
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import loader.DataLoader
import navigation.Navigator
import notifications.NotificationHandler
import notifications.NotificationPermission
import onboarding.OnboardingPrefs
import screens.Screen
import settings.AppSettings
import setup.AppSetup

abstract class MySplash : AppCompatActivity() {

    private val splashDurationMs = 3000L
    private val fetchTimeoutMs = 15000L  // 15 seconds
    abstract fun getFetchId(): Int?
    private val splashTimerFlow = MutableStateFlow(false)
    /**
     * Becomes true when the DataLoader completion callback runs.
     */
    private val fetchCompleteFlow = MutableStateFlow(false)
    abstract fun getAdjustEventToken(): String?
    abstract fun getPlacementId(): String
    abstract fun updateProgress(progress: Int)
    abstract fun getPendingNotificationId(): String?
    private val sharedPrefsLazy = lazy { openSharedPreferences(this) }
    private val sharedPrefs: SharedPreferences
        get() = sharedPrefsLazy.value


    abstract fun getDestinationClass(currentActivity: Screen): Class<*>?

    private fun handleNotificationClick() {
        if (intent.getBooleanExtra("notification_clicked", false)) {
            val notifId = intent.getStringExtra("notification_type") ?: "no_type"
            EventLogger.log(this, AppEvent.Splash.NotificationClicked(notifId))
        }
    }

    private fun registerBackPressHandler() {
        // The callback is enabled and only logs, so a back press never closes the splash.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                EventLogger.log(this@MySplash, AppEvent.Splash.BackPressed)
            }
        })
    }

    // Waits for the splash timer (and, when onboarding is pending, the fetch) before opening the next screen
    private fun observeSplashAndFetchStates() {
        lifecycleScope.launch {
            val showOnboarding = OnboardingPrefs(this@MySplash).shouldShowOnboarding()

            if (showOnboarding) {
                println("splash onboardingViewedBefore false")
                // Runs as a child coroutine so the bar animates while the wait below suspends.
                launch { showFetchProgress(fetchTimeoutMs) }

                val result = withTimeoutOrNull(fetchTimeoutMs) {
                    combine(splashTimerFlow, fetchCompleteFlow) { splashDone, fetchDone ->
                        splashDone && fetchDone
                    }.first { it }
                }

                // A null result means 15 seconds passed without both flags being set. The 3-second
                // timer has finished by then, so this returns at once and navigation goes ahead
                // without the fetch.
                if (result == null) {
                    splashTimerFlow.first { it }
                }

            } else {
                println("splash onboardingViewedBefore true")
                launch { showLinearProgress(splashDurationMs) }
                // The fetch flag is not consulted here, so a returning user leaves after the timer
                // even if loading is still running.
                splashTimerFlow.first { it }
            }

            Navigator.open(this@MySplash, getDestinationClass(Navigator.currentScreen(this@MySplash)), true)
        }
    }

    private fun trackFirstOpen() {
        getAdjustEventToken()?.let { token ->
            if (!sharedPrefs.getBoolean("first_open_id_sent_before", false)) {
                Adjust.trackEvent(AdjustEvent(token))
                sharedPrefs.edit { putBoolean("first_open_id_sent_before", true) }
            }
        }
    }

    private suspend fun showFetchProgress(timeoutMs: Long) {
        val startTime = System.currentTimeMillis()

        while (!fetchCompleteFlow.value || !splashTimerFlow.value) {
            val elapsed = System.currentTimeMillis() - startTime
            // For example, 7500 ms elapsed of 15000 gives 50. The value is capped at 99 so that
            // 100 appears only after the loop ends.
            val percentage = (elapsed * 100 / timeoutMs).coerceIn(0, 99)
            updateProgress(percentage.toInt())
            delay(150)
            // This is checked after the delay, so the loop can run one tick past the timeout
            // before it jumps to 100.
            if (elapsed > timeoutMs) break
        }

        updateProgress(100)
    }

    private suspend fun showLinearProgress(durationMs: Long) {
        val steps = 30
        // 3000 / 30 gives 100 ms per step. There are 31 iterations (i = 0..30), which show 0, 3, 6
        // … 100 by integer division.
        val delayPerStep = durationMs / steps
        repeat(steps + 1) { i ->
            updateProgress(i * 100 / steps)
            delay(delayPerStep)
        }
    }

    private fun syncAnalyticsConsent() {
        val isConsented = AppSettings(this).isConsentGranted()
        ProAccessChecker.setConsent(isConsented)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        EventLogger.log(this, AppEvent.Splash.Opened)

        Navigator.prepare(this)


        syncAnalyticsConsent()

        handleNotificationClick()

        AppSettings(this).refresh()

        // StateFlow keeps its latest value, so starting the observer before the timer and the
        // loader cannot miss either flag.
        observeSplashAndFetchStates()

        lifecycleScope.launch {
            delay(splashDurationMs)
            splashTimerFlow.value = true
        }

        DataLoader.load(this, getPlacementId()) {
            fetchCompleteFlow.value = true
        }

        registerBackPressHandler()

        // Any pending notification id is handled only once the permission request reports back.
        NotificationPermission(this).request {
            getPendingNotificationId()?.let {
                NotificationHandler(this).handle(it)
            }
        }

        fetchId { logFirebaseEvent(it) }
    }



    private fun fetchId(onFetched: (String) -> Unit) {
        val fetchId = getFetchId()
        if (fetchId != null) {
            val fetchIdValue = fetchId
            // The data is passed on whether success is true or false.
            AppSetup.start(this.application, fetchIdValue, null, null, object : AppSetup.Callback { override fun onResult(success: Boolean, data: String) {
                onFetched(data)
            }
            })
        }
    }



    private fun logFirebaseEvent(data: String) {
        // Runs only when a setup result arrives, so with a null fetch id the first-open event is
        // never sent.
        trackFirstOpen()
        FirebaseAnalytics.getInstance(this).setUserId(data)
    }

    companion object {
        private fun openSharedPreferences(context: Context): SharedPreferences =
            context.getSharedPreferences("shared_pref", Context.MODE_PRIVATE)
    }
}
