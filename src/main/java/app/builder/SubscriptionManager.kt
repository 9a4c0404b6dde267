/*
 * Connects the app to RevenueCat in-app purchases and keeps the premium status in step with it.
 * Construction configures the SDK, links the Adjust id, loads packages and refreshes the
 * customer's status. A package list is fetched once and cached, with the most expensive package
 * preselected. The dialog or the caller then calls purchasePackage, restorePurchases2 or handle.
 * Each result for the "premium" entitlement is written to SubscriptionState and SubscriptionStore,
 * and purchase and restore results also go to the given listener.
 */
package app.builder

import admost.sdk.base.AdMost
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.DialogInterface
import android.util.Log
import app.ads.ActivityUtils
import app.ads.AdHandler
import app.util.SubscriptionStore
import com.adjust.sdk.Adjust
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.LogLevel
import com.revenuecat.purchases.Offerings
import com.revenuecat.purchases.Package
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import attribution.AdjustInitializer
import subscription.SubscriptionListener
import subscription.SubscriptionManager as SubscriptionState

/**
 * Building an instance configures the process-wide Purchases singleton, so one instance per
 * application is expected.
 */
class SubscriptionManager(app: Application, sdkKeyRes: Int) : AdHandler() {
    private val context: Context = app.applicationContext
    private val sdkKey: String
    /**
     * Set only by callers and never used in the purchase flow, which buys selectedPackage instead.
     */
    private var selectedPack: PricedPackage? = null
    private var designConfiguration: ItemStyleBuilder? = null
    /**
     * Key looked up in every CustomerInfo; a missing or inactive entry counts as not subscribed.
     */
    private val entitlementId: String = "premium"
    /**
     * Still null when init calls loadPackages, so the first load always uses the current offering;
     * it only takes effect if that load left availablePackages null.
     */
    var offeringName: String? = null

    private var selectedPackage: Package? = null
    /**
     * Once non-null, loadPackages returns this cached list and never fetches again.
     */
    private var availablePackages: kotlin.collections.List<Package>? = null
    /**
     * Non-null while a dialog is open, which stops showDialog from opening a second one.
     */
    private var dialog: SubscriptionDialog? = null

    init {
        Purchases.logLevel = LogLevel.DEBUG
        sdkKey = context.getString(sdkKeyRes)
        // Configuration must come before any use of Purchases.sharedInstance below.
        Purchases.configure(PurchasesConfiguration.Builder(context, sdkKey).build())
        Purchases.sharedInstance.collectDeviceIdentifiers()
        // The Adjust id may not exist yet; the attribution listener below sends it once
        // attribution arrives.
        if (Adjust.getAdid() != null) {
            Purchases.sharedInstance.setAdjustID(Adjust.getAdid())
        }
        if (AdjustInitializer.getAdjustConfig() != null) {
            AdjustInitializer.getAdjustConfig()!!.setOnAttributionChangedListener { attribution ->
                Purchases.sharedInstance.collectDeviceIdentifiers()
                Purchases.sharedInstance.setAdjustID(attribution.adid)
            }
        }
        loadPackages(null)
        // Passing null clears any listener held in SubscriptionState while the status is
        // refreshed.
        handle(null)
    }

    fun setSelectedPack(selectedPack: PricedPackage) {
        this.selectedPack = selectedPack
    }

    fun showDialog(
        activity: Activity,
        tag: String,
        listener: SubscriptionListener?,
        dismissListener: DialogInterface.OnDismissListener,
    ) {
        if (dialog != null) return
        // Users already marked subscribed never see the dialog.
        if (SubscriptionState.isSubscribed()) return
        dialog = SubscriptionDialog(activity, this).setListener(listener)
        if (dialog != null) {
            // Clearing the field on dismiss lets a later showDialog open a new dialog before the
            // caller's listener runs.
            dialog!!.setOnDismissListener({ di: DialogInterface? ->
                dialog = null
                dismissListener.onDismiss(di)
            })
        }
        dialog?.showWithTag(tag)
    }

    private fun trackPurchaseWithAdMost(
        activity: Activity,
        product: StoreProduct,
        tag: String,
        transaction: StoreTransaction,
    ) {
        // The price goes in as micros (4.99 becomes 4990000) and the tag as a one-element array.
        AdMost.getInstance().trackIAP(
            transaction.originalJson.toString(),
            transaction.signature,
            product.price.amountMicros,
            product.price.currencyCode,
            arrayOf(tag),
            ActivityUtils.isTestDevice(activity)
        )
    }

