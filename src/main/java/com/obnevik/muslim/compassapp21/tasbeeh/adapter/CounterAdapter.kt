/*
 * Lists tasbeeh counters, showing each counter's name and current count in a digital-style font.
 * Tapping a row copies its name, target and count into TasbeehSettings and moves to the home
 * screen. The delete icon removes the counter through the DAO on a background thread, then shows a
 * toast and calls onItemUpdated on the UI thread. The edit icon opens SettingsFragment as a dialog
 * with the counter's name, target and id, and closing that dialog also calls onItemUpdated, so the
 * owner of the adapter learns when the stored counters may have changed.
 */
package com.obnevik.muslim.compassapp21.tasbeeh.adapter

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import app.recycler.BasicSectionAdapter as BaseAdapter
import app.recycler.BindableViewHolder
import com.obnevik.muslim.compassapp21.tasbeeh.R
import com.obnevik.muslim.compassapp21.tasbeeh.activity.TasbeehActivity
import com.obnevik.muslim.compassapp21.tasbeeh.fragment.SettingsFragment
import com.obnevik.muslim.compassapp21.tasbeeh.db.CounterEntity
import com.obnevik.muslim.compassapp21.tasbeeh.db.TasbeehDBUtil
import settings.TasbeehSettings

/**
 * onItemUpdated is only called with true here. The adapter does not change its own item list, so
 * reloading is left to whoever supplies this callback.
 */
class CounterAdapter(
    act: Activity?,
    val onItemUpdated: (status: Boolean) -> Unit
) : BaseAdapter<CounterEntity, CounterAdapter.CounterViewHolder>(act, R.layout.mym_tasbeeh_item_counter) {


    override fun createViewHolder(parent: ViewGroup, viewType: Int, view: View): CounterViewHolder {
        return CounterViewHolder(view)
    }


    /**
     * Declared inner so its click listeners can reach the adapter's onItemUpdated.
     */
    inner class CounterViewHolder(itemView: View) : BindableViewHolder<CounterEntity>(itemView) {
        var title: TextView? = null
        var currentCount: TextView? = null
        var itemEdit: ImageView? = null
        var itemDelete: ImageView? = null

        init {
            title = itemView.findViewById(R.id.item_title)
            currentCount = itemView.findViewById(R.id.item_number)
            itemEdit = itemView.findViewById(R.id.itemEdit)
            itemDelete = itemView.findViewById(R.id.itemDelete)
        }

        override fun bind(activity: Activity?, counter: CounterEntity?, position: Int) {
            title?.text = counter?.name
            // String interpolation gives the text "null" when the counter or its count is null.
            currentCount?.text = "${counter?.currentCount}"
            currentCount?.typeface = ResourcesCompat.getFont(activity!!, R.font.ds_digib)

            itemView.setOnClickListener {
                // The selection is stored in TasbeehSettings before navigating. A null target or
                // count throws at its own line, after the earlier fields are already written.
                TasbeehSettings.getOrCreate(activity)?.counterName = counter?.name
                TasbeehSettings.getOrCreate(activity)?.targetNumber = counter?.target!!
                TasbeehSettings.getOrCreate(activity)?.currentNumber = counter?.currentCount!!
                (activity as TasbeehActivity).getNavController()?.navigate(R.id.action_showListFragment_to_fragmentHome)
            }

            itemDelete?.setOnClickListener {
                // The delete runs on a new thread to keep database work off the main thread. The
                // toast and the callback are posted back with runOnUiThread because they touch the
                // UI.
                Thread {
                    val database = TasbeehDBUtil.getDatabase(activity)
                    val counterDao = database?.getCounterDao()
                    counterDao?.deleteCounter(counter!!)
                    activity!!.runOnUiThread {
                        Toast.makeText(activity, activity.getString(R.string.mym_tasbeeh_counter_deleted), Toast.LENGTH_SHORT).show()
                        onItemUpdated.invoke(true)
                    }
                }.start()
            }

            itemEdit?.setOnClickListener {
                val bundle = Bundle()
                val mSettingsFragment = SettingsFragment()
                bundle.putString("counterName", counter?.name)
                // A null target or id throws here, before the dialog is set up or shown.
                bundle.putInt("counterTarget", counter?.target!!)
                bundle.putInt("counterId", counter.id!!)
                mSettingsFragment.withArguments(bundle, object : SettingsFragment.DismissListener {
                    override fun onDismiss() {
                        onItemUpdated.invoke(true)
                    }
                })
                mSettingsFragment.show(
                    (activity as TasbeehActivity).supportFragmentManager, mSettingsFragment.tag
                )
            }
        }
    }

}
