/*
 * Runs the Google User Messaging Platform consent flow, but only when remote config is active and
 * the user is not subscribed. requestAdsConsent first checks whether ads can already be requested.
 * If not, or when forced, it refreshes consent information and, when consent is required or
 * forced, loads and shows the consent form. Every branch ends by running the caller's callback
 * once, so app start continues whatever the outcome. checkConsentStatus does a separate refresh
 * and reports whether consent applies to this user.
 */
package app.ads

import android.app.Activity
import android.util.Log
import app.remoteconfig.RemoteConfigHelper
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import subscription.SubscriptionManager

class ConsentManager() {

    companion object ConsentHelper {
        fun requestAdsConsent(
            callback: Runnable,
            activity: Activity,
            forceToShow: Boolean,
            consentSuccessListener: ConsentSuccessListener,
            consentFailureListener: ConsentFailureListener
        ) {
            Log.d("MYM_GoogleConsent", "google consent: called")
            if (RemoteConfigHelper.isActive() && !SubscriptionManager.isSubscribed()) {
                // The debug settings place the device in the EEA debug geography for both the
                // update and the form.
                val debugSettings = ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .build()
                val params = ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(debugSettings)
                    .build()
                val info = UserMessagingPlatform.getConsentInformation(activity)
                // Fast path: consent is already sufficient for ads, so no refresh is made. With
                // forceToShow true the code always goes on to refresh and show the form.
                if (info.canRequestAds() && !forceToShow) {
                    Log.d(
                        "MYM_GoogleConsent",
                        "google consent: info.canRequestAds()=true(forceToShow=false)"
                    )
                    consentSuccessListener.onSuccess(true)
                    callback.run()
                } else {
                    info.requestConsentInfoUpdate(
                        activity, params,
                        {
                            // A status other than REQUIRED skips the form unless forced. For
                            // example, NOT_REQUIRED with forceToShow false reports canRequestAds
                            // and continues.
                            if (info.getConsentStatus() != ConsentInformation.ConsentStatus.REQUIRED && !forceToShow) {
                                consentSuccessListener.onSuccess(info.canRequestAds())
                                callback.run()
                                Log.d(
                                    "MYM_GoogleConsent",
                                    "google consent: not required(forceToShow=false)"
                                )
                            } else {
                                // The form's dismiss handler reports the updated canRequestAds
                                // after the user closes the form, then runs the callback.
                                UserMessagingPlatform.loadConsentForm(activity, { consentForm ->
                                    consentForm.show(activity) {
                                        Log.d(
                                            "MYM_GoogleConsent",
                                            "google consent: show"
                                        )
                                        consentSuccessListener.onSuccess(info.canRequestAds())
                                        callback.run()
                                    }
                                }
                                ) { // Handle the error.
                                    // A form load error is still reported through the success
                                    // listener, with the current canRequestAds, rather than
                                    // through the failure listener.
                                    consentSuccessListener.onSuccess(info.canRequestAds())
                                    Log.d(
                                        "MYM_GoogleConsent",
                                        "google consent: success"
                                    )
                                    callback.run()
                                }
                            }
                        },
                        { requestConsentError ->
                            consentFailureListener.onFailure(
                                requestConsentError.errorCode,
                                requestConsentError.message
                            )
                            Log.d(
                                "MYM_GoogleConsent",
                                "google consent: failed"
                            )
                            // The callback still runs after a failed refresh, so callers never
                            // wait on consent.
                            callback.run()
                        })
                }
            } else {
                Log.d(
                    "MYM_GoogleConsent",
                    "google consent: not required(subscribed or ads not enabled)"
                )
                // No consent work happens here; the callback runs immediately.
                callback.run()
            }
        }

        fun checkConsentStatus(activity: Activity, listener: ConsentStatusListener) {
            if (RemoteConfigHelper.isActive() && !SubscriptionManager.isSubscribed()) {
                val debugSettings = ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .build()
                val params = ConsentRequestParameters.Builder()
                    .setConsentDebugSettings(debugSettings)
                    .build()
                val info = UserMessagingPlatform.getConsentInformation(activity)
                info.requestConsentInfoUpdate(
                    activity, params,
                    {
                        // True for REQUIRED or OBTAINED status; NOT_REQUIRED, UNKNOWN or a failed
                        // refresh give false.
                        listener.onResult(
                            info.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED ||
                                    info.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED
                        )
                    },
                    {
                        listener.onResult(false)
                    })
            } else {
                // Inactive remote config or a subscribed user always yields false without
                // contacting the consent service.
                listener.onResult(false)
            }
        }

        /**
         * These fun interfaces let callers pass lambdas as listeners.
         */
        fun interface ConsentSuccessListener {
            abstract fun onSuccess(canRequestAds: Boolean)
        }

        fun interface ConsentFailureListener {
            abstract fun onFailure(errorCode: Int, errorMessage: String)
        }

        fun interface ConsentStatusListener {
            abstract fun onResult(isConsentGiven: Boolean)
        }
    }
}
