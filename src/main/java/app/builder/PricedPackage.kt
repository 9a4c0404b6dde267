/*
 * Pairs a package type with a price; the price is reachable only through an inner holder that is
 * built once when the object is constructed.
 */
package app.builder

import com.revenuecat.purchases.PackageType
import com.revenuecat.purchases.models.Price

class PricedPackage(private val packageType: PackageType, private val price: Price) {
    private val priceInfo: PriceHolder = PriceHolder(price)

    fun getPackageType(): PackageType {
        return packageType
    }

    fun getPriceInfo(): PriceHolder {
        return priceInfo
    }

    inner class PriceHolder(private val price: Price) {
        fun getPrice(): Price {
            return price
        }
    }
}
