/*
 * Drives a splash screen that styles its views from the subclass's StartConfig and then walks a
 * chain of callbacks before handing off to the main or the tutorial activity. Subclasses supply
 * the ad, consent, subscription and target-class hooks through the abstract methods, and the base
 * class calls them at fixed points of that chain. launchNextScreen fills targetClass and
 * tutorialNative, and both launch paths read them into the outgoing intent, so neither path may
 * run before it. The progress bar ticks on a java.util.Timer thread and posts each update back
 * through mainHandler, the same handler onDestroy clears so a pending delayed launch cannot fire
 * after the activity is gone.
 */
package com.obnevik.muslim.compassapp21.core.activities

import android.annotation.SuppressLint
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.ads.ActivityUtils
import ads.AdBuilder
import ads.InterstitialConfig as AdConfig
import ads.AdFlow
import app.ads.AdHandler
import app.ads.Callbacks
import app.ads.ConsentManager
import app.ads.AdModule as NativeAds
import app.ads.RevenueListener
import prefs.PreferenceReader
import app.remoteconfig.RemoteConfigHelper
import app.util.PermissionRequester
import app.util.RatingRequester
import util.StartupHelper
import app.util.SubscriptionStore
import ui.FontLoader
import com.obnevik.muslim.compassapp21.base.R
import com.obnevik.muslim.compassapp21.launchernotification.MymLauncherNotification
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.google.android.material.progressindicator.LinearProgressIndicator
import com.google.firebase.analytics.FirebaseAnalytics
import splash.StartConfig
import splash.TutorialNative
import startup.ActivityCallback
import subscription.SubscriptionListener
import subscription.SubscriptionManager
import ui.WindowUtils
import java.util.Timer
import java.util.TimerTask

/**
 * Splash screen. The flow runs onCreate, then init, then remote config, then runAfterAdMostInit,
 * then the notification permission check, then consent, then launchNextScreen. That last step
 * either shows the start interstitial with the next-screen intent or launches after a fixed delay.
 */
abstract class BaseStartActivity : AppCompatActivity() {
    /**
     * Percent shown on the linear bar, from 0 to 100; the timer thread increments it and the
     * posted lambda reads the field when it runs, so the bar shows the latest value, not the one
     * at posting time.
     */
    private var progress = 0

    private val logTag = "MYM_Base_Start"
    /**
     * Main-looper handler for the delayed launch and the progress updates; onDestroy removes
     * everything posted to it.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * One timer per activity; its own task cancels it once progress reaches 100.
     */
    private val progressTimer = Timer()

    /**
     * Called from the remote config listener; the chain goes on to the permission check only when
     * the implementation runs the given Runnable.
     */
    abstract fun runAfterAdMostInit(runAfterInit: Runnable)
    /**
     * Called first in launchNextScreen, after the consent request has completed.
     */
    abstract fun initConsent()
    /**
     * Receives the boolean that ConsentManager passes to its choice callback.
     */
    abstract fun applyConsentChoice(needsRequest: Boolean)
    /**
     * Receives the bound native ad, or null when getNativeAd returns null.
     */
    abstract fun setTutorialAd(ad: Callbacks<*>?)
    /**
     * A null result means subscription changes are not listened to; init only logs that case.
     */
    abstract fun getSubscriptionManager(): AdHandler?
    abstract fun getMainActivityClass(): Class<*>
    abstract fun getTutorialActivityClass(): Class<*>
    abstract fun getNativeAd(): Callbacks<*>?
    abstract fun getAdPlacement(): AdConfig?
    abstract fun getStartConfig(): StartConfig
    /**
     * Receives each revenue value from the start interstitial's onPaid; a null listener drops it.
     */
    abstract fun getPaidListener(): RevenueListener?

    private var targetClass: Class<*>? = null
    /**
     * Set only when the tutorial is chosen with a native ad whose key is non-null; otherwise the
     * intent extra carries null.
     */
    var tutorialNative: TutorialNative? = null

    /**
     * Launches whatever targetClass holds, main or tutorial, 3000 ms later, forwarding the
     * original intent extras plus the tutorial ad and main class, then finishes so Back does not
     * return to the splash. targetClass must already be set.
     */
    private fun scheduleTutorialLaunch() {
        mainHandler.postDelayed({
            startActivity(
                ActivityUtils.createIntent(this, targetClass!!).putExtras(intent)
                    .putExtra("tutorial_native", tutorialNative)
                    .putExtra("main_activity", getMainActivityClass())
            ); finish()
        }, 3000)
    }

