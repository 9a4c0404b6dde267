/*
 * Holds resource ids and a key for one info screen. It is parcelled as imageRes, an optional
 * descRes, questionRes, answerRes and enabledKey, and the parcel constructor reads them back in
 * that same order.
 */
package com.obnevik.muslim.compassapp21.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

data class InfoResources(
    @DrawableRes val imageRes: Int,
    @StringRes val descRes: Int?,
    @StringRes val questionRes: Int,
    @StringRes val answerRes: Int,
    val enabledKey: String,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(imageRes)
        if (descRes != null) {
            parcel.writeInt(1)
            parcel.writeInt(descRes)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(questionRes)
        parcel.writeInt(answerRes)
        parcel.writeString(enabledKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<InfoResources> {
        override fun createFromParcel(parcel: Parcel): InfoResources {
            return InfoResources(parcel)
        }

        override fun newArray(size: Int): Array<InfoResources?> {
            return arrayOfNulls(size)
        }
    }
}
