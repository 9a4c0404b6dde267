/*
 * Serializable model of one hadith: Arabic text, localized translations, source and category, all
 * nullable.
 */
package com.obnevik.muslim.compassapp21.data.models

import java.io.Serializable

data class HadithData(
    val arabic: String? = null,
    val translation: List<Translation>? = null,

    val source: String? = null,
    val category: String? = null
) : Serializable
