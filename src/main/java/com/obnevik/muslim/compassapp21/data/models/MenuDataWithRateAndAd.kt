/*
 * Pairs a menu entry with flags requesting a rate prompt and an ad.
 */
package com.obnevik.muslim.compassapp21.data.models

data class MenuDataWithRateAndAd(val menu: MenuData, val showRate: Boolean, val showAd: Boolean)
