package offers

import android.app.Activity
import com.obnevik.muslim.compassapp21.MyApplication
import subscription.SubscriptionListener

/**
 * The settings screen's "support us" offer: the app's subscription dialog (remove ads), shown
 * through the SubscriptionManager that MyApplication holds. An activity that listens for the
 * subscription state is told of a purchase.
 */
object PackageOffer {
    @JvmStatic
    fun show(activity: Activity) {
        MyApplication.getInstance()?.adManager
            ?.showDialog(activity, "settings", activity as? SubscriptionListener) { }
    }
}
