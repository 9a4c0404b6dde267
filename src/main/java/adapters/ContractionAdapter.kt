/*
 * Shows PrtContraction records as rows with the start time and the length, and reports taps by
 * position to the listener. updateItems copies the given list into a new ArrayList the adapter
 * owns; insertAt adds one contraction at a position and animates only that row, so position 0 puts
 * a new one on top.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtContraction
import common.OnItemClickListener
import formatters.DurationFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/** Timed contractions, newest first: when each started and how long it lasted. */
class ContractionAdapter(
    private var items: MutableList<PrtContraction>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<ContractionAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.date_text)
        val durationText: TextView = view.findViewById(R.id.duration_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.prt_item_contraction, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        // dateInMs_1 is the start; a new SimpleDateFormat per bind uses the device locale for the
        // month name.
        holder.dateText.text = SimpleDateFormat("dd MMM, HH:mm:ss", Locale.getDefault()).format(item.dateInMs_1)
        // The length is end minus start in milliseconds, and that difference is what
        // DurationFormatter turns into text.
        holder.durationText.text = DurationFormatter.format(item.dateInMs_2 - item.dateInMs_1)
        holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    fun getItem(position: Int): PrtContraction? = items.getOrNull(position)

    /**
     * Before the first updateItems, this adds to the list the caller passed to the constructor,
     * since that list is not copied.
     */
    fun insertAt(position: Int, contraction: PrtContraction) {
        items.add(position, contraction)
        notifyItemInserted(position)
    }

    fun updateItems(contractions: List<PrtContraction>) {
        items = ArrayList(contractions)
        notifyDataSetChanged()
    }
}
