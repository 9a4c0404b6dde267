/*
 * Holds the nullable resource IDs of one tutorial page, four texts, an image and a background,
 * made Parcelable by @Parcelize.
 */
package com.obnevik.muslim.compassapp21.core.configurations

import android.os.Parcelable
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class TutorialPage(
    @param:StringRes val text1Res: Int?,
    @param:StringRes val text2Res: Int?,
    @param:StringRes val text3Res: Int?,
    @param:StringRes val text4Res: Int?,
    val imageRes: Int?,
    val backgroundRes: Int?,
) : Parcelable
