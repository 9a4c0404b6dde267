/*
 * Holds the look of the rate popup (backgrounds, header images, stars, text and colours) and keeps
 * one shared copy in the companion object. Builder collects values in public fields and can add a
 * gradient submit background. build() constructs the config and stores it through update, after
 * which getInstance returns it; before any build, getInstance returns null. getMinRateLimit reads
 * a store threshold from remote config and clamps it.
 */
package rate

import android.app.Application
import android.content.Context
import android.graphics.drawable.GradientDrawable
import androidx.annotation.StringRes
import app.remoteconfig.RemoteConfigHelper
import app.util.DimensionResolver
import app.util.DrawableUtils
import com.obnevik.muslim.compassapp21.popuprate.R
import java.lang.ref.WeakReference

class PopupRateConfig(
    //app
    val app: Application,
    //res
    val dialogBg: Int,
    val headers: IntArray?,
    val filledStar: Int,
    val emptyStar: Int,
    @field:StringRes val desc: Int,

    var submitButtonBg: GradientDrawable?,
    val noButtonBg: GradientDrawable?,
    val submitButtonTextColor: Int,
    val descTextColor: Int,
    val singleHeader: Int

) {

    class Builder(context: Application) {
        /**
         * Only the application context is kept, and only weakly; if it is collected,
         * setSubmitIconColors and build throw at their !!.
         */
        private val context = WeakReference<Context>(context.applicationContext)

        var dialogBg: Int = 0
        var headers: IntArray? = null
        var filledStar: Int = 0
        var emptyStar: Int = 0
        @StringRes
        var desc: Int = 0

        var submitButtonBg: GradientDrawable? = null
        var noButtonBg: GradientDrawable? = null
        var submitButtonTextColor: Int = 0
        var descTextColor: Int = 0
        var singleHeader: Int = 0

        /**
         * Builds a two-colour gradient with the popup corner radius and stores it as
         * submitButtonBg. Both colours must be non-null or the !! throws. Returns the builder for
         * chaining.
         */
        fun setSubmitIconColors(
            colorSubmitIconBgRes1: Int?,
            colorSubmitIconBgRes2: Int?
        ): Builder {
            val context = context.get()!!
            val radius = DimensionResolver.dimenToDp(this.context.get(), R.dimen.popup_rate_button_corner_radius)

            submitButtonBg = DrawableUtils.createGradient(
                context,
                radius,
                colorSubmitIconBgRes1!!, colorSubmitIconBgRes2!!
            )
            return this
        }

        /**
         * Returns nothing, so the result is reachable only through PopupRateConfig.getInstance,
         * and each call replaces the config stored before it.
         */
        fun build() {
            val app = context.get()!!.applicationContext as Application

            val instance = PopupRateConfig(
                app,
                dialogBg,
                headers,
                filledStar,
                emptyStar,
                desc,
                submitButtonBg,
                noButtonBg,
                submitButtonTextColor,
                descTextColor,
                singleHeader
            )
            update(instance)
        }
    }

    companion object {
        private var instance: PopupRateConfig? = null

        fun getInstance(): PopupRateConfig? {
            return instance
        }

        private fun setInstance(rateApp: PopupRateConfig) {
            instance = rateApp
        }

        /**
         * Stores the config and returns it as read back from the shared field.
         */
        fun update(rateApp: PopupRateConfig): PopupRateConfig? {
            setInstance(rateApp)
            return getInstance()
        }


        /**
         * A remote value of 0 or anything above 5 falls back to 4, and every other value passes
         * through, negatives included. For example, 3 gives 3 and 7 gives 4.
         */
        fun getMinRateLimit(): Int {
            val config = RemoteConfigHelper.getConfig()
            val minRateLimitToGoStore = config.getLong("min_rate_limit_to_go_store")

            val MAX_RATE_LIMIT_TO_GO_STORE = 5
            val DEFAULT_RATE_LIMIT_TO_GO_STORE = 4

            return when {
                minRateLimitToGoStore == 0L -> DEFAULT_RATE_LIMIT_TO_GO_STORE
                minRateLimitToGoStore > MAX_RATE_LIMIT_TO_GO_STORE -> DEFAULT_RATE_LIMIT_TO_GO_STORE
                else -> minRateLimitToGoStore.toInt()

            }
        }
    }
}
