package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

/**
 * State shared by the compass screens of one activity. The mode comes from the activity's
 * "cameraEnabled" extra, which reaches the view model as a default argument; missing, it is
 * compass mode, as the activity reads it.
 */
class CompassViewModel(private val state: SavedStateHandle) : ViewModel() {

    fun cameraEnabled(): LiveData<Boolean> = state.getLiveData(CAMERA_ENABLED, false)

    private companion object {
        const val CAMERA_ENABLED = "cameraEnabled"
    }
}
