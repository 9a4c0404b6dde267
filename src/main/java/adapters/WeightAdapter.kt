/*
 * Shows PrtWeight entries as rows of date, week number, weight and gain, and reports taps by
 * position to the listener. The gain is read from each item, not computed here; updateWeights
 * takes the caller's ArrayList without copying it and redraws every row.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.pregnancytracker.R
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeight
import common.OnItemClickListener
import formatting.FloatFormatter
import java.text.SimpleDateFormat
import java.util.Locale

/** The weight entries: day, week, weight and the gain against the entry before. */
class WeightAdapter(
    private var items: ArrayList<PrtWeight>,
    private val listener: OnItemClickListener
) : RecyclerView.Adapter<WeightAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val dateText: TextView = view.findViewById(R.id.date_text)
        val weekText: TextView = view.findViewById(R.id.week_text)
        val weightText: TextView = view.findViewById(R.id.weight_text)
        val gainText: TextView = view.findViewById(R.id.gain_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        return Holder(LayoutInflater.from(parent.context).inflate(R.layout.prt_item_weight, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val context = holder.itemView.context
        holder.dateText.text = SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(item.dateInMs)
        holder.weekText.text = context.getString(R.string.prt_week_number, item.weekNumber)
        // Weight and gain both go through FloatFormatter and then into the prt_kg string.
        holder.weightText.text = context.getString(R.string.prt_kg, FloatFormatter.format(item.weight))
        // Only a positive gain gets an added plus; zero gets no sign, and a negative gain shows
        // whatever minus FloatFormatter produces, e.g. 1.5 gives "+" before the formatted 1.5.
        val sign = if (item.gain > 0) "+" else ""
        holder.gainText.text = context.getString(R.string.prt_kg, sign + FloatFormatter.format(item.gain))
        holder.itemView.setOnClickListener { v -> listener.onItemClick(v, holder.bindingAdapterPosition) }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Null for -1 or any other position outside the list.
     */
    fun getItem(position: Int): PrtWeight? = items.getOrNull(position)

    fun updateWeights(weights: ArrayList<PrtWeight>) {
        items = weights
        notifyDataSetChanged()
    }
}
