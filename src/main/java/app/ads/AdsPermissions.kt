/*
 * Runs a startup sequence that may show the notification permission prompt and then requests ads
 * consent. The remote config key "notif_permission" picks whether the permission prompt comes
 * first. Consent callbacks set whether the AdMost SDK may request ads and send errors to the
 * failure listener. The first consent callback reports true to the optional BooleanCallback.
 */
package app.ads

import admost.sdk.base.AdMost
import androidx.appcompat.app.AppCompatActivity
import app.ads.ConsentManager.ConsentHelper.ConsentFailureListener
import app.listener.BooleanCallback
import app.remoteconfig.RemoteConfigHelper
import app.util.PermissionRequester
import com.obnevik.muslim.compassapp21.launchernotification.MymLauncherNotification

class AdsPermissions {
    companion object {
        /**
         * Always reports true, whatever the consent outcome was; a null callback makes this a
         * no-op.
         */
        private fun notifyDone(callback: BooleanCallback?) {
            callback?.onResult(true)
        }

        /**
         * Overload for callers that pass no completion callback.
         */
        fun checkNotificationPermission(
            activity: AppCompatActivity,
            forceConsent: Boolean,
            failureListener: ConsentFailureListener
        ) {
            checkNotificationPermission(activity, forceConsent, failureListener, null)
        }

        fun checkNotificationPermission(
            activity: AppCompatActivity,
            forceConsent: Boolean,
            failureListener: ConsentFailureListener,
            callback: BooleanCallback?
        ) {
            // Any value other than the three checked below, such as "before_tut", skips the
            // permission prompt and goes straight to consent.
            val direction = RemoteConfigHelper.getConfig().getString("notif_permission")
            // For these config values the notification permission is asked before the consent flow
            if (direction == "" || direction == "after_tut" || direction == "main") {
                requestPermission(activity, forceConsent, failureListener, callback)
            } else {
                requestNotifications(activity, forceConsent, failureListener, callback)
            }
        }

        private fun requestPermission(
            activity: AppCompatActivity,
            forceConsent: Boolean,
            failureListener: ConsentFailureListener,
            callback: BooleanCallback?
        ) {
            // Consent is only requested from inside this result callback, so the consent flow
            // starts after the permission dialog has answered.
            PermissionRequester.request(activity, object : PermissionRequester.ConfirmCallback {
                // A grant brings up the launcher notification; consent is requested either way.
                override fun onResult(granted: Boolean) {
                    if (granted) MymLauncherNotification.checkAndDisplay(activity)
                    requestNotifications(activity, forceConsent, failureListener, callback)
                }
            })
        }

        /**
         * Public, so callers can request consent alone without the permission step.
         */
        fun requestNotifications(
            activity: AppCompatActivity,
            forceConsent: Boolean,
            failureListener: ConsentFailureListener,
            callback: BooleanCallback?
        ) {
            // The lambdas map to the consent helper's callbacks: completion, a Boolean allowed
            // flag, and an error code with message.
            ConsentManager.ConsentHelper.requestAdsConsent(
                { notifyDone(callback) },
                activity,
                forceConsent,
                { allowed -> setAdsAllowed(allowed) },
                { errorCode, errorMessage ->
                    reportFailure(
                        failureListener,
                        errorCode,
                        errorMessage
                    )
                }
            )
        }

        private fun setAdsAllowed(allowed: Boolean) {
            // Set on the shared AdMost instance, so it applies to every later ad request.
            AdMost.getInstance().setCanRequestAds(allowed)
        }

        private fun reportFailure(
            failureListener: ConsentFailureListener,
            errorCode: Int,
            errorMessage: String
        ) {
            failureListener.onFailure(errorCode, errorMessage)
        }
    }
}
