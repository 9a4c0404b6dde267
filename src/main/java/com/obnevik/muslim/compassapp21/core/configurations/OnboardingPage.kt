package com.obnevik.muslim.compassapp21.core.configurations

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes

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

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        listOf(text1Res, text2Res, text3Res, imageRes, backgroundRes, buttonTextRes).forEach { dest.writeValue(it) }
    }

    companion object CREATOR : Parcelable.Creator<OnboardingPage> {
        override fun createFromParcel(source: Parcel): OnboardingPage {
            val v = List(6) { source.readValue(Int::class.java.classLoader) as Int? }
            return OnboardingPage(v[0], v[1], v[2], v[3], v[4], v[5])
        }

        override fun newArray(size: Int): Array<OnboardingPage?> = arrayOfNulls(size)
    }
}
