package attribution

import android.content.Context
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.OnAttributionChangedListener

/**
 * Sets up Adjust attribution from the app's string resources (app token, app secret id and its
 * four info parts) and keeps the config, so others can listen for attribution changes.
 */
object AdjustInitializer {
    private var adjustConfig: AdjustConfig? = null

    @JvmStatic
    fun init(
        context: Context,
        appTokenRes: Int,
        secretIdRes: Int,
        info1Res: Int,
        info2Res: Int,
        info3Res: Int,
        info4Res: Int,
        externalDeviceId: String?,
        attributionListener: OnAttributionChangedListener?
    ) {
        val config = AdjustConfig(context.applicationContext, context.getString(appTokenRes), AdjustConfig.ENVIRONMENT_PRODUCTION)
        config.setAppSecret(
            context.getString(secretIdRes).toLongOrNull() ?: 0L,
            context.getString(info1Res).toLongOrNull() ?: 0L,
            context.getString(info2Res).toLongOrNull() ?: 0L,
            context.getString(info3Res).toLongOrNull() ?: 0L,
            context.getString(info4Res).toLongOrNull() ?: 0L
        )
        if (externalDeviceId != null) config.setExternalDeviceId(externalDeviceId)
        if (attributionListener != null) config.setOnAttributionChangedListener(attributionListener)
        adjustConfig = config
        Adjust.onCreate(config)
    }

    /** Null until init has run. */
    @JvmStatic
    fun getAdjustConfig(): AdjustConfig? = adjustConfig
}
