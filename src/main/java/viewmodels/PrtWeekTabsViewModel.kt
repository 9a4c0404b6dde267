package viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.WeekTabs

/** The tab chosen on any week page, kept for the activity so that every page opens on it. */
class PrtWeekTabsViewModel : ViewModel() {
    private val selectedTab = MutableLiveData<WeekTabs.Tab>()

    fun setSelectedTab(tab: WeekTabs.Tab) {
        selectedTab.value = tab
    }

    fun getSelectedTab(): LiveData<WeekTabs.Tab> = selectedTab
}
