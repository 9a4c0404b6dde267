/*
 * Runs a paged onboarding screen whose subclasses supply fragments, ad settings and page count.
 * onCreate inflates the shared layout and binds views. After an optional notification-permission
 * request, it builds an AdFlow toward the activity class passed in the intent extra. Navigation
 * becomes enabled when that flow navigates or completes, or when a timeout fires. A non-blank
 * companion analyticsPrefix switches to a shorter path that skips the permission request and
 * prefixes every logged event. The companion fields are shared by all instances, so a preset
 * fragments list replaces the one built from getFragments.
 */
package com.obnevik.muslim.compassapp21.base.activities

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.applovin.sdk.AppLovinSdk
import com.obnevik.muslim.compassapp21.base.R
import com.obnevik.muslim.compassapp21.base.fragments.BaseOnboardingFragment
import di.CommentsHolder
import ei.RemoteConfigStore
import app.ads.ActivityUtils
import hi.AppInitializer
import ui.PageTransitions
import mi.AnalyticsLogger
import mi.NotificationPermissionHelper
import od.AdFlow
import od.AdFlow.AdFlowCallback
import od.AdFlow.AdFlowListener
import od.AdFlowBuilder
import od.AdRequestConfig
import qd.AdHelper
import td.OnboardingAdConfig

abstract class BaseOnboardingActivity : AppCompatActivity() {

    protected var rootLayout: LinearLayout? = null
    private var backLayout: LinearLayout? = null
    private var backImageView:ImageView? = null
    protected var nativeWrapper: LinearLayout? = null
    protected var pageContainer: LinearLayout? = null
    protected var pageConstraintLayout: ConstraintLayout? = null
    lateinit var viewPager: ViewPager2
    private var backgroundImage: ImageView? = null
    open lateinit var nativeContainer: LinearLayout

    private var navigationEnabled = false
    @JvmField
    protected var configs: RemoteConfigStore.RemoteConfig?=null
    private var startPage = 1
    var flow: AdFlow? = null
    /**
     * resumeCount counts only resumes that follow a pause; wasPaused starts null, so the first
     * onResume after onCreate is not counted.
     */
    private var resumeCount = 0
    private var wasPaused:Boolean?=null
    private var adManager: AdHelper? = null
    /**
     * When positive, page changes go through PageTransitions with this value instead of
     * ViewPager2's own setCurrentItem.
     */
    var delayMillis: Long = 0
    /**
     * Set by subclasses; at the default 0, nextPage returns at once and never advances.
     */
    var pageCount = 0
    var mainActivityClass: Class<*>? = null
    /**
     * Holds 1-based page numbers that getVisibleFragments drops.
     */
    var excludedPages: List<Int>? = null

    companion object {
        private const val TAG = "MYM_Base_Onboarding"
        private const val MAX_MEDIATION_TRIGGER_COUNT = 3
        /**
         * Static, so one prefix applies to every onboarding instance and to every event logged
         * through logEvent.
         */
        @JvmField
        var analyticsPrefix: String? = null
        /**
         * When non-null, getVisibleFragments returns a copy of it as is, bypassing getFragments
         * and excludedPages.
         */
        @JvmField
        var fragments: List<BaseOnboardingFragment>? = null
    }

    protected abstract val onboardingConfig: OnboardingAdConfig
    protected abstract fun getAdConfig(): AdRequestConfig?
    protected abstract val isSmoothScroll: Boolean
    protected abstract fun getFragments(): List<BaseOnboardingFragment>
    protected open val adHelper: AdHelper?
        get() = adManager

    /**
     * Numbers the getFragments() entries from 1 and keeps those whose number is not in
     * excludedPages; for example, excludedPages [2] over A, B, C yields A, C. A new list is built
     * on each call.
     */
    fun getVisibleFragments(): MutableList<BaseOnboardingFragment> {
        val fragmentList = mutableListOf<BaseOnboardingFragment>()
        if (fragments != null) {
            fragmentList.addAll(fragments!!)
        } else {
            var pageNumber = 0
            for (fragment in getFragments()) {
                pageNumber++
                if(excludedPages?.contains(pageNumber) == false){
                    fragmentList.add(fragment)
                }
            }
        }
        return fragmentList;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_onboarding)
        AppInitializer.initialize(this)

