/*
 * Holds the text content for one pregnancy week and makes it Parcelable so it can be passed in
 * Intents or Bundles. The Parcel constructor reads the five strings in the same order
 * writeToParcel writes them, so the two must change together.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.models

import android.os.Parcel
import android.os.Parcelable

data class PrtWeek(
        val babyInfo: String = "",
        val momInfo: String = "",
        val checklist: String = "",
        val weight: String = "",
        val height: String = ""
) : Parcelable {
    /**
     * Each read uses !!, so a parcel with a null string in any slot throws instead of falling back
     * to the empty default.
     */
    constructor(source: Parcel) : this(
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!,
            source.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(babyInfo)
        writeString(momInfo)
        writeString(checklist)
        writeString(weight)
        writeString(height)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrtWeek> = object : Parcelable.Creator<PrtWeek> {
            override fun createFromParcel(source: Parcel): PrtWeek = PrtWeek(source)
            override fun newArray(size: Int): Array<PrtWeek?> = arrayOfNulls(size)
        }
    }
}
