/*
 * Lists the questions the user has already answered. When the view is created it reads every
 * stored question from the shared database and hands the adapter only those with at least one
 * answer marked selected. There are two matching filter paths: one uses java.util.stream on API 24
 * and above, and one uses Kotlin's find below that. Both treat a null selected flag as not
 * selected. The binding is set in onCreateView and has to exist before onViewCreated attaches the
 * adapter.
 */
package com.obnevik.muslim.compassapp21.quiz.fragments

import app.quiz.adapter.HistoryAdapter
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.obnevik.muslim.compassapp21.quiz.database.QuestionDatabase
import app.quiz.ui.FragmentHistoryBinding
import quiz.model.Question
import quiz.model.QuizAnswer
import java.util.stream.Collectors

class QuizHistoryFragment : Fragment() {
    private val TAG = "QM_HistoryFragment"
    private lateinit var binding: FragmentHistoryBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHistoryBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val adapter = HistoryAdapter()
        binding.questionsList.setAdapter(adapter)

        // This is null when the fragment has no context, and then the adapter keeps no items. The
        // read blocks the main thread, which the database builder permits.
        val answeredQuestions: List<Question>? =
            getContext()?.let { QuestionDatabase.getDatabase(it).getQuestionDao().getAll() }
        if (answeredQuestions != null) {
            val historyItems: List<Question>? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                answeredQuestions.stream()
                    ?.filter { HistoryQuestionFilter(it) }
                    ?.collect(Collectors.toList())
            } else {
                // Pre-N fallback without java.util.stream
                answeredQuestions
                    .filter { HistoryQuestionFilterLegacy(it) }
            }
            // This is only null if the stream path yields null, and in that case the adapter is
            // left as it was.
            historyItems?.also {
                adapter.setHistoryItems(it)
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private object HistoryQuestionFilter : (Question) -> Boolean {
        override fun invoke(question: Question): Boolean {
            // findAny stops at the first selected answer. For example, answers flagged false, true
            // and null give a match, so the question is listed. All false or null gives no match,
            // so the question is left out.
            val selectedAnswer: QuizAnswer? = question.answers.answers
                .stream()
                .filter { HistoryAnswerFilter(it) }
                .findAny()
                .orElse(null)
            return selectedAnswer != null
        }

        private object HistoryAnswerFilter : (QuizAnswer) -> Boolean {
            override fun invoke(answer: QuizAnswer): Boolean {
                return java.lang.Boolean.TRUE == answer.selected
            }
        }
    }

    /**
     * This applies the same rule as HistoryQuestionFilter with Kotlin collections, for devices
     * below API 24, where the stream filter cannot run.
     */
    private object HistoryQuestionFilterLegacy : (Question) -> Boolean {
        override fun invoke(question: Question): Boolean {
            val selectedAnswer: QuizAnswer? = question.answers.answers
                .find { HistoryAnswerFilterLegacy(it) }
            return selectedAnswer != null
        }

        private object HistoryAnswerFilterLegacy : (QuizAnswer) -> Boolean {
            override fun invoke(answer: QuizAnswer): Boolean {
                return java.lang.Boolean.TRUE == answer.selected
            }
        }
    }
}
