package app.rating

import android.app.Activity
import android.widget.Toast

/** Shows a rating message to the user. */
object RatingHelper {
    @JvmStatic
    fun showMessage(activity: Activity, messageRes: Int, ratio: Double?) {
        Toast.makeText(activity, activity.getString(messageRes), Toast.LENGTH_SHORT).show()
    }
}
