/*
 * Shows the juz list as data-bound rows and reports each tap with the row's current item and
 * position. The adapter keeps its own mutable copy of the list. submitList replaces the copy and
 * redraws every row. updateJuz swaps one entry for a new item with the same number and the given
 * completed flag, then redraws only that row.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.view.quran

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.ramadantracker.R
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.RtJuzItem
import databinding.ItemJuzBinding

/**
 * The Quran tracker's juz list adapter: one rt_item_juz row per juz; a tap goes to the click
 * listener with the row's juz and position.
 */
class JuzAdapter : RecyclerView.Adapter<JuzAdapter.JuzViewHolder>() {

    private var items: MutableList<RtJuzItem> = mutableListOf()
    /**
     * While no listener is set, taps are ignored.
     */
    private var onJuzClick: ((RtJuzItem, Int) -> Unit)? = null

    class JuzViewHolder(val binding: ItemJuzBinding) : RecyclerView.ViewHolder(binding.root)

    fun setOnJuzClickListener(listener: (RtJuzItem, Int) -> Unit) {
        onJuzClick = listener
    }

    fun submitList(list: List<RtJuzItem>) {
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    fun updateJuz(position: Int, completed: Boolean) {
        // The position must lie within the list, or this access throws.
        items[position] = RtJuzItem(items[position].number, completed)
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JuzViewHolder {
        val binding: ItemJuzBinding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.context), R.layout.rt_item_juz, parent, false)
        return JuzViewHolder(binding)
    }

    override fun onBindViewHolder(holder: JuzViewHolder, position: Int) {
        holder.binding.item = items[position]
        // Binding at once makes a reused row show its new item now rather than on the next frame.
        holder.binding.executePendingBindings()
        holder.binding.root.setOnClickListener {
            // The position is read at tap time because the one passed to onBindViewHolder can be
            // stale. NO_POSITION means the row has no adapter position, and the tap is dropped.
            val current = holder.bindingAdapterPosition
            if (current != RecyclerView.NO_POSITION) onJuzClick?.invoke(items[current], current)
        }
    }
}
