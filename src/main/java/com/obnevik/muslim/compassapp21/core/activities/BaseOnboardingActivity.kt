/*
 * Runs an onboarding flow that shows fragments in a ViewPager2, with remote config choosing which
 * pages are dropped, how many pages count, and which pages hide the native ad. onCreate loads the
 * config, optionally waits for a notification permission result, then calls setupViews (layout,
 * design, fragments, pager, first page) followed by setupAds, which needs nativeContainer from
 * setupViews. Each page selection goes through showPage, which sets ad visibility, tells the
 * page's fragment its navigation state and, in STORY style, restarts a ProgressTimer that advances
 * the pager. The last page counts as unlocked only after enableNavigation runs, triggered by an ad
 * dismissal, ads loading, a timeout or a missing ad config; finishTutorial then shows an
 * interstitial or opens the main activity.
 */
package com.obnevik.muslim.compassapp21.core.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ads.ActivityUtils
import ads.InterstitialConfig as AdConfigProvider
import ads.AdManager
import ads.AdManagerBuilder
import app.ads.AdModule
import app.ads.RevenueListener
import app.remoteconfig.RemoteConfigHelper
import app.util.PermissionRequester
import app.util.RatingRequester
import com.obnevik.muslim.compassapp21.base.R
import com.obnevik.muslim.compassapp21.core.fragments.BaseOnboardingFragment
import com.google.android.material.progressindicator.LinearProgressIndicator
import adapters.OnboardingPagerAdapter
import indicators.IndicatorFactory
import onboarding.OnboardingDesign
import models.OnboardingStyle

abstract class BaseOnboardingActivity : AppCompatActivity() {

    /**
     * Revenue reported by the AdManager is forwarded to revenueListener; a null adConfig makes
     * setupAds skip ads and unlock navigation at once.
     */
    abstract val revenueListener: RevenueListener?
    abstract val adConfig: AdConfigProvider?

    private val tag = "MYM_Base_Onboarding"

    private lateinit var design: OnboardingDesign
    /**
     * Assigned in onCreate before setupViews or setupAds read it; design is assigned in
     * setupViews, and showPage and ProgressTimer both read it.
     */
    private lateinit var configs: RemoteConfigHelper.ValueAccessor

    private lateinit var tutorialContainer: LinearLayout
    lateinit var viewPager: ViewPager2

    private var background: ImageView? = null
    lateinit var nativeContainer: LinearLayout
    private lateinit var nativeWrapper: LinearLayout
    private lateinit var root: LinearLayout

    private var progressContainer: LinearLayout? = null

    // Define the duration of each page turn, adjust according to needs
    private val pageSeconds = 3L
    /**
     * Holds the running ProgressTimer so that showPage and onDestroy can cancel it.
     */
    private var timer: CountDownTimer? = null
    /**
     * Carries only the fallback enableNavigation post, which onDestroy clears.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())

    private var constraintLayout: ConstraintLayout? = null

    private lateinit var fragments: List<BaseOnboardingFragment>
    /**
     * Number of pages treated as the tutorial; it can be smaller than the fragment count, and then
     * goToNextPage finishes early and showPage ignores higher pages.
     */
    private var pageCount = 0
    /**
     * Both lists hold 1-based page numbers parsed from remote config.
     */
    private var noAdPages: List<Int>? = null
    private var noShowPages: List<Int>? = null

    /**
     * 1-based, whereas ViewPager2 positions are 0-based.
     */
    private var currentPage = 1

    private var adManager: AdManager? = null

    // native only
    private var nativeAd: AdModule? = null

    private var navigationEnabled = false

    private var pagerAdapter: OnboardingPagerAdapter? = null
    private var mainActivity: Class<*>? = null

    // region FRAGMENTS

    abstract fun createDesign(): OnboardingDesign

    abstract fun createFragments(): List<BaseOnboardingFragment>

    /**
     * Calls createFragments again on every call, so each call returns new instances. A fragment at
     * index i is kept only if i+1 is not in noShowPages, and a null noShowPages yields an empty
     * list. Example: four fragments and noShowPages [2] keep indices 0, 2 and 3. These numbers
     * refer to the unfiltered list, while every other page number refers to the filtered list.
     */
    fun visibleFragments(): List<BaseOnboardingFragment> {
        val no = noShowPages
        return createFragments().filterIndexed { index, baseOnboardingFragment ->
            no != null && !no.contains(index + 1)
        }
    }

    // endregion

