package com.obnevik.muslim.compassapp21.pregnancytracker.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtToDoList
import com.obnevik.muslim.compassapp21.pregnancytracker.utilities.PrtSharedPrefUtils
import common.OnItemClickListener
import adapters.ToDoAdapter
import analytics.trackClick
import databinding.TodoFragmentBinding
import subscription.SubscriptionManager

class PrtTodoFragment : Fragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView. Every access uses safe calls, so any UI
     * update made while it is null does nothing.
     */
    var binding: TodoFragmentBinding? = null
    /**
     * Each adapter is created in onViewCreated. Until then it is null, and the matching toggle
     * method returns without doing anything.
     */
    private var firstTrimesterAdapter: ToDoAdapter? = null
    private var secondTrimesterAdapter: ToDoAdapter? = null
    private var thirdTrimesterAdapter: ToDoAdapter? = null
    private var shoppingAdapter: ToDoAdapter? = null
    private var newBornAdapter: ToDoAdapter? = null

    /**
     * All flags start false. The first header tap sets a flag to true, which shows the list and
     * sets the close arrow. The flags are fragment fields and are not reset in onDestroyView.
     */
    private var firstSectionExpanded = false
    private var secondSectionExpanded = false
    private var thirdSectionExpanded = false
    private var shoppingSectionExpanded = false
    private var newBornSectionExpanded = false

    /**
     * The list passed in is the instance given to firstTrimesterAdapter in onViewCreated. The
     * whole list is saved, so the flipped item must be an element of it for the change to persist.
     * A negative position is ignored, and so is a position for which getItem returns null.
     */
    private fun toggleFirstTrimesterItem(list: List<PrtToDoList>, position: Int) {
        if (position < 0) return

        val adapter = firstTrimesterAdapter ?: return
        val item = adapter.getItem(position) ?: return

        // The !! means a null selected throws a NullPointerException instead of being treated as
        // false.
        item.selected = !item.selected!!
        firstTrimesterAdapter!!.updateItem(position, item)

        // Persist updated list
        PrtSharedPrefUtils.setFirstTrimester(ArrayList(list))
        updateFirstTrimesterBackground()
    }

    /**
     * Works like toggleFirstTrimesterItem, but saves through setNewBornShopping.
     */
    private fun toggleNewBornItem(list: List<PrtToDoList>, position: Int) {
        if (position < 0) return

        val adapter = newBornAdapter ?: return
        val item = adapter.getItem(position) ?: return

        item.selected = !item.selected!!
        newBornAdapter!!.updateItem(position, item)

        // Persist updated list
        PrtSharedPrefUtils.setNewBornShopping(ArrayList(list))
        // When the user is not subscribed, this only re-applies the lock icon and leaves the
        // background unchanged.
        updateNewBornBackground()
    }

    /**
     * Works like the other item toggles. Items are saved with setPregnancyShopping before
     * updateShoppingBackground reads them back.
     */
    private fun toggleShoppingItem(list: List<PrtToDoList>, position: Int) {
        if (position < 0) return

        val adapter = shoppingAdapter ?: return
        val item = adapter.getItem(position) ?: return

        item.selected = !item.selected!!
        shoppingAdapter!!.updateItem(position, item)
        PrtSharedPrefUtils.setPregnancyShopping(ArrayList(list))
        updateShoppingBackground()
    }

    /**
     * Works like toggleFirstTrimesterItem, but uses the second-trimester adapter and store.
     */
    private fun toggleSecondTrimesterItem(list: List<PrtToDoList>, position: Int) {
        if (position < 0) return

        val adapter = secondTrimesterAdapter ?: return
        val item = adapter.getItem(position) ?: return

        item.selected = !item.selected!!
        secondTrimesterAdapter!!.updateItem(position, item)
        PrtSharedPrefUtils.setSecondTrimester(ArrayList(list))
        updateSecondTrimesterBackground()
    }

    /**
     * Works like toggleFirstTrimesterItem, but uses the third-trimester adapter and store.
     */
    private fun toggleThirdTrimesterItem(list: List<PrtToDoList>, position: Int) {
        if (position < 0) return

        val adapter = thirdTrimesterAdapter ?: return
        val item = adapter.getItem(position) ?: return

        item.selected = !item.selected!!
        thirdTrimesterAdapter!!.updateItem(position, item)
        // persist changes
        PrtSharedPrefUtils.setThirdTrimester(ArrayList(list))
        updateThirdTrimesterBackground()
    }

    /**
     * Compares the number of selected items with the total. With 5 items and 5 selected, the
     * header gets the all-done drawable; with 4 selected, it gets the plain one. An empty list
     * gives 0 == 0, which also counts as all done.
     */
    private fun updateFirstTrimesterBackground() {
        val firstTrimesterList = PrtSharedPrefUtils.getFirstTrimester()
        // Comparing with == true counts an item whose selected is null as not done.
        val filteredList = firstTrimesterList.filter { it.selected == true }
        if (firstTrimesterList.size == filteredList.size)
            binding?.firstTrimesterLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester_all_done)
        else
            binding?.firstTrimesterLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester)
    }

    private fun updateNewBornBackground() {
        // Unsubscribed users get the lock icon on the arrow, and the method returns before any
        // background is chosen.
        if (!SubscriptionManager.isSubscribed()) {
            binding?.newBornArrow?.setImageResource(R.drawable.prt_ic_lock)
            return
        }
        val newBornList = PrtSharedPrefUtils.getNewBornShopping()
        val filteredList = newBornList.filter { it.selected == true }
        if (newBornList.size == filteredList.size)
            binding?.newBornLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester_all_done)
        else
            binding?.newBornLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester)
    }

    private fun updateShoppingBackground() {
        // Same gate as updateNewBornBackground, applied to the shopping arrow.
        if (!SubscriptionManager.isSubscribed()) {
            binding?.shoppingArrow?.setImageResource(R.drawable.prt_ic_lock)
            return
        }
        val shoppingList = PrtSharedPrefUtils.getPregnancyShopping()
        val filteredList = shoppingList.filter { it.selected == true }
        if (shoppingList.size == filteredList.size)
            binding?.shoppingLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester_all_done)
        else
            binding?.shoppingLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester)
    }

    /**
     * Same size comparison as updateFirstTrimesterBackground, using the second-trimester list.
     */
    private fun updateSecondTrimesterBackground() {
        val secondTrimesterList = PrtSharedPrefUtils.getSecondTrimester()
        val filteredList = secondTrimesterList.filter { it.selected == true }
        if (secondTrimesterList.size == filteredList.size)
            binding?.secondTrimesterLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester_all_done)
        else
            binding?.secondTrimesterLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester)

    }

    /**
     * Same size comparison, using the third-trimester list.
     */
    private fun updateThirdTrimesterBackground() {
        val thirdTrimesterList = PrtSharedPrefUtils.getThirdTrimester()
        val filteredList = thirdTrimesterList.filter { it.selected == true }
        if (thirdTrimesterList.size == filteredList.size)
            binding?.thirdTrimesterLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester_all_done)
        else
            binding?.thirdTrimesterLayout?.setBackgroundResource(R.drawable.prt_bg_round_trimester)
    }

    /**
     * Flipping the flag first means the branch draws the new state: expanded shows the list with
     * the close arrow, collapsed hides it with GONE so it takes no space.
     */
    private fun toggleFirstTrimesterSection() {
        firstSectionExpanded = !firstSectionExpanded
        if (firstSectionExpanded) {
            binding?.firstTrimesterArrow?.setImageResource(R.drawable.prt_ic_list_close)
            binding?.firstTrimesterList?.visibility = View.VISIBLE
        } else {
            binding?.firstTrimesterArrow?.setImageResource(R.drawable.prt_ic_list_open)
            binding?.firstTrimesterList?.visibility = View.GONE
        }
    }

    private fun toggleNewBornSection() {
        // When not subscribed, the flag is not flipped, so the section stays collapsed and the
        // lock icon set by updateNewBornBackground is not replaced.
        if (!SubscriptionManager.isSubscribed()) {
            return
        }
        newBornSectionExpanded = !newBornSectionExpanded
        if (newBornSectionExpanded) {
            binding?.newBornArrow?.setImageResource(R.drawable.prt_ic_list_close)
            binding?.newBornList?.visibility = View.VISIBLE
        } else {
            binding?.newBornArrow?.setImageResource(R.drawable.prt_ic_list_open)
            binding?.newBornList?.visibility = View.GONE
        }
    }

    private fun toggleShoppingSection() {
        // Same subscription gate as toggleNewBornSection. Without it, the tap would replace the
        // lock icon with an open or close arrow.
        if (!SubscriptionManager.isSubscribed()) {
            return
        }
        shoppingSectionExpanded = !shoppingSectionExpanded
        if (shoppingSectionExpanded) {
            binding?.shoppingArrow?.setImageResource(R.drawable.prt_ic_list_close)
            binding?.shoppingList?.visibility = View.VISIBLE
        } else {
            binding?.shoppingArrow?.setImageResource(R.drawable.prt_ic_list_open)
            binding?.shoppingList?.visibility = View.GONE
        }
    }

    /**
     * Same expand and collapse logic as toggleFirstTrimesterSection, applied to the
     * second-trimester views.
     */
    private fun toggleSecondTrimesterSection() {
        secondSectionExpanded = !secondSectionExpanded
        if (secondSectionExpanded) {
            binding?.secondTrimesterArrow?.setImageResource(R.drawable.prt_ic_list_close)
            binding?.secondTrimesterList?.visibility = View.VISIBLE
        } else {
            binding?.secondTrimesterArrow?.setImageResource(R.drawable.prt_ic_list_open)
            binding?.secondTrimesterList?.visibility = View.GONE
        }
    }

    /**
     * Same expand and collapse logic as toggleFirstTrimesterSection, applied to the
     * third-trimester views.
     */
    private fun toggleThirdTrimesterSection() {
        thirdSectionExpanded = !thirdSectionExpanded
        if (thirdSectionExpanded) {
            binding?.thirdTrimesterArrow?.setImageResource(R.drawable.prt_ic_list_close)
            binding?.thirdTrimesterList?.visibility = View.VISIBLE
        } else {
            binding?.thirdTrimesterArrow?.setImageResource(R.drawable.prt_ic_list_open)
            binding?.thirdTrimesterList?.visibility = View.GONE
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework attaches the returned root to the
        // container itself.
        binding = TodoFragmentBinding.inflate(inflater, container, false)

        binding?.firstTrimesterLayout?.let {
            // trackClick is given a section label, and the block it receives toggles the matching
            // section.
            it.trackClick("first_trimester") {
                toggleFirstTrimesterSection()
            }
        }

        binding?.secondTrimesterLayout?.let {
            it.trackClick("second_trimester") {
                toggleSecondTrimesterSection()
            }
        }

        binding?.thirdTrimesterLayout?.let {
            it.trackClick("third_trimester") {
                toggleThirdTrimesterSection()
            }
        }

        binding?.shoppingLayout?.let {
            it.trackClick("pregnancy_shopping") {
                toggleShoppingSection()
            }
        }

        binding?.newBornLayout?.let {
            it.trackClick("new_born_shopping") {
                toggleNewBornSection()
            }
        }

        // Returns the root of the binding created above. The list adapters are attached later, in
        // onViewCreated.
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First Trimester RecyclerView setup
        val firstTrimesterList = PrtSharedPrefUtils.getFirstTrimester()
        // firstTrimesterList is captured by the listener, so every click passes back the same list
        // the adapter holds. The toggle method saves that instance.
        firstTrimesterAdapter =
            ToDoAdapter(firstTrimesterList, object : OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    toggleFirstTrimesterItem(firstTrimesterList, position)
                }
            })
        // requireContext() throws if the fragment is not attached. The other sections pass the
        // nullable context instead.
        binding?.firstTrimesterList?.layoutManager = LinearLayoutManager(requireContext())
        // The RecyclerView's own size does not depend on its items, so per-row updates from
        // updateItem do not trigger a relayout of the list view.
        binding?.firstTrimesterList?.setHasFixedSize(true)
        binding?.firstTrimesterList?.adapter = firstTrimesterAdapter

        // Second Trimester RecyclerView setup
        val secondTrimesterList = PrtSharedPrefUtils.getSecondTrimester()
        // Same wiring as the first trimester: the listener hands secondTrimesterList back to the
        // toggle method.
        secondTrimesterAdapter =
            ToDoAdapter(secondTrimesterList, object : OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    toggleSecondTrimesterItem(secondTrimesterList, position)
                }
            })
        binding?.secondTrimesterList?.layoutManager = LinearLayoutManager(context)
        binding?.secondTrimesterList?.setHasFixedSize(true)
        binding?.secondTrimesterList?.adapter = secondTrimesterAdapter

        // Third Trimester RecyclerView setup
        val thirdTrimesterList = PrtSharedPrefUtils.getThirdTrimester()
        // Same wiring, with thirdTrimesterList captured by the listener.
        thirdTrimesterAdapter =
            ToDoAdapter(thirdTrimesterList, object : OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    toggleThirdTrimesterItem(thirdTrimesterList, position)
                }
            })
        binding?.thirdTrimesterList?.layoutManager = LinearLayoutManager(context)
        binding?.thirdTrimesterList?.setHasFixedSize(true)
        binding?.thirdTrimesterList?.adapter = thirdTrimesterAdapter

        // Pregnancy Shopping RecyclerView setup
        val shoppingList = PrtSharedPrefUtils.getPregnancyShopping()
        // The shopping adapter is built even for unsubscribed users. The gate applies only to
        // expanding the section.
        shoppingAdapter =
            ToDoAdapter(shoppingList, object : OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    toggleShoppingItem(shoppingList, position)
                }
            })
        binding?.shoppingList?.layoutManager = LinearLayoutManager(context)
        binding?.shoppingList?.setHasFixedSize(true)
        binding?.shoppingList?.adapter = shoppingAdapter

        // New Born Shopping RecyclerView setup
        val newBornList = PrtSharedPrefUtils.getNewBornShopping()
        // Same wiring as the shopping adapter, using the newborn list and toggleNewBornItem.
        newBornAdapter =
            ToDoAdapter(newBornList, object : OnItemClickListener {
                override fun onItemClick(v: View?, position: Int) {
                    toggleNewBornItem(newBornList, position)
                }
            })
        binding?.newBornList?.layoutManager = LinearLayoutManager(context)
        binding?.newBornList?.setHasFixedSize(true)
        binding?.newBornList?.adapter = newBornAdapter
        // Sets each header's initial look from the saved lists. For the two shopping sections,
        // this also places the lock icon when the user is not subscribed.
        updateFirstTrimesterBackground()
        updateSecondTrimesterBackground()
        updateThirdTrimesterBackground()
        updateShoppingBackground()
        updateNewBornBackground()
    }
}
