package com.obnevik.muslim.compassapp21.data.models

/**
 * Which list a dua/hadith screen shows; the favourites screen also lists ayat.
 */
enum class DuaHadithScreenType {
    HADITH, DUA, AYAT
}
