/*
 * Shows a pager of either hadith or dua entries, choosing the mode from the view model's type. The
 * dua category buttons and the previous/next buttons do not act directly: each hands a Runnable to
 * duaHadithAds.show, which decides when the real action runs. Choosing a mode installs a fresh
 * adapter, resets the pager to item 0 and starts an async Retrofit request whose response fills
 * that adapter. Because the Runnables and callbacks can fire after the view is gone, the deferred
 * steps check the context or activity first.
 */
package com.obnevik.muslim.compassapp21.fragments

import adapters.DuaAdapter
import adapters.HadithAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import collections.IterableUtils
import collections.ListSlicer
import com.obnevik.muslim.compassapp21.activities.MainActivity
import com.obnevik.muslim.compassapp21.ads.DuaHadithAds
import com.obnevik.muslim.compassapp21.data.api.GetDataService
import com.obnevik.muslim.compassapp21.data.models.DuaHadithScreenType
import com.obnevik.muslim.compassapp21.data.models.DuaType
import databinding.DuaHadithBinding
import delegates.ViewModelLazy
import analytics.trackClick
import extensions.hide
import extensions.show
import helpers.FragmentUtils
import helpers.UrlProvider
import network.ApiClient
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import viewmodels.DuaHadithViewModel

class DuaHadithFragment : Fragment() {

    private lateinit var binding: DuaHadithBinding
    private lateinit var navController: NavController
    private lateinit var type: DuaHadithScreenType
    private lateinit var duaHadithAds: DuaHadithAds
    private lateinit var adapterHadith: HadithAdapter
    private lateinit var adapterDua: DuaAdapter

    /**
     * The view model is resolved lazily from the fragment's arguments, so the first access throws
     * if the fragment was created without arguments.
     */
    private val viewModel: DuaHadithViewModel by ViewModelLazy(DuaHadithViewModel::class, ArgumentsProvider(this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DuaHadithBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = findNavController()
        // The type is read once here, but showDuaList and showHadith overwrite it later to track
        // the current mode.
        type = viewModel.type
        duaHadithAds = viewModel.ads


        // HADITH loads straight away, while DUA goes through openDuaTypes with DAILY, so the first
        // dua list is also routed through the ad call; any other value leaves the pager empty.
        when (type) {
            DuaHadithScreenType.HADITH -> showHadith()
            DuaHadithScreenType.DUA -> openDuaTypes(DuaType.DAILY)
            else -> {}
        }

        binding.appButtonBack.trackClick("dua_back_click") {
            onBackClick()
        }

        binding.dailyButton.trackClick("dua_daily_click") {
            openDuaTypes(DuaType.DAILY)
        }

        binding.afterButton.trackClick("dua_after_click") {
            openDuaTypes(DuaType.AFTER_SALAH)
        }

        binding.eveningButton.trackClick("dua_evening_click") {
            openDuaTypes(DuaType.EVENING)
        }

        binding.generalButton.trackClick("dua_general_click") {
            openDuaTypes(DuaType.GENERAL)
        }

        binding.morningButton.trackClick("dua_morning_click") {
            openDuaTypes(DuaType.MORNING)
        }

        // Paging uses the "inters_frequency_dua_hadith" key, whereas category buttons use
        // "inters_frequency_home".
        binding.previousButton.trackClick("dua_previous_click") {
            duaHadithAds.show(
                activity,
                Runnable { previousPage() },
                "inters_frequency_dua_hadith",
                false
            )
        }

        binding.nextButton.trackClick("dua_next_click") {
            duaHadithAds.show(
                activity,
                Runnable { nextPage() },
                "inters_frequency_dua_hadith",
                false
            )
        }
    }

    private fun onBackClick() {
        navController.navigateUp()
    }

    private fun previousPage() {
        // The Runnable may run after the ad, possibly once the fragment is detached, so binding is
        // touched only while a context exists.
        if (FragmentUtils.isContextUnavailable(context)) return
        binding.pager.setCurrentItem(
            binding.pager.currentItem - 1,
            true
        )
    }

    private fun nextPage() {
        if (FragmentUtils.isContextUnavailable(context)) return
        binding.pager.setCurrentItem(
            binding.pager.currentItem + 1,
            true
        )
    }

    private fun openDuaTypes(type: DuaType) {
        // This is null when the fragment is detached, which isActivityUnavailable catches before
        // the ad call.
        val activity = activity as MainActivity?
        if (FragmentUtils.isActivityUnavailable(activity)) return
        duaHadithAds.show(
            activity,
            Runnable { showDuaList(type) },
            "inters_frequency_home",
            false
        )
    }

    /**
     * Every category choice replaces the adapter, so entries from the previous category are not
     * kept.
     */
    private fun showDuaList(duaType: DuaType) {
        if (FragmentUtils.isContextUnavailable(context)) return
        type = DuaHadithScreenType.DUA
        binding.horizontalScrollView.show()
        binding.headerImage.setImageResource(2131231361)
        binding.headerTitle.text = getString(2132017587)
        adapterDua = DuaAdapter()
        binding.pager.adapter = adapterDua
        binding.pager.setCurrentItem(0, false)
        // The request uses the enum's s value as the category slug.
        loadDuas(duaType.s)
    }

    private fun loadDuas(slug: String) {
        // requireContext throws if detached; if the client or service comes back null, the safe
        // calls skip the request silently.
        val retrofit = ApiClient.retrofit(UrlProvider.url(requireContext()))
        val service = retrofit?.create(GetDataService::class.java)
        val call = service?.getModelDua(slug)

        // The adapter is captured now, so a late response fills the adapter created for this
        // request even if another category has since replaced adapterDua.
        val adapter = adapterDua
        call?.enqueue(object : Callback<List<Any>> {
            override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
                if (response.isSuccessful) {
                    response.body()?.let { dummies ->
                        val items = ListSlicer.take(IterableUtils.toList(dummies), 20)
                        adapter.setItems(items)
                    }
                }
            }

            // A failed request changes nothing, leaving the freshly installed, empty adapter in
            // place.
            override fun onFailure(call: Call<List<Any>>, t: Throwable) {}
        })
    }

    private fun showHadith() {
        type = DuaHadithScreenType.HADITH
        // Hadith mode hides the row of dua category buttons.
        binding.horizontalScrollView.hide()
        binding.headerImage.setImageResource(2131231372)
        binding.headerTitle.text = getString(2132017589)
        adapterHadith = HadithAdapter()
        binding.pager.adapter = adapterHadith
        binding.pager.setCurrentItem(0, false)
        loadHadith()
    }

    private fun loadHadith() {
        val retrofit = ApiClient.retrofit(UrlProvider.url(requireContext()))
        val service = retrofit?.create(GetDataService::class.java)
        val call = service?.getModelHadith()

        call?.enqueue(object : Callback<List<Any>> {
            override fun onResponse(call: Call<List<Any>>, response: Response<List<Any>>) {
                if (response.isSuccessful) {
                    response.body()?.let { dummies ->
                        if (FragmentUtils.isContextUnavailable(context)) return

                        val items = ListSlicer.take(IterableUtils.toList(dummies), 20)
                        // adapterHadith is read when the response arrives, not when the request
                        // was made.
                        adapterHadith.setItems(items)
                    }
                }
            }

            override fun onFailure(call: Call<List<Any>>, t: Throwable) {}
        })
    }
}
