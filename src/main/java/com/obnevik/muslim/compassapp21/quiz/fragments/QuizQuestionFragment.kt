/*
 * Runs the quiz one question at a time. It reads all stored questions, shows the first one with no
 * selected answer, and builds a fresh AnswerAdapter for it each time. Tapping an answer marks it
 * selected, writes the question back to the database and opens AnswerDialog. Closing the dialog
 * either moves on after a correct pick or clears the selection for another try. When no unanswered
 * question remains, the fragment triggers back navigation. The progress display relies on
 * allQuestions and remainingQuestions both having been filled by loadRemainingQuestions before
 * showQuestion runs.
 */
package com.obnevik.muslim.compassapp21.quiz.fragments

import app.quiz.adapter.AnswerAdapter
import app.quiz.adapter.OnAnswerClickListener
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.obnevik.muslim.compassapp21.quiz.R
import com.obnevik.muslim.compassapp21.quiz.database.QuestionDatabase
import app.quiz.ui.FragmentQuestionBinding
import quizdialog.AnswerDialog
import quiz.model.Question
import quiz.model.QuizAnswer
import java.util.stream.Collectors

class QuizQuestionFragment : Fragment() {
    private val TAG = "QM_QuestionFragment"
    private var allQuestions: List<Question>? = null
    private var remainingQuestions: List<Question>? = null
    private var answerAdapter: AnswerAdapter? = null
    private lateinit var binding: FragmentQuestionBinding

    private fun onAnswerSelected(question: Question, answer: QuizAnswer) {
        for (possibleAnswer in question.answers.answers) {
            // Every answer not equal to the tapped one is set to false, so earlier picks on this
            // question are cleared before the row is saved.
            possibleAnswer.selected = possibleAnswer == answer
        }
        getContext()?.let { QuestionDatabase.getDatabase(it).getQuestionDao().updateQuestion(question) }
        // remainingQuestions has not been reloaded yet, so the counter and the progress bar stay
        // on this question while the dialog is open.
        showQuestion(question)
        answerAdapter?.setAnswers(question.answers.answers)

        val activity: FragmentActivity? = getActivity()
        if (activity != null) {
            // The dialog gets null after a correct pick. After a wrong pick it gets the text of
            // the first answer marked correct, or null if none is marked correct.
            val correctAnswerText: String? =
                if (java.lang.Boolean.TRUE == answer.correct) null
                else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) question.answers.answers
                    .stream()
                    .filter { CorrectAnswerFilter(it) }
                    .findAny()
                    .orElse(null)
                    ?.text
                else question.answers.answers
                    .find { CorrectAnswerFilterLegacy(it) }
                    ?.text
            // The pick is stored above, so a correct answer moves on to the next remaining question.
            // A wrong one clears the selection on screen so the same question can be tried again.
            AnswerDialog(activity, correctAnswerText) { dialogInterface ->
                if (java.lang.Boolean.TRUE == answer.correct) {
                    loadRemainingQuestions()
                } else {
                    // Only the in-memory flags are cleared here. The stored row keeps the wrong
                    // pick until the next tap saves the question again.
                    for (possibleAnswer in question.answers.answers) {
                        possibleAnswer.selected = false
                    }
                    showQuestion(question)
                }
            }.show()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQuestionBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This first read only decides whether to start, because loadRemainingQuestions reads the
        // table again itself. An empty table or a missing context leaves the screen blank.
        allQuestions = getContext()?.let { QuestionDatabase.getDatabase(it).getQuestionDao().getAll() }
        if (allQuestions?.isNotEmpty() == true) {
            // Set the first question
            loadRemainingQuestions()
        }
    }

    private fun loadRemainingQuestions() {
        // The list is re-read every time so that an answer just stored is reflected in the
        // remaining set.
        allQuestions =
            getContext()?.let { QuestionDatabase.getDatabase(it).getQuestionDao().getAll() }
        if (allQuestions == null) {
            return
        }

        // Both branches keep the questions with no selected answer. AnsweredQuestionFilter also
        // returns true only when find matches nothing, so the two lists are the same.
        remainingQuestions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            allQuestions?.stream()
                ?.filter { UnansweredQuestionFilter(it) }
                ?.collect(Collectors.toList())
        } else {
            // Pre-N fallback without java.util.stream
            allQuestions
                ?.filter { AnsweredQuestionFilter(it) }
        }
        if (remainingQuestions?.isNotEmpty() == true) {
            // The first remaining question in database order is shown. After a correct pick it
            // drops out of the filtered list, so the next one moves to index 0.
            val question: Question = remainingQuestions!![0]
            showQuestion(question)
        } else {
            // Once every question has a selected answer, the fragment leaves the screen through
            // the activity's back handling.
            getActivity()?.onBackPressed()
        }
    }

    private fun updateProgress() {
        // Number of the current question: answered ones plus one
        val currentQuestion: Int? =
            remainingQuestions?.size?.let { allQuestions?.size?.minus(it) }?.plus(1)

        val totalQuestion: Int? = allQuestions?.size
        binding.currentQuestion.text = getString(R.string.qm_nth_question, currentQuestion)
        binding.totalQuestion.text = totalQuestion.toString()
        // Both values must be non-null and the total non-zero. The callers only get here after
        // loadRemainingQuestions has found at least one remaining question.
        binding.progressBar.progress = (currentQuestion!! - 1) * 100 / totalQuestion!!
    }

    private fun showQuestion(question: Question) {
        binding.questionText.text = question.text

        // A new adapter is built for each question, so the click listener captures the question
        // shown and the taps cannot reach a stale one.
        val answerAdapter = AnswerAdapter()
        answerAdapter.setAnswers(question.answers.answers)
        answerAdapter.setOnAnswerClickListener(object : OnAnswerClickListener {
            override fun onAnswerClick(answer: QuizAnswer) {
                onAnswerSelected(question, answer)
            }
        })
        binding.answersList.setAdapter(answerAdapter)
        updateProgress()
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private object UnansweredQuestionFilter : (Question) -> Boolean {
        override fun invoke(question: Question): Boolean {
            val selectedAnswer: QuizAnswer? = question.answers.answers
                .stream()
                .filter { UnansweredAnswerFilter(it) }
                .findAny()
                .orElse(null)
            return selectedAnswer == null
        }

        private object UnansweredAnswerFilter : (QuizAnswer) -> Boolean {
            override fun invoke(answer: QuizAnswer): Boolean {
                return java.lang.Boolean.TRUE == answer.selected
            }
        }
    }

    /**
     * A null correct flag never matches, so a question with no answer marked true gives the dialog
     * no correct text.
     */
    private object CorrectAnswerFilter : (QuizAnswer) -> Boolean {
        override fun invoke(answer: QuizAnswer): Boolean {
            return java.lang.Boolean.TRUE == answer.correct
        }
    }

    private object CorrectAnswerFilterLegacy : (QuizAnswer) -> Boolean {
        override fun invoke(answer: QuizAnswer): Boolean {
            return java.lang.Boolean.TRUE == answer.correct
        }
    }

    private object AnsweredQuestionFilter : (Question) -> Boolean {
        override fun invoke(question: Question): Boolean {
            val selectedAnswer: QuizAnswer? = question.answers.answers
                .find { AnsweredAnswerFilter(it) }
            return selectedAnswer == null
        }

        private object AnsweredAnswerFilter : (QuizAnswer) -> Boolean {
            override fun invoke(answer: QuizAnswer): Boolean {
                return java.lang.Boolean.TRUE == answer.selected
            }
        }
    }

}
