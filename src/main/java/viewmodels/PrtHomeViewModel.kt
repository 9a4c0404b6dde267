/*
 * Holds the week list for the home screen as LiveData. Nothing loads until refresh is called, and
 * refresh reads synchronously on the calling thread. That thread must be the main thread, because
 * refresh sets value.
 */
package viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeek
import com.obnevik.muslim.compassapp21.pregnancytracker.repository.PrtWeekRepository

/** The week texts of the device language, read from the assets by PrtWeekRepository. */
class PrtHomeViewModel(application: Application) : AndroidViewModel(application) {
    private val repository = PrtWeekRepository(application)
    private val _weeks = MutableLiveData<List<PrtWeek>>()
    val weeks: LiveData<List<PrtWeek>> = _weeks

    fun refresh() {
        _weeks.value = repository.getContents()
    }
}
