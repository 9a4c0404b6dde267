/*
 * Parcels a to-do item whose category, description and selected flag may each be null. Each
 * nullable primitive is written with a presence int before its value so that null survives the
 * round trip.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.models

import android.os.Parcel
import android.os.Parcelable

data class PrtToDoList(
    var category: Int?,
    var description: String?,
    var selected: Boolean?
) : Parcelable {
    /**
     * Each nullable primitive reads its marker first. For example, category 3 is written as 1 then
     * 3 and read back as 3, while a null category is a lone 0.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (category == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(category ?: 0)
        }
        parcel.writeString(description)
        // As with category, true is written as 1 then 1, false as 1 then 0, and null as 0 alone.
        if (selected == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (selected == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrtToDoList> {
        override fun createFromParcel(parcel: Parcel): PrtToDoList {
            return PrtToDoList(parcel)
        }

        override fun newArray(size: Int): Array<PrtToDoList?> {
            return arrayOfNulls(size)
        }
    }
}
