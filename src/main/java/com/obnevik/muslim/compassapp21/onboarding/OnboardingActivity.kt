/*
 * Runs the onboarding flow on top of MyOnboarding, supplying the page count, the pager and the
 * activity class for each destination; page fragments are built from the OnboardingPages list.
 * onCreate must create the binding before any override that reads the lateinit binding runs.
 * Swiping is disabled, so pages change only through code such as prepareNavigation and the back
 * button. prepareNavigation hides the next button, and onPageSelectedIndex slides it back in once
 * the new page is selected.
 */
package com.obnevik.muslim.compassapp21.onboarding

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieAnimationView
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.activities.MainActivity
import com.obnevik.muslim.compassapp21.paywall.PaywallActivity
import com.github.welvato.MyOnboarding
import databinding.OnboardingBinding
import navigation.OnboardingDestination
import onboardingpages.OnboardingPagerAdapter
import onboardingpages.OnboardingPages

class OnboardingActivity : MyOnboarding() {

    private lateinit var binding: OnboardingBinding

    override fun getPageCount(): Int = OnboardingPages.getPages().size

    override fun getViewPager(): ViewPager2 = binding.viewPager

    override fun navigateToPage(index: Int) {
    }

    override fun onPageSelectedIndex(index: Int) {
        binding.setPageIndex(index)
        val slideInBottom = AnimationUtils.loadAnimation(this, R.anim.slide_in_bottom)
        binding.nextButton.startAnimation(slideInBottom)
        binding.nextButton.visibility = View.VISIBLE
    }

    /**
     * Only Paywall maps to PaywallActivity; every other destination opens MainActivity.
     */
    override fun getDestinationClass(destination: OnboardingDestination): Class<out AppCompatActivity> {
        return when (destination) {
            OnboardingDestination.Paywall -> PaywallActivity::class
            else -> MainActivity::class
        }.java
    }

    fun prepareNavigation() {
        binding.nextButton.visibility = View.INVISIBLE
        // The button stays hidden during the move and is shown again by onPageSelectedIndex.
        goToNextPage { } // Then, go to the next page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 3. Initialize Binding
        binding = DataBindingUtil.setContentView(this, R.layout.activity_onboarding)
        // Gives the layout's binding expressions access to this activity.
        binding.setActivity(this)

        val viewPager = binding.viewPager

        // This disables swiping to move between onboarding pages
        viewPager.setUserInputEnabled(false)

        // 4. Setup Adapter using the onboarding page data
        val adapter = OnboardingPagerAdapter(
            activity = this,
            fragments = OnboardingPages.getPages().map { data ->
                OnboardingPageFragment.newInstance(data)
            },
        )
        viewPager.adapter = adapter

        // 5. Setup Dots Indicator
        val indicator = binding.dotsIndicator
        indicator.f(viewPager)

        // 6. Navigation Logic
        binding.secondaryButton.setOnClickListener { goToPreviousPage() }
    }

    companion object {
        @JvmStatic
        @BindingAdapter("android:lottie")
            
        fun LottieAnimationView.setLottie(rawRes: Int) {
            setAnimation(rawRes)
        }

        @JvmStatic
        fun setPageTitle(textView: TextView, index: Int) {
           // The index must lie within the pages list, or the lookup throws
           // IndexOutOfBoundsException.
           textView.setText(OnboardingPages.getPages()[index].title)
        }
    }
}
