/*
 * Runs a paged tutorial whose pages come from the subclass's getDesign(), shows a native ad passed
 * in the intent, and builds an ads manager whose events decide when the last page's button
 * appears. onCreate picks a layout from remote config, then calls bindViews before setupTutorial,
 * either at once or after the notification permission result; the order matters because
 * setupTutorial shows the native ad in nativeContainer, which bindViews assigns. navigationEnabled
 * is the shared gate: ad callbacks, a delayed timeout or a null adapter set it, and both
 * enableNavigation and the page callback read it together with currentPage and pageCount.
 * Finishing shows the "inters_tut" interstitial when there is one, otherwise it starts the main
 * activity and finishes.
 */
package com.obnevik.muslim.compassapp21.core.activities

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
import app.ads.ActivityUtils
import app.ads.AdModule
import ads.AdsBuilder
import ads.AdsManager
import app.ads.RevenueListener
import ads.TutorialAdapter
import app.remoteconfig.RemoteConfigHelper
import app.util.PermissionRequester
import app.util.RatingRequester
import com.agrawalsuneet.dotsloader.loaders.LinearDotsLoader
import com.obnevik.muslim.compassapp21.base.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import tutorial.TutorialDesign

/**
 * A base Tutorial Activity that contain the functionalities common to every app
 * Extending this activity will require implementing the following functions:
 * -getDesign()
 * -createAdapter()
 * -getAdListener()
 */
abstract class BaseTutorialActivity: AppCompatActivity() {

    private val logTag = "MYM_Base_Tutorial"
    private val delayMillis = 3L

    // All UI elements
    private lateinit var pageContainer: LinearLayout
    private var tutorialConstraintLayout: ConstraintLayout? = null
    private lateinit var viewPager: ViewPager2
    /**
     * Assigned in bindViews and handed to the native ad in setupTutorial, so it is only usable
     * after bindViews has run.
     */
    lateinit var nativeContainer: LinearLayout
    private lateinit var nativeWrapper: LinearLayout
    private var background: ImageView? = null
    private lateinit var buttonLayout: LinearLayout
    private lateinit var buttonContainer: FrameLayout
    private lateinit var button: MaterialButton
    private var warningText: TextView? = null
    /**
     * Nullable because findViewById returns null when the inflated layout lacks this view; every
     * use goes through a null check or ?.
     */
    private var dotsIndicator: DotsIndicator? = null
    private  var loadingView: LinearDotsLoader? = null
    private val progressIndicators = mutableListOf<LinearProgressIndicator>()
    /**
     * Assigned in bindViews, which may be deferred until the permission result, so subclasses must
     * not read it earlier.
     */
    protected lateinit var root: LinearLayout

    // Tutorial paging: the current page and the number of pages
    private var currentPage = 1
    /**
     * Set from design.texts.size in bindViews; it stays 0 until then, and also when the design has
     * no texts.
     */
    private var pageCount = 0

    // State
    private var navigationEnabled = false
    /**
     * Bound to the main looper so the timeout callback touches views on the UI thread; onDestroy
     * clears it.
     */
    private val timeoutHandler = Handler(Looper.getMainLooper())

    // the main activity, after exiting tutorial
    private var mainActivity: Class<*>? = null

    // Ads handling class
    protected var adapter: AdsManager? = null
    private var nativeAd: AdModule? = null

    // Remote config helper
    private lateinit var configs: RemoteConfigHelper.ValueAccessor

    /**
     * Enables navigation; shows the button when the last page is displayed
     */
    private fun enableNavigation() {
        Log.d(logTag,"navigationEnabled")
        navigationEnabled = true
        // This can run several times, from ads and from the timeout; it only reveals the button if
        // the user already sits on the last page, otherwise onPageSelected reveals it on arrival.
        if (currentPage == pageCount) {
            loadingView?.visibility = View.GONE
            button.visibility = View.VISIBLE
        }
    }

