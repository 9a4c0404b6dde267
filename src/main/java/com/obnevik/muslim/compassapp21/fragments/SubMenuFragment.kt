/*
 * Shows one of four submenu rows of module shortcuts and opens the chosen module's screen.
 * onCreateView inflates the binding, and onViewCreated then reads remote config and subscription
 * state, wires the click handlers, starts the tutorial bubble and picks a row from the "module"
 * argument. A click in onClick logs an event and queues a Runnable. MainActivity.showInterstitial
 * then runs that Runnable, which calls one of the companion openers. Each opener looks up its ad
 * module by key and casts it to the type the target screen's starter expects.
 */
package com.obnevik.muslim.compassapp21.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.quiz.QuizModuleInfo
import messages.MessageEditorModule as AdItem
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.activities.MainActivity
import com.obnevik.muslim.compassapp21.activities.SettingsActivity
import com.obnevik.muslim.compassapp21.activities.modules.DuaActivity
import com.obnevik.muslim.compassapp21.activities.modules.HadithActivity
import com.obnevik.muslim.compassapp21.activities.modules.PerformSalatActivity2
import com.obnevik.muslim.compassapp21.activities.modules.PerformWuduActivity
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity
import com.obnevik.muslim.compassapp21.compass.activities.CompassActivityNew
import com.obnevik.muslim.compassapp21.messageeditor.activities.MessageEditorActivity
import com.obnevik.muslim.compassapp21.prayertimes.activities.PrayerTimesActivity
import com.obnevik.muslim.compassapp21.quiz.activities.QuizActivity
import com.obnevik.muslim.compassapp21.ringtones.RingtoneMainActivity
import com.obnevik.muslim.compassapp21.special_wp.activity.SpecialWPActivity
import com.obnevik.muslim.compassapp21.tasbeeh.activity.TasbeehActivity
import com.obnevik.muslim.compassapp21.wastickers.activities.WAStickersActivity
import com.getkeepsafe.taptargetview.TapTargetSequence
import com.garvalix.reader.QuranReaderActivity
import subscription.SubscriptionManager
import stickers.WastickersModule as WAStickersModuleInfo
import com.getkeepsafe.taptargetview.TapTarget
import compass.CompassModule as CompassModuleInfo
import navigation.NavigationHelper
import com.obnevik.muslim.compassapp21.prayertimes.PrayerTimesAds as SubscriptionConfig
import ringtones.IslamicModule as RingtoneConfig
import app.remoteconfig.RemoteConfigHelper
import app.ads.ActivityUtils
import app.ads.MainAdConfig
import wallpapers.SpecialWpModule as SpecialWpModuleInfo
import quran.QuranReaderModule as QuranReaderModuleInfo
import app.common.AppHelper
import tasbeeh.TasbeehModule as TasbeehModuleInfo
import app.ui.binding.SubMenuBinding
import callscreen.ColorCallScreenModule as AdConfig
import extensions.setOnClick

class SubMenuFragment : Fragment(), View.OnClickListener {

    lateinit var binding: SubMenuBinding
    /**
     * Found in onViewCreated; the back icon's click handler calls navigateUp on it, and the safe
     * call makes that a no-op while it is null.
     */
    var navController: NavController? = null
    /**
     * Read from remote config in onViewCreated before showSubMenu runs, so showSubMenu sees the
     * current value when deciding whether to show the compass shortcut.
     */
    var compassButtonEnabled: Boolean = false

    /**
     * Listens to the tutorial sequence and opens the subscription dialog, tagged "after_bubbles",
     * once the sequence finishes. Cancel and step callbacks do nothing.
     */
    class BubbleDismissListener(private val activity: MainActivity?) : TapTargetSequence.Listener {

        override fun onSequenceCanceled(lastTarget: TapTarget) {
        }

        override fun onSequenceStep(lastTarget: TapTarget, clicked: Boolean) {
        }

        override fun onSequenceFinish() {
            activity!!.showSubscriptionDialog("after_bubbles")
        }
    }

    /**
     * Returns without doing anything if the host activity is unavailable. It turns off the rate
     * prompt before leaving, then opens the settings screen with the "main" ad module passed as
     * the "ads" extra.
     */
    fun startSettings() {
        val mainActivity = activity as MainActivity?
        if (ActivityUtils.isActivityUnavailable(mainActivity)) {
            return
        }
        mainActivity!!.setShouldShowRate(false)
        startActivity(Intent(mainActivity, SettingsActivity::class.java).putExtra("ads", mainActivity.getAdModule("main")))
    }

