package com.obnevik.muslim.compassapp21.ramadantracker.view.salatfast

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obnevik.muslim.compassapp21.ramadantracker.data.local.RtDatabase
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtWorshipLog
import core.AppExecutors
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.DayItem
import java.util.Calendar
import java.util.Date

/**
 * The salat and fast tracker's state: the chosen day (today at first), its stored marks, and the
 * days of its month for the date strip. Marks are stored per day in RtDatabase.
 */
class SalatFastViewModel(application: Application) : AndroidViewModel(application) {

    private val worshipDao = RtDatabase.getDatabase(application).getWorshipDao()

    private val _selectedDate = MutableLiveData<Date>()
    val selectedDate: LiveData<Date> get() = _selectedDate

    private val _selectedDay = MutableLiveData<DayItem?>()
    val selectedDay: LiveData<DayItem?> get() = _selectedDay

    private val _selectedPosition = MutableLiveData<Int?>()
    val selectedPosition: LiveData<Int?> get() = _selectedPosition

    /** True while the chosen day is today: its prayer timeline follows the clock. */
    private val _isLoading = MutableLiveData<Boolean?>()
    val isLoading: LiveData<Boolean?> get() = _isLoading

    private val _daysWorships = MutableLiveData<List<DayItem>>()
    val daysWorships: LiveData<List<DayItem>> get() = _daysWorships

    init {
        selectDate(Date())
    }

    fun selectDate(date: Date) {
        val day = startOfDay(date)
        _selectedDate.value = day
        // Until the stored marks arrive, a toggle starts from a blank day of this date.
        _selectedDay.value = null
        _isLoading.value = day == startOfDay(Date())
        AppExecutors.getInstance().diskIO().execute { loadMonth(day) }
    }

    fun shiftDate(days: Int, from: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = from
        calendar.add(Calendar.DATE, days)
        selectDate(calendar.time)
    }

    fun updateSelectedDay(day: DayItem) {
        _selectedDay.value = day
        AppExecutors.getInstance().diskIO().execute {
            val stored = worshipDao.getByDate(day.date.time)
            val log = RtWorshipLog(
                    roomId = stored?.roomId ?: 0,
                    date = day.date.time,
                    fajr = day.fajrPerformed,
                    dhuhr = day.dhuhrPerformed,
                    asr = day.asrPerformed,
                    maghrib = day.maghribPerformed,
                    isha = day.ishaPerformed,
                    fasting = day.fastPerformed
            )
            if (stored == null) worshipDao.insert(log) else worshipDao.update(log)
            loadMonth(day.date)
        }
    }

    /** Reads the stored marks of the month of day (on the disk executor) and posts the strip. */
    private fun loadMonth(day: Date) {
        val calendar = Calendar.getInstance()
        calendar.time = day
        calendar.set(Calendar.DAY_OF_MONTH, 1)
        val from = calendar.timeInMillis
        val count = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        calendar.add(Calendar.MONTH, 1)
        val logs = worshipDao.getBetween(from, calendar.timeInMillis).associateBy { it.date }
        calendar.timeInMillis = from
        val days = ArrayList<DayItem>(count)
        for (i in 0 until count) {
            val date = calendar.time
            days.add(logs[date.time]?.toDayItem() ?: DayItem(date = date))
            calendar.add(Calendar.DATE, 1)
        }
        val position = days.indexOfFirst { it.date == day }
        AppExecutors.getInstance().mainThread().execute {
            // A later selection wins: an older month load is dropped.
            if (_selectedDate.value != day) return@execute
            _selectedDay.value = days[position]
            _daysWorships.value = days
            _selectedPosition.value = position
        }
    }

    private fun RtWorshipLog.toDayItem() = DayItem(
            date = Date(date),
            fastPerformed = fasting,
            fajrPerformed = fajr,
            dhuhrPerformed = dhuhr,
            asrPerformed = asr,
            maghribPerformed = maghrib,
            ishaPerformed = isha
    )

    companion object {
        fun startOfDay(date: Date): Date {
            val calendar = Calendar.getInstance()
            calendar.time = date
            calendar.set(Calendar.HOUR_OF_DAY, 0)
            calendar.set(Calendar.MINUTE, 0)
            calendar.set(Calendar.SECOND, 0)
            calendar.set(Calendar.MILLISECOND, 0)
            return calendar.time
        }
    }
}
