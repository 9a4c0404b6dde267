package com.obnevik.muslim.compassapp21.tasbeeh.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.tasbeeh.R

/**
 * Bead pages of the tasbeeh pager. The counter moves one page back per tap and jumps from page 2
 * to page 4, so a short fixed row of identical beads is enough.
 */
class ZikrPagerAdapter : RecyclerView.Adapter<ZikrPagerAdapter.BeadHolder>() {

    class BeadHolder(view: View) : RecyclerView.ViewHolder(view)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BeadHolder {
        return BeadHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.mym_tasbeeh_item_zikr, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BeadHolder, position: Int) {
    }

    override fun getItemCount(): Int = PAGE_COUNT

    companion object {
        const val PAGE_COUNT = 7
    }
}
