/*
 * Wires a day-strip RecyclerView to a DayAdapter in one call. create builds the adapter from the
 * row layout, a caller-supplied binder and a click callback, gives it the days, sets it on the
 * list and returns it for later submitList calls. Rows are inflated through data binding as
 * RtItemDayBinding, filled by the binder and bound at once. Taps report the day, its position and
 * the tapped view.
 */
package com.obnevik.muslim.compassapp21.ramadantracker.view.salatfast

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.ramadantracker.databinding.RtItemDayBinding
import com.obnevik.muslim.compassapp21.ramadantracker.data.model.DayItem

/**
 * Builds the date strip's adapter and sets it on the list: rows of layoutRes, bound by binder,
 * taps sent to onItemClick.
 */
object DayAdapterFactory {

    fun create(
            recyclerView: RecyclerView,
            layoutRes: Int,
            binder: (RtItemDayBinding, DayItem, Int) -> Unit,
            dataList: List<DayItem>,
            onItemClick: (DayItem, Int, View) -> Unit
    ): DayAdapter {
        // layoutRes must be a layout whose generated binding is RtItemDayBinding, because each row
        // is inflated and typed as one.
        val adapter = DayAdapter(layoutRes, binder, onItemClick)
        adapter.submitList(dataList)
        recyclerView.adapter = adapter
        return adapter
    }

    class DayViewHolder(val binding: RtItemDayBinding) : RecyclerView.ViewHolder(binding.root)

    class DayAdapter(
            private val layoutRes: Int,
            private val binder: (RtItemDayBinding, DayItem, Int) -> Unit,
            private val onItemClick: (DayItem, Int, View) -> Unit
    ) : RecyclerView.Adapter<DayViewHolder>() {

        private var items: List<DayItem> = emptyList()

        fun submitList(list: List<DayItem>) {
            // The caller's list is kept as given, not copied, and notifyDataSetChanged rebinds
            // every row.
            items = list
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
            val binding: RtItemDayBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(parent.context), layoutRes, parent, false)
            return DayViewHolder(binding)
        }

        override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
            val item = items[position]
            binder(holder.binding, item, position)
            // This runs after the binder so that whatever it set on the binding shows immediately,
            // even on a reused row.
            holder.binding.executePendingBindings()
            // Item and position are captured at bind time. They stay current because every
            // submitList rebinds all rows.
            holder.itemView.setOnClickListener { view -> onItemClick(item, position, view) }
        }
    }
}
