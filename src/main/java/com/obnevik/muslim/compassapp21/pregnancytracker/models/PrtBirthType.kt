/*
 * Parcels a birth-type entry whose title, info lines and opened flag may each be null.
 */
package com.obnevik.muslim.compassapp21.pregnancytracker.models

import android.os.Parcel
import android.os.Parcelable

data class PrtBirthType(
    var title: String?,
    var infoList: ArrayList<String>?,
    var opened: Boolean?
) : Parcelable {
    /**
     * The first int read is a presence marker: 0 means opened was null, and any other value means
     * a second int follows, so 1 then 0 reads back as false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeStringList(infoList)
        // Null is written as a single 0 so the reader can tell it apart from false, which takes
        // two ints.
        if (opened == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (opened == true) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrtBirthType> {
        override fun createFromParcel(parcel: Parcel): PrtBirthType {
            return PrtBirthType(parcel)
        }

        override fun newArray(size: Int): Array<PrtBirthType?> {
            return arrayOfNulls(size)
        }
    }
}