    /**
     * Subscribed users and an inactive remote config never get the tutorial. Otherwise
     * tutorial_frequency decides: "none" never, "once" only while the stored timestamp is still 0,
     * "daily" unless that timestamp falls today, and any other value always. Example: "daily" with
     * a timestamp from yesterday makes isToday false, so the tutorial shows.
     */
    private fun shouldShowTutorial(): Boolean {
        val isSubscribed = SubscriptionManager.isSubscribed()
        if (isSubscribed) return false
        if (!RemoteConfigHelper.isActive()) return false
        val value = RemoteConfigHelper.getConfig().getString("tutorial_frequency")
        return when (value) {
            "none" -> false
            "once" -> getSharedPreferences(application.packageName, MODE_PRIVATE).let {
                PreferenceReader(it).getLong("tutorial_last", 0L) == 0L
            }

            "daily" -> getSharedPreferences(application.packageName, MODE_PRIVATE).let {
                !ActivityUtils.isToday(
                    PreferenceReader(it).getLong("tutorial_last", 0L)
                )
            }

            else -> true
        }
    }

    /**
     * Each view lookup uses a safe call, so a layout without that view is skipped; a zero or
     * non-positive config value keeps the layout's default.
     */
    private fun bindSplashViews() {
        val img = findViewById<ImageView>(R.id.start_app_icon)
        img?.apply {
            // Image
            getStartConfig().iconDrawable?.let {
                setImageDrawable(it)
            } ?: setImageResource(applicationInfo.icon)


            // The size is in dp and applied to both width and height, so the icon becomes square;
            // for example 96 dp at density 2 gives 192 px.
            val targetDp = getStartConfig().iconSize
            if (targetDp > 0) {
                val px = ActivityUtils.dpToPx(this@BaseStartActivity, targetDp).toInt()
                scaleType = ImageView.ScaleType.FIT_CENTER
                layoutParams.height = px
                layoutParams.width = px
            }
        }
        // A color of 0 counts as unset here and for the navigation bar, title, progress and
        // loading text.
        if (getStartConfig().statusBarColor != 0) {
            WindowUtils.setStatusBarColor(
                this,
                getStartConfig().statusBarColor,
                getStartConfig().statusBarStyle
            )
        }
        if (getStartConfig().navBarColor != 0) {
            WindowUtils.setNavigationBarColor(
                this,
                getStartConfig().navBarColor,
                getStartConfig().navBarStyle
            )

        }

        // Text
        findViewById<TextView>(R.id.start_app_name)?.apply {
            // A labelRes of 0 means the label was given as literal text, so nonLocalizedLabel is
            // read instead of a resource.
            val labelRid = applicationInfo.labelRes
            var appName: String
            appName = if (labelRid == 0) applicationInfo.nonLocalizedLabel.toString()
            else getString(labelRid)
            this.text = appName
            val color = getStartConfig().titleColor
            if (color != 0) {
                this.setTextColor(color)
            }

            if (getStartConfig().titleSize > 0) {
                this.textSize = getStartConfig().titleSize
            }
            // titleFontRes wins over fonts.titleFont; when neither is positive the typeface is
            // left as is.
            if (getStartConfig().titleFontRes > 0) {
                this.typeface =
                    FontLoader.load(this@BaseStartActivity, getStartConfig().titleFontRes)
            } else if (getStartConfig().fonts.titleFont > 0) {
                this.typeface =
                    FontLoader.load(this@BaseStartActivity, getStartConfig().fonts.titleFont)
            }

            this.isAllCaps = getStartConfig().titleAllCaps
            // Turns every space into a line break, so "My App" becomes "My\nApp".
            if (getStartConfig().splitTitle) {
                appName = appName.replace(" ", "\n")
                this.text = appName
            }
            // Bolds the first word, cut at the first line break or else the first space; the rest
            // keeps its leading separator. Example: "My\nApp" gives nl = 2, so "My" is bold and
            // "\nApp" plain. Both indices must be above 0, so a one-word name or a leading
            // separator stays plain.
            if (getStartConfig().highlightFirstWord) {
                val nl = appName.indexOf("\n")
                val sp = appName.indexOf(" ")
                if (nl > 0) {
                    val first = appName.substring(0, nl)
                    val rest = appName.substring(nl)
                    val builder = android.text.SpannableStringBuilder()
                    builder.append(
                        first,
                        android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(rest)
                    this.setText(builder, TextView.BufferType.SPANNABLE)
                } else if (sp > 0) {
                    val first = appName.substring(0, sp)
                    val rest = appName.substring(sp)
                    val builder = android.text.SpannableStringBuilder()
                    builder.append(
                        first,
                        android.text.style.StyleSpan(android.graphics.Typeface.BOLD),
                        android.text.Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    builder.append(rest)
                    this.setText(builder, TextView.BufferType.SPANNABLE)
                }
            }
        }

        val linearProgressIndicator =
            findViewById<LinearProgressIndicator>(R.id.start_linear_progress_indicator)
        // Starts at once and ticks every 120 ms, so 100 steps fill the bar in about 12 seconds;
        // the tick after reaching 100 cancels the timer. The view update is posted because this
        // runs off the main thread.
        progressTimer.schedule(object : TimerTask() {
            override fun run() {
                if (progress < 100) {
                    progress++
                    mainHandler.post { linearProgressIndicator?.setProgress(progress) }
                } else {
                    progressTimer.cancel()
                }
            }
        }, 0, 120)

        // Progress color
        val pc = getStartConfig().progressColor
        // One color is applied to both the circular and the linear indicator.
        if (pc != 0) {
            findViewById<CircularProgressIndicator>(R.id.start_circular_progress_indicator)
                ?.setIndicatorColor(pc)
            linearProgressIndicator?.setIndicatorColor(pc)
        }
        // Loading text
        val lc = getStartConfig().loadingTextColor
        if (lc != 0) {
            findViewById<TextView>(R.id.start_loading_text)
                ?.setTextColor(lc)
        }
        // loadingFontRes wins whenever it is nonzero; otherwise fonts.loadingFont is used if
        // positive.
        val lf = getStartConfig().loadingFontRes
        if (lf != 0) {
            findViewById<TextView>(R.id.start_loading_text)?.typeface =
                FontLoader.load(this, lf)
        } else if (getStartConfig().fonts.loadingFont > 0) {
            findViewById<TextView>(R.id.start_loading_text)?.typeface =
                FontLoader.load(this, getStartConfig().fonts.loadingFont)
        }

        // Background
        findViewById<ImageView>(R.id.start_background_image)
            ?.setImageDrawable(getStartConfig().backgroundImage)

        // Bottom image
        findViewById<ImageView>(R.id.start_bottom_image)
            ?.setImageDrawable(getStartConfig().bottomImage)
    }

    /**
     * Only the "before_tut" value asks for the permission here; any other value goes straight to
     * consent.
     */
    private fun checkNotificationPermission() {
        val config = RemoteConfigHelper.getConfig()
        // With "before_tut", the permission is asked first. A grant brings up the launcher
        // notification; consent continues whether or not it was granted.
        if (config.getString("notif_permission") == "before_tut") {
            // Request before proceeding
            PermissionRequester.request(
                this,
                object : PermissionRequester.ConfirmCallback {
                    override fun onResult(granted: Boolean) {
                        // A grant shows the launcher notification; consent follows either way.
                        if (granted) MymLauncherNotification.checkAndDisplay(this@BaseStartActivity)
                        showConsentAndAds()
                    }
                },
                false
            )
        } else {
            showConsentAndAds()
        }
    }

    /**
     * Order matters: consent init, then the target choice, then the timestamp, then the native ad,
     * and only then the launch, which reads targetClass and tutorialNative.
     */
    private fun launchNextScreen() {
        initConsent()

        val shouldShowTutorial = shouldShowTutorial()
        targetClass = if (!shouldShowTutorial) getMainActivityClass() else getTutorialActivityClass()
        // The timestamp is written as soon as the tutorial is chosen, before it appears, so "once"
        // turns false on the next start even if the user leaves now.
        if (shouldShowTutorial) getSharedPreferences(application.packageName, MODE_PRIVATE).edit().putLong("tutorial_last", System.currentTimeMillis()).apply()

        // The native ad is attached unless this flag is true.
        val withNative = !RemoteConfigHelper.getConfig().getBoolean("tutorial_without_native")

        // The tutorial ad is bound to this activity and wrapped in AdLayoutBinder; tutorialNative
        // is built only when both the ad and its key exist.
        if (shouldShowTutorial && withNative) {
            val ad = getNativeAd()?.bind(ActivityCallback(this))
            setTutorialAd(ad)
            val ph = ad?.adKey()
            tutorialNative =
                if (ph != null && ad != null)
                    TutorialNative(ph, AdLayoutBinder(ad))
                else null
        }


        // True when remote config is active and either the placement has no enableKey or that key
        // is true. With no placement at all it is also true, which leads to the delayed launch
        // below.
        val showDirectly = RemoteConfigHelper.isActive() &&
                (getAdPlacement()?.enableKey?.let {
                    RemoteConfigHelper.getConfig().getBoolean(it)
                } ?: true)


        if (showDirectly) {
            // Start-ads gating
            var to = RemoteConfigHelper.getConfig().getLong("s1_timeout") * 1000
            if (to == 0L) to = (3000 * 10).toLong() // fallback 30 s
            if (getAdPlacement() == null) {
                scheduleTutorialLaunch()
            } else {
                // The next-screen intent goes to the interstitial flow; no delayed launch is
                // scheduled on this path.
                AdBuilder(this)
                    .setConfig(
                        getAdPlacement()?.withTimeout(to.toInt())
                    )
                    .onPaid { cb, cl, pl, rev ->
                        getPaidListener()?.onRevenue(rev)
                    }
                    .setListener(object : AdFlow.Listener() {
                        override fun onAdShown(
                            activity: Activity?,
                            provider: Int,
                            cls: Class<out AdConfig>,
                            fromCache: Boolean,
                            autoDiscardLayout: Boolean
                        ) {
                            super.onAdShown(
                                activity,
                                provider,
                                cls,
                                fromCache,
                                autoDiscardLayout
                            )
                            // home_started and tutorial_finished are logged on ad display only
                            // when the main screen was chosen.
                            if (targetClass == getMainActivityClass()) {
                                logStartFinished()
                            }
                        }

                        override fun onBatchLoaded(batch: MutableList<Boolean>?) {
                            super.onBatchLoaded(batch)
                        }
                    })
                    .setIntent(
                        ActivityUtils.createIntent(this, targetClass!!).putExtras(intent)
                            .putExtra("tutorial_native", tutorialNative)
                            .putExtra("main_activity", getMainActivityClass())
                    )
                    .build()
                    .placement("inters_start")
                    .show()
            }
        } else {
            // Without the start interstitial the events are logged right away, while the launch
            // itself is still 3 seconds off.
            scheduleTutorialLaunch()
            if (targetClass == getMainActivityClass()) {
                logStartFinished()
            }
        }
    }

    /**
     * StartupHelper.prepare runs before the consent request. The completion callback starts
     * launchNextScreen and then logs consent_done, the choice callback forwards to
     * applyConsentChoice, and the last callback ignores its two arguments.
     */
    private fun showConsentAndAds() {
        StartupHelper.prepare(this)
        ConsentManager.requestAdsConsent(
            {
                launchNextScreen()
                FirebaseAnalytics.getInstance(this)
                    .logEvent("consent_done", null)
            },
            this,
            false,
            { granted -> applyConsentChoice(granted) },
            { _, _ -> }
        )
    }

    /**
     * Both events are always logged together, so going straight to the main screen also counts as
     * a finished tutorial.
     */
    private fun logStartFinished() {
        RatingRequester.logEvent(this, "tutorial_finished")
        RatingRequester.logEvent(this, "home_started")
    }

    /**
     * The stored subscription state is loaded first, so shouldShowTutorial sees it later in the
     * chain; the live listener only logs changes.
     */
    private fun init() {
        val isSubscribed = SubscriptionStore(this).load()
        SubscriptionManager.setSubscribed(isSubscribed)
        val subscriptionManager = getSubscriptionManager()
        if (subscriptionManager != null) {
            subscriptionManager.handle(object : SubscriptionListener {
                override fun onSubscriptionChanged(subscribed: Boolean?) {
                    Log.d(logTag, "base start activity subscribed:$subscribed")
                }
            })
        } else {
            Log.d(logTag, "base start activity app has no subscription")
        }

        //Init the start activity required stuff
        Log.d(logTag, "base start activity before initAdMost { runAfterAdMostInit() }")
        // The rest of the chain runs only from inside this listener, through runAfterAdMostInit.
        RemoteConfigHelper.initWithListener(this) {
            runAfterAdMostInit {
                checkNotificationPermission()
            }
        }
        Log.d(logTag, "base start activity after initAdMost { runAfterAdMostInit() }")
    }

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before bindSplashViews looks up its views.
        setContentView(R.layout.activity_base_start)
        WindowUtils.setupWindow(this)
        // Logs "<type>_notification_clicked"; a type of "daily" gives
        // "daily_notification_clicked", and a missing type puts "null" into the name.
        if (this@BaseStartActivity.intent.getBooleanExtra("notification_clicked", false)) {
            RatingRequester.logEvent(
                this,
                "${
                    intent.getStringExtra("notification_type")
                }_notification_clicked"
            )
        }

        // Views are styled before init starts the remote config and consent chain.
        bindSplashViews()
        init()
    }

    override fun onDestroy() {
        // Drops any pending delayed launch and progress updates so nothing starts after
        // destruction.
        mainHandler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    /**
     * Adapts a bound Callbacks ad to NativeAdListener by handing the activity and container
     * straight to its show method.
     */
    class AdLayoutBinder(private val callbacks: Callbacks<*>) : NativeAds.NativeAdListener {
        override fun showNative(activity: Activity?, container: LinearLayout?) {
            callbacks.show(activity, container)
        }
    }
}
