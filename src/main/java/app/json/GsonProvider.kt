package app.json

import com.google.gson.Gson

/**
 * One Gson for the app's stored JSON.
 */
object GsonProvider {
    val gson: Gson = Gson()
}
