/*
 * Parcels a kick record made of a millisecond timestamp, a kick count and a duration, stored as
 * long, int and long.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.models

import android.os.Parcel
import android.os.Parcelable

data class PrtKick(
    var dateInMs: Long,
    var kickNumber: Int,
    var duration: Long
) : Parcelable {
    /**
     * These reads must match the long, int, long order used by writeToParcel. Reading the int as a
     * long would misalign every later value in the parcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readInt(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateInMs)
        parcel.writeInt(kickNumber)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrtKick> {
        override fun createFromParcel(parcel: Parcel): PrtKick {
            return PrtKick(parcel)
        }

        override fun newArray(size: Int): Array<PrtKick?> {
            return arrayOfNulls(size)
        }
    }
}
