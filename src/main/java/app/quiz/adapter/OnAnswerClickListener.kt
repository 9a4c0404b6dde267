/*
 * Callback that AnswerAdapter invokes with the tapped row's answer.
 */
package app.quiz.adapter

import quiz.model.QuizAnswer

interface OnAnswerClickListener {
    fun onAnswerClick(answer: QuizAnswer)
}
