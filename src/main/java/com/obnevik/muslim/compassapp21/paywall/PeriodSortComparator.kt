/*
 * Orders paywall products so yearly ones come first: the arguments are swapped, so true (yearly)
 * sorts before false. Every other pair compares equal.
 */
package com.obnevik.muslim.compassapp21.paywall

import com.adapty.models.AdaptyPaywallProduct
import com.adapty.models.AdaptyPeriodUnit

import subscription.PaywallManager

class PeriodSortComparator : Comparator<AdaptyPaywallProduct> {
    override fun compare(o1: AdaptyPaywallProduct, o2: AdaptyPaywallProduct): Int {
        return compareValues(
            PaywallManager.hasPeriodUnit(o2, AdaptyPeriodUnit.YEAR),
            PaywallManager.hasPeriodUnit(o1, AdaptyPeriodUnit.YEAR)
        )
    }
}
