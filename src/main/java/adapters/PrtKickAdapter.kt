/*
 * Shows PrtKick sessions as rows with their start, kick count and duration, and reports taps by
 * position to the listener. updateKicks copies the given list into a new ArrayList the adapter
 * owns; insertKick adds one session at a position and animates just that row, so position 0 puts a
 * new session on top.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtKick
import common.OnItemClickListener
import formatters.DurationFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/** Kick-count sessions, newest first: start, number of kicks and how long the session took. */
class PrtKickAdapter(
    private var items: MutableList<PrtKick>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<PrtKickAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.date_text)
        val countText: TextView = view.findViewById(R.id.count_text)
        val durationText: TextView = view.findViewById(R.id.duration_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.prt_item_kick, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        holder.dateText.text = SimpleDateFormat("dd MMM, HH:mm", Locale.getDefault()).format(item.dateInMs)
        // kickNumber both picks the plural form and fills the number into it.
        holder.countText.text = holder.itemView.context.resources
            .getQuantityString(R.plurals.prt_kicks, item.kickNumber, item.kickNumber)
        // The duration is stored on the item itself rather than derived from two timestamps.
        holder.durationText.text = DurationFormatter.format(item.duration)
        holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Null for -1 or any other position outside the list.
     */
    fun getKick(position: Int): PrtKick? = items.getOrNull(position)

    fun insertKick(position: Int, kick: PrtKick) {
        items.add(position, kick)
        notifyItemInserted(position)
    }

    fun updateKicks(kicks: List<PrtKick>) {
        items = ArrayList(kicks)
        notifyDataSetChanged()
    }
}
