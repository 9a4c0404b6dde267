/*
 * Loads the category list and per-category background searches from the remote API for observing
 * screens. `categories` is a lifecycle-driven stream that emits a loading state, then success or
 * error. `bgs` is a plain holder that `searchBgs` fills, either from an in-memory cache or from a
 * network call on the IO dispatcher.
 */
package com.obnevik.muslim.compassapp21.colorcallscreen.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.obnevik.muslim.compassapp21.colorcallscreen.api.CSApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.AppClient
import network.BackgroundItem
import network.CategoryItem
import network.Resource

class CategoriesViewModel : ViewModel() {

    private val TAG = "MYM_ccs_catviewmodel"


    /**
     * The `liveData` builder runs this block when the LiveData first gains an active observer.
     * Loading is emitted first so observers can show progress before the request returns.
     */
    val categories: LiveData<Resource<List<CategoryItem>>> = liveData(Dispatchers.IO) {
        emit(Resource.loading())
        try {
            val response = AppClient.createService(CSApi::class.java).getCategories()
            if (response.isSuccessful) {
                val r = response.body()
                // A successful response with a null body still yields success, with null data.
                emit(Resource.success(r?.toList()))
            } else {
                emit(Resource.error(response.message().toString(), null))
            }

        } catch (e: Exception) {
            e.printStackTrace()
            // An exception without a message becomes an error with an empty message.
            emit(Resource.error(e.message ?: "", null))
        }
    }

    var bgs: MutableLiveData<List<BackgroundItem>?> = MutableLiveData<List<BackgroundItem>?>()


    // Results already fetched, keyed by (category id, query)
    private val resultMapCache: HashMap<Pair<Int, String>, List<BackgroundItem>> = HashMap()

    fun searchBgs(input: Pair<Int, String>) {
        // The lock guards only single map reads and writes, so two calls for the same key before
        // the first reply both hit the network.
        val r = synchronized(resultMapCache) { resultMapCache[input] }
        if (r == null) {
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    val response = AppClient.createService(CSApi::class.java).getBgs(input.first, input.second)
                    if (response.isSuccessful) {
                        val r = response.body()
                        // Failed, null-body or thrown requests are neither cached nor posted, so
                        // `bgs` keeps its previous list.
                        if (r != null) {
                            synchronized(resultMapCache) { resultMapCache[input] = r }
                            // This runs on an IO thread, so `postValue` is used instead of
                            // assigning `value`.
                            bgs.postValue(r)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            // Assigning `value` must happen on the main thread, so `searchBgs` must be called from
            // the main thread when the cache hits.
            bgs.value = r
        }

    }
}
