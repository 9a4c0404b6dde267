/*
 * Loads the women's section entries from a JSON asset chosen by the device language, falling back
 * to the English file, and parses it into a list with Gson.
 */
package com.obnevik.muslim.compassapp21.womensection.data.repository

import android.content.Context

import com.obnevik.muslim.compassapp21.womensection.data.model.WsContent
import com.google.gson.Gson

import java.io.IOException
import java.util.Locale

class WsRepository(private val context: Context) {

    /**
     * Opening the asset throws IOException when even the English file is absent.
     */
    @Throws(IOException::class)
    fun getContents(): List<WsContent> {

        /** Detect the user's preferred language */
        val langCode = Locale.getDefault().language

        // A null listing counts as empty, so the English file is used. For example, language "ar"
        // picks ws_contents_ar.json only if it exists in contents.
        val assetsList = context.assets.list("contents") ?: emptyArray()
        val candidate = "ws_contents_$langCode.json"
        val fileName  = if (candidate in assetsList) candidate else "ws_contents_en.json"

        /**  Load & parse the selected file */
        val json = context.assets.open("contents/$fileName")
            .bufferedReader()
            .use { it.readText() }

        val type = object : com.google.gson.reflect.TypeToken<List<WsContent>>() {}.type
        return Gson().fromJson(json, type)
    }
}
