package com.obnevik.muslim.compassapp21.womensection.view

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obnevik.muslim.compassapp21.womensection.data.model.WsContent
import com.obnevik.muslim.compassapp21.womensection.data.repository.WsRepository

/**
 * Shared by the women section's screens (activity scope): the topics from the repository and the
 * topic the reader shows.
 */
class WomenSectionViewModel(application: Application) : AndroidViewModel(application) {

    val items: List<WsContent> = WsRepository(application).getContents()

    private val selectedContent = MutableLiveData<WsContent>()
    val contentLiveData: LiveData<WsContent> get() = selectedContent

    fun selectContent(item: WsContent) {
        selectedContent.value = item
    }
}
