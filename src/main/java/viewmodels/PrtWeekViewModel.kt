package viewmodels

import androidx.lifecycle.ViewModel

/** The week page's own scope; what the page shows comes from its arguments and the tab model. */
class PrtWeekViewModel : ViewModel()
