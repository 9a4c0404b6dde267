/*
 * Keeps a list of favourite ringtones as one JSON array under the "favorites" key of a private
 * SharedPreferences file, converted with the shared Gson instance. Every change reads the whole
 * list, edits a copy and writes the whole list back. The store is a process-wide singleton:
 * initialize or setInstance must run with a Context before getInstance returns anything but null.
 */
package app.ringtone

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import app.json.GsonProvider
import com.obnevik.muslim.compassapp21.ringtones.model.Ringtone
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class FavoritesStore private constructor(context: Context) {
    private val prefs: SharedPreferences = context.getSharedPreferences(
        "com.obnevik.muslim.compassapp21.ringtones_2.prefs",
        Context.MODE_PRIVATE
    )

    fun addFavorite(item: Ringtone) {
        Log.d("Prefs", "addFavorite: started")
        Log.d("Prefs", "addFavorite: item: " + item)
        val it = ArrayList(getFavorites())

        Log.d("Prefs", "addFavorite: it: " + it.size)

        // Removing before adding moves an existing favourite to the end instead of storing it
        // twice; ArrayList.remove drops only the first element that Ringtone's equals matches.
        it.remove(item)
        it.add(item)
        saveFavorites(it)
    }

    fun getFavorites(): ArrayList<Ringtone> {
        val type = object : TypeToken<ArrayList<Ringtone?>?>() {
        }.type
        return loadFavorites("favorites", type)
    }

    fun loadFavorites(prefName: String?, type: Type?): ArrayList<Ringtone> {
        // When nothing has been saved yet, the "[]" default gives an empty list.
        return GsonProvider.gson.fromJson(prefs.getString(prefName, "[]"), type)
    }

    fun removeFavorite(item: Ringtone) {
        val it = ArrayList(getFavorites())
        it.remove(item)
        saveFavorites(it)
    }

    fun saveFavorites(list: ArrayList<Ringtone>) {
        saveList("favorites", list)
    }

    fun saveList(prefName: String?, list: ArrayList<Ringtone>?) {
        val data: String = GsonProvider.gson.toJson(list)
        // apply updates the in-memory values at once and writes to disk in the background, so a
        // following getFavorites already sees the new list.
        prefs.edit().putString(prefName, data).apply()
    }

    companion object {
        private var instance: FavoritesStore? = null

        fun getInstance(): FavoritesStore? = instance

        fun setInstance(context: Context) = initialize(context)

        fun initialize(context: Context) {
            instance = FavoritesStore(context)
        }
    }
}
