/*
 * Runs an in-app rating prompt. The constructor reads a remote on/off flag, a minimum rating and
 * stored per-prompt flags, then builds the popup with itself as the popup's callbacks. Callers
 * open it through setDialogVisible or the tag counters. The popup sends star changes and presses
 * back here: ratings at or above the threshold go to a store dialog, and lower ones get a
 * thank-you toast. Results reach the listener through onResult as two flags and the rating, or as
 * -1 when no dialog was shown.
 */
package app.ratedialog

import android.app.Activity
import android.app.Application
import android.app.Application.ActivityLifecycleCallbacks
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import com.obnevik.muslim.compassapp21.popuprate.R
import com.willy.ratingbar.BaseRatingBar
import rateprefs.RatePrefs
import ratelistener.RateDialogCallbacks
import ratelistener.RateResultListener
import app.remoteconfig.RemoteConfigHelper
import rate.PopupRateConfig

class RateDialog(context: Context, listener: RateResultListener?) : RateDialogCallbacks {
    var context: Context? = null
    private var listener: RateResultListener? = null
    private var dialog: RatePopupDialog? = null
    /**
     * Remote flag "rate_enable". When it is false, canShowRating always fails and the secondary
     * shortcut in setDialogVisible is skipped.
     */
    private var ratingEnabled = false
    /**
     * Minimum rating, compared using >=. For example, with threshold 4 a rating of 4.0 takes the
     * store path and 3.5 takes the thank-you path.
     */
    private var ratingThreshold = 0
    private var application: Application? = null
    /**
     * Last value from onRatingChanged. It stays 0 until the user touches the bar, so pressing rate
     * first is below any threshold above 0.
     */
    private var rating = 0f
    /**
     * Chooses which stored prompt flag canShowRating reads and updateRatedState writes. Each
     * setDialogVisible call sets it.
     */
    private var isSecondary = false
    private var prefs: RatePrefs? = null
    private val TAG = "RateDialog"
    /**
     * Passed to RateStoreDialog.showWithCallbacks. On an activity resume with the rating at or
     * above the threshold, it reports the result, updates the stored flag and unregisters itself.
     */
    private val lifecycleCallbacks: ActivityLifecycleCallbacks = object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {
            if ((rating >= ratingThreshold)) {
                val listener = this@RateDialog.listener
                if (listener != null) {
                    if (canShowRating()) {
                        listener.onResult(
                            true,
                            false,
                            rating.toInt()
                        )
                        // Passes isSecondary as the value, so on the primary prompt this writes
                        // false to the primary flag.
                        updateRatedState(isSecondary)
                    } else {
                        listener.onResult(
                            false,
                            false,
                            rating.toInt()
                        )
                    }
                } else {
                    Log.d(
                        TAG,
                        "onActivityResumed: if you pass listener as null, you can't use some functions properly"
                    )
                }

                // Unregistering makes the report happen once. Below the threshold, the callbacks
                // stay registered.
                application?.unregisterActivityLifecycleCallbacks(this)
            }
        }

        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    }

    /* callbacks */
    override fun onRatePressed() {
        submitRating()
    }

    /**
     * Only dismissal sends true as the second argument, with rating 0.
     */
    override fun onDialogDismissed() {
        listener?.onResult(
            false,
            true,
            0
        )
        dialog?.dismiss()
    }

    override fun onRatingChanged(simpleRatingBar: BaseRatingBar, rating: Float, fromUser: Boolean, view: View) {
        if (listener == null) {
            Log.d(
                TAG,
                "if you pass listener as null, you can't use some functions properly"
            )
        }
        this.rating = rating
        Log.d(
            TAG,
            "onRated: $rating"
        )
    }

    /*
     *
     * @param context
     * @param listener will be given as result
     *  if activity is destroyed before listener result
     * you may wanna dismiss whole view other than just dialog */
    init {
        init(context, listener)
    }

    private fun init(context: Context, listener: RateResultListener?) {
        /*
        * Store required parameter's values. */this.context = context
        this.listener = listener
        dialog = RatePopupDialog(
            context,
            this
        )
        // Read once at construction, so later config changes do not reach this instance.
        ratingEnabled = RemoteConfigHelper.getConfig().getBoolean("rate_enable")
        ratingThreshold = PopupRateConfig.getMinRateLimit()
        val instance = PopupRateConfig.getInstance()
        // Without a PopupRateConfig instance, application stays null and the unregister in the
        // resume callback does nothing.
        if (instance != null) {
            application = instance.app
        }
        prefs =
            RatePrefs.getInstance(context)
    }

    private fun canShowRating(): Boolean {
        // A null prefs counts as disabled, because comparing null with true fails.
        val userConditionToShowRating =
            if (isSecondary) prefs?.isSecondaryPromptEnabled() == true else prefs?.isPrimaryPromptEnabled() == true
        return ratingEnabled && userConditionToShowRating
    }

    /*
* checks the rating against given threshold
* open store if above threshold
* show thank you notice and dismiss
*/
    private fun submitRating() {
        if (rating >= ratingThreshold) {
            if (canShowRating()) {
                // Hands off the popup and the lifecycle callbacks, so the result and the flag
                // update wait for the next activity resume.
                context?.let {
                    RateStoreDialog(
                        it,
                        rating
                    )
                }?.showWithCallbacks(application, dialog, lifecycleCallbacks)
            } else {
                listener?.onResult(
                    false,
                    false,
                    rating.toInt()
                )
                dialog?.dismiss()
            }
        } else {
            // Below the threshold, the active prompt's flag is set to true before the result is
            // reported.
            updateRatedState(true)
            listener?.onResult(
                false,
                false,
                rating.toInt()
            )
            showThanksToast()
            dialog?.dismiss()
        }
    }

    private fun updateRatedState(rated: Boolean) {
        if (isSecondary) {
            prefs?.setSecondaryPromptEnabled(rated)
        } else {
            prefs?.setPrimaryPromptEnabled(rated)
        }
    }

    /*
* @param secondary pass true if user wanna give rating on secondary prompt*/
    fun setDialogVisible(secondary: Boolean) {
        isSecondary = secondary
        // The secondary prompt ignores the stored flags and shows whenever the remote flag is on.
        if (secondary && ratingEnabled) {
            dialog?.show()
            return
        }
        if (canShowRating()) {
            dialog?.show()
        } else {
            dialog?.dismiss()
            listener?.onResult(
                false,
                false,
                -1
            )
        }
    }

    /*
* @param tag on which you wanna record counts events
* @param pass event count at which you wanna show dialog*/
    /*
    * shows the dialog when the stored value for the tag equals count,
    * falls back to counting by tag when the stored value is greater */
    fun showDialogByTagRoot(tag: String, count: Int, pass: Int) {
        // Kept separate from the key used by showDialogByTag.
        val key = "MYM_DIALOG_SHOW_BY_TAG_root_$tag"
        val lastRecord = prefs?.getRootCount(key)
        // The new count is stored before the comparison, so a repeat call with the same count
        // shows the dialog again.
        prefs?.setRootCount(key, count)
        if (lastRecord != null) {
            // For example, with stored 3: count 3 shows the primary prompt, count 2 falls back to
            // tag counting, and count 5 reports -1. With null prefs, nothing happens.
            when {
                (lastRecord == count) -> {
                    setDialogVisible(false)
                }
                (lastRecord > count) -> { showDialogByTag(tag, pass) }
                else -> { listener?.onResult(false, false, -1) }
            }
        }
    }

    /*
    * @param tag on which you wanna record counts events
    * @param pass event count at which you wanna show dialog*/
    fun showDialogByTag(tag: String, pass: Int) {
        val key = "MYM_DIALOG_SHOW_BY_TAG$tag"
        val currentCount = prefs?.getTagCount(key)
        // The check uses the stored count plus one. incrementTagCount runs afterwards on the same
        // key.
        val updatedCount = if (currentCount != null) currentCount + 1 else null
        if (updatedCount != null) {
            // With pass 3 and a stored value of 2, this gives 3 % 3 == 0 and the dialog shows.
            // pass must not be 0, because Int % 0 throws.
            if ((updatedCount % pass) == 0) {
                setDialogVisible(false)
            } else {
                listener?.onResult(
                    false,
                    false,
                    -1
                )
            }
        }
        prefs?.incrementTagCount(key)
    }

    private fun showThanksToast() {
        val msg = context?.resources?.getString(R.string.mym_popup_rate_thanks)
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
