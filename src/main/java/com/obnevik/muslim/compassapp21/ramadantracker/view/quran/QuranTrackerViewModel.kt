/*
 * Builds the juz list from the stored read marks on the disk executor and republishes it after
 * each toggle. A toggle deletes or inserts the row for that juz number according to the passed
 * item's completed flag, then reloads the whole list from the store.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.view.quran

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obnevik.muslim.compassapp21.ramadantracker.data.local.RtDatabase
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtJuz
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtJuzItem
import core.AppExecutors

/**
 * The Quran tracker's view model: the 30 juz with their read marks from RtDatabase, and the toggle
 * that stores a mark.
 */
class QuranTrackerViewModel(application: Application) : AndroidViewModel(application) {

    private val juzDao = RtDatabase.getDatabase(application).getTrackerDao()

    private val _juzList = MutableLiveData<List<RtJuzItem>>()
    val juzList: LiveData<List<RtJuzItem>> get() = _juzList

    init {
        AppExecutors.getInstance().diskIO().execute { load() }
    }

    fun toggleJuz(juz: RtJuzItem) {
        AppExecutors.getInstance().diskIO().execute {
            if (juz.isCompleted()) {
                juzDao.deleteByNumber(juz.number)
            } else {
                juzDao.insert(RtJuz(number = juz.number))
            }
            load()
        }
    }

    private fun load() {
        val read = juzDao.getAll().map { it.number }.toSet()
        // postValue is used because this runs on the disk executor. For example, stored numbers
        // {1, 2} give juz 1 and 2 completed and 3 to 30 not. Stored numbers outside 1 to 30 are
        // ignored, and duplicate rows collapse in the set.
        _juzList.postValue((1..JUZ_COUNT).map { RtJuzItem(it, it in read) })
    }

    companion object {
        const val JUZ_COUNT = 30
    }
}
