package com.obnevik.muslim.compassapp21.ramadantracker.data.model

/**
 * One row of the Quran tracker: juz number and whether it is read.
 */
data class RtJuzItem(val number: Int, private val completed: Boolean) {
    fun isCompleted(): Boolean = completed
}
