package com.obnevik.muslim.compassapp21.colorcallscreen.fragment

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.obnevik.muslim.compassapp21.colorcallscreen.activities.ColorCallScreenActivity

/**
 * A screen of the call screen's nav graph, hosted by ColorCallScreenActivity.
 */
abstract class BaseFragment : Fragment() {

    fun getCallScreenActivity(): ColorCallScreenActivity = requireActivity() as ColorCallScreenActivity

    fun getNavController(): NavController = getCallScreenActivity().navController
}
