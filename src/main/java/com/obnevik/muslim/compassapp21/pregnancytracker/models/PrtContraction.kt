/*
 * Parcels a pair of millisecond timestamps as two longs, which are read back in the same order
 * they were written.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.models

import android.os.Parcel
import android.os.Parcelable

data class PrtContraction(
    var dateInMs_1: Long,
    var dateInMs_2: Long
) : Parcelable {
    /**
     * Swapping these two reads would silently exchange dateInMs_1 and dateInMs_2, because the
     * parcel stores no field names.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readLong()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(dateInMs_1)
        parcel.writeLong(dateInMs_2)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrtContraction> {
        override fun createFromParcel(parcel: Parcel): PrtContraction {
            return PrtContraction(parcel)
        }

        override fun newArray(size: Int): Array<PrtContraction?> {
            return arrayOfNulls(size)
        }
    }
}
