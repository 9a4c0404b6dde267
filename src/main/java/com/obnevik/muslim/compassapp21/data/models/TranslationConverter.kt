/*
 * Lets Room store a list of Translation as one JSON text column, converting it with Gson in both
 * directions.
 */
package com.obnevik.muslim.compassapp21.data.models

import androidx.room.ProvidedTypeConverter
import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

@ProvidedTypeConverter
class TranslationConverter {
    @TypeConverter
    fun fromTranslationList(list: List<Translation>?): String {
        return Gson().toJson(list)
    }

    @TypeConverter
    fun toTranslationList(value: String): List<Translation> {
        val listType = object : TypeToken<List<Translation>>() {}.type
        // The TypeToken carries the List<Translation> element type, which erasure would otherwise
        // lose.
        return Gson().fromJson(value, listType)
    }
}
