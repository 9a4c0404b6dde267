/*
 * Holds the optional resource IDs for one onboarding page: up to three texts, an image, a
 * background and button text. @Parcelize makes it Parcelable so it can travel in intents or
 * bundles; the secondary constructor fills text3Res with null.
 */
package com.obnevik.muslim.compassapp21.core.configurations

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class OnboardingPage(
    @param:StringRes val text1Res: Int?,
    @param:StringRes val text2Res: Int?,
    @param:StringRes val text3Res: Int?,
    val imageRes: Int?,
    val backgroundRes: Int?,
    @param:StringRes val buttonTextRes: Int?
) : Parcelable {

    /** Secondary constructor without the third text. */
    constructor(
        @StringRes text1Res: Int?,
        @StringRes text2Res: Int?,
        imageRes: Int?,
        backgroundRes: Int?,
        @StringRes buttonTextRes: Int?
    ) : this(text1Res, text2Res, null, imageRes, backgroundRes, buttonTextRes)
}
