/*
 * Picks a JSON asset in the weeks folder by the device's language, reads it whole and parses it
 * with Gson into a list of PrtWeek objects.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.repository

import android.content.Context
import com.obnevik.muslim.compassapp21.pregnancytracker.models.PrtWeek
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Locale

class PrtWeekRepository(val context: Context) {

    fun getContents(): List<PrtWeek> {
        val locale = Locale.getDefault()
        val assets = context.assets.list("weeks") ?: arrayOf()
        // For a device language of fr this builds prt_weeks_fr.json; only the language code is
        // used, so region variants share one file.
        val fileName = "prt_" + "weeks" + "_" + locale.language + ".json"
        // Fall back to the English file when no asset exists for the device language
        val path = "weeks/" + if (assets.contains(fileName)) fileName else "prt_" + "weeks" + "_en.json"
        val json = context.assets.open(path).bufferedReader().use {
            it.readText()
        }
        val type = object : TypeToken<List<PrtWeek>>() {}.type
        return Gson().fromJson(json, type)
    }
}
