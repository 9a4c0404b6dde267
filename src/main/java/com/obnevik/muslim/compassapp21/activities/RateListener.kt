/*
 * Rate dialog callback that receives results and ignores them.
 */
package com.obnevik.muslim.compassapp21.activities

import ratelistener.RateResultListener

class RateListener : RateResultListener {
    override fun onResult(rated: Boolean, disliked: Boolean, rateAmount: Int) {
    }
}
