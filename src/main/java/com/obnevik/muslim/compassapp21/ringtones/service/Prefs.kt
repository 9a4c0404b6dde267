/*
 * Keeps a list of FavoriteItem objects as one JSON string in a private SharedPreferences file,
 * using the Gson instance from GsonHolder. Each read or write of favorites handles the whole list;
 * addFavorite and removeFavorite copy it, change the copy and write it back. The companion
 * instance stays null until init runs.
 */
package com.obnevik.muslim.compassapp21.ringtones.service

import android.content.Context
import android.util.Log
import com.google.gson.reflect.TypeToken
import o9.GsonHolder
import p9.FavoriteItem
import java.lang.reflect.Type
import java.util.ArrayList

class Prefs(context: Context) {

    private val prefs = context.getSharedPreferences(
        "com.obnevik.muslim.compassapp21.ringtones_2.prefs",
        Context.MODE_PRIVATE
    )



    // custom getter and setter for favorites
    var favorites: ArrayList<FavoriteItem>
        get() {
            val fooType = object : TypeToken<ArrayList<FavoriteItem>>() {}.type
            return loadList("favorites", fooType)
        }
        set(value) {
            saveList("favorites", value)
        }

    // custom list getter and setter
    fun loadList(prefName: String, type: Type): ArrayList<FavoriteItem> {
        // A missing key gives "[]", so first use yields an empty list.
        val jsonString = prefs.getString(prefName, "[]") // Default to an empty JSON array
        return GsonHolder.gson.fromJson(jsonString, type)
    }
    // save list
    fun saveList(prefName: String, list: ArrayList<FavoriteItem>) {
        val jsonString = GsonHolder.gson.toJson(list)
        prefs.edit().putString(prefName, jsonString).apply()
    }


    fun addFavorite(item: FavoriteItem) {
        Log.d("Prefs", "addFavorite: started")
        Log.d("Prefs", "addFavorite: item: $item")
        ArrayList(favorites).also {

            Log.d("Prefs", "addFavorite: it: ${it.size}")
            // remove matches by FavoriteItem's equals, so an equal entry is dropped and the new
            // item appended last.
            it.remove(item) // Avoid duplicates, update if already exists.
            it.add(item)

            favorites = it
        }
    }

    fun removeFavorite(item: FavoriteItem) {
        ArrayList(favorites).also {
            it.remove(item)

            favorites = it
        }
    }


    // singleton instance
    companion object {
        var instance: Prefs? = null

        fun init(context: Context) {
            // Each call replaces the instance with a new Prefs.
            instance = Prefs(context)
        }
    }


}
