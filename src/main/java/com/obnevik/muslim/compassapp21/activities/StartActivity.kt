/*
 * Supplies BaseStartActivity with the start screen's settings: the main and onboarding activity
 * classes, the splash configuration, an app-open interstitial placement and AdMost setup hooks.
 * runAfterAdMostInit passes the given runnable to AdMostInitializer.initWithCallback together with
 * the "admost_app_id" key. applyConsentChoice tells the AdMost instance whether ads may be
 * requested. Native ads and the subscription handler are not provided: both getters return null,
 * and setTutorialAd ignores its argument.
 */
package com.obnevik.muslim.compassapp21.activities

import admost.sdk.R
import admost.sdk.base.AdMost
import android.os.Bundle
import app.ads.AdHandler
import ads.InterstitialConfig
import app.ads.Callbacks
import app.ads.RevenueListener
import adnetwork.AdBuilder
import mediation.AdMostInitializer
import mediation.AdUnit
import app.common.AppHelper
import com.obnevik.muslim.compassapp21.core.activities.BaseStartActivity
import com.obnevik.muslim.compassapp21.prayertimes.fragments.ReminderFragment
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService
import splash.StartConfig
import ui.WindowUtils

class StartActivity : BaseStartActivity() {
    /**
     * Calls getAdUnit, which returns null, and then returns null itself.
     */
    override fun getNativeAd(): Callbacks<*>? {
            getAdUnit()
            return null
        }

    fun getAdUnit(): AdUnit? {
        return null
    }

    override fun getMainActivityClass(): Class<*> = MainActivity::class.java

    // Forwards paid ad revenue to the app helper
    override fun getPaidListener(): RevenueListener = object : RevenueListener {
            // The nullable revenue value is passed to showRatingPrompt exactly as received,
            // including null.
            override fun onRevenue(revenue: Double?) {
                AppHelper.showRatingPrompt(this@StartActivity, revenue)
            }
        }

    override fun getTutorialActivityClass(): Class<*> = OnboardingActivity::class.java

    /**
     * The body calls ReminderFragment.refreshAdhansIfNeeded first and
     * ServerSyncService.enqueueSyncIfNeeded second, and does nothing else.
     */
    public override fun initConsent() {
        ReminderFragment.refreshAdhansIfNeeded(this)
        ServerSyncService.enqueueSyncIfNeeded(this)
    }

    // Applies the user's consent choice to the AdMost SDK
    override fun applyConsentChoice(canRequestAds: Boolean) {
        AdMost.getInstance().setCanRequestAds(canRequestAds)
    }

    override fun setTutorialAd(callbacks: Callbacks<*>?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setEdgeToEdge(this, true)
        WindowUtils.setNavigationBarColor(this, R.color.black, true)
    }

    /**
     * Builds a new StartConfig on each call, with a delay value of 100 and one color resource
     * shared by the background, title and progress settings.
     */
    override fun getStartConfig(): StartConfig = StartConfig(this)
            .setDelay(100)
            .setLogo(2131231072)
            .setBackgroundColor(2131100685)
            .setTitleColor(2131100685)
            .setProgressColor(2131100685)
            .setBackgroundColor(2131100685)

    /**
     * Uses the same "admost_app_id" string that runAfterAdMostInit initializes AdMost with.
     */
    override fun getAdPlacement(): InterstitialConfig = AdBuilder(
             "app_open_start_enabled"
        )
            .withIds("admost_app_id", "app_open_start_zone_id")

    /**
     * Returning null means no subscription handler is supplied.
     */
    override fun getSubscriptionManager(): AdHandler? = null

    public override fun runAfterAdMostInit(runnable: Runnable) {
        AdMostInitializer
            .initWithCallback(
                this,
                "admost_app_id", runnable
            )
    }
}
