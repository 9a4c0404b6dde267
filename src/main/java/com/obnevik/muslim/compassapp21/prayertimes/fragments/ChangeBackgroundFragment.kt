/*
 * Fetches a list of background entries from the REST service and hands them to a recycler view
 * adapter, along with the prayerTimesType argument. onCreate reads that argument and builds the
 * adapter, onCreateView inflates the binding, and onViewCreated logs a screen event, wires the
 * back button, attaches the adapter and starts the load. The adapter and binding must exist before
 * onViewCreated runs, since both are lateinit.
 */
package com.obnevik.muslim.compassapp21.prayertimes.fragments

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.prayertimes.api.RestInterface
import com.obnevik.muslim.compassapp21.prayertimes.model.IslamicBackground
import utils.isUnavailable
import analytics.trackClick
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import adapters.BackgroundsAdapter
import analytics.AnalyticsHelper
import network.ApiClient
import prayerbinding.FragmentChangeBackgroundBinding
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ChangeBackgroundFragment : Fragment() {
    private lateinit var binding: FragmentChangeBackgroundBinding

    private lateinit var adapter: BackgroundsAdapter

    private lateinit var prayerTimesType: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the argument is absent, the safe call gives null and toString() turns it into the
        // text "null", so prayerTimesType is always initialised.
        prayerTimesType = arguments?.getString("prayerTimesType").toString()
        // The adapter is built before the view exists, so onViewCreated can attach it and the
        // network callback can update it later.
        adapter = BackgroundsAdapter(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChangeBackgroundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        AnalyticsHelper.logEvent(requireContext(), "remember_change_background_screen_seen")

        binding.backLayout.trackClick("back_button_click") { onBackClick(it) }
        binding.recyclerView.adapter = adapter

        loadIslamicBackgrounds()
    }

    fun loadIslamicBackgrounds() {
        // Retrofit's enqueue runs the request off the calling thread and, on Android, delivers
        // callbacks on the main thread, where the adapter can be updated.
        CoroutineScope(Dispatchers.Main).launch {
            val apiService = ApiClient.retrofit(context).create(
                RestInterface::class.java
            )
            val call = apiService.getIslamicBackgrounds()
            call.enqueue(object : Callback<List<IslamicBackground>> {
                override fun onResponse(
                    call: Call<List<IslamicBackground>>,
                    response: Response<List<IslamicBackground>>
                ) {
                    // Non-2xx responses and null bodies leave the adapter untouched, and nothing
                    // is shown to the user.
                    if (response.isSuccessful) {
                        val islamicBackgrounds = response.body()
                        if (islamicBackgrounds != null) {
                            adapter.updateBackgrounds(islamicBackgrounds, prayerTimesType)
                        }
                    }
                }

                override fun onFailure(call: Call<List<IslamicBackground>>, t: Throwable) {
                    // Failures are only written to the debug log.
                    Log.d("onResponse: %s", t.message.toString())
                }
            })
        }
    }

    private fun onBackClick(it: View) {
        // Returns early, without popping, while isUnavailable is true.
        if (isUnavailable) return

        // If the fragment is detached, activity is null and nothing is popped.
        activity?.supportFragmentManager?.popBackStack()
    }
}
