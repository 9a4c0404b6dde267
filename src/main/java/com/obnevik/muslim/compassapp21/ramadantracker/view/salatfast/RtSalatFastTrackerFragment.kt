/*
 * Keeps a day-by-day record of which prayers and whether the fast were performed, beside a
 * six-step prayer timeline for the first loaded city. refreshData loads the slider list on the
 * disk IO thread and then hands off to the main thread, where refreshPrayerTimes gathers the
 * timeline views, writes the city name and times, and colours the steps. A Timer started in
 * onViewCreated repeats that load and a server fetch every minute until onDestroyView cancels it.
 * Toggle buttons pass a copy-and-flip function through updateDayState to the view model, whose
 * LiveData then drives the calendar list, its scroll position and the timeline colours.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.view.salatfast

import android.annotation.SuppressLint
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.TextView
import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtFragmentSalatFastTrackerBinding
import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtItemDayBinding
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.obnevik.muslim.compassapp21.prayertimes.AppDatabase
import com.obnevik.muslim.compassapp21.prayertimes.R as PrayerTimesR
import com.obnevik.muslim.compassapp21.prayertimes.entity.PrayerTimeEntity
import com.obnevik.muslim.compassapp21.prayertimes.model.PrayerTimesSlider
import com.obnevik.muslim.compassapp21.prayertimes.service.ServerSyncService
import app.prayertimes.PrayerTimeUtils
import com.obnevik.muslim.compassapp21.ramadantracker.R
import com.obnevik.muslim.compassapp21.ramadantracker.util.BaseFragment
import extensions.setOnClick
import core.AppExecutors
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.DayItem
import java.util.Calendar
import java.util.Date
import java.util.Timer
import java.util.TimerTask

class RtSalatFastTrackerFragment : BaseFragment<RtFragmentSalatFastTrackerBinding>(
    R.layout.rt_fragment_salat_fast_tracker
) {

    /**
     * Starts empty in onViewCreated and is replaced by each load; index 0 is the only entry the
     * timeline reads.
     */
    private lateinit var prayerTimesSliderList: List<PrayerTimesSlider>
    /**
     * These three lists are filled in the same six-step order, so one index names the same prayer
     * in each.
     */
    private val timeViews: MutableList<TextView> = mutableListOf()
    private val iconLayouts: MutableList<View> = mutableListOf()
    private val lineViews: MutableList<View> = mutableListOf()

    private val viewModel: SalatFastViewModel by viewModels()
    private var timer: Timer? = null

    private fun refreshData() {

        // The list is assigned before the main-thread post, so notifyDataLoaded reads the freshly
        // loaded data.
        AppExecutors.getInstance().diskIO().execute {
            val list = SliderLoader.load(context)
            prayerTimesSliderList = list
            AppExecutors.getInstance().mainThread().execute {
                notifyDataLoaded()
            }
        }
    }

    private fun startPeriodicSync() {
        refreshData()
        // Each tick runs on the Timer's own thread, so refreshData still posts its UI work to the
        // main thread.
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                refreshData()
                ServerSyncService.fetchPrayerTimes(
                    context, AppDatabase.getInstance(context), true
                ) { isSuccess: Boolean ->
                    onSyncFinished(isSuccess)
                }
            }
        }

        // first run at the start of the next minute, then every minute
        val calendar = Calendar.getInstance()
        // For example, at second 45 the first tick waits 15000 ms; at second 0 it waits a full
        // 60000 ms.
        val currentSecond = calendar[Calendar.SECOND]
        val delayInMillis = (60 - currentSecond) * 1000L
        val timer = Timer()
        // Kept in a field so onDestroyView can cancel it.
        this.timer = timer
        timer.schedule(
            timerTask,
            delayInMillis,
            60000L
        )
    }

    private fun onSyncFinished(isSuccess: Boolean) {}

    private fun notifyDataLoaded() {
        refreshPrayerTimes()
    }

    private fun setupToolbar() {
        binding.toolbar.backLayout.setOnClick { v -> navigateBack(v) }
        binding.toolbar.title.setText(getString(R.string.rt_salah_fasting_tracker))
    }

    private fun navigateBack(view: View) {
        findNavController().popBackStack()
    }

    private fun setupClickListeners() {
        with(binding) {
            btnBack.setOnClickListener { view: View -> onBackClicked(view) }
            btnFastPerformed.setOnClick { view: View -> onFastPerformedClick(view) }
            btnFajrPerformed.setOnClick { view: View -> onFajrClick(view) }
            btnDhuhrPerformed.setOnClick { view: View -> onDhuhrClick(view) }
            btnAsrPerformed.setOnClick { view: View -> onAsrClick(view) }
            btnMaghribPerformed.setOnClick { view: View -> onMaghribClick(view) }
            btnIshaPerformed.setOnClick { view: View -> onIshaClick(view) }
            btnDatePrevious.setOnClick { view: View -> onPreviousDateClick(view) }
            btnDateNext.setOnClick { view: View -> onNextDateClick(view) }
        }
    }

    private fun onBackClicked(view: View) {
        findNavController().popBackStack()
    }

    private fun onFastPerformedClick(view: View) {
        // Each toggle flips one flag on a copy of the day, so pressing the same button twice
        // restores the previous state.
        updateDayState { day -> day.copy(fastPerformed = !day.fastPerformed) }
    }

    private fun onFajrClick(view: View) {
        updateDayState { day -> day.copy(fajrPerformed = !day.fajrPerformed) }
    }

    private fun onDhuhrClick(view: View) {
        updateDayState { day -> day.copy(dhuhrPerformed = !day.dhuhrPerformed) }
    }

    private fun onAsrClick(view: View) {
        updateDayState { day -> day.copy(asrPerformed = !day.asrPerformed) }
    }

    private fun onMaghribClick(view: View) {
        updateDayState { day -> day.copy(maghribPerformed = !day.maghribPerformed) }
    }

    private fun onIshaClick(view: View) {
        updateDayState { day -> day.copy(ishaPerformed = !day.ishaPerformed) }
    }

    private fun updateDayState(transform: (DayItem) -> DayItem) {
        // With no stored day, a blank DayItem for the selected date is used; selectedDate must
        // already hold a value, or the !! throws.
        val currentDay = viewModel.selectedDay.value ?: DayItem(
            date = viewModel.selectedDate.value!!
        )
        val updatedDay = transform(currentDay)
        viewModel.updateSelectedDay(updatedDay)
    }

    private fun setupTransportsObservers() {
        viewModel.selectedPosition.observe(viewLifecycleOwner) { position ->
            if (position != null) {
                val selectedDatePosition = position
                Log.d(
                    simpleName,
                    "onViewCreated: selectedDatePosition : $selectedDatePosition"
                )
                // The 500 ms delay gives the list time to receive its items before it scrolls to
                // the chosen row.
                binding.rvCalendar.postDelayed({ binding.rvCalendar.smoothScrollToPosition(selectedDatePosition) }, 500)
            }
        }

        viewModel.isLoading.observe(
            viewLifecycleOwner
        ) { isLoading ->
            if (isLoading != null) {
                // When loading ends, passing the full view count marks every step as selected; if
                // the views have not been collected yet, the loop has nothing to colour.
                if (!isLoading) {
                    updateTimeline(iconLayouts.size)
                } else {
                    refreshData()
                }
            }
        }
    }

    private fun onPreviousDateClick(view: View) {
        // The current date is passed with the offset, so the view model moves one day back from
        // the selected date.
        viewModel.shiftDate(-1,  viewModel.selectedDate.value!!)
    }

    private fun onNextDateClick(view: View) {
        viewModel.shiftDate(1,  viewModel.selectedDate.value!!)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        binding.viewModel = viewModel
        val database = AppDatabase.getInstance(
            context
        )
        ServerSyncService.queuePrayerTimesUpdate(context, database)
        // Set before the timer starts, so any read before the first load finishes sees an empty
        // list rather than an uninitialised lateinit.
        prayerTimesSliderList = ArrayList()
        startPeriodicSync()
        setupClickListeners()

        // The adapter starts empty and is filled by the daysWorships observer; tapping a row only
        // changes the selected date in the view model.
        val adapter = DayAdapterFactory.create(
            recyclerView = binding.rvCalendar,
            layoutRes = R.layout.rt_item_day,
            binder = { itemBinding, item, position -> bindDayItem(itemBinding, item, position) },
            dataList = emptyList(),
            onItemClick = { item, position, itemView -> viewModel.selectDate(item.date)
            }
        )

        viewModel.daysWorships.observe(viewLifecycleOwner) { days ->
            days?.let {
                // A null list is ignored, and the previous rows stay in place.
                adapter.submitList(it)
            }
            Log.d(simpleName, "daysWorships: $days")
        }
        setupTransportsObservers()

    }

    private fun bindDayItem(itemBinding: RtItemDayBinding, item: DayItem, position: Int) {
        itemBinding.item = item
        // The check mark follows the selected date: a new selection re-posts the day list, so
        // every row is bound again.
        updateTodayHighlight(item, itemBinding, viewModel.selectedDate.value)
    }

    private fun updateTodayHighlight(item: DayItem, binding: RtItemDayBinding, selectedDate: Date?) {
        selectedDate?.let {
            // Date equality compares exact millisecond values, so the mark shows only where both
            // dates hold the same instant.
            val isToday = item.date == selectedDate
            binding.checkMark.visibility = if (isToday) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun collectViewReferences() {
        // Clearing first stops the lists from growing on each per-minute refresh, which would
        // break the index pairing with lineViews.
        timeViews.clear()
        iconLayouts.clear()
        lineViews.clear()

        binding.apply {
            timeViews.add(fajrTime)
            timeViews.add(sunriseTime)
            timeViews.add(dhuhrTime)
            timeViews.add(asrTime)
            timeViews.add(maghribTime)
            timeViews.add(ishaTime)

            iconLayouts.add(fajrIconLayout)
            iconLayouts.add(sunriseIconLayout)
            iconLayouts.add(dhuhrIconLayout)
            iconLayouts.add(asrIconLayout)
            iconLayouts.add(maghribIconLayout)
            iconLayouts.add(ishaIconLayout)

            lineViews.add(fajrLine)
            lineViews.add(sunriseLine)
            lineViews.add(dhuhrLine)
            lineViews.add(asrLine)
            lineViews.add(maghribLine)
            lineViews.add(ishaLine)
        }
    }

    @SuppressLint("RestrictedApi", "ResourceAsColor")
    private fun bindPrayerTimes(
        targetTimes: PrayerTimeEntity,
        order: Int,
        sliderIdx: Int
    ) {
        // sliderIdx must be a valid index into the loaded list, or this throws before the context
        // check runs.
        val cityId = prayerTimesSliderList[sliderIdx].prayerTimesWithCityName.times.cityId
        val prayerTimeUtils = PrayerTimeUtils.getInstance(context)
        val numberTimeZone = prayerTimeUtils.getNumberTimeZone()
        // Leaves early once the fragment no longer has a context.
        context ?: return

        // Times are written only while the loading flag is true or not yet set; once it is false,
        // the observer colours the whole timeline instead.
        if (viewModel.isLoading.value == false) return
        targetTimes.bindToTextViews(timeViews)
        updateTimeline(order)
    }

    private fun updateTimeline(order: Int) {
        // Indexes lineViews with the same i, so both lists must be the same length, as
        // collectViewReferences ensures.
        for (i in iconLayouts.indices) {
            val icon = iconLayouts[i]
            val line = lineViews[i]
            // Steps before order are selected: for example, order 3 selects fajr, sunrise and
            // dhuhr, and leaves asr, maghrib and isha unselected.
            val colorRes = if (i < order) {
                PrayerTimesR.color.mym_pt_prayer_color_line_select
            } else {
                PrayerTimesR.color.mym_pt_prayer_color_line_unselect
            }
            val color = ContextCompat.getColor(requireContext(), colorRes)
            val bgRes = if (i < order) {
                PrayerTimesR.drawable.mym_pt_bg_select
            } else {
                PrayerTimesR.drawable.mym_pt_bg_unselect
            }
            icon.setBackgroundResource(bgRes)
            line.setBackgroundColor(color)
        }
    }

    private fun refreshPrayerTimes() {
        // Views are gathered again on each refresh, before the empty-list check, so updateTimeline
        // has views to colour even when no data has loaded.
        collectViewReferences()

        if (prayerTimesSliderList.isEmpty()) return

        val slider = prayerTimesSliderList[0]

        val prayerTimes = slider.prayerTimesWithCityName

        binding.cityName.text = prayerTimes.cityName

        val mainPrayer = prayerTimes.times
        // The returned order is the count of leading timeline steps shown as selected.
        val selectedIdx = mainPrayer.currentPrayerTimeOrder()
        bindPrayerTimes(mainPrayer, selectedIdx, 0)
    }

    override fun onDestroyView() {
        // The minute refresh stops with the view it draws on.
        timer?.cancel()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Each return to the screen triggers an immediate reload, without waiting for the next
        // timer tick.
        refreshData()
    }

    companion object
}
