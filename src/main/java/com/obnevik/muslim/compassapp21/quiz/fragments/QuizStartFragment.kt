/*
 * Shows quiz progress before the quiz starts. It reads every stored question once, puts the number
 * with a selected answer in the correct field and the rest in the left field, and opens the
 * question screen when start is pressed. If every question is already answered, the start button
 * first clears all selections and writes each question back through the DAO, so the next round
 * begins empty.
 */
package com.obnevik.muslim.compassapp21.quiz.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.obnevik.muslim.compassapp21.quiz.R
import com.obnevik.muslim.compassapp21.quiz.database.QuestionDatabase
import app.quiz.ui.FragmentStartBinding

class QuizStartFragment : Fragment() {
    lateinit var binding: FragmentStartBinding
    private val TAG = "QM_StartFragment"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentStartBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing is shown or wired while the fragment has no activity.
        activity?.let {
            val dao = QuestionDatabase.getDatabase(it).getQuestionDao()
            val mList = dao.getAll()
            // Questions with at least one selected answer
            val answeredQuestion = mList.filter { question ->
                question.answers.answers.any { it.selected == true }

            }.size
            binding.correctCount.text = "$answeredQuestion"
            // With 10 questions and 7 answered, the fields show 7 and 3. With no questions both
            // show 0, and the reset branch runs over an empty list. The click listener uses the
            // list and count captured here, not fresh database reads.
            binding.leftCount.text = "${mList.size - answeredQuestion}"

            binding.startButton.setOnClickListener {
                // All questions answered: reset the selections before restarting
                if(mList.size == answeredQuestion){
                    for (question in mList) {
                        for (answer in question.answers.answers) {
                            answer.selected = false
                        }
                        dao.updateQuestion(question)
                    }
                }
                findNavController().navigate(R.id.quizQuestionFragment)
            }

        }

    }

}
