/*
 * Pairs an image resource id with a string resource id for one step.
 */
package com.obnevik.muslim.compassapp21.data.models

import androidx.annotation.StringRes

class Perform(
    val imageRes: Int,
    @StringRes val textRes: Int
)