    /**
     * Hides all four rows, so a following showSubMenu leaves exactly one of them visible.
     */
    fun hideSubMenus() {
        binding.rowOne.setVisibility(View.GONE)
        binding.rowTwo.setVisibility(View.GONE)
        binding.rowThree.setVisibility(View.GONE)
        binding.rowFour.setVisibility(View.GONE)
    }

    fun hideSecondaryMenu() {
        binding.buttonOne.setVisibility(View.GONE)
    }

    /**
     * Hides every row and then shows only the given one, updating the title and the two toolbar
     * icons. For example, passing rowTwo with the LIFESTYLE title leaves rows one, three and four
     * gone and shows the back icon.
     */
    fun showSubMenu(layout: LinearLayout, menuNameStringResId: Int) {
        hideSubMenus()
        layout.setVisibility(View.VISIBLE)
        binding.titleText.setText(menuNameStringResId)
        // This menu hides the back button and may show the compass shortcut instead
        val hidesBackButton = menuNameStringResId == R.string.app_name_duff
        // The compass shortcut appears only when this menu is shown and remote config enables it.
        binding.menuIcon.setVisibility(if (hidesBackButton) View.GONE else View.VISIBLE)
        binding.menuIconTwo.setVisibility(if (hidesBackButton && compassButtonEnabled) View.VISIBLE else View.GONE)
    }

    /**
     * Shows a single tap-target bubble on the compass shortcut icon, with its text and
     * outer-circle colour taken from resource IDs.
     */
    fun showTutorial() {
        val mainActivity = activity as MainActivity?
        if (ActivityUtils.isActivityUnavailable(mainActivity)) {
            return
        }
        val swipeTarget = TapTarget.forView(binding.menuIconTwo, getString(2132017381))
            .outerCircleColor(2131099799)
        // With continueOnCancel set and outer-circle taps treated as cancels, a dismissal advances
        // the sequence instead of aborting it. With only one target, a tap and a dismissal both
        // end the sequence, which reaches the listener's finish callback.
        TapTargetSequence(activity)
            .target(swipeTarget)
            .continueOnCancel(true)
            .considerOuterCircleCanceled(true)
            .listener(SubMenuFragment.BubbleDismissListener(mainActivity))
            .start()
    }

