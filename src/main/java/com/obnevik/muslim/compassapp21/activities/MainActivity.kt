/*
 * Home screen built on BaseMainActivity that adds interstitials, an exact alarm permission banner,
 * deep links by menu_id, a first-run loading dialog and a lookup of per-feature ad modules.
 * onCreate runs the base setup, then builds the interstitial manager only when the user is not
 * subscribed, wires the views and reschedules reminders. Interstitial closes, the end of the
 * loading dialog and the base class all lead into showSubscriptionDialog, each with its own
 * placement. menuId, isFastLoading and isInterstitialShown carry state between these paths: a deep
 * link suppresses the loading dialog, a loaded ad shortens its countdown, and the dialog after an
 * interstitial appears once per instance.
 */
package com.obnevik.muslim.compassapp21.activities

import admost.sdk.R
import adnetwork.AdBuilder
import app.ads.ActivityUtils
import app.ads.AdModule
import ads.InterstitialConfig
import ads.InterstitialManager
import ads.InterstitialManagerBuilder
import app.ads.AdKeys as ModuleAdConfig
import app.util.AlarmPermission
import android.app.Activity
import android.app.AlarmManager
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.Window
import android.widget.LinearLayout
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import app.builder.SubscriptionManager
import callscreen.ColorCallScreenModule
import com.obnevik.muslim.compassapp21.MyApplication
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity
import com.obnevik.muslim.compassapp21.compass.activities.CompassActivityNew
import app.ui.binding.FragmentButtonBinding as ActivityMainBinding
import com.obnevik.muslim.compassapp21.fragments.SubMenuFragment
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity
import app.common.AppHelper
import app.common.PrefManager
import compass.CompassModule
import app.ads.MainAdConfig
import messages.MessageEditorModule
import com.obnevik.muslim.compassapp21.prayertimes.receiver.PrayerTimesReminderAlarmReceiver
import com.obnevik.muslim.compassapp21.prayertimes.PrayerTimesAds as PrayerTimesModule
import app.quiz.QuizModuleInfo
import quran.QuranReaderModule
import app.ratedialog.RateDialog
import reminder.ReminderScheduler
import app.remoteconfig.RemoteConfigHelper
import ringtones.IslamicModule
import stickers.WastickersModule
import subscription.SubscriptionManager as SubscriptionState
import tasbeeh.TasbeehModule
import wallpapers.SpecialWpModule

class MainActivity : com.obnevik.muslim.compassapp21.activities.BaseMainActivity<ActivityMainBinding>(MainActivityInflater) {

    /**
     * Set from the launching intent's menu_id extra; once it is non-null, runWithLoadingDialog
     * returns at once.
     */
    private var menuId: String? = null
    /**
     * Consumed by the next onResume, which shows the rate dialog and resets it.
     */
    private var shouldShowRate = false
    fun setShouldShowRate(show: Boolean) { shouldShowRate = show }
    private var interstitialManager: InterstitialManager? = null
    private var seekBar: SeekBar? = null
    private var loadingDialog: Dialog? = null
    /**
     * Latest loaded flag from the interstitial listener; it picks 20 ms instead of 100 ms steps in
     * updateProgress.
     */
    private var isFastLoading = false
    /**
     * Limits the subscription dialog after an interstitial to one showing per activity instance.
     */
    private var isInterstitialShown = false
    /**
     * Registered in setupViews and used by the banner click. Its result callback is empty, so
     * banner and alarm updates come from the permission state broadcast instead.
     */
    private var exactAlarmLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Created and registered only on API 31 and higher, so onDestroy unregisters it only when it
     * is present.
     */
    private var alarmReceiver: BroadcastReceiver? = null

    override fun getNavHostId(): Int? = R.id.nav_host_fragment

    /**
     * Read by the base class after binding is assigned, so using binding here is valid.
     */
    override fun getNativeContainer(): LinearLayout = binding.homeNativeContainer
    override fun getSubsHelper(): SubscriptionManager = MyApplication.getInstance().adManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        logFirebaseEvent("main_start")

        setSystemBarColors(
            R.color.white, R.color.white, 
            true, true
        )

        if (!SubscriptionState.isSubscribed()) {
            initInterstitials()
        }

