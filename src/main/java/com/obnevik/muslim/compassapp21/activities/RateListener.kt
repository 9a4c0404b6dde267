package com.obnevik.muslim.compassapp21.activities

import rating.RateResultListener

/**
 * Receives rate dialog results, and every result is ignored.
 */
class RateListener : RateResultListener {
    override fun onRateResult(rated: Boolean, disliked: Boolean, rateAmount: Int) {
    }
}
