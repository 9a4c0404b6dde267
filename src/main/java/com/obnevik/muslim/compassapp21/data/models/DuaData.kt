/*
 * Serializable model of one dua, with localized title and translation lists and optional Arabic,
 * Latin, source and category texts.
 */
package com.obnevik.muslim.compassapp21.data.models

import java.io.Serializable

data class DuaData(
    val title: List<Translation>? = null,
    val arabic: String? = null,
    val latin: String? = null,
    val translation: List<Translation>? = null,
    val source: String? = null,
    val category: String? = null
) : Serializable
