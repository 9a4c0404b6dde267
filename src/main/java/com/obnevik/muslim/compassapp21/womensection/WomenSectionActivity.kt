/*
 * Hosts the women's section as an edge-to-edge activity that inflates its layout through data
 * binding and supplies fixed ad key strings to BaseModuleActivity. In onCreate the binding is
 * created first, then a window-insets listener pads the root's bottom by the system bar height,
 * and then the status bar icons are switched to light. Fragments in the section reach the
 * inherited ad calls through this activity, and other screens open it through the companion start
 * function.
 */
package com.obnevik.muslim.compassapp21.womensection

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.activity.enableEdgeToEdge
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.databinding.DataBindingUtil

import com.obnevik.muslim.compassapp21.base.activities.BaseModuleActivity

import databinding.WsActivityWomenSectionBinding

class WomenSectionActivity : BaseModuleActivity() {
    lateinit var binding: WsActivityWomenSectionBinding

    override fun getNativeAdUnitId(): String = "woman_section_native_enabled"
    override fun getRewardedAdUnitId(): String = "woman_section_subscription_enabled"
    override fun getBannerAdUnitId(): String = "woman_section_banner_enabled"
    override fun getInterstitialAdUnitId(): String = "woman_section_inters_enabled"
    override fun getAdPlacementKey(): String = "woman_section"

    /**
     * Delegates to the inherited showRewardedAd with false and null as the first two arguments and
     * action as the third.
     */
    fun runAfterInterstitial(action: Runnable?) {
        showRewardedAd(false, null, action)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        // The binding must exist before its root can receive the insets listener on the next line.
        binding = DataBindingUtil.setContentView(this, R.layout.ws_activity_women_section)
        binding.root.updateBottomPaddingByBottomSystemBar()
        configureSystemBars()
    }

    // Status bar icons are drawn light (not dark)
    private fun configureSystemBars() {
        // API 30 and up use the insets controller; API 23 to 29 clear the light-status-bar flag;
        // below API 23 nothing changes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.getInsetsController(window, binding.root).isAppearanceLightStatusBars = false
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // ANDing with the inverted flag clears only that bit, so any other visibility flags
            // already set stay as they were.
            window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    fun View.updateTopPaddingByTopSystemBar() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val topInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top
            v.updatePadding(top = topInset)
            insets
        }
    }

    /**
     * A view holds a single insets listener, so this replaces any listener set earlier, including
     * one from the top-padding variant. Returning insets unconsumed lets child views still receive
     * them.
     */
    fun View.updateBottomPaddingByBottomSystemBar() {
        ViewCompat.setOnApplyWindowInsetsListener(this) { v, insets ->
            val bottomInset = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
            v.updatePadding(bottom = bottomInset)
            insets
        }
    }

    companion object WomenSectionLauncher {
        /**
         * Callable as WomenSectionActivity.start(context), with no extras in the intent.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, WomenSectionActivity::class.java))
        }
    }
}
