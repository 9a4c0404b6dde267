/*
 * Lets the user choose one of four compass cards: each click stores index 0 to 3 in
 * CompassSelection, re-highlights the cards and pops back to the previous screen. The binding
 * exists only from onCreateView to onDestroyView, and navController is set in onViewCreated, so
 * click handlers depend on both being in place. updateSelectedCard reads the stored selection both
 * when the view is first created and after each pick, so the highlight always mirrors
 * CompassSelection.
 */
package com.obnevik.muslim.compassapp21.compass.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import com.obnevik.muslim.compassapp21.compass.R
import bindings.CompassSelectBinding
import navigation.NavigationHelper
import qibla.CompassSelection
import analytics.trackClick

class CompassSelectFragment : Fragment() {

    /**
     * Nullable so onDestroyView can drop the view references; getBinding is valid only between
     * onCreateView and onDestroyView.
     */
    private var binding: CompassSelectBinding? = null
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = CompassSelectBinding.inflate(inflater, container, false)
        val root = getBinding().root
        getBinding().backButton.setOnClickListener { onBackClicked(it) }
        getBinding().titleText.text = getString(R.string.cp_qibla_compass)
        // Each card records its own click event name, compass_1_click to compass_4_click, and maps
        // to a handler that stores index 0 to 3.
        getBinding().compass1Layout.trackClick("compass_1_click", null) { onCompass1Clicked(it) }
        getBinding().compass2Layout.trackClick("compass_2_click", null) { onCompass2Clicked(it) }
        getBinding().compass3Layout.trackClick("compass_3_click", null) { onCompass3Clicked(it) }
        getBinding().compass4Layout.trackClick("compass_4_click", null) { onCompass4Clicked(it) }
        return root
    }

    private fun getBinding(): CompassSelectBinding {
        // Throws NullPointerException if called after onDestroyView or before onCreateView.
        return binding!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = NavigationHelper.findNavController(view)

        // Highlights the card of the stored selection as soon as the screen opens.
        updateSelectedCard()

    }

    /**
     * Leaves the stored selection unchanged and only returns to the previous screen.
     */
    fun onBackClicked(view: View){
        navController.popBackStack()
    }

    fun onCompass1Clicked(view: View){
        // Card 1 maps to index 0; cards 2 to 4 map to indices 1 to 3 in order.
        CompassSelection.select(0)
        // The highlight is updated before navController.popBackStack() is called.
        updateSelectedCard()
        navController.popBackStack()
    }

    fun onCompass2Clicked(view: View){
        CompassSelection.select(1)
        updateSelectedCard()
        navController.popBackStack()
    }

    fun onCompass3Clicked(view: View){
        CompassSelection.select(2)
        updateSelectedCard()
        navController.popBackStack()
    }

    fun onCompass4Clicked(view: View){
        CompassSelection.select(3)
        updateSelectedCard()
        navController.popBackStack()
    }

    /**
     * Sets the selected drawable on exactly one card and the plain drawable on the other three;
     * for example, a stored selection of 2 highlights compass3Background. Any value outside 0 to 3
     * matches no branch and leaves all four backgrounds as they were.
     */
    private fun updateSelectedCard(){
        when (CompassSelection.selected()) {
            0 -> {
                getBinding().compass1Background.setImageResource(R.drawable.cp_bg_card_compass_selected)
                getBinding().compass2Background.setImageResource(R.drawable.cp_bg_card_compass)
                getBinding().compass3Background.setImageResource(R.drawable.cp_bg_card_compass)
                getBinding().compass4Background.setImageResource(R.drawable.cp_bg_card_compass)
            }

            1 -> {
                getBinding().compass2Background.setImageResource(R.drawable.cp_bg_card_compass_selected)
                getBinding().compass1Background.setImageResource(R.drawable.cp_bg_card_compass)
                getBinding().compass3Background.setImageResource(R.drawable.cp_bg_card_compass)
                getBinding().compass4Background.setImageResource(R.drawable.cp_bg_card_compass)
            }

            2 -> {
                getBinding().compass3Background.setImageResource(R.drawable.cp_bg_card_compass_selected)
                getBinding().compass1Background.setImageResource(R.drawable.cp_bg_card_compass)
                getBinding().compass2Background.setImageResource(R.drawable.cp_bg_card_compass)
                getBinding().compass4Background.setImageResource(R.drawable.cp_bg_card_compass)
            }

            3 -> {
                getBinding().compass4Background.setImageResource(R.drawable.cp_bg_card_compass_selected)
                getBinding().compass1Background.setImageResource(R.drawable.cp_bg_card_compass)
                getBinding().compass2Background.setImageResource(R.drawable.cp_bg_card_compass)
                getBinding().compass3Background.setImageResource(R.drawable.cp_bg_card_compass)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // instance lives on.
        binding = null
    }


}
