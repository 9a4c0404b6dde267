/*
 * Callback for reporting an ad revenue amount, which may be null.
 */
package app.ads

interface RevenueListener {
    fun onRevenue(revenue: Double?)
}
