/*
 * Base paywall screen that reads two Intent extras when created: whether it was opened from
 * onboarding or splash, and which entry point opened it. It logs a paywall-shown event with the
 * stored launch count each time it starts. On exit it either opens a destination in a fresh task
 * or just finishes.
 */
package com.example.subsonlyadapty

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import mi.LaunchCounter
import yi.Analytics
import yi.Events

open class AdaptyPaywallActivity : AppCompatActivity() {

    private var startedFromOnboarding: Boolean = false
    private var paywallEntryPoint: PaywallEntryPoint = PaywallEntryPoint.DEFAULT

    val entryPoint: PaywallEntryPoint
        get() = paywallEntryPoint

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startedFromOnboarding = intent.getBooleanExtra(EXTRA_STARTED_FROM_ONBOARDING, false)
        // A missing extra gives DEFAULT, and so does a value that parse rejects with
        // IllegalArgumentException.
        paywallEntryPoint = intent.getStringExtra(EXTRA_PAYWALL_ENTRY_POINT)
            ?.let { try { PaywallEntryPoint.parse(it) } catch (e: IllegalArgumentException) { null } }
            ?: PaywallEntryPoint.DEFAULT
    }

    /**
     * Runs on every onStart, so the event is logged again each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        val storedCount = LaunchCounter(this).count()
        val paywallShown = Events.Paywall.Shown(paywallEntryPoint.eventName(), storedCount)
        Analytics.log(this, paywallShown)
    }

    fun openDestinationAndFinish(destination: Class<*>) {
        // The destination is started only for onboarding or splash launches, and these flags clear
        // the existing task. Otherwise finish simply returns to the previous screen.
        if (startedFromOnboarding) {
            Intent(this, destination).apply {
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK
            }.also { startActivity(it) }
        }
        finish()
    }

    companion object {
        const val EXTRA_STARTED_FROM_ONBOARDING = "started_from_onboarding_or_splash"
        const val EXTRA_PAYWALL_ENTRY_POINT = "paywall_entry_point"
    }
}