    protected open fun finishTutorial() {
        RatingRequester.logEvent(this, "tutorial_finished")
        // A missing main activity is only logged; the code below still runs.
        if (mainActivity == null) Log.e(logTag, "main activity not found")
        adapter?.getInterstitial("inters_tut")?.let {
            it.show()
        } ?: run {
            startActivity(ActivityUtils.createIntent(this, mainActivity))
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val remoteConfig = RemoteConfigHelper.getConfig()
        // "tutorial_without_native" selects a layout variant; the same view IDs are then looked up
        // in bindViews.
        if (remoteConfig.getBoolean("tutorial_without_native")) {
            setContentView(R.layout.activity_base_tutorial_without_native)
        } else {
            setContentView(R.layout.activity_base_tutorial)
        }
        RatingRequester.logEvent(this, "tutorial_started")

        // Retrieve configs.
        configs = RemoteConfigHelper.getConfig()

        // With "before_tut", setup waits for the permission callback and runs whether or not the
        // permission was granted.
        if(RemoteConfigHelper.getConfig().getString("notif_permission") == "before_tut"){
            PermissionRequester.request(this,
                object : PermissionRequester.ConfirmCallback {
                    override fun onResult(granted: Boolean) {
                        bindViews()
                        setupTutorial()
                    }
                },
                false
            )
        }
        else{
            bindViews()
            setupTutorial()
        }

        // When back pressed.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // On the first page the press is consumed and ignored, so back never leaves the
                // tutorial; otherwise it steps back one page.
                if (viewPager.currentItem == 0) {
                    return
                }
                viewPager.currentItem = viewPager.currentItem - 1
            }
        })
    }

    /**
     * Its texts list decides pageCount, one page per text.
     */
    abstract fun getDesign(): TutorialDesign

    /**
     * Uses adsmodule to initiate & run ads
     */
    private fun setupTutorial() {
        // Initialize native ad.
        nativeAd = intent?.let {
            // API 33 and above use the typed overload; older versions cast, and a mismatched type
            // yields null instead of throwing.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("tutorial_native", AdModule::class.java)
            } else {
                it.getSerializableExtra("tutorial_native") as? AdModule
            }
        }
        // Copied to a local val so the mutable property can be smart-cast to non-null.
        val ad = nativeAd
        if (ad != null) {
            ad.showNative(this, nativeContainer)
        } else {
            Log.d(logTag,"native not found")
        }
        // Initialize main activity.
        mainActivity = intent?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializableExtra("main_activity", Class::class.java)
            } else {
                it.getSerializableExtra("main_activity") as? Class<*>
            }
        }

        // Retrieve timeout.
        var timeout = configs.getLong("s2_timeout") * 1000
        // "s2_timeout" is in seconds, so 10 gives 10000 ms; 0, whether unset or configured, falls
        // back to 15000 ms.
        if (timeout == 0L) timeout = 15000

        // Returning null skips all ad setup and enables navigation immediately.
        val tutorialAdapter = createAdapter()
        if (tutorialAdapter != null) {
            adapter = AdsBuilder(this)
                .withAdUnit(
                    tutorialAdapter.createTimeoutAd(timeout.toInt())
                )
                .withIntent(
                    ActivityUtils.createIntent(this, mainActivity)
                )
                .onAdEvent { adIndex, adCls, id, value ->
                    onAdEvent(adIndex, adCls, id, value)
                }
                .withListener(object : AdsManager.Listener() {
                    override fun onAdShown(
                        activity: Activity, adIndex: Int,
                        adCls: Class<out TutorialAdapter>, isTimeout: Boolean, isWarmed: Boolean
                    ) {
                        super.onAdShown(activity, adIndex, adCls, isTimeout, isWarmed)
                        // Showing an ad unlocks the final button.
                        enableNavigation()
                        RatingRequester.logEvent(this@BaseTutorialActivity, "home_started")
                    }

                    override fun onAdsLoaded(results: List<Boolean>) {
                        super.onAdsLoaded(results)
                        // Loading finished, whatever the per-ad results, also unlocks navigation.
                        enableNavigation()
                    }
                })
                .build()
            // Enable navigation anyway once the timeout has passed.
            timeoutHandler.postDelayed({
                enableNavigation()
            }, timeout)
        } else {
            Log.d(logTag,"adapter not found")
            // No timeout is posted here, and the button state is not refreshed; the page callback
            // will show it on the last page.
            navigationEnabled = true
        }
    }

    override fun onDestroy() {
        // Drops the pending timeout so enableNavigation cannot touch views of a destroyed
        // activity.
        timeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    abstract fun createAdapter(): TutorialAdapter?

    abstract fun getAdListener(): RevenueListener?

    /**
     * Forwards the value of an ad event to the ad listener.
     * @param adIndex the index reported with the event
     * @param adCls  the class reported with the event
     * @param id the ad unit ID
     * @param value the value of the ad
     */
    private fun onAdEvent(
        adIndex: Int,
        adCls: Class<*>,
        id: String,
        value: Double?
    ) {
        // Only the value is forwarded; the index, class and ID are ignored, and a null listener
        // drops the event.
        getAdListener()?.onRevenue(value)
    }

    private fun onNextClick(view: View) {
        // currentItem is zero-based: with 3 pages, item 1 moves to 2, while item 2 finishes the
        // tutorial.
        if (viewPager.currentItem + 1 < pageCount) {
            viewPager.currentItem = viewPager.currentItem + 1
        } else {
            // Disabled first so a second tap cannot call finishTutorial again.
            button.isEnabled = false
            finishTutorial()
        }
    }

    private fun bindViews() {
        pageContainer = findViewById(R.id.tutorial_page_container)
        tutorialConstraintLayout = findViewById(R.id.tutorial_page_constraintlayout)
        viewPager = findViewById(R.id.tutorial_page_view_pager)
        background = findViewById(R.id.tutorial_page_background)
        button = findViewById(R.id.tutorial_button)
        buttonLayout = findViewById(R.id.tutorial_button_layout)
        buttonContainer = findViewById(R.id.tutorial_button_container)
        warningText = findViewById(R.id.tutorial_warning)
        loadingView = findViewById(R.id.tutorial_loading)
        dotsIndicator = findViewById(R.id.tutorial_dots_indicator)
        nativeContainer = findViewById(R.id.tutorial_native_container)
        nativeWrapper = findViewById(R.id.tutorial_native_wrapper)
        root = findViewById(R.id.tutorial_root)
        button.setOnClickListener { view: View ->
            onNextClick(view)
        }
        val design = getDesign()
        // Read before the early return, so an empty design still leaves pageCount at 0.
        pageCount = design.texts.size
        nativeWrapper.visibility = View.VISIBLE
        // With no pages the pager gets no adapter and no page callback is registered.
        if(pageCount == 0) return
        // Setup the tutorial design.
        TutorialPageAdapter(design).let {
            // Keeps two pages on each side of the current one built.
            viewPager.offscreenPageLimit = 2
            viewPager.adapter = it
            if(dotsIndicator != null){
                dotsIndicator!!.visibility = View.VISIBLE
                dotsIndicator!!.attachTo(viewPager)
                // currentPage starts at 1, so the button shows at once only for a single-page
                // tutorial with navigation enabled, and only when the layout has a dots indicator.
                button.visibility =
                    if(currentPage == pageCount && navigationEnabled) View.VISIBLE else View.GONE
            }
        }
        viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Position is zero-based; with 3 pages the last is position 2. Off the last page
                // the button is always hidden, and on it the button appears only once navigation
                // is enabled.
                if (position + 1 == pageCount) {
                    if (navigationEnabled) {
                        loadingView?.visibility = View.GONE
                        button.visibility = View.VISIBLE
                    }
                } else {
                    button.visibility = View.GONE
                }
                currentPage = position + 1
            }
        })
    }
}
