/*
 * Configures the shared onboarding flow of BaseOnboardingActivity through its hooks. It supplies
 * three pages built from string and drawable resources, the interstitial config, a revenue
 * listener that forwards to the rating prompt, a white design and a page transformer for the close
 * button. The base class decides when these hooks run. Each getter here returns a newly built
 * object on every access.
 */
package com.obnevik.muslim.compassapp21.activities

import admost.sdk.R
import adnetwork.AdBuilder
import ads.InterstitialConfig
import app.ads.RevenueListener
import android.os.Bundle
import android.widget.Button
import androidx.viewpager2.widget.ViewPager2
import com.obnevik.muslim.compassapp21.core.activities.BaseOnboardingActivity
import com.obnevik.muslim.compassapp21.core.configurations.OnboardingPage
import com.obnevik.muslim.compassapp21.core.fragments.BaseOnboardingFragment
import com.obnevik.muslim.compassapp21.core.fragments.CommonOnboardingFragment
import app.common.AppHelper
import onboarding.OnboardingDesign
import ui.WindowUtils

class OnboardingActivity : BaseOnboardingActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowUtils.setupWindow(this)
        // Called after setupWindow, so this navigation bar colour is the last one applied.
        WindowUtils.setNavigationBarColor(this, R.color.white, true)
    }

    /**
     * Builds a new AdBuilder with the tutorial flag name and IDs on each read.
     */
    override val adConfig: InterstitialConfig
        get() {
        return AdBuilder("ADMOST_TUT_INTERS_ENABLED")
            .withIds("admost_app_id", "inters_zone_id")
    }

    /**
     * The list order is the page order; every page passes null as its fourth argument and shares
     * the same trailing value.
     */
    override fun createFragments(): List<BaseOnboardingFragment> {
        return arrayListOf(
            CommonOnboardingFragment.newInstance(
                OnboardingPage(
                    R.string.onboarding_title_1,
                    R.string.onboarding_desc_1,
                    R.drawable.onboarding_1,
                    null,
                    2132017457
                ),
                2131558604
            ),
            CommonOnboardingFragment.newInstance(
                OnboardingPage(
                    R.string.onboarding_title_2,
                    R.string.onboarding_desc_2,
                    R.drawable.onboarding_2,
                    null,
                    2132017461
                ),
                2131558604
            ),
            CommonOnboardingFragment.newInstance(
                OnboardingPage(
                    R.string.onboarding_title_3,
                    R.string.onboarding_desc_3,
                    R.drawable.onboarding_3,
                    null,
                    2132017470
                ),
                2131558604
            )
        )
    }

    /**
     * Each read creates a new listener that forwards the possibly null revenue to the rating
     * prompt.
     */
    override val revenueListener: RevenueListener
        get() {
        return object : RevenueListener {
            override fun onRevenue(revenue: Double?) {
                AppHelper.showRatingPrompt(this@OnboardingActivity, revenue)
            }
        }
    }

    override fun createDesign(): OnboardingDesign {
        return OnboardingDesign(this).withColor(R.color.white)
    }

    /**
     * Called for each page as it scrolls. It hides the close button and moves it down 100 px, then
     * for pages within one page width of the centre (position -1 to 1) starts a 200 ms fade and
     * slide back after a 200 ms delay. Because this reset runs on every call, the animation
     * restarts while scrolling.
     */
    override fun setupPagerView(viewPager: ViewPager2) {
        viewPager.setPageTransformer { page, position ->
            val closeButton = page.findViewById<Button>(R.id.btn_close_onboarding)
            
            closeButton.alpha = 0f
            closeButton.translationY = 100f

            if (position >= -1 && position <= 1) {
                closeButton.animate()
                    .alpha(1f)
                    .translationY(0f)
                    .setStartDelay(200)
                    .setDuration(200)
            } else {
                // Pages further off screen keep the button hidden and moved down.
                closeButton.alpha = 0f
                closeButton.translationY = 100f
            }
        }
    }
}
