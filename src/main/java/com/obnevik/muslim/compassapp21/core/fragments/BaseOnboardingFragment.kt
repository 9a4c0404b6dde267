/*
 * Base for onboarding pages hosted by BaseOnboardingActivity; goToNextPage casts the host and
 * delegates to it, so any other host makes the cast throw.
 */
package com.obnevik.muslim.compassapp21.core.fragments

import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.core.activities.BaseOnboardingActivity

abstract class BaseOnboardingFragment : Fragment() {
    fun goToNextPage() {
        val activity = activity as BaseOnboardingActivity
        activity.goToNextPage()
    }

    abstract fun onNavigationStateChanged(isLastPage: Boolean, navigationEnabled: Boolean)
}
