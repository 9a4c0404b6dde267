/*
 * Wraps a list of quiz answers in a single value object.
 */
package com.obnevik.muslim.compassapp21.quiz.models

data class QuizAnswerList(val answerList: List<QuizAnswer>)
