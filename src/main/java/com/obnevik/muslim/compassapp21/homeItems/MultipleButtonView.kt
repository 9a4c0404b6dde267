/*
 * Fills a two-button home row from two SingleButtonView objects, copying each one's icon, text,
 * background and click listener onto the matching half of the layout. The SingleButtonView objects
 * serve only as data here and are never added to the layout.
 */
package com.obnevik.muslim.compassapp21.homeItems

import android.annotation.SuppressLint
import android.view.LayoutInflater
import androidx.fragment.app.FragmentActivity
import databinding.MultipleButtonBinding
import extensions.setOnClick
import utils.DrawableUtils

@SuppressLint("ViewConstructor")
class MultipleButtonView(val activity: FragmentActivity?, val button1: SingleButtonView, val button2: SingleButtonView) : CloneableView(activity) {

    private val binding = MultipleButtonBinding.inflate(LayoutInflater.from(context), this, true).apply {

        icon1.setImageResource(button1.iconRes)
        // Text comes from each button's own activity, so a button with a null activity gets null
        // text.
        text1.text = button1.activity?.getString(button1.textRes)
        button1Background.background = DrawableUtils.getDrawable(button1.activity, button1.bgRes)
        button1Background.setOnClick(onClickListener = button1.clickListener)

        icon2.setImageResource(button2.iconRes)
        text2.text = button2.activity?.getString(button2.textRes)
        button2Background.background = DrawableUtils.getDrawable(button2.activity, button2.bgRes)
        button2Background.setOnClick(onClickListener = button2.clickListener)
    }

    override fun cloneView(position: Int) = MultipleButtonView(activity, button1, button2)
}