        setupViews()
        ReminderScheduler.reschedule(this)
    }

    /**
     * Replaces the base version without calling super, so here a change to subscribed hides the
     * secondary menu and does not update the native container.
     */
    override fun onSubscriptionChanged(subscribed: Boolean?) {
        if (subscribed == true) {
            refreshSubMenu()
        }
    }

    /**
     * A non-null navController implies navHostFragment was set, because the base class derives one
     * from the other. Only the first child fragment is checked.
     */
    private fun refreshSubMenu() {
        if (navController != null) {
            val hostFragment = navHostFragment!!
            val child = hostFragment.childFragmentManager.fragments[0]
            if (child is SubMenuFragment) {
                child.hideSecondaryMenu()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the dialog is built, so each setShouldShowRate(true) gives at
        // most one showing.
        if (shouldShowRate) {
            shouldShowRate = false
            val rateDialog = RateDialog(this, RateListener())
            rateDialog.showDialogByTagRoot("onResumeRate", 2, 4)
        }
        showBottomBanner(this, binding.homeNativeContainer)
    }

    /**
     * Builds the manager with a single AdBuilder config. onLoaded records readiness for the
     * loading dialog's countdown, and revenue reports go to the rating prompt helper.
     */
    private fun initInterstitials() {
        interstitialManager = InterstitialManagerBuilder(this)
            .addConfig(AdBuilder("inters_menu_click_enabled").withIds("admost_app_id", "inters_zone_id"))
            .setListener(object : InterstitialManager.Listener() {
                override fun onLoaded(index: Int, clz: Class<out InterstitialConfig>, loaded: Boolean) { isFastLoading = loaded }
                override fun onClosed(activity: Activity, index: Int, clz: Class<out InterstitialConfig>, shown: Boolean, clicked: Boolean) {
                    super.onClosed(activity, index, clz, shown, clicked)
                    
                    // Show the subscription dialog once after an interstitial
                    if (shown && !PrefManager.getInstance(this@MainActivity).isFirstOpen() && !isInterstitialShown) {
                        isInterstitialShown = true
                        activity.runOnUiThread {
                            showSubscriptionDialog("after_inters")
                        }
                    }
                }
            })
            .setRevenueListener { _, _, _, revenue -> AppHelper.showRatingPrompt(this, revenue) }
            .build()
    }

    /**
     * The click listener reads exactAlarmLauncher only when clicked, so registering the launcher
     * further down still happens before any click.
     */
    private fun setupViews() {
        // The banner starts hidden, and the check shows it while exact alarms are not allowed.
        binding.alarmPermissionBanner.visibility = View.GONE
        refreshBannerVisibility(false)
        
        // Tapping the banner opens the exact alarm settings
        binding.alarmPermissionBanner.setOnClickListener {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                exactAlarmLauncher?.launch(Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM").apply {
                    addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
                })
            }
        }

        handleMenuIntent()
        
        // registerForActivityResult must be called while the activity is being created, which
        // holds because setupViews runs from onCreate.
        exactAlarmLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        }
        
        // Listener for automatic banner update
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The permission state broadcast runs the check again with scheduling enabled, so
            // prayer alarms are refreshed once access is granted.
            alarmReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    refreshBannerVisibility(true)
                }
            }
            registerReceiver(alarmReceiver, IntentFilter(AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED))
        }
    }

    /**
     * Returns early when the activity is unavailable. When access is granted it hides the banner
     * and, if schedulePrayers is true, refreshes alarms; when access is denied it shows the
     * banner. For example, the startup call passes false, so a granted permission there only hides
     * the banner.
     */
    private fun refreshBannerVisibility(schedulePrayers: Boolean) {
        if (ActivityUtils.isActivityUnavailable(this)) return

        if (AlarmPermission.canScheduleExactAlarms(this)) {
            binding.alarmPermissionBanner.visibility = View.GONE
            if (schedulePrayers) {
                PrayerTimesReminderAlarmReceiver.refreshAlarm(this)
            }
        } else {
            binding.alarmPermissionBanner.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        alarmReceiver?.let { unregisterReceiver(it) }
    }

    /**
     * Returns whether a menu_id extra was present. An id that matches no entry opens nothing but
     * still sets menuId.
     */
    private fun handleMenuIntent(): Boolean {
        if (intent == null) return false
        menuId = intent.getStringExtra("menu_id")
        if (menuId != null) {
            openMenuItem(menuId!!)
            if (loadingDialog != null) loadingDialog?.dismiss()
        }
        return menuId != null
    }

    /**
     * Compares the id with localized string resources, so a deep link value must equal the current
     * string exactly; unknown ids are ignored.
     */
    private fun openMenuItem(menuId: String) {
        when (menuId) {
            getString(R.string.home_qibla_compass) -> CompassActivityNew.start(this, null)
            getString(R.string.home_prayer_times) -> PrayerTimesActivity.start(this, null)
            getString(R.string.home_call_screen) -> ColorCallScreenActivity.start(this, null, "614b132d2e62c80001f365a6")
        }
    }

    override fun showBottomBanner(activity: Activity?, container: LinearLayout?) {}
    override fun showTopBanner(activity: Activity?, container: LinearLayout?) {}

    /**
     * Without a manager, because the user was subscribed at creation, the job runs at once so the
     * caller's follow-up still happens. zoneId and isTap are not used here.
     */
    override fun showInterstitial(zoneId: String?, job: Runnable?, status: String?, isTap: Boolean) {
        val manager = interstitialManager
        if (manager != null) {
            manager.withTag(status).show(job)
        } else {
            job?.run()
        }
    }

    /**
     * Does nothing after a deep link. If the shown flag is already set, it only marks the first
     * open as done, so the dialog or tap action runs at most until that flag is stored.
     */
    fun runWithLoadingDialog(tapRunnable: Runnable) {
        if (menuId != null) return
        if (PrefManager.getInstance(this).isTutorialOrDialogShown()) {
            PrefManager.getInstance(this).setFirstOpenDone()
            return
        }
        val mode = RemoteConfigHelper.getConfig().getLong("SHOW_BUBBLE_OR_DIALOG").toInt()
        // With 1 the tap action runs and with 2 the loading dialog appears. Any other value does
        // neither, but the shown flag below is still set.
        when (mode) {
            1 -> tapRunnable.run()
            2 -> {
                loadingDialog = Dialog(this)
                loadingDialog?.apply {
                    requestWindowFeature(Window.FEATURE_NO_TITLE)
                    setContentView(R.layout.dialog_loading_bar)
                    setCanceledOnTouchOutside(false)
                    window?.setBackgroundDrawable(null)
                    seekBar = findViewById(R.id.seekbar)
                    show()
                }
                // Starts the countdown at 50 steps.
                updateProgress(50)
            }
        }
        PrefManager.getInstance(this).markTutorialOrDialogShown()
    }

    /**
     * The bar value is 100 - progress * 2.5; for example, 50 gives -25, 40 gives 0 and 0 gives
     * 100. Fifty steps at 20 ms or 100 ms take about 1 s or 5 s. After another 500 ms the dialog
     * closes and the subscription dialog opens.
     */
    private fun updateProgress(progress: Int) {
        seekBar!!.progress = (100 - (progress * 2.5)).toInt()
        if (progress == 0) {
            Handler(Looper.getMainLooper()).postDelayed({
                loadingDialog!!.dismiss()
                showSubscriptionDialog("after_loading_dialog")
            }, 500)
        } else {
            Handler(Looper.getMainLooper()).postDelayed({ updateProgress(progress - 1) }, if (isFastLoading) 20L else 100L)
        }
    }

    /**
     * Every call builds a new map holding all eleven modules and then looks up the id; a null or
     * unknown id returns null.
     */
    fun getAdModule(moduleId: String?): AdModule? = buildMap<String, AdModule> {
        put("main", MainAdConfig(this@MainActivity))
        put("compass", CompassModule(this@MainActivity, ModuleAdConfig(null, null, null)))
        put("ccs", ColorCallScreenModule(this@MainActivity, ModuleAdConfig("CCS_INTERS_ENABLED", null, null)))
        put("islamicringtones", IslamicModule(this@MainActivity, ModuleAdConfig("ISLAMIC_RINGTONES_INTERS_ENABLED", null, null)))
        put("quranreader", QuranReaderModule(this@MainActivity, ModuleAdConfig(null, null, null)))
        put("messageeditor", MessageEditorModule(this@MainActivity, ModuleAdConfig(null, null, null)))
        put("tasbeeh", TasbeehModule(this@MainActivity, ModuleAdConfig(null, null, null)))
        put("specialwp", SpecialWpModule(this@MainActivity, ModuleAdConfig("SPECIAL_WP_INTERS_ENABLED", null, null)))
        put("prayertimes", PrayerTimesModule(this@MainActivity, ModuleAdConfig(null, null, null)))
        put("wastickers", WastickersModule(this@MainActivity, ModuleAdConfig(null, null, null)))
        put("quiz", QuizModuleInfo(this@MainActivity, ModuleAdConfig(null, null, null)))
    }[moduleId]
}
