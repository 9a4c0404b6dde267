// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases:purchases), whose store and
// server can't be had here. It offers a small local catalogue, and it answers "not paid": a
// purchase fails with "store not available", restore and customer info carry no active
// entitlement. Only a test's own call (setEntitlementActiveForTest) may make an entitlement active.
package com.revenuecat.purchases

import android.content.Context
import com.revenuecat.purchases.interfaces.PurchaseCallback
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.interfaces.ReceiveOfferingsCallback
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.StoreProduct

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }

class PurchasesConfiguration private constructor(val context: Context, val apiKey: String) {
    class Builder(private val context: Context, private val apiKey: String) {
        fun build(): PurchasesConfiguration = PurchasesConfiguration(context, apiKey)
    }
}

class PurchasesError(val code: Int, val message: String) {
    companion object {
        const val STORE_PROBLEM = 2
        const val PURCHASE_NOT_ALLOWED = 3
    }
}

class Purchases private constructor(val configuration: PurchasesConfiguration) {
    var adjustId: String? = null
        private set

    /**
     * Does nothing in this stub, unlike RevenueCat's SDK, which records device identifiers for the
     * customer.
     */
    fun collectDeviceIdentifiers() {}

    /**
     * Only stored here, unlike RevenueCat, which sends it to its servers as a customer attribute.
     */
    fun setAdjustID(adjustId: String?) {
        this.adjustId = adjustId
    }

    fun getCustomerInfo(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    fun getOfferings(callback: ReceiveOfferingsCallback) {
        callback.onReceived(catalogue)
    }

    /**
     * Every purchase fails with PURCHASE_NOT_ALLOWED and userCancelled false, whatever the
     * package; onCompleted is never called, unlike RevenueCat, which opens the store's purchase
     * flow.
     */
    fun purchase(params: PurchaseParams, callback: PurchaseCallback) {
        callback.onError(PurchasesError(PurchasesError.PURCHASE_NOT_ALLOWED, "The store is not available on this device"), false)
    }

    fun restorePurchases(callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    /**
     * Entitlements come only from setEntitlementActiveForTest, each marked active, so without that
     * call the map is empty and nothing comes from a store.
     */
    private fun customerInfo() = CustomerInfo(EntitlementInfos(testEntitlements.map { EntitlementInfo(it, true) }))

    companion object {
        @JvmStatic
        var logLevel: LogLevel = LogLevel.INFO

        private var instance: Purchases? = null
        private val testEntitlements = mutableSetOf<String>()

        /** The products this stand-in offers, in one offering named "default". */
        private val catalogue: Offerings by lazy {
            val offering = Offering(
                "default", listOf(
                    Package("\$rc_weekly", PackageType.WEEKLY, StoreProduct("weekly", Price("$2.99", 2_990_000, "USD"))),
                    Package("\$rc_monthly", PackageType.MONTHLY, StoreProduct("monthly", Price("$7.99", 7_990_000, "USD"))),
                    Package("\$rc_annual", PackageType.ANNUAL, StoreProduct("annual", Price("$39.99", 39_990_000, "USD")))
                )
            )
            Offerings(offering, mapOf(offering.identifier to offering))
        }

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases {
            return Purchases(configuration).also { instance = it }
        }

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw IllegalStateException("Purchases is not configured")

        /** For tests only: makes an entitlement active (or not) in later customer info. */
        @JvmStatic
        fun setEntitlementActiveForTest(entitlementId: String, active: Boolean) {
            if (active) testEntitlements.add(entitlementId) else testEntitlements.remove(entitlementId)
        }
    }
}

class PurchaseParams private constructor(val activity: android.app.Activity, val pack: Package) {
    class Builder(private val activity: android.app.Activity, private val pack: Package) {
        fun build(): PurchaseParams = PurchaseParams(activity, pack)
    }
}

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct)

class Offering(val identifier: String, val availablePackages: List<Package>)

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]
}

class EntitlementInfo(val identifier: String, val isActive: Boolean)

class EntitlementInfos(entitlements: List<EntitlementInfo>) {
    val all: Map<String, EntitlementInfo> = entitlements.associateBy { it.identifier }
    operator fun get(identifier: String): EntitlementInfo? = all[identifier]
}

class CustomerInfo(val entitlements: EntitlementInfos)