    override fun handle(listener: SubscriptionListener?) {
        SubscriptionState.setListener(listener)
        Purchases.sharedInstance.getCustomerInfo(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                // On error the stored subscription state is left as it was.
                Log.e("MYM_Subscription", "subscription:" + error.message)
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                val entitlement = customerInfo.entitlements[entitlementId]
                // The same boolean updates the in-memory state and the persisted store.
                SubscriptionState.setSubscribed(entitlement != null && entitlement.isActive)
                SubscriptionStore(context).saveSubscribed(entitlement != null && entitlement.isActive)
            }
        })
    }

    private fun handlePurchaseResult(
        activity: Activity,
        pack: Package,
        listener: SubscriptionListener?,
        tag: String,
        transaction: StoreTransaction,
        info: CustomerInfo,
    ) {
        // Tracking runs before the entitlement check, so a purchase is tracked even when the
        // entitlement comes back inactive.
        trackPurchaseWithAdMost(activity, pack.product, tag, transaction)
        val premium = info.entitlements[entitlementId]
        // Both branches update the in-memory state, then the listener, then the store, differing
        // only in the boolean.
        if (premium != null && premium.isActive) {
            logInfo("entitlement is active")
            SubscriptionState.setSubscribed(true)
            if (listener != null) listener.onSubscriptionChanged(true)
            SubscriptionStore(context).saveSubscribed(true)
        } else {
            logError("entitlement is null or inactive")
            SubscriptionState.setSubscribed(false)
            if (listener != null) listener.onSubscriptionChanged(false)
            SubscriptionStore(context).saveSubscribed(false)
        }
    }

    fun getDesignConfiguration(): ItemStyleBuilder? {
        return designConfiguration
    }

    fun getSelectedPackage(): Package? {
        return selectedPackage
    }

    fun setDesignConfiguration(designConfiguration: ItemStyleBuilder): SubscriptionManager {
        this.designConfiguration = designConfiguration
        return this
    }

    fun getSelectedPack(): PricedPackage? {
        return selectedPack
    }

    /**
     * Returns Log.e's result so it can be used as an expression.
     */
    fun logError(text: String?): Int {
        return Log.e("MYM_Subscription", "subscription:$text")
    }

    fun logInfo(text: String?): Int {
        return Log.e("MYM_Subscription", "subscription$text")
    }

    fun purchasePackage(activity: Activity, listener: SubscriptionListener?, tag: String) {
        // Requires an earlier successful offerings load or a setSelectedPackage call.
        if (selectedPackage == null) {
            logError("no selected package")
            return
        }
        Purchases.sharedInstance.purchase(
            PurchaseParams.Builder(activity, selectedPackage!!).build(), object :
                PurchaseCallback {
                override fun onCompleted(storeTransaction: StoreTransaction, customerInfo: CustomerInfo) {
                    logInfo("purchase completed")
                    // Reads the field when the callback fires, so it uses whatever package is
                    // selected at that time.
                    handlePurchaseResult(activity, selectedPackage!!, listener, tag, storeTransaction, customerInfo)
                }

                override fun onError(error: PurchasesError, userCancelled: Boolean) {
                    // userCancelled is ignored; a cancellation is reported to the listener as not
                    // subscribed, like any other error.
                    logError(error.message)
                    if (listener != null) listener.onSubscriptionChanged(false)
                }
            })
    }

    /**
     * Gets exactly one of the two calls per load that reaches the listener; a null current
     * offering or an unknown name reaches neither.
     */
    interface PackagesListener {
        public fun onPackagesLoaded(packages: List<Package>)
        fun onError(message: String?)
    }

    fun fetchOfferings(listener: PackagesListener?) {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)
                listener?.onError(error.message)
            }

            override fun onReceived(offerings: Offerings) {
                val current = offerings.current
                // With no current offering, availablePackages stays null, so the next loadPackages
                // fetches again.
                if (current != null) {
                    availablePackages = current.availablePackages
                    // The most expensive package is preselected
                    selectedPackage = availablePackages!!.maxBy { it.product.price.amountMicros }
                    logInfo("${availablePackages!!.size.toString()} package(s) available")
                    listener?.onPackagesLoaded(availablePackages!!)
                } else {
                    logError("null current")
                }
            }
        })
    }

    fun loadPackages(listener: PackagesListener?=null) {
        // A cached list wins over offeringName even if the name was changed afterward.
        if (availablePackages != null) {
            listener?.onPackagesLoaded(availablePackages!!)
        } else if (!offeringName.isNullOrBlank()) {
            loadOfferingByName(offeringName!!,listener)
        } else {
            fetchOfferings(listener)
        }
    }

    fun loadOfferingByName(name: String, listener: PackagesListener?) {
        Purchases.sharedInstance.getOfferings(object : ReceiveOfferingsCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)
                listener?.onError(error.message)
            }

            override fun onReceived(offerings: Offerings) {
                // loadPackages only passes non-blank names, so this branch matters only for direct
                // callers.
                if (!name.isBlank()) {
                    val offering = offerings.getOffering(name)
                    if (offering != null) {
                        availablePackages = offering.availablePackages
                        // The most expensive package is preselected
                        selectedPackage = availablePackages!!.maxBy { it.product.price.amountMicros }
                        logInfo("${availablePackages!!.size.toString()} package(s) available")
                        listener?.onPackagesLoaded(availablePackages!!)
                    } else {
                        logError("null offering")
                    }
                } else {
                    logError("null offeringName")
                }
            }
        })
    }

    /**
     * Handles restored purchases like a purchase result but without AdMost tracking.
     */
    fun restorePurchases2(listener: SubscriptionListener?) {
        Purchases.sharedInstance.restorePurchases(object : ReceiveCustomerInfoCallback {
            override fun onError(error: PurchasesError) {
                logError(error.message)
                // A failed restore tells the listener false but leaves the stored state unchanged.
                if (listener != null) listener.onSubscriptionChanged(false)
            }

            override fun onReceived(customerInfo: CustomerInfo) {
                val entitlement = customerInfo.entitlements[entitlementId]
                if (entitlement != null && entitlement.isActive) {
                    logInfo("subscription restored")
                    SubscriptionState.setSubscribed(true)
                    if (listener != null) listener.onSubscriptionChanged(true)
                    SubscriptionStore(context).saveSubscribed(true)
                } else {
                    logInfo("user has no subscription")
                    SubscriptionState.setSubscribed(false)
                    if (listener != null) listener.onSubscriptionChanged(false)
                    SubscriptionStore(context).saveSubscribed(false)
                }
            }
        })
    }

    /**
     * Replaces the preselected most expensive package; the next purchasePackage buys this one.
     */
    fun setSelectedPackage(selectedPackage: Package) {
        this.selectedPackage = selectedPackage
    }
}
