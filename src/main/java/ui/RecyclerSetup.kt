/*
 * Attaches a vertical list adapter in one call. setup installs a linear layout manager only when
 * none is set, then a private adapter. That adapter inflates each row through data binding, lets
 * the caller's bind fill it, and reports taps. The items list is read by index and size as given.
 */
package ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical list of [items], each row the data-binding layout [layoutId] filled by [bind];
 * a tap on a row calls [onItemClick] with the item, its position and the row view.
 */
fun <VB : ViewDataBinding, T> RecyclerView.setup(
    layoutId: Int,
    bind: (VB, T, Int) -> Unit,
    items: List<T>,
    onItemClick: (T, Int, View) -> Unit,
) {
    if (layoutManager == null) layoutManager = LinearLayoutManager(context)
    adapter = BindingListAdapter(layoutId, bind, items, onItemClick)
}

private class BindingListAdapter<VB : ViewDataBinding, T>(
    private val layoutId: Int,
    private val bind: (VB, T, Int) -> Unit,
    private val items: List<T>,
    private val onItemClick: (T, Int, View) -> Unit,
) : RecyclerView.Adapter<BindingListAdapter.Holder<VB>>() {

    class Holder<VB : ViewDataBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder<VB> =
        Holder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), layoutId, parent, false))

    override fun onBindViewHolder(holder: Holder<VB>, position: Int) {
        val item = items[position]
        bind(holder.binding, item, position)
        // The click reads bindingAdapterPosition at tap time, which can differ from the bind-time
        // position after moves. The item stays the one captured when the row was bound.
        holder.itemView.setOnClickListener { onItemClick(item, holder.bindingAdapterPosition, it) }
    }
}