        // Moves back one page and logs onboarding_back_click; on the first page the always-enabled
        // callback consumes the press and nothing happens.
        onBackPressedDispatcher.addCallback(this,object : OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (viewPager.currentItem == 0) return
                navigateToPage(viewPager.currentItem - 1)
                logEvent("onboarding_back_click")
            }
        })

        // With a prefix set, navigation is enabled before the views are bound, and the ad flow
        // starts without logging tutorial_started or asking for permission.
        if (analyticsPrefix != null && !analyticsPrefix.isNullOrBlank()) {
            enableNavigation()
            initViews()
            launchMainActivity()
            return
        }
        logEvent("tutorial_started")
        val remoteConfigHolder = RemoteConfigStore
        configs = remoteConfigHolder.config
        initViews()
        // A null, empty or "onboarding" notif_permission value requests the notification
        // permission first and starts the ad flow from its callback whatever the result; any other
        // value starts it at once.
        if (remoteConfigHolder.config.getString("notif_permission").isNullOrEmpty() || remoteConfigHolder.config.getString(
                "notif_permission"
            ) == "onboarding"){
            NotificationPermissionHelper.requestPermission(this,object :NotificationPermissionHelper.Callback{
                override fun onResult(granted: Boolean) {
                    launchMainActivity()
                }
            },false)
        }else{
            launchMainActivity()
        }
    }

    private fun enableNavigation() {
        Log.d(
            TAG, "navigationEnabled"
        )
        navigationEnabled = true
        getVisibleFragments()
        adHelper
    }

    private fun launchMainActivity() {
        val intent = intent
        // On API 33 and above, the typed getSerializableExtra is used; below that, a safe cast
        // yields null for a non-Class value.
        mainActivityClass = if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    CommentsHolder.MAIN_ACTIVITY_EXTRA_ID,
                    Class::class.java
                )
            } else {
                intent.getSerializableExtra(CommentsHolder.MAIN_ACTIVITY_EXTRA_ID) as? Class<*>
            }
        } else {
            null
        }

        // s2_timeout is in seconds, and 0 or a null configs falls back to 15000 ms. For example, 5
        // gives 5000 ms, which serves both as the flow timeout and as the fallback delay below.
        var delay = (configs?.getLong("s2_timeout") ?: 0L) * 1000
        if (delay == 0L) {
            delay = 15000
        }
        val config = getAdConfig()
        // Without an ad config, no flow is built and the flag is set directly.
        if (config != null) {
            flow = AdFlowBuilder(this)
                .setConfig(config.withTimeout(delay.toInt()))
                .setIntent(ActivityUtils.createIntent(this, mainActivityClass))
                .setCallback(object : AdFlowCallback() {})
                .setListener(object : AdFlowListener() {
                    // Enables navigation and logs home_started when the flow navigates; onComplete
                    // below enables it as well.
                    override fun onNavigate(
                        from: Activity,
                        requestCode: Int,
                        requestType: Class<out AdRequestConfig?>?,
                        hasAd: Boolean,
                        showLoading: Boolean
                    ) {
                        super.onNavigate(from, requestCode, requestType, hasAd, showLoading)
                        enableNavigation()
                        logEvent("home_started")
                    }

                    override fun onComplete(results: MutableList<Boolean?>?) {
                        super.onComplete(results)
                        enableNavigation()
                    }
                })
                .build()
            // Fallback that enables navigation after the same delay even if neither listener
            // callback fires; the posted runnable is never cancelled.
            Handler(Looper.getMainLooper()).postDelayed({
                enableNavigation()
            }, delay)
        } else {
            Log.d(TAG, "adapter not found")
            navigationEnabled = true
        }
    }

    /**
     * Must run before anything touches the lateinit viewPager or nativeContainer, or the access
     * throws.
     */
    private fun initViews() {
        pageContainer = findViewById(R.id.tutorial_page_container)
        pageConstraintLayout = findViewById(R.id.tutorial_page_constraintlayout)
        viewPager = findViewById(R.id.tutorial_page_view_pager)
        backgroundImage = findViewById(R.id.tutorial_page_background)
        nativeContainer = findViewById(R.id.tutorial_native_container)
        nativeWrapper = findViewById(R.id.tutorial_native_wrapper)
        rootLayout = findViewById(R.id.tutorial_root)
        backLayout = findViewById(R.id.tutorial_back_layout)
        backImageView = findViewById(R.id.tutorial_back_imageview)
        // Reads the config's lateinit design property
        onboardingConfig.design
    }

    /**
     * Counts foreground resumes after a pause; once the count is above 3, every count that is a
     * multiple of 4 opens the AppLovin mediation debugger, for example counts 4, 8 and 12.
     */
    override fun onResume() {
        super.onResume()
        if (ActivityUtils.isForeground(this) && wasPaused == true) {
            wasPaused = false
            Log.d(TAG, "numberOfOnResume=" +  ++resumeCount)
            if (resumeCount > 3 && resumeCount % (MAX_MEDIATION_TRIGGER_COUNT + 1) == 0) {
                AppLovinSdk.getInstance(this).showMediationDebugger()
            }
        }
    }

    override fun onPause() {
        super.onPause()
        wasPaused = true
    }

    /**
     * Stops on the last page, since currentItem + 1 >= pageCount. The logged number is the 1-based
     * page being left: from item 0 it logs onboarding_view_1_click and moves to item 1.
     */
    protected open fun nextPage() {
        if (viewPager.currentItem + 1 >= pageCount) return
        logEvent("onboarding_view_" + (viewPager.currentItem + 1) + "_click")
        navigateToPage(viewPager.currentItem + 1)
    }

    /**
     * Prefixes the event with analyticsPrefix plus an underscore when the prefix is non-blank; for
     * example, prefix "x" turns tutorial_started into x_tutorial_started.
     */
    protected fun logEvent(event: String) {
        AnalyticsLogger.log(
            this,
            (if (analyticsPrefix != null && !analyticsPrefix.isNullOrBlank()) "$analyticsPrefix" + "_" else "") + event
        )
    }

    /**
     * Shared by back handling and nextPage, so the transition choice applies in both directions.
     */
    private fun navigateToPage(page:Int) {
        if (delayMillis > 0) {
            PageTransitions.setCurrentItem(viewPager, page, delayMillis)
        } else {
            viewPager.setCurrentItem(page, isSmoothScroll)
        }
    }
}
