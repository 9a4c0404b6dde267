/*
 * Shows a week-by-week pager for a pregnancy, driven by the last period start time kept in
 * PrtSharedPrefUtils. onViewCreated seeds default checklists into preferences, then either asks
 * for setup through a dialog or, when a start time exists, observes the activity-scoped view
 * model's weeks and fills the header. The first weeks emission builds the adapter and jumps to the
 * current week, while isWaitingForWeeks keeps later emissions from rebuilding it. Header progress
 * and the pager both count 42 weeks.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeek
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import app.ads.ActivityUtils
import databinding.PrtHomeBinding
import dialogs.ConfirmDialog
import viewmodels.PrtHomeViewModel
import listeners.OnConfirmListener

class PrtHomeFragment : Fragment() {

    private var binding: PrtHomeBinding? = null
    private val viewModel: PrtHomeViewModel by activityViewModels()

    /**
     * Set true each time a view is created and cleared after the first adapter setup, so only the
     * first weeks list per view builds an adapter.
     */
    private var isWaitingForWeeks = false

    /**
     * Raised just before the programmatic jump to the current week; the next onPageSelected clears
     * it. Both branches of that callback record the position in currentPage.
     */
    private var isScrollPending = false
    private var currentPage = -1

    private fun initDefaultPrefs() {
        if (ActivityUtils.isFragmentUnavailable(this)) return
        if (ActivityUtils.isContextUnavailable(context)) return

        // Each list is written only when its stored copy is empty, so saved edits survive, while a
        // list left empty is refilled on the next view creation.
        if (PrtSharedPrefUtils.getFirstTrimester().isEmpty()) {
            context?.let { PrtSharedPrefUtils.setFirstTrimester(PregnancyUtils.getFirstTrimesterList(it)) }
        }
        if (PrtSharedPrefUtils.getSecondTrimester().isEmpty()) {
            context?.let { PrtSharedPrefUtils.setSecondTrimester(PregnancyUtils.getSecondTrimesterList(it)) }
        }
        if (PrtSharedPrefUtils.getThirdTrimester().isEmpty()) {
            context?.let { PrtSharedPrefUtils.setThirdTrimester(PregnancyUtils.getThirdTrimesterList(it)) }
        }
        if (PrtSharedPrefUtils.getPregnancyShopping().isEmpty()) {
            context?.let { PrtSharedPrefUtils.setPregnancyShopping(PregnancyUtils.getPregnancyShoppingList(it)) }
        }
        if (PrtSharedPrefUtils.getNewBornShopping().isEmpty()) {
            context?.let { PrtSharedPrefUtils.setNewBornShopping(PregnancyUtils.getNewBornShoppingList(it)) }
        }
        if (PrtSharedPrefUtils.getBirthTypes().isEmpty()) {
            context?.let { PrtSharedPrefUtils.setBirthTypes(PregnancyUtils.getBirthTypeList(it)) }
        }
    }

    private fun scrollToCurrentWeek() {
        if (ActivityUtils.isFragmentUnavailable(this)) return
        if (ActivityUtils.isContextUnavailable(context)) return

        val lastPeriodStart = PrtSharedPrefUtils.getLastPeriodStartMs()
        val currentWeek = PregnancyUtils.getCurrentWeek(lastPeriodStart)
        // Pager positions start at 0 while week numbers start at 1, matching createFragment's
        // position + 1; week 12 lands on index 11, with no animation.
        binding?.weekPager?.setCurrentItem(currentWeek.toInt() - 1, false)
    }

    fun scrollToPage(page: Int) {
        if (ActivityUtils.isFragmentUnavailable(this)) return
        if (ActivityUtils.isContextUnavailable(context)) return

        // page is numbered like weeks, from 1: scrollToPage(1) shows index 0.
        val target = page - 1
        binding?.weekPager?.setCurrentItem(target, false)
    }

    private fun setupAdapter(weeks: List<PrtWeek>): Unit {
        if (ActivityUtils.isFragmentUnavailable(this)) return
        if (ActivityUtils.isContextUnavailable(context)) return
        if (!isWaitingForWeeks) return

        // Uses childFragmentManager and the view's lifecycle so the page fragments belong to this
        // fragment's current view.
        val adapter = WeekPagerAdapter(childFragmentManager, viewLifecycleOwner.lifecycle, weeks)
        binding?.weekPager?.adapter = adapter
        adapter.notifyDataSetChanged()
        binding?.weekPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                if (isScrollPending) {
                    isScrollPending = false
                    currentPage = position
                    return
                }
                currentPage = position
            }
        })

        // Set before scrolling so the selection the jump causes is told apart from a swipe by the
        // user.
        isScrollPending = true
        scrollToCurrentWeek()
        isWaitingForWeeks = false
    }

    private fun updateHeaderTexts(): Unit {
        if (ActivityUtils.isFragmentUnavailable(this)) return
        if (ActivityUtils.isContextUnavailable(context)) return

        val startMs = PrtSharedPrefUtils.getLastPeriodStartMs()
        val daysSince = PregnancyUtils.getDaysSince(startMs)
        // The total is 294 days; for example, 147 days since the start gives 50.0, shown as
        // progress 50, and anything past 294 days gives a value above 100.
        val totalDays = 42.0f * 7.0f
        val percent = (daysSince.toFloat() / totalDays.toFloat()) * 100.0f

        context?.let { binding?.titleText?.text = PregnancyUtils.getWeekTitle(it, startMs) }
        context?.let { binding?.subtitleText?.text = PregnancyUtils.getWeekSubtitle(it, startMs) }

        // post queues the update on the progress bar's message queue instead of setting it during
        // this call.
        binding?.progressBar?.post { binding?.progressBar?.progress = percent.toInt() }
    }

    private fun observeWeeks(): Unit {
        if (context == null) return

        // refresh runs before the observer is attached; null emissions are skipped and any list
        // goes to setupAdapter, which ignores it once the adapter exists.
        viewModel.refresh()
        viewModel.weeks.observe(viewLifecycleOwner) { weeks ->
            weeks?.let { week ->
                setupAdapter(week)
            }
        }
    }

    private fun showSetupDialog(): Unit {
        if (ActivityUtils.isActivityUnavailable(activity)) return
        val dialog = activity?.let {
            ConfirmDialog(it, object : OnConfirmListener {
                override fun onConfirm() {
                    // The start time is read again on confirm: if it is still unset, a back press
                    // leaves this screen instead of showing a pager with no data.
                    if (PrtSharedPrefUtils.getLastPeriodStartMs() > 0L) {
                        observeWeeks()
                        updateHeaderTexts()
                    } else {
                        activity?.onBackPressed()
                    }
                }
            })
        }
        dialog?.showDialog()
    }

    private fun loadHomeData(): Unit {
        if (ActivityUtils.isContextUnavailable(context)) return

        val lastPeriodStart = PrtSharedPrefUtils.getLastPeriodStartMs()
        // A zero or negative start time counts as not set up.
        if (lastPeriodStart <= 0L) {
            showSetupDialog()
        } else {
            observeWeeks()
            updateHeaderTexts()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = PrtHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?): Unit {
        super.onViewCreated(view, savedInstanceState)
        // Reset before loading so the weeks observer may build the adapter once for this new view.
        isWaitingForWeeks = true
        initDefaultPrefs()
        loadHomeData()
    }

    /**
     * Always reports 42 pages, whatever the size of weeks; a position beyond the list, or a null
     * list, gets a default PrtWeek.
     */
    class WeekPagerAdapter(
        fragmentManager: FragmentManager, lifecycle: Lifecycle, var weeks: List<PrtWeek>?
    ) : FragmentStateAdapter(fragmentManager, lifecycle) {

        override fun getItemCount(): Int {
            return 42
        }

        override fun createFragment(position: Int): Fragment {
            val week = weeks?.let {
                if (it.size > position) it[position] else PrtWeek()
            } ?: PrtWeek()
            // The week number passed on starts at 1, so position 0 becomes week 1.
            return PrtWeekFragment.newInstance(position + 1, week)
        }

    }
}
