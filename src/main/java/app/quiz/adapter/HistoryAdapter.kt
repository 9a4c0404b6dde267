/*
 * Lists past quiz questions as numbered rows, each with the question text, its correct answer and
 * the answer that was chosen. For each Question the row scans the nested answers list twice: once
 * for the answer flagged selected and once for the one flagged correct. When both picks are the
 * same answer, the comparison block is hidden. setHistoryItems replaces the whole list and redraws
 * every row.
 */
package app.quiz.adapter

import android.annotation.SuppressLint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obnevik.muslim.compassapp21.quiz.R
import app.quiz.ui.HistoryItemBinding
import quiz.model.Question
import quiz.model.QuizAnswer

class HistoryAdapter : RecyclerView.Adapter<HistoryAdapter.HistoryViewHolder>() {
    private var historyItems: List<Question> = emptyList()

    @SuppressLint("NotifyDataSetChanged")
    fun setHistoryItems(items: List<Question>) {
        this.historyItems = items
        notifyDataSetChanged()
    }

    inner class HistoryViewHolder(val binding: HistoryItemBinding) : RecyclerView.ViewHolder(binding.root)

    val TAG = "QM_HistoryAdapter"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val binding = HistoryItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HistoryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val context = holder.binding.root.context
        val question = historyItems[position]
        val answers = question.answers.answers

        // The Stream API needs API 24 (N). Older devices use the same filter on the list.
        val selectedAnswer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // If several answers carry the flag, findAny may return any of them, while the
            // fallback's first returns the earliest. With exactly one flagged answer, both return
            // the same answer.
            answers.stream().filter { answer: QuizAnswer -> answer.selected == true }.findAny().orElse(null)
        } else {
            answers.first { answer: QuizAnswer -> answer.selected == true }
        }

        val correctAnswer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            answers.stream().filter { answer: QuizAnswer -> answer.correct == true }.findAny().orElse(null)
        } else {
            answers.first { answer: QuizAnswer -> answer.correct == true }
        }

        holder.binding.questionText.setText(question.text)
        // position is zero-based, so the row at position 0 is labelled as question 1 by the format
        // string.
        holder.binding.nthQuestionText.setText(context.getString(R.string.qm_nth_question, position + 1))
        holder.binding.correctAnswerText.setText(correctAnswer.text)
        holder.binding.selectedAnswerText.setText(selectedAnswer.text)
        // Kotlin == calls equals, so picking the correct answer hides historyLayout and a wrong
        // pick shows it.
        holder.binding.historyLayout.setVisibility(if (selectedAnswer == correctAnswer) View.GONE else View.VISIBLE)
    }

    override fun getItemCount() = historyItems.size
}
