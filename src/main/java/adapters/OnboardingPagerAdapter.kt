package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.obnevik.muslim.compassapp21.core.fragments.BaseOnboardingFragment

/** The tutorial's pages for its ViewPager2. */
class OnboardingPagerAdapter(
    private val fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: List<BaseOnboardingFragment>,
) : FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]

    /**
     * The page at that position as the pager holds it (after a restore, the fragment that the
     * manager brought back under the pager's "f" + item id tag), or null outside the list.
     */
    fun getFragment(position: Int): BaseOnboardingFragment? =
        fragmentManager.findFragmentByTag("f${getItemId(position)}") as? BaseOnboardingFragment
            ?: fragments.getOrNull(position)
}
