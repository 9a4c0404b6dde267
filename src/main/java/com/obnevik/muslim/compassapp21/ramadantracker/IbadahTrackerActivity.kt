/*
 * Shows the Ibadah tracker screen edge to edge, padding its root above the system bars and keeping
 * status-bar icons white. The overrides give BaseModuleActivity fixed keys for its ad types, and
 * showInterstitialThen routes a callback through the base rewarded-ad call.
 */
package com.obnevik.muslim.compassapp21.ramadantracker

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.databinding.DataBindingUtil
import com.obnevik.muslim.compassapp21.base.activities.BaseModuleActivity
import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtActivityRamadanTrackerBinding

class IbadahTrackerActivity : BaseModuleActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, IbadahTrackerActivity::class.java))
        }
    }

    /**
     * Set in onCreate before any use; reading it sooner throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RtActivityRamadanTrackerBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        enableEdgeToEdge()

        binding = DataBindingUtil.setContentView(this, R.layout.rt_activity_ramadan_tracker)

        // Attach after setContentView so the listener is on the inflated root; edge-to-edge
        // content would otherwise run under the navigation bar.
        binding.root.updateBottomPaddingByBottomSystemBar()

        // Needs binding set, since API 30+ passes binding.root to the controller.
        updateStatusBarAppearance()

    }

    /**
     * API 30+ uses the insets controller; API 23–29 clears the light-status-bar bit by ANDing with
     * its inverse; older devices are left alone.
     */
    fun updateStatusBarAppearance() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val controller = WindowCompat.getInsetsController(window, binding.root)
            controller.isAppearanceLightStatusBars = false // MAKE ICONS WHITE
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.decorView.systemUiVisibility =
                    window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            }
        }
    }

    /**
     * Passes false and a null first callback to the base class's showRewardedAd, forwarding
     * onSuccess unchanged.
     */
    fun showInterstitialThen(onSuccess: Runnable?) {
        showRewardedAd(false,null,onSuccess)
    }

    fun View.updateBottomPaddingByBottomSystemBar() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            applyBottomInsetPadding(view, insets)
        }
    }

    fun View.updateTopPaddingByTopSystemBar() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { view, insets ->
            applyTopInsetPadding(view, insets)
        }
    }

    /**
     * Replaces only the bottom padding with the system-bar inset, so a 48 px navigation bar yields
     * bottom padding 48; insets return unconsumed for children.
     */
    private fun applyBottomInsetPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val bottomBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = bottomBarInset.bottom
        view.setPadding(left, top, right, bottom)
        return insets
    }

    private fun applyTopInsetPadding(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Holds all system-bar insets despite its name; only the top value is used.
        val bottomBarInset = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val left = view.paddingLeft
        val top = bottomBarInset.top
        val right = view.paddingRight
        val bottom = view.paddingBottom
        view.setPadding(left, top, right, bottom)
        return insets
    }

    override fun getBannerAdUnitId() = "ibadah_tracker_banner_enabled"

    override fun getRewardedAdUnitId() = "ibadah_tracker_subscription_enabled"

    override fun getAdPlacementKey() = "ibadah_tracker"

    override fun getNativeAdUnitId() = "ibadah_tracker_native_enabled"

    override fun getInterstitialAdUnitId() = "ibadah_tracker_inters_enabled"

}
