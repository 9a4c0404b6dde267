/*
 * Shows the menu as a two-column grid, and a tap asks MainActivity to run any requested rate
 * prompt and ad before opening that menu. The binding and adapter are built in onCreateView, while
 * the navigation controller is only set in onViewCreated, so back clicks depend on that order.
 */
package com.obnevik.muslim.compassapp21.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.recyclerview.widget.GridLayoutManager
import com.obnevik.muslim.compassapp21.R
import com.obnevik.muslim.compassapp21.activities.MainActivity
import adapters.MenuAdapter
import bindings.MenuBinding
import listeners.OnItemClickListener
import analytics.trackClick
import h9.m_2
import h9.r_2
import menus.MenuItems

class MenuFragment: Fragment() {
    /**
     * Public and lateinit, so reading it before onCreateView throws.
     */
    lateinit var binding: MenuBinding
    private lateinit var navController: NavController
    private lateinit var menuAdapter: MenuAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MenuBinding.inflate(inflater, container, false)
        menuAdapter = MenuAdapter(MenuItems.getMenu(), object: OnItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // A negative position, for example -1, has no item to read, so the tap is ignored.
                if (position < 0) {
                    return
                }
                // If the host is not a MainActivity, the as? cast yields null and the tap does
                // nothing; otherwise the menu opens inside the callback, after the flags are
                // handled.
                menuAdapter.getItem(position).let { menuDataWithRateAndAd ->
                    (activity as? MainActivity)?.let { mainActivity ->
                        mainActivity.runAfterRateAndAd({
                            mainActivity.openMenu(menuDataWithRateAndAd.menu)
                        }, menuDataWithRateAndAd.showRate, menuDataWithRateAndAd.showAd)
                    }
                }
            }
        })
        binding.recyclerView.apply {
            layoutManager = GridLayoutManager(activity, 2)
            // Tells RecyclerView that its own size does not depend on the adapter contents.
            setHasFixedSize(true)
            adapter = menuAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = r_2.c(view)
        binding.header.backLayout.trackClick("menu_back_click") { navigateBack(it) }
        binding.header.titleText.text = getString(R.string.menu)
    }

    private fun navigateBack(view: View) {
        navController.b0()
    }

    companion object {
        // Picks the navigation action for the given destination id, or null for any other destination
        fun getNavAction(integer: Int?): m_2? = when(integer) {
            R.id.homeFragment -> HomeFragmentDirections.actionToMenu()
            R.id.settingsFragment -> SettingsFragmentDirections.actionToMenu()
            else -> null
        }
    }
}
