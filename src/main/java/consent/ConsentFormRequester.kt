/*
 * Runs one consent check. A subscriber gets (false, false, 0) at once. Otherwise the stored
 * consent information is refreshed first, and the form is loaded and shown when consent is
 * REQUIRED or the mode is FORCED. Every other path ends in report, which reads the status afresh
 * and turns canRequestAds into 1 or 0.
 */
package consent

import android.app.Activity
import android.util.Log
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import config.ConsentConfig
import subscription.SubscriptionManager

/**
 * The consent form a module screen shows before its ads (through the User Messaging Platform).
 * The callback gets exactly one result. A subscriber sees no ads, so no consent is required.
 */
class ConsentFormRequester(
    private val activity: Activity,
    private val mode: ConsentConfig.Mode,
    private val callback: ConsentCallback
) {

    fun show(source: String, attempt: Int, placementId: Int) {
        Log.d("MYM_Consent", "consent check from $source ($attempt/$placementId)")
        if (SubscriptionManager.isSubscribed()) {
            callback.onResult(false, false, 0)
            return
        }
        val info = UserMessagingPlatform.getConsentInformation(activity)
        // The trailing lambda handles a failed refresh: it reports without any form, with required
        // false.
        info.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), {
            val required = info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED
            if (!required && mode == ConsentConfig.Mode.STANDARD) {
                report(info)
            } else {
                // Whether the form is dismissed or fails to load, report is called with required
                // true, even in FORCED mode when the status was not REQUIRED.
                UserMessagingPlatform.loadConsentForm(activity, { form ->
                    form.show(activity) { report(info, true) }
                }) { report(info, true) }
            }
        }) { report(info) }
    }

    private fun report(info: ConsentInformation, required: Boolean = false) {
        val gathered = info.consentStatus == ConsentInformation.ConsentStatus.OBTAINED
        callback.onResult(required, gathered, if (info.canRequestAds()) 1 else 0)
    }
}
