/*
 * Shows quiz answers as tappable rows. A row gets the selected background and light text when its
 * answer is flagged selected, and the plain background and dark text otherwise. Callers register a
 * listener and pass the list through setAnswers, which redraws every row. A tap hands that row's
 * answer to the listener. With no listener set, taps do nothing.
 */
package app.quiz.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.quiz.R
import app.quiz.ui.AnswerItemBinding
import quiz.model.QuizAnswer

class AnswerAdapter() : RecyclerView.Adapter<AnswerAdapter.AnswerViewHolder>() {
    private var answers: List<QuizAnswer> = emptyList()
    private var listener: OnAnswerClickListener? = null

    fun setOnAnswerClickListener(listener: OnAnswerClickListener) {
        this.listener = listener
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setAnswers(answers: List<QuizAnswer>) {
        // The list is replaced, not merged, so the full redraw below is what makes the rows match
        // the new answers.
        this.answers = answers
        notifyDataSetChanged()
    }

    inner class AnswerViewHolder(val binding: AnswerItemBinding) : RecyclerView.ViewHolder(binding.root)

    val TAG = "QM_AnswerAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = AnswerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        val context = holder.binding.root.context
        val answerText = answers[position].text
        val answerSelected = answers[position].selected
        holder.binding.textView.text = answerText
        // Only a selected value equal to true takes the highlighted style; any other value falls
        // to the plain style.
        if (answerSelected == true) {
            val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.qm_selected_answer_bg, null)
            holder.binding.rootLayout.background = drawable
            holder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.qm_text_color_light))
        } else {
            val drawable = ResourcesCompat.getDrawable(context.resources, R.drawable.qm_answer_bg, null)
            holder.binding.rootLayout.background = drawable
            holder.binding.textView.setTextColor(ContextCompat.getColor(context, R.color.qm_text_color_dark))
        }
        // The lambda reads the answers field when the tap happens, so it sees the list current at
        // that moment at this row's bound position.
        holder.binding.rootLayout.setOnClickListener { listener?.onAnswerClick(answers[position]) }
    }

    /**
     * The row count follows the list, so an empty list shows no rows.
     */
    override fun getItemCount() = answers.size
}
