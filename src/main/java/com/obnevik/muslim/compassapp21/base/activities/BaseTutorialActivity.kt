/*
 * Runs a paged tutorial whose last page reveals a button once an ad flow toward the main activity
 * allows navigation. onCreate picks one of two layouts by the tutorial_without_native remote flag
 * and binds views. It then either requests notification permission first or builds the AdFlow at
 * once. A page-change callback tracks the 1-based current page. enableNavigation, fired by the
 * flow listener or a timeout, swaps the loading view for the button only when that page is the
 * last. Subclasses supply the ad config, page count and scroll style.
 */
package com.obnevik.muslim.compassapp21.base.activities

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.applovin.sdk.AppLovinSdk
import com.obnevik.muslim.compassapp21.base.R
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.renmenex.dotsloading.linear.LoadingFady
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import di.CommentsHolder
import ei.RemoteConfigStore
import app.ads.ActivityUtils
import hi.AppInitializer
import analytics.AnalyticsHelper
import mi.AnalyticsLogger
import mi.NotificationPermissionHelper
import od.AdFlow
import od.AdFlow.AdFlowCallback
import od.AdFlow.AdFlowListener
import od.AdFlowBuilder
import od.AdRequestConfig
import td.TutorialAdConfig

abstract class BaseTutorialActivity : AppCompatActivity() {

    protected var rootLayout: LinearLayout? = null
    private var backLayout: LinearLayout? = null
    private var backImageView:ImageView? = null
    private var warningText: TextView? = null
    protected var nativeWrapper: LinearLayout? = null
    protected var pageContainer: LinearLayout? = null
    protected var pageConstraintLayout: ConstraintLayout? = null
    protected var buttonLayout: LinearLayout? = null
    lateinit var button: TextView
        private set
    lateinit var viewPager: ViewPager2
        private set
    private var buttonContainer: FrameLayout? = null
    private var dotsIndicator: DotsIndicator? = null
    private var backgroundImage: ImageView? = null
    private var loadingAnimation: LottieAnimationView? = null
    private var progressIndicators = ArrayList<LinearProgressIndicator>()
    private var loadingView: LoadingFady? = null

    /**
     * Once true, every page selection re-runs enableNavigation, so reaching the last page later
     * still shows the button.
     */
    private var navigationEnabled = false
    /**
     * Assigned in onCreate before initViews and launchMainActivity; reading it any earlier throws.
     */
    private lateinit var configs: RemoteConfigStore.RemoteConfig
    /**
     * 1-based mirror of the ViewPager2 position, updated in onPageSelected.
     */
    private var currentPage = 1
    var flow: AdFlow? = null

    /**
     * Counts only resumes that follow a pause; wasPaused starts null, so the first onResume is
     * skipped.
     */
    private var resumeCount = 0
    private var wasPaused:Boolean?=null

    /**
     * Set by subclasses; the button appears only when currentPage equals it, and navigateNext
     * stops at it.
     */
    var pageCount = 0

    var mainActivityClass: Class<*>? = null

    companion object {
        private const val TAG = "MYM_Base_Tutorial"
        private const val MAX_MEDIATION_TRIGGER_COUNT = 3
    }

    protected abstract val tutorialAdConfig: TutorialAdConfig
    protected abstract fun getAdConfig(): AdRequestConfig?
    protected abstract val isSmoothScroll: Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppInitializer.initialize(this)
        val remoteConfigHolder = RemoteConfigStore
        // The remote flag only selects the layout, and both layouts must provide every id that
        // initViews binds, because button and viewPager are lateinit.
        if(remoteConfigHolder.config.getBoolean("tutorial_without_native")){
            setContentView(R.layout.activity_base_tutorial_without_native)
        }else{
            setContentView(R.layout.activity_base_tutorial)
        }
        // Unlike the onboarding screen, no prefix is applied here, and events go through
        // AnalyticsLogger or AnalyticsHelper directly.
        AnalyticsLogger.log(this,"tutorial_started")
        configs = remoteConfigHolder.config
        initViews()

