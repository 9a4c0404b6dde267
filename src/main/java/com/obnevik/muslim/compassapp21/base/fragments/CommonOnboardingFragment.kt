/*
 * Onboarding page fragment that reads an OnboardingPage and an optional layout id from its
 * arguments, inflates that layout (or fragment_base_onboarding when none is given), then binds the
 * tutorial_* views so the host can drive them. The host activity later calls updateNavigation to
 * switch between a loading indicator and the button. The lateinit designOnboarding must be
 * assigned before onViewCreated runs, and the host must be a BaseOnboardingActivity.
 */
package com.obnevik.muslim.compassapp21.base.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.obnevik.muslim.compassapp21.base.R
import com.obnevik.muslim.compassapp21.base.activities.BaseOnboardingActivity
import com.obnevik.muslim.compassapp21.base.configurations.OnboardingPage
import com.renmenex.dotsloading.linear.LoadingFady
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import app.ads.ActivityUtils

/**
 * A fragment representing a single step (page) in the onboarding
 */
open class CommonOnboardingFragment : BaseOnboardingFragment() {

    companion object {
    }

    /**
     * Stays null when there are no arguments or when the stored value is not an OnboardingPage.
     */
    var page: OnboardingPage? = null
    lateinit var designOnboarding: DesignOnboarding

    /**
     * Null or 0 both mean "use the default layout" in onCreateView.
     */
    var layoutId: Int? = null

    /**
     * Nullable because a custom layout may lack any of these ids; findViewById then yields null,
     * and every use goes through ?.
     */
    var pageContainer: View? = null
    var text1: TextView? = null
    var text2: TextView? = null
    var text3: TextView? = null
    var button: TextView? = null
    var loadingView: LoadingFady? = null
    var dotsIndicator: DotsIndicator? = null
    var lottieView: LottieAnimationView? = null
    var image: ImageView? = null


    /**
     * Example: navigationEnabled=false shows the loader and makes the button INVISIBLE, so it
     * keeps its space and the page does not shift; true hides the loader (GONE) and shows the
     * button. isLastPage is only logged.
     */
    override fun updateNavigation(isLastPage: Boolean, navigationEnabled: Boolean) {
        Log.d("OnboardTut", "isLastPage=$isLastPage, navigationEnabled=$navigationEnabled")

        // Leaves the views untouched when the activity is gone or is of another type.
        if (ActivityUtils.isActivityUnavailable(activity) || activity !is BaseOnboardingActivity) {
            return
        }

        loadingView?.visibility = if (!navigationEnabled) View.VISIBLE else View.GONE
        button?.visibility = if (!navigationEnabled) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Must run before updateNavigation can change anything, since until then every view reference
     * is null.
     */
    fun bindViews(view: View) {

        pageContainer = view.findViewById(R.id.tutorial_page_container)
        image = view.findViewById(R.id.tutorial_image)
        text1 = view.findViewById(R.id.tutorial_text_1)
        text2 = view.findViewById(R.id.tutorial_text_2)
        text3 = view.findViewById(R.id.tutorial_text_3)
        button = view.findViewById(R.id.tutorial_button)
        loadingView = view.findViewById(R.id.tutorial_loading)
        dotsIndicator = view.findViewById(R.id.tutorial_dots_indicator)
        lottieView = view.findViewById(R.id.tutorial_lottie_view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        if (arguments != null) {
            val bundle = requireArguments()
            // API 33 and later have a type-checked getParcelable; older versions use the untyped
            // call with a safe cast, so a value of the wrong type becomes null.
            page = if (Build.VERSION.SDK_INT >= 33) {
                bundle.getParcelable("onboardingPage", OnboardingPage::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getParcelable<Parcelable>("onboardingPage") as? OnboardingPage
            }

            // getInt returns 0 when the "layout" key is absent, which the check below turns into
            // the default layout.
            layoutId = requireArguments().getInt("layout")
        }

        if (layoutId == null || layoutId == 0) {
            layoutId = R.layout.fragment_base_onboarding
        }

        // Non-null here because the check above always assigns a value.
        return inflater.inflate(layoutId!!, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds views first, so later code in this method can use them.
        bindViews(view)
        (activity as BaseOnboardingActivity).onboardingConfig

        // Throws while designOnboarding has not been set
        designOnboarding
    }
}
