/*
 * Shows the saved favorites of one kind, hadith, dua or ayat, as pages in a ViewPager2 with
 * previous and next buttons. The kind is read from the activity-scoped view model and picks one
 * list setup. That setup attaches an adapter and observes the matching list, forwarding each
 * update to the adapter and to listEmptyCallback. A page-change callback shows or hides the
 * buttons for the current position.
 */
package com.obnevik.muslim.compassapp21.fragments.ayathadithdua

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.viewpager2.widget.ViewPager2
import com.obnevik.muslim.compassapp21.data.models.DuaHadithScreenType
import gd.AyatAdapter
import gd.DuaAdapter
import gd.HadithAdapter
import ui.animateHideLayout
import ui.animateShowLayout
import extensions.setOnClick
import analytics.trackClick
import qe.AyatHadithDuaFavoritesBinding
import te.DuaHadithViewModel

class AyatHadithDuaFavoritesFragment : Fragment() {

    private lateinit var binding: AyatHadithDuaFavoritesBinding
    private lateinit var type: DuaHadithScreenType
    private lateinit var adapterDua: DuaAdapter
    private lateinit var adapterHadith: HadithAdapter
    private lateinit var adapterAyat: AyatAdapter
    lateinit var listEmptyCallback: (Boolean) -> Unit

    /**
     * Scoped to the activity, so its type and lists are shared with any fragment of the same
     * activity.
     */
    val viewModel: DuaHadithViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = AyatHadithDuaFavoritesBinding.inflate(inflater)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the list setup below because each list observer calls it; true hides the
        // content, while false does nothing.
        listEmptyCallback = { showEmpty ->
            if (showEmpty) animateHideLayout(binding.layoutContent)
        }

        binding.appButtonBack.setOnClick {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The view model's type must already hold a value when the view is created, otherwise !!
        // throws NullPointerException.
        type = viewModel.type.value!!
        when (type) {
            DuaHadithScreenType.HADITH -> initHadithList()
            DuaHadithScreenType.DUA -> initDuaList()
            DuaHadithScreenType.AYAT -> initAyatList()
        }


        // The event name follows the type; for example, DUA gives dua_previous_click.
        binding.previousButton.trackClick("${type.name.lowercase()}_previous_click"){
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
        }

        binding.nextButton.trackClick("${type.name.lowercase()}_next_click"){
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        }

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                val itemCount = binding.viewPager.adapter?.itemCount ?: 0
                // Show each navigation button only when there is a page in that direction
                when {
                    // With 5 pages, position 0 hides previous and position 4 hides next, while
                    // positions 1 to 3 show both; with 0 or 1 pages, both are hidden.
                    listOf(0, 1).contains(itemCount) -> {
                        animateHideLayout(binding.previousButton)
                        animateHideLayout(binding.nextButton)
                    }
                    position == 0 -> {
                        animateHideLayout(binding.previousButton)
                        animateShowLayout(binding.nextButton)
                    }
                    position == itemCount - 1 -> {
                        animateShowLayout(binding.previousButton)
                        animateHideLayout(binding.nextButton)
                    }
                    else -> {
                        animateShowLayout(binding.previousButton)
                        animateShowLayout(binding.nextButton)
                    }
                }
            }
        })

    }

    fun initHadithList() {
        adapterHadith = HadithAdapter(AyatHadithDuaFragment.createCallback(viewModel, requireActivity(), type))
        binding.viewPager.adapter = adapterHadith
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; null
        // emissions are skipped, and an empty list reaches the empty callback.
        viewModel.hadiths.observe(viewLifecycleOwner) {
            it?.let {
                adapterHadith.submitList(it)
                listEmptyCallback(it.isEmpty())
            }
        }
    }

    fun initDuaList() {
        // Same flow as initHadithList, fed from the duas list.
        adapterDua = DuaAdapter(AyatHadithDuaFragment.createCallback(viewModel, requireActivity(), type))
        binding.viewPager.adapter = adapterDua
        viewModel.duas.observe(viewLifecycleOwner) {
            it?.let {
                adapterDua.submitList(it)
                listEmptyCallback(it.isEmpty())
            }
        }
    }

    fun initAyatList() {
        // Same flow as initHadithList, fed from the ayats list.
        adapterAyat = AyatAdapter(AyatHadithDuaFragment.createCallback(viewModel, requireActivity(), type))
        binding.viewPager.adapter = adapterAyat
        viewModel.ayats.observe(viewLifecycleOwner) {
            it?.let {
                adapterAyat.submitList(it)
                listEmptyCallback(it.isEmpty())
            }
        }
    }

}