    private fun readNoShowPages(): List<Int> {
        // Splits the config value on underscores and keeps only tokens that
        // ActivityUtils.isNumeric accepts, so "2_4" gives [2, 4] and non-numeric tokens are
        // skipped.
        val list = mutableListOf<Int>()
        configs.getString("tutorial_pages_no_show")
            .split("_")
            .forEach {
                if (ActivityUtils.isNumeric(it)) list.add(it.toInt())
            }
        return list
    }

    private fun readNoAdPages(): List<Int> {
        val list = mutableListOf<Int>()
        configs.getString("tutorial_pages_no_ad").split("_").forEach {
            if (ActivityUtils.isNumeric(it)) list.add(it.toInt())
        }
        return list
    }

    @Suppress("DEPRECATION")
    private fun setupAds() {
        // API 33 and above use the typed getSerializableExtra; older versions use the deprecated
        // untyped call with a safe cast, which is why DEPRECATION is suppressed.
        nativeAd = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("tutorial_native", AdModule::class.java)
            } else {
                it.getSerializableExtra("tutorial_native") as? AdModule
            }
        }

        if (nativeAd != null) {
            nativeAd!!.showNative(this, nativeContainer)
        } else {
            Log.d(tag, "native not found")
        }

        // Used with !! both when building the AdManager and in finishTutorial, so those calls
        // throw if the extra is absent.
        mainActivity = intent?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializableExtra("main_activity", Class::class.java)
            } else {
                it.getSerializableExtra("main_activity") as? Class<*>
            }
        }

        // The config value is in seconds; for example, 8 becomes 8000 ms and 0 becomes 15000 ms.
        var timeout =
            configs.getLong("s2_timeout") * 1000
        // Fall back to 15 seconds when no timeout is configured
        if (timeout == 0L) timeout = 15000L

        val adapter = adConfig

        // Without an ad config, no AdManager is built and no timeout is posted, so finishTutorial
        // always falls through to starting the main activity.
        if (adapter == null) {
            Log.d(tag, "adapter not found")
            navigationEnabled = true
            return
        }

        // The main intent reuses this activity's extras, so values passed into the onboarding
        // reach the next screen.
        adManager = AdManagerBuilder(this).withConfig(adapter.withTimeout(timeout.toInt()))
            .withMainIntent(ActivityUtils.createIntent(this, mainActivity!!).putExtras(intent))
            .withRevenueListener { _, _, _, revenue -> revenueListener?.onRevenue(revenue) }
            .withListener(object : AdManager.Listener() {

                // Dismissing an ad unlocks navigation and logs home_started.
                override fun onAdDismissed(
                    activity: Activity,
                    page: Int,
                    configClass: Class<out AdConfigProvider>,
                    inAppDismissed: Boolean,
                    afterLoaded: Boolean,
                ) {
                    super.onAdDismissed(activity, page, configClass, inAppDismissed, afterLoaded)
                    enableNavigation()
                    RatingRequester.logEvent(
                        this@BaseOnboardingActivity,
                        "home_started",
                    )
                }

                override fun onAdsLoaded(loaded: MutableList<Boolean>) {
                    super.onAdsLoaded(loaded)
                    enableNavigation()
                }
            }).build()

        // This fallback unlocks navigation after the timeout even if no ad callback arrives;
        // enableNavigation may therefore run more than once, and each run sets the flag again and
        // re-notifies the last fragment.
        timeoutHandler.postDelayed({ enableNavigation() }, timeout)
    }

    private fun setupPager() {
        // Built from the already filtered fragments, so adapter positions match page numbers minus
        // one.
        pagerAdapter = OnboardingPagerAdapter(
            supportFragmentManager,
            lifecycle,
            fragments,
        )
        viewPager.adapter = pagerAdapter
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Converts the 0-based pager position to the 1-based page number that showPage
                // expects.
                showPage(position + 1)
            }
        })

        // ViewPager2 holds its RecyclerView as its first child; turning off overscroll there
        // removes the edge glow.
        val recyclerView = viewPager.getChildAt(0)
        if (recyclerView is RecyclerView) {
            recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        }

        // Subclass hook, run after the adapter and page callback are attached.
        setupPagerView(viewPager)
    }

    private fun setupViews() {
        tutorialContainer = findViewById(R.id.tutorial_page_container)
        constraintLayout = findViewById(R.id.tutorial_page_constraintlayout)
        viewPager = findViewById(R.id.tutorial_page_view_pager)
        background = findViewById(R.id.tutorial_page_background)
        nativeContainer = findViewById(R.id.tutorial_native_container)
        nativeWrapper = findViewById(R.id.tutorial_native_wrapper)
        root = findViewById(R.id.tutorial_root)
        design = createDesign()

        // The indicators must exist before showPage, because startProgressTimer casts
        // progressContainer's children.
        if (design.style == OnboardingStyle.STORY) {
            setupProgressIndicators()
        }

        val b = design.background
        if (b != null) {
            root.background = b
        }

        // noShowPages must be set before visibleFragments, which otherwise returns an empty list.
        val removePages = readNoShowPages()
        noShowPages = removePages

        this.fragments = visibleFragments()

        // A config of 0, or one above the fragment count, falls back to the fragment count; with
        // five fragments, 3 stays 3 and 7 becomes 5.
        pageCount = configs.getLong("tutorial_page_count").toInt()
        if (pageCount > fragments.size || pageCount == 0) pageCount = fragments.size

        val noAdsPages = readNoAdPages()
        noAdPages = noAdsPages

        setupPager()
        showPage(currentPage)
    }

    fun isLastPage(): Boolean {
        return currentPage == pageCount
    }

    /**
     * Finishes when the next position would reach pageCount; with pageCount 3 and currentItem 2, 3
     * >= 3 finishes instead of paging.
     */
    open fun goToNextPage() {
        if (viewPager.currentItem + 1 >= pageCount) {
            finishTutorial()
            return
        }

        viewPager.setCurrentItem(viewPager.currentItem + 1)
    }

    private fun showPage(page: Int) {
        // Stop the currently running timer
        timer?.cancel()

        // The timer is cancelled before the range check, so a page beyond pageCount stops the
        // story timer and leaves the rest of the state unchanged.
        if (page < 1 || page > pageCount) return

        currentPage = page

        // The config list sets visibility first; a non-empty design.nativeHiddenPages then
        // overrides it completely.
        nativeWrapper.visibility = if (noAdPages?.contains(page) == true) View.GONE else View.VISIBLE

        val hiddenPages = design.nativeHiddenPages

        if (hiddenPages != null && hiddenPages.size > 0) {
            nativeWrapper.visibility = if (hiddenPages.contains(page)) View.GONE else View.VISIBLE
        }

        val f = pagerAdapter?.getFragment(page - 1)

        // Only the last page receives the real navigationEnabled value; earlier pages are always
        // told they may navigate.
        if (currentPage == pageCount) {
            f?.onNavigationStateChanged(true, navigationEnabled)
        } else {
            f?.onNavigationStateChanged(false, true)
        }

        if (design.style == OnboardingStyle.STORY) {
            startProgressTimer()
        }
    }

    /**
     * The indicator slot is (currentPage - 1) % indicatorCount; with 3 indicators, page 5 gives
     * slot 1, so indicator 0 is filled, 1 and 2 are cleared, and slot 1 is filled by a 3000 ms
     * timer that ticks every 30 ms.
     */
    private fun startProgressTimer() {
        // Get the container of the progress indicators
        val allIndicators = progressContainer

        // current modulus (just in case of skipping some pages)
        val r = (currentPage - 1) % design.indicatorCount

        // Get the current progress indicator
        val progressIndicator = allIndicators?.getChildAt(r) as LinearProgressIndicator

        // Iterate through the progress indicators and update their display state
        for (i in 0 until design.indicatorCount) {
            val prefix = allIndicators?.getChildAt(i) as LinearProgressIndicator

            val indicator = prefix

            // Update the progress display state of the progress indicator
            indicator.progress = if (r > i) 100 else 0
        }

        // Start the countdown timer according to the current progress
        timer = ProgressTimer(progressIndicator, this, pageSeconds * 1000, pageSeconds * 10).start()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_base_onboarding)

        RatingRequester.logEvent(this, "tutorial_started")

        configs = RemoteConfigHelper.getConfig()

        // When the value is "before_tut", setup waits for the permission result and runs whether
        // or not the permission is granted.
        if (RemoteConfigHelper.getConfig().getString("notif_permission") == "before_tut") {
            PermissionRequester.request(
                this,
                object : PermissionRequester.ConfirmCallback {
                    override fun onResult(isGranted: Boolean) {
                        setupViews()
                        setupAds()
                    }
                },
                false,
            )
        } else {
            setupViews()
            setupAds()
        }

        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // On the first page the back press is consumed and nothing happens, because
                    // the callback stays enabled; on other pages it moves back one page.
                    if (viewPager.currentItem == 0) return
                    viewPager.currentItem = (viewPager.currentItem - 1)
                }
            },
        )
    }

    override fun onDestroy() {
        // Stops the timer and the pending timeout so neither runs against a destroyed activity.
        timer?.cancel()
        timer = null
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Builds a horizontal row of indicatorCount progress indicators with 5 dp padding and pins it
     * to the start, end and top of the ConstraintLayout.
     */
    private fun setupProgressIndicators() {
        progressContainer = LinearLayout(this)
        val parentLayout = progressContainer
        val layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
        )
        parentLayout?.orientation = LinearLayout.HORIZONTAL
        parentLayout?.layoutParams = layoutParams

        // Set padding for the parent layout
        val padding = ActivityUtils.dpToPx(this, 5f).toInt()
        parentLayout?.setPadding(padding, padding, padding, padding)

        for (i in 1..design.indicatorCount) {
            // Create a progress indicator with the design's resource and style
            val indicator =
                IndicatorFactory.createIndicator(this, design.indicatorRes, design.indicatorStyle)
            // Add the progress indicator to the parent layout
            parentLayout?.addView(indicator)
        }

        // Create a ConstraintSet for the ConstraintLayout
        val constraintSet = ConstraintSet()

        // Assign an ID to the parent layout
        parentLayout?.id = View.generateViewId()
        // Add the parent layout to the ConstraintLayout
        constraintLayout?.addView(parentLayout)

        // The set is cloned after addView so that it includes the new row, which needs the
        // generated id because ConstraintSet addresses views by id.
        constraintLayout?.let { constraintSet.clone(it) }
        // Constrain the parent layout to the start, end and top of the ConstraintLayout with a margin of 30
        constraintLayout?.let {
            parentLayout?.let { container ->
                constraintSet.connect(
                    container.id,
                    ConstraintSet.START,
                    it.id,
                    ConstraintSet.START,
                    30,
                )
                constraintSet.connect(
                    container.id,
                    ConstraintSet.END,
                    it.id,
                    ConstraintSet.END,
                    30,
                )
                constraintSet.connect(
                    container.id,
                    ConstraintSet.TOP,
                    it.id,
                    ConstraintSet.TOP,
                    30,
                )
            }
        }

        // Apply the constraints to the ConstraintLayout
        constraintLayout?.let { constraintSet.applyTo(it) }
    }

    /**
     * Unlocks the last page shown (pageCount). Once navigationEnabled is true, showPage passes it on
     * to whichever page is last.
     */
    private fun enableNavigation() {
        Log.d(tag, "navigationEnabled")
        navigationEnabled = true

        val noShowPages = visibleFragments()

        // Converts pageCount to a 0-based adapter index, so pageCount 4 gives 3; that fragment is
        // notified even when it is not on screen.
        val lastIndex = pageCount - 1

        val last = pagerAdapter?.getFragment(lastIndex)

        last?.onNavigationStateChanged(true, true)
    }

    open fun finishTutorial() {
        RatingRequester.logEvent(this, "tutorial_finished")

        if (mainActivity == null) {
            Log.e(tag, "main activity not found")
        }

        // If the AdManager provides the "inters_tut" interstitial, only that is shown here;
        // otherwise the main activity starts with this activity's extras and the onboarding
        // finishes.
        val interstitial = adManager?.getInterstitial("inters_tut")

        if (interstitial != null) {
            interstitial.show()
        } else {
            startActivity(ActivityUtils.createIntent(this, mainActivity!!).putExtras(intent))
            finish()
        }
    }

    /**
     * Only the last counted page depends on navigationEnabled.
     */
    fun isNavigationAllowed(): Boolean = if (currentPage == pageCount) navigationEnabled else true

    fun getDesign(): OnboardingDesign = design

    abstract fun setupPagerView(pager: ViewPager2)

    // Countdown timer that fills the current story progress indicator
    private class ProgressTimer(
        private val progressIndicator: LinearProgressIndicator,
        private val tutorialActivity: BaseOnboardingActivity,
        millisInFuture: Long,
        interval: Long,
    ) : CountDownTimer(millisInFuture, interval) {
        // Progress is 100 - remaining / pageSeconds / 10; with pageSeconds 3, 1500 ms remaining
        // gives 50 and 3000 ms gives 0.
        @SuppressLint("SetTextI18n")
        override fun onTick(millisUntilFinished: Long) {
            // Calculate progress percentage based on the remaining time of the countdown timer
            progressIndicator.setProgress(
                (100 - millisUntilFinished / tutorialActivity.pageSeconds / 10).toInt(),
            )
        }

        override fun onFinish() {
            // r is 0 on the last page of each indicator group; with 3 indicators, page 3 stays put
            // and page 4 advances, provided the next position is below pageCount.
            val r = tutorialActivity.currentPage % tutorialActivity.design.indicatorCount
            // Move on unless this page completes the indicator group
            if (r != 0) {
                if (tutorialActivity.viewPager.currentItem + 1 < tutorialActivity.pageCount) {
                    // Navigate to the next page
                    tutorialActivity.viewPager.currentItem = tutorialActivity.viewPager.currentItem + 1
                }
            }
        }
    }
}
