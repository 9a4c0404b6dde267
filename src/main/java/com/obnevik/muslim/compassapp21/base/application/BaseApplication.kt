/*
 * An abstract application base that starts third-party SDKs using resource ids and keys supplied
 * by subclasses. ContextInstaller runs in attachBaseContext, before onCreate. onCreate then stores
 * the singleton, starts analytics and initializes OneSignal, Adjust and Adapty in that order.
 * Adjust must follow OneSignal because it is passed the OneSignal device user id, which may be
 * null.
 */
package com.obnevik.muslim.compassapp21.base.application

import analytics.AnalyticsManager
import android.content.Context
import android.util.Log
import androidx.multidex.MultiDexApplication
import attribution.AppSetup
import bootstrap.ContextInstaller
import com.onesignal.OneSignal
import subscription.AdaptyManager

abstract class BaseApplication : MultiDexApplication() {

    companion object{
        /**
         * Set at the start of onCreate, so reading it any earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var instance: BaseApplication
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        ContextInstaller.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        instance=this

        AnalyticsManager.Builder(getAnalyticsParams()).start()

        initOneSignal()
        initAdjust()
        initAdapty()
    }

    /**
     * Returning null skips setting a OneSignal app id, but initWithContext still runs.
     */
    abstract fun getOneSignalAppIdRes(): Int?
    abstract fun getAdjustAppTokenRes(): Int
    /**
     * Adapty starts only when both this id and the public key are non-null.
     */
    abstract fun getAdaptySdkIdRes(): Int?
    abstract fun getAdaptyPublicKey(): String?
    abstract fun getAnalyticsParams(): HashMap<String, Any>

    private fun initAdapty() {
        val activatedSdkId = getAdaptySdkIdRes()
        if (activatedSdkId != null) {
            val adaptyPublicKey = getAdaptyPublicKey()
            if (adaptyPublicKey != null) {
                AdaptyManager.initialize(this, activatedSdkId, adaptyPublicKey)
                Log.d("MYM_Adapty", "Adapty init called.")
            }
        }
    }

    private fun initAdjust() {
        Log.d("MYM_Adjust", "Adjust init started...")
        val oneSignalId = OneSignal.getDeviceState()?.userId
        AppSetup.initialize(
            this,
            getAdjustAppTokenRes(),
            oneSignalId,
            null,
            AdjustInitListener()
        )
    }

    private fun initOneSignal() {
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        val activatedOneSignalAppId = getOneSignalAppIdRes()
        if (activatedOneSignalAppId != null) {
            val appId = getString(activatedOneSignalAppId)
            OneSignal.setAppId(appId)
        }
    }
}