    /**
     * Handles menu item clicks; most of them open a module behind an interstitial.
     */
    override fun onClick(view: View) {
        val id = view.getId()
        val activity = getActivity() as MainActivity?
        if (ActivityUtils.isActivityUnavailable(activity)) return
        // Stays null for the subscription button and for any ID not listed, so those clicks never
        // trigger an interstitial.
        var action: Runnable? = null
        when (id) {
            // Cases that call setShouldShowRate(true) re-enable the rate prompt before opening a
            // module. The tasbeeh, Quran, sticker, message editor, quiz, wallpaper and ringtone
            // cases leave it unchanged.
            2131362126 -> {
                activity!!.setShouldShowRate(true)
                AppHelper.logEvent(activity, "menu_duas_click")
                action = Runnable { openDuas(activity) }
            }

            2131362130 -> {
                activity!!.setShouldShowRate(true)
                AppHelper.logEvent(activity, "menu_salat_click")
                action = Runnable { openSalat(activity) }
            }

            2131362164 -> {
                activity!!.setShouldShowRate(true)
                AppHelper.logEvent(activity, "menu_wudu_click")
                action = Runnable { openWudu(activity) }
            }

            // Both IDs lead to the camera compass; the compass shortcut icon is registered with
            // this same handler in onViewCreated.
            2131362118, 2131362122 -> {
                activity!!.setShouldShowRate(true)
                AppHelper.logEvent(activity, "menu_camera_compass_click")
                action = Runnable { openCameraCompass(activity) }
            }

            2131362121 -> {
                activity!!.setShouldShowRate(true)
                AppHelper.logEvent(activity, "menu_qibla_compass_click")
                action = Runnable { openQiblaCompass(activity) }
            }

            2131362145 -> {
                activity!!.setShouldShowRate(true)
                AppHelper.logEvent(activity, "menu_prayer_times_click")
                action = Runnable { openPrayerTimes(activity) }
            }

            // Opens the subscription dialog straight away, with no interstitial, since no action
            // is assigned here.
            2131362183 -> {
                AppHelper.logEvent(activity, "top_remove_ads_click")
                activity!!.showSubscriptionDialog("toolbar")
            }

            2131362162 -> {
                AppHelper.logEvent(activity, "menu_tasbeeh_counter_click")
                action = Runnable { openTasbeeh(activity) }
            }

            2131362149 -> {
                AppHelper.logEvent(activity, "menu_quran_click")
                action = Runnable { openQuranReader(activity) }
            }

            2131362161 -> {
                AppHelper.logEvent(activity, "menu_sticker_click")
                action = Runnable { openStickers(activity) }
            }

            2131362133 -> {
                AppHelper.logEvent(activity, "menu_message_editor_click")
                action = Runnable { openMessageEditor(activity) }
            }

            2131362148 -> {
                AppHelper.logEvent(activity, "menu_quiz_click")
                action = Runnable { openQuiz(activity) }
            }

            2131362163 -> {
                AppHelper.logEvent(activity, "menu_wallpaper_click")
                action = Runnable { openWallpapers(activity) }
            }

            2131362129 -> {
                activity!!.setShouldShowRate(true)
                AppHelper.logEvent(activity, "menu_hadith_click")
                action = Runnable { openHadith(activity) }
            }

            2131362117 -> {
                activity!!.setShouldShowRate(true)
                AppHelper.logEvent(activity, "menu_call_screen_click")
                action = Runnable { openCallScreen(activity) }
            }

            2131362154 -> {
                AppHelper.logEvent(activity, "menu_ringtones_click")
                action = Runnable { openRingtones(activity) }
            }
        }
        // The Runnable is passed to showInterstitial together with a frequency key and an ad
        // placement key; any gating on that frequency happens inside MainActivity.
        if (action != null) {
            activity!!.showInterstitial(
                "inters_frequency_home",
                action,
                "inters_main",
                false
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Assigns the lateinit binding. Every other method reads it, so none of them may run
        // before onCreateView.
        binding = SubMenuBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must be read before showSubMenu is called at the end of this method, because showSubMenu
        // uses this flag for the compass shortcut.
        compassButtonEnabled = RemoteConfigHelper.getConfig()
            .getBoolean("toolbar_compass_button_enabled")
        if (!RemoteConfigHelper.getConfig()
                .getBoolean("SHOW_STICKER_MENU")
        ) binding.menuItemTwelve.setVisibility(View.GONE)
        // Subscribers get buttonOne hidden, while everyone else sees it.
        if (SubscriptionManager.isSubscribed()) binding.buttonOne.setVisibility(View.GONE) else binding.buttonOne.setVisibility(
            View.VISIBLE
        )
        // The integer 0 is View.VISIBLE. This sets the compass shortcut's first state, which
        // showSubMenu may override below.
        binding.menuIconTwo.setVisibility(if (compassButtonEnabled) 0 else View.GONE)
        navController = NavigationHelper.findNavController(view)
        // The back icon and the settings button use setOnClick lambdas, while the menu items below
        // share this fragment's onClick and are told apart by view ID.
        binding.menuIcon.let { v -> v.setOnClick { navController?.navigateUp() } }
        binding.buttonTwo.let { v -> v.setOnClick { startSettings() } }
        binding.menuItemSix.setOnClickListener(this)
        binding.menuItemFifteen.setOnClickListener(this)
        binding.menuItemEight.setOnClickListener(this)
        binding.menuItemOne.setOnClickListener(this)
        binding.menuItemEleven.setOnClickListener(this)
        binding.menuItemFourteen.setOnClickListener(this)
        binding.menuItemTwelve.setOnClickListener(this)
        binding.menuItemTen.setOnClickListener(this)
        binding.menuItemFive.setOnClickListener(this)
        binding.menuItemFour.setOnClickListener(this)
        binding.menuIconTwo.setOnClickListener(this)
        binding.menuItemThree.setOnClickListener(this)
        binding.menuItemTwo.setOnClickListener(this)
        binding.menuItemThirteen.setOnClickListener(this)
        binding.menuItemSeven.setOnClickListener(this)
        binding.buttonOne.setOnClickListener(this)
        binding.menuItemNine.setOnClickListener(this)

        val activity = getActivity() as MainActivity?
        if (!ActivityUtils.isActivityUnavailable(activity)) {
            // The tutorial runs inside runWithLoadingDialog, and only when the host activity is
            // available.
            activity!!.runWithLoadingDialog {
                showTutorial()
            }
        }

        // Picks the row from the "module" argument. A null argument or any other value calls no
        // showSubMenu, so the rows and title stay as the layout inflated them. For example,
        // "RESOURCE" shows rowThree only.
        val option = arguments?.getString("module")
        if ("PRAYER" == option) {
            showSubMenu(binding.rowOne, 2132018484)
        } else if ("LIFESTYLE" == option) {
            showSubMenu(binding.rowTwo, 2132018483)
        } else if ("RESOURCE" == option) {
            showSubMenu(binding.rowThree, 2132018486)
        } else if ("ASSISTANT" == option) {
            showSubMenu(binding.rowFour, 2132018482)
        }
    }

    /**
     * Each opener fetches an ad module from MainActivity by key and casts it to the target
     * screen's module type. With the nullable casts, a null module is passed on as null. The
     * "main" key is shared by the duas, wudu, salat and hadith screens, as well as by settings.
     */
    companion object {
        private fun openPrayerTimes(activity: MainActivity) {
            PrayerTimesActivity.start(activity, activity.getAdModule("prayertimes") as SubscriptionConfig?)
        }

        private fun openDuas(activity: MainActivity) {
            DuaActivity.startWithAds(activity, activity.getAdModule("main") as MainAdConfig?)
        }

        private fun openQiblaCompass(activity: MainActivity) {
            CompassActivityNew.Companion.start(activity, activity.getAdModule("compass") as CompassModuleInfo?)
        }

        /**
         * Uses the same "compass" module as openQiblaCompass, but starts the compass through the
         * camera entry point.
         */
        private fun openCameraCompass(activity: MainActivity) {
            CompassActivityNew.Companion.startWithCamera(activity, activity.getAdModule("compass") as CompassModuleInfo?)
        }

        private fun openTasbeeh(activity: MainActivity?) {
            TasbeehActivity.Companion.start(activity!!, activity.getAdModule("tasbeeh") as TasbeehModuleInfo?)
        }

        private fun openMessageEditor(activity: MainActivity?) {
            MessageEditorActivity.start(activity!!, activity.getAdModule("messageeditor") as AdItem?)
        }

        private fun openQuiz(activity: MainActivity?) {
            QuizActivity.Companion.start(activity!!, activity.getAdModule("quiz") as QuizModuleInfo?)
        }

        private fun openWudu(activity: MainActivity) {
            PerformWuduActivity.startWithAds(activity, activity.getAdModule("main") as MainAdConfig?)
        }

        private fun openSalat(activity: MainActivity) {
            PerformSalatActivity2.startWithAds(activity, activity.getAdModule("main") as MainAdConfig?)
        }

        private fun openCallScreen(activity: MainActivity) {
            // Passes the "ccs" module along with a fixed app ID string to the call screen starter.
            ColorCallScreenActivity.start(
                activity,
                activity.getAdModule("ccs") as AdConfig?,
                "YOUR_CALL_SCREEN_APP_ID"
            )
        }

        private fun openRingtones(activity: MainActivity?) {
            // Unlike the other openers, the cast here is to a non-nullable type.
            RingtoneMainActivity.Companion.launch(activity!!, activity.getAdModule("islamicringtones") as RingtoneConfig)
        }

        private fun openWallpapers(activity: MainActivity?) {
            SpecialWPActivity.Companion.start(activity!!, activity.getAdModule("specialwp") as SpecialWpModuleInfo?)
        }

        private fun openStickers(activity: MainActivity?) {
            // Passes fixed "islamic" and "Islamic Stickers" strings and an app ID string alongside
            // the "wastickers" module.
            WAStickersActivity.launch(
                activity!!,
                "islamic",
                "Islamic Stickers",
                activity.getAdModule("wastickers") as WAStickersModuleInfo?,
                "YOUR_STICKERS_APP_ID"
            )
        }

        private fun openQuranReader(activity: MainActivity?) {
            QuranReaderActivity.start(
                activity!!,
                activity.getAdModule("quranreader") as QuranReaderModuleInfo?
            )
        }

        private fun openHadith(activity: MainActivity) {
            HadithActivity.startWithAds(activity, activity.getAdModule("main") as MainAdConfig?
            )
        }
    }
}
