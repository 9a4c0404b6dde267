/*
 * Records one weight entry: a timestamp in milliseconds, the weight, a gain value and a week
 * number. It is Parcelable and sorts by date. The private Parcel constructor must read long,
 * float, float, int in exactly the order writeToParcel writes them.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.models

import android.os.Parcel
import android.os.Parcelable

data class PrtWeight(var dateInMs: Long, var weight: Float, var gain: Float, var weekNumber: Int) : Parcelable, Comparable<PrtWeight> {
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(dateInMs)
        writeFloat(weight)
        writeFloat(gain)
        writeInt(weekNumber)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PrtWeight> = object : Parcelable.Creator<PrtWeight> {
            override fun createFromParcel(source: Parcel): PrtWeight = PrtWeight(source)
            override fun newArray(size: Int): Array<PrtWeight?> = arrayOfNulls(size)
        }
    }

    private constructor(source: Parcel) : this(
            source.readLong(),
            source.readFloat(),
            source.readFloat(),
            source.readInt()
    )

    /**
     * Compares only dateInMs, so two entries at the same millisecond compare equal even when their
     * weight or week differ, although the data-class equals treats them as different.
     */
    override fun compareTo(other: PrtWeight): Int {
        return when {
            this.dateInMs > other.dateInMs -> 1
            this.dateInMs == other.dateInMs -> 0
            else -> -1
        }
    }
}
