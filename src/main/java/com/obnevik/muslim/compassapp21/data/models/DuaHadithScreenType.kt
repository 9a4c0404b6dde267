package com.obnevik.muslim.compassapp21.data.models

/**
 * Only two values, so a when over this needs no else branch.
 */
enum class DuaHadithScreenType {
    HADITH, DUA
}
