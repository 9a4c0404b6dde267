/*
 * Shows one pregnancy week as a page with baby, mother and advice tabs. newInstance packs the week
 * number and PrtWeek into the arguments, and onCreate reads them back. onCreateView inflates the
 * binding, wires the click handlers and restores the tab kept in the activity-scoped view model.
 * onViewCreated fills the header and image, then applies the tab and the week-edge button
 * visibility. A tab click stores the tab, swaps content and marks it seen, so that after all three
 * tabs the activity's showInterstitialThen runs; previous and next ask the parent PrtHomeFragment
 * to change page.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import callbacks.ShareCallback
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.activities.PregnancyTrackerActivity
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeek
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PregnancyUtils
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.WeekTabs
import databinding.FragmentPrtWeekBinding
import dialogs.ShareDialog
import extensions.setOnClick
import analytics.trackClick
import app.ads.ActivityUtils
import viewmodels.PrtWeekTabsViewModel
import viewmodels.PrtWeekViewModel
import java.util.Locale

class PrtWeekFragment : Fragment() {

    // Shared with the host activity so the selected tab survives page changes
    private val viewModelLazy by activityViewModels<PrtWeekTabsViewModel>()
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * does nothing while no view exists.
     */
    private var binding: FragmentPrtWeekBinding? = null
    private var viewModel: PrtWeekViewModel? = null
    private var week: PrtWeek? = null
    private var weekNumber: Int = 0
    /**
     * Null falls into the else branches below, so advice content is shown when no tab was ever
     * stored.
     */
    private var selectedTab: WeekTabs.Tab? = null

    /**
     * Each flag is set only by its own tab click, so repeated clicks on one tab count once;
     * maybeFinishTabs clears all three together.
     */
    private var babyTabSeen: Boolean = false
    private var motherTabSeen: Boolean = false
    private var adviceTabSeen: Boolean = false

    companion object {
        /**
         * The keys must match the ones read in onCreate; week may be null, and weekNumber is
         * expected in 1..42 by updateNavButtons.
         */
        fun newInstance(weekNumber: Int, week: PrtWeek?): PrtWeekFragment {
            val fragment = PrtWeekFragment()
            val args = Bundle()
            args.putInt("prt_week_number_name", weekNumber)
            args.putParcelable("prt_week_object_name", week)
            fragment.arguments = args
            return fragment
        }
    }

    private fun onFlowFinished() {
    }

    /**
     * The tab is stored in the shared view model before the views refresh, so other week pages
     * restore the same tab; both scroll positions go back to the top so new text starts at its
     * beginning.
     */
    private fun onBabyTabClick(view: View) {
        selectedTab = WeekTabs.Tab.BABY

        getViewModel().setSelectedTab(selectedTab!!)

        updateTabViews()
        babyTabSeen = true
        maybeFinishTabs()
        binding?.infoText?.scrollTo(0, 0)
        binding?.scrollView?.scrollTo(0, 0)
    }

    private fun onMotherTabClick(view: View) {
        selectedTab = WeekTabs.Tab.MOTHER

        getViewModel().setSelectedTab(selectedTab!!)

        updateTabViews()
        motherTabSeen = true
        maybeFinishTabs()
        binding?.infoText?.scrollTo(0, 0)
        binding?.scrollView?.scrollTo(0, 0)
    }

    private fun onAdviceTabClick(view: View) {
        selectedTab = WeekTabs.Tab.ADVICE

        getViewModel().setSelectedTab(selectedTab!!)

        updateTabViews()
        adviceTabSeen = true
        maybeFinishTabs()
        binding?.infoText?.scrollTo(0, 0)
        binding?.scrollView?.scrollTo(0, 0)
    }

    private fun onReadMoreClick(view: View) {
        showShareDialog()
    }

    private fun onPreviousClick(view: View) {
        showPreviousWeek()
    }

    private fun onNextClick(view: View) {
        showNextWeek()
    }

    /**
     * Passed to ShareDialog; finishing the share triggers nothing here.
     */
    class ResultCallback : ShareCallback {
        override fun onFinished() {
            // nothing
        }
    }

    /**
     * Exactly one of the three containers is visible and infoText gets the matching text; advice
     * text has its first letter raised, e.g. "eat well" becomes "Eat well".
     */
    private fun updateTabViews() {
        when (selectedTab) {
            WeekTabs.Tab.BABY -> {
                binding?.babyContent?.visibility = View.VISIBLE
                binding?.motherContent?.visibility = View.GONE
                binding?.adviceContent?.visibility = View.GONE
                binding?.infoText?.text = week?.babyInfo.toString()
            }

            WeekTabs.Tab.MOTHER -> {
                binding?.babyContent?.visibility = View.GONE
                binding?.motherContent?.visibility = View.VISIBLE
                binding?.adviceContent?.visibility = View.GONE
                binding?.infoText?.text = week?.momInfo.toString()
            }

            else -> {
                binding?.babyContent?.visibility = View.GONE
                binding?.motherContent?.visibility = View.GONE
                binding?.adviceContent?.visibility = View.VISIBLE
                binding?.infoText?.text = week?.checklist.toString().capitalizeFirst()
            }
        }
    }

    // Once all three tabs have been opened, let the activity run its flow and start counting again
    private fun maybeFinishTabs() {

        // When detached it returns early and the seen flags are kept for the next click.
        val act = activity ?: return

        // If the host is not a PregnancyTrackerActivity, the flags stay true and every later tab
        // click checks again.
        if (babyTabSeen && motherTabSeen && adviceTabSeen && act is PregnancyTrackerActivity) {

            act.showInterstitialThen { onFlowFinished() }

            // Cleared right after the request, so the next round needs three distinct tabs again;
            // e.g. baby, mother, baby, advice triggers on advice.
            babyTabSeen = false
            motherTabSeen = false
            adviceTabSeen = false
        }
    }

    /**
     * Week 1 hides previous and week 42 hides next; week 20 shows both, and week 0 would hide only
     * previous.
     */
    private fun updateNavButtons() {
        if (weekNumber <= 1) {
            binding?.previousButton?.visibility = View.GONE
        } else {
            binding?.previousButton?.visibility = View.VISIBLE
        }

        if (weekNumber >= 42) {
            binding?.nextButton?.visibility = View.GONE
        } else {
            binding?.nextButton?.visibility = View.VISIBLE
        }
    }

    private fun getViewModel(): PrtWeekTabsViewModel {
        return viewModelLazy
    }

    /**
     * Uses the same choice and formatting as updateTabViews, so the shared text matches what is
     * displayed.
     */
    private fun getTabContent(): String {
        return when (selectedTab) {
            WeekTabs.Tab.BABY -> week?.babyInfo.toString()
            WeekTabs.Tab.MOTHER -> week?.momInfo.toString()
            else -> week?.checklist.toString().capitalizeFirst()
        }
    }

    /**
     * Each title string takes the week number as its format argument.
     */
    private fun getTabTitle(): String {
        return when (selectedTab) {
            WeekTabs.Tab.BABY -> getString(R.string.prt_baby_at_week, weekNumber)
            WeekTabs.Tab.MOTHER -> getString(R.string.prt_mother_at_week, weekNumber)
            else -> getString(R.string.prt_advice_at_week, weekNumber)
        }
    }

    private fun showNextWeek() {
        // requireParentFragment throws IllegalStateException if this fragment has no parent; any
        // parent other than PrtHomeFragment is ignored.
        val p = requireParentFragment()
        if (p is PrtHomeFragment) {
            // No bounds check here; the last week is guarded only by the hidden next button.
            p.scrollToPage(weekNumber + 1)
        }
    }

    private fun showPreviousWeek() {
        val p = requireParentFragment()
        if (p is PrtHomeFragment) {
            p.scrollToPage(weekNumber - 1)
        }
    }

    private fun showShareDialog() {

        // Checked before requireActivity, which would throw once the fragment is detached.
        if (ActivityUtils.isActivityUnavailable(activity)) {
            return
        }

        val dialog = ShareDialog(
            requireActivity(),
            weekNumber,
            getTabContent(),
            getTabTitle(),
            ResultCallback()
        )
        dialog.show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // getInt returns 0 when the key is missing; requireArguments throws if no bundle was set.
        weekNumber = requireArguments().getInt("prt_week_number_name")

        val args = requireArguments()

        // API 33 and later use the typed overload; older versions fall back to the deprecated
        // untyped call.
        val parcelable: Parcelable? = if (Build.VERSION.SDK_INT >= 33) {
            args.getParcelable("prt_week_object_name", Parcelable::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelable<Parcelable>("prt_week_object_name")
        }

        // A missing entry gives null, while a Parcelable of another type throws
        // ClassCastException.
        week = parcelable as PrtWeek?
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentPrtWeekBinding.inflate(inflater, container, false)

        binding?.babyTab?.trackClick("pregnancy_baby_tab") { v ->
            onBabyTabClick(v)
        }

        binding?.motherTab?.trackClick("pregnancy_mother_tab") { v ->
            onMotherTabClick(v)
        }

        binding?.adviceTab?.trackClick("pregnancy_advice_tab") { v ->
            onAdviceTabClick(v)
        }

        binding?.readMoreButton?.trackClick("pregnancy_read_more") { v ->
            onReadMoreClick(v)
        }

        binding?.previousButton?.setOnClick {
            onPreviousClick(it)
        }

        binding?.nextButton?.setOnClick {
            onNextClick(it)
        }

        // Scoped to this fragment, unlike the activity-scoped tabs view model.
        val factory = ViewModelProvider(this)
        viewModel = factory.get(PrtWeekViewModel::class.java)

        // Restore the tab last selected in the activity scoped view model
        selectedTab = getViewModel().getSelectedTab().value
        return binding?.getRoot()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.weekNumberText?.text = getString(R.string.prt_week_number, weekNumber)

        binding?.weekImage?.setImageResource(
            PregnancyUtils.getWeekImage(weekNumber, PrtSharedPrefUtils.getBirthTypes())
        )

        binding?.infoText?.text = week?.babyInfo

        updateTabViews()

        // Hide previous at week 1 and next at week 42
        updateNavButtons()
    }

    /**
     * Only a lowercase first character changes, using the default locale; an empty string comes
     * back unchanged.
     */
    private fun String.capitalizeFirst(): String {
        return this.replaceFirstChar {
            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
        }
    }
}