        // A null, empty or "onboarding" notif_permission value asks for notification permission
        // first and starts the flow from its callback regardless of the result; any other value
        // starts it immediately.
        if (remoteConfigHolder.config.getString("notif_permission").isNullOrEmpty() || remoteConfigHolder.config.getString("notif_permission") == "onboarding"){
            NotificationPermissionHelper.requestPermission(this,object :NotificationPermissionHelper.Callback{
                override fun onResult(granted: Boolean) {
                    launchMainActivity()
                }
            },false)
        }else{
            launchMainActivity()
        }
        // Registered after the flow is started. It steps back a page with the subclass's scroll
        // style and logs tutorial_back_click; on the first page the press is consumed and ignored.
        onBackPressedDispatcher.addCallback(this,object :OnBackPressedCallback(true){
            override fun handleOnBackPressed() {
                if (viewPager.currentItem == 0) return
                viewPager.setCurrentItem(viewPager.currentItem -1,isSmoothScroll)
                AnalyticsHelper.logEvent(this@BaseTutorialActivity, "tutorial_back_click",null)

            }
        })

    }

    /**
     * Runs from both flow callbacks, the timeout, and each later page selection. For example, with
     * pageCount 3 the loading view is hidden and the button shown only while currentPage is 3; on
     * earlier pages only the flag is set.
     */
    private fun enableNavigation() {
        Log.d(TAG, "navigationEnabled")
        navigationEnabled = true
        if (currentPage == pageCount) {
            loadingView?.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
    }

    private fun launchMainActivity() {
        val intent = intent
        mainActivityClass = if (intent != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getSerializableExtra(
                    CommentsHolder.MAIN_ACTIVITY_EXTRA_ID,
                    Class::class.java
                )
            } else {
                // The is-check returns null instead of throwing when the extra holds something
                // other than a Class.
                val obj = intent.getSerializableExtra(CommentsHolder.MAIN_ACTIVITY_EXTRA_ID)
                (if (obj is Class<*>) obj else null)
            }
        } else {
            null
        }

        // configs is already assigned here, so only a 0 value triggers the 15000 ms default. For
        // example, s2_timeout 8 gives 8000 ms for both the flow timeout and the fallback timer.
        var delay = configs.getLong("s2_timeout") * 1000
        if (delay == 0L) {
            delay = 15000
        }
        val config = getAdConfig()
        // Without an ad config, no flow is built and the flag is set directly without calling
        // enableNavigation.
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
                        AnalyticsLogger.log(this@BaseTutorialActivity,"home_started")
                    }

                    override fun onComplete(results: MutableList<Boolean?>?) {
                        super.onComplete(results)
                        enableNavigation()
                    }
                })
                .build()
            // Fallback so the button can appear even if neither listener callback fires; the
            // runnable is never cancelled.
            Handler(Looper.getMainLooper()).postDelayed({
                enableNavigation()
            }, delay)
        } else {
            Log.d(TAG, "adapter not found")
            navigationEnabled = true
        }
    }

    private fun initViews() {
        pageContainer = findViewById(R.id.tutorial_page_container)
        pageConstraintLayout = findViewById(R.id.tutorial_page_constraintlayout)
        viewPager = findViewById(R.id.tutorial_page_view_pager)
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Converts the 0-based position to currentPage (position 2 becomes page 3) and, once
            // navigation is enabled, re-checks whether to show the button.
            override fun onPageSelected(position: Int) {
                currentPage = position + 1
                if (navigationEnabled) enableNavigation()
            }
        })
        backgroundImage = findViewById(R.id.tutorial_page_background)
        button = findViewById(R.id.tutorial_button)
        buttonLayout = findViewById(R.id.tutorial_button_layout)
        buttonContainer = findViewById(R.id.tutorial_button_container)
        warningText = findViewById(R.id.tutorial_warning)
        loadingView = findViewById(R.id.tutorial_loading)
        dotsIndicator = findViewById(R.id.tutorial_dots_indicator)
        loadingAnimation = findViewById(R.id.tutorial_lottie_view)
        nativeWrapper = findViewById(R.id.tutorial_native_wrapper)
        rootLayout = findViewById(R.id.tutorial_root)
        backLayout = findViewById(R.id.tutorial_back_layout)
        backImageView = findViewById(R.id.tutorial_back_imageview)

        // Reads the config's lateinit design property
        tutorialAdConfig.design
    }

    /**
     * Counts foreground resumes after a pause; once the count is above 3, counts that are
     * multiples of 4 (4, 8, 12) open the AppLovin mediation debugger.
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
     * Stops on the last page. The logged number is the 1-based page being left: from item 1 it
     * logs tutorial_view_2_click and moves to item 2 with the subclass's scroll style.
     */
    fun navigateNext() {
        if (viewPager.currentItem + 1 >= pageCount) return
        AnalyticsHelper.logEvent(this,"tutorial_view_" + (viewPager.currentItem + 1) + "_click")
        viewPager.setCurrentItem(viewPager.currentItem + 1,isSmoothScroll)

    }
}
