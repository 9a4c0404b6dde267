package com.obnevik.muslim.compassapp21.pregnancytracker.utilities

/** The three texts a week page shows. */
class WeekTabs {
    enum class Tab { BABY, MOTHER, ADVICE }
}
